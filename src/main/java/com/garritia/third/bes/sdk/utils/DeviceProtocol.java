package com.garritia.third.bes.sdk.utils;

/**
 * The link an OTA session runs over.
 */
public enum DeviceProtocol {
    PROTOCOL_BLE,
    PROTOCOL_SPP,
    PROTOCOL_GATT_BR_EDR
}
