package record;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.audio.wav.WavFileWriter;
import log.StoragePaths;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Where the audio of call and translation records lives (channel 1 the phone's microphone,
 * channel 2 the far side or speaker), the WAV files written while a dialog translation records,
 * and the last playback and scroll positions of each record's detail screen.
 */
public class FileRecordManager {

    private static final FileRecordManager INSTANCE = new FileRecordManager();

    public final String callRecordDir = StoragePaths.getInstance().getAudioDir() + File.separator + "call";
    public final String transDir = StoragePaths.getInstance().getAudioDir() + File.separator + "trans";

    private final WavFileWriter micWriter = new WavFileWriter("mic");
    private final WavFileWriter speakerWriter = new WavFileWriter("speaker");
    private final Map<String, Integer> positions = new ConcurrentHashMap<>();
    private final Map<String, int[]> positionOffsets = new ConcurrentHashMap<>();
    private final Map<String, Integer> offsets = new ConcurrentHashMap<>();

    public static FileRecordManager getInstance() {
        return INSTANCE;
    }

    private String folderOf(RecordCardEntity card) {
        String folder = card.getSaveFolderPath();
        return TextUtils.isEmpty(folder) ? callRecordDir : folder;
    }

    public String getAudioFilePath(RecordCardEntity card, int source) {
        return folderOf(card) + File.separator + card.getRecordId() + "_" + source + ".wav";
    }

    public String getAudioPath(RecordCardEntity card, int source) {
        return getAudioFilePath(card, source);
    }

    public String getTransAudioPath(RecordCardEntity card, int source) {
        return folderOf(card) + File.separator + card.getRecordId() + "_translate_" + source + ".wav";
    }

    public String getUploadPath(RecordCardEntity card) {
        return folderOf(card) + File.separator + card.getUploadFileName();
    }

    public String getTransUploadPath(RecordCardEntity card) {
        return folderOf(card) + File.separator + card.getTransUploadFileName();
    }

    public boolean hasAudioFile(RecordCardEntity card) {
        return new File(getAudioFilePath(card, 1)).exists() || new File(getAudioFilePath(card, 2)).exists();
    }

    /** True when a channel holds more than a bare WAV header. */
    public boolean isAudioValid(RecordCardEntity card) {
        return card != null && (new File(card.getMicAudioPath()).length() > 44 || new File(card.getSpeakerAudioPath()).length() > 44);
    }

    public void deleteRecordFiles(RecordCardEntity card) {
        if (card == null) {
            return;
        }
        String[] paths = {getAudioFilePath(card, 1), getAudioFilePath(card, 2), getTransAudioPath(card, 1),
                getTransAudioPath(card, 2), getUploadPath(card), getTransUploadPath(card)};
        for (String path : paths) {
            new File(path).delete();
        }
        positions.remove(card.getRecordId());
        positionOffsets.remove(card.getRecordId());
    }

    /** Opens both channels' WAV files (16 kHz, 16 bit, mono) for the record. */
    public void createRecord(RecordCardEntity card) {
        new File(folderOf(card)).mkdirs();
        micWriter.openFile(getAudioFilePath(card, 1), 16000, 1, 16);
        speakerWriter.openFile(getAudioFilePath(card, 2), 16000, 1, 16);
    }

    public void writeMic(byte[] data) {
        micWriter.writeData(data);
    }

    public void writeSpeaker(byte[] data) {
        speakerWriter.writeData(data);
    }

    /** Milliseconds written so far on a channel. */
    public long getLength(int source) {
        return source == 1 ? micWriter.getDurationMs() : speakerWriter.getDurationMs();
    }

    public long getCurrentLength() {
        return Math.max(getLength(1), getLength(2));
    }

    public void closeFile(RecordCardEntity card) {
        micWriter.requestClose();
        speakerWriter.requestClose();
    }

    public int getPosition(String recordId) {
        Integer position = positions.get(recordId);
        return position == null ? 0 : position;
    }

    public void setPosition(String recordId, int position) {
        positions.put(recordId, position);
    }

    /** Played to the end: the next playback starts from the beginning. */
    public void markPlayed(String recordId) {
        positions.remove(recordId);
    }

    /** The first visible sentence and its top, or null when none was saved. */
    public int[] getPositionOffset(String recordId) {
        return positionOffsets.get(recordId);
    }

    public void setPositionOffset(String recordId, int index, int top) {
        positionOffsets.put(recordId, new int[]{index, top});
    }

    public void removePositionOffset(String recordId) {
        positionOffsets.remove(recordId);
    }

    public void setOffset(String recordId, int offset) {
        offsets.put(recordId, offset);
    }
}
