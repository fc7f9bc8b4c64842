package tws.iflytek.headset.captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.enums.AudioChannel;

import app.recordcard.RecordCardDbHelper;
import audio.AudioRecordManager;
import floatview.FloatViewManager;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.captions.view.AutoScrollTextView;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** Microphone transcription on the earbuds with the floating caption window, against the speech stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedEarphoneApp.class)
public class CaptionsJobsTest {

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule();

    @Before
    public void setUp() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void micTranscriptionShowsTheFloatingCaptionAndEndsWithARecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> screens = new ArrayList<>(ShowApp.launch(3));
        BaseActivity home = (BaseActivity) screens.stream().filter(TwsHomeActivity.class::isInstance).findFirst().get();
        ConnectedEarphoneApp.connect();
        ShowApp.runBoundServices(app, MicRecognizerService.class);
        assertTrue(HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.MIC_RECORD, home, 0));
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity recording = ShowApp.start(shadowOf(app).getNextStartedActivity());
        assertEquals(CaptionsRecordingActivity.class, recording.getClass());
        MicRecognizerService service = HeadSetSpeechController.getInstance().getMicRecognizer();
        ConnectedEarphoneApp.await(() -> service.micEngine != null && service.micEngine.getEngineState() == EngineState.Listenering);
        // The earbud codec stand-ins decode to silence, so the words enter as the decoded earbud audio.
        RecordingJobsTest.say("159");
        for (byte[] chunk; (chunk = RecordingJobsTest.MIC.poll()) != null; ) {
            AudioRecordManager.getInstance().submit(AudioChannel.Mic.getVal(), chunk);
        }
        ConnectedEarphoneApp.await(() -> !service.getMicSentences().isEmpty());
        // The user floats the captions: the app goes to the desktop and every screen stops.
        recording.findViewById(tws.iflytek.headset.R.id.iv_float).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : new ArrayList<>(ActivityTaskManager.getInstance().activityMap.values())) {
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnStop(screen);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ActivityTaskManager.getInstance().isAllActivityStop());
        View window = ReflectionHelpers.getField(FloatViewManager.getInstance(), "floatView");
        assertNotNull(window.getParent());
        // The next words show in the floating window, whose caption view takes them once it is laid out with a width.
        RecordingJobsTest.say("26");
        for (byte[] chunk; (chunk = RecordingJobsTest.MIC.poll()) != null; ) {
            AudioRecordManager.getInstance().submit(AudioChannel.Mic.getVal(), chunk);
        }
        AutoScrollTextView captions = window.findViewById(tws.iflytek.headset.R.id.float_view_normal_down_txt);
        ConnectedEarphoneApp.await(() -> captions.textView.getText().toString().contains("26"));
        assertTrue(captions.isShown() && captions.textView.getWidth() > 0);
        RecordCardEntity record = service.getCurrentRecord();
        recording.findViewById(tws.iflytek.headset.R.id.hangup_btn).performClick();
        RecordCardDbHelper records = new RecordCardDbHelper(app);
        ConnectedEarphoneApp.await(() -> records.queryCardWithDetails(record.getRecordId()) != null);
        assertEquals("159", records.queryCardWithDetails(record.getRecordId()).getSentenceList().get(0).getContent());
    }
}
