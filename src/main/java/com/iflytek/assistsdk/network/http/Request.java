/*
 * Minimal request contract: a cancel flag checked before sending and again before delivery, plus
 * the content type and the two delivery callbacks that subclasses such as BaseRequest implement.
 */
package com.iflytek.assistsdk.network.http;

public abstract class Request {
    public static final String HEADER_CONTENT_TYPE = "Content-Type";

    public boolean canceled = false;

    public void cancel(){
        canceled = true;
    }

    public boolean isCanceled(){
        return canceled;
    }

    public abstract String getContentType();

    public abstract void deliverError(int errorCode);

    public abstract void deliverResponse(byte[] result);

}
