/*
 * Decodes a value frame into a float made from a whole-number byte and a tenths byte; encode
 * returns an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Keep
@Data
@EqualsAndHashCode(callSuper = false)
public class LittleFloatBean extends AttrBean {

    float value;

    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    @Override
    public void decode(byte[] bytes) {
        len = bytes[0];
        byte[] vals = new byte[Math.max(0, len - 1)];
        int count = Math.min(vals.length, bytes.length - 2);
        if (count > 0) {
            System.arraycopy(bytes, 2, vals, 0, count);
        }
        // With fewer than two value bytes, value keeps its previous value; bytes {3, 5} give 3.5,
        // and because Java bytes are signed, bytes of 0x80 and above count as negative.
        if (vals.length >= 2) {
            value = (float) vals[0] + (float) vals[1] / 10f;
        }
    }
}
