/*
 * Binds to two local Bluetooth services, one for BR/EDR and one for GATT/BLE, and routes connect,
 * send and disconnect requests to whichever service fits the address. Both services post
 * DeviceMessage events to one shared MessageHandler on a background HandlerThread, which passes
 * them to processMessage. processMessage forwards state and ready events to connectListener,
 * restarts the per-address timer on each received packet, and hands parsed command packets to the
 * registered callbacks. A connect request made before its service is bound is stored as a pending
 * address and replayed once the binding arrives. The callbacks map is used from the caller,
 * handler and delivery threads, so every access here locks on it.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.services.GAIABREDRService;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;
import com.garritia.bluetooth.enums.GaiaConnectStatus;
import com.garritia.bluetooth.listener.OnConnectChangeListener;

import service.DeviceServiceHandler;
import message.DeviceMessage;
import gaia.CommandCallback;
import gaia.GaiaManager;
import log.AppLogger;
import packet.GaiaCommandPacket;
import packet.GaiaPacket;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 蓝牙服务代理
 *
 */
public class BluetoothServiceProxy {

    /**
     * Set in onServiceConnected when the binder type matches and nulled on disconnect, so it stays
     * null until the asynchronous bind completes.
     */
    public DeviceServiceHandler bredrTransport;
    public DeviceServiceHandler bleTransport;
    /**
     * Created lazily by whichever service binds first, then shared by both services.
     */
    public MessageHandler handler;
    /**
     * Replaced on every connect call, so only the latest caller's listener hears events, and it
     * hears them for every device.
     */
    public OnConnectChangeListener connectListener;
    /**
     * 记录连接一次
     */
    public String pendingBleAddress;
    /**
     * Holds one address per transport, so a second connect before the bind overwrites the first.
     */
    public String pendingBredrAddress;

    /**
     * Keyed by sequence; registering the same sequence again replaces the earlier callback.
     */
    public final HashMap<Integer, GaiaManager> callbacks = new HashMap<>();

    /**
     * bindService returns before the services are bound, so connect calls made right after
     * construction take the pending-address path.
     */
    public BluetoothServiceProxy(Context context) {
        AppLogger.logDebug("ServiceProxy", "ServiceProxy: init");
        context.bindService(new Intent(context, GAIABREDRService.class), new ProxyServiceConnection(), Context.BIND_AUTO_CREATE);
        context.bindService(new Intent(context, GAIAGATTBLEService.class), new ProxyServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    /**
     * One class serves both bindings and tells them apart by the bound component's class name.
     */
    public class ProxyServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (name.getClassName().equals(GAIABREDRService.class.getName())) {
                // The binder type is checked before the cast; onSppConnected still runs when the
                // type does not match, but it only sets the handler if the field is non-null.
                if (service instanceof GAIABREDRService.LocalBinder) {
                    bredrTransport = ((GAIABREDRService.LocalBinder) service).getService();
                }
                onSppConnected();
            } else if (name.getClassName().equals(GAIAGATTBLEService.class.getName())) {
                if (service instanceof GAIAGATTBLEService.GattBinder) {
                    bleTransport = ((GAIAGATTBLEService.GattBinder) service).getService();
                }
                onBleConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (name.getClassName().equals(GAIABREDRService.class.getName())) {
                // The handler is detached before the field is nulled, because onSppDisconnected
                // does nothing once bredrTransport is null.
                onSppDisconnected();
                bredrTransport = null;
            } else if (name.getClassName().equals(GAIAGATTBLEService.class.getName())) {
                onBleDisconnected();
                bleTransport = null;
            }
        }
    }

    public final void onSppConnected() {
        AppLogger.logDebug("ServiceProxy", "onSPPServiceConnected");
        if (bredrTransport != null) {
            // ServiceConnection callbacks arrive on the main thread, so the two lazy creations of
            // the handler cannot race each other.
            if (handler == null) {
                HandlerThread thread = new HandlerThread("sendMessageThread");
                thread.start();
                handler = new MessageHandler(thread.getLooper());
            }
            bredrTransport.setHandler(handler);
        }

        // The replay runs after the handler is attached, so the state events from this connect
        // reach processMessage; the pending address is cleared only after the call.
        if (!TextUtils.isEmpty(pendingBredrAddress)) {
            AppLogger.logDebug("ServiceProxy", "onSPPServiceConnected reconnect: " + pendingBredrAddress);
            // 1: BR/EDR transport
            connect(pendingBredrAddress, 1, connectListener);
            pendingBredrAddress = null;
        }
    }


    public final void onBleConnected() {
        AppLogger.logDebug("ServiceProxy", "onBLEServiceConnected");
        if (bleTransport != null) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("sendMessageThread");
                thread.start();
                handler = new MessageHandler(thread.getLooper());
            }
            bleTransport.setHandler(handler);
        }

        if (!TextUtils.isEmpty(pendingBleAddress)) {
            AppLogger.logDebug("ServiceProxy", "onBLEServiceConnected reconnect: " + pendingBleAddress);
            // 0: BLE transport
            connect(pendingBleAddress, 0, connectListener);
            pendingBleAddress = null;
        }
    }

    public final void onSppDisconnected() {
        AppLogger.logDebug("ServiceProxy", "onSPPServiceDisconnected");
        if (bredrTransport != null) {
            bredrTransport.setHandler(null);
        }
    }

    public final void onBleDisconnected() {
        AppLogger.logDebug("ServiceProxy", "onBLEServiceDisconnected");
        if (bleTransport != null) {
            bleTransport.setHandler(null);
        }
    }

    /**
     * BR/EDR state is queried without an address; the result is true only when the state is 2
     * (connected) and the service also reports ready.
     */
    public Boolean isBredrConnected() {
        // state 2: connected
        return bredrTransport != null && bredrTransport.getConnectionState(null) == 2 && bredrTransport.isReady();
    }

    public Boolean isBleConnected(String address) {
        return bleTransport != null && bleTransport.getConnectionState(address) == 2 && bleTransport.isReady(address);
    }

    public void registerCallback(int sequence, GaiaManager callback) {
        synchronized (callbacks) {
            callbacks.put(sequence, callback);
        }
    }

    /**
     * Returns false when no transport resolves for the address; otherwise it returns the
     * transport's own result.
     */
    public boolean sendData(String address, byte[] data) {
        DeviceServiceHandler transport = getTransport(address);
        if (transport != null) {
            return transport.sendData(address, data);
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public void processMessage(Message message) {
        if (message == null) {
            return;
        }

        DeviceMessage msg = message.obj instanceof DeviceMessage ? (DeviceMessage) message.obj : null;
        if (msg == null) {
            return;
        }

        String address = msg.address;
        DeviceServiceHandler transport = getTransport(address);
        if (transport == null) {
            return;
        }

        switch (message.what) {
            case 1: // command packet received
                byte[] data = (byte[]) msg.data;
                // Stopping and then starting the timer restarts it, so the timeout is counted from
                // the most recent packet.
                transport.stopTimer(address, 9);
                transport.startTimer(address, 9);
                GaiaPacket cmd;
                try {
                    cmd = new GaiaCommandPacket(data);
                    // Parsing runs on the handler thread and delivery on one thread, in the order the
                    // packets came (audio streams arrive as packets). The parsed packet is both the
                    // payload and the filter the callbacks test.
                    Observable.just(cmd).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).subscribe(filter -> dispatchCommand(address, cmd, filter));
                } catch (Exception e) {
                    // A packet that fails to parse is logged and discarded; the timer has already
                    // been restarted.
                    AppLogger.logWarn("ServiceProxy", "illegal command:" + e.getMessage());
                }
                break;
            case 2: // GAIA ready
                AppLogger.logInfo("ServiceProxy", "GAIA_READY " + address);
                if (connectListener != null) {
                    connectListener.onConnectReady(address);
                }
                break;
            case 9: // pending timer expired
                // Iterates under the map lock. HashMap order is unspecified, so the callback
                // chosen is not necessarily the lowest sequence.
                synchronized (callbacks) {
                    Set<Map.Entry<Integer, GaiaManager>> set = callbacks.entrySet();
                    if (set.isEmpty()) {
                        return;
                    }
                    // Only one callback is aborted per expiry, and abortPending restarts the same
                    // timer.
                    set.stream().findFirst().map(Map.Entry::getValue).ifPresent(callback -> abortPending(address, transport, callback));
                }
                break;
            case 0: // connection state changed
                // msg.data must hold an Integer for this unboxing to work. For example, connect's
                // already-connected path sends 2, which logs as CONNECTED.
                int state = (int) msg.data;
                String connStateStr = "UNKNOWN";
                if (state == 2) {
                    connStateStr = "CONNECTED";
                } else if (state == 1) {
                    connStateStr = "CONNECTING";
                } else if (state == 3) {
                    connStateStr = "DISCONNECTING";
                } else if (state == 0) {
                    connStateStr = "DISCONNECTED";
                } else if (state == 4) {
                    connStateStr = "ERROR";
                } else if (state == 5) {
                    connStateStr = "NO_STATE";
                }
                AppLogger.logInfo("ServiceProxy", "CONNECTION_STATE_HAS_CHANGED: " + connStateStr + " " + address);
                if (connectListener != null) {
                    connectListener.onConnectChange(address, GaiaConnectStatus.conversion(state), connStateStr);
                }
                // On state 0 the packet timer stops; on the BLE service this also calls disconnect
                // for that address.
                if (state == 0) {
                    transport.stopTimer(address, 9);
                    if (transport instanceof GAIAGATTBLEService) {
                        ((GAIAGATTBLEService) transport).disconnect(address);
                    }
                }
                break;
            default:
                AppLogger.logInfo("ServiceProxy", "UNKNOWN MESSAGE: " + message.what);
        }
    }

    /**
     * Returns false only when the device is already connecting (1) or connected (2). It returns
     * true when an attempt starts, when the attempt fails to start (the listener then gets
     * CONNECT_ERROR), or when the attempt is deferred because the service is not bound.
     */
    public boolean connect(String address, @Transport int transport, OnConnectChangeListener listener) {
        connectListener = listener;
        DeviceServiceHandler service = null;
        // 0: BLE, otherwise BR/EDR
        if (transport == 0) {
            service = bleTransport;
        } else {
            service = bredrTransport;
        }
        if (service != null) {
            int connectState = service.getConnectionState(address);
            if (connectState == 1) {
                AppLogger.logDebug("ServiceProxy", "连接" + address + ":  当前是在连接状态");
                return false;
            } else if (connectState == 2) {
                AppLogger.logDebug("ServiceProxy", "连接" + address + ":  当前就是在连接状态");
                // Sends a synthetic CONNECTED state change through processMessage, so the listener
                // is told about a connection that already exists.
                Message message = Message.obtain();
                message.what = 0;
                message.obj = new DeviceMessage(address, 2);
                processMessage(message);
                return false;
            } else {
                AppLogger.logDebug("ServiceProxy", "-------connect-------:" + transport + " " + address);
                boolean connectStarted = service.connect(address);
                if (!connectStarted) {
                    AppLogger.logDebug("ServiceProxy", "连接 " + address + " 失败 ");
                    if (listener != null) {
                        listener.onConnectChange(address, GaiaConnectStatus.CONNECT_ERROR, "100000");
                    }
                }
            }
        } else {
            // The service is not bound yet, so the address is saved for onSppConnected or
            // onBleConnected to replay.
            AppLogger.logDebug("ServiceProxy", "服务未启动");
            if (transport == 0) {
                pendingBleAddress = address;
            } else {
                pendingBredrAddress = address;
            }
        }
        return true;
    }

    public void disconnectBredr() {
        // Acts only when the BR/EDR state is 2; then every BR/EDR device is disconnected.
        if (bredrTransport != null && bredrTransport.getConnectionState(null) == 2) {
            bredrTransport.disconnectAll();
        }
    }

    /**
     * Works on the BLE service only, and disconnects the address when it is connecting (1) or
     * connected (2).
     */
    public void cancelConnect(String address) {
        if (bleTransport == null) {
            return;
        }
        int connectState = bleTransport.getConnectionState(address);
        if (connectState == 1 || connectState == 2) {
            bleTransport.disconnectDevice(address);
        }
    }

    public void disconnectBle() {
        if (bleTransport != null) {
            bleTransport.disconnectAll();
        }
    }

    /**
     * An empty or null address picks BR/EDR, which may itself be null. An address in the BR/EDR
     * device list also picks BR/EDR. Any other address goes to BLE whenever BLE is bound, even an
     * address BLE does not know.
     */
    public DeviceServiceHandler getTransport(String address) {
        if (TextUtils.isEmpty(address)) {
            return bredrTransport;
        }
        if (bredrTransport != null) {
            List<String> addressList = bredrTransport.getDeviceAddresses();
            if (addressList != null && addressList.contains(address)) {
                return bredrTransport;
            }
        }
        if (bleTransport != null) {
            return bleTransport;
        }
        return null;
    }

    /**
     * Runs on the HandlerThread looper created in onSppConnected or onBleConnected.
     */
    public class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            processMessage(msg);
        }
    }

    /**
     * Casts the entry value to CommandCallback and asks whether it accepts the packet.
     */
    public static boolean matchesFilter(GaiaPacket filter, Map.Entry entry) {
        return ((CommandCallback) entry.getValue()).accepts(filter);
    }

    public static CommandCallback getCallback(Map.Entry entry) {
        return (CommandCallback) entry.getValue();
    }

    public static void deliver(String address, GaiaPacket cmd, CommandCallback callback) {
        callback.onCommand(address, cmd);
    }

    /**
     * Cancels the callback's pending work for the address, then restarts timer 9 for it.
     */
    public static void abortPending(String address, DeviceServiceHandler transport, GaiaManager callback) {
        callback.cancelPending(address);
        transport.startTimer(address, 9);
    }

    /**
     * Runs on the delivery thread and holds the map lock while callbacks run. Every callback that accepts
     * the filter gets the packet; if none accept, it is dropped.
     */
    private void dispatchCommand(String address, GaiaPacket cmd, GaiaPacket filter) throws Exception {
        // A registerCallback call from another thread waits here until every delivery for this
        // packet has finished.
        synchronized (callbacks) {
            Set<Map.Entry<Integer, GaiaManager>> set = callbacks.entrySet();
            if (set.isEmpty()) {
                return;
            }
            // cmd and filter are the same packet object, as passed in by the subscription in
            // processMessage.
            set.stream().filter(entry -> matchesFilter(filter, entry)).map(BluetoothServiceProxy::getCallback).forEach(callback -> deliver(address, cmd, callback));
        }
    }

}
