package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class NomalBean extends AttrBean {
    @Override
    public byte[] encode() {
        byte[] bytes = new byte[]{};
        return bytes;
    }

    /**
     * Decoding does nothing, so the bean keeps its defaults whatever bytes arrive.
     */
    @Override
    public void decode(byte[] bytes) {

    }
}
