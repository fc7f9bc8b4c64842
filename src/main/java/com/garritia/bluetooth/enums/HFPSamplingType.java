/*
 * Names HFP sampling modes; each carries a private info string that has no accessor.
 */
package com.garritia.bluetooth.enums;

import androidx.annotation.Keep;

/**
 * HFP发声类型
 */
@Keep
public enum HFPSamplingType {
    NONE(""),
    K8(""), // 8K
    K16(""); // 16k

    HFPSamplingType(String info) {
        this.info = info;
    }

    private String info;

}
