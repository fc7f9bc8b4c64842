/*
 * Tracks one offline recording on the headset and its download, deriving the offset, progress and
 * playback time from length, sampleType and offlineType. Lombok generates accessors for the
 * fields.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import lombok.Data;
import tws.iflytek.headset.utils.FileUtils;

@Keep
@Data
public class OfflineRecordEntity {

    private HeadSetBean headSetBean;
    //录音文件的索引
    private int index;
    //对端电话号码
    private String phoneNum;
    //录音文件的长度
    private int length;
    //加载大小
    private long loadSize;
    private boolean isLoadAll;
    private boolean isLoading;
    private boolean isRecording;

    private int timeLength;
    //采样率
    private OfflineListAttrBean.OfflineSampleBean.Type sampleType;
    private OfflineType offlineType;

    private long createTime;
    //是否进行一次下载重试
    private boolean hasRetry = false;

    private int getG722Size(int totalSize) {
        // Divides a cached file size by 16, and by 2 more for SIMPLE_8K: 32000 bytes give 2000, or
        // 1000 at 8k.
        return totalSize / 16 / (sampleType == OfflineListAttrBean.OfflineSampleBean.Type.SIMPLE_8K ? 2 : 1);
    }

    /**
     * 获取下载的 g722 字节大小
     */
    public int getDownloadCacheSize(String path) {
        return getG722Size((int) FileUtils.getFileLength(path));
    }

    public long getDownloadSize(){
        // 已进行过下载重试时，进度按长度减一计算
        if (hasRetry) {
            return length - 1;
        }
        return loadSize;
    }

    /**
     * 下载录音的数据偏移
     */
    public int getOffset(String path) {
        int offSet = getDownloadCacheSize(path);
        // 远端录音的offset * 2
        if (offlineType != null && offlineType == OfflineType.MIC_FAR) {
            offSet *= 2;
        }
        return offSet;
    }

    public int getProgress() {
        int totalSize = this.length;
        if (offlineType != null && offlineType == OfflineType.MIC_FAR) {
            totalSize /= 2;
        }
        // Guards the division below; a length of 1000 with 250 downloaded gives 25.
        if (totalSize == 0) {
            totalSize = 1;
        }
        return (int) (this.getDownloadSize() * 100 / totalSize);
    }

    /**
     * 根据底层同步过来的文件总大小返回文件播放时长
     */
    public int getTime() {
        if (timeLength == 0) {
            int time = length;

            // 除以1000转换成秒，除以2为pcm转为g722数据，乘以1000为转为毫秒，如果是8k的，再乘以2
            time = time / 1000 / 2 * 1000 * (sampleType == OfflineListAttrBean.OfflineSampleBean.Type.SIMPLE_8K ? 2 : 1);
            // 非通话录音需要除以2
            time = time / ((offlineType == null || offlineType == OfflineType.CALL) ? 1 : 2);
            return time;
        } else {
            // A nonzero timeLength is taken as seconds and overrides the size-based estimate.
            return timeLength * 1000;
        }
    }
}
