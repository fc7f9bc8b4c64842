package com.garritia.asr.realtime;

import androidx.annotation.Keep;

import com.garritia.asr.entity.AsrResultEntity;

import app.util.CodeMessage;

/**
 * onOfflineAsrState and onTransResult have empty defaults; the remaining callbacks must be
 * implemented.
 */
@Keep
public interface IRealtimeResultListener {
    /**
     * 空闲状态，表示当前没有说话
     */
    int STATE_IDLE = 0;

    /**
     * 说话状态，表示当前有说话
     */
    int STATE_SPEAKING = 1;

    /**
     * 语音识别引擎状态变更
     * @param state 引擎当前状态
     */
    void onEngineStateChanged(int state);

    /**
     * 无识别结果回调
     * @param startTime 说话开始时间
     * @param stopTime 说话结束时间
     * @param sentenceId 标识具体某一句
     */
    void onNoRecResult(long startTime, long stopTime, long sentenceId);

    /**
     * 语音识别结果回调
     *
     * @param result 语音识别结果类
     */
    void onResult(AsrResultEntity result);

    /**
     * 语音识别打开回调
     */
    long onAsrOpen();

    // 更新contextId
    void onContextIdUpdate(String contextId);

    /**
     * 语音识别错误回调
     *
     * @param error 错误码和错误信息
     */
    void onError(CodeMessage error);

    /**
     * 语音识别关闭回调
     *
     * @param errType     错误码
     * @param finishState 结束状态
     * @param errMsg      错误信息
     * @param xMsg        附加信息
     */
    void onAsrClose(int errType, long finishState, String errMsg, String xMsg);


    /**
     * Static interface method, so it is called as IRealtimeResultListener.stateToString.
     */
    static String stateToString(int state) {
        switch (state) {
            case STATE_IDLE:
                return "STATE_IDLE";
            case STATE_SPEAKING:
                return "STATE_SPEAKING";
            // Values other than 0 and 1 still produce text, e.g. 5 gives "STATE_UNKNOWN: 5".
            default:
                return "STATE_UNKNOWN: " + state;
        }
    }

    // 本地识别状态回调
    default void onOfflineAsrState(int state) {}
    // 流式翻译回调
    default void onTransResult(long sentenceId, String sourceText, String translationText, boolean isFinal){}

}
