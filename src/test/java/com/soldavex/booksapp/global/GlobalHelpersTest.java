/*
 * Checks three helpers on a Robolectric device: the no internet dialog and its refresh button, the
 * URL that getURLForResource builds for a drawable, and DeviceMemory's megabyte figures for the
 * data directory, read from StatFs values registered with ShadowStatFs.
 */
package com.soldavex.booksapp.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.soldavex.booksapp.activities.HomeActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import jalvivo.islamiclibraryenglish.R;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class GlobalHelpersTest {

    @After
    public void resetStats() {
        // Clears the registered StatFs values so they do not carry into other tests.
        ShadowStatFs.reset();
    }

    @Test
    public void noInternetDialogWarnsAndRefreshStartsClassWithoutAnimation() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Shows the dialog on the activity; the class passed in is what refresh starts.
        ReusableMethods.showNoInternetDialog(activity, HomeActivity.class);

        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(SweetAlertDialog.WARNING_TYPE, dialog.getAlertType());
        assertEquals(activity.getString(R.string.no_internet), dialog.getTitleText());
        assertEquals(activity.getString(R.string.no_internet_desc), dialog.getContentText());
        assertEquals(activity.getString(R.string.refresh), dialog.getConfirmText());

        // Confirm is the refresh button; it starts the given class with FLAG_ACTIVITY_NO_ANIMATION
        // set.
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
    }

    @Test
    public void resourceUrlOpensTheResource() throws Exception {
        // Opening the URL through the content resolver and decoding a bitmap proves it points at
        // real resource bytes.
        Uri url = Uri.parse(ReusableMethods.getURLForResource(R.drawable.ic_tab_books));
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(url)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void deviceMemoryReportsDataDirectoryInMegabytes() {
        // 64 GiB in 4 KiB blocks (ShadowStatFs.BLOCK_SIZE): beyond int range in bytes
        int total = 16 * 1024 * 1024;
        int available = 4 * 1024 * 1024 + 100; // 16 GiB and 400 KiB: the part below 1 MB is dropped
        // The arguments are block count, free blocks and available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), total, available + 7, available);

        // 16 × 1024 × 1024 blocks × 4096 bytes = 64 GiB, which is 65536 MB.
        assertEquals(65536, DeviceMemory.getInternalStorageSpace());
        // 4 × 1024 × 1024 blocks give 16384 MB; the extra 100 blocks are 409600 bytes, below 1 MB,
        // and are dropped.
        assertEquals(16384, DeviceMemory.getInternalFreeSpace());
        // This is 65536 − 16384; subtracting the byte counts first (48 GiB less 400 KiB) and
        // truncating would give 49151.
        assertEquals(49152, DeviceMemory.getInternalUsedSpace());
    }
}
