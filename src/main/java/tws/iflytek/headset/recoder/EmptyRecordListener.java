/*
 * Implements every abstract method of RecordListener with an empty body, so a caller can subclass
 * it and override only the callbacks it needs. The interface's default onRecordType and
 * onTitleChanged stay inherited no-ops.
 */
package tws.iflytek.headset.recoder;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;

import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * Has no fields, so an instance carries no state between callbacks.
 */
public class EmptyRecordListener implements RecordListener {
    @Override
    public void onRecordFinished(boolean commandSucceeded, HeadSetBean headset, RecordState currentState,
                                 int fileLen, int totalVoiceTime, String filePath, int fileSize, OfflineType transFrom) {

    }

    @Override
    public void onEngineStateChanged(EngineState state) {

    }

    @Override
    public void onStateReset() {

    }

    @Override
    public void onRecordErrorCode(int reqType, String code, String message) {

    }

    @Override
    public void onError(int errId, String error) {

    }

    @Override
    public void onStateCardUpdated(IStateCardEntity card) {

    }

    @Override
    public void onStateCardChanged(IStateCardEntity card) {

    }

    @Override
    public void onRecordCardReady(RecordCardEntity card) {

    }

    @Override
    public void onRecordTimeUpdate(long time) {

    }

    @Override
    public void onRecordCardStatus(RecordCardEntity updatedRecordCardEntity, HeadSetSpeechController.RecoStatus status) {

    }

}
