package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

/** Bluetooth addresses of the two earbuds. */
@Keep
public class MacEntity {
    private final String left;
    private final String right;

    public MacEntity(String left, String right) {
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
