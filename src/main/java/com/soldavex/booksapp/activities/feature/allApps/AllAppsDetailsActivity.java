/*
 * Shows the details of one app passed in by the launching Intent. onCreate copies the name, icon
 * URL, store URL, two descriptions and up to eight screenshot URLs from string extras into fields
 * and feeds the screenshots to an image slider. It then binds the views in uisetup before
 * updateData fills them, since updateData writes to the views that uisetup looks up. The install
 * button opens the passed URL when it is valid and a fixed developer page otherwise. The
 * back-arrow icon is picked from a saved theme flag, and both back and any toolbar item close the
 * screen.
 */
package com.soldavex.booksapp.activities.feature.allApps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.GlobalVariable;
import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import jalvivo.islamiclibraryenglish.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllAppsDetailsActivity extends AppCompatActivity {


    ImageView icon;
    TextView appNames;
    TextView shortDescs, longDesc;
    Button installNow;

    /**
     * Each initial string is overwritten in onCreate by getStringExtra, which yields null when the
     * extra is absent, so after onCreate these hold either the passed value or null.
     */
    private String appName = "appName";
    private String appIcon = "appIcon";
    private String appUrl = "appUrl";
    private String shortDesc = "shortDesc";
    private String detailedDesc = "detailedDesc";

    /**
     * Screenshot URLs for the slider; the same overwrite in onCreate applies, and setImageSlide
     * reads them through its parameters rather than through these fields.
     */
    private String img1 = "img1";
    private String img2 = "img2";
    private String img3 = "img3";
    private String img4 = "img4";
    private String img5 = "img5";
    private String img6 = "img6";
    private String img7 = "img7";
    private String img8 = "img8";


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        appName = getIntent().getStringExtra(GlobalVariable.appName);
        appIcon = getIntent().getStringExtra(GlobalVariable.appIcon);
        appUrl = getIntent().getStringExtra(GlobalVariable.appUrl);
        shortDesc = getIntent().getStringExtra(GlobalVariable.shortDesc);
        detailedDesc = getIntent().getStringExtra(GlobalVariable.detailedDesc);
        img1 = getIntent().getStringExtra(GlobalVariable.img1);
        img2 = getIntent().getStringExtra(GlobalVariable.img2);
        img3 = getIntent().getStringExtra(GlobalVariable.img3);
        img4 = getIntent().getStringExtra(GlobalVariable.img4);
        img5 = getIntent().getStringExtra(GlobalVariable.img5);
        img6 = getIntent().getStringExtra(GlobalVariable.img6);
        img7 = getIntent().getStringExtra(GlobalVariable.img7);
        img8 = getIntent().getStringExtra(GlobalVariable.img8);
        // Runs before uisetup because the slider is looked up inside setImageSlide itself, not
        // through a field.
        setImageSlide(img1, img2, img3, img4, img5, img6, img7, img8);
        getSupportActionBar().setTitle(appName);


        // uisetup must come first, because updateData calls setText and Glide on the view fields
        // it assigns.
        uisetup();
        updateData();

        // The stored theme flag defaults to false, which selects the standard back arrow; true
        // selects the white arrow.
        SharedPreferences sharedPreferences = getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE);
        boolean theme = sharedPreferences.getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false);
        if (theme) {

            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {


            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }


    }

    /**
     * Builds the slide list in order from the first to the eighth URL, skipping each empty one
     * while keeping each caption tied to its position. For example, with only img1 and img3
     * non-empty the slider gets two slides, captioned slide_1 and slide_3.
     */
    private void setImageSlide(String img1, String img2, String img3, String img4, String img5, String img6, String img7, String img8) {

        //  set image

        ImageSlider imageSlider = findViewById(R.id.image_slider);
        List<SlideModel> slideModels = new ArrayList<>();

        if (img1.isEmpty() == false) {
            slideModels.add(new SlideModel(img1, getString(R.string.slide_1), ScaleTypes.CENTER_INSIDE));
        }

        if (img2.isEmpty() == false) {
            slideModels.add(new SlideModel(img2, getString(R.string.slide_2), ScaleTypes.CENTER_INSIDE));
        }

        if (img3.isEmpty() == false) {
            slideModels.add(new SlideModel(img3, getString(R.string.slide_3), ScaleTypes.CENTER_INSIDE));
        }

        if (img4.isEmpty() == false) {
            slideModels.add(new SlideModel(img4, getString(R.string.slide_4), ScaleTypes.CENTER_INSIDE));
        }

        if (img5.isEmpty() == false) {
            slideModels.add(new SlideModel(img5, getString(R.string.slide_5), ScaleTypes.CENTER_INSIDE));
        }

        if (img6.isEmpty() == false) {
            slideModels.add(new SlideModel(img6, getString(R.string.slide_6), ScaleTypes.CENTER_INSIDE));
        }
        if (img7.isEmpty() == false) {
            slideModels.add(new SlideModel(img7, getString(R.string.slide_7), ScaleTypes.CENTER_INSIDE));
        }

        if (img8.isEmpty() == false) {
            slideModels.add(new SlideModel(img8, getString(R.string.slide_8), ScaleTypes.CENTER_INSIDE));
        }



        // The list replaces whatever the slider showed; when every URL is empty, an empty list is
        // passed as is.
        imageSlider.setImageList(slideModels);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Finishes for any menu item, not only home, and returns true to mark the event handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        this.finish();
        return true;
    }

    private void uisetup() {

        icon = findViewById(R.id.icon);
        appNames = findViewById(R.id.app_name);
        shortDescs = findViewById(R.id.short_desc);
        longDesc = findViewById(R.id.long_desc);
        installNow = findViewById(R.id.install_now);

    }

    /**
     * Texts are set only for non-null extras, so a missing extra leaves the layout's own text in
     * place.
     */
    private void updateData() {
        if (appName != null) {
            appNames.setText(appName);
        }


        if (shortDesc != null) {
            shortDescs.setText(shortDesc);
        }

        if (detailedDesc != null) {
            longDesc.setText(detailedDesc);
        }


        // A null icon URL becomes an empty string before loading; the placeholder drawable is
        // shown while Glide loads.
        String imgUrl = "";
        if (appIcon != null) {
            imgUrl = appIcon;
        }

        Glide.with(this)
                .load(imgUrl)
                .centerCrop()
                .placeholder(com.denzcoskun.imageslider.R.drawable.placeholder)
                .into(icon);


        installNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL is read at click time from the field filled in onCreate.
                String url = "";
                if (appUrl != null) {
                    url = appUrl;
                }

                if (URLUtil.isValidUrl(url)) {
                    // If no installed app handles the view intent, startActivity throws
                    // ActivityNotFoundException, which is logged and otherwise ignored; the screen
                    // stays open.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Log.d("install_now_url", "url not found");
                    }
                } else {

                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+Books"));
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.d("install_now_url", "no app opens the developer page");
                    }

                }

            }
        });

    }

}
