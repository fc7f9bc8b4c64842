package tws.iflytek.ui.earphone.assistant;

import static org.junit.Assert.assertEquals;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.next;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import earphone.EarphoneStandIn;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.update.FirmwareUpgradeJobsTest;

/**
 * The voice-chip upgrade as a user starts it from the headset settings of a Pro 3 whose wake-word
 * chip is older than the AI assistant needs, against the earphone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = FirmwareUpgradeJobsTest.App.class,
        shadows = FirmwareUpgradeJobsTest.PhoneAdapter.class)
public class ChipUpgradeJobsTest {

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    /**
     * The app ships neither the voice packs (ota/combined_bin_*.bin) nor the wake-word chip images
     * (ota/gx8002_*.bin, which the chip checks against sums fixed in the code) that the upgrade
     * sends: the first transfer finds no pack, and the upgrade ends on the failure page.
     */
    @Test
    public void withoutTheUpgradePacksTheVoiceChipUpgradeEndsOnTheFailurePage() throws Exception {
        ApiServer.start(0);
        List<Activity> screens = ShowApp.launch(2);
        EarphoneStandIn earphone = FirmwareUpgradeJobsTest.inReach();
        // firmware that offers the AI assistant; both earbuds in the charging case
        earphone.version = new int[]{5, 1, 0, 35};
        earphone.position = 0x92;
        FirmwareUpgradeJobsTest.connectEarphones();
        click(screens.get(screens.size() - 1), R.id.device_card);
        Activity hub = next();
        await(() -> hub.findViewById(R.id.h_earbuds_ai_layout).getVisibility() == View.VISIBLE);
        click(hub, R.id.h_earbuds_ai_layout);
        Activity guide = next();
        assertEquals(AssistantChipUpgradeGuideActivity.class, guide.getClass());
        click(guide, R.id.assistant_upgrade);
        assertEquals(AssistantChipUpgradeProgressActivity.class, FirmwareUpgradeJobsTest.opened().getClass());
        assertEquals(AssistantChipUpgradeFailureActivity.class, FirmwareUpgradeJobsTest.opened().getClass());
        assertEquals(1, earphone.voicePack);
    }
}
