/*
 * Void callbacks keyed by product id for offline recording: flash speed and space, record state,
 * control and stop, the record list, deletion, data fetch and transfer, and password handling.
 * Flash, record and list callbacks pass an execute status and a HeadSetBean. Data arrives through
 * two offlineRecordData overloads, one with page bookkeeping and one with the audio itself.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineDataErrorBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineStopType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import java.util.List;

@Keep
public interface OfflineCtrlListener extends IBaseCtrlListener {
    /**
     * executeStatus is an int here, while the other callbacks in this interface that carry one use
     * a boolean.
     */
    void flashChannelSpeed(String productId, int executeStatus, SpeedBean.Speed speed);

    /**
     * Reports total, used and free space as three separate ints; this signature enforces no
     * relation between them.
     */
    void offlineRecordFlashInfo(String productId, boolean executeStatus, HeadSetBean headSetBean, int totalSpace, int usedSpace, int freeSpace);

    /**
     * Carries a full record snapshot: state, length, file size, file name, total seconds,
     * OfflineType and a long offlineFileId.
     */
    void offlineRecordState(String productId, boolean executeStatus, HeadSetBean headSetBean, RecordState recordState, int recordLength, int fileSize, String fileName, int totalSecond, OfflineType offlineType, long offlineFileId);

    void offlineRecordDataError(String productId, OfflineDataErrorBean.OfflineDataErrorType type);
    void offlineRecordControl(String productId, boolean executeStatus, HeadSetBean headSetBean, boolean isSuccess, boolean isReport);
    void offlineRecordStop(String productId, boolean executeStatus, HeadSetBean headSetBean, OfflineStopType offlineStopType);

    /**
     * Delivers a page of OfflineRecordEntity values with a hasNext flag beside it.
     */
    void offlineRecordRecordList(String productId, boolean executeStatus, boolean hasNext, HeadSetBean headSetBean, List<OfflineRecordEntity> offlineRecordEntityList);

    /**
     * Reports the deleted recordId together with remainRecordListSize.
     */
    void offlineRecordRecordDelete(String productId, boolean executeStatus, HeadSetBean headSetBean, int recordId, int remainRecordListSize);

    void offlineRecordGetData(String productId, boolean executeStatus, HeadSetBean headSetBean, int indexStart, int indexCount, int remainSize);

    /**
     * Overload with no audio, carrying real data size, page size, an end flag and a long package
     * index; an implementation must override both overloads.
     */
    void offlineRecordData(String productId, int dataRealSize, int pageSize, boolean isEnd, long packageIndex);

    void offlineRecordData(String productId, AudioDataBean audio);

    /**
     * Password callbacks pass boxed Boolean values, which can be null, so unboxing one directly
     * throws NullPointerException.
     */
    void offlinePasswordSet(String productId, boolean executeStatus, Boolean offlinePassword);

    void offlinePasswordCheck(String productId, boolean executeStatus, Boolean offlinePassword);

    void offlinePasswordStatusQuery(String productId, boolean executeStatus, Boolean status);

    void offlinePasswordDelete(String productId, boolean executeStatus, Boolean status);
}
