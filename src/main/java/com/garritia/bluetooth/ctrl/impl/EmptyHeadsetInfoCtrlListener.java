/*
 * Handles headset info events, both reads of version, SN, MAC, name, device code, audio detection
 * and double-click config and the matching set or clear acknowledgements, by returning false.
 * Entities arrive nullable and are never opened, so a failed read that yields null needs no
 * special path. The class has no fields, so nothing is kept between a set and a later get.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.ctrl.callback.HeadsetInfoCtrlListener;
import com.garritia.bluetooth.entity.DeviceCodeEntity;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;
import com.garritia.bluetooth.entity.MacEntity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.entity.VersionEntity;

/**
 * HeadsetInfoCtrlListener的空实现
 */
@Keep
public class EmptyHeadsetInfoCtrlListener implements HeadsetInfoCtrlListener {


    @Override
    public boolean onGetVersion(@NonNull String identifier, @Nullable VersionEntity entity) {
        return false;
    }

    @Override
    public boolean onGetSN(@NonNull String identifier, @Nullable SNEntity entity) {
        return false;
    }

    @Override
    public boolean onGetMac(@NonNull String identifier, @Nullable MacEntity entity) {
        return false;
    }

    /**
     * name may be null and is not inspected, so its length or content has no effect.
     */
    @Override 
    public boolean onGetName(@NonNull String identifier, @Nullable String name) {
        return false;
    }

    @Override
    public boolean onSetName(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetWearDetection(@NonNull String identifier, boolean success) {
        return false;
    }


    /**
     * The get result carries only a success flag, with no detection value; it is ignored.
     */
    @Override
    public boolean onGetWearDetection(@NonNull String identifier, boolean success) {
        return false;
    }


    @Override
    public boolean onSetDeviceCode(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onGetDeviceCode(@NonNull String identifier, @Nullable DeviceCodeEntity entity) {
        return false;
    }

    @Override
    public boolean onClearDeviceCode(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetAudioDetection(@NonNull String identifier, boolean success) {
        return false;
    }

    /**
     * Six inputs, including a nullable status, a nullable defaultMinute and the emptyLevel number,
     * are all ignored, so no parse of defaultMinute or range check of emptyLevel occurs.
     */
    @Override
    public boolean onGetAudioDetection(@NonNull String identifier,
                                       @Nullable OpenCloseAttrBean.Status status, int emptyLevel,
                                       boolean support, @Nullable String defaultMinute, boolean isSupportAutoCheck) {
        return false;
    }


    @Override
    public boolean onSetSeamlessRecordStatus(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onGetSeamlessRecordStatus(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetDoubleClickConfig(@NonNull String identifier, boolean success) {
        return false;
    }

    /**
     * The config entity has no nullability annotation and is not dereferenced, so null causes no
     * failure here.
     */
    @Override
    public boolean onGetDoubleClickConfig(@NonNull String identifier, DoubleClickConfigEntity doubleClickConfigEntity) {
        return false;
    }
}
