/*
 * Tests auto-recording of calls. It turns on the call-record setting and sets the phone as in a
 * call. The earphones then report an answered call, and the test waits for call audio and a call
 * record to start. After the hang-up it waits for both to stop.
 */
package tws.iflytek.headset.veldebex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telecom.TelecomManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.home.HomeTabsTest;
import earphone.EarphoneStandIn;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** Call-record auto-record: with the setting on, the earphones' report of an answered call starts the recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class CallAutoRecordTest {

    /**
     * The rule is given the phone-state permission, which the call tests pass to it.
     */
    @Rule
    public final SpeechServerRule servers = new SpeechServerRule(Manifest.permission.READ_PHONE_STATE);

    @Test
    public void withAutoRecordOnAnAnsweredCallIsRecordedUntilThePhoneHangsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        // The call recognizer service is bound before any call is reported, so it is running when
        // the answer arrives.
        ShowApp.runBoundServices(app, CallRecognizerService.class);
        Activity settings = ShowApp.start(new Intent(app, CallRecordSettingActivity.class));
        // The setting must be on before the answer is reported, because the recording is expected
        // to start from that report alone.
        HomeTabsTest.tap(settings.findViewById(R.id.record_check));
        // The telecom shadow reports an ongoing call before the earphones report the answer.
        shadowOf(app.getSystemService(TelecomManager.class)).setIsInCall(true);
        earphone.answerCall("10086");
        ConnectedEarphoneApp.await(() -> earphone.callAudio && HeadSetSpeechController.getInstance().hasCallRecord());
        earphone.hangUp("10086");
        ConnectedEarphoneApp.await(() -> !earphone.callAudio && !HeadSetSpeechController.getInstance().hasCallRecord());
    }
}
