/*
 * Interprets the inherited num as the headset form, HUNG or TWS, through HeadsetModel; conversion
 * runs on every getHeadsetModel call.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class HeadsetModelBean extends NumberBean {


    @Keep
    public enum HeadsetModel {
        HUNG(0, "颈挂"), TWS(1, "TWS");
        public int code;
        public String name;


        HeadsetModel(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * 1 maps to TWS; 0 and every other value, such as 2 or -1, fall back to HUNG.
         */
        public static HeadsetModel convert(int code) {
            switch (code) {
                case 0:
                    return HUNG;

                case 1:
                    return TWS;

                default:
                    return HUNG;

            }
        }

    }

    public HeadsetModel getHeadsetModel() {
        return HeadsetModel.convert(num);

    }


}
