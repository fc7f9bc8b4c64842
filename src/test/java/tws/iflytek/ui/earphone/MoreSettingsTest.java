package tws.iflytek.ui.earphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.click;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.next;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.bean.AthenaTouch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;

import app.mic.OfflineRecordManager;
import earphone.EarphoneStandIn;
import flow.ActivitySwitchManager;
import settings.SettingsCache;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ring.RingSetActivity;
import tws.iflytek.headset.veldebex.FirmwareSettingActivity;
import tws.iflytek.headset.veldebex.InEarCheckActivity;
import tws.iflytek.headset.veldebex.ThdCheckActivity;
import tws.iflytek.ui.FindHeadphonesActivity;
import tws.iflytek.ui.mine.HeadsetVoiceCtrlActivity;
import ui.FloatPowerWindow;
import tws.iflytek.ui.earphone.eq.HeadsetEqSettingActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchDetailAirActivity;
import tws.iflytek.ui.earphone.touch.HeadsetTouchEditAirActivity;

/**
 * The settings screens of the hub that HeadsetSettingsTest leaves, each reached from the home
 * screen's device card with earphones of one model connected, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class MoreSettingsTest {

    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    private Activity home;
    private EarphoneStandIn earphone;

    @After
    public void end() {
        ConnectedEarphoneApp.end();
    }

    /** Home, then earphones whose serial numbers name the model, found and connected. */
    private void connect(String snPrefix) throws Exception {
        // a new process has no flash-recording manager or overlay yet
        OfflineRecordManager.instance = null;
        // Both statics are cleared before home is built, so no instance left by an earlier test is
        // still in place when it is.
        FloatPowerWindow.instance = null;
        home = ConnectedEarphoneApp.home();
        earphone = ConnectedEarphoneApp.connect(model -> {
            // One prefix gives all three serials: "A09" yields "A09L0000000001", "A09R0000000001"
            // and "A09C0000000001".
            model.leftSn = snPrefix + "L0000000001";
            model.rightSn = snPrefix + "R0000000001";
            model.caseSn = snPrefix + "C0000000001";
        });
    }

    private HeadsetSettingMoreActivity openHub() {
        click(home, R.id.device_card);
        return (HeadsetSettingMoreActivity) next();
    }

    @Test
    public void aNanoPresetPickedOnTheEqScreenIsTheEarphonesEq() throws Exception {
        connect("A06");
        // Set before the hub opens, so the hub reads preset index 1 and labels it "Default flat
        // nano".
        earphone.eqIndex = 1;
        HeadsetSettingMoreActivity hub = openHub();
        TextView eq = hub.findViewById(R.id.h_eq_value);
        await(() -> "Default flat nano".equals(eq.getText().toString()));
        click(hub, R.id.h_eq_layout);
        Activity screen = next();
        assertEquals(HeadsetEqSettingActivity.class, screen.getClass());
        RecyclerView list = screen.findViewById(R.id.eq_list);
        // The screen lists 18 presets for this model.
        assertEquals(18, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is laid out, so it is measured and laid
        // out by hand; without this getChildAt(2) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertTrue(list.getChildAt(2).performClick());
        // Clicking the child at position 2 sends preset index 3, one more than the position.
        await(() -> earphone.eqIndex == 3);
        screen.finish();
        // onResume is called directly after the EQ screen finishes, so the hub reads the preset
        // again and shows "Treble".
        hub.onResume();
        await(() -> "Treble".equals(eq.getText().toString()));
    }

    @Test
    public void findEarbudsPlaysTheSoundOnTheRightEarbudAndStopsIt() throws Exception {
        connect("A09");
        click(openHub(), R.id.h_find_headset_layout);
        Activity find = next();
        assertEquals(FindHeadphonesActivity.class, find.getClass());
        click(find, R.id.right_ear_playback);
        // Playing asks for confirmation in a popup window, taken as the latest one Robolectric
        // recorded.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.getContentView().findViewById(R.id.pop_confirm).performClick());
        await(() -> Boolean.TRUE.equals(earphone.finding.get(2)));
        TextView right = find.findViewById(R.id.right_play);
        await(() -> find.getString(R.string.common_stop).equals(right.getText().toString()));
        // Stopping needs no confirmation: the second click alone sets the entry to false and the
        // label back to play.
        click(find, R.id.right_ear_playback);
        await(() -> Boolean.FALSE.equals(earphone.finding.get(2)));
        await(() -> find.getString(R.string.common_play).equals(right.getText().toString()));
    }

    @Test
    public void aFlashPasswordIsSetChangedAndClosedOnTheLeftEarbud() throws Exception {
        connect("A09");
        click(openHub(), R.id.h_flash_record_layout);
        Activity flash = next();
        await(() -> true);
        click(flash, R.id.right_image);
        Activity detail = next();
        click(detail, R.id.h_flash_password_layout_left);
        Activity edit = next();
        // With no password set, toggling the check opens the entry screen, where the new password
        // is typed twice.
        click(edit, R.id.h_flash_password_check);
        type(next(), "1234", "1234");
        await(() -> "1234".equals(earphone.passwords.get(0)));

        // The change row only shows once a password exists, so it is awaited before the click.
        await(() -> edit.findViewById(R.id.h_flash_password_edit_layout).getVisibility() == View.VISIBLE);
        click(edit, R.id.h_flash_password_edit_layout);
        Activity change = next();
        // Changing takes the current password first; the tip switching to the new-password prompt
        // shows it was accepted before the new one is typed twice.
        type(change, "1234");
        await(() -> change.getString(R.string.t_password_input_new).equals(((TextView) change.findViewById(R.id.password_tip)).getText().toString()));
        type(change, "5678", "5678");
        await(() -> "5678".equals(earphone.passwords.get(0)));

        // Toggling the check again now opens the close screen, which rejects the old 1234 with the
        // check-fail tip and removes the password only for 5678.
        click(edit, R.id.h_flash_password_check);
        Activity close = next();
        type(close, "1234");
        await(() -> close.getString(R.string.t_password_check_fail).equals(((TextView) close.findViewById(R.id.password_tip)).getText().toString()));
        type(close, "5678");
        await(() -> !earphone.passwords.containsKey(0));
    }

    @Test
    public void theFitTestOfAnAir2ShowsTheLeftTipFitsAndTheRightDoesNotUntilRetestedWithAnotherTip() throws Exception {
        connect("E08");
        click(openHub(), R.id.h_fit_test_layout);
        Activity fit = next();
        assertEquals(ThdCheckActivity.class, fit.getClass());
        click(fit, R.id.start);
        await(() -> fit.findViewById(R.id.left_test_success_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fit.findViewById(R.id.right_test_failed_layout).getVisibility());
        // The user reads the result, fits another tip on the right and tests again, on the same link.
        Thread.sleep(3500);
        // The right fit value is changed before restarting, so the second run of the same screen
        // reports the right tip as fitting.
        earphone.rightFit = 12000;
        click(fit, R.id.restart);
        await(() -> fit.findViewById(R.id.right_test_success_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void voiceControlSwitchedOnIsOnInAnAres() throws Exception {
        connect("A08");
        click(openHub(), R.id.h_voice_ctrl_layout_inner);
        Activity voice = next();
        assertEquals(HeadsetVoiceCtrlActivity.class, voice.getClass());
        XCheckBox check = voice.findViewById(R.id.h_voice_ctrl_check);
        click(voice, R.id.h_voice_ctrl_check);
        await(() -> earphone.voiceControl);
        await(check::isCheckedState);
    }

    @Test
    public void anAirsDoublePressTakesTheNextTrackWithoutTheInCallCloseThatCannotBeSent() throws Exception {
        connect("A04");
        click(openHub(), R.id.h_controls_layout);
        HeadsetTouchDetailAirActivity detail = (HeadsetTouchDetailAirActivity) next();
        // The edit screen is opened only after the detail screen has read the left double-press
        // gesture.
        await(() -> detail.leftDoubleTouch != null);
        click(detail, R.id.double_lay);
        HeadsetTouchEditAirActivity edit = (HeadsetTouchEditAirActivity) next();
        // the double press has no in-call setting to send
        click(edit, R.id.lf_close_lay2);
        click(edit, R.id.lf_next_lay);
        await(() -> earphone.gestures.get(1) == AthenaTouch.Next.val);
        await(() -> edit.nextIcon.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, edit.closeIcon2.getVisibility());
    }

    @Test
    public void anAirWithoutAnUpdateOpensFirmwareSettingsWhereAutoUpdateIsSwitched() throws Exception {
        connect("A04");
        click(openHub(), R.id.h_firmware_update_layout);
        Activity firmware = next();
        assertEquals(FirmwareSettingActivity.class, firmware.getClass());
        // Reading the value before the click makes the check hold whichever way the switch
        // started.
        boolean before = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE");
        click(firmware, R.id.auto_check);
        assertEquals(!before, SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUTO_FIRMWARE_UPDATE"));
    }

    @Test
    public void aNanoAnnouncesCallsByVoiceOnceThePromptScreenSaysSo() throws Exception {
        connect("A06");
        click(openHub(), R.id.h_sound_style_layout);
        Activity prompt = next();
        assertEquals(RingSetActivity.class, prompt.getClass());
        CheckBox tone = prompt.findViewById(R.id.ring);
        await(tone::isChecked);
        click(prompt, R.id.tts_lay);
        await(() -> !earphone.ringTone);
        await(() -> ((CheckBox) prompt.findViewById(R.id.tts)).isChecked());
    }

    @Test
    public void playOnWearingTurnedOffIsOffInTheEarphones() throws Exception {
        connect("A09");
        click(openHub(), R.id.h_detection_layout_2);
        Activity wear = next();
        assertEquals(InEarCheckActivity.class, wear.getClass());
        XCheckBox play = wear.findViewById(R.id.play_pause);
        await(play::isCheckedState);
        click(wear, R.id.play_pause);
        await(() -> earphone.inEar.get(4) == 0);
        await(() -> !play.isCheckedState());
    }

    /** Types each password on the screen's keypad. */
    private static void type(Activity screen, String... passwords) throws InterruptedException {
        // Indexed by digit, so digit - '0' maps '7' to keys[7], R.id.num_7; a character outside
        // '0' to '9' gives an index out of range and throws.
        int[] keys = {R.id.num_0, R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7, R.id.num_8, R.id.num_9};
        for (String password : passwords) {
            for (char digit : password.toCharArray()) {
                // performClick returns true only when the key has a click listener, so a dead key
                // fails the test.
                assertTrue(screen.findViewById(keys[digit - '0']).performClick());
            }
            await(() -> true);
        }
    }

    @Test
    public void theBatteryDisplaySwitchIsTurnedOnWithTheOverlayPermission() throws Exception {
        connect("A09");
        // The overlay permission is granted before the screen opens, so the switch can turn on.
        ShadowSettings.setCanDrawOverlays(true);
        click(openHub(), R.id.h_open_case_show_power_layout);
        Activity setting = next();
        click(setting, R.id.msc_check);
        // The switch's state is stored under this key in SettingsCache.
        assertTrue(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER"));
    }

    @Test
    public void withTheAppBehindTheBatteryShowsInTheOverlay() throws Exception {
        connect("A09");
        ShadowSettings.setCanDrawOverlays(true);
        // The battery display is preset on and the phone permission granted, so only leaving the
        // app and entering home remain.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER", true);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // every screen stops as the user leaves the app
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // The map's values are copied first, so the loop does not walk the live map while pause
        // and stop callbacks run.
        for (Activity screen : new ArrayList<>(ActivityTaskManager.getInstance().activityMap.values())) {
            system.callActivityOnPause(screen);
            system.callActivityOnStop(screen);
        }
        // The task manager's flag must be true once every screen has stopped, before home is
        // entered.
        assertTrue(ActivityTaskManager.getInstance().getFlag());
        // as the connect pages do once the earphones are connected
        ActivitySwitchManager.enterHome(home);
        // enterHome starts an intent for home, and home already exists, so that intent is handed
        // to it as a new intent.
        system.callActivityOnNewIntent(home, shadowOf(home.getApplication()).getNextStartedActivity());
        FloatPowerWindow overlay = FloatPowerWindow.getInstance();
        await(() -> overlay.rootView != null && overlay.rootView.getParent() != null);
        await(() -> overlay.leftPowerText.getText().toString().contains("80"));
    }
}
