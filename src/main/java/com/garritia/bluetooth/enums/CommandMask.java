/*
 * Pairs each command group with an info label and an integer mask. The first six entries are
 * single values counting down from 0xFFFF to 65530. The remaining entries are module bases from
 * 0x5000 to 0x5A00, each documented as covering 256 values; for example, 0x5500 gives [21760,
 * 22015]. Both fields are public and non-final.
 */
package com.garritia.bluetooth.enums;

public enum CommandMask {
    /***
     * 传默认命令集合
     *
     * [65535, 65535]
     */
    DefaultParse("", 0xFFFF),
    /**
     *  离线控制
     */
    OfflineControl("", 65534),
    /**
     * 音乐控制
     */
    MusicControl("", 65533),
    /**
     * 面对面
     */
    Face2Face("", 65532),
    /**
     * 调试VITANA
     */
    VITANA("Vitana", 65531),


    /**
     * 65530 is 0xFFFA, one below VITANA, which continues the countdown from DefaultParse.
     */
    FreeTalkie("FreeTalkie", 65530),


    /**
     * 对话模块
     * [20480,20735]
     */
    Dialog("", 0x5000),
    /**
     * 配网模块
     * [20736,20991]
     */
    BondCode("", 0x5100),
    /**
     * AI模块
     * [20992,21247]
     */
    AI("", 0x5200),
    /**
     * 手动控制模块
     * [21504,21759]
     */
    Control("", 0x5400),
    /**
     * 基础信息模块
     * [21760,22015]
     */
    BaseInfo("", 0x5500),

    /**
     * DeBug 调试使用
     * [22016,22271]
     */
    DeBug("", 0x5600),

    /**
     * Update
     * [22272,22527]
     */
    Update("", 0x5700),

    /**
     * 升级盒子的命令 5800
     */
    UpdateBox("", 0x5800),

    /**
     * 翻译器的 base ble 协议
     */
    TRANSLATOR("", 0x5900),

    /**
     * 设备耳机参数控制
     */
    DeviceControl("", 0x5A00),
    ;

    public int mask;
    public String info;

    /**
     * The constructor takes the label first and the mask second, while each entry lists them in
     * that same order.
     */
    CommandMask(String info, int mask) {
        this.mask = mask;
        this.info = info;
    }
}
