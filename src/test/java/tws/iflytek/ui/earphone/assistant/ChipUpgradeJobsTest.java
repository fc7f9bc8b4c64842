package tws.iflytek.ui.earphone.assistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.next;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import earphone.EarphoneStandIn;
import firmwareupdate.FirmwareUpdateCheckDialog;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.dev.DevActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.update.WakeupUpgradeProgressActivity;
import tws.iflytek.ui.update.FirmwareUpgradeJobsTest;

/**
 * The voice-chip upgrade as a user starts it from the headset settings of a Pro 3 whose wake-word
 * chip is older than the AI assistant needs, against the earphone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = FirmwareUpgradeJobsTest.App.class,
        shadows = FirmwareUpgradeJobsTest.PhoneAdapter.class)
public class ChipUpgradeJobsTest {
    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    /**
     * The voice pack the earbuds' prompts come from (ota/combined_bin_*.bin, chosen by the one they
     * hold), then the wake-word chip's image (ota/gx8002_*.bin) for the version the chip runs; the
     * earbuds upgrade the chip to the image's version and the upgrade ends on the success page.
     */
    @Test
    public void theVoiceChipUpgradeEndsOnTheSuccessPage() throws Exception {
        // both earbuds in the charging case
        EarphoneStandIn earphone = guide(0x92);
        assertEquals(AssistantChipUpgradeProgressActivity.class, FirmwareUpgradeJobsTest.opened().getClass());
        assertEquals(AssistantChipUpgradeSuccessActivity.class, FirmwareUpgradeJobsTest.opened().getClass());
        assertArrayEquals(new int[]{1, 2, 1, 6}, earphone.chipVersion);
    }

    /** A chip that runs another version than the one the app's image upgrades refuses it. */
    @Test
    public void aChipImageForAnotherVersionEndsOnTheFailurePage() throws Exception {
        EarphoneStandIn earphone = guide(0x92);
        earphone.chipVersion = new int[]{1, 0, 1, 3};
        assertEquals(AssistantChipUpgradeProgressActivity.class, FirmwareUpgradeJobsTest.opened().getClass());
        assertEquals(AssistantChipUpgradeFailureActivity.class, FirmwareUpgradeJobsTest.opened().getClass());
        assertArrayEquals(new int[]{1, 0, 1, 3}, earphone.chipVersion);
    }

    @Test
    public void earbudsInTheEarsGetTheCheckDialogAndNoUpgrade() throws Exception {
        guide(0x26);
        await(() -> ShadowDialog.getLatestDialog() instanceof FirmwareUpdateCheckDialog && ShadowDialog.getLatestDialog().isShowing());
        FirmwareUpdateCheckDialog check = (FirmwareUpdateCheckDialog) ShadowDialog.getLatestDialog();
        assertEquals(check.getContext().getString(R.string.put_the_earbuds_in), check.powerText.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The developer page's wake-up upgrade of an Air 2, with no chip image sent: the earbuds hold none and report it failed. */
    @Test
    public void theWakeUpUpgradeOfTheDeveloperPageReportsTheEarbudsFailure() throws Exception {
        ApiServer.start(0);
        List<Activity> screens = ShowApp.launch(2);
        TwsHomeActivity home = (TwsHomeActivity) screens.get(screens.size() - 1);
        EarphoneStandIn earphone = FirmwareUpgradeJobsTest.inReach();
        earphone.leftSn = "E08L0000000001";
        earphone.rightSn = "E08R0000000001";
        earphone.caseSn = "E08C0000000001";
        FirmwareUpgradeJobsTest.connectEarphones();
        // the mine tab's about page, whose company name opens the developer page on the tenth tap
        home.tabLayout.selectTab(home.tabLayout.getTabAt(3));
        click(home, R.id.setting_about_us);
        Activity about = next();
        for (int i = 0; i < 10; i++) {
            assertTrue(about.findViewById(R.id.company_name).performClick());
        }
        Activity dev = next();
        assertEquals(DevActivity.class, dev.getClass());
        click(dev, R.id.upgradeWakeup);
        Activity progress = next();
        assertEquals(WakeupUpgradeProgressActivity.class, progress.getClass());
        await(progress::isFinishing);
        assertEquals("升级语音控制失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A Pro 3 whose firmware offers the AI assistant, its earbuds where the position says; the
     * hub's AI assistant row opens the upgrade guide, whose upgrade button is pressed.
     */
    private static EarphoneStandIn guide(int position) throws Exception {
        ApiServer.start(0);
        List<Activity> screens = ShowApp.launch(2);
        EarphoneStandIn earphone = FirmwareUpgradeJobsTest.inReach();
        earphone.version = new int[]{5, 1, 0, 35};
        earphone.position = position;
        FirmwareUpgradeJobsTest.connectEarphones();
        click(screens.get(screens.size() - 1), R.id.device_card);
        Activity hub = next();
        await(() -> hub.findViewById(R.id.h_earbuds_ai_layout).getVisibility() == View.VISIBLE);
        click(hub, R.id.h_earbuds_ai_layout);
        Activity guide = next();
        assertEquals(AssistantChipUpgradeGuideActivity.class, guide.getClass());
        click(guide, R.id.assistant_upgrade);
        return earphone;
    }
}
