/*
 * Android service whose shutdown saves the current record card and stops speech recognition. Its
 * accessors report recording and pause status, engine state, language, card, elapsed time and
 * sentence lists, and in the code here they return fixed idle values. On destroy it logs the
 * calling stack, asks the record store to save the card only if the card exists and holds at least
 * one sentence, stops the shared speech engine, and then leaves the foreground state, removing its
 * notification.
 */
package tws.iflytek.headset.captions;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

import common.business.record.RecordStore;
import common.core.util.engine.SpeechEngine;
import log.AppLogger;
import tws.iflytek.headset.engien.EngineState;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class SingleRecordService extends Service {

    /**
     * Captured audio samples in a copy-on-write list, so readers can iterate while another thread
     * appends.
     */
    public CopyOnWriteArrayList<Short> audioSamples = new CopyOnWriteArrayList<Short>();

    public void reset() {

    }

    public void setState(int i) {

    }

    public boolean isRecording() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public EngineState getEngineState() {
        return EngineState.Idel;
    }

    public void stopRecording() {
    }

    public void setLanguage(LanguageEntity language) {
    }

    public LanguageEntity getLanguage() {
        return null;
    }

    public RecordCardEntity getRecordCard() {
        return null;
    }

    public long getRecordTime() {
        return 0;
    }

    public CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> getSentenceLists() {
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stack of a fresh Throwable is logged to show which path led to destruction.
        AppLogger.info("SingleRecordService", "onDestroy:" + Log.getStackTraceString(new Throwable()));
        if (getRecordCard() != null
                && getRecordCard().getSentenceList() != null
                && getRecordCard().getSentenceList().size() > 0) {
            RecordStore.getInstance().saveRecord(getRecordCard().getRecordId());
        }
        // The engine is stopped whether or not a record was saved.
        SpeechEngine.getInstance().stop();
        stopForeground(true);
    }
}
