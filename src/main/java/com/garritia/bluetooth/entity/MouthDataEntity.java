/*
 * Builds one audio data frame for transfer. getBytes prefixes the payload with a two-byte header
 * that getHeader packs from the block index, session id, SPK/MIC type and frame flag. The fields
 * are filled through setters before getBytes is called, and data must be set by then.
 */
package com.garritia.bluetooth.entity;

import androidx.annotation.Keep;

import com.garritia.common.entity.GsonEntity;

@Keep
public class MouthDataEntity extends GsonEntity {

    public static final int TYPE_SPK = 0;
    public static final int TYPE_MIC = 1;
    public static final int FLAG_BEGIN = 0;
    public static final int FLAG_END = 2;
    public static final int FLAG_TRANSFORM = 3;


    /**
     * 块索引，写入头部第一个字节时只取低8位
     */
    private int index;

    //小的索引
    private byte littleIndex;

    /**
     * 数据类别
     * SPK = 0;
     * MIC = 1
     */
    private int type = TYPE_SPK;

    private int sessionId;

    private byte[] data;

    //帧标志，见 FLAG_* 常量
    private int flag = FLAG_BEGIN;


    /**
     * Example: index 300, sessionId 5, type MIC (1) and flag FLAG_END (2) give header[0] = 300 &
     * 0xff = 44 and header[1] = 0x50 | 0x04 | 0x02 = 0x56. Only the low four bits of sessionId are
     * kept.
     */
    private byte[] getHeader() {
        byte[] header = new byte[2];
        // 第一个字节是索引的低8位
        header[0] = (byte) (index & 0xff);

        // 第二个字节：高4位为sessionId
        header[1] |= (byte) ((sessionId & 0x0f) << 4);

        //加入类别
        header[1] = (byte) (header[1] | (type << 2));

        //加入flag
        header[1] = (byte) (header[1] | flag);

        return header;
    }

    public byte[] getBytes() {
        byte[] header = getHeader();
        // The output length is always 2 + data.length, and a null data array throws
        // NullPointerException here.
        byte[] datas = new byte[header.length + data.length];

        System.arraycopy(header, 0, datas, 0, header.length);
        System.arraycopy(data, 0, datas, header.length, data.length);
        return datas;
    }

    public byte[] getData() {
        return data;
    }

    public int getFlag() {
        return flag;
    }

    public int getIndex() {
        return index;
    }

    public byte getLittleIndex() {
        return littleIndex;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getType() {
        return type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public void setLittleIndex(byte littleIndex) {
        this.littleIndex = littleIndex;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(int type) {
        this.type = type;
    }


}
