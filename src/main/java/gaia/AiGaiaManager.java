/*
 * A caller's key is turned into a GAIA command id through the static map, and GaiaManager.accepts
 * uses the same map in reverse to claim incoming packets. DisplaySettings then routes each claimed
 * packet by kind. Commands that the headset sends on its own go to handle. Acknowledgements of
 * this group's commands, whether successful or failed, go to reply, which passes on the status and
 * its text. The listener therefore has to judge success from the status.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;

import java.util.Arrays;

import command.CommandMap;
import packet.GaiaPacket;

/**
 * Recording commands of the AI group (0x52xx: wake-up, microphone audio, begin, end and forced
 * stop of a recording) and the far-field recording of 0x5A75-0x5A78. A key below 0x40 is the low
 * byte of its 0x52xx command, but for 6 and 7, which begin and end a near-field recording; keys 70
 * and 71 start and stop far-field recording.
 */
public class AiGaiaManager extends DisplaySettings {

    public interface AiListener {
        void onMicRecordData(String address, int status, byte[] data);

        void onTwsWeakUp(String address, byte[] data);

        void onBeginRecord(String address, int status, String info, byte[] data);

        void onEndRecord(String address, int status, String info);

        void onRecordData(String address, int channel, byte[] data);

        void onFarRecordStart(String address, int status, String info, byte[] data);

        void onFarRecordStop(String address, int status, String info);

        void onFarRecordMusicState(String address, byte[] data);

        void onFocusStopRecord(String address, int status, String info);
    }

    public static final CommandMap commands = new CommandMap();

    static {
        // Each key from 0 to 0x3F maps to 0x5200 plus the key; for example, key 0x10 gives 0x5210.
        for (int key = 0; key < 0x40; key++) commands.put(key, 0x5200 + key);
        // near-field recording: simple command 6 begins it, 7 ends it
        commands.put(6, GAIA.COMMANDS_DORDEZA_AI_BEGIN_RECORD);
        commands.put(7, GAIA.COMMANDS_DORDEZA_AI_END_RECORD);
        // Keys 72 and 73 are incoming-only (data and music state). They are mapped so that the
        // map-based accepts claims those packets for handle.
        commands.put(70, GAIA.GAIA_COMMAND_DORDEZA_FAR_FIELD_RECORD_START);
        commands.put(71, GAIA.GAIA_COMMAND_DORDEZA_FAR_FIELD_RECORD_STOP);
        commands.put(72, GAIA.GAIA_COMMAND_DORDEZA_FAR_RECORDING_DATA);
        commands.put(73, GAIA.GAIA_COMMAND_DORDEZA_FAR_RECORDING_MUSIC_STATE);
    }

    public final AiListener listener;

    public AiGaiaManager(AiListener listener, @Transport int transport) {
        super(transport);
        this.listener = listener;
    }

    @Override
    public CommandMap getCommands() {
        return commands;
    }

    /**
     * Drops the first byte, for example [0x00, 0xAA, 0xBB] becomes [0xAA, 0xBB]. An empty payload
     * is returned unchanged instead of copied.
     */
    private static byte[] rest(byte[] payload) {
        return payload.length > 0 ? Arrays.copyOfRange(payload, 1, payload.length) : payload;
    }

    /** What the headset sends by itself. */
    @Override
    public boolean handle(String address, GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        switch (packet.getCommand()) {
            case GAIA.COMMANDS_DORDEZA_AI_DEVICE_WAKE_UP:
                listener.onTwsWeakUp(address, payload);
                return true;
            case GAIA.COMMANDS_DORDEZA_AI_MIC_AUDIO:
                // Microphone audio carries no status, so 0 is passed.
                listener.onMicRecordData(address, 0, payload);
                return true;
            case GAIA.COMMANDS_DORDEZA_AI_SPEAK_AUDIO:
                // Speaker audio reuses the far-field data callback with channel 0.
                listener.onRecordData(address, 0, payload);
                return true;
            case GAIA.GAIA_COMMAND_DORDEZA_FAR_RECORDING_DATA: // the channel's flag, then its mSBC frames
                // The channel is the low nibble of the first byte; for example, 0x21 gives channel
                // 1, and the frames follow it.
                listener.onRecordData(address, payload[0] & 0x0F, rest(payload));
                return true;
            case GAIA.COMMANDS_DORDEZA_AI_FOCUS_STOP_RECORD:
                // A forced stop carries no reply status, so it reports 0 and a null info.
                listener.onFocusStopRecord(address, 0, null);
                return true;
            case GAIA.GAIA_COMMAND_DORDEZA_FAR_RECORDING_MUSIC_STATE:
                listener.onFarRecordMusicState(address, payload);
                return true;
            default:
                // Accepted commands that are not listed here are reported as not handled.
                return false;
        }
    }

    /** Replies to this group's commands, successful or not. */
    @Override
    public void onNotification(String address, GaiaPacket packet) {
        // Successful and failed acknowledgements take the same path, so the listener sees them
        // only through the status.
        reply(address, packet);
    }

    @Override
    public void onError(String address, GaiaPacket packet) {
        reply(address, packet);
    }

    private void reply(String address, GaiaPacket packet) {
        int status = packet.getStatus();
        String info = GAIA.getStatusToString(status);
        switch (packet.getCommand()) {
            case GAIA.COMMANDS_DORDEZA_AI_BEGIN_RECORD:
                // The first payload byte is dropped before the data reaches the listener.
                listener.onBeginRecord(address, status, info, rest(packet.getPayload()));
                break;
            case GAIA.COMMANDS_DORDEZA_AI_END_RECORD:
                listener.onEndRecord(address, status, info);
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_FAR_FIELD_RECORD_START:
                listener.onFarRecordStart(address, status, info, rest(packet.getPayload()));
                break;
            case GAIA.GAIA_COMMAND_DORDEZA_FAR_FIELD_RECORD_STOP:
                listener.onFarRecordStop(address, status, info);
                break;
            // Acknowledgements of any other command in the map are ignored.
            default:
                break;
        }
    }
}
