/*
 * Shows the salat calendar screen: it inflates its layout, installs the layout's toolbar as the
 * action bar with an up arrow, and keeps the screen on while the activity is visible.
 */
package com.soldavex.booksapp.activities.feature.calendar;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.islamiclibraryenglish.R;

public class SalatCalendarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salat_calendar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The boolean theme flag, false when never stored, picks the white arrow when true and the
        // standard back arrow otherwise.
        if (getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }
}
