/*
 * Base for one length-type-data attribute. Subclasses fill their fields in decode from the full
 * record, and attr holds the type byte.
 */
package tws.iflytek.star.bean;

import ext.lib.bus.api.event.EventData;

import java.io.Serializable;

public abstract class AttrBean implements EventData, Serializable {

    public int len = 0;

    public int attr = 0;

    public abstract void decode(byte[] bytes);

    public abstract byte[] encode();

    public int getAttr() {
        return attr;
    }

    public int getLen() {
        return len;
    }

    public static int getHeadLength() {
        return HeadLength;
    }

    static public int getLenLength() {
        return LenLength;
    }

    static public int getAttrTypeLength() {
        return AttrTypeLength;
    }

    /**
     * HeadLength is LenLength plus AttrTypeLength: the length byte and type byte that come before
     * each attribute's data.
     */
    static public final int HeadLength = 2;
    static public final int LenLength  = 1;

    static public final int AttrTypeLength = 1;
}
