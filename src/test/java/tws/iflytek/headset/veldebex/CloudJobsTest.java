/*
 * Tests the cloud screens against the API server rule, with an account signed in for each test.
 * Buying a plan runs the payment request on the shared background executor. The test waits for
 * that task to finish, then checks the error toast. A stopped server makes the plan list fail with
 * a toast. The auto-upload switch is stored on the server and read back by the account screen.
 * Turning it off dims the screen until the user confirms.
 */
package tws.iflytek.headset.veldebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import settings.SettingsCache;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.account.AccountSettingActivity;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.BackgroundExecutor;

/** Cloud settings kept on the server, and buying a cloud plan, which the stand-ins leave unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {
    /**
     * The local cache key for auto-upload. LiveShareTest sets the same key.
     */
    private static final String AUTO_UPLOAD = "tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD";

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void buyingAPlanWithAlipayShowsTheUnpaidAnswer() {
        api.signIn("13812345678");
        // A package with the payment app's name is registered on the shadow package manager, so
        // the app finds it installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(api.app.getPackageManager()).installPackage(alipay);

        CloudBuyDetailActivity detail = Robolectric.buildActivity(CloudBuyDetailActivity.class).setup().get();
        // The plan list loads after setup, so the main looper is run forward 200 ms before the
        // grid is read.
        idle(Duration.ofMillis(200));
        GridView plans = detail.findViewById(R.id.grid_view);
        assertEquals(1, plans.getAdapter().getCount());
        // Grid items are selected through performItemClick, with a view the adapter builds for
        // position 0.
        plans.performItemClick(plans.getAdapter().getView(0, null, plans), 0, 0);
        detail.findViewById(R.id.detail_submit).performClick();
        idle(Duration.ofMillis(100));

        Intent dispatch = shadowOf(api.app).getNextStartedActivity();
        assertEquals(CloudBuyDispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        CloudBuyDispatchActivity pay = (CloudBuyDispatchActivity) ShowApp.start(dispatch);
        idle(Duration.ofSeconds(1));
        ThreadPoolExecutor background = (ThreadPoolExecutor) BackgroundExecutor.executor;
        // The executor's completed-task count is saved before the tap, so the loop below can see
        // when the payment task has finished.
        long done = background.getCompletedTaskCount();
        pay.findViewById(R.id.detail_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Alipay is asked on a background thread; its answer comes back to the screen.
        long deadline = System.currentTimeMillis() + 30000;
        // This busy-waits for up to 30 s. If the deadline passes, the loop exits and the toast
        // assertion decides the result.
        while (background.getCompletedTaskCount() == done && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        // The payment result is posted back to the main looper, so the looper is run before
        // checking the toast.
        shadowOf(Looper.getMainLooper()).idle();
        String unpaid = api.app.getString(R.string.cloud_pay_error) + ": 4000";
        assertTrue(AccountJobsTest.toastShown(unpaid));
    }

    @Test
    public void aPlanListThatCannotBeFetchedSaysSo() {
        api.signIn("13812345678");
        // The server is stopped before the screen is built, so the plan list request fails.
        ApiServer.stop();
        Robolectric.buildActivity(CloudBuyDetailActivity.class).setup();
        idle(Duration.ofMillis(200));
        assertTrue(AccountJobsTest.toastShown(api.app.getString(R.string.cloud_pay_toast_fail_unknow)));
    }

    @Test
    public void theAutoUploadSwitchIsKeptOnTheServerAndReadBackByTheAccountScreen() {
        api.signIn("13812345678");
        CloudSettingActivity cloud = (CloudSettingActivity) ShowApp.start(new Intent(api.app, CloudSettingActivity.class));
        cloud.autoUploadCheck.performClick();
        idle(Duration.ofMillis(100));
        assertTrue(cloud.autoUploadCheck.isCheckedState());

        // Another install of the same account: nothing kept on the phone, the server's value wins.
        SettingsCache.getInstance().putBoolean(AUTO_UPLOAD, false);
        AccountSettingActivity account = (AccountSettingActivity) ShowApp.start(new Intent(api.app, AccountSettingActivity.class));
        idle(Duration.ofMillis(100));
        assertTrue(account.cloudSyncCheckBox.isCheckedState());
        // The account screen also writes the server's value back into the local cache.
        assertTrue(SettingsCache.getInstance().getBoolean(AUTO_UPLOAD));
    }

    @Test
    public void closingAutoUploadDimsTheScreenLightlyAndTheConfirmTakesTheDimAway() {
        api.signIn("13812345678");
        SettingsCache.getInstance().putBoolean(AUTO_UPLOAD, true);
        CloudSettingActivity cloud = (CloudSettingActivity) ShowApp.start(new Intent(api.app, CloudSettingActivity.class));
        // The switch starts on, so this tap turns it off. Turning it off asks for confirmation in
        // a popup and shows the dim view.
        cloud.autoUploadCheck.performClick();
        View dim = cloud.getWindow().getDecorView().findViewWithTag("background_dim");
        assertEquals(View.VISIBLE, dim.getVisibility());
        // Color alpha runs from 0 to 255, so a value under 128 means the dim is less than half
        // opaque.
        assertTrue(Color.alpha(((ColorDrawable) dim.getBackground()).getColor()) < 128);

        shadowOf(api.app).getLatestPopupWindow().getContentView().findViewById(R.id.confirm).performClick();
        idle(Duration.ofMillis(100));
        assertFalse(cloud.autoUploadCheck.isCheckedState());
        assertEquals(View.GONE, dim.getVisibility());
    }

    /**
     * Advances the main looper's clock by the given duration and runs every task due within it.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
