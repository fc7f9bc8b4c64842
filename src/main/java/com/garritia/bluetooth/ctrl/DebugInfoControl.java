/*
 * Sends debug and maintenance requests through one ExtendedEventHandler and hands each reply to
 * the listeners waiting on that request's key. send files a listener under its key with a fresh id
 * from requestId, so several requests of the same kind wait side by side. The Replies class maps
 * each reply event to a key and calls answer, which passes that key's waiting map to the base
 * class's callback. Track-data notices need no request: each one runs every registered Runnable.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.DebugInfoCtrlListener;
import com.garritia.bluetooth.enums.CommandMask;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import gaia.ExtendedEventHandler;

/**
 * Debug and maintenance commands of the 0x56xx group (hardware version, VPU test, work mode, wake
 * word switch and upgrade, offline logs), the headset clock (0x5A3C) and the usage track data of
 * 0x5804-0x5806, through ExtendedEventHandler's keys. A reply's first byte is its status.
 */
@Keep
public class DebugInfoControl extends BaseTwsController {

    private final ExtendedEventHandler handler;
    /**
     * Key, then request id, then listener; ids never repeat, so a repeated request adds a listener
     * instead of replacing one.
     */
    private final Map<Integer, Map<String, DebugInfoCtrlListener>> waiting = new ConcurrentHashMap<>();
    private final AtomicInteger requestId = new AtomicInteger();
    private final CopyOnWriteArrayList<Runnable> trackNotices = new CopyOnWriteArrayList<>();

    public DebugInfoControl(@Transport int transport) {
        handler = new ExtendedEventHandler(new Replies(), transport);
        registerGaiaManager(CommandMask.DeBug, handler);
    }

    private void send(int key, byte[] data, DebugInfoCtrlListener listener) {
        if (listener != null) {
            waiting.computeIfAbsent(key, k -> new ConcurrentHashMap<>())
                    .put(String.valueOf(requestId.incrementAndGet()), listener);
        }
        // A null payload is sent as an empty array.
        handler.sendCommand("", key, data == null ? new byte[0] : data);
    }

    private void answer(int key, ListenerFilter filter) {
        Map<String, DebugInfoCtrlListener> map = waiting.get(key);
        // Nothing happens when no listener has ever waited on the key.
        if (map != null) callback(map, filter);
    }

    private static int first(byte[] data) {
        // Read unsigned, so 0xFF gives 255; null or empty data gives 0.
        return data != null && data.length > 0 ? data[0] & 0xFF : 0;
    }

    public void getHardwareVersion(int type, DebugInfoCtrlListener listener) {
        send(1, new byte[]{(byte) type}, listener);
    }

    public void VPUStart() {
        send(3, null, null);
    }

    public void setWorkMode(int mode, DebugInfoCtrlListener listener) {
        send(5, new byte[]{(byte) mode}, listener);
    }

    public void setWakeUp(boolean open, DebugInfoCtrlListener listener) {
        send(6, new byte[]{(byte) (open ? 1 : 0)}, listener);
    }

    public void wakeupUpgrade(DebugInfoCtrlListener listener) {
        send(18, null, listener);
    }

    public void getOfflineLogStatus(DebugInfoCtrlListener listener) {
        send(13, null, listener);
    }

    public void switchOfflineLog(int mode) {
        send(14, new byte[]{(byte) mode}, null);
    }

    public void downloadOfflineLog(boolean left, boolean right, DebugInfoCtrlListener listener) {
        send(15, new byte[]{(byte) (left ? 1 : 0), (byte) (right ? 1 : 0)}, listener);
    }

    /** Sets the headset clock to the phone's time, in seconds since 1970, big-endian. */
    public void setTime() {
        // Only the low 32 bits of the seconds go out, high byte first: 0x12345678 is sent as 12 34
        // 56 78.
        long seconds = System.currentTimeMillis() / 1000;
        send(17, new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds}, null);
    }

    public void getTrackData(DebugInfoCtrlListener listener) {
        send(19, null, listener);
    }

    /** Runs the action each time the headset says it has new track data. */
    public void registerNotifyTrackData(Runnable action) {
        // The list is copy-on-write, so an action added while a notice is running is not run for
        // that notice.
        trackNotices.add(action);
    }

    private class Replies extends ExtendedEventHandler.ParamCallback {
        @Override
        public void onCode(String address, int code) {
        }

        @Override
        public void onFlagged(String address, byte[] data, boolean flag) {
        }

        @Override
        public void onIndexed(String address, int status, byte[] data) {
            // The first byte is the version and the rest the track data: [2, 9, 8] gives version 2
            // and track [9, 8]; a single byte gives an empty track.
            int version = first(data);
            byte[] track = data.length > 1 ? java.util.Arrays.copyOfRange(data, 1, data.length) : new byte[0];
            answer(19, l -> ((DebugInfoCtrlListener) l).onGetTrackData(status == 0, track, version));
        }

        @Override
        public void onIndexedA(String address, int status, byte[] data) {
            // Both this event and onIndexedB answer the wake-word key 6, so a listener waiting
            // there can receive both a notify and a set callback.
            answer(6, l -> ((DebugInfoCtrlListener) l).onWakeUpNotify(address, first(data)));
        }

        @Override
        public void onIndexedB(String address, int status, byte[] data) {
            answer(6, l -> ((DebugInfoCtrlListener) l).onWakeUpSet(address, first(data)));
        }

        @Override
        public void onIndexedC(String address, int status, byte[] data) {
            // one earbud's report: its side (1 left), its upgrade state (1 upgraded or going on) and progress
            int state = data.length > 1 ? data[1] : status;
            int progress = data.length > 2 ? data[2] : -1;
            // For example [1, 1, 50] gives left, state 1 and progress 50, while [2] gives
            // not-left, the reply status as state and progress -1; state and progress are read
            // signed.
            answer(18, l -> ((DebugInfoCtrlListener) l).onWakeupUpgrade(address, first(data) == 1, state, progress));
        }

        @Override
        public void onIndexedD(String address, int status, byte[] data) {
            // Success only on status 0; the mode passed on is the first byte, unsigned.
            answer(5, l -> ((DebugInfoCtrlListener) l).onWorkModeResult(address, status == 0, first(data)));
        }

        @Override
        public void onRawA(String address, byte[] data) {
        }

        @Override
        public void onRawB(String address, byte[] data) {
            // Every registered action runs for each notice, whatever the payload.
            for (Runnable action : trackNotices) action.run();
        }

        @Override
        public void onTextA(String address, int status, String statusText, byte[] data) {
            // Only the first byte, unsigned, is passed on; the status is not checked.
            answer(1, l -> ((DebugInfoCtrlListener) l).onGetHardwareVer(address, first(data)));
        }

        @Override
        public void onTextB(String address, int status, String statusText, byte[] data) {
            // The whole payload is read as UTF-8 text.
            String path = new String(data, StandardCharsets.UTF_8);
            answer(13, l -> ((DebugInfoCtrlListener) l).onGetOfflineLogStatus(address, path));
        }

        @Override
        public void onTextC(String address, int status, String statusText, byte[] data) {
            String path = new String(data, StandardCharsets.UTF_8);
            answer(15, l -> ((DebugInfoCtrlListener) l).onOfflineLogDownload(address, path));
        }

        @Override
        public void onTextD(String address, int status, String statusText, byte[] data) {
        }

        @Override
        public void onWideIndexed(String address, int status, int value, byte[] data) {
        }
    }
}
