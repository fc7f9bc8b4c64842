/*
 * Supplies the shared send and receive plumbing for GAIA handlers bound to one transport. Outgoing
 * packets are wrapped in a PendingRequest, then serialized and written on the TaskExecutor's
 * executor, so sendCommand and sendRequest return before any bytes go out. A failed write is
 * reported back through onSendFailed. Incoming packets enter through handleIncoming, which routes
 * them by acknowledgement flag and status to the abstract hooks a subclass implements. Bytes leave
 * through the DeviceManager's service proxy, addressed by device address.
 */
package gaia;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GaiaException;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.utils.Constants;
import com.garritia.bluetooth.utils.HexHelper;

import common.CurrentDeviceType;
import common.TaskExecutor;
import log.AppLogger;
import packet.GaiaCommandPacket;
import packet.GaiaPacket;
import request.PendingRequest;
import app.bluetooth.BluetoothServiceProxy;

public abstract class BaseGaiaManager {
    public final String logTag = "GaiaManager";
    /**
     * Every packet built by createPacket carries this vendor id.
     */
    public final int vendorId = 15;
    @Transport
    public final int transport;

    public BaseGaiaManager(@Transport int transport) {
        this.transport = transport;
    }

    /**
     * Queues a type 1 request; the packet is not serialized until the executor runs it.
     */
    public void sendCommand(String address, GaiaPacket packet) {
        AppLogger.logDebug(logTag, address + "发送命令: " + CurrentDeviceType.getCommandName(packet.getCommandId()));
        PendingRequest request = new PendingRequest(1);
        request.packet = packet;
        request.address = address;
        dispatchRequest(request);
    }

    /**
     * Same as sendCommand but queues a type 3 request, which dispatchRequest treats the same way
     * apart from the wording of its failure log.
     */
    public void sendRequest(String address, GaiaPacket packet) {
        AppLogger.logDebug(logTag, "u " + address + "发送命令: " + CurrentDeviceType.getCommandName(packet.getCommandId()));

        PendingRequest request = new PendingRequest(3);
        request.packet = packet;
        request.address = address;
        dispatchRequest(request);
    }

    public void sendEmptyCommand(String address) {
        // Sends command 20481 with an empty payload through the type 1 path.
        sendCommand(address, createPacket(20481, new byte[0]));
    }

    public void handleIncoming(String address, GaiaPacket packet) {

        String payload = HexHelper.bytes2hex03(packet.getPayload());
        // isIgnoredCommand only silences this log line; ignored commands are still dispatched
        // below.
        if (!isIgnoredCommand(packet.getCommandId())) {
            AppLogger.logDebug(logTag, address+"收到命令 : " + CurrentDeviceType.getCommandName(packet.getCommandId()) + " payload: " + payload + "  -  " + this.getClass().getSimpleName());
        }
        // Acks with status 0 go to handleAckSuccess and acks with any other status go to
        // handleAckError; non-acks go to handleCommand, whose boolean result is discarded here.
        if (packet.isAck()) {
            if (packet.getStatus() == 0) {
                handleAckSuccess(address, packet);
            } else {
                handleAckError(address, packet);
            }
        } else {
            handleCommand(address, packet);
        }
    }

    public abstract boolean handleCommand(String address, GaiaPacket packet);

    public abstract void handleAckSuccess(String address, GaiaPacket packet);

    public abstract void handleAckError(String address, GaiaPacket packet);

    public abstract void onSendFailed(String address, GaiaPacket packet);

    /**
     * Returns false without sending when DeviceManager has no service proxy, and dispatchRequest
     * turns that into an onSendFailed call.
     */
    public final boolean writeBytes(String address, byte[] bytes) {
        BluetoothServiceProxy service = DeviceManager.getInstance().getServiceProxy();
        if (service != null) {
            return service.sendData(address, bytes);
        }
        return false;
    }

    public GaiaPacket createPacket(int commandId, byte[] data) {
        return new GaiaCommandPacket(vendorId, commandId, data);
    }

    public final void dispatchRequest(final PendingRequest request) {
        TaskExecutor.getExecutor().execute(new Runnable() {
            public void run() {
                // Version two is the fallback when there is no device proxy; otherwise the proxy's
                // version for this address is used.
                int packetVersion = Constants.PACKET_VERSION_TWO;
                int version;
                String address = request.address;
                DeviceProxy dp = DeviceManager.getInstance().getDevice();
                if (dp != null) {
                    version = dp.getPacketVersion(address);
                    packetVersion = version;
                }
                AppLogger.logDebug(logTag, "Processing request of type " + request.type + " " + address+" packetVersion: "+packetVersion);
                byte[] packet;
                switch (request.type) {
                    // queued by sendCommand
                    case 1:
                        // A GaiaException from serialization is only logged; onSendFailed is
                        // called only when the write itself returns false.
                        try {
                            packet = request.packet.toBytes(packetVersion);
                            if (!writeToTransport(BaseGaiaManager.this, address, packet)) {
                                AppLogger.logWarn(logTag, "Fail to send GAIA packet for GAIA command: " + CurrentDeviceType.getCommandName(request.packet.getCommandType()));
                                BaseGaiaManager.this.onSendFailed(address, request.packet);
                            }
                        } catch (GaiaException e) {
                            AppLogger.logWarn(logTag, "Exception when attempting to create GAIA packet: " + e.toString());
                        }
                        break;
                    // queued by sendRequest
                    case 3:
                        try {
                            packet = request.packet.toBytes(packetVersion);
                            if (!writeToTransport(BaseGaiaManager.this, address, packet)) {
                                AppLogger.logWarn(logTag, "Fail to send GAIA packet for GAIA command: " + request.packet.getCommandType());
                                BaseGaiaManager.this.onSendFailed(address, request.packet);
                            }
                        } catch (GaiaException e) {
                            AppLogger.logWarn(logTag, "Exception when attempting to create GAIA packet: " + e.toString());
                        }
                        break;
                    // Any other request type is logged and dropped without an onSendFailed call.
                    default:
                        AppLogger.logWarn(logTag, "Not possible to create request with type " + request.type + " for GAIA command: " + request.packet.getCommandType());
                }
            }
        });
    }

    /**
     * Forwards to writeBytes on the given manager; dispatchRequest passes its own instance.
     */
    public static boolean writeToTransport(BaseGaiaManager manager, String address, byte[] packetData) {
        return manager.writeBytes(address, packetData);
    }

    // commands whose incoming packets are not logged
    public final boolean isIgnoredCommand(int commandId) {
        // Only the seven ids listed return true; every other id is logged as normal.
        boolean result;
        switch (commandId) {
            case 20487:
            case 20994:
            case 21523:
            case 22796:
            case 22821:
            case 23098:
            case 23159:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
