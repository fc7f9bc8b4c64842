/*
 * Binds each audio channel constant to a fixed integer code, read through val.
 */
package com.dordeza.communication.enums;

import androidx.annotation.Keep;

@Keep
public enum AudioChannel
{
    Speaker(1),
    Mic(2);

    AudioChannel(int val){
        this.val = val;
    }

    public int val;

    public int getVal(){return val;}
}
