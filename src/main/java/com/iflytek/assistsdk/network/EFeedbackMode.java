/*
 * Feedback content kinds with byte codes 0 to 6, covering text, speech and screenshot alone and in
 * every combination.
 */
package com.iflytek.assistsdk.network;

public enum EFeedbackMode {

    TEXT((byte)0),

    SPEECH((byte)1),

    SCREENSHOT((byte)2),

    TEXT_SPEECH((byte)3),

    TEXT_SCREENSHOT((byte)4),

    SPEECH_SCREENSHOT((byte)5),

    TEXT_SPEECH_SCREENSHOT((byte)6);

    public byte mode;

    private EFeedbackMode(byte mode){
        this.mode = mode;
    }

    public byte getMode(){
        return mode;
    }
}
