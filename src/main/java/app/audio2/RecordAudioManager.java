/*
 * Keeps a bit-flag state for each record id in a concurrent map and saves the whole map to
 * SettingsCache as one "id:state,id:state" string after each change. Building the singleton loads
 * that string and posts a cleanup to the work handler. The cleanup drops every record marked
 * CONVERT_DONE and deletes its WAV files. removeState also deletes audio once clearing a usage
 * flag leaves only CONVERT_DONE.
 */
package app.audio2;

import android.util.ArraySet;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;

import log.AppLogger;

import app.util.HandlerProxy;

import app.recordcard.RecordCardDbHelper;

import settings.SettingsCache;

public class RecordAudioManager {

    private static final String KEY_AUDIO_RECORD_LIST = "tws.iflytek.headset.IFLY_USED_AUDIO_RECORD_LIST";

    private static final String TAG = "RecordAudioManager";

    /**
     * Flags combine by OR, so one record can hold several at once; STATE_NONE means no bits are
     * set.
     */
    private static final int STATE_NONE = 0;
    public static final int STATE_USING_BY_PLAYING = 0x001;
    public static final int STATE_USING_BY_WAVE = 0x002;
    public static final int STATE_CONVERTING = 0x004;
    public static final int STATE_CONVERT_DONE = 0x0008;

    public final RecordCardDbHelper recordRepository;
    /**
     * Keyed by record id, with the OR of the flags as the value. Being a ConcurrentHashMap, its
     * forEach on the work handler thread can overlap with merges from callers without throwing
     * ConcurrentModificationException.
     */
    public final Map<String, Integer> recordStates;

    public static volatile RecordAudioManager instance;

    public RecordAudioManager() {
        recordStates = new ConcurrentHashMap<>();
        recordRepository = new RecordCardDbHelper(BaseApp.getAppContext());
        // Loading here means the first getInstance call also queues the startup cleanup.
        loadRecords();
    }

    /**
     * Double-checked locking; it relies on instance being volatile, so no thread can see a partly
     * built manager.
     */
    public static RecordAudioManager getInstance() {
        if (instance == null) {
            synchronized (RecordAudioManager.class) {
                if (instance == null) {
                    instance = new RecordAudioManager();
                }
            }
        }
        return instance;
    }

    public boolean matchesEntityState(RecordCardEntity entity, int state) {
        // Entities of the new translation type never match, whatever their stored flags.
        if (entity.isNewTranslationType()) {
            return false;
        }

        return hasState(entity.getRecordId(), state);
    }

    public boolean hasState(String recordId, int state) {
        Integer currentState = recordStates.get(recordId);
        AppLogger.logDebug(TAG, "记录音频管理: " + recordId
                + ", flag: " + stateToString(currentState == null ? STATE_NONE : currentState) + ", " +
                "mask: " + stateToString(state));
        if (currentState == null) {
            return false;
        }

        // True if any bit of the mask is set, not all of them: current WAVE (2) checked against
        // PLAYING|WAVE (3) gives 2 & 3 = 2, so true.
        return isMaskSet(state, currentState);
    }

    public void addState(String recordId, int state) {
        AppLogger.logDebug(TAG, "记录音频管理-添加音频记录: " + recordId + ", state: [" + stateToString(state) + "]");

        Integer currentState = recordStates.get(recordId);
        // Skips only when the stored value equals the given state exactly; current 3 plus state 1
        // still merges (result 3) and saves again.
        if (Objects.equals(currentState, state)) {
            return;
        }

        // An absent id is stored with state as given; otherwise the bits are ORed in, so PLAYING
        // (1) plus CONVERTING (4) gives 5.
        recordStates.merge(recordId, state, RecordAudioManager::mergeBits);
        saveRecords();
    }

    /**
     * 清除指定录音记录的特定状态。
     *
     * @param recordId 录音记录的唯一标识符。
     * @param state    要清除的状态标志位。
     */
    public void removeState(String recordId, int state) {
        AppLogger.logDebug(TAG, "记录音频管理-移除音频记录状态: " + recordId + ", mask: [" + stateToString(state) + "]");
        // Unknown ids are ignored, so clearing never creates an entry.
        if (!recordStates.containsKey(recordId)) {
            return;
        }
        recordStates.merge(recordId, state, RecordAudioManager::clearBits);
        // Deletes only when the cleared mask includes a usage flag and exactly CONVERT_DONE (8)
        // remains: 10 (WAVE|DONE) minus WAVE gives 8 and deletes, but 12 (CONVERTING|DONE) stays.
        // removeRecord then saves, hence the return.
        if (isMaskSet(STATE_USING_BY_PLAYING | STATE_USING_BY_WAVE, state) &&
                Objects.equals(STATE_CONVERT_DONE, recordStates.getOrDefault(recordId, STATE_NONE))) {
            AppLogger.logDebug(TAG, "记录音频管理-触发音频删除: " + recordId);
            scheduleDeleteAudio(recordId);
            removeRecord(recordId);
            return;
        }
        saveRecords();
    }

    /**
     * 加载音频记录并更新状态。
     */
    public final void loadRecords() {
        String storedRecords = SettingsCache.getInstance().getString(KEY_AUDIO_RECORD_LIST);
        AppLogger.logInfo(TAG, "记录音频管理-加载记录: " + storedRecords);
        if (storedRecords != null) {
            // Entries without exactly one colon are skipped silently; a non-numeric state is
            // logged and skipped. An empty stored string yields one empty entry, which is skipped.
            for (String recordStr : storedRecords.split(",")) {
                String[] record = recordStr.split(":");
                if (record.length == 2) {
                    try {
                        String recordId = record[0];
                        int state = Integer.parseInt(record[1]);
                        recordStates.put(recordId, state);
                    } catch (Exception e) {
                        AppLogger.logWarn(TAG, "记录音频管理-加载音频记录失败: " + recordStr);
                    }
                }
            }
        }

        scheduleCleanup();
    }

    public void scheduleCleanup() {
        HandlerProxy.getInstance().getWorkHandler().post(this::removeDoneRecords);
    }

    private void removeDoneRecords() {
        Set<String> doneRecordIds = new ArraySet<>();
        recordStates.forEach((s, integer) -> {
            // At startup any CONVERT_DONE record is purged, even if usage bits are still set.
            if (!isMaskSet(STATE_CONVERT_DONE, integer)) {
                return;
            }
            scheduleDeleteAudio(s);
            doneRecordIds.add(s);
        });

        // Removing all ids in one call writes the settings once instead of once per record.
        removeRecords(doneRecordIds);
    }

    public final void scheduleDeleteAudio(String recordId) {
        HandlerProxy.getInstance().getWorkHandler().post(() -> deleteRecordAudio(recordId));
    }

    private void deleteRecordAudio(String recordId) {
        // Reads the entity from the database, so file deletion still works after its map entry is
        // gone; a missing entity deletes nothing.
        RecordCardEntity entity = recordRepository.queryCardForViewById(recordId);
        if (entity == null) {
            return;
        }

        if (entity.isSingleAudio()) {
            deleteAudioFile(entity.getSingleAudioPath());
        } else {
            deleteAudioFile(entity.getMicAudioPath());
            deleteAudioFile(entity.getSpeakerAudioPath());
        }
    }

    /**
     * 尝试删除mp3路径对应的wav音频文件
     */
    public final void deleteAudioFile(String path) {
        // Only the WAV beside an MP3 path is removed; the MP3 is kept. String.replace swaps every
        // ".mp3", e.g. "/a/rec.mp3" becomes "/a/rec.wav".
        if (path.endsWith("mp3")) {
            String wavPath = path.replace(".mp3", ".wav");
            File wavFile = new File(wavPath);
            if (wavFile.exists()) {
                boolean delSuc = wavFile.delete();
                AppLogger.logDebug(TAG, "记录音频管理-删除音频文件: " + wavPath + " - " + (delSuc ? "删除成功" : "删除失败"));
            } else {
                AppLogger.logDebug(TAG, "记录音频管理-删除音频文件: 文件不存在无需删除");
            }
        }
    }

    public final void removeRecords(Collection<String> recordIds) {
        AppLogger.logDebug(TAG, "记录音频管理-移除音频记录: " + recordIds);
        // removeAll on the key set view removes the matching map entries.
        recordStates.keySet().removeAll(recordIds);
        saveRecords();
    }

    public final void removeRecord(String recordId) {
        AppLogger.logDebug(TAG, "记录音频管理-移除音频记录: " + recordId);
        recordStates.remove(recordId);
        saveRecords();
    }

    /**
     * 保存音频记录
     */
    public final void saveRecords() {
        StringBuilder recordsBuilder = new StringBuilder();
        recordStates.forEach((key, value) -> appendRecordEntry(recordsBuilder, key, value));
        if (recordsBuilder.length() > 0) {
            // Drops the trailing comma: {a=1, b=8} is saved as "a:1,b:8", and an empty map is
            // saved as "".
            recordsBuilder.deleteCharAt(recordsBuilder.length() - 1);
        }
        AppLogger.logInfo(TAG, "记录音频管理-保存记录: " + recordsBuilder);
        SettingsCache.getInstance().putString(KEY_AUDIO_RECORD_LIST, recordsBuilder.toString());
    }

    /**
     * The mask comes first; true if any of its bits appear in state.
     */
    public static boolean isMaskSet(int mask, int state) {
        return (state & mask) != 0;
    }

    public static Integer clearBits(Integer current, Integer mask) {
        // 9 (PLAYING|DONE) with mask 1 gives 9 & ~1 = 8.
        return current & (~mask);
    }

    public static Integer mergeBits(Integer current, Integer mask) {
        return current | mask;
    }

    public static void appendRecordEntry(StringBuilder builder, String key, Integer value) {
        builder.append(key).append(":").append(value).append(",");
    }

    /**
     * Several bits give space-separated names, so 9 gives "STATE_USING_BY_PLAYING
     * STATE_CONVERT_DONE".
     */
    public static String stateToString(int state) {
        StringBuilder sb = new StringBuilder();
        if (state == STATE_NONE) {
            sb.append("STATE_NONE ");
        }
        if (isMaskSet(STATE_USING_BY_PLAYING, state)) {
            sb.append("STATE_USING_BY_PLAYING ");
        }
        if (isMaskSet(STATE_USING_BY_WAVE, state)) {
            sb.append("STATE_USING_BY_WAVE ");
        }
        if (isMaskSet(STATE_CONVERTING, state)) {
            sb.append("STATE_CONVERTING ");
        }
        if (isMaskSet(STATE_CONVERT_DONE, state)) {
            sb.append("STATE_CONVERT_DONE ");
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

}
