package com.garritia.third.bes.bessdk.service.base;

import com.garritia.third.bes.sdk.device.HmDevice;
import com.garritia.third.bes.sdk.utils.DeviceProtocol;

import java.io.Serializable;

/**
 * Settings of one OTA session, filled by the screen or tool that starts it.
 */
public class BesServiceConfig implements Serializable {
    private DeviceProtocol deviceProtocol;
    private int USER_FLAG;
    private HmDevice device;
    private int imageSideSelection;
    private int curUpgateType;
    private int curUser;
    private boolean curAckType;
    private boolean isWithoutResponse;
    private boolean totaConnect;

    public DeviceProtocol getDeviceProtocol() {
        return deviceProtocol;
    }

    public void setDeviceProtocol(DeviceProtocol deviceProtocol) {
        this.deviceProtocol = deviceProtocol;
    }

    public int getUSER_FLAG() {
        return USER_FLAG;
    }

    public void setUSER_FLAG(int USER_FLAG) {
        this.USER_FLAG = USER_FLAG;
    }

    public HmDevice getDevice() {
        return device;
    }

    /** Whether the update runs over an encrypted TOTA link. */
    public boolean isTotaConnect() {
        return totaConnect;
    }

    public void setDevice(HmDevice device) {
        this.device = device;
    }

    public void setImageSideSelection(int imageSideSelection) {
        this.imageSideSelection = imageSideSelection;
    }

    public void setCurUpgateType(int curUpgateType) {
        this.curUpgateType = curUpgateType;
    }

    public int getCurUser() {
        return curUser;
    }

    public void setCurUser(int curUser) {
        this.curUser = curUser;
    }

    public void setCurAckType(boolean curAckType) {
        this.curAckType = curAckType;
    }

    public void setIsWithoutResponse(boolean isWithoutResponse) {
        this.isWithoutResponse = isWithoutResponse;
    }
}
