/*
 * Lists articles read from the lecture/english path of the Firebase Realtime Database and opens
 * one in Articlectivity when it is tapped. onCreate sets up the recycler view and spinner, starts
 * a persistent value listener, then loads a banner and an interstitial ad. Each database change
 * rebuilds the shared list, reverses it and installs a new adapter. A tap opens the article after
 * the interstitial closes when one is loaded, or at once otherwise while a fresh ad load is
 * requested. The listener is removed in onDestroy, so the mRef set in updateData must exist by
 * then.
 */
package com.soldavex.booksapp.activities.feature.article;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.adapters.ArticleAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.ArticleModel;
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
import java.util.Collections;
import java.util.Objects;

public class ArticleCategoryActivity extends AppCompatActivity {

    /**
     * Set in updateData and read in onDestroy to detach valueEventListener; onCreate calls
     * updateData unconditionally, so both are set before destroy.
     */
    private DatabaseReference mDatabase;
    private DatabaseReference mRef;
    private ValueEventListener valueEventListener;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ArticleAdapter mAdapter;
    private SpinKitView spinKitView;
    ArticleAdapter.OnItemClickListener itemClickListener;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Context context;

    /**
     * Reused across database updates: it is cleared at the start of each onDataChange, reversed in
     * place by updateEvents, and handed directly to the adapter.
     */
    ArrayList<ArticleModel> firebaseArticleModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bishoy_vittik_hadith_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.article));
        context = this;


        // setupRecyclerView must run before updateData, which shows the spinner and whose callback
        // sets the adapter on recyclerView.
        setupRecyclerView();
        updateData(this);
        setupAds();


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
        // Requests one interstitial for taps and one banner for adView; the interstitial's
        // readiness later decides how a tapped article opens.
        MobileAds.initialize(this, getString(R.string.app_id));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        this.finish();
        return true;
    }


    private void setupRecyclerView() {
        // The recycler view id is taken from the androidx legacy preference R class rather than
        // from the app's own R.
        recyclerView = findViewById(androidx.legacy.preference.R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        spinKitView = findViewById(R.id.spin_kit);
        // Hidden at first; updateData shows it until data arrives or the read is cancelled.
        spinKitView.setVisibility(View.GONE);

    }

    private void updateData(Context context) {
        spinKitView.setVisibility(View.VISIBLE);

        mDatabase = FirebaseDatabase.getInstance().getReference();
        mRef = mDatabase.child("lecture").child("english");
        // keepSynced(true) keeps a local copy of this path in sync with the database.
        mRef.keepSynced(true);
        // addValueEventListener fires once with the current data and again on every change, so the
        // list and adapter are rebuilt each time until the listener is removed in onDestroy.
        valueEventListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing first keeps repeated deliveries from piling up; each child snapshot is
                // mapped to one ArticleModel, in the database's child order.
                firebaseArticleModelList.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    ArticleModel articleModel = ds.getValue(ArticleModel.class);
                    firebaseArticleModelList.add(articleModel);
                }
                updateEvents(firebaseArticleModelList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mRef.removeEventListener(valueEventListener);
        super.onDestroy();
    }

    private void updateEvents(ArrayList<ArticleModel> listdata) {


        Log.d("article", listdata.toString());
        // Reverses the list in place so the last child comes first: children A, B, C are shown as
        // C, B, A.
        Collections.reverse(listdata);

        // create an Adapter
        mAdapter = new ArticleAdapter(listdata, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);


        // This second adapter replaces the one set just above and is the one that handles taps;
        // both wrap the same list.
        recyclerView.setAdapter(new ArticleAdapter(listdata,
                (articleModel, position) -> {

                    // When an interstitial is ready, the article opens only after the ad closes;
                    // otherwise it opens at once and a new ad load is requested for the next tap.
                    if (mInterstitialAd.isLoaded()) {

                        showArticle(articleModel.title, articleModel.description, articleModel.imageUrls, articleModel.videoUrls, articleModel.links);
                    } else {
                        showArticleWithoutInternet(articleModel.title, articleModel.description, articleModel.imageUrls, articleModel.videoUrls, articleModel.links);
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }));


    }

    /**
     * Starts Articlectivity with the five article strings as extras, under the GlobalVariable keys
     * that Articlectivity reads back.
     */
    private void showArticleWithoutInternet(String title, String description, String imageUrls, String videoUrls, String links) {
        //data pass
        Intent intent = new Intent(context, Articlectivity.class);

        intent.putExtra(GlobalVariable.TITLE, title);
        intent.putExtra(GlobalVariable.DESCRIPTION, description);
        intent.putExtra(GlobalVariable.VIDEO_URL, videoUrls);
        intent.putExtra(GlobalVariable.IMAGE_URL, imageUrls);
        intent.putExtra(GlobalVariable.EXTERNAL_LINKS, links);

        startActivity(intent);

    }

    private void showArticle(String title, String description, String imageUrls, String videoUrls, String links) {
        // show the interstitial
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed with an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "This is why: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Code to be executed when the ad is displayed.
                Log.d("home", "opened");
            }

            @Override
            public void onAdLeftApplication() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Code to be executed when the user has left the app.
                Log.d("home", "left page");
            }

            @Override
            public void onAdClosed() {
                Log.d("home", "closed");
                // Code to be executed when when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                //data pass
                Intent intent = new Intent(context, Articlectivity.class);

                intent.putExtra(GlobalVariable.TITLE, title);
                intent.putExtra(GlobalVariable.DESCRIPTION, description);
                intent.putExtra(GlobalVariable.VIDEO_URL, videoUrls);
                intent.putExtra(GlobalVariable.IMAGE_URL, imageUrls);
                intent.putExtra(GlobalVariable.EXTERNAL_LINKS, links);

                startActivity(intent);


            }


        });


        // Checked again here; if the ad is not loaded, nothing opens and only a log line is
        // written.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }

}
