package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

/** Activation codes stored on the two earbuds. */
@Keep
public class DeviceCodeEntity {
    private final String left;
    private final String right;

    public DeviceCodeEntity(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }
}
