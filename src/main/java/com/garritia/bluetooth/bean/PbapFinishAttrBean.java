/*
 * Decodes a fixed seven-byte payload into five numeric fields and logs each one; encode returns an
 * empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

import log.AppLogger;

/**
 * 联系人推送
 */
@Keep
public class PbapFinishAttrBean extends AttrBean {

    private static final String TAG = "PbapFinishAttrBean";

    /**
     * These fields hold the values from the last decode and stay zero until decode runs.
     */
    int type;
    int index;
    int offset;
    int count;
    int status;


    @Override
    public void decode(byte[] bytes) {
        // Payload after the two header bytes: type (1 byte), index (1), offset (2), count (2),
        // status (1); two-byte fields are read big-endian, so 01 F4 gives 500.
        byte[] data = Arrays.copyOfRange(bytes, 2, bytes.length);
        String hexStringtemp = HexHelper.bytes2hex03(Arrays.copyOfRange(data, 0, 1));
        type = Integer.parseInt(hexStringtemp, 16);
        AppLogger.logInfo(TAG,"接受一组完成 数量类型  "+type);

        hexStringtemp = HexHelper.bytes2hex03(Arrays.copyOfRange(data, 1, 2));
        index = Integer.parseInt(hexStringtemp, 16);
        AppLogger.logInfo(TAG,"接受一组完成 当前序号  "+index);

        hexStringtemp = HexHelper.bytes2hex03(Arrays.copyOfRange(data, 2, 4));
        offset = Integer.parseInt(hexStringtemp, 16);
        AppLogger.logInfo(TAG,"接受一组完成 偏移  "+offset);

        hexStringtemp = HexHelper.bytes2hex03(Arrays.copyOfRange(data, 4, 6));
        count = Integer.parseInt(hexStringtemp, 16);
        AppLogger.logInfo(TAG,"接受一组完成 本次获取到  "+count);

        // Arrays.copyOfRange pads past the end with zeros, so a six-byte payload still decodes,
        // with status 0, while a shorter one throws ArrayIndexOutOfBoundsException here.
        hexStringtemp = HexHelper.bytes2hex03(Arrays.copyOfRange(data, 6, 7));
        status = Integer.parseInt(hexStringtemp, 16);
        AppLogger.logInfo(TAG,"接受一组完成 status  "+status);
        AppLogger.logInfo(TAG,"接受一组完成==========================================================================");
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }


    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }
}
