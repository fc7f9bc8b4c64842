/*
 * Boolean callbacks keyed by product id for headset information: device code, audio and wear
 * detection, double-click config, version, SN, MAC, name and seamless record status. Reads arrive
 * as entity objects or values, while set and clear results arrive only as a boolean status.
 */
package com.garritia.bluetooth.ctrl.callback;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.entity.DeviceCodeEntity;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;
import com.garritia.bluetooth.entity.MacEntity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.entity.VersionEntity;

@Keep
public interface HeadsetInfoCtrlListener extends IBaseCtrlListener {


    boolean onClearDeviceCode(String productId, boolean status);

    boolean onGetDeviceCode(String productId, DeviceCodeEntity deviceCode);

    boolean onSetDeviceCode(String productId, boolean status);

    /**
     * Carries more than a status: an OpenCloseAttrBean.Status, an int running time, support flags
     * for audio detection and BT4, and a headset model string.
     */
    boolean onGetAudioDetection(String productId, OpenCloseAttrBean.Status status, int runningTime, boolean supportAudioDetection, String headsetModel, boolean supportBT4);

    boolean onSetAudioDetection(String productId, boolean status);

    /**
     * The get and set wear callbacks share one signature, so only the method tells the two boolean
     * statuses apart.
     */
    boolean onGetWearDetection(String productId, boolean status);

    boolean onSetWearDetection(String productId, boolean status);

    boolean onGetDoubleClickConfig(String productId, DoubleClickConfigEntity doubleClickConfigEntity);

    boolean onSetDoubleClickConfig(String productId, boolean status);

    boolean onGetVersion(String productId, VersionEntity versionEntity);

    boolean onGetSN(String productId, SNEntity snEntity);

    boolean onGetMac(String productId, MacEntity macEntity);

    boolean onGetName(String productId, String name);

    boolean onSetName(String productId, boolean status);

    boolean onGetSeamlessRecordStatus(String productId, boolean status);

    boolean onSetSeamlessRecordStatus(String productId, boolean status);
}
