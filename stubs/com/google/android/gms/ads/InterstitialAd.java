// Stand-in for Google Mobile Ads (play-services-ads, not served): no ad ever loads, so isLoaded()
// stays false, and loadAd calls no listener (the app's listeners reload on every callback).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
