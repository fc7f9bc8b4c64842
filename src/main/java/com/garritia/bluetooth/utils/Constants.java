/*
 * Holds fixed values describing supported earbud models: two packet version numbers, a full
 * display name and a shorter label for each model, and an integer type code for each model. The
 * class owns no state or logic; the values only matter where other code matches device names or
 * type codes against them. @Keep stops code shrinking from removing or renaming the class, so its
 * fields stay reachable by name.
 */
package com.garritia.bluetooth.utils;

import androidx.annotation.Keep;

@Keep
public class Constants {

    /**
     * Unlike every other field here, the two version fields are not final, so they are not
     * compile-time constants and are read at run time.
     */
    public static int PACKET_VERSION_ONE = 1;
    public static int PACKET_VERSION_TWO = 2;


    /**
     * Names ending in _F hold an alternate brand name for the same model slot. NAME_BUDS and
     * NAME_BUDS2 have the same text as their short forms, so a string alone cannot show which set
     * it came from.
     */
    public static final String NAME_BUDS = "iFLYBUDS";
    public static final String NAME_LITE = "iFLYBUDS Lite";
    public static final String NAME_PRO = "iFLYBUDS Pro";
    public static final String NAME_AIR = "iFLYBUDS Air";
    public static final String NAME_AIR2 = "iFLYBUDS Air 2";
    public static final String NAME_AIR2_F = "welverix OpenNote";
    public static final String NAME_NANO = "iFLYBUDS Nano";
    public static final String NAME_NANO_PLUS = "iFLYBUDS Nano+";
    public static final String NAME_NANO_PLUS_F = "WELVERIX Nano+";
    public static final String NAME_BUDS2 = "iFLYBUDS 2";
    public static final String NAME_PRO2 = "iFLYBUDS Pro 2";
    public static final String NAME_PRO2_F = "welverix RecDot";
    public static final String NAME_PRO3 = "iFLYBUDS Pro 3";
    public static final String NAME_PRO3_F = "welverix RecDot 2";
    public static final String NAME_UNKNOWN = "Unknown";
    public static final String NAME_FREE_TALKIE = "NEXS G1";

    /**
     * Most short labels are the full name minus the shared prefix, but NAME_SIMPLE_BUDS and
     * NAME_SIMPLE_BUDS2 keep the whole name. NAME_UNKNOWN and NAME_NANO_PLUS_F have no short
     * label.
     */
    public static final String NAME_SIMPLE_BUDS = "iFLYBUDS";
    public static final String NAME_SIMPLE_LITE = "Lite";
    public static final String NAME_SIMPLE_PRO = "Pro";
    public static final String NAME_SIMPLE_AIR = "Air";
    public static final String NAME_SIMPLE_AIR2 = "Air 2";
    public static final String NAME_SIMPLE_AIR2_F = "OpenNote";
    public static final String NAME_SIMPLE_NANO = "Nano";
    public static final String NAME_SIMPLE_NANO_PLUS = "Nano+";
    public static final String NAME_SIMPLE_BUDS2 = "iFLYBUDS 2";
    public static final String NAME_SIMPLE_PRO2 = "Pro 2";
    public static final String NAME_SIMPLE_PRO2_F = "RecDot";
    public static final String NAME_SIMPLE_PRO3 = "Pro 3";
    public static final String NAME_SIMPLE_PRO3_F = "RecDot 2";
    public static final String NAME_SIMPLE_FREE_TALKIE = "G1";

    /**
     * Codes 1 to 9 run consecutively, but DEVICE_TYPE_UNKNOWN, DEVICE_TYPE_AIR2 and
     * DEVICE_TYPE_FREE_TALKIE sit far outside that run, so the codes cannot serve as a dense range
     * or array index.
     */
    public static final int DEVICE_TYPE_BUDS = 1;        // iFLYBUDS
    public static final int DEVICE_TYPE_LITE = 2;        // iFLYBUDS Lite
    public static final int DEVICE_TYPE_PRO = 3;         // iFLYBUDS Pro
    public static final int DEVICE_TYPE_AIR = 4;         // iFLYBUDS AIR
    public static final int DEVICE_TYPE_NANO_PLUS = 5;   // iFLYBUDS NANO+
    public static final int DEVICE_TYPE_NANO = 6;        // iFLYBUDS NANO
    public static final int DEVICE_TYPE_BUDS2 = 7;       // iFLYBUDS 耳机第二代
    public static final int DEVICE_TYPE_PRO2 = 8;        // iFLYBUDS Pro 2
    public static final int DEVICE_TYPE_PRO3 = 9;           // iFLYBUDS Pro 3
    public static final int DEVICE_TYPE_UNKNOWN = 66666666; // 未知设备
    public static final int DEVICE_TYPE_AIR2 = 6908; // iFLYBUDS Air 2
    public static final int DEVICE_TYPE_FREE_TALKIE = 7101; // 自由对讲 G1 设备
}
