/*
 * Names four image size targets with byte codes 0 to 3; ImageUtils switches on the constant
 * itself, not on the code.
 */
package com.iflytek.assistsdk.utils;

/**
 * 图片质量，50k,100k,150k,200k
 */
public enum ImageQuality {
    /** 质量为50k */
    IMAGE_50K((byte) 0x00),
    /** 质量为100k */
    IMAGE_100K((byte) 0x01),
    /** 质量为150k */
    IMAGE_150K((byte) 0x02),
    /** 质量为200k */
    IMAGE_200K((byte) 0x03);

    /** 质量数值 */
    public byte qualtiy;

    private ImageQuality(byte quality) {
        this.qualtiy = quality;
    }

    public byte getImageQuality() {
        return qualtiy;
    }
}
