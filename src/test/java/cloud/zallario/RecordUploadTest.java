package cloud.zallario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import app.recordcard.RecordCardDbHelper;
import tws.iflytek.headset.account.ApiServerRule;
import tws.iflytek.headset.dev.ShowApp;
import ui.AudioPathManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** A record goes to the cloud: its audio, encoded to MP3, is stored on OSS and the record gets its cloud id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class)
public class RecordUploadTest {

    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void setUp() {
        api.server.keepSession("token-of-an-earlier-run", "13800000000");
        // The phone is online: on Wi-Fi, which reaches the internet.
        ShowApp.goOnline();
    }

    @Test
    public void recordUploadedFromTheListIsStoredOnTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        micRecord("rec-up");

        TwsHomeActivity home = RecordListJobsTest.recordsTab();
        // The list offers cloud sync; the user turns it on, then taps the record's upload icon.
        View prompt = home.recordFragment.popupWindow.getContentView();
        button(prompt, app.getString(R.string.t_open)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecordListJobsTest.itemShowing(home.recordFragment.phoneLayout.cardListView, "Site visit")
                .findViewById(R.id.right_frame).performClick();

        RecordCardDbHelper db = new RecordCardDbHelper(app);
        long deadline = System.currentTimeMillis() + 30000;
        while (db.queryCardWithDetails("rec-up").getUploadState() != 9 && System.currentTimeMillis() < deadline) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecordCardEntity stored = db.queryCardWithDetails("rec-up");
        assertEquals(9, stored.getUploadState());
        // The stand-in names the cloud record after the space its audio went to.
        assertTrue(stored.getCloudRecordId().startsWith("r"));
        // Turning sync on checked the record while the tap asked again: the path kept is the one uploaded to.
        assertEquals("13800000000/" + stored.getCloudRecordId().substring(1) + "/rec-up.mp3", stored.getUploadFilePath());
        try (InputStream in = new URL(System.getProperty("headset.server")
                + "/headset/13800000000/" + stored.getCloudRecordId().substring(1) + "/rec-up.mp3").openStream()) {
            byte[] mp3 = in.readAllBytes();
            // An MPEG audio frame begins with eleven set bits.
            assertTrue(mp3.length > 0 && (mp3[0] & 0xFF) == 0xFF && (mp3[1] & 0xE0) == 0xE0);
        }
    }

    private static View button(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A stored microphone record with a second of audio, titled "Site visit". */
    public static RecordCardEntity micRecord(String recordId) throws Exception {
        RecordCardEntity card = RecordListJobsTest.save(recordId, "Site visit", "the roof needs new tiles");
        card.setCallType(RecordCardEntity.CALL_TYPE_MIC);
        card.setEndType(0);
        // A microphone recording keeps its audio where the recorder writes it.
        File wav = new File(AudioPathManager.getInstance().getMicAudioPath(card));
        card.setMicAudioPath(wav.getPath());
        Files.write(wav.toPath(), wav(16000));
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        return card;
    }

    /** One second of a 440 Hz tone, 16 kHz mono 16-bit, in a WAV file. */
    public static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000)));
        }
        return b.array();
    }
}
