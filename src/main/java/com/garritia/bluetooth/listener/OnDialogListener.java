/*
 * Callbacks tracing a dialog's lifecycle per device MAC: arrival, attributes, activation,
 * deactivation with a reason, and end. The headset-arrival hook is a no-op by default.
 */
package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

import com.garritia.bluetooth.entity.DialogAttrEntity;

@Keep
public interface OnDialogListener {

    void dialogComing(String mac);

    default void dialogComingFromHeadset(String mac) {
    }

    void dialogAttr(String mac, DialogAttrEntity attrEntity);

    void dialogActive(String mac, DialogAttrEntity attrEntity);

    void dialogInActive(String mac, String reason);

    void dialogEnded(String mac);
}
