package com.garritia.third.bes.sdk.device;

import java.io.Serializable;

/**
 * The device an OTA session targets: its name, its BLE address and its classic MAC.
 */
public class HmDevice implements Serializable {
    private String deviceName;
    private String bleAddress;
    private String deviceMAC;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public String getDeviceMAC() {
        return deviceMAC;
    }

    public void setDeviceMAC(String deviceMAC) {
        this.deviceMAC = deviceMAC;
    }
}
