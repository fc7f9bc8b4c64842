/*
 * Decodes a pairing flag from the value byte; encode returns null.
 */
package tws.iflytek.star.bean;

/**
 * 配对状态
 */
public class PairStatusAttrBean extends AttrBean {
    public boolean notHaveUnPairEarbuds;

    @Override
    public void decode(byte[] data) {
        // Signed compare: only 0x01 to 0x7F give true.
        this.notHaveUnPairEarbuds = data[2] > 0 ? true : false;
    }

    @Override
    public byte[] encode() {
        return null;
    }

    public boolean isNotHaveUnPairEarbuds() {
        return notHaveUnPairEarbuds;
    }
}
