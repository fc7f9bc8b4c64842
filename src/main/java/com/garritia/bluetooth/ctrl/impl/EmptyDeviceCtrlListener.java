/*
 * Handles the device control events, both the get results (noise control, game mode, EQ, touch
 * attributes, in-ear, volume, ring, offline state) and the matching set acknowledgements, by
 * returning false. No fields are kept, so the order of get, set, notify or test callbacks makes no
 * difference. The class is public and not final, so a subclass can override a chosen few and
 * inherit false for the rest.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.EqTopEntity;
import com.garritia.bluetooth.bean.HeadsetFirmStatusBean;
import com.garritia.bluetooth.bean.InEarAttrBean;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.ThdTestErrorBean;
import com.garritia.bluetooth.ctrl.callback.DeviceCtrlListener;

import java.util.List;

/**
 * DeviceCtrlListener的空实现
 */
@Keep
public class EmptyDeviceCtrlListener implements DeviceCtrlListener {

    /**
     * Neither the identifier nor the key is compared or stored, so every key gives the same false
     * result.
     */
    @Override
    public boolean onBondCheck(@NonNull String identifier, @NonNull String key) {
        return false;
    }

    @Override
    public boolean onPairIn(@NonNull String identifier, int type) {
        return false;
    }

    @Override
    public boolean onRestart(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onMasterChange(@NonNull String identifier, boolean master) {
        return false;
    }

    /**
     * The four flags are not combined or validated, so conflicting values such as enable false
     * with playEnable true still return false.
     */
    @Override
    public boolean onGetAncChange(@NonNull String identifier, boolean success, boolean enable, boolean hasHearing, boolean playEnable) {
        return false;
    }

    @Override
    public boolean onGetGame(@NonNull String identifier, boolean success, boolean game) {
        return false;
    }

    @Override
    public boolean onGetLongPress(@NonNull String identifier, boolean success, boolean longPress) {
        return false;
    }

    @Override
    public boolean onGetLHDC(@NonNull String identifier, boolean success, int lhdc) {
        return false;
    }

    /**
     * eqValue is nullable and not dereferenced, so a failed read that delivers null is handled the
     * same as a filled entity.
     */
    @Override
    public boolean onGetEqValue(@NonNull String identifier, boolean success, @Nullable EqTopEntity eqValue) {
        return false;
    }

    /**
     * A null or empty attribute list is accepted; the list is not iterated, so its size does not
     * matter.
     */
    @Override
    public boolean onGetAtxTouch(@NonNull String identifier, boolean success, @Nullable List<AttrBean> attr) {
        return false;
    }

    /**
     * state carries no nullability annotation and is never read, so a null state raises nothing
     * here.
     */
    @Override
    public boolean onNotifyFirmExModel(@NonNull String identifier, HeadsetFirmStatusBean.FirmExcState state) {
        return false;
    }

    @Override
    public boolean onGetFirmExModel(@NonNull String identifier, HeadsetFirmStatusBean.FirmExcState state) {
        return false;
    }

    @Override
    public boolean onGetRing(@NonNull String identifier, boolean success, boolean isEnable, int identifyState) {
        return false;
    }

    @Override
    public boolean onGetInEar(@NonNull String identifier, boolean success, @Nullable List<InEarAttrBean> attr) {
        return false;
    }

    /**
     * wear is a boxed Boolean that may be null and wearVol is a float; neither is unboxed or
     * compared, so a null wear or a NaN volume returns false without error.
     */
    @Override
    public boolean onGetEarbudsVolume(@NonNull String identifier, boolean success, int mode, @Nullable Boolean wear, float wearVol) {
        return false;
    }

    @Override
    public boolean onGetThreePress(@NonNull String identifier, boolean success, int type) {
        return false;
    }


    /**
     * Takes specialAuthFailed rather than a success flag; it is ignored along with the nullable
     * phone bean.
     */
    @Override
    public boolean onPhoneOperation(@NonNull String identifier, boolean specialAuthFailed, @Nullable PhoneBean data) {
        return false;
    }

    /**
     * type is marked non-null but is not read, so no null check happens here.
     */
    @Override
    public boolean onFindHeadset(@NonNull String identifier, boolean success, @NonNull DevSNType type, boolean start) {
        return false;
    }

    @Override
    public boolean onSetAncChange(@NonNull String identifier, boolean success, boolean enable, boolean hasHearing, boolean playEnable) {
        return false;
    }

    @Override
    public boolean onSetGame(@NonNull String identifier, boolean success, boolean game) {
        return false;
    }

    @Override
    public boolean onSetLongPress(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetLHDC(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetEqValue(@NonNull String identifier, boolean success, int eqValue) {
        return false;
    }

    @Override
    public boolean onWearTestValue(@NonNull String identifier, boolean success, int side, int step) {
        return false;
    }

    /**
     * The nullable error bean and the type code are not examined, so a test report with or without
     * error details gives the same result.
     */
    @Override
    public boolean onWearTest(@NonNull String identifier, boolean specialAuthFailed, int type, @Nullable ThdTestErrorBean data) {

        return false;
    }

    @Override
    public boolean onSetEarbudsVolume(@NonNull String identifier, boolean specialAuthFailed) {
        return false;
    }

    @Override
    public boolean onSetAtxTouch(@NonNull String identifier, boolean success) {
        return false;
    }

    /**
     * The first flag here is sessionValidateFailed rather than success, and mode is not
     * range-checked; any combination returns false.
     */
    @Override
    public boolean onSetDeviceMode(@NonNull String identifier, boolean sessionValidateFailed, int mode) {
        return false;
    }

    @Override
    public boolean onGetDeviceMode(@NonNull String identifier, boolean specialAuthFailed, int preferMode) {
        return false;
    }

    @Override
    public boolean onSetThreePress(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onGetOfflineState(@NonNull String identifier, boolean success, int mcuOfflineState) {
        return false;
    }

    @Override
    public boolean onSetRing(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetInEar(@NonNull String identifier, boolean success) {
        return false;
    }

    @Override
    public boolean onSetOfflineState(@NonNull String identifier, boolean success, int state) {
        return false;
    }

    /**
     * Returns false whether isNeed is true or false, so no restart decision is made here.
     */
    @Override
    public boolean hasFirmwareNeedRestart(@NonNull String identifier, boolean isNeed) {
        return false;
    }
}
