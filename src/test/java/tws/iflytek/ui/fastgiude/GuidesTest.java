/*
 * Taps through the first-connect guide and the one-way tutorial under Robolectric, checking which
 * screen each ends on. Each guide is started with ShowApp.start from a plain intent and tapped
 * with HomeTabsTest.tap. Every screen a guide starts is read back through nextScreen, which takes
 * Robolectric's next started intent, asserts its class name and returns it, so the test can start
 * it or read its extras.
 */
package tws.iflytek.ui.fastgiude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.HomeTabsTest;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The first-connect guide and the mode tutorials, page by page as the user taps through them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class GuidesTest {

    @Test
    public void firstConnectGuideOffersThePhonePermissionPageOnceThenGoesHome() {
        Application app = RuntimeEnvironment.getApplication();
        // as BluetoothConnectActivity.showFastGuide starts it after the first pairing
        FastGuideActivity guide = (FastGuideActivity) ShowApp.start(new Intent(app, FastGuideActivity.class));
        // One tap reveals the skip option; the third tap finishes the guide.
        HomeTabsTest.tap(guide.nextButton);
        assertEquals(View.VISIBLE, guide.skipView.getVisibility());
        HomeTabsTest.tap(guide.nextButton);
        HomeTabsTest.tap(guide.nextButton);
        assertTrue(guide.isFinishing());
        // The permission page is started from the intent the guide left, and its escape button
        // leads home.
        Activity permission = ShowApp.start(nextScreen(FastGuidePermissionActivity.class.getName()));
        HomeTabsTest.tap(permission.findViewById(R.id.esc));
        nextScreen("tws.iflytek.ui.TwsHomeActivity");

        // On the second run no permission page comes between skipping and home, so the page is
        // offered once.
        FastGuideActivity again = (FastGuideActivity) ShowApp.start(new Intent(app, FastGuideActivity.class));
        HomeTabsTest.tap(again.nextButton);
        HomeTabsTest.tap(again.skipView);
        nextScreen("tws.iflytek.ui.TwsHomeActivity");
    }

    @Test
    public void oneWayTutorialReadToTheEndIsMarkedDoneAndAsksForTheMicrophone() {
        // as OnSiteGuideActivity.launchGuideDefault opens it from the home's one-way mode
        Application app = RuntimeEnvironment.getApplication();
        OnSiteGuideActivity guide = (OnSiteGuideActivity) ShowApp.start(new Intent(app, OnSiteGuideActivity.class));
        int pages = guide.guideConfig.getPages().size();
        // Before each tap the tutorial is not yet done; with three pages that is three checks and
        // three taps, and only the last tap marks it completed.
        for (int i = 0; i < pages; i++) {
            assertFalse(OnSiteGuideActivity.isGuideCompleted());
            HomeTabsTest.tap(guide.nextButton);
        }
        assertTrue(OnSiteGuideActivity.isGuideCompleted());
        Intent next = nextScreen("tws.iflytek.headset.veldebex.AudioRecordPermissionActivity");
        // String.valueOf turns a missing extra into "null", which fails the comparison instead of
        // throwing.
        assertEquals("ON_SITE_RECORD", String.valueOf(next.getSerializableExtra("RECO_STATUS")));
    }

    static Intent nextScreen(String name) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent is compared as null, so the assertion fails naming the expected screen
        // rather than with a NullPointerException.
        assertEquals(name, next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
