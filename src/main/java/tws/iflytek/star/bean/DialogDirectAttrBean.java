/*
 * Decodes the call channel direction from the value byte; encode returns an empty array, so
 * setDirect changes only this object.
 */
package tws.iflytek.star.bean;

public class DialogDirectAttrBean extends AttrBean {
    public Direct direct;

    public DialogDirectAttrBean() {
        attr = AttrType.DialogDirect.val;
    }

    @Override
    public void decode(byte[] data) {
        len = data[0];
        // Only 1 means IN; 0 and every other value are read as OUT.
        direct = (data[2] & 0xff) == 1 ? Direct.IN : Direct.OUT;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    /**
     * 通道方向
     */
    public enum Direct {
        IN, // 传入
        OUT // 传出
    }
}
