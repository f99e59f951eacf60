/*
 * Collects app-wide static values: document and web-service links, text labels, mutable book and
 * service state, request codes, and a Room database factory. Most fields are not final, so any
 * class can overwrite them, and every other class sees the change until the process ends.
 */
package com.soldavex.booksapp.global;

import android.content.Context;

import androidx.room.Room;

import com.soldavex.booksapp.database.database.DatabaseClass;

public class GlobalVariable {

    /**
     * Concatenating BASE_URL, DRIVE_EXT and a file id gives one address with no doubled or missing
     * separator, because BASE_URL ends in a slash and DRIVE_EXT ends in "id=".
     */
    public static String BASE_URL = "https://drive.google.com/";

    /**
     * This and the other document links share BASE_URL's host, but each ends in /preview, a
     * preview form distinct from the download query that DRIVE_EXT builds.
     */
    public static String BEAUTIFUL_NAMES_OF_ALLAH = "https://drive.google.com/file/d/1Zra8EDO1wlUATd5wB6fC5fjYTEZ-O-dC/preview";

    public static String QIYAMAH = "https://drive.google.com/file/d/1Ew42BwTmX2Yf1SHqRfjj-f5WPOjV0EWZ/preview";
    public static String MASALA_MASAYEL = "https://drive.google.com/file/d/1WXA-mjWU0ZkUl9MFp4ykL4AJyK-16JyY/preview";

    public static String HAZZ_RULES_URL = "https://drive.google.com/file/d/1Knp0B5CuHEa7JYDAAGAoJZiRQeLigl7c/preview";
    public static String QURBANI_RULES_URL = "https://drive.google.com/file/d/1hBbgTD6k9cjRhWHcqQlKaFRslwcMJMPG/preview";
    public static String SALAT_RULES_URL="https://drive.google.com/file/d/12Hns8Dm51-eOclX4c8CgO3AO_siJiNF8/preview";

    public static String WEBSITE_URL_ADHAN = "http://api.aladhan.com/";
    public static String WEBSITE_URL = "http://library-site.example/";

    /**
     * Starts as a zero-length array, so any index into it fails until some code assigns a
     * populated array.
     */
    public static int[] pages = {};
    /**
     * From here on most values are short labels rather than addresses, and several repeat the same
     * text: TITLE, title and messageTitle are all "title", and toolbar_title equals
     * Toolbar_Title_Prefs, so wherever they serve as keys they refer to the same entry.
     */
    public static String external_linK = "external_linK";
    public static String EXTERNAL_LINKS = "external_links";
    public static String TITLE = "title";
    public static String DESCRIPTION = "desc";
    public static String VIDEO_URL = "video_url";
    public static String EMPTY_URL = "";
    public static String web_url = "web_url";
    public static String IMAGE_URL = "image_url";

    public static String title = "title";
    public static String body = "boyd";
    public static String feature_image = "feature_image";
    public static String shortDesc = "shortDesc";
    public static String detailedDesc = "detailedDesc";
    public static String toolbar_title = "toolbar_title";

    public static String messageTitle = "title";
    public static String messageBody = "body";

    public static String topicName = "topicName";

    public static String MORE_ISLAMIC_APPS = "MORE ISLAMIC APPS";
    public static String MORE_ISLAMIC_APPS2= "ISLAMIC APP STORE";
    public static String appName = "appName";
    public static String appIcon = "appIcon";
    public static String appUrl = "appUrl";
    public static String img1 = "img1";
    public static String img2 = "img2";
    public static String img3 = "img3";
    public static String img4 = "img4";
    public static String img5 = "img5";
    public static String img6 = "img6";
    public static String img7 = "img7";
    public static String img8 = "img8";

    public static String Toolbar_Title_Prefs = "toolbar_title";
    /**
     * The upper-case BOOK_*_ labels and the BOOK_*_Prefs labels further down have different text,
     * so values written under one set are not found under the other.
     */
    public static String BOOK_NAME_ = "BOOK_NAME";
    public static String BOOK_ID_ = "BOOK_ID";
    public static String BOOK_URL_ = "BOOK_URL";
    public static String BOOK_PAGE_ = "BOOK_PAGE";
    public static String BOOK_TAG_ = "BOOK_TAG";
    public static String TOOLBAR_TITLE_ = "TOOLBAR_TITLE";

    /**
     * Display text rather than a link, unlike the fields that follow.
     */
    public static String TAFSIR_IBN_KATHIR_SURA ="সুরা ভিত্তিক তাফসীর ইবনে কাসীর";
    public static String RUKON_OF_ISLAM = "https://drive.google.com/file/d/1Qb43M0WJaCaftDRQypUQdmzjWR8Po0hC/preview";
    public static String ZAKAT_RULES = "https://drive.google.com/file/d/1aN1QwxaAY1TrtmbiwZuTTuIMYAGyzICA/preview";
    public static String NEW_MUSLIM_GUIDE_LINE = "https://drive.google.com/file/d/1LOn8Y5PErM-QXN9tM-2dkZrKJABqWDgC/preview";


    public static String JANNAT_JAHANNAM = "https://drive.google.com/file/d/1hDqZSG0iediqfGfUtEtY8RXH-bNfAZU2/preview";
    public static String WAY_OF_JANNAH = "https://drive.google.com/file/d/16vNfOdli9pAvXRzEAnO_aYRen2GnqIRq/preview";
    public static String IMAM_NAWAMI_40_HADITH = "https://drive.google.com/file/d/1OwhrxII63OjTWzCsqSn-Nc1--y-iQO3q/preview";

    public static String EASY_FIQH = "https://drive.google.com/file/d/1mIw_O6bx7Q8PhTLHLX2HlhQ3arK3VY8R/preview";
    public static String HISNUL_MUSLIM = "https://drive.google.com/file/d/139-tvK4GZxMvAF0GdFbQrzHSYE61JxTT/preview";
    public static String IMPORTANT_DUA = "https://drive.google.com/file/d/16tV5WsRQi857fNmFc8CdWYaKlwVsnz4S/preview";

    public static String QURBANI_RULES = "https://drive.google.com/file/d/1e7BHbb_wYe2DUCnApJxTvwHfKDjLLGLH/preview";
    public static String SERAT_RASUL = "https://drive.google.com/file/d/1fO88nlVUgNEmmhnNtXwv-JJHrYH5VJKt/preview";
    public static String TOPIC_BASED_QURAN = "https://drive.google.com/file/d/1bkxP70OscNluK4XaE82qwsG1LRwUEoQQ/preview";
    public static String DARSE_QURAN = "https://drive.google.com/file/d/14VgTlLZ_Y0LCZ42FyxT2dmzIFVv7Q1lK/preview";
    public static String TAUHID = "https://drive.google.com/file/d/1LsDfH6Tf2ySqG6h-Kz-outTKgOrD3GlY/preview";

    public static String HADITH_QUDSI = "https://drive.google.com/file/d/1aTnc6ZfwsUZoICausufOhXIFZqomi07d/preview";
    public static String QURAN_WORDS = "https://drive.google.com/file/d/12M9gp9k8222ScN-PCdzDLM2LkKWF_yYb/preview";


    /**
     * Mutable process-wide state: these flags and book fields go back to their initial values
     * whenever the process starts again, so they do not survive an app restart on their own.
     */
    public static boolean isIntentServiceRunning = false;
    /**
     * Declared final, so unlike most fields here these two labels cannot be reassigned at run
     * time.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    public static final String PROGRESS_UPDATE = "progress_update";
    public static int postID = 2025;

    public static final String DRIVE_EXT="uc?export=download&id=";
    public static String BOOK_NAME="";
    public static String BOOK_URL="";

    public static String BOOK_NAME_Prefs="bookName";
    public static String BOOK_URL_Prefs="bookUrl";
    public static String BOOK_ID_Prefs="bookID";
    public static String BOOK_PAGE_Prefs="bookPage";
    public static String BOOK_TAG_Prefs="bookTag";
    public static String BOOK_TAG="_1";
    public static String downloadFileID="-1";
    public static boolean isLastRead=false;


    // CONSTANTS
    public static final String MY_PREFS_NAME = "";
    public static final String THEME_PREFS = "";
    public static final String THEME_PREFS_SELECTED = "";

    public static final String HADITH_NOTIFICATION_PREFS_SELECTED = "NOTIFICATION_PREFS_SELECTED";
    public static  String ARTICLE_NOTIFICATION_PREFS = "ARTICLE_NOTIFICATION_PREFS";
    public static final String ARTICLE_NOTIFICATION_PREFS_SELECTED = "ARTICLE_NOTIFICATION_PREFS_SELECTED";

    public static final String HADITH_NOTIFICATION_PREFS = "NOTIFICATION_PREFS";
    public static final String NOTIFICATION_PREFS_NAME = "";

    /**
     * Two distinct values so that, where used as request codes, each returned result can be
     * matched to the request that produced it.
     */
    public static final int LOCATION_REQUEST=1000;
    public static final int GPS_REQUEST=1001;

    /**
     * Builds a new Room database object on every call over the fixed database name below.
     * allowMainThreadQueries lets queries run on the UI thread without Room throwing;
     * fallbackToDestructiveMigration makes Room drop and recreate all tables when the schema
     * version changes with no migration supplied, so stored rows are lost on such an upgrade.
     */
    public static DatabaseClass getDatabase(Context context) {

        return Room
                .databaseBuilder(context, DatabaseClass.class, "BishoyvittikQuranOHadithDatabase")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
