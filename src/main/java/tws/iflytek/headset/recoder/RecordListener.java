/*
 * Callback contract through which recording sessions report reset, errors, finished recordings,
 * engine state, live state cards, stored record cards, elapsed time and status changes.
 * onRecordType and onTitleChanged have empty defaults. Every other method must be implemented,
 * which EmptyRecordListener does with empty bodies.
 */
package tws.iflytek.headset.recoder;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;

import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;

/**
 * 录音接口
 */
public interface RecordListener {
    /**
     * 复位
     *
     */
    void onStateReset();

    /**
     * 提示录音方式
     *
     */
    default void onRecordType(int recordType) {
    }

    /**
     * 出现异常
     */
    void onError(int errorCode, String errorDes);

    /**
     * 设置title
     *
     */
    default void onTitleChanged(String title) {
    }

    /**
     * 录音状态结果通知，包含语音或离线录音
     */
    void onRecordFinished(boolean commandSucceeded,
                          HeadSetBean headset,
                          RecordState currentState,
                          int fileLen,
                          int totalVoiceTime,
                          String filePath, int fileSize, OfflineType transFrom);

    /**
     * 触发本地错误码
     */
    void onRecordErrorCode(int reqType, String code, String message);

    /**
     * Receives speech engine state changes; EmptyRecordListener ignores them.
     */
    void onEngineStateChanged(EngineState state);

    /**
     * 用于实时刷新展示动态内容 (开启)
     *
     */
    void onStateCardUpdated(IStateCardEntity card);

    /**
     * 用于实时刷新展示动态内容 (切换)
     *
     */
    void onStateCardChanged(IStateCardEntity card);

    /**
     * 用于实时刷新展示动态内容 (入库)
     *
     */
    void onRecordCardReady(RecordCardEntity card);

    /**
     * 记录时长刷新
     */
    void onRecordTimeUpdate(long totalTime);

    /**
     * 状态派发
     *
     */
    void onRecordCardStatus(RecordCardEntity updatedRecordCardEntity, HeadSetSpeechController.RecoStatus status);
}
