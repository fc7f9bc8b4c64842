/*
 * Base for every decoded attribute record, laid out as one length byte, one attribute-type byte,
 * then payload, where the length byte counts the type byte plus payload. Subclasses read their
 * payload from HeadLength onward; the map-based AttrGroup decode sets attr before calling decode.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import event.EventPayload;

@Keep
public abstract class AttrBean implements EventPayload,Serializable {
    /**
     * 头部长度，所占字节长度
     */
    public static final int HeadLength = 2;
    /**
     * 长度所占用字节长度
     */
    public static final int LenLength = 1;
    /**
     * 属性所占用字节长度
     */
    public static final int AttrTypeLength = 1;
    /**
     * 数据长度 + 1
     */
    protected int len = 0;
    /**
     * 属性值
     */
    protected int attr = 0;
    /**
     * 编码
     * @return
     */
    abstract public byte[] encode();

    /**
     * 解码
     * @param data
     */
    abstract public void decode(byte[] data);

    public static int getHeadLength() {
        return HeadLength;
    }

    public static int getLenLength() {
        return LenLength;
    }

    public static int getAttrTypeLength() {
        return AttrTypeLength;
    }

    /**
     * Stays 0 for beans whose decode does not store the length byte, such as DevCodeAttrBean and
     * DevSnAttrBean.
     */
    public int getLen() {
        return len;
    }

    public int getAttr() {
        return attr;
    }
}
