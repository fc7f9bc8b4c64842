/*
 * Holds a double-click action for each earbud side in two forms: a DoubleClickConfigType for
 * ordinary use and a DoubleClickInDialConfigType for use during a call, kept separately for left
 * and right.
 */
package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.DoubleClickConfigType;
import com.garritia.bluetooth.bean.DoubleClickInDialConfigType;

@Keep
public class DoubleClickConfigEntity {


    /**
     * Left and right are independent, and setting one side never touches the other.
     */
    DoubleClickConfigType left;
    DoubleClickInDialConfigType leftCall;
    DoubleClickConfigType right;
    DoubleClickInDialConfigType rightCall;


    /**
     * The argument order is left, leftCall, right, rightCall; swapping the two same-typed pairs
     * compiles without error but mixes up the sides.
     */
    public DoubleClickConfigEntity(DoubleClickConfigType left, DoubleClickInDialConfigType leftCall, DoubleClickConfigType right, DoubleClickInDialConfigType rightCall) {
        this.left = left;
        this.leftCall = leftCall;
        this.right = right;
        this.rightCall = rightCall;
    }

    public DoubleClickConfigType getLeft() {
        return left;
    }

    public DoubleClickInDialConfigType getLeftCall() {
        return leftCall;
    }

    public DoubleClickConfigType getRight() {
        return right;
    }

    public DoubleClickInDialConfigType getRightCall() {
        return rightCall;
    }

    public void setLeft(DoubleClickConfigType left) {
        this.left = left;
    }

    public void setLeftCall(DoubleClickInDialConfigType leftCall) {
        this.leftCall = leftCall;
    }

    public void setRight(DoubleClickConfigType right) {
        this.right = right;
    }

    public void setRightCall(DoubleClickInDialConfigType rightCall) {
        this.rightCall = rightCall;
    }
}
