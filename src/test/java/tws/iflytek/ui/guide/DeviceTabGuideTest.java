/*
 * Follows a new user from the device tab's guide card through the mode guide and back. The test
 * marks the account as new in SettingsCache, opens home, connects the earphones, and waits for the
 * card to show. It taps the card, starts the recorded guide intent, and presses next once per
 * page. It then hands the guide's RESULT_OK back to home and waits for the card to be hidden.
 */
package tws.iflytek.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** The mode guide that the device tab's new-user card opens, read to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class DeviceTabGuideTest {

    @After
    public void end() {
        // Ends the connected-earphone app after each test, so the next test starts afresh.
        ConnectedEarphoneApp.end();
    }

    @Test
    public void aNewUserReadsTheModeGuideFromTheDeviceTabAndItsCardGoes() throws Exception {
        // as the login stores it for an account new to the service
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_NEW_USER", true);
        Activity home = ConnectedEarphoneApp.home();
        ConnectedEarphoneApp.connect();
        View card = home.findViewById(R.id.translate_first_guide_layout);
        // The card is shown only after the connection, so the test waits for it instead of
        // asserting at once.
        await(() -> card.getVisibility() == View.VISIBLE);
        click(home, R.id.translate_first_guide_layout);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OperationGuideActivity guide = (OperationGuideActivity) ShowApp.start(opened);
        // One tap per page, so the last tap on the last page finishes the guide with its result.
        for (int page = 0; page < guide.guideConfig.getPages().size(); page++) {
            click(guide, R.id.operation_guide_next);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        // Robolectric records the guide's result but does not pass it on, so receiveResult
        // delivers it to home's onActivityResult.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        await(() -> card.getVisibility() == View.GONE);
    }
}
