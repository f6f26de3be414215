// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): with no network, it
// logs each load and show under one tag, completes loads on the main thread and closes each shown
// ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String TAG = "AdsStandIn";

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        log("initialized");
        // Calls the listener at once, inside initialize; the SDK calls it asynchronously once
        // initialization completes.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** Completes a load later on the main thread, as the real service answers. */
    public static void complete(String message, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            log(message);
            callback.run();
        });
    }
}
