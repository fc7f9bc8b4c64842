package ui;

import java.io.File;

import log.StoragePaths;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Where the one-channel records (media captions, microphone transcription, on-site recording)
 * keep their audio: one WAV file per record.
 */
public class AudioPathManager {

    private static final AudioPathManager INSTANCE = new AudioPathManager();

    public final String recordDir = StoragePaths.getInstance().getAudioDir() + File.separator + "record";

    public static AudioPathManager getInstance() {
        return INSTANCE;
    }

    public String buildAudioPath(RecordCardEntity card) {
        new File(recordDir).mkdirs();
        return recordDir + File.separator + card.getRecordId() + ".wav";
    }

    public String getAudioPath(RecordCardEntity card) {
        return buildAudioPath(card);
    }

    public String getMicAudioPath(RecordCardEntity card) {
        return buildAudioPath(card);
    }

    public boolean hasAudioFile(RecordCardEntity card) {
        return new File(buildAudioPath(card)).exists();
    }

    /** Milliseconds of 16 kHz 16-bit mono audio in the record's file; 0 without a record. */
    public long getAudioLength(RecordCardEntity card) {
        if (card == null) {
            return 0;
        }
        long bytes = new File(buildAudioPath(card)).length() - 44;
        return bytes > 0 ? bytes / 32 : 0;
    }
}
