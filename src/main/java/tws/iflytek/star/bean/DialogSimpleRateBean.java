/*
 * Decodes the audio sample rate from the value byte; encode returns an empty array.
 */
package tws.iflytek.star.bean;

public class DialogSimpleRateBean extends AttrBean {
    public Type type;

    public DialogSimpleRateBean() {
        attr = AttrType.DialogType.val;
    }

    @Override
    public void decode(byte[] data) {
        len = data[0];
        // Only 1 means 8K; every other value, 0 included, is taken as 16K.
        type = (data[2] & 0xff) == 1 ? Type.SIMPLE_8K : Type.SIMPLE_16K;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public Type getType() {
        return type;
    }

    /**
     * 采样率
     */
    public enum Type {
        SIMPLE_8K, // 8K
        SIMPLE_16K // 16K
    }
}
