package tws.iflytek.ui.connectbluetooth;

import com.garritia.bluetooth.ble.ManufacturerAdv;

/**
 * One found headset on the device list pager: its advertisement, which may be absent, and
 * whether it is already connected.
 */
public class DeviceItem {
    private final ManufacturerAdv.AdvCode device;
    private final boolean connected;

    public DeviceItem(ManufacturerAdv.AdvCode device, boolean connected) {
        this.device = device;
        this.connected = connected;
    }

    public ManufacturerAdv.AdvCode getDevice() {
        return device;
    }

    public boolean isConnected() {
        return connected;
    }
}
