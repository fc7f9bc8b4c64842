/*
 * Decodes a double-click action setting, pairing the action code read at index 2 with a ThingsType
 * derived from the bean's attr; encode returns an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DoubleClickConfigAttrBean extends AttrBean {

    DoubleClickConfigType doubleClickConfigType;
    ThingsType thingsType;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        doubleClickConfigType = DoubleClickConfigType.convert(buile[2] & 0xff);
        // decode never reads attr from the frame, so thingsType reflects whatever attr holds when
        // decode is called; set attr first.
        thingsType = ThingsType.convert(attr);

    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    public DoubleClickConfigType getDoubleClickConfigType() {
        return doubleClickConfigType;
    }

    public void setDoubleClickConfigType(DoubleClickConfigType doubleClickConfigType) {
        this.doubleClickConfigType = doubleClickConfigType;
    }

    public void setThingsType(ThingsType thingsType) {
        this.thingsType = thingsType;
    }
}
