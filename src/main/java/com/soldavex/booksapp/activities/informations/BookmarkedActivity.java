/*
 * Shows the books saved in the local database as a list and opens a tapped book in the PDF reader,
 * sometimes behind an interstitial ad. uiBinds reads every stored row once, turns each into a
 * BookModel and hands the list to a BooksAdapter. That adapter's click handler picks a launch path
 * by Android version and by whether the interstitial has finished loading. All three launch
 * methods send the same five extras to PdfReaderActivity; they differ only in when the reader
 * starts relative to the ad. mInterstitialAd is shared by every path and is requested again after
 * use, so a later click can find an ad ready.
 */
package com.soldavex.booksapp.activities.informations;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.adapters.BooksAdapter;
import com.soldavex.booksapp.database.entity.User;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Utils;
import com.soldavex.booksapp.models.BookModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import jalvivo.islamiclibraryenglish.R;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BooksAdapter mAdapter;
    private AdView mAdView;
    /**
     * One interstitial shared by every click. Its listener is replaced on each ad-backed click, so
     * only the latest click's book values are used when the ad closes.
     */
    private InterstitialAd mInterstitialAd;
    BooksAdapter.OnItemClickListener itemClickListener;
    /**
     * Empty-state layout: hidden at start and shown only when the database returns no rows.
     */
    RelativeLayout notFound;
    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_of_books);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The theme preference defaults to false. When it is true the white close icon is used as
        // the up indicator, matching the night mode that Settings sets from the same preference.
        boolean checker = getSharedPreferences(GlobalVariable.THEME_PREFS, MODE_PRIVATE).getBoolean(GlobalVariable.THEME_PREFS_SELECTED, false);
        if (checker) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);
        }

        getSupportActionBar().setTitle(getString(R.string.bookmark));
        uiBinds();
    }

    private void uiBinds() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        notFound = findViewById(R.id.not_found_layout);
        back = findViewById(R.id.back);
        notFound.setVisibility(View.GONE);

        // The SDK is initialized before either ad is requested.
        MobileAds.initialize(this, getString(R.string.app_id));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        // The first interstitial request starts here so it may be ready by the time a book is
        // tapped; the click handler checks isLoaded rather than waiting for it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ArrayList<BookModel> itemList = new ArrayList<>();
        // Rows are read on the spot. With no rows the list stays empty, the empty-state layout
        // appears and its back button leads to HomeActivity.
        List<User> databaseList = GlobalVariable.getDatabase(this).daoClass().getUsers();
        if (databaseList.size() > 0) {
            for (int x=0; x < databaseList.size(); x++) {
                User user = databaseList.get(x);

                // The numeric id becomes a string: a row with bookID 12 gives book_id "12".
                String bookId = Integer.toString(user.bookID);
                String bookName = user.name;
                String bookTag = user.tag;
                String url = user.url;
                itemList.add(new BookModel(bookId, bookName, bookTag, url));
            }
            notFound.setVisibility(View.GONE);
        } else {
            notFound.setVisibility(View.VISIBLE);
            // The back listener is only attached when the empty-state layout is made visible.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.pageTransition(BookmarkedActivity.this, HomeActivity.class);
                }
            });
        }
        mAdapter = new BooksAdapter(itemList, itemClickListener);
        recyclerView.setAdapter(mAdapter);

        // This adapter replaces the one set just above. Each click builds the reader's book name
        // from the app name, the space string and the book name; the toolbar shows the book name.
        recyclerView.setAdapter(new BooksAdapter(itemList, (item, position) -> {

                String bookName = getString(R.string.app_name) + getString(R.string.space) + item.book_name;
                String bookTag = item.tag;
                String bookId = item.book_id;
                String toolbarTitle = item.book_name;
                String bookUrl = item.url;

                // On API 30 and up with a loaded ad, the reader starts only once the ad is closed;
                // below 30 it starts at once with the ad shown over it. With no loaded ad the
                // reader opens directly and a new ad is requested for the next click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (mInterstitialAd.isLoaded()) {
                        showPDF(bookName, bookId, bookTag, toolbarTitle, bookUrl);
                    } else {
                        showPDFwithoutInternet(bookName, bookId, bookTag, toolbarTitle, bookUrl);
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        showPDFBellow30(bookName, bookId, bookTag, toolbarTitle, bookUrl);
                    } else {
                        showPDFwithoutInternet(bookName, bookId, bookTag, toolbarTitle, bookUrl);
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

        }));
    }

    /**
     * Starts the reader with no ad. The extras carry the composed book name, id, tag, URL and the
     * plain book name for the toolbar. It is also the fallback whenever the interstitial is not
     * ready.
     */
    public void showPDFwithoutInternet(String bookName, String bookId, String bookTag, String toolbarTitle, String bookUrl) {
        Intent intent = new Intent(BookmarkedActivity.this, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
        intent.putExtra(GlobalVariable.BOOK_ID_, bookId);
        intent.putExtra(GlobalVariable.BOOK_TAG_, bookTag);
        intent.putExtra(GlobalVariable.BOOK_URL_, bookUrl);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
        startActivity(intent);
    }

    /**
     * Sets a listener that launches the reader from onAdClosed, then shows the ad; the book values
     * are captured as finals by that listener. Because setAdListener replaces any earlier
     * listener, a second click before the ad closes means the later book is the one opened. Its
     * only caller invokes it after isLoaded returned true.
     */
    private void showPDF(final String bookName, final String bookId, final String bookTag, final String toolbarTitle, final String bookUrl) {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "loaded");

            }

            @Override
            public void onAdFailedToLoad(final int errorCode) {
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
                // Code to be executed when the interstitial ad is closed.
                Log.d("home", "closed");
                // A new ad is requested before launching, so the next click may find one loaded.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(BookmarkedActivity.this, PdfReaderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
                intent.putExtra(GlobalVariable.BOOK_ID_, bookId);
                intent.putExtra(GlobalVariable.BOOK_TAG_, bookTag);
                intent.putExtra(GlobalVariable.BOOK_URL_, bookUrl);
                intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
                startActivity(intent);
            }

        });

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Same listener set-up as showPDF, except that onAdClosed only requests a new ad. The reader
     * launch below does not depend on the listener, so it runs whether or not the ad was shown.
     */
    private void showPDFBellow30(String bookName, String bookId, String bookTag, String toolbarTitle, String bookUrl) {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.d("home", "loaded");

            }

            @Override
            public void onAdFailedToLoad(final int errorCode) {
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
                // Code to be executed when the interstitial ad is closed.
                Log.d("home", "closed");
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // The reader is opened right away, under the shown ad.
        Intent intent = new Intent(BookmarkedActivity.this, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_NAME_, bookName);
        intent.putExtra(GlobalVariable.BOOK_ID_, bookId);
        intent.putExtra(GlobalVariable.BOOK_TAG_, bookTag);
        intent.putExtra(GlobalVariable.BOOK_URL_, bookUrl);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, toolbarTitle);
        startActivity(intent);
    }

    /**
     * Every menu item, including the close icon used as the up button, just finishes the activity
     * and returns to the screen beneath it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    /**
     * Back finishes the activity directly instead of calling the superclass.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
