/*
 * Carries a phone number as a length-prefixed attribute, with one layout for decode and encode:
 * length byte, attr byte, then the number.
 */
package tws.iflytek.star.bean;

/**
 * 电话, 值: 字符串
 */
public class DialogPhoneAttrBean extends AttrBean {

    public String phone;

    public DialogPhoneAttrBean() {
        attr = AttrType.DialogPhoneNum.val;
    }

    @Override
    public void decode(byte[] data) {
        len = data[0];
        phone = new String(data, 2, len - 1);

    }

    @Override
    public byte[] encode() {
        // len counts the attr byte plus one per character, so "123" gives len 4 and the bytes 4,
        // attr, '1', '2', '3'.
        len = phone != null ? phone.length() + 1 : 1;
        byte[] data = new byte[len + 1];
        data[0] = (byte) (len & 0xff);
        data[1] = (byte) attr;
        if (phone != null && phone.length() > 0) {
            byte[] tmp = phone.getBytes();
            System.arraycopy(tmp, 0, data, 2, tmp.length);
        }
        return data;
    }

    public String getPhone() {
        return phone;
    }
}
