package tws.iflytek.headset.vellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;

import app.recordcard.RecordCardDbHelper;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.vellalix.ui.CallTranslationRecordDetailActivity;
import tws.iflytek.ui.call_records.RecordListJobsTest;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import ui.translation.TranslationSettingsPopWindow;

/**
 * The rules call translation rests on: the setting that keeps the far end's translation from the
 * wearer's ear, and the detail screen of the earlier kind of call-translation record (types 10, 11).
 * The recording runs first: the app's storage paths are fixed by the first test of a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CallTranslationRulesTest {

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule(Manifest.permission.READ_PHONE_STATE);

    /** A call still going on is hung up: the translation ends before the next test launches the app. */
    @After
    public void hangUp() throws Exception {
        if (CallTranslationJobsTest.earphone != null && CallTranslationJobsTest.earphone.inCall) {
            CallTranslationJobsTest.earphone.hangUp("10086");
            ConnectedEarphoneApp.await(() -> HeadSetSpeechController.getInstance().getVellaLixRecognizer() == null);
        }
    }

    @Test
    public void farEndsTranslationIsShownButNotSpokenWithListeningSwitchedOff() throws Exception {
        Activity recording = CallTranslationJobsTest.translateDuringACall();
        ConnectedEarphoneApp.click(recording, R.id.more_layout);
        TranslationSettingsPopWindow settings = (TranslationSettingsPopWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        settings.binding.cbListen.performClick();
        CallTranslationJobsTest.earphone.farEndSays(TencentRealtimeEngineTest.keypad("159"));
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(recording.getWindow().getDecorView(), "一五九") != null);
        // For 3 s, well past the time the translation takes to reach the ear with listening on, nothing does.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            assertTrue(CallTranslationJobsTest.earphone.spoken.isEmpty());
        }
    }

    @Test
    public void theCallTranslationDetailShowsAnEarlierCallTranslationRecord() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-ct", "Call with Tom", "159");
        card.setCallType(10);
        card.getSentenceList().get(0).setTranslate("一五九。");
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        ConnectedEarphoneApp.home();
        Activity detail = ShowApp.start(IntentFactory.createRecordIntent(card, null));
        assertEquals(CallTranslationRecordDetailActivity.class, detail.getClass());
        ConnectedEarphoneApp.await(() -> RecordListJobsTest.find(detail.getWindow().getDecorView(), "一五九") != null);
        assertTrue(RecordListJobsTest.find(detail.getWindow().getDecorView(), "159").isShown());
    }
}
