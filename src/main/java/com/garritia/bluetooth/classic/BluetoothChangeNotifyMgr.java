/*
 * Keeps one shared list of Bluetooth change listeners and passes each adapter, connection, bond
 * and audio event on to them. Listeners are added and removed through the single instance, and
 * every notify method walks the list by index in registration order, skipping null entries.
 * Callbacks run on whatever thread calls the notify method. Since the size is re-read on each
 * pass, a listener added during a dispatch is also called in that same dispatch.
 */
package com.garritia.bluetooth.classic;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 通知管理类
 */
@Keep
public class BluetoothChangeNotifyMgr {
    private BluetoothChangeNotifyMgr() {
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static BluetoothChangeNotifyMgr mInstance = new BluetoothChangeNotifyMgr();
    /**
     * Holds each registered listener at most once, in the order it was added.
     */
    private ArrayList<OnBluetoothChangeNotifyListener> mOnBluetoothChangeNotifyListener = new ArrayList<>();

    /**
     * Null is ignored, and so is a listener already present by equals(). Registering the same
     * listener twice therefore still gives one callback per event.
     */
    public void add(OnBluetoothChangeNotifyListener onBluetoothChangeNotifyListener) {
        if (onBluetoothChangeNotifyListener != null && !mOnBluetoothChangeNotifyListener.contains(onBluetoothChangeNotifyListener)) {
            mOnBluetoothChangeNotifyListener.add(onBluetoothChangeNotifyListener);
        }
    }

    /**
     * State and prevState are passed through unchanged in that order, so each listener receives
     * the new state first.
     */
    public void notifyBluetoothAudioStateChanged(BluetoothDevice device, int state, int prevState) {
        for (int i = 0; i < mOnBluetoothChangeNotifyListener.size(); i++) {
            if (mOnBluetoothChangeNotifyListener.get(i) != null) {
                mOnBluetoothChangeNotifyListener.get(i).bluetoothAudioStateChanged(device, state, prevState);
            }
        }
    }

    public void notifyBluetoothBondStateChanged(BluetoothDevice device, int state, int prevState) {
        for (int i = 0; i < mOnBluetoothChangeNotifyListener.size(); i++) {
            if (mOnBluetoothChangeNotifyListener.get(i) != null) {
                mOnBluetoothChangeNotifyListener.get(i).bluetoothBondStateChanged(device, state, prevState);
            }
        }
    }

    public void notifyBluetoothConnected(BluetoothDevice device) {
        for (int i = 0; i < mOnBluetoothChangeNotifyListener.size(); i++) {
            if (mOnBluetoothChangeNotifyListener.get(i) != null) {
                mOnBluetoothChangeNotifyListener.get(i).bluetoothConnected(device);
            }
        }
    }

    public void notifyBluetoothDisconnected(BluetoothDevice device) {
        for (int i = 0; i < mOnBluetoothChangeNotifyListener.size(); i++) {
            if (mOnBluetoothChangeNotifyListener.get(i) != null) {
                mOnBluetoothChangeNotifyListener.get(i).bluetoothDisConnected(device);
            }
        }
    }

    public void notifyBluetoothOff() {
        for (int i = 0; i < mOnBluetoothChangeNotifyListener.size(); i++) {
            if (mOnBluetoothChangeNotifyListener.get(i) != null) {
                mOnBluetoothChangeNotifyListener.get(i).bluetoothOff();
            }
        }
    }

    public void notifyBluetoothOn() {
        for (int i = 0; i < mOnBluetoothChangeNotifyListener.size(); i++) {
            if (mOnBluetoothChangeNotifyListener.get(i) != null) {
                mOnBluetoothChangeNotifyListener.get(i).bluetoothOn();
            }
        }
    }

    /**
     * Always returns the instance built at class load.
     */
    public static BluetoothChangeNotifyMgr getInstance() {
        return mInstance;
    }

    /**
     * Null is ignored. A listener that was never added leaves the list unchanged, because
     * ArrayList.remove only reports false.
     */
    public void remove(OnBluetoothChangeNotifyListener onBluetoothChangeNotifyListener) {
        if (onBluetoothChangeNotifyListener != null) {
            mOnBluetoothChangeNotifyListener.remove(onBluetoothChangeNotifyListener);
        }
    }


}
