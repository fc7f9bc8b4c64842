/*
 * Declares device-setting callbacks keyed by product id, mostly as get/set pairs where the get
 * carries the read value and the set often only an execute status. Results for find, pair-in,
 * restart, wear tests, phone operations and firmware mode come through here too. It extends the
 * empty IBaseCtrlListener interface, and @Keep stops code shrinking from renaming or removing it.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.EqTopEntity;
import com.garritia.bluetooth.bean.HeadsetFirmStatusBean;
import com.garritia.bluetooth.bean.InEarAttrBean;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.ThdTestErrorBean;

import java.util.List;

@Keep
public interface DeviceCtrlListener extends IBaseCtrlListener {

    boolean onBondCheck(String productId, String ownerCustomerName);

    boolean hasFirmwareNeedRestart(String productId, boolean executeStatus);

    /**
     * Carries a side flag and a DevSNType alongside the execute status.
     */
    boolean onFindHeadset(String productId, boolean isLeft, DevSNType devSnType, boolean executeStatus);

    boolean onPairIn(String productId, int soundCodeStatus);

    boolean onRestart(String productId, boolean isExcuted);

    boolean onGetAncChange(String productId, boolean isOn, boolean isBackgroundOn, boolean muteManually, boolean executeStatus);

    /**
     * Takes the same three flags and execute status as onGetAncChange, so both callbacks deliver
     * the full ANC flag set.
     */
    boolean onSetAncChange(String productId, boolean isOn, boolean isBackgroundOn, boolean muteManually, boolean executeStatus);

    /**
     * Reports one overall in-ear flag plus a list of InEarAttrBean entries.
     */
    boolean onGetInEar(String productId, boolean isInEar, List<InEarAttrBean> inEarAttrBean);

    boolean onSetInEar(String productId, boolean executeStatus);

    boolean onGetAtxTouch(String productId, boolean executeStatus, List<AttrBean> attrBeanList);

    boolean onSetAtxTouch(String productId, boolean executeStatus);

    boolean onMasterChange(String productId, boolean executeStatus);

    /**
     * Both device-mode callbacks carry a power-device flag and the int mode instead of an execute
     * status.
     */
    boolean onGetDeviceMode(String productId, boolean isPowerDevice, int deviceMode);

    boolean onSetDeviceMode(String productId, boolean isPowerDevice, int deviceMode);

    boolean onGetEqValue(String productId, boolean executeStatus, EqTopEntity eqTopEntity);

    boolean onSetEqValue(String productId, boolean executeStatus, int mode);

    /**
     * The LHDC value arrives as an int, while onSetLHDC returns only an execute status.
     */
    boolean onGetLHDC(String productId, boolean executeStatus, int on);

    boolean onSetLHDC(String productId, boolean executeStatus);

    boolean onGetLongPress(String productId, boolean executeStatus, boolean on);

    boolean onSetLongPress(String productId, boolean executeStatus);

    /**
     * The three-press value is an int, unlike the boolean long-press value in onGetLongPress.
     */
    boolean onGetThreePress(String productId, boolean executeStatux, int on);

    boolean onSetThreePress(String productId, boolean executeStatux);

    /**
     * Ring reads pair a side flag with an int ring value.
     */
    boolean onGetRing(String productId, boolean executeStatus, boolean isLeft, int ringValue);

    boolean onSetRing(String productId, boolean executeStatus);

    boolean onGetOfflineState(String productId, boolean executeStatus, int offline);

    boolean onSetOfflineState(String productId, boolean executeStatus, int offline);

    boolean onGetGame(String productId, boolean executeStatus, boolean isOn);

    boolean onSetGame(String productId, boolean executeStatus, boolean isOn);

    /**
     * isSync is a boxed Boolean and can be null, so unboxing it directly would throw
     * NullPointerException; isVolumeUnification is a float.
     */
    boolean onGetEarbudsVolume(String productId, boolean executeStatus,int volume, Boolean isSync, float isVolumeUnification);

    boolean onSetEarbudsVolume(String productId, boolean executeStatus);

    /**
     * Wear test results come in two forms sharing a phase int: this one with a ThdTestErrorBean,
     * and onWearTestValue with a raw int data value.
     */
    boolean onWearTest(String productId, boolean executeStatus, int phase, ThdTestErrorBean testErrorBean);

    boolean onWearTestValue(String productId, boolean executeStatus, int phase, int data);

    boolean onPhoneOperation(String productId, boolean executeStatus, PhoneBean phoneBean);

    /**
     * The get and notify firmware callbacks share one signature, so one handler can serve both.
     */
    boolean onGetFirmExModel(String productId, HeadsetFirmStatusBean.FirmExcState firmState);

    boolean onNotifyFirmExModel(String productId, HeadsetFirmStatusBean.FirmExcState firmState);
}
