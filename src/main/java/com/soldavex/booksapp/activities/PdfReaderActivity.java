/*
 * Shows one downloaded book as a PDF read from the app's external files directory, named by the
 * book tag passed in the launching intent, with a web view of the book URL as a fallback when no
 * pages load. Almost every control (orientation toggle, night mode, page search, last-read jump)
 * reloads the same PDFView through its fromFile builder, reading the shared flags isVertical and
 * isNightModeON so a reload keeps the other setting. Reading position is written to two preference
 * files: a per-book last-read mark set by the user, and the last book and page saved on pause,
 * destroy, back and the up arrow. Bookmarks live in the database reached through GlobalVariable,
 * keyed by the book id parsed as an int. Banner and interstitial ads load in onCreate, and the
 * interstitial is shown when leaving.
 */
package com.soldavex.booksapp.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.soldavex.booksapp.database.entity.User;
import com.soldavex.booksapp.global.GlobalVariable;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;

import jalvivo.islamiclibraryenglish.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * All reader state is kept in plain instance fields set in onCreate and changed by the click
 * handlers, so any new reload path must read isVertical and isNightModeON itself to stay
 * consistent with the menu icons.
 */
public class PdfReaderActivity extends AppCompatActivity {

    PDFView pdfView;
    EditText editTextSearch;
    CardView searchBar;
    RelativeLayout shareAppLayout, notFoundLayout;
    private SpinKitView spinKitView;
    FloatingActionMenu floatingActionMenu;
    FloatingActionButton fullScreen, exitFullScreen, nightModeOn, nightModeOFF, markAsLastRead, openLastRead, shareFab;
    private TextView message, appLink, appName;
    Button refresh, back;
    private WebView webView;

    /**
     * Created and first requested in onCreate, so that by the time backWithAds runs it may already
     * report isLoaded.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Null until onCreateOptionsMenu stores it; the handlers use fixed positions in it: item 0 for
     * rotation, item 1 for the scroll toggle and item 3 for the bookmark.
     */
    private Menu menu;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private boolean isSearchOpen = false;
    /**
     * True after the toggle has switched the reader to vertical scrolling. The reader opens
     * horizontal with this false, and each tap on the toggle flips it.
     */
    private boolean isVertical = false;
    /**
     * Mirrors whether the database holds a bookmark row for this book id; set by setBookMarkIcon
     * when the menu is built, then flipped on each bookmark tap.
     */
    private boolean isBookmarked = false;
    /**
     * False while the requested orientation is portrait or unset; each rotate tap switches it
     * along with the orientation.
     */
    private boolean isRotate = false;
    /**
     * Starts from the saved theme choice in onCreate and is read by every reload, so night
     * rendering survives orientation changes, searches and last-read jumps.
     */
    private boolean isNightModeON = false;
    /**
     * Starts false, so the first call to screenTapped shows the toolbar rather than hiding it.
     */
    private boolean isTapped = false;

    private String BOOK_ID = "";
    private String BOOK_NAME = "";
    /**
     * Used twice: as the file name stem of the PDF in the external files directory and as the
     * suffix of the last-read preference key.
     */
    private String BOOK_TAG = "";
    private String BOOK_URL = "";
    private String TOOLBAR_TITLE = "";
    /**
     * Zero-based start page from the intent, defaulting to 0, used only by the first load in
     * getLightViewMode or getDarkViewMode.
     */
    private int PAGE_NO = 0;

    /**
     * Opened on the "mypref" file; holds one last-read page per book under the key page +
     * BOOK_TAG.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public static final String mypreference = "mypref";
    /**
     * Key prefix for last-read marks; with a tag of "v3" the key is "pagev3", so each book keeps
     * its own mark.
     */
    public static final String page = "page";

    /**
     * Static and set only inside rate just before it is used to build the store URIs.
     */
    public static String PACKAGE_NAME;

    /**
     * Wires the whole screen: reads the book extras, starts ads and the update check, renders the
     * PDF in the saved theme, schedules the load check, and attaches every button listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the display awake while this window is showing so the screen does not dim during
        // reading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing string extra gives null here, and a missing page extra gives 0 in PAGE_NO
        // below.
        BOOK_ID = getIntent().getStringExtra(GlobalVariable.BOOK_ID_);
        BOOK_NAME = getIntent().getStringExtra(GlobalVariable.BOOK_NAME_);
        BOOK_TAG = getIntent().getStringExtra(GlobalVariable.BOOK_TAG_);
        BOOK_URL = getIntent().getStringExtra(GlobalVariable.BOOK_URL_);
        TOOLBAR_TITLE = getIntent().getStringExtra(GlobalVariable.TOOLBAR_TITLE_);
        PAGE_NO = getIntent().getIntExtra(GlobalVariable.BOOK_PAGE_, 0);

        getSupportActionBar().setTitle(TOOLBAR_TITLE);

        floatingActionMenu = findViewById(R.id.fab_menu);
        fullScreen = findViewById(R.id.full_screen);
        exitFullScreen = findViewById(R.id.exit_full_screen);
        nightModeOn = findViewById(R.id.night_mode_on);
        nightModeOFF = findViewById(R.id.night_mode_off);
        markAsLastRead = findViewById(R.id.last_read_mark);
        openLastRead = findViewById(R.id.last_read_open);
        shareFab = findViewById(R.id.share_fab);
        refresh = findViewById(R.id.refresh);
        back = findViewById(R.id.back);
        notFoundLayout = findViewById(R.id.not_found_layout);
        shareAppLayout = findViewById(R.id.share_app_layout);
        message = findViewById(R.id.message);
        appLink = findViewById(R.id.app_link);
        appName = findViewById(R.id.book_name);
        webView = findViewById(R.id.webview);
        spinKitView = findViewById(R.id.spin_kit);


        // The share card stays hidden until the share button fills it in for a screenshot.
        shareAppLayout.setVisibility(View.GONE);

        // Asks AppUpdater to check for a newer release and show the result as a dialog over the
        // reader.
        AppUpdater appUpdater = new AppUpdater(PdfReaderActivity.this);
        appUpdater.setDisplay(Display.DIALOG);
        appUpdater.start();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getString(R.string.app_id));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The application context opens the same "mypref" file that lastRead reads, and the editor
        // is kept in a field for the mark button.
        pref = getApplicationContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();

        pdfView = findViewById(R.id.pdfView);
        editTextSearch = findViewById(R.id.search);
        searchBar = findViewById(R.id.search_bar);

        // The theme choice saved elsewhere in the app decides whether the first render uses night
        // mode.
        SharedPreferences sharedPreferences = getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE);
        boolean isDarkModeON = sharedPreferences.getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false);

        // Only the first load branches here; later reloads use isNightModeON, which this branch
        // sets to true for the dark theme.
        if (isDarkModeON) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
            isNightModeON = true;
            getDarkViewMode();
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
            getLightViewMode();
        }

        // Clears the app cache directory and swaps the refresh button for the back button, leaving
        // the user to reopen the book from home.
        refresh.setOnClickListener(v -> {
            deleteCache(PdfReaderActivity.this);
            message.setText("Please go back to Home page and open a volume.");
            refresh.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);

        });

        // Starts HomeActivity and finishes this screen so back does not return to the failed
        // reader.
        back.setOnClickListener(v -> {
            Intent intent = new Intent(PdfReaderActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        });

        // fall back to the web view if the pdf has failed to load
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                Log.d("isRenderingPdf", String.valueOf(pdfView.getPageCount()) );
                // Runs one second after onCreate. Example: with 0 pages and the view not recycled
                // it re-posts itself, checking every second; with 0 pages and a recycled view it
                // shows the not-found layout and loads the web view; with 1 or more pages it hides
                // the spinner and shows the PDF.
                if (pdfView.getPageCount() < 1 && !pdfView.isRecycled()) {
                    // still loading (a large book): look again in a second
                    new Handler(Looper.getMainLooper()).postDelayed(this, 1000);
                } else if (pdfView.getPageCount() < 1) {
                    spinKitView.setVisibility(View.VISIBLE);
                    notFoundLayout.setVisibility(View.VISIBLE);
                    pdfView.setVisibility(View.GONE);
                    loadWebview();
                    spinKitView.setVisibility(View.GONE);
                } else {
                    spinKitView.setVisibility(View.GONE);
                    notFoundLayout.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);
                }
            }
        }, 1000);


        // Only the keyboard search action is handled; returning false for other actions lets the
        // field process them normally.
        editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (editTextSearch.getText().toString().matches("\\d{1,9}")) {
                    // The search keeps the current orientation.
                    if (isVertical) {
                        // The field holds 1 to 9 digits here, which parseInt always reads.
                        makeSearchVertical(Integer.parseInt(editTextSearch.getText().toString()));
                    } else {
                        makeSearchHorizontal(Integer.parseInt(editTextSearch.getText().toString()));
                    }
                    // Clearing the field and hiding the keyboard happen only after a valid number,
                    // so a rejected entry stays for correction.
                    editTextSearch.setText("");
                    floatingActionMenu.close(true);
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
                    Toast.makeText(PdfReaderActivity.this, "Please enter search page number", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            return false;
        });

        // Hides the menu, share button and banner and shows the share card, so the screenshot
        // taken below contains the card instead of the controls.
        shareFab.setOnClickListener(v -> {
            floatingActionMenu.close(true);
            floatingActionMenu.isMenuHidden();
            floatingActionMenu.close(true);
            shareFab.setVisibility(View.GONE);
            floatingActionMenu.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
            shareAppLayout.setVisibility(View.VISIBLE);
            appName.setText(getString(R.string.app_name));
            String link = "https://play.google.com/store/apps/details?id=jalvivo.islamiclibraryenglish";
            appLink.setText(link);

            // some delay
            final Handler handler = new Handler();
            // The 100 ms delay gives the newly shown card time to be laid out and drawn before the
            // window is captured.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A drawing cache is built on the card, but takeScreenshot captures the whole
                    // window's root view, not this cache.
                    shareAppLayout.setDrawingCacheEnabled(true);
                    shareAppLayout.buildDrawingCache(true);

                    takeScreenshot();

                    shareAppLayout.setDrawingCacheEnabled(false);
                }
            }, 100);
        });

        // Hides both the action bar and the status bar through hideToolbar.
        fullScreen.setOnClickListener(v -> {
            hideToolbar();
            floatingActionMenu.close(true);
        });

        exitFullScreen.setOnClickListener(v -> {
            showToolbar();
            floatingActionMenu.close(true);
        });

        // Sets the flag first because setHorizontalScroll and setVerticalScroll read it, then
        // reloads in the current orientation at the current page so only the colours change.
        nightModeOn.setOnClickListener(v -> {
            isNightModeON = true;
            if (!isVertical) {
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_vert_black_24dp));
                setHorizontalScroll();
            } else {
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_horiz_black_24dp));
                setVerticalScroll();
            }
            floatingActionMenu.close(true);
        });

        // Same path as night mode on, with the flag cleared so the reload draws normal colours.
        nightModeOFF.setOnClickListener(v -> {
            isNightModeON = false;
            if (!isVertical) {
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_vert_black_24dp));
                setHorizontalScroll();
            } else {
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_horiz_black_24dp));
                setVerticalScroll();
            }
            floatingActionMenu.close(true);
        });

        markAsLastRead.setOnClickListener(v -> {

            // The page is the 0-based index from the view, stored for this book alone.
            // commit() writes it before the snackbar shows.
            editor.putInt(page + BOOK_TAG, pdfView.getCurrentPage());
            editor.commit();

            Snackbar.make(v, "This page is marked as last read page ", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            floatingActionMenu.close(true);
        });

        // Jumps to the saved mark in the current orientation; a book never marked opens at page
        // index 0.
        openLastRead.setOnClickListener(v -> {
            lastRead();
            floatingActionMenu.close(true);
        });

    }

    /**
     * Enables JavaScript and loads BOOK_URL; the client below sends every navigation back to
     * BOOK_URL, so taps on links reload that same page.
     */
    private void loadWebview() {
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            // Returning true tells the WebView not to load the requested URL itself, leaving the
            // loadUrl call above as the only navigation.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(BOOK_URL);
                return true;
            }

        });

        webView.loadUrl(BOOK_URL);
    }

    /**
     * Replaces the interstitial's listener so that each ad event (loaded, failed, opened, left the
     * app, closed) requests another ad, then shows the ad if one is ready.
     */
    private void backWithAds() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "This is why: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "opened");
            }

            @Override
            public void onAdLeftApplication() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "left page");
            }

            @Override
            public void onAdClosed() {
                Log.d("home", "closed");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Callers finish the activity right after this, so when no ad is ready the reload request
        // is the only effect.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * First render in normal colours: opens <external files dir>/<BOOK_TAG>.pdf at PAGE_NO with
     * horizontal swipe, one page per fling and a scroll handle.
     */
    private void getLightViewMode() {

        File externalFilesDir = getExternalFilesDir(null);
        File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
        pdfView.fromFile(bookFile)
                .defaultPage(PAGE_NO)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFling(true) // make a fling change only a single page like ViewPager
                .swipeHorizontal(true)
                .linkHandler(new LinkHandler() {
                    // The empty body means tapping a link inside the PDF does nothing, rather than
                    // opening its target.
                    @Override
                    public void handleLinkEvent(LinkTapEvent event) {

                    }
                })
                .load();

        // Returning true claims every drag event delivered to the PDF view.
        pdfView.setOnDragListener((view, event) -> {
            return true;
        });

        // Allows zoom up to 20 times the fitted size.
        pdfView.setMaxZoom(20f);
    }

    /**
     * Same render as getLightViewMode with nightMode(true) added; it runs only when the saved
     * theme is dark.
     */
    private void getDarkViewMode() {

        File externalFilesDir = getExternalFilesDir(null);
        File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
        pdfView.fromFile(bookFile)
                .defaultPage(PAGE_NO)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFling(true) // make a fling change only a single page like ViewPager
                .nightMode(true)// toggle night mode
                .swipeHorizontal(true)
                .linkHandler(new LinkHandler() {
                    @Override
                    public void handleLinkEvent(LinkTapEvent event) {

                    }
                })
                .load();

        pdfView.setOnDragListener((view, event) -> {
            return true;
        });

        pdfView.setMaxZoom(20f);

    }

    /**
     * Flips between showing and hiding the bars on each call; since isTapped starts false, the
     * calls go show, hide, show and so on.
     */
    public void screenTapped(View view) {
        if (isTapped) {
            hideToolbar();
            isTapped = !isTapped;
        } else {
            showToolbar();
            isTapped = !isTapped;
        }
    }

    /**
     * Reloads the book with vertical scrolling at the page the view is on now, with or without
     * night mode according to isNightModeON.
     */
    void setVerticalScroll() {
        if (isNightModeON) {
            // Read before the reload starts, because load() replaces the document and the position
            // would otherwise go back to the start.
            int currentPage = pdfView.getCurrentPage();
            File externalFilesDir = getExternalFilesDir(null);
            File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
            pdfView.fromFile(bookFile)
                    .defaultPage(currentPage)
                    .enableAnnotationRendering(true)
                    .nightMode(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .pageFling(true)
                    .autoSpacing(true)
                    .swipeHorizontal(false)
                    .load();

            pdfView.getCurrentPage();
        } else {
            int currentPage = pdfView.getCurrentPage();
            File externalFilesDir = getExternalFilesDir(null);
            File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
            pdfView.fromFile(bookFile)
                    .defaultPage(currentPage)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .pageFling(true)
                    .autoSpacing(true)
                    .swipeHorizontal(false)
                    .load();

            pdfView.getCurrentPage();
        }
        floatingActionMenu.close(true);
    }

    /**
     * Mirror of setVerticalScroll with swipeHorizontal(true); the toggle, night-mode buttons and
     * nothing else call it.
     */
    void setHorizontalScroll() {
        if (isNightModeON) {
            int currentPage = pdfView.getCurrentPage();
            File externalFilesDir = getExternalFilesDir(null);
            File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
            pdfView.fromFile(bookFile)
                    .defaultPage(currentPage)
                    .enableAnnotationRendering(true)
                    .nightMode(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .pageFling(true)
                    .autoSpacing(true)
                    .swipeHorizontal(true)
                    .load();

            pdfView.getCurrentPage();

        } else {
            int currentPage = pdfView.getCurrentPage();
            File externalFilesDir = getExternalFilesDir(null);
            File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
            pdfView.fromFile(bookFile)
                    .defaultPage(currentPage)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .pageFling(true)
                    .autoSpacing(true)
                    .swipeHorizontal(true)
                    .load();

            pdfView.getCurrentPage();
        }
        floatingActionMenu.close(true);
    }

    /**
     * Opens the book horizontally at a 1-based page typed by the user and closes the search bar
     * and keyboard.
     */
    private void makeSearchHorizontal(int page) {
        menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_vert_black_24dp));

        File externalFilesDir = getExternalFilesDir(null);
        File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
        // The typed number is 1-based and the view is 0-based: typing 12 opens index 11, and
        // typing 0 reaches defaultPage as -1.
        pdfView.fromFile(bookFile)
                .defaultPage(page - 1)
                .enableAnnotationRendering(true)
                .nightMode(isNightModeON)
                .scrollHandle(new DefaultScrollHandle(this))
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFling(true) // make a fling change only a single page like ViewPager
                .swipeHorizontal(true)
                .load();

        searchBar.setVisibility(View.GONE);
        // Hides the keyboard twice, once through hideKeyboard and once through the focused view,
        // and both are no-ops when it is already hidden.
        hideKeyboard(this);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Vertical counterpart of makeSearchHorizontal; the search handler picks between them from
     * isVertical.
     */
    private void makeSearchVertical(int page) {
        menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_horiz_black_24dp));

        File externalFilesDir = getExternalFilesDir(null);
        File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
        pdfView.fromFile(bookFile)
                .defaultPage(page - 1)
                .enableAnnotationRendering(true)
                .nightMode(isNightModeON)
                .scrollHandle(new DefaultScrollHandle(this))
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFling(true) // make a fling change only a single page like ViewPager
                .swipeHorizontal(false)
                .load();

        searchBar.setVisibility(View.GONE);
        hideKeyboard(this);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * With no focused view a throwaway View is created so there is a window token to pass; it is
     * never attached, so that token is null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reloads the book at the last-read mark in the current orientation and night mode; unlike the
     * other reloads it uses a fixed 10 dp gap between pages instead of autoSpacing.
     */
    private void lastRead() {
        if (!isVertical) {
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_vert_black_24dp));
            // The stored value is the 0-based page saved by the mark button, so it goes to
            // defaultPage unchanged; with no mark stored the default 0 opens the first page.
            int pageNo = pref.getInt(page + BOOK_TAG, 0);
            File externalFilesDir = getExternalFilesDir(null);
            File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
            pdfView.fromFile(bookFile)
                    .defaultPage(pageNo)
                    .enableAnnotationRendering(true)
                    .nightMode(isNightModeON)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .pageFling(true)
                    .swipeHorizontal(true)
                    .load();
        } else {
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_horiz_black_24dp));
            int pageNo = pref.getInt(page + BOOK_TAG, 0);
            File externalFilesDir = getExternalFilesDir(null);
            File bookFile = new File(externalFilesDir.getPath() + "/" + BOOK_TAG + ".pdf");
            pdfView.fromFile(bookFile)
                    .defaultPage(pageNo)
                    .enableAnnotationRendering(true)
                    .nightMode(isNightModeON)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(10) // in dp
                    .swipeHorizontal(false)
                    .pageFling(true)
                    .load();
        }
    }

    /**
     * Keeps the inflated menu in the field so the click handlers can change icons by position,
     * then sets the bookmark icon from a database lookup.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        this.menu = menu;

        setBookMarkIcon();
        return true;
    }


    /**
     * Each toggle case changes the UI, updates the matching icon by menu position and flips its
     * flag; every id not listed, including the up arrow, falls to default.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.bookmark:

                // Deletes or inserts the row first and only then flips the flag, so a thrown
                // exception leaves isBookmarked unchanged.
                if (isBookmarked) {

                    deleteByBookIdOfBookmarkData();

                    menu.getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_bookmark_border_24));

                    isBookmarked = !isBookmarked;
                } else {

                    saveBookmarkData();

                    menu.getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_bookmark_24));

                    isBookmarked = !isBookmarked;
                }

                return true;


            case R.id.more_apps:
                moreApps();
                return true;

            case R.id.rate:
                rate();
                return true;

            case R.id.screen_rotate:

                // Both branches set the same icon; only the requested orientation and the flag
                // differ.
                if (isRotate) {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_screen_rotation_24));

                    isRotate = !isRotate;
                } else {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_screen_rotation_24));

                    isRotate = !isRotate;
                }

                return true;

            case R.id.search:
                // Only shows or hides the bar; the page jump itself runs from the keyboard search
                // action.
                if (isSearchOpen) {

                    searchBar.setVisibility(View.GONE);

                    isSearchOpen = !isSearchOpen;
                } else {
                    searchBar.setVisibility(View.VISIBLE);

                    isSearchOpen = !isSearchOpen;
                }
                return true;

            case R.id.vertical_horizontal:

                // The reload reads the current page before the flag flips, so the new orientation
                // opens where the reader was.
                if (isVertical) {
                    setHorizontalScroll();
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_vert_black_24dp));

                    isVertical = !isVertical;
                } else {
                    setVerticalScroll();
                    menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_horiz_black_24dp));

                    isVertical = !isVertical;
                }
                return true;

            // Saves the book and page, gives the interstitial a chance to show, then closes the
            // reader before passing the item on to the superclass.
            default:
                saveLastReadBookAndPage();

                backWithAds();
                finish();

                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Deletes the app cache directory and its contents; any exception is printed and otherwise
     * ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth first: children are removed before their directory, and the first child that
     * fails stops the walk with false, leaving later entries in place. A null or missing path
     * returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Opens the developer's store listing in any app that handles the link, logging instead of
     * crashing when none does.
     */
    private void moreApps() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+Books")));
        } catch (ActivityNotFoundException v) {
            Log.d("more_apps", "no app opens the store link");
        }
    }

    /**
     * Tries the store app through the market scheme first and falls back to the web listing when
     * no app handles that scheme.
     */
    private void rate() {

        PACKAGE_NAME = getApplicationContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
        } catch (ActivityNotFoundException v) {
            String link = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    /**
     * Hides the action bar and requests full-screen system UI; showToolbar reverses both.
     */
    void hideToolbar() {
        getSupportActionBar().hide();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    void showToolbar() {
        getSupportActionBar().show();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Captures the whole window as a JPEG at quality 100, named by the date and time in the root
     * of external storage, then opens the share chooser. The UI is restored whether or not that
     * worked.
     */
    final void takeScreenshot() {

        // Installs an empty VM policy, which drops any file-URI exposure check, so passing the
        // file Uri from openScreenshot to another app is not rejected.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        String mPath;
        Date now = new Date();
        // hh is the 12-hour field, so the name carries the hour without an AM or PM mark.
        CharSequence name = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        try {
// image naming and path  to include sd card  appending name you choose for file
            mPath = Environment.getExternalStorageDirectory().toString() + "/" + name + ".jpg";
// create bitmap screen capture
            View rootView = getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            // The cached bitmap is copied before the cache is switched off, because disabling the
            // cache releases the bitmap it holds.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            }

            // Sharing starts only after the stream is flushed and closed by the try-with-resources
            // block, so the receiving app finds a complete file.
            openScreenshot(imageFile);
        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        } finally {
            // Restores the bars and controls hidden by the share button and hides the share card
            // again, on success and on any error.
            showToolbar();
            shareFab.setVisibility(View.VISIBLE);
            floatingActionMenu.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE);
            shareAppLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a send intent with the JPEG as a file Uri stream and a store link as text, then lets
     * the user pick the target app.
     */
    private void openScreenshot(File imageFile) {
        Uri uri = Uri.fromFile(imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        String name = "";
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/developer?id=Islamic+Books");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, getString(R.string.choise_one)));
    }

    /**
     * Writes the book's id, URL, name, tag, title and current 0-based page to the shared
     * preferences file; apply saves in the background so the lifecycle callbacks below do not wait
     * on disk.
     */
    private void saveLastReadBookAndPage() {

        SharedPreferences.Editor editor;
        SharedPreferences prefs = getSharedPreferences(GlobalVariable.MY_PREFS_NAME, MODE_PRIVATE);
        editor = prefs.edit();

        editor.putString(GlobalVariable.BOOK_ID_Prefs, BOOK_ID);
        editor.putString(GlobalVariable.BOOK_URL_Prefs, BOOK_URL);
        editor.putString(GlobalVariable.BOOK_NAME_Prefs, BOOK_NAME);
        editor.putString(GlobalVariable.BOOK_TAG_Prefs, BOOK_TAG);
        editor.putInt(GlobalVariable.BOOK_PAGE_Prefs, pdfView.getCurrentPage());
        editor.putString(GlobalVariable.Toolbar_Title_Prefs, TOOLBAR_TITLE);

        editor.apply();
    }

    /**
     * Checks for an existing row first so a repeated tap never adds a second bookmark for the same
     * id.
     */
    private void saveBookmarkData() {

        boolean isPresent = findBookMarkByBookId();

        if (!isPresent) {
            User user = new User();
            // BOOK_ID must be a decimal integer; a null or non-numeric id makes parseInt throw
            // NumberFormatException.
            user.setBookID(Integer.parseInt(BOOK_ID));
            user.setName(BOOK_NAME);
            user.setTag(BOOK_TAG);
            user.setUrl(BOOK_URL);

            GlobalVariable.getDatabase(PdfReaderActivity.this)
                    .daoClass()
                    .addUser(user);

            Toast.makeText(this, getString(R.string.book_saved), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the bookmark row for this id and confirms with a toast, whether or not a row
     * existed.
     */
    private void deleteByBookIdOfBookmarkData() {
        GlobalVariable.getDatabase(PdfReaderActivity.this)
                .daoClass()
                .deleteById(Integer.parseInt(BOOK_ID));
        Toast.makeText(this, getString(R.string.book_removed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the number of saved bookmarks as a toast.
     */
    private void getBookmarkData() {

        int count = GlobalVariable.getDatabase(PdfReaderActivity.this)
                .daoClass()
                .getUsers().size();

        Toast.makeText(this, Integer.toString(count), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true when the database holds a bookmark for this book id; the same parseInt rule
     * applies to BOOK_ID.
     */
    private boolean findBookMarkByBookId() {
        return GlobalVariable.getDatabase(PdfReaderActivity.this)
                .daoClass()
                .getUserById(Integer.parseInt(BOOK_ID));
    }

    /**
     * Brings isBookmarked and the icon at menu position 3 in line with the database each time the
     * menu is created.
     */
    private void setBookMarkIcon() {

        if (findBookMarkByBookId()) {
            menu.getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_bookmark_24));
            isBookmarked = true;
        } else {
            menu.getItem(3).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_baseline_bookmark_border_24));
            isBookmarked = false;
        }
    }

    /**
     * Saving here records the page whenever the reader leaves the foreground, not only when it is
     * closed.
     */
    @Override
    protected void onPause() {
        saveLastReadBookAndPage();
        super.onPause();
    }

    /**
     * Saves again as the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        saveLastReadBookAndPage();
        super.onDestroy();
    }

    /**
     * Replaces the default back behaviour with the same save, ad and finish steps as the up arrow,
     * without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        saveLastReadBookAndPage();

        backWithAds();
        finish();
    }
}
