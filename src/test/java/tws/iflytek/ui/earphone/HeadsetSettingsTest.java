package tws.iflytek.ui.earphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.next;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.AthenaTouch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import earphone.EarphoneStandIn;
import flow.ActivitySwitchManager;
import tws.iflytek.headset.R;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailPro3Activity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchEditPro3Activity;
import tws.iflytek.ui.mine.HeadsetNameEditActivity;
import tws.iflytek.ui.mine.HeadsetNoiseJZActivity;

/**
 * The headset's settings as a user reaches them: the home screen's device card with the earphones
 * connected, then the settings hub it opens and each settings screen, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class HeadsetSettingsTest {

    /**
     * The home activity every test starts from; openHub clicks its device card each time it is
     * called, so a test can reopen the hub as often as it needs.
     */
    private Activity home;
    private EarphoneStandIn earphone;

    @Before
    public void connect() throws Exception {
        home = ConnectedEarphoneApp.home();
        earphone = ConnectedEarphoneApp.connect();
    }

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    @Test
    public void connectingShowsTheDeviceCardWithTheBatteryTheEarphonesReport() throws Exception {
        TextView left = home.findViewById(R.id.power_left_text);
        // The battery level reaches the card after connecting, so the left text is awaited; the
        // right one is then read directly, once the left has arrived.
        await(() -> left.getText().toString().contains("80"));
        assertTrue(((TextView) home.findViewById(R.id.power_right_text)).getText().toString().contains("75"));

        assertEquals(HeadsetSettingMoreActivity.class, openHub().getClass());
    }

    @Test
    public void aGestureChangedOnTheEditScreenIsReadBackFromTheEarphones() throws Exception {
        click(openHub(), R.id.h_controls_layout);
        HeadsetTouchDetailPro3Activity detail = (HeadsetTouchDetailPro3Activity) next();
        // Waits until the detail screen holds a right single-press gesture before clicking, so the
        // edit screen opens on loaded state.
        await(() -> detail.mSingleRightTouch != null);
        click(detail, R.id.touch_right);
        click(detail, R.id.single_lay);
        Activity edit = next();
        assertEquals(HeadsetTouchEditPro3Activity.class, edit.getClass());
        click(edit, R.id.lf_next_lay);
        await(() -> earphone.gestures.get(10) == AthenaTouch.Next.val);

        click(openHub(), R.id.h_controls_layout);
        // A new detail activity has none of the earlier one's fields, so mSingleRightTouch
        // becoming Next here means it was read back from the earphones.
        HeadsetTouchDetailPro3Activity again = (HeadsetTouchDetailPro3Activity) next();
        await(() -> again.mSingleRightTouch == AthenaTouch.Next);
    }

    @Test
    public void noiseReductionTurnedOnAndSetStrongIsTheEarphonesMode() throws Exception {
        HeadsetSettingMoreActivity hub = openHub();
        // the hub has the mode it asked the earphones for (off: noise reduction dimmed)
        await(() -> hub.findViewById(R.id.h_noise_jz_tv).getAlpha() < 1f);
        click(hub, R.id.h_noise_jz_layout);
        // Tapping the dimmed row switches the hub's mode to noise reduction before the level
        // screen is opened from it.
        await(() -> hub.ancType == ANCType.NoiseReduction);
        click(hub, R.id.h_jz_more_layout);
        Activity level = next();
        assertEquals(HeadsetNoiseJZActivity.class, level.getClass());
        click(level, R.id.h_noise_jz_manual_strong_layout);
        await(() -> earphone.anc == 1);
    }

    @Test
    public void theRenameScreenChangesTheEarphonesName() throws Exception {
        HeadsetSettingMoreActivity hub = openHub();
        await(() -> "iFLYBUDS Pro 3".equals(((TextView) hub.findViewById(R.id.h_name)).getText().toString()));
        click(hub, R.id.h_name_layout);
        Activity rename = next();
        assertEquals(HeadsetNameEditActivity.class, rename.getClass());
        ((EditText) rename.findViewById(R.id.headset_name)).setText("Desk buds");
        click(rename, R.id.headset_save);
        await(() -> "Desk buds".equals(earphone.name));
    }

    @Test
    public void productInfoShowsTheSerialNumbersTheEarphonesReport() throws Exception {
        click(openHub(), R.id.h_product_info_layout);
        Activity info = next();
        TextView sn = info.findViewById(R.id.firmware_done_sn);
        // The serial text first shows the left earbud's number; clicking its layout switches it to
        // the right one, which is checked without waiting.
        await(() -> sn.getText().toString().contains("A09L0000000001"));
        click(info, R.id.firmware_done_sn_layout);
        assertTrue(sn.getText().toString().contains("A09R0000000001"));
    }

    @Test
    public void enteringHomeConnectedShowsTheBatteryPopupWithTheEarphonesLevels() throws Exception {
        // The phone-state permission is granted before enterHome so the run goes down the path
        // where it is held.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // as the connect pages do once the earphones are connected
        ActivitySwitchManager.enterHome(home);
        // The popup is the latest dialog Robolectric recorded; it must be both present and showing
        // before its texts are searched.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("80"));
    }

    @Test
    public void aHubOpenedAgainClosesWhenTheEarphonesDisconnectAfterTheEarlierHubIsGone() throws Exception {
        click(home, R.id.device_card);
        // The first click's started activity is taken here and built by hand, so the later openHub
        // click produces a second, separate hub.
        ActivityController<HeadsetSettingMoreActivity> earlier = Robolectric.buildActivity(HeadsetSettingMoreActivity.class,
                shadowOf(home.getApplication()).getNextStartedActivity()).setup();
        HeadsetSettingMoreActivity hub = openHub();
        // Destroying the earlier hub before disconnecting checks that the later hub still reacts
        // to the disconnect and finishes.
        earlier.pause().stop().destroy();
        DeviceManager.getInstance().disconnectSpp();
        await(hub::isFinishing);
    }

    /**
     * Collects text depth-first: a TextView gives its text and a space, a ViewGroup the texts of
     * its children in order, any other view nothing. A group holding TextViews "80" and "75" gives
     * "80 75 ".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private HeadsetSettingMoreActivity openHub() {
        click(home, R.id.device_card);
        return (HeadsetSettingMoreActivity) next();
    }
}
