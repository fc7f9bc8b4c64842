/*
 * Interprets the inherited num as the headset firmware's current activity, one of NORMAL,
 * RECORDING, CALLING or OTAING, via FirmExcState.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class HeadsetFirmStatusBean extends NumberBean {


    public enum FirmExcState {
        NORMAL(0x00, ""),
        RECORDING(0x01, "录音中"),
        CALLING(0x02, "通话中"),
        OTAING(0x03, "ota中");
        public int code;
        public String name;


        /**
         * code holds the value matched in convert, and name a display label that is empty for
         * NORMAL.
         */
        FirmExcState(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public static FirmExcState convert(int code) {
            switch (code) {
                case 0:
                    return NORMAL;

                case 0x01:
                    return RECORDING;

                case 0x02:
                    return CALLING;

                case 0x03:
                    return OTAING;

                default:
                    return CALLING;

            }
        }

    }

    /**
     * Converts num on every call, so the result follows any later change to num.
     */
    public FirmExcState getFirExModel() {
        return FirmExcState.convert(num);

    }


}
