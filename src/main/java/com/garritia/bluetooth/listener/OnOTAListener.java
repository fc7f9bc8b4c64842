/*
 * Callbacks reporting a headset update's start, integer progress, success, failure with its
 * throwable, and connected MAC.
 */
package com.garritia.bluetooth.listener;

import androidx.annotation.Keep;

@Keep
public interface OnOTAListener {
    void onUpdateHeardSetStart();

    void onUpdateHeardSetProgress(int percentage,int isDouble);

    void onUpdateHeardSetSuccess(int size);

    void onUpdateHeardSetFailed(Throwable e);

    void onUpdateHeardSetWithConnectMac(String mac);
}
