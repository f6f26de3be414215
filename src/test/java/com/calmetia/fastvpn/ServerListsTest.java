/*
 * Starts HomeActivity before each test and reads rows straight from the RecyclerView that each
 * tab's fragment shows. Each test checks the country title, the flag bitmap and what a tap does. A
 * free row tap sets the title and shows an interstitial, while a VIP row tap only sets the title.
 * Interstitials are counted from the ads log through AdsTest.logged.
 */
package com.calmetia.fastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anchorfree.partner.api.data.Country;
import com.calmetia.fastvpn.BoosterAdepter.TabsAdapter;
import com.calmetia.fastvpn.BoosterFragment.FreeServersFragment;
import com.calmetia.fastvpn.Home.HomeActivity;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both server lists as HomeActivity shows them: rows, flags, and what a tap does. */
@RunWith(RobolectricTestRunner.class)
public class ServerListsTest {
    private HomeActivity activity;
    private TabsAdapter tabs;

    @Before
    public void startHome() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tabs = (TabsAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        // Completes the interstitial load that HomeActivity's AdClass started, so a free row tap
        // has an ad to show.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int page, int position) {
        // Reads laid-out children, so a position is a visible row; that holds for these short
        // lists.
        RecyclerView list = (RecyclerView) tabs.getItem(page).getView();
        return list.getChildAt(position);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.region_title)).getText().toString();
    }

    private static Object flag(View row) {
        // For a code with no flag file, the drawable is a BitmapDrawable holding a null bitmap, so
        // this returns null rather than throwing.
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.region_image)).getDrawable()).getBitmap();
    }

    private static long interstitialsShown() {
        return AdsTest.logged(MobileAds.TAG, "interstitial shown");
    }

    @Test
    public void freeListShowsFlaggedRowsAndRowTapShowsInterstitial() {
        // Four codes in free_servers give four rows, in array order.
        assertEquals(4, ((RecyclerView) tabs.getItem(0).getView()).getChildCount());
        assertEquals("United States", title(row(0, 0)));
        assertEquals("Germany", title(row(0, 1)));
        assertNotNull(flag(row(0, 1)));

        row(0, 1).performClick();
        assertEquals("Germany", activity.getTitle().toString());
        assertEquals(1, interstitialsShown());

        // No idle has run since the first show, so no interstitial is loaded; the count stays at
        // one whatever this tap asks for.
        row(0, 2).findViewById(R.id.server_selection_checkbox).performClick();
        assertEquals("United Kingdom", activity.getTitle().toString());
        assertEquals(1, interstitialsShown());

        // A code with no flag file still gives a row, without an image.
        ((FreeServersFragment) tabs.getItem(0)).setFreeServersList(Arrays.asList(new Country("IT")));
        // Lets the RecyclerView lay out the replaced list before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Italy", title(row(0, 0)));
        assertNull(flag(row(0, 0)));
    }

    @Test
    public void vipRowTapSelectsWithoutInterstitial() {
        assertEquals("Japan", title(row(1, 0)));
        assertNotNull(flag(row(1, 0)));
        row(1, 3).performClick();
        assertEquals("Netherlands", activity.getTitle().toString());
        // The interstitial loaded at setup is still unshown, so zero means the VIP path never
        // asked for one.
        assertEquals(0, interstitialsShown());
    }
}
