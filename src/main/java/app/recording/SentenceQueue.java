package app.recording;

import java.util.concurrent.CopyOnWriteArrayList;

import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * 录音分句数据对象。
 */
public interface SentenceQueue {
    /**
     * 获取分句队列，返回值为{@link SentenceEntity}的列表
     */
    CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> getSentenceLists();

    /**
     * 获取时长
     */
    long getDuration();

}
