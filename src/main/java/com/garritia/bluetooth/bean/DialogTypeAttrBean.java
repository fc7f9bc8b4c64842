/*
 * Decodes whether a dialog is NORMAL or MEDIA from a received attribute frame; encoding is not
 * supported.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DialogTypeAttrBean extends AttrBean {

    private Type type;

    public DialogTypeAttrBean() {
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
        // Byte 2 equal to 1 means NORMAL; every other value means MEDIA.
        this.type = (buile[2] & 0xff) == 1 ? Type.NORMAL : Type.MEDIA;
    }

    public enum Type {
        NORMAL, MEDIA
    }


    public Type getType() {
        return type;
    }


}
