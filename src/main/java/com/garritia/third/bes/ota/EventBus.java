package com.garritia.third.bes.ota;

import android.bluetooth.BluetoothDevice;

/**
 * Events of the OTA screen's device choice.
 */
public final class EventBus {

    private EventBus() {
    }

    /** Hears the device picked for the update; null when none was found. */
    public interface StateListener {
        void onDeviceSelected(BluetoothDevice device);
    }
}
