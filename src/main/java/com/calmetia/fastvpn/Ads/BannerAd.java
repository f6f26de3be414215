/*
 * Loads an adaptive AdMob banner sized to the screen width and places it in a RelativeLayout given
 * by the caller. showAd stores the activity, container and callback, then either reports no
 * connection through the callback or builds a new AdView and starts loading. The AdView joins the
 * container only after it loads, replacing whatever the container held. Load failures reach the
 * callback as a message.
 */
package com.calmetia.fastvpn.Ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAd {
    String logTag = "BannerAdClass";
    private Activity activity;

    private RelativeLayout adContainer;

    private AdView adView;

    /**
     * Must not be null when showAd is called, because both the offline path and the ad listener
     * call it without a check.
     */
    private adMobSmallAdCallback listener;

    private AdSize getAdSize() {


        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels, which the adaptive size call expects. For
        // example, 1080 px at density 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private void loadAd() {


        adView = new AdView(activity);
        // Sizing reads the activity's display, so showAd must set activity before this runs.
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(MyApp.AdMob_Banner);
        adView.setAdListener(createAdListener());
        adView.loadAd(new AdRequest.Builder().build());
    }

    private AdListener createAdListener() {
        return new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Load failures are logged and passed to the listener's onAdError.
                Log.e(logTag, "onAdFailedToLoad: " + adError.toString());
                listener.onAdError(adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
                // Clearing the container first keeps only the newest banner when showAd is called
                // again for the same container.
                adContainer.removeAllViews();
                RelativeLayout.LayoutParams adParams =
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                        );

                adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                adContainer.addView(adView, adParams);
            }
        };
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void showAd(Activity activity, RelativeLayout adContainer, adMobSmallAdCallback listener) {
        this.activity = activity;
        this.listener = listener;
        this.adContainer = adContainer;

        if (!isOnline()) {
            this.listener.onAdError("No Internet Connection");
            return;
        }
        loadAd();

    }

    public interface adMobSmallAdCallback {
        void onAdLoaded();

        void onAdError(String e);
    }
}
