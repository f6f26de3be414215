// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): an app-open ad that
// loads on the main thread and, shown, is shown and dismissed at once; one held over four hours
// has expired and fails to show.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private static final long LIFETIME_MILLIS = 4 * 60 * 60 * 1000L;
    private final String adUnitId;
    private final long loadedAt = SystemClock.elapsedRealtime();

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        MobileAds.log("app open load requested " + adUnitId);
        // Every load succeeds here, so onAppOpenAdFailedToLoad is never called; the SDK fetches
        // over the network and can fail.
        MobileAds.complete("app open loaded " + adUnitId, () -> callback.onAppOpenAdLoaded(new AppOpenAd(adUnitId)));
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        if (SystemClock.elapsedRealtime() - loadedAt > LIFETIME_MILLIS) {
            MobileAds.log("app open failed to show " + adUnitId + ": expired");
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad has expired."));
            return;
        }
        MobileAds.log("app open shown " + adUnitId + " on " + activity.getClass().getSimpleName());
        // Shown and dismissed in one step here; the SDK calls onAdDismissedFullScreenContent only
        // when the user closes the ad.
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
