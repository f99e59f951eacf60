/*
 * Lists the notifications stored under notifications/english in Firebase Realtime Database, newest
 * child first, and opens a details screen for a tapped item, with an interstitial ad in front of
 * it when one is loaded. onCreateView sets up the list, attaches a value listener that rebuilds
 * and reverses one shared list on every change, and then creates and loads the interstitial. A tap
 * chooses among three paths: no loaded ad opens details at once and requests a new ad. On API 30
 * and up with a loaded ad, details open only after the ad closes. Below API 30, details open right
 * after the ad is shown. The database listener is removed in onDestroyView.
 */
package com.soldavex.booksapp.fragments.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.Notification.NotificationDetailsActivity;
import com.soldavex.booksapp.adapters.NotificationAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.FirebaseNotificationModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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

public class NotificationFragment extends Fragment {

    /**
     * Cleared and refilled on each data change, then reversed in place by updateEvents; the
     * adapters receive this same list object.
     */
    ArrayList<FirebaseNotificationModel> firebaseNotificationModelList = new ArrayList<>();
    NotificationAdapter.OnItemClickListener itemClickListener;
    private SpinKitView spinKitView;
    private DatabaseReference mDatabase;
    private DatabaseReference mRef;
    private ValueEventListener valueEventListener;
    private NotificationAdapter mAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created once in setupAds; the tap handler, showNotifications and showNotificationsBellow30
     * all load, check and show this one instance.
     */
    private InterstitialAd mInterstitialAd;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout and setup Views.
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        setupRecyclerView(view);
        updateData(view);
        // The interstitial is created after updateData but is used only from the tap handler, so
        // it exists before any tap can reach it.
        setupAds(view);

        return view;
    }

    private void setupAds(View view) {

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(view.getContext(), getString(R.string.app_id));

            // Interstitial
            // Create the InterstitialAd and set it up.
            mInterstitialAd = new InterstitialAd(this.getActivity());
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
            // Starts the first request so an ad may be ready by the time an item is tapped; until
            // then, taps open details without an ad.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void setupRecyclerView(View view) {
        // setup the recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);

        // Single-column vertical list, unlike the grid used for apps.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        spinKitView = view.findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }


    private void updateData(View view) {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();

        mRef = mDatabase.child("notifications").
                child("english");
        // don't keep data synced
        mRef.keepSynced(false);

        // listen for data changes and refresh the list
        valueEventListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each snapshot replace the list, which also keeps the
                // reversal below from flipping order between updates.
                firebaseNotificationModelList.clear();

                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    FirebaseNotificationModel model = data.getValue(FirebaseNotificationModel.class);
                    firebaseNotificationModelList.add(model);
                }

                // The field list itself is passed, so the reversal in updateEvents changes the
                // field's contents too.
                updateEvents(view, firebaseNotificationModelList); // update the event in recyclerview
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.getMessage());
                // The list keeps its last contents; only the spinner is hidden.
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both fields were set during onCreateView; detaching stops later snapshots from reaching
        // updateEvents after the view is gone.
        mRef.removeEventListener(valueEventListener);
        super.onDestroyView();
    }




    private void updateEvents(View view, ArrayList<FirebaseNotificationModel> firebaseNotificationModelList) {
        // Reverses in place so the snapshot's last child is shown first: children A, B, C appear
        // as C, B, A.
        Collections.reverse(firebaseNotificationModelList);
        // update the event in recyclerview
        mAdapter = new NotificationAdapter(firebaseNotificationModelList, itemClickListener);
        // This adapter takes the field listener and is replaced at the end of this method by one
        // with the tap handler.
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);


        // check sdk version
        NotificationAdapter notificationAdapter = new NotificationAdapter(firebaseNotificationModelList, (model, position) -> {
                // The two branches differ only in when details open: on API 30 and up they open
                // after the ad is closed, below that right after show is called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // if version is 11 or above
                    if (mInterstitialAd.isLoaded()) {
                        showNotifications(model.title, model.body, model.feature_image, model.external_link);
                    } else {
                        // With no ad ready, details open immediately and a new request starts so a
                        // later tap may get an ad.
                        showNotificationswithoutInternet(model.title, model.body, model.feature_image, model.external_link);
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    }
                } else {
                    // if version is 10 or below
                    if (mInterstitialAd.isLoaded()) {
                        showNotificationsBellow30(model.title, model.body, model.feature_image, model.external_link);
                    } else {
                        showNotificationswithoutInternet(model.title, model.body, model.feature_image, model.external_link);
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }

        });
        recyclerView.setAdapter(notificationAdapter);
    }




    /**
     * Opens the details screen directly with the four notification fields as extras, with no ad
     * involved.
     */
    private void showNotificationswithoutInternet(String title, String body, String feature_image, String external_link) {
        Intent intent = new Intent(getActivity(), NotificationDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.title, title);
        intent.putExtra(GlobalVariable.body, body);
        intent.putExtra(GlobalVariable.feature_image, feature_image);
        intent.putExtra(GlobalVariable.external_linK, external_link);
        startActivity(intent);
    }

    /**
     * The listener is set again on each call so that its closing callback carries this tap's
     * fields; the details screen is started only from onAdClosed.
     */
    private void showNotifications(String title, String body, String feature_image, String external_link) {

        // if version is 11 or above
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Code to be executed when an ad request fails.
                Log.d("home", "This is why: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "opened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "left page");
            }

            @Override
            public void onAdClosed() {


                Log.d("home", "closed");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // The ad can close after the fragment has been detached; returning then avoids
                // calling getActivity and startActivity without a host.
                if (!isAdded()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), NotificationDetailsActivity.class);

                // Unlike the direct path, this intent is started without the no-animation flag.
                intent.putExtra(GlobalVariable.title, title);
                intent.putExtra(GlobalVariable.body, body);
                intent.putExtra(GlobalVariable.feature_image, feature_image);
                intent.putExtra(GlobalVariable.external_linK, external_link);
                startActivity(intent);
            }
        });

        // When no ad is loaded, show is skipped and nothing opens for this tap, since details
        // depend on onAdClosed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    private void showNotificationsBellow30(String title, String body, String feature_image, String external_link) {

        // This listener only reloads and logs; unlike the one in showNotifications, it starts no
        // activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                Log.d("home", "This is why: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "opened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                Log.d("home", "left page");
            }

            @Override
            public void onAdClosed() {

                Log.d("home", "closed");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        // show interstitial ad
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Details start right after show, whether or not an ad was loaded, so they open together
        // with the ad rather than after it closes.
        Intent intent = new Intent(getActivity(), NotificationDetailsActivity.class);
        intent.putExtra(GlobalVariable.title, title);
        intent.putExtra(GlobalVariable.body, body);
        intent.putExtra(GlobalVariable.feature_image, feature_image);
        intent.putExtra(GlobalVariable.external_linK, external_link);
        startActivity(intent);
    }


}
