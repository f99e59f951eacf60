/*
 * Robolectric tests that write real PDFs with PDFBox to the reader's book path and start
 * PdfReaderActivity through an ActivityController with the six extras the book list sends. Each
 * test then drives the reader through menu items, floating buttons, the search field and lifecycle
 * calls. Checks read the PDFView's page, swipe direction and night mode, the toggle icon's
 * resource, view visibility, started intents, toasts and stored preferences. open reassigns
 * controller, reader and pdf, so the helpers act on the latest activity. The main looper is
 * advanced by hand, so delayed work runs only when a test idles.
 */
package com.soldavex.booksapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.islamiclibraryenglish.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The reader (J5-J8, J10, J11), opened with the extras the book list sends. */
@RunWith(RobolectricTestRunner.class)
public class PdfReaderActivityTest {

    /**
     * Passed as the book URL: the web fallback must load it, and leaving the reader must store it.
     */
    private static final String URL = "https://books.example/vol7/preview";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tag vol7 plus .pdf in the external files directory, the same name DownloadService gives
     * a downloaded book, so the reader finds it as a stored book.
     */
    private final File book = new File(app.getExternalFilesDir(null), "vol7.pdf");
    private ActivityController<PdfReaderActivity> controller;
    private PdfReaderActivity reader;
    private PDFView pdf;

    /**
     * Writes a valid PDF of blank pages, so each test sets its own page count.
     */
    private void writeBook(int pages) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(book);
        }
    }

    /**
     * The page extra is a zero-based index, so open(3) shows page index 3. setup() takes the
     * activity through create, start and resume before any check.
     */
    private void open(int page) {
        Intent intent = new Intent(app, PdfReaderActivity.class)
                .putExtra(GlobalVariable.BOOK_ID_, "7")
                .putExtra(GlobalVariable.BOOK_NAME_, "Volume 7")
                .putExtra(GlobalVariable.BOOK_TAG_, "vol7")
                .putExtra(GlobalVariable.BOOK_URL_, URL)
                .putExtra(GlobalVariable.TOOLBAR_TITLE_, "Tafsir 7")
                .putExtra(GlobalVariable.BOOK_PAGE_, page);
        controller = Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().visible();
        reader = controller.get();
        pdf = reader.findViewById(R.id.pdfView);
    }

    /**
     * Advances the main looper's clock and runs every task that falls due in that span, such as
     * the reader's one-second check.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Fails unless the reader reports the item as handled.
     */
    private void menu(int id) {
        assertTrue(shadowOf(reader).clickMenuItem(id));
    }

    /**
     * Idles half a second after the click so work the click posts runs before the asserts.
     */
    private void fab(int id) {
        reader.findViewById(id).performClick();
        idle(500);
    }

    /**
     * Replaces the field's text and then fires the search action the way the keyboard's search key
     * would.
     */
    private void search(String text) {
        EditText field = reader.findViewById(R.id.search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The page is zero-based; vertical and night are the PDFView's current swipe direction and
     * night flag.
     */
    private void assertShows(int page, boolean vertical, boolean night) {
        assertEquals(page, pdf.getCurrentPage());
        assertEquals(vertical, pdf.isSwipeVertical());
        assertEquals(night, pdf.isNightMode());
    }

    /**
     * Compares the resource the toggle item's icon was created from; in these tests it names the
     * direction the next tap switches to.
     */
    private void assertToggleIcon(int drawable) {
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        assertEquals(drawable, shadowOf(toolbar.getMenu().findItem(R.id.vertical_horizontal).getIcon())
                .getCreatedFromResId());
    }

    /**
     * The preferences file the reader stores the book and page in on leaving, and the one the
     * night mode test seeds with the theme flag.
     */
    private SharedPreferences lastReadPrefs() {
        return app.getSharedPreferences("", 0);
    }

    // J5: the stored book opens horizontally at the page sent, and stays after the 1 s check.
    @Test
    public void opensTheStoredBookAtThePage() throws Exception {
        // A five-page book opened at index 3; idling 1000 ms runs past the check, so the test
        // shows the reader keeps the PDF afterwards.
        writeBook(5);
        open(3);
        idle(1000);

        assertEquals("Tafsir 7", reader.getSupportActionBar().getTitle());
        assertEquals(5, pdf.getPageCount());
        assertShows(3, false, false);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.not_found_layout).getVisibility());
        // Horizontal reading shows the vertical icon, the direction the toggle would switch to.
        assertToggleIcon(R.drawable.ic_swap_vert_black_24dp);
    }

    // J5: a missing or broken file falls back to the web view; refresh clears the cache; back goes home.
    @Test
    public void missingOrBrokenBookFallsBackToTheWebView() throws Exception {
        // The first pass runs with no file, since this test never writes one; the second writes
        // bytes that are not a PDF. Both must hide the PDF view and load the URL in the web view.
        for (boolean broken : new boolean[] {false, true}) {
            if (broken) {
                try (FileOutputStream out = new FileOutputStream(book)) {
                    out.write("not a pdf".getBytes());
                }
            }
            open(0);
            idle(1000);
            assertEquals(View.VISIBLE, reader.findViewById(R.id.not_found_layout).getVisibility());
            assertEquals(View.GONE, pdf.getVisibility());
            assertEquals(URL, shadowOf((WebView) reader.findViewById(R.id.webview)).getLastLoadedUrl());
        }

        // A file under the cache's img directory; refresh must remove the whole directory, not
        // only its files.
        File cached = new File(new File(app.getCacheDir(), "img"), "page.bin");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        reader.findViewById(R.id.refresh).performClick();
        assertFalse(cached.getParentFile().exists());
        // After refresh the message sends the user home, and the back button takes the place of
        // refresh.
        assertEquals("Please go back to Home page and open a volume.",
                ((TextView) reader.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, reader.findViewById(R.id.refresh).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.back).getVisibility());

        // Back must start HomeActivity and finish the reader.
        reader.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reader.isFinishing());
    }

    // J6: the menu shows and hides the search bar; the keyboard's search opens page n in the direction shown.
    @Test
    public void searchOpensThePageInTheDirectionShown() throws Exception {
        writeBook(6);
        open(0);
        View bar = reader.findViewById(R.id.search_bar);
        // The search item toggles the bar: the first two clicks open and close it, and the third
        // leaves it open for the searches below.
        menu(R.id.search);
        assertEquals(View.VISIBLE, bar.getVisibility());
        menu(R.id.search);
        assertEquals(View.GONE, bar.getVisibility());
        menu(R.id.search);

        // Search takes a one-based page number, so "4" shows index 3; the search also closes the
        // bar and clears the field.
        search("4");
        assertShows(3, false, false);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", ((EditText) reader.findViewById(R.id.search)).getText().toString());

        // After the toggle, search still lands on the page, now in the vertical direction: "2"
        // shows index 1.
        menu(R.id.vertical_horizontal);
        search("2");
        assertShows(1, true, false);

        // Empty input shows the toast and leaves the page where it was.
        search("");
        assertEquals("Please enter search page number", ShadowToast.getTextOfLatestToast());
        assertShows(1, true, false);

        // Clears earlier toasts so the next assertion sees only the toast from that search.
        ShadowToast.reset();
        search("99999999999"); // beyond int: the same toast, not a crash
        assertEquals("Please enter search page number", ShadowToast.getTextOfLatestToast());
        assertShows(1, true, false);
    }

    // J7 and the slip: the toggle switches direction and icon; night mode on/off keeps the direction shown.
    @Test
    public void nightModeKeepsTheDirectionShown() throws Exception {
        writeBook(5);
        lastReadPrefs().edit().putBoolean("", true).commit(); // the dark theme stored by Settings
        // The seeded flag makes the reader open in night mode at index 2, horizontal.
        open(2);
        assertShows(2, false, true);

        // Turning night off must keep the horizontal direction and the vertical icon.
        fab(R.id.night_mode_off);
        assertShows(2, false, false);
        assertToggleIcon(R.drawable.ic_swap_vert_black_24dp);

        // The toggle switches to vertical and changes the icon to horizontal.
        menu(R.id.vertical_horizontal);
        assertShows(2, true, false);
        assertToggleIcon(R.drawable.ic_swap_horiz_black_24dp);

        // Turning night on again must keep vertical instead of resetting to the default direction.
        fab(R.id.night_mode_on);
        assertShows(2, true, true);
        assertToggleIcon(R.drawable.ic_swap_horiz_black_24dp);

        // Toggling back reaches horizontal while night mode stays on.
        menu(R.id.vertical_horizontal);
        assertShows(2, false, true);
        assertToggleIcon(R.drawable.ic_swap_vert_black_24dp);
    }

    // J7: full screen and exit, rotation lock, and the tap on the page (layout's onClick) toggle the UI.
    @Test
    public void fullScreenRotationAndTapToggleTheUi() throws Exception {
        writeBook(2);
        open(0);
        // Full screen hides the action bar, and exit brings it back.
        fab(R.id.full_screen);
        assertFalse(reader.getSupportActionBar().isShowing());
        fab(R.id.exit_full_screen);
        assertTrue(reader.getSupportActionBar().isShowing());

        // The rotate item alternates: landscape from the default, then portrait.
        menu(R.id.screen_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        menu(R.id.screen_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reader.getRequestedOrientation());

        // In full screen, one tap on the page shows the UI again and a second tap hides it.
        fab(R.id.full_screen);
        pdf.performClick();
        assertTrue(reader.getSupportActionBar().isShowing());
        pdf.performClick();
        assertFalse(reader.getSupportActionBar().isShowing());
    }

    // J8: mark the page, go elsewhere, open last read in either direction: the mark, in the direction shown.
    @Test
    public void openLastReadReturnsToTheMarkInTheDirectionShown() throws Exception {
        writeBook(6);
        open(4);
        // The mark is stored in the mypref file under "page" plus the tag, here pagevol7, as index
        // 4.
        fab(R.id.last_read_mark);
        assertEquals(4, app.getSharedPreferences("mypref", 0).getInt("pagevol7", -1));
        // The expected snackbar text ends with a space, and the match is exact.
        assertEquals("This page is marked as last read page ",
                ((TextView) reader.findViewById(R.id.snackbar_text)).getText().toString());

        // Moves to index 0 first, so opening last read must really jump back to 4.
        search("1");
        fab(R.id.last_read_open);
        assertShows(4, false, false);
        assertToggleIcon(R.drawable.ic_swap_vert_black_24dp);

        // The same in the vertical direction: the jump must keep vertical and its icon.
        menu(R.id.vertical_horizontal);
        search("1");
        fab(R.id.last_read_open);
        assertShows(4, true, false);
        assertToggleIcon(R.drawable.ic_swap_horiz_black_24dp);
    }

    // J8: pause, up and back each store the book and its page for the home screen's last-read button.
    @Test
    public void leavingTheReaderStoresBookAndPage() throws Exception {
        writeBook(6);
        open(0);
        // One-based 3 is index 2, which pause must store along with the book's extras.
        search("3");
        controller.pause();
        SharedPreferences prefs = lastReadPrefs();
        assertEquals("7", prefs.getString(GlobalVariable.BOOK_ID_Prefs, null));
        assertEquals("vol7", prefs.getString(GlobalVariable.BOOK_TAG_Prefs, null));
        assertEquals(URL, prefs.getString(GlobalVariable.BOOK_URL_Prefs, null));
        assertEquals("Volume 7", prefs.getString(GlobalVariable.BOOK_NAME_Prefs, null));
        assertEquals("Tafsir 7", prefs.getString(GlobalVariable.Toolbar_Title_Prefs, null));
        assertEquals(2, prefs.getInt(GlobalVariable.BOOK_PAGE_Prefs, -1));
        // Resumes so the same activity can be driven again.
        controller.resume();

        // Reaches index 4 by search; up must then store it and finish.
        search("5");
        shadowOf(reader).clickMenuItem(android.R.id.home); // up
        assertEquals(4, prefs.getInt(GlobalVariable.BOOK_PAGE_Prefs, -1));
        assertTrue(reader.isFinishing());

        // A fresh activity, since the previous one finished; back must store index 5 and finish.
        open(0);
        search("6");
        reader.onBackPressed();
        assertEquals(5, prefs.getInt(GlobalVariable.BOOK_PAGE_Prefs, -1));
        assertTrue(reader.isFinishing());
    }

    // J10: share fills the card, captures the window to a JPEG, opens the chooser and restores the UI.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareCapturesTheWindowAndOpensTheChooser() throws Exception {
        // The NATIVE graphics mode set on this test lets the window capture draw real pixels, so a
        // JPEG file is written.
        writeBook(2);
        open(0);
        // The click shows the share card with the app name and store link, and hides the banner ad
        // while the window is captured.
        reader.findViewById(R.id.share_fab).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.share_app_layout).getVisibility());
        assertEquals(reader.getString(R.string.app_name),
                ((TextView) reader.findViewById(R.id.book_name)).getText().toString());
        assertEquals("https://play.google.com/store/apps/details?id=jalvivo.islamiclibraryenglish",
                ((TextView) reader.findViewById(R.id.app_link)).getText().toString());
        assertEquals(View.GONE, reader.findViewById(R.id.adView).getVisibility());

        // Idling 100 ms lets the capture and the chooser start run.
        idle(100);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a SEND intent whose text is the developer page and whose stream is the
        // captured image.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Islamic+Books",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (FileInputStream in = new FileInputStream(image.getPath())) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read()); // JPEG start of image
        }
        // back in the closed menu (whose layout keeps its buttons invisible until it opens)
        assertNotEquals(View.GONE, reader.findViewById(R.id.share_fab).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.fab_menu).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.share_app_layout).getVisibility());

        // storage that can't be written: no chooser, and the UI still comes back
        File notADirectory = new File(app.getCacheDir(), "file");
        // A plain file where a directory is needed, so the image can't be saved below it.
        new FileOutputStream(notADirectory).close();
        ShadowEnvironment.setExternalStorageDirectory(new File(notADirectory, "sd").toPath());
        reader.findViewById(R.id.share_fab).performClick();
        idle(100);
        // With no image saved, no chooser starts, yet the menu, the ad and the hidden card come
        // back as they do after a successful share.
        assertNull(shadowOf(reader).getNextStartedActivity());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.fab_menu).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.share_app_layout).getVisibility());
    }

    // J11: more apps opens the developer page; rate the market link, or the web listing without a store app.
    @Test
    public void rateAndMoreAppsOpenTheStore() throws Exception {
        writeBook(1);
        open(0);
        // More apps opens the developer page with a VIEW intent.
        menu(R.id.more_apps);
        Intent more = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+Books"), more.getData());
        // Rate tries the market link first.
        menu(R.id.rate);
        assertEquals(Uri.parse("market://details?id=jalvivo.islamiclibraryenglish"),
                shadowOf(reader).getNextStartedActivity().getData());

        // From here startActivity fails for any intent that no activity resolves. The market link
        // therefore fails, and the reader must fall back to the web listing, which the fake
        // browser below resolves.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=jalvivo.islamiclibraryenglish"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        menu(R.id.rate);
        assertEquals(web.getData(), shadowOf(reader).getNextStartedActivity().getData());
    }
}
