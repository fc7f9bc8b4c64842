package packet;

import com.garritia.bluetooth.core.model.gaia.GaiaException;

/**
 * A GAIA packet built to be sent, or parsed from the bytes of one received packet.
 */
public class GaiaCommandPacket extends GaiaPacket {

    public GaiaCommandPacket(int vendorId, int command, byte[] payload) {
        this.vendorId = vendorId;
        this.command = command;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public GaiaCommandPacket(byte[] data) throws GaiaException {
        if (data == null || data.length < HEADER_LENGTH || (data[0] & 0xFF) != SOF) {
            throw new GaiaException("not a GAIA packet");
        }
        int version = data[1] & 0xFF;
        int length = (data[3] & 0xFF) | (version == 1 ? 0 : (data[2] & 0xFF) << 8);
        if (data.length < HEADER_LENGTH + length) {
            throw new GaiaException("GAIA packet shorter than its length " + length);
        }
        vendorId = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        command = ((data[6] & 0xFF) << 8) | (data[7] & 0xFF);
        payload = new byte[length];
        System.arraycopy(data, HEADER_LENGTH, payload, 0, length);
    }

    /** Total size of the packet that starts at data[0], or -1 while its header is incomplete. */
    public static int packetLength(byte[] data, int available) {
        if (available < 4) return -1;
        int version = data[1] & 0xFF;
        return HEADER_LENGTH + ((data[3] & 0xFF) | (version == 1 ? 0 : (data[2] & 0xFF) << 8));
    }
}
