/*
 * Shows an app open ad when the whole app comes back from the background. The constructor
 * registers this object for per-activity callbacks and for process-wide lifecycle events, then
 * starts the first load. A process ON_STOP sets wasInBackground. Most activity callbacks clear it,
 * but started and resumed do not, so the first resume after a return still finds it true and calls
 * showAdIfAvailable. A loaded ad stays in appOpenAd until it is dismissed or fails to show; it is
 * then dropped and fetchAd loads a replacement.
 */
package com.calmetia.fastvpn.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

public class AppOpenManager implements
        Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    private static final String TAG = "AppOpenManager1";
    private Activity currentActivity;
    /**
     * Static and public so other code can tell whether an app open ad is on screen. It is set only
     * by the show callback and cleared on dismissal.
     */
    public static boolean isShowingAd;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private static MyApp myApplication;
    private boolean wasInBackground = false ;
    /**
     * Holds class simple names without duplicates. Both static lists are shared by every instance.
     */
    private static  ArrayList<String> activityList = new ArrayList<>();
    /**
     * Activities whose simple name is in this list never get an ad from showAdIfAvailable, and
     * visiting them does not trigger a fetch either.
     */
    private static  ArrayList<String> noAdsActivity = new ArrayList<>();

    /**
     * Constructor.
     */
    public AppOpenManager() {
        myApplication = MyApp.getInstance();
        myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_STOP for the app as a whole rather than per activity, and
        // it reaches onAppBackgrounded through the lifecycle adapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        Log.e(TAG, "onAppOpenAdLoaded: ");
                    }
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "onAppOpenAdFailedToLoad: "+loadAdError.getMessage());
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, MyApp.App_Open , request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Entries match by simple class name, so two activities with the same simple name in different
     * packages count as one entry.
     */
    public static void addActivityAd(Activity mActivity)
    {
        if (!activityList.contains(mActivity.getClass().getSimpleName())) {
            activityList.add(mActivity.getClass().getSimpleName());

        }

        for (String s : activityList) {
            Log.e(TAG, "addActivityAd: " + s);
        }

    }

    public static void addNoAdActivity(Activity mActivity)
    {
        if (!noAdsActivity.contains(mActivity.getClass().getSimpleName())) {
            noAdsActivity.add(mActivity.getClass().getSimpleName());
        }

    }

    public static void removeActivityAd(Activity mActivity)
    {
        if (activityList.contains(mActivity.getClass().getSimpleName())) {
            activityList.remove(mActivity.getClass().getSimpleName());
        }

    }

    /**
     * Returns at once while a loaded ad is held, so repeated calls don't start parallel loads.
     * Each call creates a fresh callback that stores the loaded ad in appOpenAd.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        Log.e(TAG, "onAppOpenAdLoaded: ");

                    }
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "onAppOpenAdFailedToLoad: "+loadAdError.getMessage());
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, MyApp.App_Open, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // True from a successful load until a dismissal or a failed show sets the reference back
        // to null.
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Creating an activity clears the flag. A return that recreates an activity therefore
        // shows no ad; only a return that resumes an existing activity does.
        wasInBackground = false;
        Log.e(TAG, "onActivityCreated: "+ activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
        Log.e(TAG, "onActivityDestroyed: "+ activity.getClass().getSimpleName());
        wasInBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e(TAG, "onActivityPaused: "+ activity.getClass().getSimpleName());
        wasInBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;
        Log.e(TAG, "onActivityResumed: "+ activity.getClass().getSimpleName());

        // Example: the user presses home, so the activity stops and the flag is false; process
        // ON_STOP then sets it to true. When the user comes back, the activity is started and
        // resumed, neither of which clears the flag, so the ad is shown here.
        if (wasInBackground) {
            showAdIfAvailable();
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        wasInBackground = false;

        Log.e(TAG, "onActivitySaveInstanceState: "+ activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        Log.e(TAG, "onActivityStarted: "+ activity.getClass().getSimpleName());


    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e(TAG, "onActivityStopped: "+ activity.getClass().getSimpleName());
        wasInBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        wasInBackground = true;
        Log.e(TAG, "App in background" );
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // This check runs first, so an excluded activity neither shows an ad nor starts a fetch.
        if (noAdsActivity.contains(currentActivity.getClass().getSimpleName()))
        {
            return;
        }
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.e(TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // Clearing the flag lets a later return from the background show an ad
                            // again. Since no ad is now held, the fetchAd call that follows really
                            // loads one.
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A dead ad is dropped, as after a dismissal, so a fresh one loads.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is actually on screen, not at the moment show
                            // is called.
                            isShowingAd = true;
                        }
                    };
            // The ad appears over whichever activity most recently started or resumed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.e(TAG, "Can not show ad.");
            // This branch also runs while an ad is already showing. In that case fetchAd returns
            // at once because an ad is still held, so a load happens only when none is held.
            fetchAd();

        }
    }


}
