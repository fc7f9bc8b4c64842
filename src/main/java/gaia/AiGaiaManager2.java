/*
 * Sends the voice assistant's commands by key and dispatches its replies to the listener. The map
 * covers every key from 0 to 0xFF, so any 0x52xx command can be sent. Claiming incoming packets is
 * not done by the map: canHandle narrows it to one inclusive range of command ids. Commands the
 * headset sends on its own go to handle. Acknowledgements of either outcome go to reply.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;

import java.util.Arrays;

import command.CommandMap;
import packet.GaiaPacket;

/**
 * The voice assistant's commands (0x5208-0x520F: wake-up, its recording's start, data, stop and
 * interruption, tones, headset operations). A key is the low byte of its 0x52xx command.
 */
public class AiGaiaManager2 extends DisplaySettings {

    public interface AiGaiaListener {
        void notifyWakeup(String address, byte[] bytes);

        void notifyRecordData(String address, int seq, byte[] data);

        void notifyRecordStart(String address, int status, String msg, byte[] data);

        void notifyRecordInterrupt(String address, byte[] data);

        void notifyRecordStop(String address, int status, String msg);
    }

    public static final CommandMap commands = new CommandMap();

    static {
        // 256 keys give 0x5200 to 0x52FF; for example, key 0x0A gives 0x520A.
        for (int key = 0; key < 0x100; key++) commands.put(key, 0x5200 + key);
    }

    public final AiGaiaListener listener;

    public AiGaiaManager2(AiGaiaListener listener, @Transport int transport) {
        super(transport);
        this.listener = listener;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

    @Override
    public boolean canHandle(GaiaPacket packet) {
        int command = packet.getCommand();
        // This replaces the map check in DisplaySettings, so only ids between the wake-up and
        // headset-operation commands, both included, are claimed.
        return command >= GAIA.COMMANDS_VISION_WAKE_UP && command <= GAIA.COMMANDS_VISION_OP_HEADSET;
    }

    @Override
    public boolean handle(String address, GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        switch (packet.getCommand()) {
            case GAIA.COMMANDS_VISION_WAKE_UP:
                listener.notifyWakeup(address, payload);
                return true;
            case GAIA.COMMANDS_VISION_VITANA_RECORD_DATA:
                // The first byte is read unsigned, so 0xFF gives 255 instead of -1. An empty
                // payload gives seq 0 and empty data.
                int seq = payload.length > 0 ? payload[0] & 0xFF : 0;
                listener.notifyRecordData(address, seq, payload.length > 0 ? Arrays.copyOfRange(payload, 1, payload.length) : payload);
                return true;
            case GAIA.COMMANDS_VISION_VITANA_RECORD_INTERRUPT:
                listener.notifyRecordInterrupt(address, payload);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onNotification(String address, GaiaPacket packet) {
        reply(address, packet);
    }

    @Override
    public void onError(String address, GaiaPacket packet) {
        reply(address, packet);
    }

    private void reply(String address, GaiaPacket packet) {
        int status = packet.getStatus();
        byte[] payload = packet.getPayload();
        // A start reply drops its first payload byte before the data reaches the listener. A stop
        // reply carries only the status, and any other acknowledgement is ignored.
        if (packet.getCommand() == GAIA.COMMANDS_VISION_VITANA_RECORD_START) {
            listener.notifyRecordStart(address, status, GAIA.getStatusToString(status),
                    payload.length > 0 ? Arrays.copyOfRange(payload, 1, payload.length) : payload);
        } else if (packet.getCommand() == GAIA.COMMANDS_VISION_VITANA_RECORD_STOP) {
            listener.notifyRecordStop(address, status, GAIA.getStatusToString(status));
        }
    }
}
