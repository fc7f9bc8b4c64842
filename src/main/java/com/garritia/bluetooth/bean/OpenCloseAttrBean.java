/*
 * Holds an on/off attribute: decode reads the state from the payload byte, and encode writes a
 * three-byte frame of length, attribute and state code.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OpenCloseAttrBean extends AttrBean {


    private Status status;

    @Override
    public void decode(byte[] bytes) {

        len = bytes[0];
        // Only 0 and 1 map to Close and Open; any other byte leaves status null.
        status = Status.convert(bytes[2]);

    }

    @Override
    public byte[] encode() {
        // The length 2 counts the attribute byte and the state byte, so Open encodes as {0x02,
        // attr, 0x01}; status must be set before encoding.
        len = 0x02;
        byte[] valueByte = new byte[len + 1];
        valueByte[0] = (byte) (len & 0xff);
        valueByte[1] = (byte) (attr & 0xff);
        valueByte[2] = (byte) (status.code);
        return valueByte;
    }

    public OpenCloseAttrBean() {
    }

    public Status getStatus() {
        return this.status;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "OpenCloseAttrBean(status=" + this.getStatus() + ")";
    }

    @Keep
    public enum  Status{
        Close(0x00),
        Open(0x01);

        int code;

        Status(int i) {
            code = i;
        }

        public static Status convert(int code) {
            switch (code){
                case 0 : return Close;
                case 1 : return Open;
                default: return null;
            }
        }

    }
}
