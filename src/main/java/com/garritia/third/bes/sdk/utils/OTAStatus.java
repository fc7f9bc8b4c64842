/*
 * Lists OTA update states, each with an integer code from -1 to 4 and a readable label.
 */
package com.garritia.third.bes.sdk.utils;

public enum OTAStatus {
    STATUS_UNKNOWN(-1, "Status Unknown"),
    STATUS_STARTED(0, "Status Started"),
    STATUS_CANCELED(1, "Status Canceled"),
    STATUS_FAILED(2, "Status Failed"),
    STATUS_SUCCEED(3, "Status Succeed"),
    STATUS_REBOOT(4, "Status Reboot");

    private String mName;
    private int mValue;

    /**
     * Stores the code and label from each constant's declaration.
     */
    OTAStatus(int value, String name) {
        mValue = value;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }
}
