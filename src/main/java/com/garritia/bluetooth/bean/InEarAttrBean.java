/*
 * Decodes a received on/off attribute into isOpen, and encode returns an empty array. The nested
 * subclasses inherit this decoding unchanged and differ only by type.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

@Keep
public class InEarAttrBean extends AttrBean {

    public boolean isOpen;

    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    @Override
    public void decode(byte[] bytes) {
        // bytes[0] counts the attribute byte plus the value bytes, and the value starts at index
        // 2; in a short frame, any missing value bytes stay zero.
        len = bytes[0];
        byte[] vals = new byte[Math.max(0, len - 1)];
        int count = Math.min(vals.length, bytes.length - 2);
        if (count > 0) {
            System.arraycopy(bytes, 2, vals, 0, count);
        }
        int state = HexHelper.byte2Int(vals);
        if (state == 1) {
            isOpen = true;
        } else {
            isOpen = false;
        }
    }

    @Keep
    public static class DoubleNoiseReductionBean extends InEarAttrBean {
    }

    @Keep
    public static class SingleTransparentBean extends InEarAttrBean {

    }

    @Keep
    public static class InEarAnswerCallBean extends InEarAttrBean {}

    @Keep
    public static class InEarPlayBean extends InEarAttrBean {}

}
