/*
 * Holds serial number strings for the left earbud, right earbud and case (box). The constructor
 * sets all three together, and the setters change them one at a time.
 */
package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

@Keep
public class SNEntity {

    /**
     * The constructor does not apply this value, so the fields hold only what the caller passes.
     */
    public static final String SN_DEFAULT = "-1";
    String left;
    String right;
    String box;

    public SNEntity(String left, String right, String box) {
        this.left = left;
        this.right = right;
        this.box = box;
    }

    public String getBox() {
        return box;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
