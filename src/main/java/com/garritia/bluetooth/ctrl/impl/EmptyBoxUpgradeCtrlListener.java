/*
 * Receives box upgrade query, data and final-result events in void methods with empty bodies, so
 * each event is dropped without reading its flags or codes.
 */
package com.garritia.bluetooth.ctrl.impl;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.bluetooth.ctrl.callback.BoxUpgradeCtrlListener;

/**
 * BoxUpgradeCtrlListener的空实现
 */
@Keep
public class EmptyBoxUpgradeCtrlListener implements BoxUpgradeCtrlListener {

    @Override
    public void onQuery(@NonNull String identifier, boolean success, int status) {

    }

    @Override
    public void onData(@NonNull String identifier, boolean success, int subCmd) {

    }

    @Override
    public void onFinalSuccess(@NonNull String identifier, boolean success, int errorId) {

    }
}
