/*
 * Shows the apps stored under allApps/english in Firebase Realtime Database as a two-column grid
 * and opens a details screen for the tapped app. onCreateView finds the list and spinner first and
 * then attaches a value listener. Every data change rebuilds one shared list from the snapshot and
 * installs a fresh adapter whose click handler copies the model's fields into intent extras. The
 * listener is detached in onDestroyView so later snapshots no longer drive this view.
 */
package com.soldavex.booksapp.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.feature.allApps.AllAppsDetailsActivity;
import com.soldavex.booksapp.adapters.AllAppsAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.firebase.AllAppsModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import jalvivo.islamiclibraryenglish.R;

import java.util.ArrayList;

public class AllAppsFragment extends Fragment {

    /**
     * Reused across updates: it is cleared and refilled on every data change and handed to the
     * adapters as the same list object.
     */
    ArrayList<AllAppsModel> allAppsModelArrayList = new ArrayList<>();
    AllAppsAdapter.OnItemClickListener itemClickListener;
    private SpinKitView spinKitView;
    private DatabaseReference mDatabase;
    private DatabaseReference mRef;
    /**
     * Kept so onDestroyView can detach exactly the listener added in updateData.
     */
    private ValueEventListener valueEventListener;
    private AllAppsAdapter mAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout and setup Views.
        View view = inflater.inflate(R.layout.all_apps_fragment, container, false);
        // The list and spinner must be found before updateData runs, because its listener and
        // spinner calls use them.
        setupRecyclerView(view);
        updateData(view);
        return view;
    }


    private void setupRecyclerView(View view) {
        // setup the recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);

        // Two columns; for example, five apps fill three rows, and the last row holds one item.
        layoutManager = new GridLayoutManager(view.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        spinKitView = view.findViewById(R.id.spin_kit);
        // Hidden at first; updateData shows it until the first snapshot or an error arrives.
        spinKitView.setVisibility(View.GONE);
    }


    private void updateData(View view) {
            spinKitView.setVisibility(View.VISIBLE);
            mDatabase = FirebaseDatabase.getInstance().getReference();

            // Stored in a field because onDestroyView detaches the listener from this same
            // reference.
            mRef = mDatabase.child("allApps").
                    child("english");
            // keep data synced
            mRef.keepSynced(true);

            // listen for data changes and refresh the list
            valueEventListener = mRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // Clearing first makes each snapshot replace the whole list rather than append
                    // to the previous contents.
                    allAppsModelArrayList.clear();

                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        // Each direct child becomes one model mapped from its fields, and the list
                        // keeps the snapshot's child order.
                        AllAppsModel allAppsModel = data.getValue(AllAppsModel.class);
                        allAppsModelArrayList.add(allAppsModel);
                    }

                    updateEvents(view, allAppsModelArrayList); // update the event in recyclerview
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On failure the list and any current adapter keep their last contents; only
                    // the spinner is hidden.
                    System.out.println("The read failed: " + databaseError.getMessage());
                    spinKitView.setVisibility(View.GONE);
                }
            });
    }

    @Override
    public void onDestroyView() {
        // Both fields were set during onCreateView, so they are non-null here; detaching stops
        // later snapshots from calling updateEvents on a destroyed view.
        mRef.removeEventListener(valueEventListener);
        super.onDestroyView();
    }



    private void updateEvents(View view, ArrayList<AllAppsModel> firebaseEventModelList) {
        // update the event in recyclerview
        mAdapter = new AllAppsAdapter(firebaseEventModelList, itemClickListener);
        // This adapter takes the field listener and is replaced further down in the same call by
        // one that opens the details screen.
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // The lambda uses the captured view only for its context; each tap packs the name, icon,
        // url, both descriptions and the eight image fields into extras keyed by GlobalVariable
        // constants.
        AllAppsAdapter eventAdapter = new AllAppsAdapter(firebaseEventModelList, (model, position) -> {

            Intent intent = new Intent(view.getContext(), AllAppsDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(GlobalVariable.appName, model.appName);
            intent.putExtra(GlobalVariable.appIcon, model.appIcon);
            intent.putExtra(GlobalVariable.appUrl, model.appUrl);
            intent.putExtra(GlobalVariable.shortDesc, model.shortDesc);
            intent.putExtra(GlobalVariable.detailedDesc, model.detailedDesc);
            intent.putExtra(GlobalVariable.img1, model.img1);
            intent.putExtra(GlobalVariable.img2, model.img2);
            intent.putExtra(GlobalVariable.img3, model.img3);
            intent.putExtra(GlobalVariable.img4, model.img4);
            intent.putExtra(GlobalVariable.img5, model.img5);
            intent.putExtra(GlobalVariable.img6, model.img6);
            intent.putExtra(GlobalVariable.img7, model.img7);
            intent.putExtra(GlobalVariable.img8, model.img8);


            startActivity(intent);

        });
        recyclerView.setAdapter(eventAdapter);
    }


}
