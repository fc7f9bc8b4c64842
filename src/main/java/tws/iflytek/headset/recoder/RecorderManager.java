/*
 * Keeps one shared instance that the recognizer side reports into and the screens read from. It
 * stores the latest engine state, record and playing sentence id, and hands each report to every
 * registered listener in the order they were added. Many methods are plain aliases that call one
 * dispatcher, so a change to a dispatcher changes all of its aliases. The lists are copy-on-write,
 * so a listener may add or remove listeners while it is being notified, and the running loop still
 * sees the list as it was when it began. Nothing is queued: a listener added later gets no earlier
 * reports, only what the getters return.
 */
package tws.iflytek.headset.recoder;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.captions.OnSiteRecognizerService;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Hands what the running recognizer services report (engine state, errors, sentences, the record
 * and its end) on to the recording screens and floating views that listen.
 */
public class RecorderManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final RecorderManager INSTANCE = new RecorderManager();

    private final List<RecordListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The one listener owned by setListener; it also sits in listeners, so it gets every report.
     */
    private volatile RecordListener setListener;
    private final List<OnSiteRecognizerService.TextCallback> textCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a thread that reads a getter sees the latest write; the state, record and
     * sentence id are not updated together under any lock.
     */
    private volatile EngineState engineState = EngineState.Idel;
    private volatile RecordCardEntity record;
    private volatile String sentenceId = "";

    public static RecorderManager getInstance() {
        return INSTANCE;
    }

    public void addRecordListener(RecordListener listener) {
        // Null is ignored, and a listener already present is not added twice, so no listener gets
        // the same report twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addListener(RecordListener listener) {
        addRecordListener(listener);
    }

    public void addResultListener(RecordListener listener) {
        addRecordListener(listener);
    }

    public void removeRecordListener(RecordListener listener) {
        listeners.remove(listener);
    }

    public void removeListener(RecordListener listener) {
        removeRecordListener(listener);
    }

    /** Puts the given listener in the place of the one set before; null drops that one. The others stay. */
    public void setListener(RecordListener listener) {
        // Removing the old listener first means setting the same one again keeps a single entry; a
        // listener given here that was also added with addRecordListener leaves the list when it
        // is replaced.
        removeRecordListener(setListener);
        setListener = listener;
        addRecordListener(listener);
    }

    public void addTextCallback(OnSiteRecognizerService.TextCallback callback) {
        if (callback != null && !textCallbacks.contains(callback)) {
            textCallbacks.add(callback);
        }
    }

    public void removeTextCallback(OnSiteRecognizerService.TextCallback callback) {
        textCallbacks.remove(callback);
    }

    /** The id of the sentence being read aloud, "" when none. */
    public void setPlayingSentenceId(String id) {
        // Every text callback is told, even when the id has not changed.
        sentenceId = id == null ? "" : id;
        for (OnSiteRecognizerService.TextCallback callback : textCallbacks) {
            callback.onText(sentenceId);
        }
    }

    public void setSentenceId(String id) {
        setPlayingSentenceId(id);
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public EngineState getEngineState() {
        return engineState;
    }

    public boolean isIdle() {
        // Error counts as idle, so an engine that has failed is free to start again.
        return engineState == EngineState.Idel || engineState == EngineState.Error;
    }

    public void setEngineState(EngineState state) {
        // Stored before the loop, so a listener that calls getEngineState sees the new state.
        engineState = state;
        for (RecordListener listener : listeners) {
            listener.onEngineStateChanged(state);
        }
    }

    public void updateEngineState(EngineState state) {
        setEngineState(state);
    }

    public void notifyEngineState(EngineState state) {
        setEngineState(state);
    }

    public void resumeListening() {
        // Only sets the state and notifies; nothing is restarted here.
        setEngineState(EngineState.Listenering);
    }

    public void switchEngineType(int type) {
        for (RecordListener listener : listeners) {
            listener.onRecordType(type);
        }
    }

    public void onLanguageChanged() {
        for (RecordListener listener : listeners) {
            listener.onStateReset();
        }
    }

    /** Before a restart: no record and an idle engine until the service reports again. */
    public void reset() {
        // No listener is told; the next reports bring the screens up to date.
        record = null;
        engineState = EngineState.Idel;
    }

    public void notifyError(int type, String code, String message) {
        for (RecordListener listener : listeners) {
            listener.onRecordErrorCode(type, code, message);
        }
    }

    public void onEngineError(int type, String code, String message) {
        notifyError(type, code, message);
    }

    public void reportError(int type, String code, String message) {
        notifyError(type, code, message);
    }

    public void notifyException(int type, String description) {
        for (RecordListener listener : listeners) {
            listener.onError(type, description);
        }
    }

    public void stopRecording(int type, String description) {
        notifyException(type, description);
    }

    public void notifyTitle(String title) {
        for (RecordListener listener : listeners) {
            listener.onTitleChanged(title);
        }
    }

    public RecordCardEntity getRecord() {
        return record;
    }

    public void setRecordCard(RecordCardEntity card) {
        // Stored before the loop, so listeners that call getRecord see the new card; a null card
        // is stored and passed on as it is.
        record = card;
        for (RecordListener listener : listeners) {
            listener.onRecordCardReady(card);
        }
    }

    public void setCurrentRecord(RecordCardEntity card) {
        setRecordCard(card);
    }

    public void setRecord(RecordCardEntity card) {
        setRecordCard(card);
    }

    public void bindRecord(RecordCardEntity card) {
        setRecordCard(card);
    }

    /** A sentence came or changed; null when the listeners are to reread the record. */
    public void updateStateCard(IStateCardEntity card) {
        for (RecordListener listener : listeners) {
            listener.onStateCardUpdated(card);
        }
    }

    public void pushMicSentence(IStateCardEntity sentence) {
        updateStateCard(sentence);
    }

    public void pushSpeakerSentence(IStateCardEntity sentence) {
        updateStateCard(sentence);
    }

    public void refresh(IStateCardEntity card) {
        updateStateCard(card);
    }

    public void notifyResult(IStateCardEntity card) {
        updateStateCard(card);
    }

    /** A new card (sentence) starts. */
    public void addStateCard(IStateCardEntity card) {
        for (RecordListener listener : listeners) {
            listener.onStateCardChanged(card);
        }
    }

    public void reportDuration(long duration) {
        for (RecordListener listener : listeners) {
            listener.onRecordTimeUpdate(duration);
        }
    }

    public void notifyOfflineRecordState(boolean succeeded, HeadSetBean headset, RecordState state, int fileLen,
                                         int totalVoiceTime, String filePath, int fileSize, OfflineType type) {
        for (RecordListener listener : listeners) {
            listener.onRecordFinished(succeeded, headset, state, fileLen, totalVoiceTime, filePath, fileSize, type);
        }
    }

    /** The recording has ended: the engine is idle and the screens get the finished record. */
    public void notifyRecordClosed(RecordCardEntity card, HeadSetSpeechController.RecoStatus status) {
        // Set directly, so onEngineStateChanged is not called for this change; listeners learn of
        // it through onRecordCardStatus.
        engineState = EngineState.Idel;
        for (RecordListener listener : listeners) {
            listener.onRecordCardStatus(card, status);
        }
    }

    public void finishRecord(RecordCardEntity card, HeadSetSpeechController.RecoStatus status) {
        notifyRecordClosed(card, status);
    }

    public void stopRecord(RecordCardEntity card, HeadSetSpeechController.RecoStatus status) {
        notifyRecordClosed(card, status);
    }
}
