/*
 * Checks the About Us version row against the loopback API server. Setup starts the server, clears
 * the lenient HTTP factory so the next request builds a new one, and runs RxJava's IO work on the
 * calling thread. The test taps the version row and idles the main looper. It then expects the
 * up-to-date toast, an update type of NoUpdate, and no further screen started.
 */
package tws.iflytek.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.net.HttpServiceFactoryLenient;
import app.resources.ids.ViewIds;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.headset.update.ApkUpdateUtil;

/** About us's update check against the app's server (the stand-in on loopback). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class AboutUsTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.start(0);
        // Clearing the cached factory keeps a client from an earlier test from being reused.
        HttpServiceFactoryLenient.instance = null;
        // The request runs on the calling thread; its answer is posted to the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        // A null handler restores RxJava's usual IO scheduler for later tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
        ApiServer.stop();
        HttpServiceFactoryLenient.instance = null;
    }

    @Test
    public void versionRowAsksTheServerAndSaysTheAppIsUpToDate() {
        Application app = RuntimeEnvironment.getApplication();
        AboutUsActivity about = (AboutUsActivity) ShowApp.start(new Intent(app, AboutUsActivity.class));
        about.softVersionView.performClick();
        // Runs the answer that was posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.the_latest_version), ViewIds.firstViewId));
        assertEquals(ApkUpdateUtil.UPDATE_TYPE.NoUpdate, ApkUpdateUtil.getInstance().getUpdateType());
        // No activity started means no update screen was opened.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
