/*
 * Lets the user switch the dark theme and two push-notification topics on or off, and clear cached
 * files. Each switch is backed by its own SharedPreferences boolean. A change is written there
 * first and then acted on, either by setting AppCompat's night mode or by subscribing to or
 * unsubscribing from a Firebase Messaging topic. On each creation the saved values are read back
 * into the switches and the topic subscriptions are applied again to match. The theme preference
 * written here is the one the other screens read to choose their close icon.
 */
package com.soldavex.booksapp.activities.informations;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;

import jalvivo.islamiclibraryenglish.R;

public class Settings extends AppCompatActivity {

    AlertDialog alertDialog;
    CardView cleanCache;

    SwitchMaterial switchMaterial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings));

        switchMaterial = findViewById(R.id.theme_switch);

        // The theme switch is set from the saved value before setThemeColor adds its listener, so
        // restoring the state neither rewrites the preference nor changes night mode again.
        themeStatusHome();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        alertDialog = new AlertDialog.Builder(Settings.this).create();
        setThemeColor();

        dailyHadithNotification();
        setWeeklyNotification();

        cleanCache = findViewById(R.id.clear_card_view);
        // Clears files through Utils.deleteCache and Utils.deleteFileDir, then shows a
        // confirmation message; nothing asks the user to confirm first.
        cleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.deleteCache(Settings.this);
                Utils.deleteFileDir(Settings.this);
                Utils.generalMessage(Settings.this, getString(R.string.clear_success), getString(R.string.clear_success_desc));
            }
        });

        Log.d("onCreate", "onCreateSettings");
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * apply writes asynchronously: the value is visible to this process at once but reaches disk
     * later.
     */
    private void changeHadithNotificationMode(boolean isChecked) {
        SharedPreferences.Editor editor = getSharedPreferences(GlobalVariable.HADITH_NOTIFICATION_PREFS, MODE_PRIVATE).edit();
        editor.putBoolean(GlobalVariable.HADITH_NOTIFICATION_PREFS_SELECTED, isChecked);
        editor.apply();
    }

    /**
     * Saves the choice first, because themeChangeApply reads the value back from preferences
     * rather than using isChecked.
     */
    private void changeThemeMode(boolean isChecked) {
        SharedPreferences.Editor editor = getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).edit();
        editor.putBoolean(GlobalVariable.THEME_PREFS_SELECTED, isChecked);
        editor.apply();
        themeChangeApply();
    }

    /**
     * Setting the default night mode may recreate running AppCompat activities, this one included.
     * The switch is set to the value it already holds, so no further change event fires.
     */
    private void themeChangeApply() {
        boolean checker = getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false);
        if (checker) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white);
            switchMaterial.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);
            switchMaterial.setChecked(false);
        }
    }

    /**
     * Unlike themeChangeApply, this only updates the icon and the switch and leaves night mode as
     * it is.
     */
    private void themeStatusHome() {
        boolean checker = getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false);
        if (checker) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white);
            switchMaterial.setChecked(true);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);
            switchMaterial.setChecked(false);
        }
    }

    private void changeArticleNotificationMode(boolean isChecked) {
        SharedPreferences.Editor editor = getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, MODE_PRIVATE).edit();
        editor.putBoolean(GlobalVariable.ARTICLE_NOTIFICATION_PREFS_SELECTED, isChecked);
        editor.apply();
    }

    private void setThemeColor() {
        switchMaterial.setOnCheckedChangeListener((compoundButton, isChecked) -> changeThemeMode(isChecked));
    }

    private void dailyHadithNotification() {
        // A local switch that shadows the theme field. Its listener is attached before the saved
        // value is restored, so restoring a value that differs from the switch's current state
        // also runs the listener and saves the value again.
        SwitchMaterial switchMaterial = findViewById(R.id.hadith_switch);

        switchMaterial.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            changeHadithNotificationMode(isChecked);
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("notification");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences(GlobalVariable.HADITH_NOTIFICATION_PREFS, MODE_PRIVATE);
        // Defaults to true, so on a fresh install the user is subscribed to the "notification"
        // topic until they turn it off. The subscribe call is repeated on every visit, which keeps
        // the topic in step with the saved choice.
        boolean checker = sharedPreferences.getBoolean(GlobalVariable.HADITH_NOTIFICATION_PREFS_SELECTED, true);
        if (checker) {
            switchMaterial.setChecked(true);
            FirebaseMessaging.getInstance().subscribeToTopic("notification");
        } else {
            switchMaterial.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("notification");
        }
    }

    private void setWeeklyNotification() {

        // Same pattern as the daily switch, for the "article" topic and its own preference, which
        // also defaults to on.
        SwitchMaterial switchMaterial = findViewById(R.id.article_notification_switch);
        switchMaterial.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            changeArticleNotificationMode(isChecked);
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("article");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("article");
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences(GlobalVariable.ARTICLE_NOTIFICATION_PREFS, MODE_PRIVATE);
        boolean checker = sharedPreferences.getBoolean(GlobalVariable.ARTICLE_NOTIFICATION_PREFS_SELECTED, true);
        if (checker) {
            switchMaterial.setChecked(true);
            FirebaseMessaging.getInstance().subscribeToTopic("article");
        } else {
            switchMaterial.setChecked(false);
            FirebaseMessaging.getInstance().unsubscribeFromTopic("article");
        }

    }

    /**
     * Any menu item, including the close icon, ends the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
