/*
 * Application subclass that keeps a static reference to itself and sets up multidex, AdMob, a VM
 * policy and the app open ad manager at startup. It also holds the ad unit ids that the other ad
 * classes read. onCreate stores the running application before creating AppOpenManager, whose
 * constructor gets it through getInstance.
 */
package com.calmetia.fastvpn.Ads;

import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.calmetia.fastvpn.FreeAds.Applications;

public class MyApp extends Applications {

    private static MyApp context;

    public static MyApp getInstance() {
        if (context == null) {
            context = new MyApp();
        }
        return context;
    }

    public static String AdMob_Int = "ca-app-pub-3940256099942544/10331737120";
    public static String AdMob_Banner = "ca-app-pub-3940256099942544/63009781110";
    public static String AdMob_NativeAdvance = "ca-app-pub-3940256099942544/22476961100";
    public static String App_Open = "ca-app-pub-3940256099942544/34198352940";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder has no detections set, so this replaces whatever VM policy was in force with
        // an empty one.
        StrictMode.setVmPolicy(builder.build());

        new AppOpenManager();
    }


}
