package tws.iflytek.star.bean;

public class DialogTypeAttrBean extends AttrBean {
    public Type type;

    public DialogTypeAttrBean() {
        attr = AttrType.DialogType.val;
    }

    @Override
    public void decode(byte[] data) {
        len = data[0];
        // Only a value byte (index 2, after the length and attr) of 1 gives NORMAL, else MEDIA.
        type = (data[2] & 0xff) == 1 ? Type.NORMAL : Type.MEDIA;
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
