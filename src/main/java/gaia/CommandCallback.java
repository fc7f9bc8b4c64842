package gaia;

import packet.GaiaPacket;

/** Receives the packets it accepts from the service proxy. */
public interface CommandCallback {
    boolean accepts(GaiaPacket packet);

    void onCommand(String address, GaiaPacket packet);
}
