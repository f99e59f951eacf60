/*
 * Lists the suras stored under one topic in the Firebase Realtime Database. onCreate reads the
 * topic name from the launching intent, titles the toolbar with it, prepares the RecyclerView and
 * spinner, then attaches a value listener to feature/small_surah/<topic>. Each data callback
 * rebuilds the shared surahModelList from the snapshot's children and hands it to updateEvents,
 * which installs the adapter and hides the spinner. onDestroy detaches that same listener, so
 * updateData must have run before it.
 */
package com.soldavex.booksapp.activities.feature.smallSurah;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.adapters.BishoyVittikQuranAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.BishoyVittikQuranModel;
import com.github.ybq.android.spinkit.SpinKitView;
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

public class SmallSuraActivity extends AppCompatActivity {

    private DatabaseReference mDatabase;
    /**
     * Points at the topic's node; kept as a field so onDestroy can detach the listener from the
     * same reference.
     */
    private DatabaseReference databaseReference;
    /**
     * Returned by addValueEventListener and kept so onDestroy removes exactly this listener.
     */
    private ValueEventListener valueEventListener;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BishoyVittikQuranAdapter mAdapter;
    private SpinKitView spinKitView;
    private Context context;
    /**
     * Reused across callbacks; cleared before each refill so repeated change events do not stack
     * duplicate rows.
     */
    ArrayList<BishoyVittikQuranModel> surahModelList = new ArrayList<>();
    /**
     * Topic key received from the launching intent; it is both the toolbar title and the last path
     * segment of the database query.
     */
    private String TOPIC_NAME = "";
    private AdView mAdView;
    BishoyVittikQuranAdapter.OnItemClickListener itemClickListener;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_sura);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;

        // Must run before updateData, which builds the database path from TOPIC_NAME;
        // SmallSurahCategoryActivity puts the key under GlobalVariable.topicName.
        TOPIC_NAME = getIntent().getStringExtra(GlobalVariable.topicName);
        getSupportActionBar().setTitle(TOPIC_NAME);

        // setupRecyclerView has to come first because updateData immediately shows the spinner
        // view that it looks up.
        setupRecyclerView();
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
        // Hidden at start; updateData shows it while the first read is pending.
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
        databaseReference = mDatabase.child("feature").child("small_surah").child(TOPIC_NAME);
        // keepSynced keeps a local copy of this node up to date, so cached data can still be
        // listed when the device is offline.
        databaseReference.keepSynced(true);
        // The listener fires once with the current data and again on every change under the node.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                surahModelList.clear();
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {

                    // Each child is mapped to a BishoyVittikQuranModel through the Firebase data
                    // mapper; a node with three children yields three list rows, in snapshot
                    // order.
                    BishoyVittikQuranModel surahModel = childSnapshot.getValue(BishoyVittikQuranModel.class);
                    surahModelList.add(surahModel);

                }
                updateEvents(context, surahModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed or denied read the spinner is hidden and the list keeps whatever it
                // showed before.
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops further callbacks from reaching this activity's views after it is
        // destroyed.
        databaseReference.removeEventListener(valueEventListener);
        super.onDestroy();
    }

    private void updateEvents(Context context, ArrayList<BishoyVittikQuranModel> models) {
        mAdapter = new BishoyVittikQuranAdapter(models, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // The adapter installed last is the one the list shows; its click handler does nothing, so
        // tapping a sura row has no effect.
        recyclerView.setAdapter(new BishoyVittikQuranAdapter(models, (item, position) -> {
        }));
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
