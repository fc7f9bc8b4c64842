package packet;

import com.garritia.bluetooth.core.model.gaia.GAIA;
import com.garritia.bluetooth.core.model.gaia.GaiaException;

/**
 * One GAIA packet: vendor id, command id and payload. The command id carries the acknowledgement
 * bit (0x8000); an acknowledgement's first payload byte is its status.
 * <p>
 * On the wire: 0xFF, version, flags, payload length, vendor id (2 bytes), command id (2 bytes),
 * payload. Version 1 counts the length in one byte; version 2 in two bytes (high byte in the
 * flags field), so payloads of up to 65535 bytes fit.
 */
public abstract class GaiaPacket {
    public static final int SOF = 0xFF;
    public static final int HEADER_LENGTH = 8;

    protected int vendorId;
    protected int command;
    protected byte[] payload = new byte[0];

    public int getVendorId() {
        return vendorId;
    }

    /** The command id without the acknowledgement bit. */
    public int getCommand() {
        return command & GAIA.COMMAND_MASK;
    }

    public int getCommandId() {
        return getCommand();
    }

    public int getCommandType() {
        return getCommand();
    }

    public byte[] getPayload() {
        return payload;
    }

    public boolean isAck() {
        return (command & GAIA.ACKNOWLEDGMENT_MASK) != 0;
    }

    /** Status of an acknowledgement, -1 for a command or an unknown status byte. */
    public int getStatus() {
        if (!isAck() || payload.length == 0) return -1;
        return GAIA.getStatus(payload[0]);
    }

    public byte[] toBytes(int version) throws GaiaException {
        int max = version == 1 ? 0xFF : 0xFFFF;
        if (payload.length > max) {
            throw new GaiaException("payload of " + payload.length + " bytes is over " + max);
        }
        byte[] out = new byte[HEADER_LENGTH + payload.length];
        out[0] = (byte) SOF;
        out[1] = (byte) version;
        out[2] = (byte) (version == 1 ? 0 : payload.length >> 8);
        out[3] = (byte) payload.length;
        out[4] = (byte) (vendorId >> 8);
        out[5] = (byte) vendorId;
        out[6] = (byte) (command >> 8);
        out[7] = (byte) command;
        System.arraycopy(payload, 0, out, HEADER_LENGTH, payload.length);
        return out;
    }
}
