/*
 * Displays one article whose title, description, image URL, video URL and links arrive as Intent
 * string extras under GlobalVariable keys. onCreate copies the extras into static fields, sets the
 * title, loads a banner and an interstitial, finds the views, then fills them from the statics in
 * updateData. setupUI must run before updateData, since updateData writes to the views it finds.
 * Back and any toolbar item finish the screen.
 */
package com.soldavex.booksapp.activities.feature.article;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.GlobalVariable;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import jalvivo.islamiclibraryenglish.R;

import java.util.Objects;

public class Articlectivity extends AppCompatActivity {


    private ImageView imageView;
    private TextView title, long_desc, video_url, external_url;
    /**
     * Static, so the values are shared by every instance of this activity; each onCreate
     * overwrites them with its own Intent's extras, null for any extra that is absent.
     */
    public static String TITLE, DESCRIPTION, VIDEO_URL, IMAGE_URL, EXTERNAL_LINKS;
    private Context context;
    private SpinKitView spinKitView;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        context = this;

        TITLE = getIntent().getStringExtra(GlobalVariable.TITLE);
        DESCRIPTION = getIntent().getStringExtra(GlobalVariable.DESCRIPTION);
        IMAGE_URL = getIntent().getStringExtra(GlobalVariable.IMAGE_URL);
        VIDEO_URL = getIntent().getStringExtra(GlobalVariable.VIDEO_URL);
        EXTERNAL_LINKS = getIntent().getStringExtra(GlobalVariable.EXTERNAL_LINKS);

        getSupportActionBar().setTitle(TITLE);

        setupAds();
        setupUI();
        updateData();
        SharedPreferences sharedPreferences = getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE);
        boolean theme = sharedPreferences.getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false);
        if (theme) {

            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {


            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }


    }

    // ad id
    private void setupAds() {
        // Requests a banner for adView and an interstitial under the app's ad unit id.
        MobileAds.initialize(this, getString(R.string.app_id));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    private void setupUI() {
        imageView = findViewById(R.id.image_view);
        title = findViewById(R.id.title);
        long_desc = findViewById(R.id.long_desc);
        video_url = findViewById(R.id.video_url);
        external_url = findViewById(R.id.external_url);
        spinKitView = findViewById(R.id.spin_kit);

        // Hidden until updateData, which shows it at its start and hides it again before
        // returning.
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData() {
        spinKitView.setVisibility(View.VISIBLE);


        // Each text view is set only when its extra was present, so a missing extra leaves the
        // layout text in place.
        if (TITLE != null) {
            title.setText(TITLE);
        }

        if (DESCRIPTION != null) {
            long_desc.setText(DESCRIPTION);
        }
        // With no image URL, the placeholder drawable itself is loaded as the image, so the view
        // shows the placeholder either while loading or in place of an image.
        if (IMAGE_URL != null) {
            Glide.with(context)
                    .load(IMAGE_URL)
                    .centerCrop()
                    .placeholder(com.denzcoskun.imageslider.R.drawable.placeholder)
                    .into(imageView);

        } else {
            Glide.with(context)
                    .load(com.denzcoskun.imageslider.R.drawable.placeholder)
                    .centerCrop()
                    .placeholder(com.denzcoskun.imageslider.R.drawable.placeholder)
                    .into(imageView);
        }

        if (VIDEO_URL != null) {
            video_url.setText(VIDEO_URL);
        }
        if (EXTERNAL_LINKS != null) {

            // Joins the reference label, the space string and the raw links value into one text.
            external_url.setText(getString(R.string.reference) + getString(R.string.space) + EXTERNAL_LINKS);

        }

        spinKitView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        this.finish();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Any menu item closes the screen and returns true to mark the event handled.
        this.finish();
        return true;
    }

}
