package tws.iflytek.headset.ring;

import static org.junit.Assert.assertTrue;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.next;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.home2.ClickFilter;
import earphone.EarphoneStandIn;
import standin.ApiServer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.update.FirmwareUpgradeJobsTest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Prompt tones as a user picks them from the headset settings of the models whose tones are
 * voice packs: the server's list of packs, the one chosen downloaded and sent to the earphones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = FirmwareUpgradeJobsTest.App.class,
        shadows = FirmwareUpgradeJobsTest.PhoneAdapter.class)
public class PromptToneJobsTest {

    private Activity home;
    private EarphoneStandIn earphone;

    @Before
    public void reachEarphones() throws Exception {
        // the server runs before the app starts, which finds it at its address
        ApiServer.start(0);
        List<Activity> screens = ShowApp.launch(2);
        home = screens.get(screens.size() - 1);
        earphone = FirmwareUpgradeJobsTest.inReach();
        // the server's voice packs; a pack ends with the number the earphones know it by
        for (int id = 1; id <= 3; id++) {
            byte[] pack = new byte[6000];
            pack[pack.length - 1] = (byte) id;
            ApiServerRule.put("/ring/" + id + "/Tone" + id + ".bin", pack);
        }
    }

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void aToneChosenOnAPro3IsTheVoicePackOfTheEarphones() throws Exception {
        RingSetAresActivity screen = (RingSetAresActivity) promptScreen("A09");
        // the pack the earphones hold is the one checked
        await(() -> screen.ringList.size() == 3 && screen.ringList.get(0).isChecked());
        choose(screen.recyclerView, 2);
        await(() -> earphone.voicePack == 3);
        await(() -> screen.ringList.get(2).isChecked() && !screen.ringList.get(0).isChecked());
    }

    @Test
    public void aToneChosenOnAnAirIsTheVoicePackOfTheEarphones() throws Exception {
        RingSetBesActivity screen = (RingSetBesActivity) promptScreen("A04");
        await(() -> screen.ringList.size() == 3);
        choose(screen.listView, 1);
        await(() -> earphone.voicePack == 2);
        await(() -> screen.ringList.get(1).isChecked());
    }

    /** Earphones of the model that the serial numbers name, connected; the hub's prompt tone entry. */
    private Activity promptScreen(String snPrefix) throws Exception {
        earphone.leftSn = snPrefix + "L0000000001";
        earphone.rightSn = snPrefix + "R0000000001";
        earphone.caseSn = snPrefix + "C0000000001";
        FirmwareUpgradeJobsTest.connectEarphones();
        click(home, R.id.device_card);
        Activity hub = next();
        click(hub, R.id.h_sound_style_layout);
        return next();
    }

    private static void choose(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ClickFilter.reset();
        assertTrue(list.getChildAt(position).findViewById(R.id.ring_lay).performClick());
    }
}
