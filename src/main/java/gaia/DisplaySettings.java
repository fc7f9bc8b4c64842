/*
 * Maps GaiaManager's handleCommand, handleAckSuccess, handleAckError and accepts onto pairs of
 * hooks. The first hook of each pair calls the second by default. The second does nothing, returns
 * false or falls back to the map lookup, so a subclass overrides whichever hook of a pair it likes
 * and the other still works.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;

import command.CommandMap;
import packet.GaiaPacket;

/**
 * A handler split by packet kind: commands from the device go to handle (or dispatchPacket),
 * successful acks of its own commands to onNotification (dispatchIfListening), failed acks to
 * onError (onOtherPacket). Subclasses override one name of each pair.
 */
public abstract class DisplaySettings extends GaiaManager {

    public DisplaySettings(@Transport int transport) {
        super(transport);
    }

    @Override
    public boolean handleCommand(String address, GaiaPacket packet) {
        return handle(address, packet);
    }

    @Override
    public void handleAckSuccess(String address, GaiaPacket packet) {
        onNotification(address, packet);
    }

    @Override
    public void handleAckError(String address, GaiaPacket packet) {
        onError(address, packet);
    }

    @Override
    public boolean accepts(GaiaPacket packet) {
        // The chain is accepts, canHandle, isKnownCommand, then GaiaManager's map lookup, so
        // overriding canHandle replaces the map check.
        return canHandle(packet);
    }

    public boolean canHandle(GaiaPacket packet) {
        return isKnownCommand(packet);
    }

    public boolean isKnownCommand(GaiaPacket packet) {
        // super here is GaiaManager's accepts rather than this class's override, so the call does
        // not loop back into canHandle.
        return super.accepts(packet);
    }

    public boolean handle(String address, GaiaPacket packet) {
        return dispatchPacket(address, packet);
    }

    public boolean dispatchPacket(String address, GaiaPacket packet) {
        // By default no device command is claimed, so a subclass must override handle or
        // dispatchPacket to consume one.
        return false;
    }

    public void onNotification(String address, GaiaPacket packet) {
        dispatchIfListening(address, packet);
    }

    public void dispatchIfListening(String address, GaiaPacket packet) {
    }

    public void onResponse(String address, GaiaPacket packet) {
        dispatchResponse(address, packet);
    }

    public void dispatchResponse(String address, GaiaPacket packet) {
    }

    public void onError(String address, GaiaPacket packet) {
        onOtherPacket(address, packet);
    }

    public void onOtherPacket(String address, GaiaPacket packet) {
    }

    @Override
    public CommandMap getCommands() {
        // GaiaManager's getCommandMap returns null. Without an override, accepts therefore rejects
        // every packet and sendCommand uses the key as the raw command id.
        return getCommandMap();
    }
}
