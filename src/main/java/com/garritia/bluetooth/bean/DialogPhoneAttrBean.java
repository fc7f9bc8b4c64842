/*
 * Converts a phone number to and from the frame layout [length, attr, number bytes], where length
 * is the number's character count plus one for the attr byte.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DialogPhoneAttrBean extends AttrBean {

    private String phone;

    public DialogPhoneAttrBean() {
        super();
        this.attr = AttrType.DialogPhoneNum.val;
    }

    @Override
    public byte[] encode() {
        // A null phone gives length 1 and the two-byte frame [1, attr].
        int length = (phone != null ? phone.length() : 0) + 1;
        this.len = length;

        //length + attr + 命令长度
        byte[] buildMs = new byte[length + 1];

        buildMs[0] = (byte) (length & 0xff);
        buildMs[1] = (byte) attr;

        if (phone != null && phone.length() > 0) {
            byte[] nameByte = phone.getBytes();
            System.arraycopy(nameByte, 0, buildMs, 1 + 1, nameByte.length);
        }

        return buildMs;
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        int count = Math.min(this.len - 1, buile.length - (1 + 1));
        phone = count > 0 ? new String(buile, 1 + 1, count) : "";
    }

    public String getPhone() {
        // Returns the decoded number with leading and trailing whitespace removed; the stored
        // field keeps it as received.
        return phone.trim();
    }
}
