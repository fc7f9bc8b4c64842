package tws.iflytek.headset.captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;

import app.recordcard.RecordCardDbHelper;
import standin.ApiServer;
import standin.SpeechServer;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** Recording and transcription jobs, from the home screen, against the speech stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class RecordingJobsTest {

    /** The phone microphone: what the test says, then nothing. */
    static final ConcurrentLinkedQueue<byte[]> MIC = new ConcurrentLinkedQueue<>();
    private SpeechServer speech;

    @Before
    public void setUp() throws Exception {
        // The server knows the session of the returning user (EarlierRunApp.Returning).
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        speech = SpeechServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShowApp.goOnline();
        // MIC is static, so it is emptied in case chunks from an earlier test are left.
        MIC.clear();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                byte[] chunk = MIC.poll();
                // When the queue is empty the read sleeps 5 ms and returns 0 bytes, which keeps
                // the recorder's read loop from spinning while there is nothing to say.
                if (chunk == null) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return 0;
                }
                // Copies at most size bytes, so a chunk longer than the request is cut and its
                // rest is lost; the 1280-byte chunks from say fit a read of that size.
                System.arraycopy(chunk, 0, data, offset, Math.min(size, chunk.length));
                return Math.min(size, chunk.length);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Detaches the queue so that a later test's recorder does not read this test's source.
        ShadowAudioRecord.clearSource();
        speech.stop();
        ApiServer.stop();
    }

    @Test
    public void onSiteRecordingEndsWithARecordOfTheRecognizedSentences() {
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity home = home();
        ShowApp.runBoundServices(app, OnSiteRecognizerService.class);
        // startRecordSimple must return true; the recording screen it starts is read from the
        // queue after the looper idles.
        assertTrue(HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.ON_SITE_RECORD, home, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Activity recording = ShowApp.start(shadowOf(app).getNextStartedActivity());
        assertEquals(OnSiteRecordingActivity.class, recording.getClass());
        recording.findViewById(tws.iflytek.headset.R.id.record_voice_iv).performClick();
        OnSiteRecognizerService service = HeadSetSpeechController.getInstance().getOnSiteRecognizer();
        // Speech is sent only once the engine reports that it is listening.
        ConnectedEarphoneApp.await(() -> service.getEngineState() == EngineState.Listenering);
        say("159");
        RecordCardEntity record = HeadSetSpeechController.getInstance().getCurrentRecordCard();
        RecyclerView translations = recording.findViewById(tws.iflytek.headset.R.id.translate_content_rv);
        ConnectedEarphoneApp.await(() -> translations.getAdapter().getItemCount() > 0);
        recording.findViewById(tws.iflytek.headset.R.id.quit_layout).performClick();
        RecordCardDbHelper records = new RecordCardDbHelper(app);
        // The whole sentence's translation may come back after the record is first stored.
        ConnectedEarphoneApp.await(() -> {
            // The query is repeated until the record is stored and its first sentence carries the
            // expected translation.
            RecordCardEntity stored = records.queryCardWithDetails(record.getRecordId());
            return stored != null && !stored.getSentenceList().isEmpty()
                    && "一五九".equals(stored.getSentenceList().get(0).translate);
        });
        // The sentence's content is the recognized text of the keys said.
        assertEquals("159", records.queryCardWithDetails(record.getRecordId()).getSentenceList().get(0).getContent());
    }

    /** The home screen of a returning user, as the app starts it. */
    public static BaseActivity home() {
        // Returns the first launched screen that is a TwsHomeActivity, and fails the test if there
        // is none.
        for (Activity screen : ShowApp.launch(3)) {
            if (screen instanceof TwsHomeActivity) {
                return (BaseActivity) screen;
            }
        }
        throw new AssertionError("no home screen");
    }

    /** The shared wait, ConnectedEarphoneApp.await. */
    public static void await(BooleanSupplier done) {
        ConnectedEarphoneApp.await(done);
    }

    /** Keypad tones at 16 kHz (the speech stand-in recognizes them), in the mic's 40 ms reads. */
    public static void say(String keys) {
        byte[] audio = TencentRealtimeEngineTest.keypad(keys);
        // 1280 bytes is 40 ms of 16 kHz audio at two bytes per sample (16000 × 0.04 × 2); for
        // example, 3000 bytes of audio is queued as chunks of 1280, 1280 and 440 bytes.
        for (int offset = 0; offset < audio.length; offset += 1280) {
            MIC.add(java.util.Arrays.copyOfRange(audio, offset, Math.min(audio.length, offset + 1280)));
        }
    }
}
