/*
 * Receives offline recording events in void methods with empty bodies: progress and audio data,
 * flash capacity, the record list, record state, stop and control, fetch progress, deletion,
 * channel speed, data errors and the four password operations. Nothing is stored, so a state event
 * arriving before or after its data events changes nothing.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineDataErrorBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineStopType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.ctrl.callback.OfflineCtrlListener;
import com.garritia.common.bean.AudioDataBean;
import com.garritia.common.bean.SpeedBean;

import java.util.List;

/**
 * OfflineCtrlListener的空实现
 */
@Keep
public class EmptyOfflineCtrlListener implements OfflineCtrlListener {

    @Override
    public void offlineRecordData(@NonNull String identifier, @IntRange(from = 0) int totalCnt, @IntRange(from = 0) int newIndex, boolean hasKeyFrame, long progress) {

    }

    @Override
    public void offlineRecordData(@NonNull String identifier, @NonNull AudioDataBean dataBean) {

    }

    /**
     * total, used and remain are not checked against each other, so 100, 30 and 70 are treated no
     * differently from 100, 30 and 10.
     */
    @Override
    public void offlineRecordFlashInfo(@NonNull String identifier, boolean success, @Nullable HeadSetBean headSetBean,
                                       @IntRange(from = 0) int total,
                                       @IntRange(from = 0) int used,
                                       @IntRange(from = 0) int remain
    ) {

    }

    @Override
    public void offlineRecordRecordList(@NonNull String identifier, boolean success, boolean manualUpload, @Nullable HeadSetBean headSetBean, @Nullable List<OfflineRecordEntity> entities) {

    }

    /**
     * fileName is marked non-null and muscType carries no annotation; neither is read, so their
     * values never affect this method.
     */
    @Override
    public void offlineRecordState(@NonNull String identifier, boolean success, @Nullable HeadSetBean headSetBean, @Nullable RecordState state,
                                   @IntRange(from = 0) int newIndex,
                                   @IntRange(from = 0) int totalCnt,
                                   @NonNull String fileName,
                                   @IntRange(from = 0) int fileSize,
                                   OfflineType muscType,
                                   long timestamp

    ) {

    }

    @Override
    public void offlineRecordStop(@NonNull String identifier, boolean specialAuthFailed, @Nullable HeadSetBean headSetBean, @Nullable OfflineStopType offLineStopType) {

    }

    @Override
    public void offlineRecordControl(@NonNull String identifier, boolean specialAuthFailed, @Nullable HeadSetBean headSetBean, boolean success, boolean change) {

    }

    @Override
    public void offlineRecordGetData(@NonNull String identifier, boolean success, @Nullable HeadSetBean data, int progress, int total, int fileSize) {

    }

    @Override
    public void offlineRecordRecordDelete(@NonNull String identifier, boolean specialAuthFailed, @Nullable HeadSetBean headSetBean, int type, int errorCode) {

    }

    @Override
    public void flashChannelSpeed(@NonNull String identifier, int channel, SpeedBean.Speed speed) {

    }

    @Override
    public void offlineRecordDataError(@NonNull String identifier, OfflineDataErrorBean.OfflineDataErrorType type) {

    }

    /**
     * status is a boxed Boolean that may arrive as null; it is not unboxed here, so no
     * NullPointerException arises. The same holds for the check, query and delete password
     * callbacks below.
     */
    @Override
    public void offlinePasswordSet(@NonNull String identifier, boolean result, Boolean status) {

    }

    @Override
    public void offlinePasswordCheck(@NonNull String identifier, boolean result, Boolean status) {

    }

    @Override
    public void offlinePasswordStatusQuery(@NonNull String identifier, boolean result, Boolean status) {

    }

    @Override
    public void offlinePasswordDelete(@NonNull String identifier, boolean result, Boolean status) {

    }
}
