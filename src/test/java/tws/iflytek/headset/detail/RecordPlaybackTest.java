/*
 * Tests playing a record from its detail screen. Each test saves a record, writes its audio with
 * wav(), inserts the card and opens the detail screen, then taps the play area. The first test
 * waits for the playback notification and checks that the player state list holds 5. It renders
 * the notification's remote views to read the title, then sends the close broadcast and checks the
 * notification is gone. The second test gives a call record's mic file an extra LIST chunk and
 * checks that playing it leaves the file's bytes unchanged.
 */
package tws.iflytek.headset.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.home2.ClickFilter;
import app.recordcard.RecordCardDbHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** A record played on its detail screen, and its playback notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = EarlierRunApp.Returning.class)
public class RecordPlaybackTest {

    @Before
    public void setUp() {
        // The trampoline runs io work inline. tearDown resets the plugins so the swap does not
        // carry into later tests.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ActivityTaskManager.instance = null;
        ClickFilter.reset();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void playedRecordShowsInTheNotificationWhoseCloseButtonRemovesIt() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-p", "Voice memo", "remember the milk");
        card.setCallType(RecordCardEntity.CALL_TYPE_MIC);
        // 16000 × 30 samples is 30 s at 16 kHz: 960000 data bytes after the 44-byte header.
        Files.write(Paths.get(card.getMicAudioPath()), wav(16000 * 30));
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        IntentFactory.startRecordDetailDefault(card);
        RecordDetailActivity detail = (RecordDetailActivity) RecordListJobsTest.next();

        NormalDetailPresenter presenter = RecordDetailActivity.getPresenter(detail);
        List<Integer> states = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every state change, including ones
        // that pass before the await ends.
        presenter.player.playerViewModel.getPlaybackState().observeForever(states::add);
        NotificationManager notifications = detail.getSystemService(NotificationManager.class);

        detail.findViewById(R.id.play_audio_layout).performClick();
        // Polls until the notification with this id has been posted.
        await(() -> shadowOf(notifications).getNotification(1234345) != null);
        assertTrue(states.contains(5));
        // The playback notification names the record.
        Notification shown = shadowOf(notifications).getNotification(1234345);
        // Applying the RemoteViews builds real views, so the title can be read from a TextView.
        View view = shown.contentView.apply(detail, new FrameLayout(detail));
        assertEquals("Voice memo", ((TextView) view.findViewById(R.id.notification_control_song)).getText().toString());

        // Its close button sends this broadcast: the notification goes.
        detail.sendBroadcast(new Intent("tws.iflytek.headset.notification.record.close"));
        // Idling runs the broadcast receiver before the notification is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(1234345));
    }

    @Test
    public void aCallRecordWhoseWavHasAListChunkKeepsItsFileWhenPlayed() throws Exception {
        RecordCardEntity card = RecordListJobsTest.save("rec-l", "Call", "see you at noon");
        card.setCallType(RecordCardEntity.CALL_TYPE_SIMPLE);
        // The mic side as ffmpeg writes a WAV: a LIST chunk between fmt and data.
        byte[] plain = wav(16000 * 30);
        // The chunk is 34 bytes: 4 for "LIST", 4 for its size of 26, then 4 + 4 + 4 + 14 bytes of
        // payload, which adds up to 26.
        byte[] list = ByteBuffer.allocate(34).order(ByteOrder.LITTLE_ENDIAN).put("LIST".getBytes()).putInt(26)
                .put("INFOISFT".getBytes()).putInt(14).put("Lavf58.76.100\0".getBytes()).array();
        // The chunk goes after byte 36, the 12-byte RIFF header plus the 24-byte fmt chunk, and
        // before the data chunk. The RIFF size becomes file length minus 8: plain.length + 34 − 8
        // = plain.length + 26.
        ByteBuffer mic = ByteBuffer.allocate(plain.length + 34).order(ByteOrder.LITTLE_ENDIAN)
                .put(plain, 0, 36).put(list).put(plain, 36, plain.length - 36).putInt(4, plain.length + 26);
        Files.write(Paths.get(card.getMicAudioPath()), mic.array());
        // The speaker side gets the same file name with "_speaker" before ".wav", and holds the
        // plain WAV without the extra chunk.
        card.setSpeakerAudioPath(card.getMicAudioPath().replace(".wav", "_speaker.wav"));
        Files.write(Paths.get(card.getSpeakerAudioPath()), plain);
        new RecordCardDbHelper(RuntimeEnvironment.getApplication()).insertCard(card);
        IntentFactory.startRecordDetailDefault(card);
        RecordDetailActivity detail = (RecordDetailActivity) RecordListJobsTest.next();

        detail.findViewById(R.id.play_audio_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Byte-for-byte equality shows that playback did not rewrite or strip the mic file.
        assertArrayEquals(mic.array(), Files.readAllBytes(Paths.get(card.getMicAudioPath())));
    }

    /** A 440 Hz tone, 16 kHz mono 16-bit, in a WAV file. */
    private static byte[] wav(int samples) {
        // The buffer is 44 header bytes plus 2 bytes per 16-bit sample.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Fields in order: RIFF size (36 + data), fmt size 16, format 1, one channel, 16000 Hz,
        // byte rate 32000 (16000 × 2), block align 2, 16 bits, then the data size.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Sample i falls at i/16000 s. The peak of 8000 is about a quarter of the 16-bit
            // range, so no sample clips.
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000)));
        }
        return b.array();
    }
}
