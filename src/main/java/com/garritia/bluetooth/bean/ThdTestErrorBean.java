/*
 * Turns the numeric error code in the inherited num field into display text, and codes other than
 * 1, 2 and 3 get the default text.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class ThdTestErrorBean extends NumberBean {
    public String getErrorDis() {
        switch (num) {
            case 1:
                return "有音乐在播放";
            case 2:
                return "正在电话中";
            case 3:
                return "有音乐在播放";
            default:
                return "未知";
        }
    }
}
