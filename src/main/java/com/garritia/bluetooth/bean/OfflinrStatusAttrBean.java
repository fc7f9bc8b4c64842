/*
 * Groups decoders for offline recording status: a record-state bean that reads one payload byte,
 * and two NumberBean subclasses with no members of their own.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OfflinrStatusAttrBean {

    public static class OfflineRecordStateBean extends AttrBean {
        private RecordState state;
        @Override
        public void decode(byte[] bytes) {
            len = bytes[0];
            int value = bytes[2] & 0xff;
            // Only 0 and 1 set the state; any other byte leaves it as it was, which is null on a
            // fresh bean.
            if (value == 0) {
                state = RecordState.END_RECORD;
            } else if (value == 1) {
                state = RecordState.START_RECORD;
            }
        }

        public RecordState getState() {
            return state;
        }

        @Override
        public byte[] encode() {
            return new byte[0];
        }

        public RecordState getName() {
            return state;
        }
    }

    public static class RecorFrameAttrBean extends NumberBean{

    }

    public static class RecordLengthAttrBean extends NumberBean{

    }
}
