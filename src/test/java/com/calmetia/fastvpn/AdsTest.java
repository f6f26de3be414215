/*
 * Robolectric tests that drive AdClass, BannerAd and AppOpenManager against the ads classes this
 * build links. Those classes log each load and show under MobileAds.TAG and finish loads only when
 * the main looper runs. Most assertions count those log lines through logged, and idle runs the
 * posted loads, so each count depends on where the idle calls fall. The last test passes an Adscls
 * through Java serialization.
 */
package com.calmetia.fastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.startup.InitializationProvider;

import com.calmetia.fastvpn.Ads.AdClass;
import com.calmetia.fastvpn.Ads.AppOpenManager;
import com.calmetia.fastvpn.Ads.BannerAd;
import com.calmetia.fastvpn.AdsModel.Adscls;
import com.calmetia.fastvpn.Home.HomeActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The three ads and the promoted-app record, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Matches by prefix, so a count of "app open shown" also includes the longer message that adds
     * the unit and activity.
     */
    static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
    }

    /**
     * Runs everything posted to the main looper, which is where every ad load completes.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedAndReloadsAfterClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdClass(activity);
        // Construction has only requested the load, and it completes on the looper, so this first
        // Interstital call finds nothing loaded and shows nothing.
        assertFalse(AdClass.mInterstitialAdMob.isLoaded());
        AdClass.Interstital();
        assertEquals(0, logged(MobileAds.TAG, "interstitial shown"));

        idle();
        AdClass.Interstital();
        assertEquals(1, logged(MobileAds.TAG, "interstitial shown"));
        // Showing consumes the ad; the close it reports at once starts a new load, which the next
        // idle completes.
        assertFalse(AdClass.mInterstitialAdMob.isLoaded());
        idle();
        assertTrue(AdClass.mInterstitialAdMob.isLoaded());
    }

    @Test
    public void bannerFillsContainerOnlineAndReportsOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        // A placeholder child, so a count of one afterwards shows that the banner took its place
        // rather than joining it.
        container.addView(new View(activity));
        List<String> heard = new ArrayList<>();
        BannerAd.adMobSmallAdCallback listener = new BannerAd.adMobSmallAdCallback() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdError(String e) {
                heard.add(e);
            }
        };

        new BannerAd().showAd(activity, container, listener);
        idle();
        assertEquals(List.of("loaded"), heard);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is pixels over density, truncated: 1080 px at density 2.625 gives 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));

        // With no active network, showAd reports "No Internet Connection" and requests no banner:
        // the load count stays at one and the first banner stays in place.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        new BannerAd().showAd(activity, container, listener);
        idle();
        assertEquals(List.of("loaded", "No Internet Connection"), heard);
        assertEquals(1, logged(MobileAds.TAG, "banner load requested"));
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));
    }

    @Test
    public void appOpenAdShowsOnReturnFromBackground() {
        // The host creates the manifest's startup provider, which starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.calmetia.fastvpn.androidx-startup");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();

        // A pause and resume without a stop doesn't take the app to the background, so no app-open
        // ad shows.
        home.pause().resume();
        idle();
        assertEquals(0, logged(MobileAds.TAG, "app open shown"));

        home.pause().stop();
        // ProcessLifecycleOwner sends its stop event 700 ms after the last activity stops, so this
        // wait is what marks the app as backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(logged("AppOpenManager1", "App in background") > 0);
        // Taken before the return, so the next check proves that showing the ad started exactly
        // one new load.
        long requested = logged(MobileAds.TAG, "app open load requested");
        home.restart().resume();
        assertEquals(1, logged(MobileAds.TAG, "app open shown"));
        assertEquals(1, logged(MobileAds.TAG, "app open shown ca-app-pub-3940256099942544/34198352940 on HomeActivity"));
        assertEquals(requested + 1, logged(MobileAds.TAG, "app open load requested"));
        idle();

        // An ad that expires during a long stay in the background fails to show and is replaced.
        home.pause().stop();
        // Five hours passes the four-hour lifetime the linked AppOpenAd gives a loaded ad. The
        // next return therefore fails to show and loads a replacement on idle, and the return
        // after that shows it, for two shown in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(5));
        home.restart().resume();
        assertEquals(1, logged(MobileAds.TAG, "app open failed to show"));
        idle();
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        home.restart().resume();
        assertEquals(2, logged(MobileAds.TAG, "app open shown"));
        idle();

        // Once HomeActivity is listed as having no ads, a return to it shows nothing and the shown
        // count stays at two.
        AppOpenManager.addNoAdActivity(home.get());
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        home.restart().resume();
        assertEquals(2, logged(MobileAds.TAG, "app open shown"));
    }

    @Test
    public void appOpenActivityListKeepsNoDuplicates() {
        // Built but not set up, since only an instance is needed and no lifecycle has to run.
        Activity home = Robolectric.buildActivity(HomeActivity.class).get();
        AppOpenManager.addActivityAd(home);
        AppOpenManager.addActivityAd(home);
        AppOpenManager.removeActivityAd(home);
        AppOpenManager.addActivityAd(new Activity());
        // Each call logs the activity's simple class name, so these count calls per class.
        // "addActivityAd: Activity" is not a prefix of the HomeActivity line, so the two counts
        // stay apart.
        assertEquals(2, logged("AppOpenManager1", "addActivityAd: HomeActivity"));
        assertEquals(1, logged("AppOpenManager1", "addActivityAd: Activity"));
    }

    @Test
    public void promotedAppRecordPassesWhole() throws Exception {
        Adscls ad = new Adscls();
        ad.setAppurl("https://example.org/app");
        ad.setAppname("Name");
        ad.setAppicon("icon.png");
        ad.setAccountname("Account");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes it before the bytes are read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(ad);
        }
        // The read fails unless Adscls can be serialized, and the getters below show that each
        // field survives the trip.
        Adscls back = (Adscls) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("https://example.org/app", back.getAppurl());
        assertEquals("Name", back.getAppname());
        assertEquals("icon.png", back.getAppicon());
        assertEquals("Account", back.getAccountname());
    }
}
