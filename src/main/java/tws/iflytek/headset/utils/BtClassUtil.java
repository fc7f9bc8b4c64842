/*
 * Decides from a remote device's BluetoothClass whether it plausibly supports the profile given by
 * an integer code. Most codes first accept a matching service bit and otherwise fall back to a
 * fixed set of device classes. Code 3 looks only at the major-class bits, and codes outside 0 to 6
 * are rejected.
 */
package tws.iflytek.headset.utils;

import android.bluetooth.BluetoothClass;

public class BtClassUtil {

    /**
     * Codes 0 to 6 all dereference remoteBtClass, so it must be non-null for them. Any other code
     * returns false without touching it.
     */
    public static boolean isProfileSupported(BluetoothClass remoteBtClass, int profile) {
        if (profile == 1) {
            // Codes 1 and 0 both accept the RENDER service bit but fall back to different device
            // lists. Car audio appears in both lists.
            if (remoteBtClass.hasService(BluetoothClass.Service.RENDER)) {
                return true;
            }
            int deviceClass = remoteBtClass.getDeviceClass();
            return deviceClass == BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER ||
                    deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES ||
                    deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO ||
                    deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO;
        } else if (profile == 6) {
            // Accepts the CAPTURE service bit or a set-top box, hi-fi audio or VCR device class.
            if (remoteBtClass.hasService(BluetoothClass.Service.CAPTURE)) {
                return true;
            }
            int deviceClass = remoteBtClass.getDeviceClass();
            return deviceClass == BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX ||
                    deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO ||
                    deviceClass == BluetoothClass.Device.AUDIO_VIDEO_VCR;
        } else if (profile == 0) {
            if (remoteBtClass.hasService(BluetoothClass.Service.RENDER)) {
                return true;
            }
            int deviceClass = remoteBtClass.getDeviceClass();
            return deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET ||
                    deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE ||
                    deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO;
        } else if (profile == 2) {
            // Accepts the object-transfer service bit or any of the listed computer and phone
            // classes. Every other class falls through to false.
            if (remoteBtClass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) {
                return true;
            }
            switch (remoteBtClass.getDeviceClass()) {
                case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
                case BluetoothClass.Device.COMPUTER_DESKTOP:
                case BluetoothClass.Device.COMPUTER_SERVER:
                case BluetoothClass.Device.COMPUTER_LAPTOP:
                case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
                case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                case BluetoothClass.Device.COMPUTER_WEARABLE:
                case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                case BluetoothClass.Device.PHONE_CELLULAR:
                case BluetoothClass.Device.PHONE_CORDLESS:
                case BluetoothClass.Device.PHONE_SMART:
                case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
                case BluetoothClass.Device.PHONE_ISDN:
                    return true;
                default:
                    return false;
            }
        } else if (profile == 3) {
            int deviceClass = remoteBtClass.getDeviceClass();
            // Masks the full device class with the PERIPHERAL major value and passes when every
            // bit of that value is set. The minor-class bits therefore have no effect on the
            // result.
            return (deviceClass & BluetoothClass.Device.Major.PERIPHERAL) == BluetoothClass.Device.Major.PERIPHERAL;
        } else if (profile == 4) {
            // Codes 4 and 5 run identical checks: the NETWORKING service bit, or all bits of the
            // NETWORKING major value present in the device class.
            boolean isNetworking = remoteBtClass.hasService(BluetoothClass.Service.NETWORKING);
            if (isNetworking) return true;
            int deviceClass = remoteBtClass.getDeviceClass();
            return (deviceClass & BluetoothClass.Device.Major.NETWORKING) == BluetoothClass.Device.Major.NETWORKING;
        } else if (profile == 5) {
            boolean isNetworking = remoteBtClass.hasService(BluetoothClass.Service.NETWORKING);
            if (isNetworking) return true;
            int deviceClass = remoteBtClass.getDeviceClass();
            return (deviceClass & BluetoothClass.Device.Major.NETWORKING) == BluetoothClass.Device.Major.NETWORKING;
        } else {
            return false;
        }
    }
}
