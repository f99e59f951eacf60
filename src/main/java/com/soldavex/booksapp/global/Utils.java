/*
 * Static helpers. Cache and file deletion are passed to PdfReaderActivity, a dialog shows a
 * success-style message, and one helper starts an activity with both transition animations off.
 */
package com.soldavex.booksapp.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soldavex.booksapp.activities.PdfReaderActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Utils {

    public static void deleteCache(Context context) {
        PdfReaderActivity.deleteCache(context);
    }

    /**
     * Deletes the app's internal files and the downloaded books in the external files directory.
     */
    public static void deleteFileDir(Context context) {
        PdfReaderActivity.deleteDir(context.getFilesDir());
        PdfReaderActivity.deleteDir(context.getExternalFilesDir(null));
    }

    public static void generalMessage(Context context, String title, String text) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(text);
        dialog.show();
    }

    public static void pageTransition(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // The flag stops the opening animation, and overridePendingTransition(0, 0) right after
        // startActivity clears the pending transition, so the switch is instant.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
