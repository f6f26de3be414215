/*
 * Holds one shared AdMob interstitial in a static field. Constructing AdClass with an activity
 * builds a new ad with the configured unit id, assigns it to that field and starts loading it. The
 * static Interstital call shows the ad only once it has loaded, and closing a shown ad loads the
 * next one into the same object.
 */
package com.calmetia.fastvpn.Ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdClass {
    public static InterstitialAd mInterstitialAdMob;


    public static void Interstital() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    public AdClass(Activity activity) {
        // The field must be set before loadAdmobAd runs, because loading reads the static field
        // rather than taking the ad as a parameter.
        mInterstitialAdMob = createAdmobFullAd(activity);
        loadAdmobAd();
    }

    private InterstitialAd createAdmobFullAd(Activity activity) {
        InterstitialAd mInterstitialAd = new InterstitialAd(
                activity);
        mInterstitialAd.setAdUnitId(MyApp.AdMob_Int);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Preload the next interstitial once this one is dismissed.
                loadAdmobAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });

        return mInterstitialAd;

    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }


}
