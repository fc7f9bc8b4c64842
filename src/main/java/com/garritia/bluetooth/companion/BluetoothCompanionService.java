package com.garritia.bluetooth.companion;

import android.companion.AssociationInfo;
import android.companion.CompanionDeviceService;
import android.content.Context;

/**
 * Both forms of the platform appear and disappear callbacks lead to handleDeviceAppeared or
 * handleDeviceDisappeared. Subclasses override only onAddressAppeared and onAddressDisappeared,
 * which never receive a null or empty address.
 */
public abstract class BluetoothCompanionService extends CompanionDeviceService {

    /**
     * Optional callback when a companion device with a non-empty address appears.
     */
    public void onAddressAppeared(Context context, String deviceAddressMac) {

    }

    /**
     * Optional callback when a companion device with a non-empty address disappears.
     */
    public void onAddressDisappeared(Context context, String deviceAddressMac) {

    }

    /**
     * Returns the device MAC address of the association as a string, or null if there is none.
     */
    public static String deviceMacAddressOf(AssociationInfo associationInfo) {
        if (associationInfo != null && associationInfo.getDeviceMacAddress() != null) {
            return associationInfo.getDeviceMacAddress().toString();
        }
        return null;
    }

    /**
     * This method is final so that the null and empty check cannot be skipped by a subclass.
     */
    public final void handleDeviceAppeared(String deviceAddressMac) {
        if (deviceAddressMac != null && !deviceAddressMac.isEmpty()) {
            onAddressAppeared(getApplicationContext(), deviceAddressMac);
        }
    }

    public final void handleDeviceDisappeared(String deviceAddressMac) {
        if (deviceAddressMac != null && !deviceAddressMac.isEmpty()) {
            onAddressDisappeared(getApplicationContext(), deviceAddressMac);
        }
    }

    @Override
    public void onDeviceAppeared(String address) {
        handleDeviceAppeared(address);
    }

    @Override
    public void onDeviceDisappeared(String address) {
        handleDeviceDisappeared(address);
    }

    @Override
    public void onDeviceAppeared(AssociationInfo associationInfo) {
        handleDeviceAppeared(deviceMacAddressOf(associationInfo));
    }

    @Override
    public void onDeviceDisappeared(AssociationInfo associationInfo) {
        handleDeviceDisappeared(deviceMacAddressOf(associationInfo));
    }

}
