/*
 * Opens one GATT link with connectGatt. On connection it discovers services, then enables
 * notifications of the response characteristic by writing the standard client configuration
 * descriptor (0x2902). The ready event 2 is posted when that descriptor write completes, or at
 * once if there is no descriptor or the write cannot start. Event 0 carries the state: 0
 * disconnected, 1 connecting, 2 connected. Event 1 carries each notified response value. Outgoing
 * writes are limited by packetSize, which MTU negotiation raises.
 */
package gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

import message.DeviceMessage;

/**
 * One GATT link to a headset's GAIA service: commands are written to the command characteristic,
 * replies arrive as notifications of the response characteristic. Events go to the listener as
 * the service proxy's messages (0 state, 1 packet, 2 ready).
 */
public class GattConnection {

    public static final UUID GAIA_SERVICE = UUID.fromString("00001100-d102-11e1-9b23-00025b00a5a5");
    public static final UUID GAIA_COMMAND = UUID.fromString("00001101-d102-11e1-9b23-00025b00a5a5");
    public static final UUID GAIA_RESPONSE = UUID.fromString("00001102-d102-11e1-9b23-00025b00a5a5");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface Listener {
        void onEvent(int what, DeviceMessage message);
    }

    private final Context context;
    private Listener listener;
    private BluetoothGattCallback extraCallback;
    private BluetoothGatt gatt;
    /**
     * Volatile because the GATT callbacks write it on a binder thread while callers read it.
     */
    private volatile int state = 0;
    private volatile boolean ready;
    /**
     * 20 is the default ATT MTU of 23 minus the 3-byte ATT header.
     */
    private int packetSize = 20;
    private String address;

    public GattConnection(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        this.extraCallback = callback;
    }

    private void post(int what, Object data) {
        Listener l = listener;
        // Each event carries the address captured at connect; with no listener set, the event is
        // dropped.
        if (l != null) l.onEvent(what, new DeviceMessage(address, data));
    }

    private void setState(int newState) {
        state = newState;
        post(0, newState);
    }

    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice device) {
        address = device.getAddress();
        setState(1);
        // autoConnect false asks for a direct connection instead of waiting for the device to
        // appear.
        gatt = device.connectGatt(context, false, callback);
    }

    public boolean isConnected() {
        return state == 2;
    }

    public int getConnectionState() {
        return state;
    }

    public boolean isReady() {
        return ready;
    }

    public void setPacketSize(int size) {
        packetSize = size;
    }

    @SuppressLint("MissingPermission")
    public void requestPacketSize(int size) {
        // The 3 bytes added here match the 3 subtracted in onMtuChanged; for example, size 244
        // requests an MTU of 247.
        if (gatt != null) gatt.requestMtu(size + 3);
    }

    @SuppressLint("MissingPermission")
    public boolean sendData(byte[] data) {
        BluetoothGattCharacteristic command = characteristic(GAIA_COMMAND);
        // Data longer than packetSize is rejected, not split, so callers must chunk it. Before
        // services are discovered there is no characteristic, and the method returns false.
        if (command == null || data.length > packetSize) return false;
        command.setValue(data);
        // True means the write was queued, not that the headset received it.
        return gatt.writeCharacteristic(command);
    }

    @SuppressLint("MissingPermission")
    public void disconnect() {
        ready = false;
        if (gatt != null) {
            gatt.disconnect();
            // After close() this callback gets no further events, so state 0 is posted here
            // directly.
            gatt.close();
            gatt = null;
        }
        setState(0);
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(GAIA_SERVICE);
        return service == null ? null : service.getCharacteristic(uuid);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The state becomes connected before discovery, so isConnected() can be true while
                // isReady() is still false.
                setState(2);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                ready = false;
                setState(0);
            }
            // The extra callback is forwarded only connection state changes.
            if (extraCallback != null) extraCallback.onConnectionStateChange(g, status, newState);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattCharacteristic response = characteristic(GAIA_RESPONSE);
            // Without the GAIA service or its response characteristic, ready is never set and no
            // event 2 is posted.
            if (response == null) return;
            g.setCharacteristicNotification(response, true);
            BluetoothGattDescriptor config = response.getDescriptor(CLIENT_CONFIG);
            if (config != null) {
                config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // A started write defers ready to onDescriptorWrite; if the write cannot start,
                // ready is signalled at once below.
                if (g.writeDescriptor(config)) return;
            }
            ready = true;
            post(2, null);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // Only the configuration descriptor of the response characteristic counts; writes to
            // other descriptors are ignored.
            if (CLIENT_CONFIG.equals(descriptor.getUuid())
                    && GAIA_RESPONSE.equals(descriptor.getCharacteristic().getUuid())) {
                ready = true;
                post(2, null);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // packetSize becomes mtu - 3, for example 247 gives 244; a failed exchange keeps the
            // old size.
            if (status == BluetoothGatt.GATT_SUCCESS) packetSize = mtu - 3;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Notifications from other characteristics are ignored.
            if (GAIA_RESPONSE.equals(characteristic.getUuid())) post(1, characteristic.getValue());
        }
    };
}
