/*
 * Converts a dialog name to and from the frame layout [length, attr, name bytes], where length
 * counts the attr byte plus the name bytes.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DialogNameAttrBean extends AttrBean {

    private String name;

    public DialogNameAttrBean() {
        super();
        this.attr = AttrType.DialogName.val;
    }

    @Override
    public byte[] encode() {
        // Uses the platform default charset; a null name encodes as the two-byte frame [1, attr].
        byte[] nameByte = name != null ? name.getBytes() : new byte[0];
        int length = nameByte.length + 1;
        this.len = length;

        //length + attr + 命令长度
        byte[] buildMs = new byte[length + 1];

        buildMs[0] = (byte) (length & 0xff);
        buildMs[1] = (byte) attr;

        if (name != null && name.length() > 0) {
            System.arraycopy(nameByte, 0, buildMs, 1 + 1, nameByte.length);
        }

        return buildMs;
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        // Bounded by both the declared length and the bytes actually present: [3, attr, 'a', 'b']
        // gives min(2, 2) = 2 and the name "ab".
        int count = Math.min(this.len - 1, buile.length - (1 + 1));
        name = count > 0 ? new String(buile, 1 + 1, count) : "";
    }

    public String getName() {
        return name;
    }
}
