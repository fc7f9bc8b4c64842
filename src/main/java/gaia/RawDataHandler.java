/*
 * Forwards two GAIA command ids to a DataCallback: 0x5800 goes to onDataRequested and 0x5801 to
 * onDataReceived. Each call passes the packet's status and the payload without its first byte.
 * handle, onNotification and onError share this mapping. onError alone checks the callback for
 * null, and handle returns false even after calling it. The static CommandMap is shared by all
 * instances.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;
import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

public class RawDataHandler extends DisplaySettings {

    public static final CommandMap commands = new CommandMap();
    /**
     * Set once in the constructor. Only onError checks it for null.
     */
    public final DataCallback callback;

    static {
        // 22528 and 22529 are 0x5800 and 0x5801, the hex values the switches below test.
        commands.put(1, 22528);
        commands.put(2, 22529);
    }

    public interface DataCallback {
        void onDataReceived(String address, int status, byte[] data);

        void onDataRequested(String address, int status, byte[] data);
    }

    public RawDataHandler(DataCallback dataCallback, @Transport int transport) {
        super(transport);
        this.callback = dataCallback;
    }

    @Override
    public boolean handle(String address, GaiaPacket gaiaPacket) {
        switch (gaiaPacket.getCommand()) {
            case 0x5800: {
                // Drops the first byte: payload {1, 0xAA, 0xBB} arrives as {0xAA, 0xBB}. An empty
                // payload makes copyOfRange throw IllegalArgumentException.
                this.callback.onDataRequested(address, gaiaPacket.getStatus(), Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                // false is returned even though the callback has run.
                return false;
            }
            case 0x5801: {
                this.callback.onDataReceived(address, gaiaPacket.getStatus(), Arrays.copyOfRange(gaiaPacket.getPayload(), 1, gaiaPacket.getPayload().length));
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onNotification(String address, GaiaPacket packet) {
        switch (packet.getCommand()) {
            case 0x5800: {
                this.callback.onDataRequested(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            }
            case 0x5801: {
                this.callback.onDataReceived(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(String address, GaiaPacket packet) {
        String statusToString = GAIA.getStatusToString(packet.getStatus());
        // A null callback makes errors return before any payload is copied.
        if (this.callback == null) {
            return;
        }
        switch (packet.getCommand()) {
            case 0x5800: {
                this.callback.onDataRequested(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            }
            case 0x5801: {
                // Same call and arguments as the notification path, so an error differs only
                // through the status value.
                this.callback.onDataReceived(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResponse(String address, GaiaPacket packet) {
    }

    @Override
    public boolean canHandle(GaiaPacket packet) {
        // True when getKey returns non-null for the command id.
        return commands.getKey(packet.getCommand()) != null;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

}
