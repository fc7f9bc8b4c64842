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

import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;
import com.garritia.ui.view.SqueezeTextView;

import app.home.HomeTabsTest;
import app.mic.CaptionRecordManager;
import app.mic.MicRecordManager;
import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;
import earphone.EarphoneStandIn;
import floatview.FloatViewManager;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.account.SpeechServerRule;
import tws.iflytek.headset.captions.view.AutoScrollTextView;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/**
 * Microphone transcription on the earbuds with the floating caption window, and captions of the media
 * the phone plays on them, against the speech stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptionsJobsTest.App.class)
public class CaptionsJobsTest {

    /**
     * A returning user's app in a new process: no speech controller yet, so none that still holds an
     * earlier test's recording, whose screen the home screen would open on resuming.
     */
    public static class App extends ConnectedEarphoneApp {
        @Override
        public void onCreate() {
            HeadSetSpeechController.instance = null;
            super.onCreate();
        }
    }

    @Rule
    public final SpeechServerRule servers = new SpeechServerRule();
    @Rule
    public AppThreadErrors appThreads = new AppThreadErrors();

    @Before
    public void setUp() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // A new process has no record managers or server clients yet (Robolectric keeps the statics
        // between tests; each test's servers listen on new ports).
        MicRecordManager.instance = null;
        ReflectionHelpers.setStaticField(CaptionRecordManager.class, "instance", null);
        HttpServiceFactoryLongTimeout.instance = null;
    }

    @Test
    public void micTranscriptionShowsTheFloatingCaptionAndEndsWithARecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        ShowApp.runBoundServices(app, MicRecognizerService.class);
        Activity recording = openFromRecordTab(home, tws.iflytek.headset.R.id.live_record_item_layout);
        MicRecognizerService service = HeadSetSpeechController.getInstance().getMicRecognizer();
        ConnectedEarphoneApp.await(() -> service.micEngine != null && service.micEngine.getEngineState() == EngineState.Listenering);
        // Quiet, then the words, near the earbuds: their microphones send them mSBC-coded.
        earphone.nearbySays(new byte[9600]);
        earphone.nearbySays(TencentRealtimeEngineTest.keypad("159"));
        ConnectedEarphoneApp.await(() -> {
            SqueezeTextView shown = recording.findViewById(tws.iflytek.headset.R.id.item_origin_view_cn);
            return shown != null && String.valueOf(shown.text).contains("159");
        });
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
        earphone.nearbySays(TencentRealtimeEngineTest.keypad("26"));
        AutoScrollTextView captions = window.findViewById(tws.iflytek.headset.R.id.float_view_normal_down_txt);
        ConnectedEarphoneApp.await(() -> captions.textView.getText().toString().contains("26"));
        assertTrue(captions.isShown() && captions.textView.getWidth() > 0);
        RecordCardEntity record = service.getCurrentRecord();
        recording.findViewById(tws.iflytek.headset.R.id.hangup_btn).performClick();
        RecordCardDbHelper records = new RecordCardDbHelper(app);
        ConnectedEarphoneApp.await(() -> records.queryCardWithDetails(record.getRecordId()) != null);
        assertEquals("159", records.queryCardWithDetails(record.getRecordId()).getSentenceList().get(0).getContent());
    }

    @Test
    public void mediaCaptionsShowTheWordsOfTheMediaPlayed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = ConnectedEarphoneApp.home();
        EarphoneStandIn earphone = ConnectedEarphoneApp.connect();
        ShowApp.runBoundServices(app, CaptionRecognizerService.class);
        Activity captions = openFromRecordTab(home, tws.iflytek.headset.R.id.video_record_item_layout);
        // Quiet media first: the app makes its caption engine only once it records the media, and drops
        // the audio that comes before; the words play once the engine listens.
        earphone.playMedia(new byte[9600]);
        CaptionRecognizerService service = HeadSetSpeechController.getInstance().getCaptionRecognizer();
        ConnectedEarphoneApp.await(() -> service.speakEngine != null && service.speakEngine.getEngineState() == EngineState.Listenering);
        earphone.playMedia(TencentRealtimeEngineTest.keypad("159"));
        // The words show in the caption list, in its first item's original-text view.
        ConnectedEarphoneApp.await(() -> {
            SqueezeTextView shown = captions.findViewById(tws.iflytek.headset.R.id.item_origin_view_cn);
            return shown != null && String.valueOf(shown.text).contains("159");
        });
        // The user ends the captions.
        captions.findViewById(tws.iflytek.headset.R.id.hangup_btn).performClick();
        ConnectedEarphoneApp.await(() -> HeadSetSpeechController.getInstance().getCaptionRecognizer() == null);
    }

    /** The record tab's entry opens the captions recording screen. */
    private static Activity openFromRecordTab(Activity home, int entry) {
        Application app = RuntimeEnvironment.getApplication();
        HomeTabsTest.tap(home.findViewById(tws.iflytek.headset.R.id.record_tab));
        HomeTabsTest.tap(home.findViewById(entry));
        ConnectedEarphoneApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity screen = ShowApp.start(shadowOf(app).getNextStartedActivity());
        assertEquals(CaptionsRecordingActivity.class, screen.getClass());
        return screen;
    }
}
