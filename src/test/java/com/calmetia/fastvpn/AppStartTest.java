/*
 * Checks the startup path the manifest defines. The application Robolectric creates must be MyApp,
 * and the package's launch intent must name an activity that, set up with that intent, is a
 * resumed HomeActivity. Its pager must hold the Free and VIP tabs in that order.
 */
package com.calmetia.fastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calmetia.fastvpn.Ads.MyApp;
import com.calmetia.fastvpn.Home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the host starts it: the manifest's application, then its launcher activity
 * with the free and VIP tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsMyAppThenTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the intent rather than named, so a change of launcher in the
        // manifest fails the HomeActivity check.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity instanceof HomeActivity);
        assertEquals(Lifecycle.State.RESUMED, ((FragmentActivity) activity).getLifecycle().getCurrentState());

        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        assertEquals(2, tabs.getCount());
        // The titles come from the tab_free and tab_vip strings, in the order HomeActivity adds
        // the fragments.
        assertEquals("Free", tabs.getPageTitle(0));
        assertEquals("VIP", tabs.getPageTitle(1));
    }
}
