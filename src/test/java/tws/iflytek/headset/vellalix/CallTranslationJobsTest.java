package tws.iflytek.headset.vellalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.telecom.TelecomManager;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;

import app.call.HeadsetCallManager;
import earphone.EarphoneStandIn;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.vellalix.ui.CallTranslationRecordingActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.fastgiude.CallTranslateGuideActivity;

/** Call translation: started from the home screen's translate entry during a call on this phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class CallTranslationJobsTest {

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        ShowApp.goOnline();
    }

    @Test
    public void duringACallTheFarEndIsRecognizedAndTranslated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        ShowApp.runBoundServices(app, VellaLixRecognizerService.class);
        // The user has seen the call-translation guide before.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CALL_TRANSLATE_GUIDE", true);
        shadowOf(app.getSystemService(TelecomManager.class)).setIsInCall(true);
        earphone.answerCall("10086");
        ConnectedEarphoneApp.await(() -> HeadsetCallManager.getInstance().isDialogActive());
        ConnectedEarphoneApp.click(home, R.id.dial_translate_item_layout);
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The direct start passes through the transparent guide page, which checks the master earbud.
        assertEquals(CallTranslateGuideActivity.class, ConnectedEarphoneApp.next().getClass());
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity recording = ConnectedEarphoneApp.next();
        assertEquals(CallTranslationRecordingActivity.class, recording.getClass());
        ConnectedEarphoneApp.await(() -> earphone.vellaLix && HeadSetSpeechController.getInstance().getVellaLixRecognizer() != null);
        VellaLixRecognizerService service = HeadSetSpeechController.getInstance().getVellaLixRecognizer();
        earphone.farEndSays(TencentRealtimeEngineTest.keypad("159"));
        ConnectedEarphoneApp.await(() -> service.getSentenceLists().stream().flatMap(List::stream).anyMatch(sentence -> sentence.isFinal));
        assertEquals("159", service.getSentenceLists().stream().flatMap(List::stream).filter(sentence -> sentence.isFinal).findFirst().get().getContent());
    }
}
