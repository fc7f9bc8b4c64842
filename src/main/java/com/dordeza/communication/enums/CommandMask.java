/*
 * Tags each command group with a descriptive string and one or more integer mask values, set by a
 * varargs constructor.
 */
package com.dordeza.communication.enums;

public enum CommandMask {
    DefaultParse("", new int[]{0xFFFF}),
    Dialog("", new int[]{0x5000}),
    BondCode("", new int[]{0x5100}), // 对码
    AI("", new int[]{0x5200}),
    Control("", new int[]{0x5400}),
    BaseInfo("", new int[]{0x5500}),
    DeBug("", new int[]{0x5600}),
    Update("", new int[]{0x5700}),
    /**
     * Upgrade is the only constant with two mask values and the only one with a non-empty info
     * string, so code reading mask must handle arrays longer than one.
     */
    Upgrade("UpgradeGaiaManager", new int[]{0x600, 0x4000}),
    UpdateBox("", new int[]{0x5800}),
    TRANSLATOR("", new int[]{0x5900}),
    ;

    public String info;
    public int[] mask;

    /**
     * @param info 描述信息
     * @param mask 掩码
     */
    CommandMask(String info, int... mask) {
        this.mask = mask;
        this.info = info;
    }
}
