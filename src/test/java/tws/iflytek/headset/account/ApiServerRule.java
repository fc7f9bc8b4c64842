package tws.iflytek.headset.account;

import android.app.Application;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.ApiServer;
import tws.iflytek.headset.ActivityTaskManager;

/**
 * The REST stand-in on loopback for a test of the network jobs, with the app's request factory,
 * account, screen list and click filter fresh; requests run on the calling thread and their
 * answers are posted to the main looper.
 */
public class ApiServerRule extends ExternalResource {
    public ApiServer server;
    public Application app;

    @Override
    protected void before() throws Exception {
        server = ApiServer.start(0);
        HttpServiceFactoryLongTimeout.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        UserAccountManager.instance = null;
        ActivityTaskManager.instance = null;
        ClickFilter.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Override
    protected void after() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    /** Signs the number in through the app's own requests. */
    public void signIn(String number) {
        AccountJobsTest.signIn(app, server, number);
    }
}
