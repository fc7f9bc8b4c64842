/*
 * Holds version strings for the left earbud, right earbud and box, plus an integer product code.
 * All four fields are mutable, and toString prints all of them.
 */
package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

@Keep
public class VersionEntity {
    String left;
    String right;
    String box;

    int product;

    public VersionEntity(String left, String right, String box, int product) {
        this.left = left;
        this.right = right;
        this.box = box;
        this.product = product;
    }

    public String getBox() {
        return box;
    }

    public String getLeft() {
        return left;
    }

    public int getProduct() {
        return product;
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

    public void setProduct(int product) {
        this.product = product;
    }

    public void setRight(String right) {
        this.right = right;
    }

    @Override
    public String toString() {
        // Reads the values through the getters rather than the fields, so a subclass that
        // overrides a getter changes the printed text; null strings print as "null".
        return "VersionEntity(left=" + this.getLeft() + ", right=" + this.getRight() + ", box=" + this.getBox() + ", product=" + this.getProduct() + ")";
    }
}
