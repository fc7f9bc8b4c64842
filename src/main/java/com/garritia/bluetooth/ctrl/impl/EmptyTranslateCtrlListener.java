/*
 * Handles translation events, dialog translation get and set plus record enter and exit, by
 * returning false.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;

import com.garritia.bluetooth.ctrl.callback.TranslateCtrlListener;

/**
 * TranslateCtrlListener的空实现
 */
@Keep
public class EmptyTranslateCtrlListener implements TranslateCtrlListener {

    @Override
    public boolean onGetDialogTransState(String identifier, boolean specialAuthFailed, boolean onoff) {
        return false;
    }

    @Override
    public boolean onSetDialogTransState(String identifier, boolean specialAuthFailed) {
        return false;
    }

    @Override
    public boolean onRecordEnter(String identifier, @IntRange(from = 0) int channel) {
        return false;
    }

    @Override
    public boolean onRecordExit(String identifier, @IntRange(from = 0) int reason) {
        return false;
    }

}
