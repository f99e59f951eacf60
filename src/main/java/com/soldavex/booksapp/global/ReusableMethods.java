/*
 * Two static helpers: a lost-connectivity warning dialog whose confirm button starts a given
 * activity class without transition animation, and a converter from a resource id to an
 * android.resource URI string.
 */
package com.soldavex.booksapp.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalvivo.islamiclibraryenglish.R;

public class ReusableMethods {

    /**
     * context must be an Activity, since the confirm handler casts it; any other Context type
     * throws ClassCastException on confirm.
     */
    public static void showNoInternetDialog(Context context,Class myClass) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        dialog.setTitleText(context.getString(R.string.no_internet));
        dialog.setContentText(context.getString(R.string.no_internet_desc));
        dialog.setCancelable(true);
        dialog.setConfirmText(context.getString(R.string.refresh));
        dialog.setConfirmClickListener(sweetAlertDialog -> {
                    Intent intent = new Intent(context, myClass);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    ((Activity) context).overridePendingTransition(0, 0);
                    context.startActivity(intent);
                });
        dialog.show();
    }

    public static String getURLForResource(int resourceId) {
        return Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + resourceId)
                .toString();
    }
}
