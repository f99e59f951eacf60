package com.soldavex.booksapp.activities.informations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;
import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.feature.calendar.SalatCalendarActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import jalvivo.islamiclibraryenglish.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings, Copyright, Salat calendar and Support us, each opened from HomeActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndInfoTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds both the HomeActivity and the screen that each open() call builds, so resetStatics can
     * end all of them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void resetStatics() {
        // AppCompatDelegate keeps live activities in a static set: end them before the mode changes
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Clears the topics so the next test starts unsubscribed; the default-subscription test
        // expects exactly two topics.
        FirebaseMessaging.getInstance().getSubscribedTopics().clear();
        // Clears each preference file the settings flags are stored in; commit() writes before the
        // next test starts.
        for (String file : new String[] {"", "NOTIFICATION_PREFS", "ARTICLE_NOTIFICATION_PREFS"}) {
            app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    private <T extends Activity> T open(int menuItem, Class<T> expected) {
        // HomeActivity is only set up, not made visible; its menu click is enough to record the
        // start intent.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(home.get()).clickMenuItem(menuItem);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so it receives whatever extras
        // HomeActivity put in it.
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        opened.add(home);
        opened.add(screen);
        return screen.get();
    }

    private static SwitchMaterial sw(Activity a, int id) {
        // A generic findViewById, typed by the caller, so the switches need no cast.
        return a.findViewById(id);
    }

    private static int navIcon(Activity a) {
        // Gives the resource id the toolbar's navigation icon was loaded from, which differs
        // between the plain and the white close icons.
        return shadowOf(((Toolbar) a.findViewById(R.id.toolbar)).getNavigationIcon()).getCreatedFromResId();
    }

    private boolean darkFlag() {
        // Reads the stored theme flag, false when nothing has been stored yet.
        return app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false);
    }

    @Test
    public void themeSwitchStoresFlagAppliesNightModeAndIconBothWays() {
        Settings settings = open(R.id.settings, Settings.class);
        // With cleared preferences the theme switch starts off and the close icon is the plain
        // one.
        assertFalse(sw(settings, R.id.theme_switch).isChecked());
        assertEquals(R.drawable.ic_baseline_close_24, navIcon(settings));

        // performClick toggles the switch and runs its listener, which stores the flag, sets the
        // night mode and swaps the icon.
        sw(settings, R.id.theme_switch).performClick();
        assertTrue(darkFlag());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.ic_baseline_close_24_white, navIcon(settings));

        sw(settings, R.id.theme_switch).performClick();
        assertFalse(darkFlag());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.ic_baseline_close_24, navIcon(settings));
    }

    @Test
    public void switchesSubscribeByDefaultStoreTheirFlagsAndReopenWithThem() {
        Settings settings = open(R.id.settings, Settings.class);
        assertTrue(sw(settings, R.id.hadith_switch).isChecked());
        assertTrue(sw(settings, R.id.article_notification_switch).isChecked());
        // Both switches start checked and opening Settings subscribes two topics, here in the
        // order article, then notification.
        assertEquals(Arrays.asList("article", "notification"),
                Arrays.asList(FirebaseMessaging.getInstance().getSubscribedTopics().toArray()));

        sw(settings, R.id.theme_switch).performClick();
        // Turning the hadith switch off leaves only "article", so that switch controls the
        // "notification" topic.
        sw(settings, R.id.hadith_switch).performClick();
        assertEquals(Collections.singleton("article"), FirebaseMessaging.getInstance().getSubscribedTopics());
        sw(settings, R.id.article_notification_switch).performClick();
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());

        // a new start of the app: HomeActivity applies the stored flag again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Settings reopened = open(R.id.settings, Settings.class);
        assertTrue(sw(reopened, R.id.theme_switch).isChecked());
        assertEquals(R.drawable.ic_baseline_close_24_white, navIcon(reopened));
        assertFalse(sw(reopened, R.id.hadith_switch).isChecked());
        assertFalse(sw(reopened, R.id.article_notification_switch).isChecked());
        // Reopening with both switches off does not subscribe the topics again.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void clearCardEmptiesCacheAndFilesAndShowsSuccess() throws Exception {
        Settings settings = open(R.id.settings, Settings.class);
        // One file each in the cache dir (inside a subfolder), the internal files dir and the
        // external files dir, so the clear card is checked on all three.
        File cached = new File(settings.getCacheDir(), "sub/page.tmp");
        File kept = new File(settings.getFilesDir(), "notes.txt");
        File book = new File(settings.getExternalFilesDir(null), "book1.pdf");
        for (File f : new File[] {cached, kept, book}) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }

        settings.findViewById(R.id.clear_card_view).performClick();

        // The subfolder itself must be gone, not only the file inside it.
        assertFalse(cached.exists() || cached.getParentFile().exists());
        assertFalse(kept.exists());
        assertFalse(book.exists());
        // The latest dialog must be a showing success SweetAlertDialog with the success title and
        // description from resources.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlertType());
        assertEquals(settings.getString(R.string.clear_success), dialog.getTitleText());
        assertEquals(settings.getString(R.string.clear_success_desc), dialog.getContentText());
    }

    @Test
    public void copyrightLoadsTheShippedAssetPage() throws Exception {
        Copyright copyright = open(R.id.copyright, Copyright.class);
        WebView web = copyright.findViewById(R.id.webview);
        assertEquals("file:///android_asset/copyrights.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Copyright", copyright.getSupportActionBar().getTitle());
        try (InputStream in = copyright.getAssets().open("copyrights.html")) {
            // The \A delimiter makes Scanner return the whole stream as one token, so the shipped
            // asset is checked for its heading.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h2>Copyright</h2>"));
        }
    }

    @Test
    public void salatCalendarAndSupportUsOpenWithTheirToolbars() {
        AppCompatActivity calendar = open(R.id.salat_calendar, SalatCalendarActivity.class);
        // Each open() builds its own HomeActivity, so both screens are opened in the same test.
        AppCompatActivity support = open(R.id.support_us, SupportUs.class);
        for (AppCompatActivity a : new AppCompatActivity[] {calendar, support}) {
            assertNotNull(a.getSupportActionBar());
            // The action bar title equals the layout toolbar's title, so each screen uses that
            // toolbar as its support action bar.
            assertEquals(a.getSupportActionBar().getTitle(), ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        }
        assertEquals(R.drawable.ic_baseline_arrow_back_24, navIcon(calendar));
        // The calendar window keeps the screen on while it is shown.
        assertTrue((calendar.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
