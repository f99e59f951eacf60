/*
 * Runs the app's online lists (the all apps tab, the notifications tab, articles and small surahs)
 * in Robolectric against the JSON in DB, which is written to a temporary file whose path goes into
 * the firebase.database system property. Each test points that property at its data, builds
 * HomeActivity and taps a bottom tab or menu item. Then list() idles the main looper and lays the
 * window out, so the RecyclerView has child rows to inspect. open() follows the intent the last
 * tap started into the next screen, so the chain home, list, details runs within one test. The
 * property is JVM-wide and is put back after each test.
 */
package com.soldavex.booksapp.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.Notification.NotificationDetailsActivity;
import com.soldavex.booksapp.activities.feature.allApps.AllAppsDetailsActivity;
import com.soldavex.booksapp.activities.feature.article.ArticleCategoryActivity;
import com.soldavex.booksapp.activities.feature.article.Articlectivity;
import com.soldavex.booksapp.activities.feature.smallSurah.SmallSuraActivity;
import com.soldavex.booksapp.activities.feature.smallSurah.SmallSurahCategoryActivity;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.islamiclibraryenglish.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J12..J16: the lists the app reads from the online database (its stand-in reads a JSON file). */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {

    /**
     * A drawable resource URI, so the images load from the APK without network access.
     */
    private static final String IMG = "android.resource://jalvivo.islamiclibraryenglish/drawable/ic_tab_books";
    /**
     * Key order sets the expected row order: a1, a2, a3 for apps; n1 then n2 and l1 then l2, which
     * the lists show reversed. a2 has no img fields and a3 has only name, icon and URL, to cover
     * missing fields.
     */
    private static final String DB = """
            {"allApps": {"english": {
               "a1": {"appName": "Quran", "appIcon": "%1$s", "appUrl": "https://apps.example/quran",
                      "shortDesc": "short", "detailedDesc": "long", "img1": "%1$s", "img2": "", "img3": "%1$s"},
               "a2": {"appName": "Hadith", "appIcon": "%1$s", "appUrl": "coming soon",
                      "shortDesc": "s2", "detailedDesc": "l2"},
               "a3": {"appName": "Dua", "appIcon": "%1$s", "appUrl": "x"}}},
             "notifications": {"english": {
               "n1": {"title": "old", "body": "old body"},
               "n2": {"title": "new", "body": "new body", "feature_image": "%1$s", "external_link": "https://l.example"}}},
             "lecture": {"english": {
               "l1": {"title": "first", "description": "d1"},
               "l2": {"title": "last", "description": "d2", "imageUrls": "%1$s", "videoUrls": "https://v.example",
                      "links": "Quran 94:5"}}},
             "feature": {"small_surah": {
               "Al-Ikhlas": {"1": {"title": "Verse 1", "description": "Say, He is Allah"}},
               "Al-Kawthar": {"1": {"title": "K1", "description": "kd1"}, "2": {"title": "K2", "description": "kd2"}}}}}
            """.formatted(IMG);

    /**
     * JUnit builds a new instance for each test, so this holds the value from before that test
     * ran.
     */
    private final String savedDatabase = System.getProperty("firebase.database");

    @After
    public void restoreDatabase() {
        // Puts back the path read when the test instance was built, so a later test does not read
        // this test's file.
        System.setProperty("firebase.database", savedDatabase);
    }

    private static void useDatabase(String json) throws Exception {
        // A fresh file per call, so tests never share or overwrite each other's data; deleteOnExit
        // removes it when the JVM ends.
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        // Set only after the file is fully written, so any read through the property sees complete
        // JSON.
        System.setProperty("firebase.database", file.getPath());
    }

    private static HomeActivity home() {
        // setup() drives create, start, postCreate and resume; visible() attaches the window so
        // views can be clicked and laid out.
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /** Taps tab (1-based) of the home screen's bottom navigation. */
    private static void tab(HomeActivity home, int tab) {
        ViewGroup navigation = home.findViewById(R.id.bottom_navigation);
        // Tab n is child n - 1; the tests use 2 for all apps, 3 for notifications and 1 to leave
        // the apps tab.
        navigation.getChildAt(tab - 1).performClick();
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        // Takes the next recorded start from the shadow's queue; if nothing was started it is null
        // and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the captured intent, so the new screen receives the same extras the tap sent.
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }

    /** Idles, lays the window out and returns its list. */
    private static RecyclerView list(Activity activity) {
        // Runs the posted work, including the data callbacks, before the list is inspected.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Without an exact measure and layout the RecyclerView creates no child views and
        // getChildCount stays 0; the counts asserted assume every row fits in 480 by 800.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return activity.findViewById(R.id.recycler_view);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int i) {
        // Child i matches adapter position i only because nothing has been scrolled.
        return text(list.getChildAt(i), R.id.row_title);
    }

    /** Opens the all apps tab and taps row i: returns the details screen it opens. */
    private static AllAppsDetailsActivity details(int i) {
        HomeActivity home = home();
        tab(home, 2);
        // Taps row i of the all apps grid; row 0 is Quran and row 1 is Hadith in DB.
        list(home).getChildAt(i).performClick();
        return open(home, AllAppsDetailsActivity.class);
    }

    @Test
    public void allAppsTabListsAppsInTwoColumnsAndSendsEveryExtra() throws Exception {
        useDatabase(DB);
        HomeActivity home = home();
        tab(home, 2);
        RecyclerView apps = list(home);

        // All three apps appear, including a3, which has no descriptions or images.
        assertEquals(3, apps.getChildCount());
        assertEquals(2, ((GridLayoutManager) apps.getLayoutManager()).getSpanCount());
        assertEquals("Quran", row(apps, 0));
        assertEquals("Dua", row(apps, 2));
        // Rows 0 and 1 share a top edge, so they sit side by side; row 2 (Dua) wraps to a second
        // line.
        assertEquals(apps.getChildAt(0).getTop(), apps.getChildAt(1).getTop());
        assertNotNull(((ImageView) apps.getChildAt(0).findViewById(R.id.row_icon)).getDrawable());

        apps.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AllAppsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Quran", intent.getStringExtra(GlobalVariable.appName));
        assertEquals(IMG, intent.getStringExtra(GlobalVariable.appIcon));
        assertEquals("https://apps.example/quran", intent.getStringExtra(GlobalVariable.appUrl));
        assertEquals("short", intent.getStringExtra(GlobalVariable.shortDesc));
        assertEquals("long", intent.getStringExtra(GlobalVariable.detailedDesc));
        // img3 carries IMG, while img2 is present in DB but empty.
        assertEquals(IMG, intent.getStringExtra(GlobalVariable.img3));
        assertEquals("", intent.getStringExtra(GlobalVariable.img2));
        // a1 has no img8 field, yet the extra is an empty string rather than null, so missing
        // image fields still reach the intent.
        assertEquals("", intent.getStringExtra(GlobalVariable.img8));
    }

    @Test
    public void appDetailsShowTheAppItsNonEmptyImagesAndInstallOpensItsUrl() throws Exception {
        useDatabase(DB);
        AllAppsDetailsActivity details = details(0);

        assertEquals("Quran", details.getSupportActionBar().getTitle());
        assertEquals("Quran", text(details.getWindow().getDecorView(), R.id.app_name));
        assertEquals("short", text(details.getWindow().getDecorView(), R.id.short_desc));
        assertEquals("long", text(details.getWindow().getDecorView(), R.id.long_desc));
        assertNotNull(((ImageView) details.findViewById(R.id.icon)).getDrawable());
        // a1 lists img1 = IMG, img2 = "" and img3 = IMG: 3 fields minus the empty one gives 2
        // slides.
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.image_slider)).getChildCount());

        details.findViewById(R.id.install_now).performClick();
        Intent install = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install button opens appUrl as given.
        assertEquals("https://apps.example/quran", install.getDataString());
    }

    /** A row without images opens with an empty slider; a URL that is not valid leads to the developer page. */
    @Test
    public void appWithoutImagesOpensAndAnInvalidUrlInstallsFromTheDeveloperPage() throws Exception {
        useDatabase(DB);
        // Row 1 is Hadith, which has no img fields and whose appUrl is "coming soon".
        AllAppsDetailsActivity details = details(1);

        assertEquals(0, ((ViewGroup) details.findViewById(R.id.image_slider)).getChildCount());
        details.findViewById(R.id.install_now).performClick();
        // "coming soon" is not a URL, so the install button falls back to this developer page.
        assertEquals("https://play.google.com/store/apps/developer?id=Islamic+Books",
                shadowOf(details).getNextStartedActivity().getDataString());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves the intent; the click must handle that.
        shadowOf(details.getApplication()).checkActivities(true); // no app opens the page: no crash
        details.findViewById(R.id.install_now).performClick();
        // The failed start is not recorded, so nothing is queued.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** A screen or tab left before its data arrives stops listening: nothing reaches it later. */
    @Test
    public void listsLeftBeforeTheirDataArriveGetNone() throws Exception {
        useDatabase(DB);
        // create() only, then destroy before the looper runs, so any data read is still pending
        // when the screen goes away.
        ActivityController<ArticleCategoryActivity> articles = Robolectric.buildActivity(ArticleCategoryActivity.class).create();
        articles.destroy();
        ShadowLooper.idleMainLooper();
        // After idling, the pending data has had its chance to arrive; the adapter must still be
        // unset.
        assertNull(((RecyclerView) articles.get().findViewById(R.id.recycler_view)).getAdapter());

        HomeActivity home = home();
        tab(home, 2);
        // Commits the tab's fragment now, so its recycler view exists to grab before the data
        // arrives.
        home.getSupportFragmentManager().executePendingTransactions();
        RecyclerView apps = home.findViewById(R.id.recycler_view);
        // Leaves the apps tab before the looper is idled, so the apps list never receives its
        // data.
        tab(home, 1);
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNull(apps.getAdapter());
    }

    @Test
    public void notificationsTabListsNewestFirstAndOpensTheDetails() throws Exception {
        useDatabase(DB);
        HomeActivity home = home();
        tab(home, 3);
        RecyclerView notifications = list(home);

        assertEquals(2, notifications.getChildCount());
        // n2 is last in DB and is shown first; its body fills the subtitle.
        assertEquals("new", row(notifications, 0));
        assertEquals("new body", text(notifications.getChildAt(0), R.id.row_subtitle));
        assertEquals("old", row(notifications, 1));

        notifications.getChildAt(0).performClick();
        NotificationDetailsActivity details = open(home, NotificationDetailsActivity.class);
        View shown = details.getWindow().getDecorView();
        assertEquals("new", text(shown, R.id.title));
        assertEquals("new body", text(shown, R.id.body));
        // The link is shown as text.
        assertEquals("https://l.example", text(shown, R.id.external_link));
        assertNotNull(((ImageView) details.findViewById(R.id.feature_image)).getDrawable());
    }

    @Test
    public void articlesListNewestFirstAndOpenTheArticle() throws Exception {
        useDatabase(DB);
        HomeActivity home = home();
        // Opens the articles screen through the options menu, not a bottom tab.
        shadowOf(home).clickMenuItem(R.id.articles);
        Activity category = open(home, ArticleCategoryActivity.class);
        RecyclerView articles = list(category);

        assertEquals(2, articles.getChildCount());
        // l2 "last" comes before l1 "first".
        assertEquals("last", row(articles, 0));
        assertEquals("first", row(articles, 1));

        articles.getChildAt(0).performClick();
        Articlectivity article = open(category, Articlectivity.class);
        View shown = article.getWindow().getDecorView();
        assertEquals("last", article.getSupportActionBar().getTitle());
        assertEquals("last", text(shown, R.id.title));
        assertEquals("d2", text(shown, R.id.long_desc));
        assertEquals("https://v.example", text(shown, R.id.video_url));
        // The reference line joins the reference and space strings with the links value from l2.
        assertEquals(article.getString(R.string.reference) + article.getString(R.string.space) + "Quran 94:5",
                text(shown, R.id.external_url));
        assertNotNull(((ImageView) article.findViewById(R.id.image_view)).getDrawable());
    }

    @Test
    public void smallSurahsListOneRowPerKeyAndOpenItsItems() throws Exception {
        useDatabase(DB);
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.small_surahs);
        Activity category = open(home, SmallSurahCategoryActivity.class);
        RecyclerView surahs = list(category);

        // One row for each key under small_surah; the verse maps inside a key add no rows.
        assertEquals(2, surahs.getChildCount());
        assertEquals("Al-Ikhlas", row(surahs, 0));
        assertEquals("Al-Kawthar", row(surahs, 1));

        // Row 1 is Al-Kawthar, which holds two verses, "1" and "2".
        surahs.getChildAt(1).performClick();
        SmallSuraActivity surah = open(category, SmallSuraActivity.class);
        RecyclerView verses = list(surah);
        // The surah key becomes the screen title.
        assertEquals("Al-Kawthar", surah.getSupportActionBar().getTitle());
        assertEquals(2, verses.getChildCount());
        assertEquals("K1", row(verses, 0));
        // Verse "2" shows its description kd2 as the subtitle.
        assertEquals("kd2", text(verses.getChildAt(1), R.id.row_subtitle));
    }

    /** An unreadable database: every list stays empty without a crash; the all apps tab hides its spinner. */
    @Test
    public void unreadableDatabaseLeavesEveryListEmpty() throws Exception {
        // A path that does not exist; the property is restored after the test like any other.
        System.setProperty("firebase.database", new File("target/no-such-database.json").getAbsolutePath());
        HomeActivity home = home();
        tab(home, 2);
        assertEquals(0, list(home).getChildCount());
        // The spinner is hidden even though no data arrived.
        assertEquals(View.GONE, home.findViewById(R.id.spin_kit).getVisibility());
        tab(home, 3);
        assertEquals(0, list(home).getChildCount());

        shadowOf(home).clickMenuItem(R.id.articles);
        assertEquals(0, list(open(home, ArticleCategoryActivity.class)).getChildCount());
        shadowOf(home).clickMenuItem(R.id.small_surahs);
        assertEquals(0, list(open(home, SmallSurahCategoryActivity.class)).getChildCount());
    }
}
