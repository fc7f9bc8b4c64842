package tws.iflytek.headset.vellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.telecom.TelecomManager;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;

import app.call.HeadsetCallManager;
import app.recordcard.RecordCardDbHelper;
import earphone.EarphoneStandIn;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.detail.TranslationDetailActivity;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.vellalix.ui.CallTranslationRecordingActivity;
import tws.iflytek.ui.call_records.RecordListJobsTest;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.fastgiude.CallTranslateGuideActivity;

/**
 * Call translation: started from the home screen's translate entry during a call on this phone, each
 * side's words translated into the other's language and spoken on its own channel of the earbuds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class CallTranslationJobsTest {

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule(Manifest.permission.READ_PHONE_STATE);

    static EarphoneStandIn earphone;

    @Test
    public void duringACallBothSidesAreRecognizedTranslatedSpokenAndKeptInTheCallsRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity recording = translateDuringACall();
        VellaLixRecognizerService service = HeadSetSpeechController.getInstance().getVellaLixRecognizer();
        earphone.farEndSays(TencentRealtimeEngineTest.keypad("159"));
        // The far end's words come back translated into the wearer's language, shown, and spoken into the
        // wearer's ear: 320 ms of G722, the synthesis stand-in's 80 ms for each of the translation's 4 characters.
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(recording.getWindow().getDecorView(), "一五九") != null);
        ConnectedEarphoneApp.await(() -> earphone.spoken.containsKey(0) && earphone.spoken.get(0).size() == 640);
        // The wearer answers: the words are translated into the far end's language and spoken to the far end.
        earphone.wearerSays(TencentRealtimeEngineTest.keypad("26"));
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(recording.getWindow().getDecorView(), "two six") != null);
        // 640 ms to the far end: 80 ms for each character of "two six.".
        ConnectedEarphoneApp.await(() -> earphone.spoken.containsKey(1) && earphone.spoken.get(1).size() == 1280);
        assertEquals(640, earphone.spoken.get(0).size());
        // Hanging up ends the translation; the record of the call keeps each sentence with its translation.
        RecordCardEntity record = service.getCurrentRecord();
        earphone.hangUp("10086");
        RecordCardDbHelper records = new RecordCardDbHelper(app);
        ConnectedEarphoneApp.await(() -> records.queryCardWithDetails(record.getRecordId()).getEndType() != RecordCardEntity.ENDTYPE_UNKNOW);
        RecordCardEntity stored = records.queryCardWithDetails(record.getRecordId());
        assertEquals(RecordCardEntity.TRANS_TYPE_CALL_TRANSLATION_PHONE, stored.getCallType());
        assertEquals("159", stored.getSentenceList().get(0).getContent());
        assertEquals("一五九。", stored.getSentenceList().get(0).getTranslate());
        assertEquals("26", stored.getSentenceList().get(1).getContent());
        assertEquals("two six.", stored.getSentenceList().get(1).getTranslate().trim());
        // The record opens as the record list opens it, in the translation detail with both texts.
        Activity detail = ShowApp.start(IntentFactory.createRecordIntent(stored, null));
        assertEquals(TranslationDetailActivity.class, detail.getClass());
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(detail.getWindow().getDecorView(), "two six") != null);
        assertTrue(RecordListJobsTest.find(detail.getWindow().getDecorView(), "一五九").isShown());
        assertTrue(RecordListJobsTest.find(detail.getWindow().getDecorView(), "159").isShown());
    }

    /** The home's translate entry during a call on this phone, through the guide page, to the recording screen. */
    static Activity translateDuringACall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = ConnectedEarphoneApp.home();
        earphone = ConnectedEarphoneApp.connect();
        // The user has seen the call-translation guide before.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CALL_TRANSLATE_GUIDE", true);
        shadowOf(app.getSystemService(TelecomManager.class)).setIsInCall(true);
        earphone.answerCall("10086");
        ConnectedEarphoneApp.await(() -> HeadsetCallManager.getInstance().isDialogActive());
        // The service reads the call's state as it is bound: it is made ready once the call goes on.
        ShowApp.runBoundServices(app, VellaLixRecognizerService.class);
        ConnectedEarphoneApp.click(home, R.id.dial_translate_item_layout);
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The direct start passes through the transparent guide page, which checks the master earbud.
        assertEquals(CallTranslateGuideActivity.class, ConnectedEarphoneApp.next().getClass());
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity recording = ConnectedEarphoneApp.next();
        assertEquals(CallTranslationRecordingActivity.class, recording.getClass());
        ConnectedEarphoneApp.await(() -> earphone.vellaLix && HeadSetSpeechController.getInstance().getVellaLixRecognizer() != null);
        return recording;
    }
}
