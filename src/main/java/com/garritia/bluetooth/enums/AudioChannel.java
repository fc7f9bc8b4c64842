/*
 * Lists audio channels, each tagged with a distinct single-bit integer value (0x01, 0x02, 0x04,
 * 0x10).
 */
package com.garritia.bluetooth.enums;

import androidx.annotation.Keep;

@Keep
public enum AudioChannel {
    Speaker(0x01),// 蓝牙喇叭
    Mic(0x02),
    Vpu(0x04),// 算法通道
    TalkMinusVpu(0x10), // 对话 - 算法
    ;


    AudioChannel(int v) {
        this.val = v;
    }

    int val;

    public int getVal() {
        return val;
    }
}
