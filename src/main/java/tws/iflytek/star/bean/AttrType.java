/*
 * Attribute type codes; val is the type byte AttrGroup uses as the key for a bean class.
 */
package tws.iflytek.star.bean;

/**
 * 通讯中，各个属性定义如下
 */
public enum AttrType {
    None(0, "None"),
    DialogPhoneNum(1, "电话号码"),
    DialogDirect(2, "拨入拨出"),
    DialogName(3, "联系人"),
    DialogType(4, "通话类型"),
    DialogAudioDropSize(6, "丢弃的音频"),
    DialogSampleRateSize(7, "音频采样率"),
    ;

    AttrType(int val, String name) {
        this.val = val;
        this.name = name;
    }

    public int    val;
    public String name;
}
