/*
 * Carries a name as a length-prefixed attribute; decode and encode share the layout length byte,
 * attr byte, then the string bytes, where the length also counts the attr byte.
 */
package tws.iflytek.star.bean;

/**
 * 名字, 值: 字符串
 */
public class DialogNameAttrBean extends AttrBean {

    public String name;

    public DialogNameAttrBean() {
        attr = AttrType.DialogName.val;
    }

    @Override
    public void decode(byte[] data) {
        len = data[0];
        name = new String(data, 2, len - 1);
    }

    @Override
    public byte[] encode() {
        byte[] tmp = name != null ? name.getBytes() : new byte[0];
        len = tmp.length + 1;
        // "ab" gives len 3 and the four bytes 3, attr, 'a', 'b'; a null name gives just 1, attr.
        byte[] data = new byte[len + 1];
        data[0] = (byte) (len & 0xff);
        data[1] = (byte) attr;
        if (name != null && name.length() > 0) {
            System.arraycopy(tmp, 0, data, 2, tmp.length);
        }
        return data;
    }

    public String getName() {
        return name;
    }
}
