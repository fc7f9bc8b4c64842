/*
 * Reports two GAIA command ids to a StatusCallback: 0x5100 goes to onSuccess and 0x5101 to
 * onFailure. handle and onNotification call with zeros and null and ignore the packet's status and
 * payload. onError passes the packet's status, its text and an action byte taken from the payload.
 * The static CommandMap, shared by all instances, backs canHandle and getCommands.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;
import command.CommandMap;
import packet.GaiaPacket;

public class SimpleStatusHandler extends DisplaySettings {

    public final StatusCallback callback;
    /**
     * Final, and assigned once in the static block below before any entry is put.
     */
    public static final CommandMap commands;
    static {
        commands = new CommandMap();
        commands.put(1, 0x5100);
        commands.put(2, 0x5101);
    }

    public interface StatusCallback{
        void onSuccess(String mbdAddress, int id, String pay, int action);
        void onFailure(String mbdAddress, int status, String errorCode, int action);
    }

    public SimpleStatusHandler(StatusCallback callback, @Transport int transport) {
        super(transport);
        this.callback = callback;
    }

    /** 处理 0x5100 / 0x5101 的简单回调 */
    @Override
    public boolean handle(String mbdAddress,GaiaPacket packet) {
        switch (packet.getCommand()) {

            case 0x5100: {
                // Every argument is fixed, so the receiver cannot tell one 0x5100 packet from
                // another through this path.
                callback.onSuccess(mbdAddress,0,null,0);

                return true; // 已处理
            }
            case 0x5101: {
                callback.onFailure(mbdAddress,0,null,0);

                return true; // 已处理
            }
            default:
                return false;
        }
    }

    @Override
    public void onNotification(String mbdAddress,GaiaPacket packet) {
        // There is no default branch, so other ids pass through without effect.
        switch (packet.getCommand()) {
            case 0x5100: {
                callback.onSuccess(mbdAddress,0,null,0);
                break;
            }
            case 0x5101: {
                callback.onFailure(mbdAddress,0,null,0);
                break;
            }

        }
    }

    @Override
    public void onError(String mbdAddress,GaiaPacket packet) {
        switch (packet.getCommand()) {
            case 0x5100: {
                callback.onSuccess(mbdAddress, packet.getStatus(), GAIA.getStatusToString(packet.getStatus()),
                        (packet.getPayload().length >= 2) ? packet.getPayload()[1] : 0);
                break;
            }
            case 0x5101: {
                callback.onFailure(mbdAddress, packet.getStatus(), GAIA.getStatusToString(packet.getStatus()),
                        (packet.getPayload().length >= 2) ? packet.getPayload()[1] : 0);
                break;
            }

        }
    }

    @Override
    public void onResponse(String mbdAddress,GaiaPacket packet) {
    }

    @Override
    public boolean canHandle(GaiaPacket gaiaPacket) {
        // The boxed id goes through the same getKey lookup the other handlers use.
        return commands.getKey(new Integer(gaiaPacket.getCommand())) != null;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

}
