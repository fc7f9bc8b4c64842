/*
 * Holds string keys, prefixed with OTA screen names, for saved OTA settings: the service config,
 * the last device name and address, the last file path, the upgrade type, the ack style and the
 * user type.
 */
package com.garritia.third.bes.ota;

import androidx.annotation.Keep;

@Keep
public class Constants {
    /**
     * Bes config
     */
    public static final String OTA_SERVICE_CONFIG = "FunctionOtaActivity_OTA_SERVICE_CONFIG";
    /**
     * 历史的设备名称
     */
    public static final String OTA_HISTOTY_DEVICE_NAME = "OtaActivity_OTA_HISTOTY_DEVICE_NAME";
    /**
     * 历史的设备地址
     */
    public static final String OTA_HISTOTY_DEVICE_ADDRESS = "OtaActivity_OTA_HISTOTY_DEVICE_ADDRESS";
    /**
     * 历史的升级文件路径
     */
    public static final String OTA_HISTOTY_FILE_PATH = "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH";
    /**
     * 升级类型
     */
    public static final String OTA_UPGRADE_STYLE = "OtaActivity_OTA_UPGRADE_STYLE";
    /**
     * 升级应答方式
     */
    public static final String OTA_ACK_STYLE = "";
    /**
     * 升级用户类型
     */
    public static final String OTA_USER_TYPE = "OtaActivity_OTA_USER_TYPE";
}
