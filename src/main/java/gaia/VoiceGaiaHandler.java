/*
 * Decodes voice-related GAIA packets into VoiceListener callbacks. handleCommand, handleAckSuccess
 * and handleAckError share one dispatch table: in all three, each id reaches the same listener
 * method with the same arguments, and most of those arguments include the packet status and its
 * text from GAIA.getStatusToString. Each path checks the payload against minimumPayloadLength
 * before decoding. Most ids either pass the payload unchanged or drop its first byte, while 23098
 * is parsed into an index, a page index and the remaining data. The static commandMap, shared by
 * all instances, decides which packets accepts takes.
 */
package gaia;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.core.model.gaia.GAIA;
import com.garritia.bluetooth.utils.HexHelper;

import command.CommandMap;
import packet.GaiaPacket;

import java.util.Arrays;

public class VoiceGaiaHandler extends MappedGaiaManager {

    /**
     * Filled once by the static initializer and shared by all instances.
     */
    public static final CommandMap commandMap = new CommandMap();
    public final VoiceListener listener;

    public VoiceGaiaHandler(VoiceListener listener, @Transport int transport) {
        super(transport);
        this.listener = listener;
    }

    @Override
    public boolean handleCommand(String address, GaiaPacket packet) {
        // statusStr is the readable form of the packet status that most callbacks receive
        // alongside the number.
        String statusStr = GAIA.getStatusToString(packet.getStatus());
        // A short payload returns false with no callback; this keeps bytes 0 to 3 readable for
        // 23098 and byte 0 skippable for the ids that drop it.
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return false;
        }
        switch (packet.getCommandId()) {
            case 23089:
                // 23089 and 23092 pass the payload unchanged, including byte 0.
                listener.onStatusB(address, packet.getStatus(), statusStr, packet.getPayload());
                break;

            case 23096:
                // Byte 0 is dropped; a one-byte payload reaches the listener as an empty array.
                listener.onStatusD(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23092:
                listener.onStatusC(address, packet.getStatus(), statusStr, packet.getPayload());
                break;

            case 23094:
                listener.onStatusF(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23095:
                listener.onStatusG(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23098:
                byte[] payload = packet.getPayload();
                // the first three bytes, zero-padded to four, form the data index
                byte[] content = new byte[4];
                content[0] = 0x00;
                // Copies payload bytes 0 to 2 into content positions 1 to 3 and leaves position 0
                // at zero; minimumPayloadLength guarantees at least 4 bytes.
                System.arraycopy(payload, 0, content, 1, 3);

                int dataIdx = HexHelper.byte2Int(content);
                // Masking with 0xFF keeps the page index in 0 to 255 instead of a negative byte
                // value.
                int page_index = payload[3]&0XFF;
                // Data starts at byte 4; a payload of exactly 4 bytes yields an empty array.
                byte[] data = Arrays.copyOfRange(payload, 4, payload.length);

                // The page index travels in the callback parameter named state.
                listener.onIndexedData(address, dataIdx, page_index, data);

                // Returns directly instead of breaking, with the same result, true, as the other
                // handled ids.
                return true;

            case 23093:
                listener.onStatusE(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;


            case 23097:
                listener.onStatusJ(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));

                break;
            case 23099:
                // Passes a new array holding the whole payload, without status.
                listener.onStatusH(address, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
                break;

            case 23101:

                // Drops byte 0 and passes the numeric status without its text.
                listener.onPasswordStatus(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;
            // Ids without a case here return false and reach no callback.
            default:
                return false;
        }
        return true;
    }

    @Override
    public void handleAckSuccess(String address, GaiaPacket packet) {
        // Same mapping as handleCommand, but nothing is returned and unmatched ids are silently
        // ignored.
        String statusStr = GAIA.getStatusToString(packet.getStatus());
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return;
        }
        switch (packet.getCommandId()) {
            case 23089:
                listener.onStatusB(address, packet.getStatus(), statusStr, packet.getPayload());
                break;

            case 23096:
                listener.onStatusD(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23092:
                listener.onStatusC(address, packet.getStatus(), statusStr, packet.getPayload());
                break;

            case 23094:
                listener.onStatusF(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23095:
                listener.onStatusG(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23098:
                // Parsed exactly as in handleCommand; the length check above ensures 4 bytes.
                byte[] payload = packet.getPayload();
                // the first three bytes, zero-padded to four, form the data index
                byte[] content = new byte[4];
                content[0] = 0x00;
                System.arraycopy(payload, 0, content, 1, 3);

                int dataIdx = HexHelper.byte2Int(content);
                int page_index = payload[3]&0XFF;
                byte[] data = Arrays.copyOfRange(payload, 4, payload.length);
                listener.onIndexedData(address, dataIdx, page_index, data);

                break;
            case 23093:
                listener.onStatusE(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;
            case 23097:
                listener.onStatusJ(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;
            case 23099:
                listener.onStatusH(address, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
                break;


            case 23101:
                listener.onPasswordStatus(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

        }
    }

    @Override
    public void handleAckError(String address, GaiaPacket packet) {
        String statusStr = GAIA.getStatusToString(packet.getStatus());
        // Unlike the other two entry points, this one checks for a null listener and drops the
        // packet.
        if (listener == null) {
            return;
        }
        if (packet.getPayload().length < minimumPayloadLength(packet.getCommandId())) {
            return;
        }
        switch (packet.getCommandId()) {
            case 23089:
                // Error acks reach the same callbacks as success acks; only the non-zero status
                // and its text tell them apart.
                listener.onStatusB(address, packet.getStatus(), statusStr, packet.getPayload());
                break;

            case 23096:
                listener.onStatusD(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23092:
                listener.onStatusC(address, packet.getStatus(), statusStr, packet.getPayload());
                break;

            case 23094:
                listener.onStatusF(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23095:
                listener.onStatusG(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;

            case 23098:
                // Same index, page index and data layout as the success path.
                byte[] payload = packet.getPayload();
                // the first three bytes, zero-padded to four, form the data index
                byte[] content = new byte[4];
                content[0] = 0x00;
                System.arraycopy(payload, 0, content, 1, 3);

                int dataIdx = HexHelper.byte2Int(content);
                int page_index = payload[3]&0XFF;
                byte[] data = Arrays.copyOfRange(payload, 4, payload.length);
                listener.onIndexedData(address, dataIdx, page_index, data);
                break;
            case 23093:
                listener.onStatusE(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;
            case 23097:
                listener.onStatusJ(address, packet.getStatus(), statusStr, Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;
            case 23099:
                listener.onStatusH(address, Arrays.copyOfRange(packet.getPayload(), 0, packet.getPayload().length));
                break;


            case 23101:
                listener.onPasswordStatus(address, packet.getStatus(), Arrays.copyOfRange(packet.getPayload(), 1, packet.getPayload().length));
                break;


        }
    }

    /**
     * 23098 needs 4 bytes because it reads bytes 0 to 3, and the ids whose handlers drop byte 0
     * need 1. 23089, 23092 and 23099 pass the whole payload and need none.
     */
    private static int minimumPayloadLength(int commandId) {
        switch (commandId) {
            case 23098:
                return 4;
            case 23093:
            case 23094:
            case 23095:
            case 23096:
            case 23097:
            case 23101:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onSendFailed(String address, GaiaPacket packet) {

    }

    static {
        // Pairs small identifiers with command ids; accepts only checks whether an entry exists
        // for a packet's command id.
        commandMap.put(0x21, 23089);
        commandMap.put(0x29, 23092);
        commandMap.put(0x22, 23093);
        commandMap.put(0x23, 23094);
        commandMap.put(0x24, 23095);
        commandMap.put(0x25, 23096);
        commandMap.put(0x26, 23097);
        commandMap.put(0x27, 23098);
        commandMap.put(0x28, 23193);
        commandMap.put(0x2A, 23099);
        commandMap.put(0x2B, 23101);
    }

    @Override
    public boolean accepts(GaiaPacket packet) {
        // True when the shared map yields a non-null entry for the packet's command id.
        return commandMap.get(packet.getCommandId()) != null;
    }

    @Override
    public CommandMap getCommandMap() {
        return commandMap;
    }

    /**
     * Callbacks may run for notifications, success acks and error acks alike; the status argument
     * distinguishes them where present.
     */
    public interface VoiceListener {
        void onStatusB(String address, int state, String stateStr, byte[] data);

        void onStatusC(String address, int state, String stateStr, byte[] data);

        void onStatusF(String address, int state, String stateStr, byte[] data);

        void onStatusG(String address, int state, String stateStr, byte[] data);

        void onStatusH(String address, byte[] data);

        void onIndexedData(String address, int dataIdx, int state, byte[] data);

        void onStatusJ(String address, int state, String stateStr, byte[] data);

        void onStatusD(String address, int state, String stateStr, byte[] data);

        void onStatusE(String address, int state, String stateStr, byte[] data);

        void onPasswordStatus(String address, int state, byte[] data);
    }
}
