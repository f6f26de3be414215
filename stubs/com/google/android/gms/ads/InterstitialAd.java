// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): an interstitial that
// loads on the main thread and, shown, opens and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.log("interstitial load requested " + adUnitId);
        MobileAds.complete("interstitial loaded " + adUnitId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens and closes at once here; the SDK calls onAdClosed only when the user dismisses the ad.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        MobileAds.log("interstitial shown " + adUnitId);
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
