/*
 * Decodes a noise-control status attribute into a top-level mode plus a noise-reduction strength
 * or transparency sub-mode. The record's first byte is stored as the length, and the single status
 * byte sits at index 2, right after the two-byte head; encoding produces an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class AncBean extends AttrBean {


    private ANCType type;
    private JZType jzType;
    private TTType ttType;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] data) {
        this.len = data[0];
        // Only the status byte is read; unmatched codes (0x00, 0x07 and up) fall to the default,
        // which reports noise reduction with AUTO strength and VOCAL transparency. Each case sets
        // only the sub-mode that goes with its mode, so on a reused bean the other sub-field keeps
        // its earlier value; code 0x03 sets neither.
        switch (data[2] & 0xff) {
            case 0x01:
                type = ANCType.NoiseReduction;
                jzType = JZType.STRONG;
                break;
            case 0x02:
                type = ANCType.Transparent;
                ttType = TTType.FULL;
                break;
            case 0x03:
                type = ANCType.Close;
                break;
            case 0x04:
                type = ANCType.NoiseReduction;
                jzType = JZType.WEAK;
                break;
            case 0x05:
                type = ANCType.NoiseReduction;
                jzType = JZType.MIDDLE;
                break;
            case 0x06:
                type = ANCType.Transparent;
                ttType = TTType.VOCAL;
                break;
            default:
                type = ANCType.NoiseReduction;
                jzType = JZType.AUTO;
                ttType = TTType.VOCAL;
                break;
        }
    }

    public ANCType getType() {
        return type;
    }

    public void setType(ANCType type) {
        this.type = type;
    }

    /**
     * Null on a fresh bean until a noise-reduction or default code has been decoded.
     */
    public JZType getJZType() {
        return jzType;
    }

    public TTType getTTType() {
        return ttType;
    }

    @Keep
    public enum TTType{
        FULL,
        VOCAL
    }

    @Keep
    public enum JZType {
        STRONG,
        MIDDLE,
        WEAK,
        AUTO
    }
}
