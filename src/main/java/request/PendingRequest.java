package request;

import packet.GaiaPacket;

/** A packet queued for sending to one address; the type says how it is sent (1 command, 3 request). */
public class PendingRequest {
    public final int type;
    public GaiaPacket packet;
    public String address;

    public PendingRequest(int type) {
        this.type = type;
    }
}
