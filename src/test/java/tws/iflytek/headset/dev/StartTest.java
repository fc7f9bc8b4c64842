package tws.iflytek.headset.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/**
 * The start as the launcher runs it: the app's own routing picks the first screen after the
 * splash from the settings that earlier runs left. The app's singletons (the account manager
 * among them) outlive a test in Robolectric's sandbox, so the returning user's start runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void firstRunReachesThePrivacyAgreement() {
        List<Activity> screens = ShowApp.launch(3);
        assertEquals("tws.iflytek.ui.SplashActivity", screens.get(0).getClass().getName());
        assertEquals("tws.iflytek.ui.PrivacyAgreementActivity", screens.get(1).getClass().getName());
    }

    @Test
    @Config(application = EarlierRunApp.Returning.class)
    public void agreedLoggedInAndConnectedBeforeReachesHomeWithFourTabs() {
        List<Activity> screens = ShowApp.launch(3);
        assertEquals("tws.iflytek.ui.TwsHomeActivity", screens.get(1).getClass().getName());
        Activity home = screens.get(1);
        TabLayout tabs = RecordListJobsTest.find(home.getWindow().getDecorView(), TabLayout.class);
        assertTrue(tabs != null);
        assertEquals(4, tabs.getTabCount());
    }

}
