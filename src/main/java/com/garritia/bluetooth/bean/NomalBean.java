/*
 * A bean whose decode ignores its input and whose encode returns an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class NomalBean extends AttrBean {
    @Override
    public byte[] encode() {
        return new byte[]{};
    }

    @Override
    public void decode(byte[] bytes) {

    }
}
