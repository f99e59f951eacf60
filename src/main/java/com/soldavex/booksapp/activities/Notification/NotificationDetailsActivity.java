/*
 * Displays one notification passed wholly through Intent extras. The title goes to both the
 * toolbar and the title view, and the body and link go into their own text views. Glide loads the
 * image URL and shows a placeholder until it arrives. The up arrow's drawable follows the stored
 * theme flag, and any options item closes the screen.
 */
package com.soldavex.booksapp.activities.Notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soldavex.booksapp.global.GlobalVariable;

import jalvivo.islamiclibraryenglish.R;

/**
 * Shows one notification with the title, body, image and link that NotificationFragment sends.
 */
public class NotificationDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The stored dark-theme flag picks the white arrow; a missing flag reads false and gives
        // the standard back arrow.
        if (getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        // A missing extra yields null, and a TextView shows null as empty text.
        String title = getIntent().getStringExtra(GlobalVariable.title);
        getSupportActionBar().setTitle(title);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.body)).setText(getIntent().getStringExtra(GlobalVariable.body));
        ((TextView) findViewById(R.id.external_link)).setText(getIntent().getStringExtra(GlobalVariable.external_linK));

        ImageView featureImage = findViewById(R.id.feature_image);
        Glide.with(this)
                .load(getIntent().getStringExtra(GlobalVariable.feature_image))
                .placeholder(com.denzcoskun.imageslider.R.drawable.placeholder)
                .into(featureImage);

        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item closes the screen; the up arrow enabled in onCreate is the item this
        // serves.
        finish();
        return true;
    }
}
