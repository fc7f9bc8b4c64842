package tws.iflytek.headset.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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

    /** Stores a file on the running REST stand-in, as a release is published to the server. */
    public static void put(String path, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("headset.server") + path).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, connection.getResponseCode());
    }
}
