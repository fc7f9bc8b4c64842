/*
 * Enumerates OTA failure causes. Each cause has a fixed integer code, numbered in declaration
 * order from 0 for UNKNOWN through 20, and a message. Some messages are empty, so text built from
 * them may carry no description.
 */
package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

/**
 * OTA 错误码枚举类，扩展具体的异常错误
 */
@Keep
public enum OtaErrorCode {
    /**
     * Codes are unique and contiguous. Adding an entry needs the next free number, 21, to keep
     * lookups by code unambiguous.
     */
    UNKNOWN(0, ""),
    DEVICE_NOT_FOUND(1, ""),
    FILE_NOT_FOUND(2, "固件文件不存在"),
    CONNECT_FAILED(3, ""),
    PROTOCOL_VERSION_TIMEOUT(4, "获取OTA协议版本超时"),
    SET_USER_FAILED(5, ""),
    SET_USER_TIMEOUT(6, ""),
    GET_VERSION_TIMEOUT(7, "获取固件版本超时"),
    UPGRADE_TYPE_TIMEOUT(8, "设置升级类型超时"),
    SELECT_SIDE_ERROR(9, ""),
    SELECT_SIDE_TIMEOUT(10, "选择升级侧超时"),
    CONFIGURE_ERROR(11, "发送OTA配置失败"),
    CRC_PACKAGE_ERROR(12, ""),
    CRC_PACKAGE_TIMEOUT(13, "分段CRC校验超时"),
    WHOLE_CRC_ERROR(14, ""),
    IMAGE_CONFIRM_ERROR(15, ""),
    DATA_TRANSFER_ERROR(16, ""),
    DEVICE_STATE_ABNORMAL(17, ""),
    START_OTA_ERROR(18, ""),
    RESPONSE_DATA_ERROR(19, ""),
    NOTIFY_WRITE_ERROR(20, ""),
    ;

    private final int code;
    private final String message;

    OtaErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For example, GET_VERSION_TIMEOUT renders as "OtaErrorCode{7, " followed by its message
        // and a closing brace.
        return "OtaErrorCode{" + code + ", " + message + "}";
    }
}
