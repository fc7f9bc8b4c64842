/*
 * Drives the cloud card of the home screen's fourth tab with connected earphones and a server that
 * already knows the account. Tapping the card opens CloudActivity; claiming and confirming in its
 * popup marks the earphones' cloud as received and gives the account its space, after which the
 * auto-upload screen saves the setting and closes. Reopening the card afterwards closes the screen
 * at once.
 */
package tws.iflytek.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.MineFragment;
import settings.SettingsCache;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The cloud card of the "mine" tab: the free space of the connected earphones claimed with the account, then auto upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class CloudClaimTest {

    @Rule public AppThreadErrors appThreads = new AppThreadErrors();

    @Before
    public void setUp() throws Exception {
        // The server keeps a session under this token for this number, so the app starts as an
        // already signed-in user.
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
    }

    @After
    public void tearDown() {
        // Stops the server and ends the connected app so the next test starts without them.
        ApiServer.stop();
        ConnectedEarphoneApp.end();
    }

    @Test
    public void theEarphonesFreeSpaceIsClaimedAndAutoUploadTurnedOn() throws Exception {
        TwsHomeActivity home = (TwsHomeActivity) ConnectedEarphoneApp.home();
        ConnectedEarphoneApp.connect();
        // Index 3 is the tab whose fragment is cast to MineFragment below.
        home.tabLayout.selectTab(home.tabLayout.getTabAt(3));
        // The fragment exists only once its tab has been selected, so the test waits for it.
        ConnectedEarphoneApp.await(() -> home.pagerAdapter.getFragment(3) != null);
        ((MineFragment) home.pagerAdapter.getFragment(3)).binding.cloudCardLayout.performClick();
        CloudActivity cloud = (CloudActivity) ConnectedEarphoneApp.next();
        ConnectedEarphoneApp.click(cloud, R.id.get_cloud);
        PopupWindow ask = cloud.popupWindow;
        ask.getContentView().findViewById(R.id.confirm).performClick();
        ConnectedEarphoneApp.await(() -> HeadsetManager.getInstance().getHeadsetInfo().isCloudReceived());

        // 10L << 30 is 10 × 1073741824 = 10737418240 bytes of total space.
        assertEquals(10L << 30, UserAccountManager.getInstance().getCurrentLoginInfo().getCloudSpaceStatuResponse().getSpace_total());
        assertTrue(AccountJobsTest.toastShown("云空间领取成功"));
        CloudAutoUploadActivity autoUpload = (CloudAutoUploadActivity) ConnectedEarphoneApp.next();
        ConnectedEarphoneApp.click(autoUpload, R.id.auto_upload);
        // The choice is stored in the settings cache under this key.
        assertTrue(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD"));
        assertTrue(autoUpload.isFinishing());

        // Opened again, the card knows the space is this account's own: it has nothing to offer and closes.
        ((MineFragment) home.pagerAdapter.getFragment(3)).binding.cloudCardLayout.performClick();
        // The card still opens a screen, but it finishes at once.
        assertTrue(ConnectedEarphoneApp.next().isFinishing());
    }
}
