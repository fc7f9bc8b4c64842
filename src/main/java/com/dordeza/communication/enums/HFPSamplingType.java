/*
 * Lists HFP sampling choices, each carrying an info string.
 */
package com.dordeza.communication.enums;

public enum HFPSamplingType
{
    NONE(""),
    K8(""),
    K16(""),
    ;
    public String info;
    HFPSamplingType(String info){
        this.info = info;
    }
}
