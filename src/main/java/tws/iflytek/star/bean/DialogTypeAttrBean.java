package tws.iflytek.star.bean;

public class DialogTypeAttrBean extends AttrBean {
    public Type type;

    public DialogTypeAttrBean() {
        attr = (int) AttrType.DialogType.val;
    }

    @Override
    public void decode(byte[] data) {
        len = data[0];
        // Only a byte of 1 at index 1 gives NORMAL. Anything else gives MEDIA.
        type = (data[1] & 0xff) == 1 ? Type.NORMAL : Type.MEDIA;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public Type getType() {
        return type;
    }

    /**
     * 通道类型
     */
    public enum Type {
        NORMAL, // 普通
        MEDIA // 媒体
    }
}
