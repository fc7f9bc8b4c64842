package tws.iflytek.headset.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.AccountJobsTest;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.feedback.FeedBackService;

/** Support: feedback sent with the app's log, and the feedback list. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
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
    public void feedbackGoesUpWithTheLogAndIsListed() {
        AccountJobsTest.signIn(app, server, "13812345678");
        // The system's part in binding: it creates the service, passes it the bind intent and
        // hands its binder to the screen.
        FeedBackService service = Robolectric.buildService(FeedBackService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FeedBackService.class),
                new ComponentName(app, FeedBackService.class), service.binder);

        Activity send = ShowApp.start(new Intent(app, SendQaActivity.class));
        ((EditText) send.findViewById(R.id.feedback)).setText("The left earphone drops out");
        send.findViewById(R.id.send).performClick();
        service.onBind(shadowOf(app).getNextStartedService());

        // The log is packed and uploaded on the service's own thread.
        long deadline = System.currentTimeMillis() + 30000;
        while (!send.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(send.isFinishing());

        FeedbackListActivity list = (FeedbackListActivity) ShowApp.start(new Intent(app, FeedbackListActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.feedbackList.size());
        assertEquals("The left earphone drops out", list.feedbackList.get(0).getQuestion());
    }
}
