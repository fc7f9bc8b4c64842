/*
 * Reads a packet loss figure from the last value byte, the one at index len.
 */
package tws.iflytek.star.bean;

public class DialogPacketLossAttrBean extends AttrBean {
    public int packetLoss;

    @Override
    public void decode(byte[] data) {
        len = data[0];
        // The byte is signed, so 0xFB reads as -5 and is stored as 5.
        packetLoss = Math.abs(data[len]);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public int getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }

}
