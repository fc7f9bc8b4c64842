/*
 * Attribute-type bytes for call records, each with a Chinese label; AttrGroup keys its Dialog
 * table by these val fields, and None and DialogOtherPhone have no bean registered there.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum  AttrType {
    None(0, "None"),
    DialogPhoneNum(0x01, "电话号码"),
    DialogDirect(0x02, "拨入拨出"),
    DialogName(0x03,"联系人"),
    DialogType(0x04, "通话类型"),
    DialogAudioDropSize(0x06, "丢弃的音频"),
    DialogSampleRateSize(0x07, "音频采样率"),
    DialogOtherPhone(0x08, "异机录音");


    public int val;
    public String name;

    AttrType(int val, String name) {
        this.val = val;
        this.name = name;
    }
}
