/*
 * Integer codes for recognition engine kinds; the codes do not follow declaration order and skip
 * some values.
 */
package com.garritia.asr.enums;

import androidx.annotation.Keep;

@Keep
public enum AsrEngineType {

    TJ(0),
    MS(1),//微软
    OFFLINE(2),
    VOLC(5),//火山
    TENCENT(7),//腾讯
    HUANYU(6),//欢语
    DOUBAO(10),//豆包
    UNKNOWN(666);

    private final int type;

    AsrEngineType(int type){
        this.type = type;
    }

    /**
     * Linear search; an unmatched code such as 3 falls back to TJ.
     */
    public static AsrEngineType convert(int type){
        for (AsrEngineType t :values()) {
            if (t.getType() == type){
                return t;
            }
        }
        return TJ;
    }

    public int getType() {
        return type;
    }
}
