/*
 * Opens the home screen, selects the fourth tab and taps its keep-alive row, then builds the
 * keep-alive screen from the intent that tap started. Tapping the battery row must ask the system
 * to exempt the app's package. After the test grants that exemption through the power manager
 * shadow, a pause and resume of the screen must change the row's label.
 */
package tws.iflytek.alive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.home.HomeTabsTest;
import app.home.MineFragment;
import tws.iflytek.headset.R;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** Keeping the app alive in the background, as the mine tab's row leads a user through it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class KeepAliveJobsTest {

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void theBatteryStepAsksTheSystemToSpareTheAppAndShowsItSparedOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        TwsHomeActivity home = (TwsHomeActivity) ConnectedEarphoneApp.home();
        // Index 3 is the fourth tab, whose fragment is cast to MineFragment below.
        home.tabLayout.selectTab(home.tabLayout.getTabAt(3));
        HomeTabsTest.tap(((MineFragment) home.pagerAdapter.getFragment(3)).binding.processKeepAliveLayout);
        // Pops the intent the tap started; Robolectric does not launch it, so the test builds the
        // activity itself.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(KeepAliveActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<KeepAliveActivity> screen = Robolectric.buildActivity(KeepAliveActivity.class, open).setup();

        HomeTabsTest.tap(screen.get().findViewById(R.id.btn_battery_opt_layout));
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        // The request must name this app as a package URI.
        assertEquals("package:" + app.getPackageName(), ask.getDataString());
        // the user allows it in the system's prompt and comes back
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Pause then resume stands in for the return from the prompt; after it, the label must
        // read the closed-optimization string.
        screen.pause().resume();
        assertEquals(app.getString(R.string.battery_optimization_close),
                ((TextView) screen.get().findViewById(R.id.btn_battery_opt)).getText().toString());
    }
}
