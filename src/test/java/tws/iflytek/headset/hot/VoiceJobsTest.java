package tws.iflytek.headset.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.HttpServiceFactoryLongTimeout;
import app.recordcard.RecordCardDbHelper;

import standin.ApiServer;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dev.EarlierRunApp;
import tws.iflytek.headset.dev.ShowApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.voiceprint.AudioCutActivity;
import tws.iflytek.headset.voiceprint.AudioRecordChooseActivity;
import tws.iflytek.headset.voiceprint.SentenceChooseActivity;
import tws.iflytek.headset.voiceprint.VoicePrintSettingActivity;
import tws.iflytek.ui.call_records.RecordListJobsTest;

/** Voiceprint, voice clone and hot-word jobs of a returning user, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EarlierRunApp.Returning.class)
public class VoiceJobsTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        // Clears the static factory instance that an earlier case may have left behind.
        HttpServiceFactoryLongTimeout.instance = null;
        extractWavFiles();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        // Removes the file descriptor transform installed by extractWavFiles, so it does not
        // outlive these cases.
        DataSource.reset();
    }

    @Test
    public void aSavedHotWordIsListedWhenTheScreenOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        HotWordSettingActivity screen = (HotWordSettingActivity) ShowApp.start(new Intent(app, HotWordSettingActivity.class));
        screen.findViewById(R.id.hot_word_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.hot_word_content)).setText("耳机");
        dialog.findViewById(R.id.confirm).performClick();
        // The second screen is opened only after the first one lists the word, so the label it
        // shows has to be loaded back rather than typed.
        await(() -> !screen.hotWords.isEmpty());

        HotWordSettingActivity again = (HotWordSettingActivity) ShowApp.start(new Intent(app, HotWordSettingActivity.class));
        await(() -> again.labelsView.getChildCount() > 0);
        assertEquals("耳机", ((TextView) again.labelsView.getChildAt(0)).getText().toString());
    }

    @Test
    public void aVoiceprintMadeFromARecordsSentencesIsStoredUnderTheGivenName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShowApp.goOnline();
        // The server returned by this call is the one the test asks for stored voiceprints at the
        // end.
        ApiServer server = ApiServer.start(0);
        // 64 s yields four 15-second sentences, "part 0." to "part 3.", and is over the one-minute
        // length that the record chooser requires.
        talk("rec-v", 64, false);

        VoicePrintSettingActivity settings = (VoicePrintSettingActivity) ShowApp.start(new Intent(app, VoicePrintSettingActivity.class));
        settings.findViewById(R.id.base_right_lay).performClick();
        SetCallerNameDialog nameDialog = settings.speakerNameDialog;
        nameDialog.nameEdit.setText("Anna");
        nameDialog.confirmButton.performClick();
        AudioRecordChooseActivity records = (AudioRecordChooseActivity) RecordListJobsTest.next();
        RecyclerView list = records.recyclerView;
        list.getChildAt(0).performClick();
        SentenceChooseActivity choose = (SentenceChooseActivity) RecordListJobsTest.next();
        await(() -> choose.micWaveData.loaded);
        for (String part : new String[]{"part 0.", "part 1."}) {
            TextView text = RecordListJobsTest.find(choose.recyclerView, part);
            Spanned spanned = (Spanned) text.getText();
            int at = spanned.toString().indexOf(part);
            // Fires every clickable span over the sentence's first character; the two taps should
            // leave two pieces in the concatenation view that is awaited next.
            for (ClickableSpan span : spanned.getSpans(at, at + 1, ClickableSpan.class)) {
                span.onClick(text);
            }
        }
        await(() -> choose.audioConcatView.getDataList() != null && choose.audioConcatView.getDataList().size() == 2);
        choose.rightTitleView.performClick();
        AudioCutActivity cut = (AudioCutActivity) RecordListJobsTest.next();
        cut.findViewById(R.id.next).performClick();
        await(() -> !server.voicePrints("13800000000").isEmpty());
        JsonObject print = server.voicePrints("13800000000").get(0);
        assertEquals("Anna", print.get("name").getAsString());
        // The two sentences' 30 s, less the fixed WAV header that the app drops from each cut piece.
        assertEquals(30, print.get("seconds").getAsDouble(), 1);
    }

    @Test
    public void aSentencePausedForAnotherSoundPlaysOnWhenTheSoundEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        talk("rec-f", 64, false);
        // The intent carries what the record chooser would pass on: the record id and the speaker
        // name.
        Intent intent = new Intent(app, SentenceChooseActivity.class).putExtra("recordId", "rec-f").putExtra("SPEAKER_NAME", "Anna");
        SentenceChooseActivity choose = (SentenceChooseActivity) ShowApp.start(intent);
        await(() -> choose.micWaveData.loaded);
        // the screen holds the record now; out of the database it stays out of the other cases' lists
        new RecordCardDbHelper(app).deleteCard("rec-f");
        TextView text = RecordListJobsTest.find(choose.recyclerView, "part 0.");
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf("part 0.");
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        // The player exists only after the sentence is tapped, so both the null check and the
        // playing state are awaited.
        await(() -> choose.player != null && choose.player.isPlaying());
        // another app takes the sound for a while (a call, a navigation prompt), then gives it back
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(choose.player.audioFocusHelper.audioManager).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // A transient loss pauses playback, and the later gain resumes it without another tap.
        assertFalse(choose.player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(choose.player.isPlaying());
    }

    /** A microphone recording of this many seconds, transcribed (unless not yet) into sentences of 15 s: "part 0.", "part 1."... */
    private static void talk(String id, int seconds, boolean untranscribed) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File wav = new File(app.getFilesDir(), id + ".wav");
        writeWav(wav, seconds);
        // The player shadow reports the length in milliseconds, 64000 for 64 s, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        RecordCardEntity card = new RecordCardEntity();
        card.setRecordId(id);
        card.setTitle("Talk");
        card.setUserId(UserAccountManager.getInstance().getUserId());
        card.setCreateTime(System.currentTimeMillis());
        card.setCallType(RecordCardEntity.CALL_TYPE_MIC);
        card.setMicAudioPath(wav.getPath());
        card.setDuration(seconds * 1000L);
        // Sentences are written even when untranscribed is true, so this flag alone separates
        // rec-new from rec-long in the last case.
        card.setNotRec(untranscribed);
        List<SentenceEntity> sentences = new ArrayList<>();
        // Integer division drops the remainder: 64 s gives 4 sentences ending at 60000 ms, leaving
        // the last 4 s without text, and 40 s gives 2.
        for (int i = 0; i < seconds / 15; i++) {
            SentenceEntity sentence = new SentenceEntity();
            sentence.setRecordId(id);
            sentence.setSentenceId(id + "-" + i);
            sentence.setContent("part " + i + ".");
            sentence.setSource(1);
            sentence.setAudioStartOffset(i * 15000L);
            sentence.setAudioEndOffset(i * 15000L + 15000L);
            sentences.add(sentence);
        }
        card.setSentenceList(sentences);
        new RecordCardDbHelper(app).insertCard(card);
    }

    @Test
    public void onlyTranscribedRecordsOfAMinuteOrMoreAreOfferedForAVoiceprint() throws Exception {
        talk("rec-long", 64, false);
        talk("rec-short", 40, false);
        talk("rec-new", 64, true);
        Intent choose = new Intent(RuntimeEnvironment.getApplication(), AudioRecordChooseActivity.class).putExtra("SPEAKER_NAME", "Anna");
        AudioRecordChooseActivity records = (AudioRecordChooseActivity) ShowApp.start(choose);
        // rec-short is under a minute and rec-new is untranscribed, so of the three only rec-long
        // is expected.
        assertEquals(1, records.records.size());
        assertEquals("rec-long", records.records.get(0).getRecordId());
    }

    /** Robolectric's media extractor knows no file: each WAV file that the app opens is handed to it as a track of its PCM. */
    private static void extractWavFiles() {
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                byte[] wav = new FileInputStream(fd).readAllBytes();
                // The key comes from the file's contents, so identical WAV bytes always map to the
                // same extractor source.
                String key = "wav " + Arrays.hashCode(wav);
                ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
                // Offsets 22 and 24 hold the channel count and sample rate of a standard 44-byte
                // WAV header, read little-endian as RIFF stores them.
                int channels = header.getShort(22);
                int rate = header.getInt(24);
                MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, channels);
                // The duration is in microseconds and assumes 2-byte samples: (bytes − 44) / 2 /
                // channels / rate × 1,000,000. For 64 s from writeWav that is 2,048,000 × 500,000
                // / 16000 / 1 = 64,000,000 µs.
                format.setLong(MediaFormat.KEY_DURATION, (wav.length - 44) * 500_000L / rate / channels);
                // Only the bytes after the 44-byte header become track data, and the returned key
                // replaces the descriptor as the source the extractor looks up.
                ShadowMediaExtractor.addTrack(DataSource.toDataSource(key), format, Arrays.copyOfRange(wav, 44, wav.length));
                return key;
            } catch (IOException e) {
                // The transform lambda cannot throw IOException, so read failures are rethrown
                // unchecked.
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Seconds of 16 kHz 16-bit mono speech-like sound (a wavering tone). */
    private static void writeWav(File file, int seconds) throws IOException {
        // 16000 two-byte samples a second make 32000 bytes per second after the 44-byte header;
        // the int size stays in range up to about 67000 seconds.
        ByteBuffer wav = ByteBuffer.allocate(44 + seconds * 32000).order(ByteOrder.LITTLE_ENDIAN);
        // The header fields in order are the chunk size (36 + data), fmt size 16, PCM format 1,
        // one channel, 16000 Hz, byte rate 32000, block align 2, 16 bits and the data size.
        wav.put("RIFF".getBytes()).putInt(36 + seconds * 32000).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(seconds * 32000);
        for (int i = 0; i < seconds * 16000; i++) {
            // A tone of 0.07 rad per sample, about 178 Hz at 16 kHz, whose amplitude of up to 8000
            // swells and fades with a second sine whose period is about 21000 samples, some 1.3 s.
            wav.putShort((short) (8000 * Math.sin(i * 0.07) * Math.sin(i * 0.0003)));
        }
        Files.write(file.toPath(), wav.array());
    }
}
