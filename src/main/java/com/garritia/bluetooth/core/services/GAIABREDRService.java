/*
 * Keeps a GAIA link to one headset over BR/EDR. connect closes any earlier link, records the
 * address and starts a reader thread. run opens the RFCOMM socket, publishes its output stream and
 * reads into a buffer, from which deliverPackets cuts whole packets and posts them. socket,
 * output, address and state are volatile and shared between that thread and callers. A reader
 * keeps going only while socket is still the one it opened, so closing or replacing the socket
 * stops it. setState posts 1 while connecting, 2 once the streams are open, 4 when connecting
 * fails, and 0 after closing.
 */
package com.garritia.bluetooth.core.services;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import log.AppLogger;
import message.DeviceMessage;
import packet.GaiaCommandPacket;

/**
 * Class in charge of the GAIA link to the one headset connected over BR/EDR: an RFCOMM socket to
 * the GAIA service record, cut into GAIA packets on receipt. States, packets and readiness are
 * posted to the handler as the service proxy expects.
 */
public class GAIABREDRService extends GAIABaseService {

    private static final String TAG = "GAIABREDRService";
    /** UUID of the GAIA service record on the headset. */
    public static final UUID GAIA_UUID = UUID.fromString("00001107-D102-11E1-9B23-00025B00A5A5");
    /** A link with no packet for this long fires timer messages. */
    private static final long TIMER_DELAY_MS = 10_000;

    public final IBinder binder = new LocalBinder();
    private volatile int state = 0;
    private volatile String address;
    private volatile BluetoothSocket socket;
    private volatile OutputStream output;

    public class LocalBinder extends Binder {
        public GAIABREDRService getService() {
            return GAIABREDRService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int getConnectionState(String address) {
        // A null or empty address asks about the current link; any address other than the current
        // one reads as 0.
        return address == null || address.isEmpty() || address.equals(this.address) ? state : 0;
    }

    @Override
    public boolean isReady(String address) {
        // Ready needs state 2 for that address and an open output stream.
        return getConnectionState(address) == 2 && output != null;
    }

    @Override
    public List<String> getDeviceAddresses() {
        String current = address;
        // Returns at most one address, and only while state is 2.
        return state == 2 && current != null ? new ArrayList<>(Collections.singletonList(current)) : Collections.emptyList();
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean connect(String address) {
        BluetoothDevice device = getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        // The earlier socket is closed first, which also ends its reader thread because socket no
        // longer matches.
        disconnectAll();
        this.address = address;
        setState(1);
        // Returns before the link exists; success or failure arrives later as state messages.
        new Thread(() -> run(device), "gaia-bredr").start();
        return true;
    }

    @SuppressLint("MissingPermission")
    private void run(BluetoothDevice device) {
        String current = device.getAddress();
        BluetoothSocket s = null;
        try {
            s = device.createRfcommSocketToServiceRecord(GAIA_UUID);
            // Published before connect, so disconnectAll can close it and abort a connect that is
            // still blocking.
            socket = s;
            s.connect();
            InputStream input = s.getInputStream();
            output = s.getOutputStream();
            setState(2);
            postMessage(2, new DeviceMessage(current, null));
            // Holds 0x10008 (65544) bytes of unread data; a partial packet stays at the front
            // between reads.
            byte[] buffer = new byte[0x10008];
            int filled = 0;
            // Ends when another socket has replaced this one or closeSocket has cleared it.
            while (socket == s) {
                int read = input.read(buffer, filled, buffer.length - filled);
                if (read < 0) break;
                filled += read;
                // Whole packets are posted and the unfinished remainder moves to the front, so
                // filled then counts only that remainder.
                filled = deliverPackets(current, buffer, filled);
            }
        } catch (IOException e) {
            AppLogger.logWarn(TAG, "link to " + current + " ended: " + e.getMessage());
            // Only a failure while still connecting becomes state 4; a link that drops after state
            // 2 falls through to the cleanup below.
            if (state == 1) {
                setState(4);
            }
        }
        // A thread whose socket was already replaced must not close the newer link or reset its
        // state.
        if (current.equals(address) && socket == s) {
            closeSocket();
            setState(0);
        }
    }

    /** Posts every whole packet at the start of the buffer and returns how many bytes remain. */
    private int deliverPackets(String current, byte[] buffer, int filled) {
        int start = 0;
        while (start < filled) {
            // Bytes before a start-of-frame marker are skipped and dropped.
            if ((buffer[start] & 0xFF) != GaiaCommandPacket.SOF) {
                start++;
                continue;
            }
            // Up to four bytes go to packetLength; fewer are available near the end of the data.
            byte[] head = new byte[Math.min(4, filled - start)];
            System.arraycopy(buffer, start, head, 0, head.length);
            int length = GaiaCommandPacket.packetLength(head, head.length);
            // A negative length, or a packet running past the filled bytes, stops the scan, and
            // those bytes wait for the next read.
            if (length < 0 || start + length > filled) break;
            byte[] packet = new byte[length];
            System.arraycopy(buffer, start, packet, 0, length);
            postMessage(1, new DeviceMessage(current, packet));
            start += length;
        }
        // E.g. with 10 bytes filled and one 6-byte packet posted, start is 6, the last 4 bytes
        // move to the front, and 4 is returned.
        System.arraycopy(buffer, start, buffer, 0, filled - start);
        return filled - start;
    }

    private void setState(int newState) {
        state = newState;
        postMessage(0, new DeviceMessage(address, newState));
    }

    @Override
    public boolean sendData(String address, byte[] payload) {
        // Taken once into a local, so closeSocket clearing the field mid-call cannot swap streams;
        // a write to a closed stream throws IOException and returns false.
        OutputStream out = output;
        if (out == null || state != 2) {
            return false;
        }
        try {
            // Locked so writes from different threads do not interleave in the stream.
            synchronized (this) {
                out.write(payload);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            AppLogger.logWarn(TAG, "send failed: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void startTimer(String address, int what) {
        if (handler != null) {
            // The message fires after ten seconds unless stopTimer removes it first.
            handler.sendMessageDelayed(handler.obtainMessage(what, new DeviceMessage(address, what)), TIMER_DELAY_MS);
        }
    }

    @Override
    public void stopTimer(String address, int what) {
        if (handler != null) {
            // Removes every pending message with this what, whatever its address.
            handler.removeMessages(what);
        }
    }

    @Override
    public void disconnectDevice(String address) {
        // A null address disconnects whatever link is current.
        if (address == null || address.equals(this.address)) {
            disconnectAll();
        }
    }

    @Override
    public void disconnectAll() {
        // Does nothing, and posts no state, when no socket exists.
        if (socket != null) {
            closeSocket();
            setState(0);
        }
    }

    private void closeSocket() {
        BluetoothSocket s = socket;
        // The fields are cleared before closing, so the reader loop sees a changed socket and
        // other threads see no stream.
        socket = null;
        output = null;
        if (s != null) {
            try {
                // Closing also makes a read blocked in the reader thread throw, which ends that
                // thread.
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public boolean isActive() {
        return state == 2;
    }

    @Override
    public void onDestroy() {
        disconnectAll();
        super.onDestroy();
    }
}
