/*
 * Decodes a phonebook attribute into a record type and a length, both read as unsigned big-endian
 * numbers by hex-encoding the bytes and parsing them in base 16; the enum and two static helpers
 * map between type codes and named categories.
 */
package tws.iflytek.star.bean;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

/**
 * 电话本(PBAP)属性
 */
public class PbapAttrBean extends AttrBean {

    public int type;
    public int length;

    @Override
    public void decode(byte[] data) {
        byte[] typeBytes = Arrays.copyOfRange(data, 2, 3);
        // data[2] is the type and every byte from index 3 to the end forms the length, so 0x01
        // 0x00 0x2A gives type 1 and length 42.
        byte[] lengthBytes = Arrays.copyOfRange(data, 3, data.length);
        type = Integer.parseInt(HexHelper.encodeHexStr(typeBytes), 16);
        // A length whose value is beyond the int range makes parseInt throw NumberFormatException.
        length = Integer.parseInt(HexHelper.encodeHexStr(lengthBytes), 16);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }


    @Override
    public String toString() {
        return "PbapAttrBean{" +
                "type=" + type +
                "type(enum)=" + getPbabType(type) +
                ", length=" + length +
                '}';
    }

    public enum PBAB_TYPE {
        PHONE_CONTACT, // 电话本
        SIM_CONTACT, // sim卡
        CALL_IN, // 呼入记录
        CALL_OUT, // 呼出记录
        MISSED_CALL, // 未接电话
        ALL_SIZE,
    }

    /**
     * PHONE_CONTACT to MISSED_CALL give 1 to 5; ALL_SIZE falls through to 6.
     */
    public static int getIndex(PBAB_TYPE type) {
        switch (type) {
            case PHONE_CONTACT:
                return 1;
            case SIM_CONTACT:
                return 2;
            case CALL_IN:
                return 3;
            case CALL_OUT:
                return 4;
            case MISSED_CALL:
                return 5;

        }
        return 6;
    }

    /**
     * Inverse of getIndex for 1 to 6; any other value returns null, which toString then prints as
     * the enum.
     */
    public static PBAB_TYPE getPbabType(int value) {
        switch (value) {
            case 1:
                return PBAB_TYPE.PHONE_CONTACT;
            case 2:
                return PBAB_TYPE.SIM_CONTACT;
            case 3:
                return PBAB_TYPE.CALL_IN;
            case 4:
                return PBAB_TYPE.CALL_OUT;
            case 5:
                return PBAB_TYPE.MISSED_CALL;
            case 6:
                return PBAB_TYPE.ALL_SIZE;
        }
        return null;
    }

}
