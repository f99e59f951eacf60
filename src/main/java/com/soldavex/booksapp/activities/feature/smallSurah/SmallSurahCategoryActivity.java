/*
 * Shows the list of small-sura topics and opens the chosen one. A value listener on
 * feature/small_surah turns each child key into a BishoyVittikQuranTopicModel, and updateEvents
 * installs an adapter whose click handler passes that key to SmallSuraActivity under
 * GlobalVariable.topicName. Before navigating, the handler checks the shared mInterstitialAd: when
 * an ad is loaded, showData shows it and the next screen opens only once the ad is closed;
 * otherwise the screen opens at once and a fresh ad request is started. onDestroy detaches the
 * listener that updateData attached in onCreate.
 */
package com.soldavex.booksapp.activities.feature.smallSurah;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.adapters.BishoyVittikQuranTopicsAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.BishoyVittikQuranTopicModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import jalvivo.islamiclibraryenglish.R;

import java.util.ArrayList;

public class SmallSurahCategoryActivity extends AppCompatActivity {

    private DatabaseReference mDatabase;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BishoyVittikQuranTopicsAdapter mAdapter;
    private SpinKitView spinKitView;
    private Context context;
    /**
     * Rebuilt on every data callback; cleared first so each callback lists the current set of keys
     * exactly once.
     */
    ArrayList<BishoyVittikQuranTopicModel> topicModelList = new ArrayList<>();
    private AdView mAdView;
    BishoyVittikQuranTopicsAdapter.OnItemClickListener itemClickListener;
    /**
     * Shared by the click handler and showData; a new ad is requested after each show, failure or
     * direct navigation so a later tap may find one loaded.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_surah_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.surah));
        context = this;
        setupRecyclerView();
        // updateData needs the spinner that setupRecyclerView looks up.
        updateData(this);

        if (getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        setupAds();
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    private void setupAds() {
        MobileAds.initialize(this, getString(R.string.app_id));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    private void updateData(Context context) {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // The listener sits on the parent node, so a change to any topic's suras also triggers a
        // rebuild of this list.
        databaseReference = mDatabase.child("feature").child("small_surah");
        databaseReference.keepSynced(true);
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                topicModelList.clear();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {

                    // Only each child's key is read, never its value; a child named k becomes a
                    // row whose topicName is k, and SmallSuraActivity then reads
                    // feature/small_surah/k.
                    BishoyVittikQuranTopicModel topicModel = new BishoyVittikQuranTopicModel(childSnapshot.getKey());
                    topicModelList.add(topicModel);

                }
                updateEvents(context, topicModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed or denied read the spinner is hidden and the list stays as it was.
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops further callbacks from touching this activity's views after it is
        // destroyed.
        databaseReference.removeEventListener(valueEventListener);
        super.onDestroy();
    }

    private void updateEvents(Context context, ArrayList<BishoyVittikQuranTopicModel> models) {
        mAdapter = new BishoyVittikQuranTopicsAdapter(models, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // This adapter, installed last, is the one the list shows and carries the navigation
        // behaviour.
        recyclerView.setAdapter(new BishoyVittikQuranTopicsAdapter(models, (topicModel, position) -> {

            // isLoaded picks the route: true shows the ad first and defers navigation, false
            // navigates straight away.
            if (mInterstitialAd.isLoaded()) {
                showData(GlobalVariable.topicName, topicModel.topicName);
            } else {
                // With no ad ready the topic opens directly, and a new ad request is started so a
                // later tap can show one.
                showDataWithoutInternet(GlobalVariable.topicName, topicModel.topicName);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        }));
    }

    /**
     * Opens SmallSuraActivity with the topic key stored under keyName, without any ad.
     */
    private void showDataWithoutInternet(String keyName, String topicName) {
        Intent intent = new Intent(context, SmallSuraActivity.class);
        intent.putExtra(keyName, topicName);
        startActivity(intent);
    }

    /**
     * The listener is replaced on each call, so its onAdClosed closure carries the topic from the
     * most recent tap; the ad is shown only after the listener is in place.
     */
    private void showData(String keyName, String topicName) {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load triggers another request, with the error code logged.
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
                // Requesting the next ad before navigating lets the next topic tap find a loaded
                // ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Navigation happens only here, after the user dismisses the ad, using the key
                // captured from the tap.
                Intent intent = new Intent(context, SmallSuraActivity.class);
                intent.putExtra(keyName, topicName);
                startActivity(intent);
            }
        });

        // If no ad is loaded at this point, only a log line is written and no screen opens.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, closes the screen.
        finish();
        return true;
    }
}
