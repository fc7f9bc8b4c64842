package gaia;

import com.garritia.bluetooth.core.Transport;

import command.CommandMap;
import log.AppLogger;
import packet.GaiaPacket;

/**
 * A GAIA handler registered with the service proxy: it accepts the packets of its command map,
 * and sends its commands by key. A send without an address goes to the BR/EDR headset.
 */
public abstract class GaiaManager extends BaseGaiaManager implements CommandCallback {

    public GaiaManager(@Transport int transport) {
        super(transport);
    }

    public CommandMap getCommandMap() {
        return null;
    }

    public CommandMap getCommands() {
        return getCommandMap();
    }

    @Override
    public boolean accepts(GaiaPacket packet) {
        CommandMap map = getCommands();
        return map != null && map.getKey(packet.getCommand()) != null;
    }

    @Override
    public void onCommand(String address, GaiaPacket packet) {
        handleIncoming(address, packet);
    }

    /** Called when the link has been quiet too long; nothing is kept waiting here. */
    public void cancelPending(String address) {
        AppLogger.logDebug(logTag, "cancelPending " + address + " " + getClass().getSimpleName());
    }

    @Override
    public void onSendFailed(String address, GaiaPacket packet) {
    }

    public void sendCommand(String address, int key, byte[] data) {
        CommandMap map = getCommands();
        sendCommand(address, createPacket(map == null ? key : map.getCommand(key), data == null ? new byte[0] : data));
    }

    public void sendCommand(int key, byte[] data) {
        sendCommand("", key, data);
    }

    public void sendCommand(int key) {
        sendCommand("", key, null);
    }

    public void sendCommandWithData(int key, byte[] data) {
        sendCommand("", key, data);
    }

    public void sendCodeWithData(int key, byte[] data) {
        sendCommand("", key, data);
    }

    public void sendCommandData(int key, byte[] data) {
        sendCommand("", key, data);
    }

    public void sendSimpleCommand(int key) {
        sendCommand("", key, null);
    }
}
