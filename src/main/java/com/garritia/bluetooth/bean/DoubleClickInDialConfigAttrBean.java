/*
 * Decodes the in-dial double-click action, reading the action code at index 2 and deriving
 * ThingsType from attr; encode returns an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class DoubleClickInDialConfigAttrBean extends AttrBean {

    DoubleClickInDialConfigType doubleClickConfigType;
    ThingsType thingsType;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] buile) {
        doubleClickConfigType = DoubleClickInDialConfigType.convert(buile[2] & 0xff);
        // attr is not read from the frame here, so it must be set on the bean before decode for
        // thingsType to match it.
        thingsType = ThingsType.convert(attr);

    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    public DoubleClickInDialConfigType getDoubleClickConfigType() {
        return doubleClickConfigType;
    }

    public void setDoubleClickConfigType(DoubleClickInDialConfigType doubleClickConfigType) {
        this.doubleClickConfigType = doubleClickConfigType;
    }

    public void setThingsType(ThingsType thingsType) {
        this.thingsType = thingsType;
    }
}
