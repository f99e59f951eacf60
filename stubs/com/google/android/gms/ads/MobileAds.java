// Stand-in for Google Mobile Ads (play-services-ads, not served): an ad service, not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
