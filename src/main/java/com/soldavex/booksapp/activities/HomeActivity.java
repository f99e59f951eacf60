/*
 * Builds the start screen: it applies the stored day or night mode, sets up the toolbar, loads a
 * banner ad and fills a three-tab bottom bar. Taps on that bar swap one fragment at a time into
 * fragment_container. Tab ids go from the bar's listener into showTab, which maps each id to a new
 * fragment. The options menu from R.menu.home maps each item id to a screen started with an
 * explicit Intent. Every onCreate, including one after rotation, ends on the books tab.
 */
package com.soldavex.booksapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.soldavex.booksapp.activities.feature.article.ArticleCategoryActivity;
import com.soldavex.booksapp.activities.feature.calendar.SalatCalendarActivity;
import com.soldavex.booksapp.activities.feature.smallSurah.SmallSurahCategoryActivity;
import com.soldavex.booksapp.activities.informations.BookmarkedActivity;
import com.soldavex.booksapp.activities.informations.Copyright;
import com.soldavex.booksapp.activities.informations.Settings;
import com.soldavex.booksapp.activities.informations.SupportUs;
import com.soldavex.booksapp.fragments.home.AllAppsFragment;
import com.soldavex.booksapp.fragments.home.BookIndexPageFragment;
import com.soldavex.booksapp.fragments.home.NotificationFragment;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.islamiclibraryenglish.R;

/**
 * The start screen: the books, all apps and notifications tabs, and a menu to the other screens.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Ids given to the bottom bar's models; the listener hands them back to showTab, so they must
     * stay distinct.
     */
    private static final int TAB_BOOKS = 1;
    private static final int TAB_ALL_APPS = 2;
    private static final int TAB_NOTIFICATIONS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dark-mode flag that Settings stores.
        if (getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Night mode is chosen before super.onCreate so the activity is built in the stored mode
        // from its first layout; a missing flag reads false and gives day mode.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // Ads are initialized with the app id from resources before the banner's request is built
        // and loaded.
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        MeowBottomNavigation bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.add(new MeowBottomNavigation.Model(TAB_BOOKS, R.drawable.ic_tab_books));
        bottomNavigation.add(new MeowBottomNavigation.Model(TAB_ALL_APPS, R.drawable.ic_tab_apps));
        bottomNavigation.add(new MeowBottomNavigation.Model(TAB_NOTIFICATIONS, R.drawable.ic_tab_notifications));
        bottomNavigation.setOnClickMenuListener(item -> showTab(item.getId()));
        // Marks the books tab as selected without animation; its fragment comes from the explicit
        // showTab call that follows, not from the click listener.
        bottomNavigation.show(TAB_BOOKS, false);
        showTab(TAB_BOOKS);
    }

    /**
     * Creates a new fragment on every call, even when the same tab is tapped again, and replaces
     * whatever sits in fragment_container. The transaction is not added to the back stack, so back
     * leaves the activity instead of stepping through tabs. Any id other than 2 or 3, including 1,
     * gets the books fragment.
     */
    private void showTab(int id) {
        Fragment fragment;
        switch (id) {
            case TAB_ALL_APPS:
                fragment = new AllAppsFragment();
                break;
            case TAB_NOTIFICATIONS:
                fragment = new NotificationFragment();
                break;
            default:
                fragment = new BookIndexPageFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen and returns true to mark the event handled; every
        // other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.bookmarks:
                startActivity(new Intent(this, BookmarkedActivity.class));
                return true;
            case R.id.articles:
                startActivity(new Intent(this, ArticleCategoryActivity.class));
                return true;
            case R.id.small_surahs:
                startActivity(new Intent(this, SmallSurahCategoryActivity.class));
                return true;
            case R.id.salat_calendar:
                startActivity(new Intent(this, SalatCalendarActivity.class));
                return true;
            case R.id.settings:
                startActivity(new Intent(this, Settings.class));
                return true;
            case R.id.copyright:
                startActivity(new Intent(this, Copyright.class));
                return true;
            case R.id.support_us:
                startActivity(new Intent(this, SupportUs.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
