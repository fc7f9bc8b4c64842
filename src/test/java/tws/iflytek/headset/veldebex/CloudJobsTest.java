package tws.iflytek.headset.veldebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.BackgroundExecutor;

/** Buying a cloud plan: the plan list, the order, and the payment, which the stand-ins leave unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        HttpServiceFactoryLongTimeout.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        UserAccountManager.instance = null;
        ClickFilter.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    @Test
    public void buyingAPlanWithAlipayShowsTheUnpaidAnswer() {
        AccountJobsTest.signIn(app, server, "13812345678");
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);

        CloudBuyDetailActivity detail = Robolectric.buildActivity(CloudBuyDetailActivity.class).setup().get();
        idle(Duration.ofMillis(200));
        GridView plans = detail.findViewById(R.id.grid_view);
        assertEquals(1, plans.getAdapter().getCount());
        plans.performItemClick(plans.getAdapter().getView(0, null, plans), 0, 0);
        detail.findViewById(R.id.detail_submit).performClick();
        idle(Duration.ofMillis(100));

        Intent dispatch = shadowOf(app).getNextStartedActivity();
        assertEquals(CloudBuyDispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        CloudBuyDispatchActivity pay = (CloudBuyDispatchActivity) ShowApp.start(dispatch);
        idle(Duration.ofSeconds(1));
        ThreadPoolExecutor background = (ThreadPoolExecutor) BackgroundExecutor.executor;
        long done = background.getCompletedTaskCount();
        pay.findViewById(R.id.detail_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Alipay is asked on a background thread; its answer comes back to the screen.
        long deadline = System.currentTimeMillis() + 30000;
        while (background.getCompletedTaskCount() == done && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
        String unpaid = app.getString(R.string.cloud_pay_error) + ": 4000";
        assertTrue(AccountJobsTest.toastShown(unpaid));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
