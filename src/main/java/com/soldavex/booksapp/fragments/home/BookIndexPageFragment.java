/*
 * Lists a fixed catalogue of PDF books in a RecyclerView and reacts to a row tap in one of three
 * ways: it opens a store page, opens an already downloaded PDF in PdfReaderActivity (behind an
 * interstitial ad when one is loaded), or starts DownloadService to fetch the file. onCreateView
 * wires the screen in a fixed order: views, ads, layout manager, scroll and last-read listeners,
 * catalogue, adapter with its click handler, and the broadcast manager and filter that onResume
 * needs. State shared with the service travels through static GlobalVariable fields:
 * isIntentServiceRunning blocks a second download, and BOOK_TAG, BOOK_URL, BOOK_NAME and
 * downloadFileID are set before a download starts. Progress returns as local broadcasts, handled
 * only between onResume and onPause, which drive the download bar and refresh the list on
 * completion.
 */
package com.soldavex.booksapp.fragments.home;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.adapters.BooksAdapter;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Helper;
import com.soldavex.booksapp.models.BookModel;
import com.soldavex.booksapp.models.models.Download;
import com.soldavex.booksapp.services.DownloadService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import jalvivo.islamiclibraryenglish.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The view fields below are assigned in setupUI and setupRecyclerView during onCreateView, and the
 * listeners, the receiver and the lifecycle callbacks use them directly. Any method that touches a
 * view must therefore run after onCreateView has returned for the current view.
 */
public class BookIndexPageFragment extends Fragment {

    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult. A
     * result carrying any other code falls through the switch and does nothing.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * There is one interstitial for the whole screen. setupAds creates and first loads it, the tap
     * paths reload it when it is not ready, and showPDF and showPDFBellow30 replace its listener
     * each time they run.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Taken from the inflated view in onCreateView. It backs the file path check, the toasts, the
     * SharedPreferences lookup and every intent this fragment builds.
     */
    Context context;
    private RecyclerView recyclerView;
    /**
     * Filled by updateData and handed by reference to the adapters built in updateEvents. Entries
     * are appended and never cleared here, so each updateData call adds the full catalogue again
     * to whatever the list already holds.
     */
    ArrayList<BookModel> bookModelArrayList = new ArrayList<>();
    /**
     * Ends up holding the adapter that carries the row-tap lambda. downloadFile and the progress
     * receiver call notifyDataSetChanged on it so the rows redraw after downloadFileID changes.
     */
    private BooksAdapter mAdapter;
    /**
     * Created in registerReceiver. onResume registers with it, and onPause and onDestroy
     * unregister from it.
     */
    LocalBroadcastManager bManager;
    /**
     * Holds the single MESSAGE_PROGRESS action. The broadcastReceiver checks for the same action
     * before it reads the extra.
     */
    IntentFilter intentFilter;
    LinearLayout lastReadFab;
    private TextView fabText;
    /**
     * Contains the progress bar, the progress text and appName. It is shown while a download runs
     * and hidden when the download completes and on pause.
     */
    LinearLayout downloadLayout;
    ProgressBar mProgressBar;
    TextView mProgressText;
    /**
     * Shows the download's display name, copied from GlobalVariable.BOOK_NAME whenever the
     * download bar becomes visible.
     */
    TextView appName;
    TextView appTitle;

    BooksAdapter.OnItemClickListener itemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself. Passing true would add the view twice.
        View v = inflater.inflate(R.layout.book_index_fragment, container, false);
        context = v.getContext();

        //setup all ui components
        setupUI(v);
        //setup ads
        setupAds(v);
        //setup recyclerview
        setupRecyclerView(v);
        //handle all click events
        handleClickEvents();
        //update rv data
        updateData();
        //update rv events
        updateEvents(v);

        //register Broadcast Receiver
        registerReceiver(v);
        // The fragment manager attaches this view. onResume, which performs the actual receiver
        // registration, runs later in the lifecycle, so bManager and intentFilter exist by then.
        return v;
    }

    /**
     * Binds the view references. It also restores the download bar when the fragment's view is
     * rebuilt while a download is running, for example after returning to this screen in the
     * middle of a download.
     */
    private void setupUI(View v) {
        lastReadFab = v.findViewById(R.id.fab_full_btn);
        fabText = v.findViewById(R.id.chat_fab_text);
        appName = v.findViewById(R.id.book_name);
        appTitle = v.findViewById(R.id.app_title);
        downloadLayout = v.findViewById(R.id.download_bar);
        mProgressBar = v.findViewById(R.id.progress);
        mProgressText = v.findViewById(R.id.progress_text);
        // isIntentServiceRunning is a process-wide flag, not view state. A freshly inflated layout
        // therefore reflects a download started from an earlier instance of this screen.
        if (GlobalVariable.isIntentServiceRunning) {
            downloadLayout.setVisibility(View.VISIBLE);
            appName.setText(GlobalVariable.BOOK_NAME);
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the interstitial that the tap handler later checks with isLoaded(). If the first
     * request has not finished by the first tap, the book opens without an ad.
     */
    private void setupAds(View v) {
        // Initialises the ads SDK with the app id string resource before any ad request is made
        // from this fragment.
        MobileAds.initialize(v.getContext(),getString(R.string.app_id));
        // The ad is bound to the hosting activity, so show() displays it over that activity rather
        // than over the fragment's view.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        // Starts the first request. isLoaded() becomes true only once this request, or a later
        // one, has succeeded.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Must run before handleClickEvents, which adds a scroll listener to recyclerView, and before
     * updateEvents, which sets the adapter. Both would fail on a null recyclerView.
     */
    private void setupRecyclerView(View v) {
        recyclerView = v.findViewById(R.id.recycler_view);

        // content changes may change the size of the RecyclerView
        recyclerView.setHasFixedSize(false);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        // A vertical LinearLayoutManager gives one book per row in list order, so the order in
        // updateData is the order shown on screen.
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Only builds the manager and the filter. The receiver is registered in onResume and
     * unregistered in onPause, so progress broadcasts are handled only while the fragment is
     * resumed.
     */
    private void registerReceiver(View v) {
        bManager = LocalBroadcastManager.getInstance(v.getContext());
        intentFilter = new IntentFilter();
        // Only intents with this action reach onReceive through the filter, which is why onReceive
        // can read the "download" extra once the action matches.
        intentFilter.addAction(GlobalVariable.MESSAGE_PROGRESS);
    }

    /**
     * Checks for a downloaded book by name only. A tag such as "book_12" is looked up as
     * book_12.pdf directly under the app-specific external files directory. The result is just
     * File.exists(), so any file with that name counts as present.
     */
    public boolean isFilePresent(String fileName) {
        // getExternalFilesDir(null) is the app's private directory on external storage. Writing
        // there needs no storage permission from API 19 on.
        String path = context.getExternalFilesDir(null).toString();
        File file = new File(path + "/" + fileName + ".pdf");
        return file.exists();

    }

    /**
     * Called from the row-tap handler and from onRequestPermissionsResult. Callers set
     * GlobalVariable.downloadFileID and the other book globals before calling it, because the
     * refresh below redraws the rows using those values.
     */
    public void downloadFile() {
        startDownload();
        // shows the mark on the row of downloadFileID
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The intent carries no extras. The click handler sets GlobalVariable.BOOK_URL, BOOK_TAG,
     * BOOK_NAME and downloadFileID before any call reaches here.
     */
    private void startDownload() {
        Intent intent = new Intent(context, DownloadService.class);
        try {
            // A plain startService is tried first. On Android 8 and later it throws
            // IllegalStateException when the app is not in an allowed foreground state.
            getActivity().startService(intent);
        } catch (Exception e) {
            // On Android 8 and later the fallback is startForegroundService. The platform then
            // expects the service to call startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(intent);
            } else {
                // Below Android 8 the fallback repeats the same startService call, so a second
                // failure there propagates out of the catch block.
                getActivity().startService(intent);
            }
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE alone. It is consulted only in the pre-Android 11 branch of
     * the tap handler.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for write and read storage together in that order. onRequestPermissionsResult relies on
     * this order when it reads grantResults[0] and grantResults[1].
     */
    private void requestPermission() {
        requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * The dialog result arrives asynchronously after requestPermission. This handler is where a
     * download postponed by the permission prompt continues.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals GRANTED
                // only when both results are 0. Two grants give 0 + 0 = 0 and the download
                // proceeds; a grant and a denial give 0 + -1 = -1, so the toast reports a refusal.
                boolean storageAccepted = grantResults.length > 0
                        && grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (storageAccepted) {
                    // Downloads the book chosen at tap time. Its id and GlobalVariable fields were
                    // set before requestPermission, so this call needs no row data of its own.
                    downloadFile();
                    // Shows the download bar with the name stored at tap time, matching what the
                    // tap handler does when the permission was already granted.
                    appName.setText(GlobalVariable.BOOK_NAME);
                    downloadLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getActivity().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                } else {
                    // On refusal nothing is started. GlobalVariable.downloadFileID keeps the id
                    // set at tap time until another tap or a completed download changes it.
                    Toast.makeText(getActivity(), getActivity().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the catalogue in display order. Each entry's first argument is the id string later
     * copied to GlobalVariable.downloadFileID, and the third is a "book_" name carrying the same
     * number.
     */
    private void updateData() {

        // Ids are plain strings and are not required to be consecutive. The tap handler works only
        // with the model it receives, not with a position-based lookup.
        bookModelArrayList.add(new BookModel("1", "Tafsir Ibn Kathir 1st Volume", "book_1", "uc?export=download&id=1-Y93pYi_WThdtwgtYVdTY105uZ28TGF1", "https://drive.google.com/file/d/1-Y93pYi_WThdtwgtYVdTY105uZ28TGF1/preview"));
        bookModelArrayList.add(new BookModel("2", "Tafsir Ibn Kathir 2nd Volume", "book_2", "uc?export=download&id=1-VRemmzwhbflsjCrveuxoqmFxBiQd8lZ", "https://drive.google.com/file/d/1-VRemmzwhbflsjCrveuxoqmFxBiQd8lZ/preview"));
        bookModelArrayList.add(new BookModel("3", "Tafsir Ibn Kathir 3rd Volume", "book_3", "uc?export=download&id=1-T2kl11IHDL7-44hrxZfsNZbfCyOkYs1", "https://drive.google.com/file/d/1-T2kl11IHDL7-44hrxZfsNZbfCyOkYs1/preview"));
        bookModelArrayList.add(new BookModel("4", "Tafsir Ibn Kathir 4th Volume", "book_4", "uc?export=download&id=1-ODeniGDN3996DyO6HxRJ10cuI81GLJB", "https://drive.google.com/file/d/1-ODeniGDN3996DyO6HxRJ10cuI81GLJB/preview"));
        bookModelArrayList.add(new BookModel("5", "Tafsir Ibn Kathir 5th Volume", "book_5", "uc?export=download&id=1-8_OXpzh0VI_9CXQfZlFqonebrX0CA7R", "https://drive.google.com/file/d/1-8_OXpzh0VI_9CXQfZlFqonebrX0CA7R/preview"));
        bookModelArrayList.add(new BookModel("6", "Tafsir Ibn Kathir 6th Volume", "book_6", "uc?export=download&id=1-8McRpEbKVadS1j6CpQi06lg1KfPq-5H", "https://drive.google.com/file/d/1-8McRpEbKVadS1j6CpQi06lg1KfPq-5H/preview"));
        bookModelArrayList.add(new BookModel("7", "Tafsir Ibn Kathir 7th Volume", "book_7", "uc?export=download&id=1-9A6qa9mNwqLlfC11tjV7ki1g8P70cZt", "https://drive.google.com/file/d/1-9A6qa9mNwqLlfC11tjV7ki1g8P70cZt/preview"));
        bookModelArrayList.add(new BookModel("8", "Tafsir Ibn Kathir 8th Volume", "book_8", "uc?export=download&id=1-At_7JiGASjlqi71O-ssXHmEOBmD41VW", "https://drive.google.com/file/d/1-At_7JiGASjlqi71O-ssXHmEOBmD41VW/preview"));
        bookModelArrayList.add(new BookModel("9", "Tafsir Ibn Kathir 9th Volume", "book_9", "uc?export=download&id=1-HzxqTLQpcYJgiGngx8toFInCwupFVkk", "https://drive.google.com/file/d/1-HzxqTLQpcYJgiGngx8toFInCwupFVkk/preview"));
        bookModelArrayList.add(new BookModel("10", "Tafsir Ibn Kathir 10th Volume", "book_10", "uc?export=download&id=1-HCDteNF8ikIkHlBDxvGI0dgVdKj4OvI", "https://drive.google.com/file/d/1-HCDteNF8ikIkHlBDxvGI0dgVdKj4OvI/preview"));
        bookModelArrayList.add(new BookModel("11", "Tafsir Ibn Kathir 11th Volume", "book_11", "uc?export=download&id=1-BzCi6NWST6DKAWR9poVU1TNMO8DpH6j", "https://drive.google.com/file/d/1-BzCi6NWST6DKAWR9poVU1TNMO8DpH6j/preview"));
        bookModelArrayList.add(new BookModel("12", "Tafsir Ibn Kathir 12th Volume", "book_12", "uc?export=download&id=1-Ebr7qFAPGfeU8qoGwVKVpwAz-rpQZya", "https://drive.google.com/file/d/1-Ebr7qFAPGfeU8qoGwVKVpwAz-rpQZya/preview"));
        bookModelArrayList.add(new BookModel("13", "Tafsir As Sadi 1st Volume", "book_13", "uc?export=download&id=1JuaZRWy4k9vqeFjimmPRyI9hP9gu08et", "https://drive.google.com/file/d/1JuaZRWy4k9vqeFjimmPRyI9hP9gu08et/preview"));
        bookModelArrayList.add(new BookModel("14", "Tafsir As Sadi 2nd Volume", "book_14", "uc?export=download&id=1v0L6twbvajRfR9FEQLK99VUBeNR-9ofS", "https://drive.google.com/file/d/1v0L6twbvajRfR9FEQLK99VUBeNR-9ofS/preview"));
        bookModelArrayList.add(new BookModel("15", "Tafsir As Sadi 3rd Volume", "book_15", "uc?export=download&id=1zfeLYTzZjjwUQ2_XxWBuK_lLGQDZ2s2F", "https://drive.google.com/file/d/1zfeLYTzZjjwUQ2_XxWBuK_lLGQDZ2s2F/preview"));
        bookModelArrayList.add(new BookModel("16", "Tafsir As Sadi 4th Volume", "book_16", "uc?export=download&id=1nu_x-LN3uS67_yrTFAqfsj6FQ5Wd07aP", "https://drive.google.com/file/d/1nu_x-LN3uS67_yrTFAqfsj6FQ5Wd07aP/preview"));
        bookModelArrayList.add(new BookModel("17", "Tafsir As Sadi 5th Volume", "book_17", "uc?export=download&id=1eVCxg8KYJu63SbRgQZ3L1BgFMEvgpgiW", "https://drive.google.com/file/d/1eVCxg8KYJu63SbRgQZ3L1BgFMEvgpgiW/preview"));
        bookModelArrayList.add(new BookModel("18", "Tafsir As Sadi 6th Volume", "book_18", "uc?export=download&id=1IgOMFcrKrt8x6RJyEEwJZLwkT8XNV1St", "https://drive.google.com/file/d/1IgOMFcrKrt8x6RJyEEwJZLwkT8XNV1St/preview"));
        bookModelArrayList.add(new BookModel("19", "Tafsir As Sadi 7th Volume", "book_19", "uc?export=download&id=1-2nVLnFBKI1fWjHGrilgH9KLdrPbhXTa", "https://drive.google.com/file/d/1-2nVLnFBKI1fWjHGrilgH9KLdrPbhXTa/preview"));
        bookModelArrayList.add(new BookModel("20", "Tafsir As Sadi 8th Volume", "book_20", "uc?export=download&id=1k8ussXnjrX6y-PgzpAP3DlfmUG8zOF1Y", "https://drive.google.com/file/d/1k8ussXnjrX6y-PgzpAP3DlfmUG8zOF1Y/preview"));
        bookModelArrayList.add(new BookModel("21", "Tafsir As Sadi 9th Volume", "book_21", "uc?export=download&id=1qwyVoPH3pl3-EHNjj5eMjKNwNOQSaKOx", "https://drive.google.com/file/d/1qwyVoPH3pl3-EHNjj5eMjKNwNOQSaKOx/preview"));
        bookModelArrayList.add(new BookModel("22", "Tafsir As Sadi 10th Volume", "book_22", "uc?export=download&id=1JH3RFPGfbiPELttcUkSKPhr2KYZS0B_J", "https://drive.google.com/file/d/1JH3RFPGfbiPELttcUkSKPhr2KYZS0B_J/preview"));
        bookModelArrayList.add(new BookModel("23", "Tafsir al Kurtubi Introduction", "book_23", "uc?export=download&id=1JHPL95bD5LOYUZkO9Xvii4nEpQUt10bd", "https://drive.google.com/file/d/1JHPL95bD5LOYUZkO9Xvii4nEpQUt10bd/preview"));
        bookModelArrayList.add(new BookModel("24", "Tafsir al Kurtubi 1st Volume", "book_24", "uc?export=download&id=1akSuW7LGc2tLHW8aqKi7sKjAaMj2Nxiw", "https://drive.google.com/file/d/1akSuW7LGc2tLHW8aqKi7sKjAaMj2Nxiw/preview"));
        bookModelArrayList.add(new BookModel("25", "Tafsir al Kurtubi 2nd Volume", "book_25", "uc?export=download&id=1CJbPgL6Vu75BOT14mXqP45PmQNWwR6r_", "https://drive.google.com/file/d/1CJbPgL6Vu75BOT14mXqP45PmQNWwR6r_/preview"));
        bookModelArrayList.add(new BookModel("26", "Tafsir al Kurtubi 3rd Volume", "book_26", "uc?export=download&id=11H7cYHriotrZxMVGJXUzQ6kLIC-5mxqp", "https://drive.google.com/file/d/11H7cYHriotrZxMVGJXUzQ6kLIC-5mxqp/preview"));
        bookModelArrayList.add(new BookModel("27", "Tafsir al Kurtubi 4th Volume", "book_27", "uc?export=download&id=1alvoPEMcwd6RlWFiDNyL_kmphdexDNdU", "https://drive.google.com/file/d/1alvoPEMcwd6RlWFiDNyL_kmphdexDNdU/preview"));
        bookModelArrayList.add(new BookModel("28", "Word By Word Quran", "book_28", "uc?export=download&id=1R9W622G-3nihefix_CL4IqVX5gKBk85t", "https://drive.google.com/file/d/1R9W622G-3nihefix_CL4IqVX5gKBk85t/preview"));
        bookModelArrayList.add(new BookModel("29", "Quran – Saheeh International Translation", "book_29", "uc?export=download&id=1zN4mOV1zRzA7rCfOyHb7oEWCEHUeo7yW", "https://drive.google.com/file/d/1zN4mOV1zRzA7rCfOyHb7oEWCEHUeo7yW/preview"));
        bookModelArrayList.add(new BookModel("30", "Quran – Translation", "book_30", "uc?export=download&id=1eMyyz_bXhv8Kfaael804jIqddrlV8otl", "https://drive.google.com/file/d/1eMyyz_bXhv8Kfaael804jIqddrlV8otl/preview"));
        bookModelArrayList.add(new BookModel("31", "Quran Transliteration", "book_31", "uc?export=download&id=1uYXHMoaA2KkYnU050fnYFZhtBKNaAvCM", "https://drive.google.com/file/d/1uYXHMoaA2KkYnU050fnYFZhtBKNaAvCM/preview"));
        bookModelArrayList.add(new BookModel("32", "Al Quran with Tajweed", "book_32", "uc?export=download&id=16vv9DMRBaHLtzCxkjoC8Tx6vcuOrOpL4", "https://drive.google.com/file/d/16vv9DMRBaHLtzCxkjoC8Tx6vcuOrOpL4/preview"));
        bookModelArrayList.add(new BookModel("33", "Tafhimul Quran 1st Volume", "book_33", "uc?export=download&id=1-xekEIc_trPyTifu0G_n2S0IjUPpKW9t", "https://drive.google.com/file/d/1-xekEIc_trPyTifu0G_n2S0IjUPpKW9t/preview"));
        bookModelArrayList.add(new BookModel("34", "Tafhimul Quran 2nd Volume", "book_34", "uc?export=download&id=1011JkdLi47F9m5_QfCRNm6_wl4BENruQ", "https://drive.google.com/file/d/1011JkdLi47F9m5_QfCRNm6_wl4BENruQ/preview"));
        bookModelArrayList.add(new BookModel("35", "Tafhimul Quran 3nd Volume", "book_35", "uc?export=download&id=100otHxpvFBAf2kTj6UheTdINKFuxvp50", "https://drive.google.com/file/d/100otHxpvFBAf2kTj6UheTdINKFuxvp50/preview"));
        bookModelArrayList.add(new BookModel("36", "Tafhimul Quran 4th Volume", "book_36", "uc?export=download&id=1-eNMTqCQ_5UvnH3XIfAmKOGmiGwqHpip", "https://drive.google.com/file/d/1-eNMTqCQ_5UvnH3XIfAmKOGmiGwqHpip/preview"));
        bookModelArrayList.add(new BookModel("37", "Tafhimul Quran 5th Volume", "book_37", "uc?export=download&id=10-06-KyBQnqBFk91OfejfaC_kYVP_Opn", "https://drive.google.com/file/d/10-06-KyBQnqBFk91OfejfaC_kYVP_Opn/preview"));
        bookModelArrayList.add(new BookModel("39", "Tafhimul Quran 6th Volume", "book_39", "uc?export=download&id=1-gR3IclSJFh8welpgWOMzK1WyN9UC9H0", "https://drive.google.com/file/d/1-gR3IclSJFh8welpgWOMzK1WyN9UC9H0/preview"));
        bookModelArrayList.add(new BookModel("40", "Tafhimul Quran 7th Volume", "book_40", "uc?export=download&id=1-gT-CZmQ7tadQLwa_voKk67WKwxKcdec", "https://drive.google.com/file/d/1-gT-CZmQ7tadQLwa_voKk67WKwxKcdec/preview"));
        bookModelArrayList.add(new BookModel("41", "Tafhimul Quran 8th Volume", "book_41", "uc?export=download&id=1-aTsvaHgxEOGmProjNdXzHQTTMTaH0Wd", "https://drive.google.com/file/d/1-aTsvaHgxEOGmProjNdXzHQTTMTaH0Wd/preview"));
        bookModelArrayList.add(new BookModel("42", "Tafhimul Quran 9th Volume", "book_42", "uc?export=download&id=1-rz7Cuablnx1gwx_8rSQY1YAxP8umESw", "https://drive.google.com/file/d/1-rz7Cuablnx1gwx_8rSQY1YAxP8umESw/preview"));
        bookModelArrayList.add(new BookModel("43", "Tafhimul Quran 10th Volume", "book_43", "uc?export=download&id=1-nxaI3mhObOkrOfxjG9R3Ce6INZS8PO5", "https://drive.google.com/file/d/1-nxaI3mhObOkrOfxjG9R3Ce6INZS8PO5/preview"));
        bookModelArrayList.add(new BookModel("44", "Tafhimul Quran 11th Volume", "book_44", "uc?export=download&id=1-ntXACx9sHo8nlY9mpY_FLEtWNu5CHvc", "https://drive.google.com/file/d/1-ntXACx9sHo8nlY9mpY_FLEtWNu5CHvc/preview"));
        bookModelArrayList.add(new BookModel("45", "Tafhimul Quran 12th Volume", "book_45", "uc?export=download&id=1-i-tyuwFU_gQK3f-dnVYEDKx8QQxfUH8", "https://drive.google.com/file/d/1-i-tyuwFU_gQK3f-dnVYEDKx8QQxfUH8/preview"));
        bookModelArrayList.add(new BookModel("46", "Lisanul Quran 1st Volume", "book_46", "uc?export=download&id=1frbxAu_S03kY3-SPQsH2vap4h_Cw39m6", "https://drive.google.com/file/d/1frbxAu_S03kY3-SPQsH2vap4h_Cw39m6/preview"));
        bookModelArrayList.add(new BookModel("47", "Lisanul Quran 2nd Volume", "book_47", "uc?export=download&id=1zzCaePf0cEi1vIEk8aq9NqFfPfSfKwqx", "https://drive.google.com/file/d/1zzCaePf0cEi1vIEk8aq9NqFfPfSfKwqx/preview"));
        bookModelArrayList.add(new BookModel("48", "Lisanul Quran 3rd Volume", "book_48", "uc?export=download&id=1HuDQxtQv9kpJMvBMEcB44-tNdhjoRiSk", "https://drive.google.com/file/d/1HuDQxtQv9kpJMvBMEcB44-tNdhjoRiSk/preview"));
        bookModelArrayList.add(new BookModel("49", "Lisanul Quran 1st Volume Key", "book_49", "uc?export=download&id=1PMPvN_1z9yEIMnBGI5Kl4EexYJt4TFqn", "https://drive.google.com/file/d/1PMPvN_1z9yEIMnBGI5Kl4EexYJt4TFqn/preview"));
        bookModelArrayList.add(new BookModel("50", "Lisanul Quran 2nd Volume Key", "book_50", "uc?export=download&id=1LMmEHYAodxhKB2jJRyD1jg7vg58b3MKs", "https://drive.google.com/file/d/1LMmEHYAodxhKB2jJRyD1jg7vg58b3MKs/preview"));
        bookModelArrayList.add(new BookModel("51", "Lisanul Quran 3rd Volume Key", "book_51", "uc?export=download&id=1Jk7cl49dcLWp54MLlxkpURbKHCJzSjGd", "https://drive.google.com/file/d/1Jk7cl49dcLWp54MLlxkpURbKHCJzSjGd/preview"));
        bookModelArrayList.add(new BookModel("52", "Mariful Quran 1st Volume", "book_52", "uc?export=download&id=1t0397xCurrhyKAjDbaV5vxJzc9_IZFsI", "https://drive.google.com/file/d/1t0397xCurrhyKAjDbaV5vxJzc9_IZFsI/preview"));
        bookModelArrayList.add(new BookModel("53", "Mariful Quran 2nd Volume", "book_53", "uc?export=download&id=1dDTf75r7R6GUqmgtr65LCbK4jl6YHfXB", "https://drive.google.com/file/d/1dDTf75r7R6GUqmgtr65LCbK4jl6YHfXB/preview"));
        bookModelArrayList.add(new BookModel("54", "Mariful Quran 3rd Volume", "book_54", "uc?export=download&id=1x9kZ4VYRckEFO1Jd-LlHj7-PgY4JuFvU", "https://drive.google.com/file/d/1x9kZ4VYRckEFO1Jd-LlHj7-PgY4JuFvU/preview"));
        bookModelArrayList.add(new BookModel("55", "Mariful Quran 4th Volume", "book_55", "uc?export=download&id=1Kh7yry4p21aAcTzyvmLlFJudC4N2Ql5G", "https://drive.google.com/file/d/1Kh7yry4p21aAcTzyvmLlFJudC4N2Ql5G/preview"));
        bookModelArrayList.add(new BookModel("56", "Mariful Quran 5th Volume", "book_56", "uc?export=download&id=1YCOACaqQ1gUq5YpNBQcgnW3pu-Wbjw6h", "https://drive.google.com/file/d/1YCOACaqQ1gUq5YpNBQcgnW3pu-Wbjw6h/preview"));
        bookModelArrayList.add(new BookModel("57", "Mariful Quran 6th Volume", "book_57", "uc?export=download&id=1pMSl4GuYbwB7309QxPlYN5JKVcR2-9Po", "https://drive.google.com/file/d/1pMSl4GuYbwB7309QxPlYN5JKVcR2-9Po/preview"));
        bookModelArrayList.add(new BookModel("58", "Mariful Quran 7th Volume", "book_58", "uc?export=download&id=1uXZYXUPq1oOvUIbrEO1gG8KPo27mPR3w", "https://drive.google.com/file/d/1uXZYXUPq1oOvUIbrEO1gG8KPo27mPR3w/preview"));
        bookModelArrayList.add(new BookModel("59", "Mariful Quran 8th Volume", "book_59", "uc?export=download&id=1LrW2pX6HqCWm7m_ZD78Y7FGr6bAwP6KW", "https://drive.google.com/file/d/1LrW2pX6HqCWm7m_ZD78Y7FGr6bAwP6KW/preview"));
        bookModelArrayList.add(new BookModel("61", "Sahih Bukhari 1st Volume", "book_61", "uc?export=download&id=13Gb8J-glP73lS9lEwFG8JXnjUSvaQ2pD", "https://drive.google.com/file/d/13Gb8J-glP73lS9lEwFG8JXnjUSvaQ2pD/preview"));
        bookModelArrayList.add(new BookModel("62", "Sahih Bukhari 2nd Volume", "book_62", "uc?export=download&id=13JRR9TBcl9B49urs19iR5rAkHQ01rFFg", "https://drive.google.com/file/d/13JRR9TBcl9B49urs19iR5rAkHQ01rFFg/preview"));
        bookModelArrayList.add(new BookModel("63", "Sahih Bukhari 3rd Volume", "book_63", "uc?export=download&id=13ICpk3hw_hSk_06gobhQEnkS0yfh7OUF", "https://drive.google.com/file/d/13ICpk3hw_hSk_06gobhQEnkS0yfh7OUF/preview"));
        bookModelArrayList.add(new BookModel("64", "Sahih Bukhari 4rth Volume", "book_64", "uc?export=download&id=13_lHgmtvIsNilrfiM_QMlM2JiGZI0_eB", "https://drive.google.com/file/d/13_lHgmtvIsNilrfiM_QMlM2JiGZI0_eB/preview"));
        bookModelArrayList.add(new BookModel("65", "Sahih Bukhari 5th Volume", "book_65", "uc?export=download&id=13NQlU0c9FprgOI5XZhk0JvEotyvc1iZK", "https://drive.google.com/file/d/13NQlU0c9FprgOI5XZhk0JvEotyvc1iZK/preview"));
        bookModelArrayList.add(new BookModel("66", "Sahih Bukhari 6th Volume", "book_66", "uc?export=download&id=14BSydGBM3iNCaaHL2-KVy1in5hdOOsTQ", "https://drive.google.com/file/d/14BSydGBM3iNCaaHL2-KVy1in5hdOOsTQ/preview"));
        bookModelArrayList.add(new BookModel("67", "Sahih Bukhari 7th Volume", "book_67", "uc?export=download&id=13Q3SArfPhjwIZ5CUrFA4rKTqSwNlHZm2", "https://drive.google.com/file/d/13Q3SArfPhjwIZ5CUrFA4rKTqSwNlHZm2/preview"));
        bookModelArrayList.add(new BookModel("68", "Sahih Bukhari 8th Volume", "book_68", "uc?export=download&id=13MYT-k-EjFJTIoXLQXeoM2G2WJarB1o3", "https://drive.google.com/file/d/13MYT-k-EjFJTIoXLQXeoM2G2WJarB1o3/preview"));
        bookModelArrayList.add(new BookModel("69", "Sahih Bukhari 9th Volume", "book_69", "uc?export=download&id=13MYT-k-EjFJTIoXLQXeoM2G2WJarB1o3", "https://drive.google.com/file/d/13MYT-k-EjFJTIoXLQXeoM2G2WJarB1o3/preview"));
        bookModelArrayList.add(new BookModel("70", "Sahih Muslim 1st Volume", "book_70", "uc?export=download&id=13po0Ax8613kcluiPThsIiF_JvRlY3QEU", "https://drive.google.com/file/d/13po0Ax8613kcluiPThsIiF_JvRlY3QEU/preview"));
        bookModelArrayList.add(new BookModel("71", "Sahih Muslim 2nd Volume", "book_71", "uc?export=download&id=13ujOctaYQLi2TeTUxnSseeZAp2PsaySG", "https://drive.google.com/file/d/13ujOctaYQLi2TeTUxnSseeZAp2PsaySG/preview"));
        bookModelArrayList.add(new BookModel("72", "Sahih Muslim 3rd Volume", "book_72", "uc?export=download&id=13jb_-aV1p9LQc6A4q4_ZVyj56JacKFtI", "https://drive.google.com/file/d/13jb_-aV1p9LQc6A4q4_ZVyj56JacKFtI/preview"));
        bookModelArrayList.add(new BookModel("73", "Sahih Muslim 4rth Volume", "book_73", "uc?export=download&id=13pXSG-Qu0lYViuN_L228-bpyFt17Js9o", "https://drive.google.com/file/d/13pXSG-Qu0lYViuN_L228-bpyFt17Js9o/preview"));
        bookModelArrayList.add(new BookModel("74", "Sahih Muslim 5th Volume", "book_74", "uc?export=download&id=13blwN6qYnvXXkTPEPtbCUKoADHmPbNvA", "https://drive.google.com/file/d/13blwN6qYnvXXkTPEPtbCUKoADHmPbNvA/preview"));
        bookModelArrayList.add(new BookModel("75", "Sahih Muslim 6th Volume", "book_75", "uc?export=download&id=13tcA0X6VlBeEX3XHDDrtbQy4Ji7Mba51", "https://drive.google.com/file/d/13tcA0X6VlBeEX3XHDDrtbQy4Ji7Mba51/preview"));
        bookModelArrayList.add(new BookModel("76", "Sahih Muslim 7th Volume", "book_76", "uc?export=download&id=13msaDruNcdp9DZl4rNdgr7kFGpuY7JUu", "https://drive.google.com/file/d/13msaDruNcdp9DZl4rNdgr7kFGpuY7JUu/preview"));
        bookModelArrayList.add(new BookModel("77", "Jami at. Tirmidhi 1st Volume", "book_77", "uc?export=download&id=10ZNyOsURYMYlFpFKb0ZS4jqUVDDqVWxU", "https://drive.google.com/file/d/10ZNyOsURYMYlFpFKb0ZS4jqUVDDqVWxU/preview"));
        bookModelArrayList.add(new BookModel("78", "Jami at. Tirmidhi 2nd Volume", "book_78", "uc?export=download&id=10RGFyEhkGKWlP9pZ_bsTKvIL2GsgP_-3", "https://drive.google.com/file/d/10RGFyEhkGKWlP9pZ_bsTKvIL2GsgP_-3/preview"));
        bookModelArrayList.add(new BookModel("79", "Jami at. Tirmidhi 3rd Volume", "book_79", "uc?export=download&id=10IG8nqL8-TF5zWXTyyPlyL3fpDUEcDIR", "https://drive.google.com/file/d/10IG8nqL8-TF5zWXTyyPlyL3fpDUEcDIR/preview"));
        bookModelArrayList.add(new BookModel("80", "Jami at. Tirmidhi 4th Volume", "book_80", "uc?export=download&id=10WzwEoaECPHSi_g6qyVFFWzR6NOx-Vll", "https://drive.google.com/file/d/10WzwEoaECPHSi_g6qyVFFWzR6NOx-Vll/preview"));
        bookModelArrayList.add(new BookModel("81", "Jami at. Tirmidhi 5th Volume", "book_81", "uc?export=download&id=10XVQ2O5T8Tn6NsHuJiTM2HUqCL8YxZeK", "https://drive.google.com/file/d/10XVQ2O5T8Tn6NsHuJiTM2HUqCL8YxZeK/preview"));
        bookModelArrayList.add(new BookModel("82", "Jami at. Tirmidhi 6th Volume", "book_82", "uc?export=download&id=10JGHkWTzEAyTzCjQpQtKBMZSrfCHQmTJ", "https://drive.google.com/file/d/10JGHkWTzEAyTzCjQpQtKBMZSrfCHQmTJ/preview"));
        bookModelArrayList.add(new BookModel("83", "Sunan Ibn Majah 1st Volume", "book_83", "uc?export=download&id=10rooKVC-a3am6FZs9BvG7cHRKTMHXRT5", "https://drive.google.com/file/d/10rooKVC-a3am6FZs9BvG7cHRKTMHXRT5/preview"));
        bookModelArrayList.add(new BookModel("84", "Sunan Ibn Majah 2nd Volume", "book_84", "uc?export=download&id=10rRtUesQEunrkpbO0GH_2iUsIpoJxiHi", "https://drive.google.com/file/d/10rRtUesQEunrkpbO0GH_2iUsIpoJxiHi/preview"));
        bookModelArrayList.add(new BookModel("85", "Sunan Ibn Majah 3rd Volume", "book_85", "uc?export=download&id=10hF5tfRLgs8wkcAddFWzZyHi-oyTFL4z", "https://drive.google.com/file/d/10hF5tfRLgs8wkcAddFWzZyHi-oyTFL4z/preview"));
        bookModelArrayList.add(new BookModel("86", "Sunan Ibn Majah 4rth Volume", "book_86", "uc?export=download&id=10nyhDwGuNVKGqoDBE5pPGpMDiS3IpHqv", "https://drive.google.com/file/d/10nyhDwGuNVKGqoDBE5pPGpMDiS3IpHqv/preview"));
        bookModelArrayList.add(new BookModel("87", "Sunan Ibn Majah 5th Volume", "book_87", "uc?export=download&id=10q3Izf_B_exUUL0499mENjonGJPyYtl9", "https://drive.google.com/file/d/10q3Izf_B_exUUL0499mENjonGJPyYtl9/preview"));
        bookModelArrayList.add(new BookModel("88", "Sunan Ibn Nasai 1st Volume", "book_88", "uc?export=download&id=12IrFjJKrESubQeMgEcuCGQwXvRIlT_Qf", "https://drive.google.com/file/d/12IrFjJKrESubQeMgEcuCGQwXvRIlT_Qf/preview"));
        bookModelArrayList.add(new BookModel("89", "Sunan Ibn Nasai 2nd Volume", "book_89", "uc?export=download&id=12GMsn49S3FCHTF4v6D_BKQP9Qu6ValEu", "https://drive.google.com/file/d/12GMsn49S3FCHTF4v6D_BKQP9Qu6ValEu/preview"));
        bookModelArrayList.add(new BookModel("90", "Sunan Ibn Nasai 3rd Volume", "book_90", "uc?export=download&id=12HB4tTC2nPjbzjfC-nwbW8vC9B54O_n_", "https://drive.google.com/file/d/12HB4tTC2nPjbzjfC-nwbW8vC9B54O_n_/preview"));
        bookModelArrayList.add(new BookModel("91", "Sunan Ibn Nasai 4rth Volume", "book_91", "uc?export=download&id=12UcjVnAfyrORzrkKTdDDXQuKTEqAjqlI", "https://drive.google.com/file/d/12UcjVnAfyrORzrkKTdDDXQuKTEqAjqlI/preview"));
        bookModelArrayList.add(new BookModel("92", "Sunan Ibn Nasai 5th Volume", "book_92", "uc?export=download&id=12PMm3HnJ8tBux6-pJq6a0NB9lJE4XwBM", "https://drive.google.com/file/d/12PMm3HnJ8tBux6-pJq6a0NB9lJE4XwBM/preview"));
        bookModelArrayList.add(new BookModel("93", "Sunan Ibn Nasai 6th Volume", "book_93", "uc?export=download&id=12HtCI9NIhQsobwGrqzuE-09TxGLjgtcn", "https://drive.google.com/file/d/12HtCI9NIhQsobwGrqzuE-09TxGLjgtcn/preview"));
        bookModelArrayList.add(new BookModel("94", "Sunan Abu Dawud 1st Volume", "book_94", "uc?export=download&id=12s1Huf91H3tm8fPDyyHRXal8zVidVoLU", "https://drive.google.com/file/d/12s1Huf91H3tm8fPDyyHRXal8zVidVoLU/preview"));
        bookModelArrayList.add(new BookModel("95", "Sunan Abu Dawud 2nd Volume", "book_95", "uc?export=download&id=12dSJb-KOMD_6hKBpAFzup7q3YBQeE6KM", "https://drive.google.com/file/d/12dSJb-KOMD_6hKBpAFzup7q3YBQeE6KM/preview"));
        bookModelArrayList.add(new BookModel("96", "Sunan Abu Dawud 3rd Volume", "book_96", "uc?export=download&id=12kWqtUEseYKZZxllsctgaPNI76V9emBI", "https://drive.google.com/file/d/12kWqtUEseYKZZxllsctgaPNI76V9emBI/preview"));
        bookModelArrayList.add(new BookModel("97", "Sunan Abu Dawud 4rth Volume", "book_97", "uc?export=download&id=12opR9RvF8fJo4ILSLNJvUX4Wq0KyL9To", "https://drive.google.com/file/d/12opR9RvF8fJo4ILSLNJvUX4Wq0KyL9To/preview"));
        bookModelArrayList.add(new BookModel("98", "Sunan Abu Dawud 5th Volume", "book_98", "uc?export=download&id=12nbdXTMMKpbVD0xY4aZdgOZQuPEWqF1O", "https://drive.google.com/file/d/12nbdXTMMKpbVD0xY4aZdgOZQuPEWqF1O/preview"));
        bookModelArrayList.add(new BookModel("99", "Musnad Ahmad 1st Volume", "book_99", "uc?export=download&id=12fzPToPpxeg858YsC_4ZADkMhx8fEzGo", "https://drive.google.com/file/d/12fzPToPpxeg858YsC_4ZADkMhx8fEzGo/preview"));
        bookModelArrayList.add(new BookModel("100", "Musnad Ahmad 2nd Volume", "book_100", "uc?export=download&id=12YMflY6YQI3Rve5Ot8Km7aWF0WeKKCcl", "https://drive.google.com/file/d/12YMflY6YQI3Rve5Ot8Km7aWF0WeKKCcl/preview"));
        bookModelArrayList.add(new BookModel("101", "Musnad Ahmad 3rd Volume", "book_101", "uc?export=download&id=12_uG_vXVqLaaFuoUrWA2_Dtx2aN9MpE4", "https://drive.google.com/file/d/12_uG_vXVqLaaFuoUrWA2_Dtx2aN9MpE4/preview"));
        bookModelArrayList.add(new BookModel("102", "Hadith Qursi", "book_102", "uc?export=download&id=13EDJCcZdPgDcoeZsSwRqPd-NsrEX0YD1", "https://drive.google.com/file/d/13EDJCcZdPgDcoeZsSwRqPd-NsrEX0YD1/preview"));
        bookModelArrayList.add(new BookModel("103", "Riadus Salehin 1st Volume", "book_103", "uc?export=download&id=11OfdKPmMtm4a9EnAuDpiCpGI9_gWI1jg", "https://drive.google.com/file/d/11OfdKPmMtm4a9EnAuDpiCpGI9_gWI1jg/preview"));
        bookModelArrayList.add(new BookModel("104", "Riadus Salehin 2nd Volume", "book_104", "uc?export=download&id=11EGYSGEpisCX61YkVsjhELZMbvqcQxvN", "https://drive.google.com/file/d/11EGYSGEpisCX61YkVsjhELZMbvqcQxvN/preview"));
        bookModelArrayList.add(new BookModel("105", "Riadus Salehin with Explanation 1st Volume", "book_105", "uc?export=download&id=10vpvujF4uFy22hLATzlTDFca7XCr9Yzv", "https://drive.google.com/file/d/10vpvujF4uFy22hLATzlTDFca7XCr9Yzv/preview"));
        bookModelArrayList.add(new BookModel("106", "Riadus Salehin with Explanation 2nd Volume", "book_106", "uc?export=download&id=10yA2GTGwXUZdXd6dsoCUyLEL6Mfbpyri", "https://drive.google.com/file/d/10yA2GTGwXUZdXd6dsoCUyLEL6Mfbpyri/preview"));
        bookModelArrayList.add(new BookModel("107", "Riadus Salehin with Explanation 3rd Volume", "book_107", "uc?export=download&id=116dY8Hb4Rsb8sfZU_tzdut_RahNhTYGs", "https://drive.google.com/file/d/116dY8Hb4Rsb8sfZU_tzdut_RahNhTYGs/preview"));
        bookModelArrayList.add(new BookModel("108", "Riadus Salehin with Explanation 4rth Volume", "book_108", "uc?export=download&id=10xU38bk4Jh5BTQ1jiwQVpFl4T6PLl5Jh", "https://drive.google.com/file/d/10xU38bk4Jh5BTQ1jiwQVpFl4T6PLl5Jh/preview"));
        bookModelArrayList.add(new BookModel("109", "Riadus Salehin with Explanation 5th Volume", "book_109", "uc?export=download&id=119dzQF0-Jz8oltnqnbakBMOOb8jJm-1K", "https://drive.google.com/file/d/119dzQF0-Jz8oltnqnbakBMOOb8jJm-1K/preview"));
        bookModelArrayList.add(new BookModel("110", "Riadus Salehin with Explanation 6th Volume", "book_110", "uc?export=download&id=10yXW5I139Li3ZdOgQTDDnA8_6e6Tff1X", "https://drive.google.com/file/d/10yXW5I139Li3ZdOgQTDDnA8_6e6Tff1X/preview"));

        bookModelArrayList.add(new BookModel("111", "Al Quran with Tajweed", "book_111", "uc?export=download&id=", "https://drive.google.com/file/d/16vv9DMRBaHLtzCxkjoC8Tx6vcuOrOpL4/preview"));
        bookModelArrayList.add(new BookModel("112", "Quran – Saheeh International Translation", "book_112", "uc?export=download&id=", "https://drive.google.com/file/d/1zN4mOV1zRzA7rCfOyHb7oEWCEHUeo7yW/preview"));
        bookModelArrayList.add(new BookModel("113", "Quran – Translation", "book_113", "uc?export=download&id=", "https://drive.google.com/file/d/1eMyyz_bXhv8Kfaael804jIqddrlV8otl/preview"));
        bookModelArrayList.add(new BookModel("114", "Quran Transliteration", "book_114", "uc?export=download&id=", "https://drive.google.com/file/d/1uYXHMoaA2KkYnU050fnYFZhtBKNaAvCM/preview"));
        bookModelArrayList.add(new BookModel("115", "Word By Word Quran – English", "book_115", "uc?export=download&id=", "https://drive.google.com/file/d/1R9W622G-3nihefix_CL4IqVX5gKBk85t/preview"));
        bookModelArrayList.add(new BookModel("116", "Al Quran with English", "book_116", "uc?export=download&id=", "https://drive.google.com/file/d/1LRHAON2qPlnYLTSSAAll_d0NgN0zluoJ/preview"));
        bookModelArrayList.add(new BookModel("117", "Al Wala Wal Bara Part 1", "book_117", "uc?export=download&id=", "https://drive.google.com/file/d/1ad99V9NKWEa_YnLieAvBR92gwRwayqrF/preview"));
        bookModelArrayList.add(new BookModel("118", "Al Wala Wal Bara Part 2", "book_118", "uc?export=download&id=", "https://drive.google.com/file/d/1pzvNAAVnYP0ZqTzNPfxh7p3_x0wu_OwM/preview"));
        bookModelArrayList.add(new BookModel("119", "Al Wala Wal Bara Part 3", "book_119", "uc?export=download&id=", "https://drive.google.com/file/d/1o8_9wJIOnW5Qn9rjvHur_jG5UH_IYBad/preview"));
        bookModelArrayList.add(new BookModel("120", "Fiqh ul Akbar  Imam Abu Hanifa", "book_120", "uc?export=download&id=", "https://drive.google.com/file/d/1d1lXLneQZQ6XUDu4Ss_YofiAnqG4LWpn/preview"));
        bookModelArrayList.add(new BookModel("121", "Commentary on The Creed of At Tahawi Vol1", "book_121", "uc?export=download&id=", "https://drive.google.com/file/d/1hV2wMUpblAT60-muAywT9EkAS0UHItWq/preview"));
        bookModelArrayList.add(new BookModel("122", "Commentary on The Creed of At Tahawi Vol2", "book_122", "uc?export=download&id=", "https://drive.google.com/file/d/1Mnx93bJjrsIFvlEip95_4SgHXt6wQjWc/preview"));
        bookModelArrayList.add(new BookModel("123", "Commentary on The Creed of At Tahawi Vol3 ", "book_123", "uc?export=download&id=", "https://drive.google.com/file/d/1tFnCmwy3L0zsvat5-52IBAEu-bKkNl_F/preview"));
        bookModelArrayList.add(new BookModel("124", "Commentary on The Creed of At Tahawi Vol4", "book_124", "uc?export=download&id=", "https://drive.google.com/file/d/1zqX07ONkbRtGatIoZZkmWJ_H3XLf1RRP/preview"));
        bookModelArrayList.add(new BookModel("125", "Sirat Ibn Hisham", "book_125", "uc?export=download&id=", "https://drive.google.com/file/d/1tY-qj2rntsH8rHn5YKyE6YSQ8xR6w_SM/preview"));
        bookModelArrayList.add(new BookModel("126", "The-First-Caliph-of-Islam-Abu-Bakr-As-Siddeeq", "book_126", "uc?export=download&id=", "https://drive.google.com/file/d/1Yhxj5xWrDPVQx3AEbUnEd647GCrQ-C0x/preview"));
        bookModelArrayList.add(new BookModel("127", "The Second Caliph of Islam Umar Bin Al Khattab", "book_127", "uc?export=download&id=", "https://drive.google.com/file/d/1zBASsXrNHdlnyCtpfhPD_xCsNNU54Vjr/preview"));
        bookModelArrayList.add(new BookModel("128", "The Third Caliph of Islam Uthman Bin Affan", "book_128", "uc?export=download&id=", "https://drive.google.com/file/d/16nnLDBWMnUmPpGzofhxipGJRXOCQB6TX/preview"));
        bookModelArrayList.add(new BookModel("129", "The Forth Caliph of Islam – Ali Bin Talib", "book_129", "uc?export=download&id=", "https://drive.google.com/file/d/1BhNDWaLemneyQo-lks-YuNCFeodw_djN/preview"));
        bookModelArrayList.add(new BookModel("130", "Salman Al Farsi – In Quest of Truth", "book_130", "uc?export=download&id=", "https://drive.google.com/file/d/1G9LdeGEAujaLPQwbWkr8VjgFd0ptajLH/preview"));
        bookModelArrayList.add(new BookModel("131", "Khalid bin Al Waleed -The Sword of Allah", "book_131", "uc?export=download&id=", "https://drive.google.com/file/d/1OnJdn28N0e9QvOCS-hRtp1ejoFDbhaMd/preview"));
        bookModelArrayList.add(new BookModel("132", "Bilal bin Rabah – The Muadhdhin Caller to Prayer", "book_132", "uc?export=download&id=", "https://drive.google.com/file/d/1ezWFdC7t2oeWjoM7bmYgNvCSunWt-K0R/preview"));
        bookModelArrayList.add(new BookModel("133", "Amr bin Al Aas – The Conqueror of Egypt", "book_133", "uc?export=download&id=", "https://drive.google.com/file/d/1R0fx1gxZBp7YnHtAmRLIhIr-S6ZUKGxj/preview"));
        bookModelArrayList.add(new BookModel("134", "Talhah bin Ubaidullah -The Living Martyr", "book_134", "uc?export=download&id=", "https://drive.google.com/file/d/1aS8jz1X47iK9Mafn39xRIanf5oP2wZu6/preview"));
        bookModelArrayList.add(new BookModel("135", "Sad bin Muadh – The True Supporter of Islam", "book_135", "uc?export=download&id=", "https://drive.google.com/file/d/1cAfb4pSrzyv28Hz7IMu3vVvCsgyENAeR/preview"));
        bookModelArrayList.add(new BookModel("136", "Abu Dhar Al Gifari – Struggle for Equality", "book_136", "uc?export=download&id=", "https://drive.google.com/file/d/1Ko-BK3FcMBtr_tGmMDkdSSqEW8x0kzea/preview"));
        bookModelArrayList.add(new BookModel("137", "Abu Ubaidah bin Al Jarrah – The Nations Trustworthy Man", "book_137", "uc?export=download&id=", "https://drive.google.com/file/d/1Y4bM8RbOvRrCsazA7ycJjaaOOg2EY2LG/preview"));
        bookModelArrayList.add(new BookModel("138", "Az Zubair bin Al Awwam The Disciple", "book_138", "uc?export=download&id=", "https://drive.google.com/file/d/1pLg5cd52dWSnAtDFv_hKfDmAo3sjJUYi/preview"));
        bookModelArrayList.add(new BookModel("139", "Jabir bin Abdullah – The Example of Sacrifice", "book_139", "uc?export=download&id=", "https://drive.google.com/file/d/1ct0aiL-njTei_5lPt4iEWfUH4YKdOQmX/preview"));
        bookModelArrayList.add(new BookModel("140", "Khabbab bin Al Aratt -The Teacher", "book_140", "uc?export=download&id=", "https://drive.google.com/file/d/1XG70-CpGI5Ec-XnkuBhITMbSDm1tWoYI/preview"));
        bookModelArrayList.add(new BookModel("141", "Suhaib Ar Roomi – The Example of Sacrifice", "book_141", "uc?export=download&id=", "https://drive.google.com/file/d/1aOLHo7wGfpd2HEE4kusOdHdpPalyfGlK/preview"));
        bookModelArrayList.add(new BookModel("142", "Sad bin Abi Waqqas – The Lion in the Den", "book_142", "uc?export=download&id=", "https://drive.google.com/file/d/1JgRCxr2g65U8f8igFV91FkXOa2KxPZEk/preview"));
        bookModelArrayList.add(new BookModel("143", "Abdullah bin Umar – The-Jurist\n", "book_143", "uc?export=download&id=", "https://drive.google.com/file/d/1O8VqSs06MU8PJFKcgLEzQhFUUEtNsoOa/preview"));
        bookModelArrayList.add(new BookModel("144", "Hayatus Sahaba", "book_144", "uc?export=download&id=", "https://drive.google.com/file/d/1mYqWK8t2IMc0Xy2n1sjS_DMIpFg19ARr/preview"));
        bookModelArrayList.add(new BookModel("145", "Life of Prophet Muhammad", "book_145", "uc?export=download&id=", "https://drive.google.com/file/d/1ooLEhpY-XpJ82BFtLZGhZKazO_ItEL5f/preview"));
        bookModelArrayList.add(new BookModel("146", "Life of Muhammad", "book_146", "uc?export=download&id=", "https://drive.google.com/file/d/1jMzVQN1_OCNovMbb9TCTgl4ND2vgPsb9/preview"));
        bookModelArrayList.add(new BookModel("147", "History of Islam Vol 1", "book_147", "uc?export=download&id=", "https://drive.google.com/file/d/1VrXysBbWgSHeAoO3H0yZBKC3-ihWMVFw/preview"));
        bookModelArrayList.add(new BookModel("148", "History of Islam Vol 2", "book_148", "uc?export=download&id=", "https://drive.google.com/file/d/1iPJI1ahnCQL-p5auI9Bwq1oWFzZjt85i/preview"));
        bookModelArrayList.add(new BookModel("149", "History of Islam Vol 3", "book_149", "uc?export=download&id=", "https://drive.google.com/file/d/1Myb9euFmnaPZEli1Sq5asbHP6G7QFu_B/preview"));
        bookModelArrayList.add(new BookModel("150", "The Umayyad Caliphate", "book_150", "uc?export=download&id=", "https://drive.google.com/file/d/1qXBB7L6Vt306oNHZyVqKmp0uFc0Kfhkb/preview"));
        bookModelArrayList.add(new BookModel("151", "Otoman Empire", "book_151", "uc?export=download&id=", "https://drive.google.com/file/d/1Xdr3RTSAfOvmF8BK9ZdokzqakUDuUC5X/preview"));
        bookModelArrayList.add(new BookModel("152", "Abbasids Caliphate", "book_152", "uc?export=download&id=", "https://drive.google.com/file/d/1ZjchqcfbvsbPCzZkzgelEbSHBpTVDlH3/preview"));
        bookModelArrayList.add(new BookModel("153", "Mamluk Empire", "book_153", "uc?export=download&id=", "https://drive.google.com/file/d/10OholGAJqmEu70wIvc745wal_Q2rYFw7/preview"));


        // The two closing rows are store links, not books. The tap handler recognises them by
        // title, comparing the prefixed name against MORE_ISLAMIC_APPS and MORE_ISLAMIC_APPS2, and
        // opens a store page instead of a PDF.
        bookModelArrayList.add(new BookModel("0", GlobalVariable.MORE_ISLAMIC_APPS, "", GlobalVariable.EMPTY_URL, ""));
        bookModelArrayList.add(new BookModel("0", GlobalVariable.MORE_ISLAMIC_APPS2, "", GlobalVariable.EMPTY_URL, ""));
    }

    /**
     * Installs the adapter and the per-row tap logic. It must run after updateData so the adapter
     * receives a filled list.
     */
    private void updateEvents(View v) {

        // This first adapter takes the itemClickListener field and is replaced a few lines below.
        // Only the adapter built with the lambda stays attached and stays in mAdapter.
        mAdapter = new BooksAdapter(bookModelArrayList, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        mAdapter.notifyDataSetChanged();

        // The lambda receives the tapped model and its position. Inside it, this still refers to
        // the fragment because Java lambdas do not introduce their own this.
        recyclerView.setAdapter(mAdapter = new BooksAdapter(bookModelArrayList, (model, position) -> {

            // Only one download may run at a time. While the service flag is set, every row tap,
            // including taps on already downloaded books and store rows, just shows this toast.
            if (GlobalVariable.isIntentServiceRunning) {
                Toast.makeText(context, getString(R.string.current_file_downloading), Toast.LENGTH_SHORT).show();
            } else {

                // The app name, a space and the book title are joined, for example "<app_name>
                // <title>". The result is sent to the reader as the book name and is also the
                // string the store-row checks compare against.
                String bookName = getString(R.string.app_name) + getString(R.string.space) + model.book_name;
                String tag = model.tag;
                String bookID = model.book_id;
                String toolbarTitle = model.book_name;
                String bookUrl = model.url;
                // Strips the Drive file prefix and the "/preview" suffix from model.url, leaving
                // the segment in between, and prepends GlobalVariable.DRIVE_EXT. For example, a
                // url ending in /file/d/ABC/preview becomes DRIVE_EXT + "ABC".
                String downloadPath = GlobalVariable.DRIVE_EXT + model.url.replace("https://drive.google.com/file/d/", "").replace("/preview", "");

                // These globals are overwritten on every tap that passes the running-download
                // check, including taps on store rows and on downloaded books. The service and the
                // permission callback read whatever the most recent such tap left here.
                GlobalVariable.BOOK_TAG = model.tag;
                GlobalVariable.BOOK_URL = downloadPath;
                GlobalVariable.BOOK_NAME = getString(R.string.app_name) + getString(R.string.space) + model.book_name;

                // Each store branch opens its page with ACTION_VIEW. When no installed app can
                // handle the link, ActivityNotFoundException is caught and only logged, so the tap
                // silently does nothing.
                if(bookName.equals(getString(R.string.app_name)+getString(R.string.space)+GlobalVariable.MORE_ISLAMIC_APPS)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+Books")));
                    } catch (android.content.ActivityNotFoundException exception) {
                        Log.d("store_link", "no app opens the store link");
                    }
                }else if(bookName.equals(getString(R.string.app_name)+getString(R.string.space)+GlobalVariable.MORE_ISLAMIC_APPS2)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+App+Store")));
                    } catch (android.content.ActivityNotFoundException exception) {
                        Log.d("store_link", "no app opens the store link");
                    }
                }else if(bookName.equals(getString(R.string.app_name)+getString(R.string.space)+GlobalVariable.TAFSIR_IBN_KATHIR_SURA)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jalvivo.tafsiribnkathir")));
                    } catch (android.content.ActivityNotFoundException exception) {
                        Log.d("store_link", "no app opens the store link");
                    }
                }else if (isFilePresent(model.tag)) {


                    // On Android 11 and later, showPDF shows the ad and opens the reader only when
                    // the ad is closed. Older versions use showPDFBellow30, which opens the reader
                    // straight after showing the ad.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (mInterstitialAd.isLoaded()) {
                            showPDF(bookName,bookID,tag,toolbarTitle,bookUrl);
                        } else {
                            // With no ad ready the reader opens directly, and a fresh ad request
                            // is made so a later tap may show one.
                            showPDFwithoutInternet(bookName,bookID,tag,toolbarTitle,bookUrl);
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());

                        }
                    } else {
                        if (mInterstitialAd.isLoaded()) {
                            showPDFBellow30(bookName,bookID,tag,toolbarTitle,bookUrl);

                        } else {
                            showPDFwithoutInternet(bookName,bookID,tag,toolbarTitle,bookUrl);
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }
                } else {
                    // On Android 11 and later no storage permission is checked before downloading.
                    // Only network availability decides whether the download starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (GlobalVariable.isIntentServiceRunning) {
                            Toast.makeText(context, getString(R.string.file_downloading), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Helper.isNetworkAvailable(context)) {
                                // The id is stored before downloadFile so that the
                                // notifyDataSetChanged inside it redraws the rows with the new id.
                                GlobalVariable.downloadFileID = model.book_id;
                                downloadFile();
                                // The bar shows the same prefixed name that was stored in
                                // GlobalVariable.BOOK_NAME above. The receiver later hides the bar
                                // when the progress reaches 100.
                                this.appName.setText(GlobalVariable.BOOK_NAME);
                                downloadLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Offline taps start nothing, and the global book fields set above
                                // stay as they are. An ad request is still made, and it may
                                // succeed once the connection returns.
                                Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }

                        }
                    } else {
                        if (GlobalVariable.isIntentServiceRunning) {
                            Toast.makeText(context, getString(R.string.file_downloading), Toast.LENGTH_SHORT).show();
                        } else {
                            // The id is set before the permission check. If the permission prompt
                            // is needed, onRequestPermissionsResult then downloads this same row
                            // without knowing which row was tapped.
                            GlobalVariable.downloadFileID = model.book_id;
                            if (checkPermission()) {
                                if (Helper.isNetworkAvailable(context)) {
                                    downloadFile();
                                    this.appName.setText(GlobalVariable.BOOK_NAME);
                                    downloadLayout.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            } else {
                                // Returns at once. The download, if allowed, starts in
                                // onRequestPermissionsResult, and that path performs no network
                                // check.
                                requestPermission();
                            }
                        }
                    }
                }
            }
        }));
    }
    /**
     * Opens the reader without any ad. It is used whenever the interstitial is not loaded,
     * whatever the state of the connection.
     */
    private void showPDFwithoutInternet(String bookName, String bookID, String tag, String toolbarTitle, String bookUrl) {
        Intent intent = new Intent(context, PdfReaderActivity.class);
        // Suppresses the window transition when the reader opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The same five extras are put by showPDF's onAdClosed and by showPDFBellow30. The
        // last-read button adds BOOK_PAGE_ as a sixth.
        intent.putExtra(GlobalVariable.BOOK_ID_, bookID);
        intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
        intent.putExtra(GlobalVariable.BOOK_TAG_, tag);
        intent.putExtra(GlobalVariable.BOOK_URL_, bookUrl);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
        startActivity(intent);
    }

    /**
     * Shows the loaded interstitial and defers opening the reader until the ad is closed. The
     * caller calls this only after isLoaded() returned true.
     */
    private void showPDF(String bookName, String bookID, String tag, String toolbarTitle, String bookUrl) {
        // Installing a new listener replaces the one from any earlier call. The callbacks
        // therefore capture the arguments of the latest tap, and the reader opens for that book.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","loaded");
            }

            // A failed request is logged with its error code and retried at once.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","This is why: " + errorCode);
            }

            // Opening, leaving and closing each trigger a new load request, so another ad can be
            // ready by the next tap.
            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","opened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","left page");
            }

            // This is the only place in showPDF that starts the reader. If the ad is never closed,
            // the reader does not open from this path.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                Log.d("home","closed");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // The ad can close after the fragment has been detached. Calling startActivity on
                // a fragment that is not added throws IllegalStateException, so the callback stops
                // here.
                if (!isAdded()) {
                    return;
                }
                // context still points to the view's context captured in onCreateView, which is
                // why the intent can be built inside the listener.
                Intent intent = new Intent(context, PdfReaderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra(GlobalVariable.BOOK_ID_, bookID);
                intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
                intent.putExtra(GlobalVariable.BOOK_TAG_, tag);
                intent.putExtra(GlobalVariable.BOOK_URL_, bookUrl);
                intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
                startActivity(intent);
            }
        });
        // The else branch only logs and opens nothing. That is harmless here because both callers
        // check isLoaded() before calling.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Shows the ad and opens the reader immediately, without waiting for any callback. On this
     * path the listener only logs and requests new ads.
     */
    private void showPDFBellow30(String bookName, String bookID, String tag, String toolbarTitle, String bookUrl) {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","This is why: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","opened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home","left page");
            }

            // Unlike showPDF's listener, closing the ad here only triggers a reload, because the
            // reader was already started at the end of this method.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                Log.d("home","closed");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // When the ad is not loaded, only a log line is written, and the reader below still opens.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Runs right after show(), so both the ad and the reader activity are started in the same
        // call. The extras match those set by showPDFwithoutInternet.
        Intent intent = new Intent(context, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_ID_, bookID);
        intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
        intent.putExtra(GlobalVariable.BOOK_TAG_, tag);
        intent.putExtra(GlobalVariable.BOOK_URL_, bookUrl);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
        startActivity(intent);
    }

    /**
     * Attaches the scroll listener and the last-read button handler. It relies on
     * setupRecyclerView and setupUI having assigned recyclerView, fabText and lastReadFab.
     */
    private void handleClickEvents() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                // hide the fab text while scrolling down, show it otherwise
                if (dy > 0) {
                    fabText.setVisibility(View.GONE);
                } else if (dx == dy) {

                    fabText.setVisibility(View.VISIBLE);
                } else {
                    fabText.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reopens the last book read, using values stored under GlobalVariable's preference keys.
        // Those keys must match the ones used wherever the last-read state is saved.
        lastReadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the stored values are checked, so it is true even when
                // the toast below reports that nothing was saved.
                GlobalVariable.isLastRead = true;
                // MODE_PRIVATE limits the file to this app. The same preferences name must be used
                // by the code that writes these keys.
                SharedPreferences prefs = context.getSharedPreferences(GlobalVariable.MY_PREFS_NAME, Context.MODE_PRIVATE);
                String bookID = prefs.getString(GlobalVariable.BOOK_ID_Prefs, "");
                String bookName = prefs.getString(GlobalVariable.BOOK_NAME_Prefs, "");
                String tag =      prefs.getString(GlobalVariable.BOOK_TAG_Prefs, "");
                String bookUrl =  prefs.getString(GlobalVariable.BOOK_URL_Prefs, "");
                String toolbarTitle = prefs.getString(GlobalVariable.Toolbar_Title_Prefs, "");
                // If no page was saved, getInt returns 0, and 0 is what the reader receives in
                // BOOK_PAGE_.
                int pageNo = prefs.getInt(GlobalVariable.BOOK_PAGE_Prefs, 0);
                // A missing book id comes back as the "" default. In that case no reader starts
                // and only the toast is shown, whatever the other stored values hold.
                if(!bookID.isEmpty()) {
                    Intent intent = new Intent(context, PdfReaderActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra(GlobalVariable.BOOK_ID_, bookID);
                    intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
                    intent.putExtra(GlobalVariable.BOOK_TAG_, tag);
                    intent.putExtra(GlobalVariable.BOOK_URL_, bookUrl);
                    intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
                    intent.putExtra(GlobalVariable.BOOK_PAGE_, pageNo);
                    startActivity(intent);
                }else{
                    Toast.makeText(context, getString(R.string.not_last_read), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    //region broadcast receiver
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each matching local broadcast while the fragment is resumed,
        // so it can update the views directly.
        @Override
        public void onReceive(Context context, Intent intent) {

            // download progress updates
            if (intent.getAction().equals(GlobalVariable.MESSAGE_PROGRESS)) {
                // The Parcelable is read under the key "download". Whoever sends MESSAGE_PROGRESS
                // must use that key and a Download object.
                Download download = intent.getParcelableExtra("download");
                // Integer arithmetic gives the percentage of 35. A current size of 7 sets the bar
                // to 7 * 100 / 35 = 20.
                mProgressBar.setProgress(download.getCurrentFileSize() * 100 / 35);
                // Completion is decided by getProgress(), not by the size used for the bar and the
                // text, so the bar and text can differ from the completion test.
                if (download.getProgress() == 100) {
                    downloadLayout.setVisibility(View.GONE);
                    // downloadFileID is reset to "-1" before notifyDataSetChanged, so the rows
                    // redraw with that value rather than the finished book's id.
                    GlobalVariable.downloadFileID = "-1";
                    mProgressText.setText("100%");
                    recyclerView.invalidate();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(context, context.getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                } else {
                    // While in progress, a current size of 7 produces the text "(7/35) MB".
                    mProgressText.setText(String.format("(%d/%d) MB", download.getCurrentFileSize(), 35));
                }
            }
        }
    };

    /**
     * Registers the receiver and re-syncs the download bar with the service flag. This restores a
     * bar that onPause hid while a download was still running.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause. Registering on every resume without that
        // unregister would deliver each broadcast twice.
        bManager.registerReceiver(broadcastReceiver, intentFilter);
        if (GlobalVariable.isIntentServiceRunning) {
            downloadLayout.setVisibility(View.VISIBLE);
            appName.setText(GlobalVariable.BOOK_NAME);
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Broadcasts sent while the fragment is paused are not received, so the bar can lag until the
     * next progress update after onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        bManager.unregisterReceiver(broadcastReceiver);
        // The bar is hidden even while a download runs. onResume shows it again from
        // isIntentServiceRunning.
        downloadLayout.setVisibility(View.GONE);
    }

    /**
     * Unregisters once more and hides the bar, using the field references kept from the last
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bManager.unregisterReceiver(broadcastReceiver);
        downloadLayout.setVisibility(View.GONE);
    }
    //endregion

}
