/*
 * Receives GAIA packets for one group of audio commands and turns them into AudioListener
 * callbacks keyed by device address. The inherited dispatcher sends non-acknowledgement packets to
 * handleCommand and sends acknowledgements to handleAckSuccess or handleAckError according to
 * their status. Each of these first rejects payloads shorter than minimumPayloadLength for the
 * command id, then decodes only the bytes it needs. The static commandMap is filled once at class
 * load and shared by every instance; accepts and getCommandMap expose it.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.enums.AudioChannel;

import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

public class AudioGaiaHandler extends MappedGaiaManager {

    /**
     * Filled once by the static initializer and shared by all instances; accepts looks up each
     * packet's command id here.
     */
    public static final CommandMap commandMap = new CommandMap();
    public final AudioListener listener;

    public AudioGaiaHandler(AudioListener listener, @Transport int transport) {
        super(transport);
        this.listener = listener;
    }

    @Override
    public boolean handleCommand(String address, GaiaPacket packet) {
        // Returning false leaves short packets undecoded; for 21523 this guarantees that
        // payload[0] exists before it is read.
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return false;
        }
        switch (packet.getCommandId()) {
            case 21523:
                byte[] payload = packet.getPayload();
                // Only the low four bits of the first byte act as channel flags; the upper bits
                // are ignored.
                int value = payload[0] & 0x0F;
                int dataLength = payload.length - 1;
                // with both channels flagged, each channel takes half of the data
                if ((value & AudioChannel.Speaker.getVal()) > 0 && (value & AudioChannel.Mic.getVal()) > 0) {
                    dataLength = dataLength / 2;
                }
                // Example: a 9-byte payload with both flags set gives dataLength 8/2 = 4, so the
                // speaker slice is bytes 1 to 4. Only the speaker slice is passed on, and when the
                // speaker flag is clear no callback fires, yet true is still returned.
                int start = 1;
                if ((value & AudioChannel.Speaker.getVal()) > 0) {
                    byte[] channelBt = Arrays.copyOfRange(payload, start, start + dataLength);
                    listener.onAudioData(address, AudioChannel.Speaker.getVal(), channelBt);
                }
                return true;
            case 21522:
                listener.onChannelSetting(address, packet.getStatus(), packet.getPayload());
                return true;
            case 21520:
                listener.onStatusChanged(address, packet.getStatus(), packet.getPayload());
                return true;

            case 21525:
                listener.onFeatureData(address, packet.getPayload());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void handleAckSuccess(String address, GaiaPacket packet) {
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return;
        }
        switch (packet.getCommandId()) {
            case 21519:
                // On this success path the status handed to the listener is always 0, whatever the
                // packet holds.
                int ret = 0;
                byte sp = 0x00;


                // Byte 2 selects start (0x01) or stop (0x02); a payload of any other length leaves
                // sp at 0, so neither callback runs.
                if (packet.getPayload().length == 3) {
                    sp = packet.getPayload()[2];
                } else if (packet.getPayload().length == 4) {
                    sp = packet.getPayload()[2];
                }


                if (sp == 0x01) {
                    listener.onPlaybackStarted(address, ret);
                }else if(sp == 0x02){
                    listener.onPlaybackStopped(address, ret);
                }

                break;

            case 21521:
                // Byte 0 is dropped and the rest is reported with status 0; the minimum length of
                // 1 keeps the copy range valid, and a one-byte payload gives an empty array.
                byte[] data = Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length);
                listener.onSettingData(address, 0, data);
                break;
        }
    }

    @Override
    public void handleAckError(String address, GaiaPacket packet) {
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return;
        }
        switch (packet.getCommandId()) {
            case 21519:
                int ret = 0;
                byte sp = 0x00;
                byte code = 0x00;

                // Only a 4-byte payload carries a device code in byte 3; with 3 bytes, code stays
                // 0.
                if (packet.getPayload().length == 3) {
                    sp = packet.getPayload()[2];
                } else if (packet.getPayload().length == 4) {
                    sp = packet.getPayload()[2];
                    code = packet.getPayload()[3];
                }

                // a device error code takes precedence over the packet status
                if (code != 0x00) {
                    // Example: status 5 with a payload ending in 0x02, 0x07 gives ret 7 and
                    // onPlaybackStopped(address, 7); if the last byte were 0 it would give 5.
                    ret = code;
                } else {
                    ret = packet.getStatus();
                }

                if (sp == 0x01) {
                    listener.onPlaybackStarted(address, ret);
                } else if (sp == 0x02) {
                    listener.onPlaybackStopped(address, ret);
                }

                break;

            case 21521:
                byte[] data = Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length);
                // Unlike the success path, the packet's non-zero status is forwarded here.
                listener.onSettingData(address, packet.getStatus(), data);
                break;
        }
    }

    /**
     * Minimum payload bytes per command id; ids not listed need none, so their check always
     * passes.
     */
    private static int minimumPayloadLength(int commandId) {
        switch (commandId) {
            case 21523:
            case 21521:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onSendFailed(String address, GaiaPacket packet) {

    }

    static {
        commandMap.put(0x01, 21521);
        commandMap.put(0x02, 21522);
        commandMap.put(0x03, 21519);
        commandMap.put(0x04, 21520);
        commandMap.put(0x05, 21523);
        commandMap.put(0x06, 21525);
    }

    @Override
    public boolean accepts(GaiaPacket packet) {
        // A packet is accepted when the shared map yields a non-null entry for its command id.
        return commandMap.get(packet.getCommandId()) != null;
    }

    @Override
    public CommandMap getCommandMap() {
        return commandMap;
    }

    public interface AudioListener {
        void onChannelSetting(String address, int channel, byte[] data);

        void onSettingData(String address, int status, byte[] data);

        void onPlaybackStarted(String address, int status);

        void onPlaybackStopped(String address, int status);

        void onAudioData(String address, int type, byte[] data);

        void onStatusChanged(String address, int state, byte[] data);

        void onFeatureData(String address, byte[] data);
    }


}
