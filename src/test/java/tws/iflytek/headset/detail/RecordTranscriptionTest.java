/*
 * Tests transcribing a stored record again from its detail screen, with transcription served by
 * the local API server. setUp starts that server with a kept session, clears the HTTP factory so
 * the client is rebuilt, and puts the app online. The test builds a phone-call card with no
 * sentences and a WAV file for each side, inserts it and opens the detail screen. It starts
 * transcription through the chooser popup and polls the database for sentences. writeWav writes a
 * 44-byte 16 kHz mono 16-bit header followed by the given PCM.
 */
package tws.iflytek.headset.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;

import app.home2.ClickFilter;
import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngineTest;
import standin.ApiServer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.captions.RecordingJobsTest;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** Transcribing a stored record again from its detail screen, through the REST stand-in's file transcription. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class)
public class RecordTranscriptionTest {

    @Rule public AppThreadErrors appThreads = new AppThreadErrors();

    @Before
    public void setUp() throws Exception {
        ActivityTaskManager.instance = null;
        ClickFilter.reset();
        // Port 0 lets the server take any free port. The kept session lets the saved login work
        // against it.
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        // Cleared after the server starts, so the HTTP client is rebuilt with this server's
        // address.
        HttpServiceFactoryLongTimeout.instance = null;
        ShowApp.goOnline();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        HttpServiceFactoryLongTimeout.instance = null;
    }

    @Test
    public void untranscribedCallRecordIsTranscribedFromBothSides() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A call recorded with live transcription off, as the call recorder keeps it: a WAV file for each side.
        RecordCardEntity card = new RecordCardEntity();
        card.setRecordId("rec-x");
        card.setTitle("Unheard");
        card.setUserId(UserAccountManager.getInstance().getUserId());
        card.setCreateTime(System.currentTimeMillis());
        card.setCallType(RecordCardEntity.CALL_TYPE_PHONE);
        card.setPhoneNumber("13900000000");
        card.setHeadsetModel("A08");
        card.setAudioType(RecordCardEntity.AUDIOTYPE_WAV);
        // The tests expect these PCM clips to be recognized as the digits "15" and "87".
        byte[] near = TencentRealtimeEngineTest.keypad("15");
        byte[] reply = TencentRealtimeEngineTest.keypad("87");
        // The far side answers once the near side is quiet.
        byte[] far = new byte[near.length + reply.length];
        System.arraycopy(reply, 0, far, near.length, reply.length);
        writeWav(new File(card.getMicAudioPath()), near);
        writeWav(new File(card.getSpeakerAudioPath()), far);
        card.setSentenceList(new ArrayList<>());
        // An empty sentence list plus this flag mark the record as not yet transcribed. The test
        // later checks that the flag is cleared.
        card.setNotRec(true);
        RecordCardDbHelper records = new RecordCardDbHelper(app);
        records.insertCard(card);

        IntentFactory.startRecordDetailDefault(card);
        RecordDetailActivity detail = (RecordDetailActivity) RecordListJobsTest.next();
        // Opens a chooser popup, and transcription starts only once it is confirmed.
        detail.findViewById(R.id.start_rec_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.confirm).performClick();

        // Polls the database until transcription stores at least one sentence.
        RecordingJobsTest.await(() -> !records.queryCardWithDetails("rec-x").getSentenceList().isEmpty());
        RecordCardEntity stored = records.queryCardWithDetails("rec-x");
        // "15" comes first because the far reply starts only after the near clip ends.
        assertEquals("15", stored.getSentenceList().get(0).getContent());
        assertEquals("87", stored.getSentenceList().get(1).getContent());
        assertEquals(false, stored.isNotRec());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the idle, the far side's text must be visible on the screen's content pager, not
        // only stored.
        assertTrue(RecordListJobsTest.find(detail.findViewById(R.id.vp_content), "87").isShown());
        // the record's audio stays where the record points
        assertTrue(new File(stored.getMicAudioPath()).exists());
    }

    /**
     * The header matches the PCM only if the PCM is 16 kHz mono 16-bit. Both size fields come from
     * pcm.length: the data size, and 36 + pcm.length for the RIFF size.
     */
    public static void writeWav(File file, byte[] pcm) throws Exception {
        // Creates the parent directories so the stream can open a file under a record folder that
        // does not exist yet.
        file.getParentFile().mkdirs();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        // try-with-resources closes the stream even if a write fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm);
        }
    }
}
