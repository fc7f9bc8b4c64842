package app.recording2;

/**
 * 手机录音结果监听器
 */
public interface RecordListener {
    /**
     * 手机录音的音频数据处理
     *
     * @param data      音频数据
     * @param length    数据长度
     * @param timeStamp 时间戳
     */
    void onAudioData(final byte[] data, final int length, long timeStamp);

    /**
     * 手机录音状态处理
     *
     * @param state 录音状态
     */
    void onRecordState(final int state);
}
