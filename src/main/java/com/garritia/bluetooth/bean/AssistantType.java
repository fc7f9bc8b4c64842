/*
 * Voice-assistant choices, each with a numeric code and a Chinese display label.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum  AssistantType {
    App(1,"语音拨号"),System(2,"系统助手");
    
    public int code;
    public String desc;

    AssistantType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
