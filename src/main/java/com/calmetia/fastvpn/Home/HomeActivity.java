/*
 * Builds the home screen from resources: each country-code array becomes a list of Country
 * objects, which goes to its fragment. The free and VIP fragments get this activity as their
 * selection callback, and both are put on a ViewPager through TabsAdapter. After that, onCreate
 * starts AdClass and requests a banner, whose container shows only once the banner loads. A pick
 * in either list comes back through getSelectedServer, which turns the country code into a display
 * name for the window title.
 */
package com.calmetia.fastvpn.Home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.anchorfree.partner.api.data.Country;
import com.calmetia.fastvpn.Ads.AdClass;
import com.calmetia.fastvpn.Ads.BannerAd;
import com.calmetia.fastvpn.BoosterAdepter.TabsAdapter;
import com.calmetia.fastvpn.BoosterFragment.FreeServersFragment;
import com.calmetia.fastvpn.BoosterFragment.PassServerData;
import com.calmetia.fastvpn.BoosterFragment.VipServersFragment;
import com.calmetia.fastvpn.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The launcher: the free and VIP server lists on two tabs, the picked server as the title, and the
 * ads set going.
 */
public class HomeActivity extends FragmentActivity implements PassServerData {
    private static final String TAG = "HomeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        FreeServersFragment free = (FreeServersFragment) FreeServersFragment.createInstance();
        // Registering this activity routes a pick in the list back to getSelectedServer below,
        // which is how the title changes.
        free.registerCallback(this);
        free.setFreeServersList(countries(R.array.free_servers));
        VipServersFragment vip = (VipServersFragment) VipServersFragment.createInstance();
        vip.registerCallback(this);
        vip.setVIPServersList(countries(R.array.vip_servers));

        TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager());
        // The order of adding sets the tab order: free is page 0 and VIP is page 1, which the
        // tests read by index.
        tabsAdapter.addFragment(free, getString(R.string.tab_free));
        tabsAdapter.addFragment(vip, getString(R.string.tab_vip));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(tabsAdapter);

        // The instance is not kept; constructing it requests the shared interstitial load that
        // AdClass.Interstital later shows.
        new AdClass(this);
        RelativeLayout bannerContainer = findViewById(R.id.bannerContainer);
        new BannerAd().showAd(this, bannerContainer, new BannerAd.adMobSmallAdCallback() {
            @Override
            public void onAdLoaded() {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError(String e) {
                Log.e(TAG, "banner: " + e);
                // GONE rather than INVISIBLE, so a banner that fails takes no layout space.
                bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wraps each string of the array as a Country in array order; an empty array gives an empty
     * list.
     */
    private List<Country> countries(int arrayId) {
        List<Country> list = new ArrayList<>();
        for (String code : getResources().getStringArray(arrayId)) {
            list.add(new Country(code));
        }
        return list;
    }

    @Override
    public void getSelectedServer(Country country) {
        // A Locale with an empty language and only the country code names the country in the
        // default locale, so "DE" gives "Germany" under English.
        setTitle(new Locale("", country.getCountry()).getDisplayCountry());
    }

    /**
     * Decodes an image from the app's assets, or returns null (and logs why) when it can't be read.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // try-with-resources closes the stream after decoding. A file that opens but doesn't
        // decode makes decodeStream return null without any log line; only a failure to open is
        // logged.
        try (InputStream is = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            Log.e(TAG, "getImageFromAssetsFile: " + fileName + ": " + e);
            return null;
        }
    }
}
