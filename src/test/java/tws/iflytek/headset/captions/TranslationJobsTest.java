/*
 * Checks that one-way translation during an on-site recording ends with synthesized speech being
 * played. The microphone setup and teardown come from a RecordingJobsTest instance. A Robolectric
 * listener adds up the bytes written to any AudioTrack. The test binds the recognizer service,
 * starts the recording and taps record. Once the engine reports it is listening, it speaks digits
 * and waits until enough bytes have played.
 */
package tws.iflytek.headset.captions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

import com.garritia.asr.enums.EngineState;

import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** One-way translation's read-aloud, against the speech and synthesis stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class TranslationJobsTest {

    /**
     * Used here only as a helper, so this class gets the same microphone setup and teardown
     * without repeating them.
     */
    private final RecordingJobsTest mic = new RecordingJobsTest();
    /**
     * The listener adds to this count and the await condition reads it, so it is held in an atomic
     * counter.
     */
    private final AtomicInteger played = new AtomicInteger();
    /**
     * Only the length of each write is counted, not its content, so any audio written to any track
     * adds to the total.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.addAndGet(audio.length);

    @Before
    public void setUp() throws Exception {
        mic.setUp();
        // The listener list in ShadowAudioTrack is static, so a listener left registered would
        // keep counting in later tests.
        ShadowAudioTrack.addAudioDataListener(speaker);
    }

    @After
    public void tearDown() throws Exception {
        // Teardown runs in the reverse order of setUp, so the listener is removed before the
        // microphone is torn down.
        ShadowAudioTrack.removeAudioDataListener(speaker);
        mic.tearDown();
    }

    @Test
    public void oneWayTranslationReadsTheTranslationAloud() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is bound before recording starts, so the controller can hand it back later
        // through getOnSiteRecognizer.
        ShowApp.runBoundServices(app, OnSiteRecognizerService.class);
        HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.ON_SITE_RECORD, RecordingJobsTest.home(), 0);
        // Idling the main looper delivers the queued start, so getNextStartedActivity then returns
        // the recording screen's intent.
        shadowOf(Looper.getMainLooper()).idle();
        Activity recording = ShowApp.start(shadowOf(app).getNextStartedActivity());
        recording.findViewById(tws.iflytek.headset.R.id.record_voice_iv).performClick();
        OnSiteRecognizerService service = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
        // The digits are spoken only after the engine reports the Listenering state.
        ConnectedEarphoneApp.await(() -> service.getEngineState() == EngineState.Listenering);
        RecordingJobsTest.say("159");
        // The stand-in synthesizes 80 ms a character: "一五九" is 240 ms of 16 kHz 16-bit audio, 32 bytes a ms.
        ConnectedEarphoneApp.await(() -> played.get() >= 240 * 32);
    }
}
