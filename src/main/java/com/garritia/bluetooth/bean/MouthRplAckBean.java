/*
 * Decodes a three-field acknowledgement from fixed byte positions; encode returns an empty array.
 */
package com.garritia.bluetooth.bean;

import com.garritia.bluetooth.utils.HexHelper;

public class MouthRplAckBean extends AttrBean {

    int type;
    int sessionId;
    int index;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] bytes) {
        // Here bytes[0] is the type, not a length.
        type = bytes[0];
        String h = HexHelper.encodeHexStr(bytes);
        // The session id is the second character of the whole buffer's hex string, parsed as one
        // hex digit.
        sessionId = Integer.parseInt(h.substring(1,2),16);
        index = bytes[2];
    }

    public int getIndex() {
        return index;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getType() {
        return type;
    }
}
