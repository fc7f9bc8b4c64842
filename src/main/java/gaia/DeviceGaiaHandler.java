/*
 * Decodes device-level GAIA packets into DeviceListener callbacks. handleCommand walks an if-else
 * chain over the command id and does one of three things with the payload: it forwards it as is,
 * strips its first byte and adds the packet status, or parses it into audio channel slices or
 * groups of three 40-byte parts. handleAckSuccess and handleAckError cover the acknowledgement
 * ids, and the error path handles only two of them. Every entry point first checks the payload
 * against minimumPayloadLength. The static commandMap, shared by all instances, decides which
 * packets accepts takes.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.enums.AudioChannel;

import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

public class DeviceGaiaHandler extends MappedGaiaManager {

    /**
     * Filled once by the static initializer; accepts looks up command ids here.
     */
    public static final CommandMap commandMap = new CommandMap();
    public final DeviceListener listener;

    public DeviceGaiaHandler(DeviceListener listener, @Transport int transport) {
        super(transport);
        this.listener = listener;
    }

    @Override
    public boolean handleCommand(String address, GaiaPacket packet) {
        // Short payloads return false before any byte is read; this protects payload[0] for 20487
        // and the skipped first byte for 20513 and 22817.
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return false;
        }
        if (20485 == packet.getCommandId()) {
            listener.onDataP(address);
            return true;
        } else if (20496 == packet.getCommandId()) {
            listener.onDataF(address, packet.getPayload());
        } else if (20497 == packet.getCommandId()) {
            listener.onDataN(address, packet.getPayload());
        } else if (20486 == packet.getCommandId()) {
            listener.onDataH(address);
            return true;
        } else if (20495 == packet.getCommandId()) {
            listener.onDataM(address, packet.getPayload());
            return true;
        } else if (20487 == packet.getCommandId()) {
            byte[] payload = packet.getPayload();
            // The low four bits of the first byte are the channel flags.
            int value = payload[0] & 0x0F;
            int dataLength = payload.length - 1;
            // with both channels flagged, each channel takes half of the data
            if ((value & AudioChannel.Speaker.getVal()) > 0 && (value & AudioChannel.Mic.getVal()) > 0) {
                dataLength = dataLength / 2;
            }
            // Example: a 10-byte payload with both flags set gives dataLength 9/2 = 4, so the
            // speaker gets bytes 1 to 4, the mic gets bytes 5 to 8, and byte 9 is not passed on.
            // With only the mic flag set, the mic gets all 9 bytes starting at byte 1.
            int start = 1;
            if ((value & AudioChannel.Speaker.getVal()) > 0) {
                byte[] channelBt = Arrays.copyOfRange(payload, start, start + dataLength);
                listener.onAudioChannel(address, AudioChannel.Speaker.getVal(), channelBt);
                // Moving start past the speaker slice makes the mic slice follow it; when only the
                // mic flag is set, start stays 1.
                start += dataLength;
            }
            if ((value & AudioChannel.Mic.getVal()) > 0) {
                byte[] channelBt = Arrays.copyOfRange(payload, start, start + dataLength);
                listener.onAudioChannel(address, AudioChannel.Mic.getVal(), channelBt);
            }
            return true;
        } else if (20499 == packet.getCommandId()) {
            // Passes a new array holding the whole payload.
            listener.onDataJ(address, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
            return true;
        } else if (20513 == packet.getCommandId()) {
            // Byte 0 is dropped and the packet status is passed alongside; a one-byte payload
            // reaches the listener as an empty array.
            listener.onDataG(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
        } else if (20514 == packet.getCommandId()) {
            listener.onDataK(address, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));

        } else if (22817 == packet.getCommandId()) {
            // Decoded the same way as 20513: the status plus the payload after byte 0.
            listener.onDataI(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));

        } else if (22820 == packet.getCommandId()) {
            listener.onDataE(address, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
        } else if (22821 == packet.getCommandId()) {
            // after the first byte the payload holds groups of three 40-byte parts
            byte[] indicate = packet.getPayload();
            int maxsize = 40;
            // Example: a 361-byte payload gives 3 groups covering bytes 1 to 360. Bytes past the
            // last whole group are not passed on, and a payload under 121 bytes produces no
            // callback.
            int partcount = (indicate.length - 1) / 120;
            byte[] part1;
            byte[] part2;
            byte[] part3;
            int start = 1;

            // Each pass advances start by 120, so group i covers bytes 1+120i to 120+120i. An
            // empty payload gives (0-1)/120 = 0 groups because integer division truncates toward
            // zero.
            for (int i = 0; i < partcount; i++) {
                part1 = Arrays.copyOfRange(indicate, start, start + maxsize);
                start += maxsize;
                part2 = Arrays.copyOfRange(indicate, start, start + maxsize);
                start += maxsize;
                part3 = Arrays.copyOfRange(indicate, start, start + maxsize);
                start += maxsize;
                listener.onMultiPart(address, part1, part2, part3);
            }
            return true;
        } else {
            return false;
        }
        return false;
    }

    @Override
    public void handleAckSuccess(String address, GaiaPacket packet) {
        int status = packet.getStatus();
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return;
        }
        // Ids 20491 and 22818 drop byte 0 and pass the rest with the status; 20492 and 22819 pass
        // the status alone.
        switch (packet.getCommandId()) {
            case 20491:
                byte[] data = Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length);
                listener.onSetting(address, status, data);
                break;
            case 20492:
                listener.onAck(address, status);
                break;


            case 22819:
                listener.onDataL(address, status);
                break;

            case 22818:
                byte[] data1 = Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length);
                listener.onStatusD(address, status, data1);
                break;

        }
    }

    @Override
    public void handleAckError(String address, GaiaPacket packet) {
        int status = packet.getStatus();
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return;
        }
        // Only 20491 and 20492 are reported on error; error acks for other ids produce no
        // callback.
        switch (packet.getCommandId()) {
            case 20491:
                byte[] data = Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length);
                listener.onSetting(address, status, data);
                break;
            case 20492:
                listener.onAck(address, status);
                break;
        }
    }

    /**
     * Listed ids return 1 because their handlers read or skip byte 0; any other id has no minimum.
     */
    private static int minimumPayloadLength(int commandId) {
        switch (commandId) {
            case 20487:
            case 20491:
            case 20513:
            case 22817:
            case 22818:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onSendFailed(String address, GaiaPacket packet) {

    }

    static {
        // Each entry pairs a small identifier with a command id; accepts only asks whether an
        // entry exists for the packet's command id.
        commandMap.put(0x10, 20491);
        commandMap.put(0x11, 20492);
        commandMap.put(0x15, 20485);
        commandMap.put(0x16, 20486);
        commandMap.put(0x17, 20487);
        commandMap.put(0x22, 20499);
        commandMap.put(0x48, 20501);
        commandMap.put(0x1a, 20495);
        commandMap.put(0x1b, 20496);
        commandMap.put(0x1c, 20497);
        commandMap.put(0x30, 20512);
        commandMap.put(0x031, 20513);
        commandMap.put(0x032, 20514);
        commandMap.put(0x033, 20515);
        commandMap.put(0x40, 22818);
        commandMap.put(0x41, 22819);
        commandMap.put(0x42, 22816);
        commandMap.put(0x43, 22817);
        commandMap.put(0x44, 22820);
        commandMap.put(0x45, 22821);
        commandMap.put(0x46, 22822);
        commandMap.put(0x47, 20500);
    }

    @Override
    public boolean accepts(GaiaPacket packet) {
        return commandMap.get(packet.getCommandId()) != null;
    }

    @Override
    public CommandMap getCommandMap() {
        return commandMap;
    }


    public interface DeviceListener {
        void onSetting(String address, int state, byte[] data);

        void onAck(String address, int state);

        void onDataP(String address);

        void onDataF(String address, byte[] byteData);

        void onDataN(String address, byte[] byteData);

        void onDataH(String address);

        void onDataM(String address, byte[] byteData);

        void onDataG(String address, int state, byte[] byteData);

        void onDataK(String address, byte[] byteData);

        void onDataI(String address, int state, byte[] byteData);

        void onDataJ(String address, byte[] byteData);

        void onDataE(String address, byte[] byteData);

        void onDataL(String address, int state);

        void onStatusD(String address, int state, byte[] byteData);

        // audio data of one channel
        void onAudioChannel(String address, int type, byte[] data);

        // three consecutive parts of a split payload
        void onMultiPart(String address, byte[] data1, byte[] data2, byte[] data3);
    }
}
