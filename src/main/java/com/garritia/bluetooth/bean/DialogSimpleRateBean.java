/*
 * Decodes a SIMPLE_8K or SIMPLE_16K choice from a received attribute frame; encode returns an
 * empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DialogSimpleRateBean extends AttrBean {

    private Type type;

    public DialogSimpleRateBean() {
        super();
        this.attr = AttrType.DialogType.val;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        this.len = buile[0];
        // Only 1 at index 2 selects SIMPLE_8K; any other value falls to SIMPLE_16K.
        this.type = (buile[1 + 1] & 0xff) == 1 ? Type.SIMPLE_8K : Type.SIMPLE_16K;
    }

    @Keep
    public enum Type {
        SIMPLE_8K, SIMPLE_16K
    }


    public Type getType() {
        return type;
    }


}
