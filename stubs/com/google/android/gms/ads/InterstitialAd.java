// Stand-in for Google Mobile Ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    final Handler handler = new Handler();
    boolean loaded;
    AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        handler.postDelayed(() -> loaded = true, 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Displays nothing, unlike the real ad, and just posts onAdClosed at once.
     */
    public void show() {
        loaded = false;
        handler.post(() -> adListener.onAdClosed());
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
