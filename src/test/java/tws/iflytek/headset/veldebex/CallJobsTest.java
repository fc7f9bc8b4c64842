/*
 * Tests a full call recording. The earphones report an answered call, and the user opens call
 * recording from the record tab. The far end's speech is recognized, a forced mic error shows a
 * hint, and the wearer's speech clears it. Ending the recording stops call audio on the earbuds.
 * The stored record then holds the phone number, both sides' sentences and an audio file. Each
 * wait polls the services, views and database until the work on other threads is done.
 */
package tws.iflytek.headset.veldebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.telecom.TelecomManager;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;

import app.call.HeadsetCallManager;
import app.home.HomeTabsTest;
import app.recordcard.RecordCardDbHelper;
import app.util.CodeMessage;
import earphone.EarphoneStandIn;
import record.FileRecordManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.captions.RecordingJobsTest;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.view.CallRecordingActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;
import tws.iflytek.ui.view.ErrorTipsView;

/** Call jobs: the earphones report the call and send its audio, the speech stand-in recognizes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class CallJobsTest {

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule(Manifest.permission.READ_PHONE_STATE);

    @Test
    public void callRecordingEndsWithARecordOfBothSidesSentences() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        ShowApp.runBoundServices(app, CallRecognizerService.class);
        shadowOf(app.getSystemService(TelecomManager.class)).setIsInCall(true);
        earphone.answerCall("10086");
        // The record tab's call entry is tapped only after the call dialog is active.
        RecordingJobsTest.await(() -> HeadsetCallManager.getInstance().isDialogActive());
        HomeTabsTest.tap(home.findViewById(R.id.record_tab));
        HomeTabsTest.tap(home.findViewById(R.id.dial_record_item_layout));
        RecordingJobsTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The queued intent is started through ShowApp, and the test checks it opened the call
        // recording screen.
        Activity recording = ShowApp.start(shadowOf(app).getNextStartedActivity());
        assertEquals(CallRecordingActivity.class, recording.getClass());
        CallRecognizerService service = HeadSetSpeechController.getInstance().getCallRecognizerService();
        // Far-end audio is sent only once the speaker engine is listening.
        RecordingJobsTest.await(() -> service.getSpeakerEngineState() == EngineState.Listenering);
        earphone.farEndSays(TencentRealtimeEngineTest.keypad("159"));
        // The record is taken while the recording runs, so its id can be used to read the database
        // after the recording ends.
        RecordCardEntity record = service.getCurrentRecord();
        // getSentenceLists returns several lists, so they are flattened and the test waits for any
        // final sentence.
        RecordingJobsTest.await(() -> service.getSentenceLists().stream().flatMap(List::stream).anyMatch(sentence -> sentence.isFinal));
        // The mic channel's recognition fails: the screen shows the recognition error hint.
        service.micListener.onError(new CodeMessage(10114, "mic recognition failed"));
        ErrorTipsView tips = recording.findViewById(R.id.top_tips);
        RecordingJobsTest.await(() -> tips.getVisibility() == View.VISIBLE && recording.getString(R.string.record_asr_error).equals(tips.getText()));
        // The wearer answers: the mic channel of the call audio, recognized by the mic engine.
        earphone.wearerSays(TencentRealtimeEngineTest.keypad("357"));
        // The wait needs a final sentence whose source is the mic, so the far end's earlier
        // sentence can't satisfy it.
        RecordingJobsTest.await(() -> service.getSentenceLists().stream().flatMap(List::stream).anyMatch(sentence -> sentence.isFinal && sentence.getSource() == SentenceEntity.SOURCE_TYPE_MIC));
        // Mic results arrive again: the hint goes.
        RecordingJobsTest.await(() -> tips.getVisibility() != View.VISIBLE);
        // The user ends the recording: the call audio stops on the earbuds and the record ends.
        HomeTabsTest.tap(recording.findViewById(R.id.hangup_btn));
        RecordingJobsTest.await(() -> !earphone.callAudio);
        RecordCardDbHelper records = new RecordCardDbHelper(app);
        // The database is polled because saving finishes after the hang-up tap. The record counts
        // as saved once its end type is no longer unknown and it has sentences.
        RecordingJobsTest.await(() -> {
            RecordCardEntity stored = records.queryCardWithDetails(record.getRecordId());
            return stored.getEndType() != RecordCardEntity.ENDTYPE_UNKNOW && !stored.getSentenceList().isEmpty();
        });
        RecordCardEntity stored = records.queryCardWithDetails(record.getRecordId());
        assertEquals("10086", stored.getPhoneNumber());
        // The far end spoke first, so its "159" is the first stored sentence.
        assertEquals("159", stored.getSentenceList().get(0).getContent());
        assertTrue(stored.getSentenceList().stream().anyMatch(sentence -> sentence.getSource() == SentenceEntity.SOURCE_TYPE_MIC && "357".equals(sentence.getContent())));
        assertTrue(new File(FileRecordManager.getInstance().getAudioFilePath(stored, 1)).length() > 44);
        // Ending the recording leaves the call itself up. Hanging up then clears the call dialog
        // state.
        earphone.hangUp("10086");
        RecordingJobsTest.await(() -> !HeadsetCallManager.getInstance().isDialogActive());
    }
}
