/*
 * Builds the activity named by the manifest's launcher intent and lays its window out at 480 by
 * 800. It then prints and checks the toolbar title, the fragment in the container, the first book
 * row and the default night mode. Last, it draws the window into a PNG file.
 */
package com.soldavex.booksapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.fragments.home.BookIndexPageFragment;

import jalvivo.islamiclibraryenglish.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host does: the launcher intent of the manifest opens HomeActivity; prints
 * what the first screen shows and saves it as target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherOpensHomeWithTheBooksTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity the manifest names rather than a hard-coded class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher activity is not an
        // AppCompatActivity, which is needed here for getSupportActionBar and the support fragment
        // manager.
        Class<? extends AppCompatActivity> start = Class.forName(launch.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class);
        // setup() runs create, start, post-create and resume; visible() attaches the window so its
        // decor view can be measured and drawn.
        AppCompatActivity home = Robolectric.buildActivity(start, launch).setup().visible().get();
        // Runs work posted to the main looper during startup, such as fragment transactions and
        // adapter updates, before the views are read.
        ShadowLooper.idleMainLooper();

        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView books = home.findViewById(R.id.recycler_view);
        View root = home.getWindow().getDecorView();
        // An exact 480 by 800 measure and layout makes the RecyclerView create its rows;
        // getChildCount counts only rows that have been laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        System.out.println("toolbar title: " + home.getSupportActionBar().getTitle());
        System.out.println("current tab: " + tab.getClass().getSimpleName());
        // Prints only the rows that fit in the 800-pixel-high layout, not every book in the
        // adapter.
        for (int i = 0; i < books.getChildCount(); i++) {
            TextView row = books.getChildAt(i).findViewById(R.id.row_title);
            System.out.println("book row " + (i + 1) + ": " + row.getText());
        }
        assertEquals(HomeActivity.class, start);
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        assertTrue(tab instanceof BookIndexPageFragment);
        assertEquals("Tafsir Ibn Kathir 1st Volume",
                ((TextView) books.getChildAt(0).findViewById(R.id.row_title)).getText().toString());
        // The night mode check passes only if startup left the default mode at MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // The bitmap matches the layout size, so the whole decor view is drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/home.png");
        // Creates target/screenshots when it is missing; the FileOutputStream below would fail
        // without the folder.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when the PNG cannot be written, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }
}
