/*
 * Feedback categories, from order problem to speech recognition error, each carrying the byte code
 * 0 to 5 that getType returns.
 */
package com.iflytek.assistsdk.network;

public enum EFeedbackType {

    /**
     * 订单问题
     */
    ORDER_PROBLEM((byte)0),

    /**
     * 网络问题
     */
    NETWORK_PROBLEM((byte)1),

    /**
     * 产品问题
     */
    PRODUCT_PROBLEM((byte)2),

    /**
     * 产品建议
     */
    PRODUCT_SUGGEST((byte)3),

    /**
     * 其他
     */
    OTHER((byte)4),

    /**
     * 语音识别错误
     */
    SPEECH_ERROR((byte)5);

    public byte type;

    private EFeedbackType(byte type){
        this.type = type;
    }

    public byte getType(){
        return type;
    }

}
