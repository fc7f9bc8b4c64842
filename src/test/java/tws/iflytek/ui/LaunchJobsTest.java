/*
 * Drives the app's start-up in Robolectric along three paths: a first launcher start that reaches
 * the privacy page, a signed-in start with no earphones that reaches the first-start page and its
 * notification prompt, and a view link that the manifest resolves and the test follows screen by
 * screen until the in-app browser opens. Each test relies on the application class its Config
 * names to set the earlier-run state before the app's own start. Screens the app starts are read
 * back from the shadow application's queue of started intents, so each check takes the next one in
 * the order the app started them.
 */
package tws.iflytek.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import tws.iflytek.FirstStartNomalActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.SophixViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.player.simpleplayer.SimplePlayerService;
import tws.iflytek.permission.RequestPermissionActivity;
import tws.iflytek.ui.login.LoginActivity;

/**
 * The app's start as the launcher and the system start it: the privacy terms agreed on their page,
 * the first-start page of a signed-in user who has never connected earphones, and a web page's
 * link into the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchJobsTest {

    /** After a run that agreed to the privacy terms and signed in, with no earphones connected yet. */
    public static class SignedInApp extends SophixViaFlyApp {
        @Override
        public void attachBaseContext(Context base) {
            ShowApp.writeEarlierRun(base, true, true, false);
            UserAccountManager.instance = null;
            super.attachBaseContext(base);
        }

        @Override
        public void onCreate() {
            // The services are registered before super.onCreate, so they are in place before the
            // app's own onCreate runs.
            ShowApp.runBoundServices(this, GAIABREDRService.class, GAIAGATTBLEService.class, SimplePlayerService.class);
            super.onCreate();
        }
    }

    @Test
    public void privacyTermsAgreedOpenTheLoginScreenAndAreNotAskedAgain() {
        // ShowApp.launch(2) returns the started screens in order, and index 1 is the one after the
        // launcher's first, here the privacy page.
        Activity privacy = ShowApp.launch(2).get(1);
        assertEquals(PrivacyAgreementActivity.class, privacy.getClass());
        click(privacy, R.id.privacy_confirm);
        assertEquals(LoginActivity.class.getName(), nextScreen());

        // A second launch in the same test checks that the agreement was kept: its last screen
        // must be the login screen, not the privacy page again.
        List<Activity> again = ShowApp.launch(2);
        assertEquals(LoginActivity.class, again.get(again.size() - 1).getClass());
    }

    @Test
    @Config(application = SignedInApp.class)
    public void theFirstStartAsksForNotificationsOnceAndItsConnectButtonOpensThePermissionPage() {
        // screens[1] is the first-start page and screens[2] is the permission screen started over
        // it, whose last request must be the notification permission.
        List<Activity> screens = ShowApp.launch(3);
        assertEquals(FirstStartNomalActivity.class, screens.get(1).getClass());
        // the system's notification prompt, answered
        RequestPermissionActivity system = (RequestPermissionActivity) screens.get(2);
        ShadowActivity.PermissionsRequest asked = shadowOf(system).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // The grant is made in the shadow application before the result is delivered, so a later
        // permission check agrees with it. The new int[1] is a single 0, which is
        // PackageManager.PERMISSION_GRANTED, for the one permission asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        system.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[1]);

        // With the prompt answered, the connect button on the first-start page must start the
        // permission page.
        click(screens.get(1), R.id.btn_bluetooth_rescan);
        assertEquals(PermissionRequestActivity.class.getName(), nextScreen());
    }

    @Test
    @Config(application = EarlierRunApp.Returning.class)
    public void aLinkIntoTheAppShowsItsPageInTheAppBrowserOverTheHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("iflybuds://browser?url=http%3A%2F%2F127.0.0.1%3A1%2Foffer"))
                .setPackage(app.getPackageName());
        // the manifest hands the link to the splash
        Intent next = link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // the splash routes to the home, which opens the link's page
        for (int i = 0; i < 3 && !WebViewActivity.class.getName().equals(next.getComponent().getClassName()); i++) {
            // The loop makes at most three hops. Each hop starts the intent, runs the main looper
            // for a second and takes what the app started next. It stops early once the target is
            // the browser.
            ShowApp.start(next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(app).getNextStartedActivity();
        }
        // If three hops never reach the browser, this fails and shows the last class reached.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/offer", next.getStringExtra("url"));
    }

    private static String nextScreen() {
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so with no new screen this line throws a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
