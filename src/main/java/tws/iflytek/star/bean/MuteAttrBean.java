/*
 * Decodes a mute state from the value byte; encode returns an empty array.
 */
package tws.iflytek.star.bean;

import ext.lib.bus.api.event.EventData;

/**
 * mute
 */
public class MuteAttrBean extends AttrBean implements EventData {
    public int state;

    public MuteAttrBean() {
        attr = AttrType.DialogPhoneNum.val;
    }

    @Override
    public void decode(byte[] data) {
        len = data[0];
        state = (data[2] & 0xff);
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public boolean isMute() {
        // Only state 1 counts as muted; 0 and any other value do not.
        return state == 1;
    }

}
