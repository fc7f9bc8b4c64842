/*
 * Decodes a call direction from a received attribute frame; encode returns an empty array, so the
 * bean is only read.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DialogDirectAttrBean extends AttrBean {

    private Direct direct;

    public DialogDirectAttrBean() {
        super();
        this.attr = AttrType.DialogDirect.val;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        // Only the value 1 at index 2 means IN; every other byte, including 0, maps to OUT.
        this.direct = (buile[1 + 1] & 0xff) == 1 ? Direct.IN : Direct.OUT;
    }

    public enum Direct {
        IN, OUT
    }

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }
}
