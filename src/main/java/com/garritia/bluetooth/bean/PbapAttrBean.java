/*
 * Decodes a phone-book push attribute into a type byte and a length read from all remaining bytes,
 * and maps type numbers 1 to 6 to PBAB_TYPE constants and back.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

/**
 * 联系人推送
 */
@Keep
public class PbapAttrBean extends AttrBean {

    int type;
    int length;


    public enum PBAB_TYPE{
        PHONE_CONTACT,
        SIM_CONTACT,
        CALL_IN,
        CALL_OUT,
        MISSED_CALL,

        ALL_SIZE
    }

    /**
     * Codes 1 to 6 follow the order of the constants; any other code returns null, and toString
     * then prints null.
     */
    public static PBAB_TYPE getPbabType(int type) {

        switch (type) {
            case 1 : return PBAB_TYPE.PHONE_CONTACT;
            case 2 : return PBAB_TYPE.SIM_CONTACT;
            case 3 : return PBAB_TYPE.CALL_IN;
            case 4 : return PBAB_TYPE.CALL_OUT;
            case 5 : return PBAB_TYPE.MISSED_CALL;
            case 6 : return PBAB_TYPE.ALL_SIZE;
            default: return null;
        }

    }

    /**
     * Works as the inverse of getPbabType; ALL_SIZE falls to the default 6, and a null argument
     * throws NullPointerException from the enum switch.
     */
    public static int getIndex(PBAB_TYPE type) {
        switch (type){
            case PHONE_CONTACT: return 1;
            case SIM_CONTACT: return 2;
            case CALL_IN: return 3;
            case CALL_OUT: return 4;
            case MISSED_CALL: return 5;
            default:  return 6;
        }
    }

    @Override
    public void decode(byte[] bytes) {
        // Byte 2 is the type, and every later byte belongs to the length, read big-endian from the
        // hex text; for example 03 01 2C gives type 3 and length 300.
        byte[] typeBytes = Arrays.copyOfRange(bytes, 2, 3);
        byte[] lengthBytes = Arrays.copyOfRange(bytes, 3, bytes.length);

        String typeHex = HexHelper.bytes2hex03(typeBytes);
        String lengthHex = HexHelper.bytes2hex03(lengthBytes);

        int tempT = Integer.parseInt(typeHex, 16);
        int tempL = Integer.parseInt(lengthHex, 16);

        type = tempT;
        length = tempL;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public int getType() {
        return type;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "PbapAttrBean{" +
                "type=" + type +
                "type(enum)=" + getPbabType(type)+
                ", length=" + length +
                '}';
    }
}
