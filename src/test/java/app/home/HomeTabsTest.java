/*
 * Each test starts from home(), which launches the app and picks out the home activity. It then
 * selects a tab, and taps rows through tap(), which advances the main looper past the click
 * filter. nextScreen() asserts which activity the last action started, and that intent is then
 * handed to ShowApp.start so the test can work on that screen's views. Settings and ConfigHelper
 * are singletons that outlive a test, so a test that changes ConfigHelper restores it in a finally
 * block.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.home2.ClickFilter;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.ConfigHelper;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.ui.TwsHomeActivity;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.responsebody.BizShowRedDotConfigEntity;

/** The home screen's tabs as a returning user finds them, and the screens their rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class HomeTabsTest {

    @Test
    public void mineTabsAboutRowOpensAboutUsWhoseCompanyNameOpensTheDeveloperToolsOnTheTenthTap() {
        // The fragment at tab index 3 is cast to MineFragment, so that tab must hold it.
        MineFragment mine = (MineFragment) tab(home(), 3);
        mine.binding.settingAboutUsLayout.performClick();
        Activity about = ShowApp.start(nextScreen("tws.iflytek.ui.mine.AboutUsActivity"));
        View company = about.findViewById(R.id.company_name);
        // Nine taps, each spaced out by tap(), so the filter counts every one of them separately.
        for (int i = 0; i < 9; i++) {
            tap(company);
        }
        // nextScreen already took the about screen's intent, so null here means the nine taps
        // started nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(company);
        nextScreen("tws.iflytek.ui.dev.DevActivity");
    }

    @Test
    public void mineTabsPrivacyRowOpensTheSwitchThatWithdrawsTheLogUploadConsent() {
        MineFragment mine = (MineFragment) tab(home(), 3);
        mine.binding.settingPermissionLayout.performClick();
        Activity privacy = ShowApp.start(nextScreen("tws.iflytek.headset.veldebex.PrivacySettingActivity"));
        XCheckBox box = privacy.findViewById(R.id.msc_check);
        // The returning user's consent starts out given.
        assertTrue(box.isCheckedState());
        tap(box);
        assertFalse(box.isCheckedState());
        // One tap both clears the box and stores false under the privacy key.
        assertFalse(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_PRIVACY"));
    }

    @Test
    public void mineTabsPermissionRowAsksForContactsThroughTheRequestScreenAndShowsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        MineFragment mine = (MineFragment) tab(home(), 3);
        mine.binding.settingPermissionItem.performClick();
        Activity settings = ShowApp.start(nextScreen("tws.iflytek.headset.veldebex.PermissionSettingActivity"));
        TextView contacts = settings.findViewById(R.id.contact_check);
        // Before any grant, the contacts label reads the get_permission text.
        assertEquals(app.getString(R.string.get_permission), contacts.getText().toString());
        // The tap goes to the row's layout, not to the label inside it.
        tap(settings.findViewById(R.id.contact_check_layout));
        Activity request = ShowApp.start(nextScreen("tws.iflytek.permission.RequestPermissionActivity"));
        // The shadow grant makes later permission checks pass. The direct callback below then
        // reports the grant, with 0 being PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        request.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        // Runs work posted by the callback, so the label has its new text before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.allowed_permission), contacts.getText().toString());
    }

    @Test
    public void discoverTabShowsTheDiscoveryPageAndItsServiceButtonOpensTheServicePage() {
        DiscoverFragment discover = (DiscoverFragment) tab(home(), 2);
        // Tab index 2 holds the discover fragment, and its embedded web view loads discoveryUrl as
        // soon as the tab opens.
        assertEquals(UrlConfig.discoveryUrl, shadowOf(discover.webView.webView).getLastLoadedUrl());
        tap(discover.leftImage);
        Intent web = nextScreen("tws.iflytek.browser.WebViewActivity");
        assertEquals(UrlConfig.discoveryServiceUrl, web.getStringExtra("url"));
    }

    @Test
    public void discoverTabsRedDotShowsACampaignWhoseIdIsPartOfASeenIdUntilTheTabIsOpened() {
        // Seen campaign ids are stored as one comma-joined string, and ",12" holds 12 but not 1.
        String seen = "tws.iflytek.headset.IFLY_ACTIVE_RED_DOT_IDS";
        SettingsCache.getInstance().putString(seen, ",12");
        BizShowRedDotConfigEntity campaign = new BizShowRedDotConfigEntity();
        campaign.setId("1");
        // The campaign started a minute ago and ends in an hour, so it is live for the whole test.
        // Its id "1" is a substring of the seen "12", so the dot still showing proves that ids are
        // compared whole.
        campaign.setBeginTime(System.currentTimeMillis() - 60_000);
        campaign.setEndTime(System.currentTimeMillis() + 3_600_000);
        ConfigHelper.getInstance().setRedDotConfig(campaign);
        try {
            TwsHomeActivity home = home();
            assertEquals(View.VISIBLE, home.discoverUnreadIcon.getVisibility());
            tab(home, 2);
            // Opening the tab appends ",1" to the seen list and hides the dot.
            assertEquals(",12,1", SettingsCache.getInstance().getString(seen, ""));
            assertEquals(View.GONE, home.discoverUnreadIcon.getVisibility());
        } finally {
            // Clears the singleton's campaign so that later tests start without a red dot.
            ConfigHelper.getInstance().setRedDotConfig(null);
        }
    }

    static TwsHomeActivity home() {
        // Returns the first TwsHomeActivity among the screens the launch went through. If there is
        // none, it fails with an AssertionError.
        for (Activity screen : ShowApp.launch(3)) {
            if (screen instanceof TwsHomeActivity) {
                return (TwsHomeActivity) screen;
            }
        }
        throw new AssertionError("home not reached");
    }

    static Object tab(TwsHomeActivity home, int index) {
        // Selecting the tab triggers the switch. Idling the main looper for a second lets posted
        // work finish before the fragment is read back from the pager adapter. Callers cast the
        // result to the fragment type they expect.
        home.tabLayout.selectTab(home.tabLayout.getTabAt(index));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home.pagerAdapter.getFragment(index);
    }

    /** A tap after the app's double-tap filter has let time pass. */
    public static void tap(View view) {
        // Advancing 1100 ms on the main looper puts this tap past the filter's time window after
        // the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // the filter against double taps keeps the last tap's time across tests
        ClickFilter.reset();
        view.performClick();
        // Runs whatever the click posted, such as starting a screen or updating a view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, skipping another app's screens, which must be the one named. */
    static Intent nextScreen(String name) {
        // Intents with no component are skipped, because they target another app's screens.
        // Running out of intents gives null, and null fails the assertion against any name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(name, next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
