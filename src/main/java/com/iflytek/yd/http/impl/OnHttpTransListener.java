package com.iflytek.yd.http.impl;

/**
 * Receives a transfer's progress from HttpClients. A non-zero return from onStart or onBuffer stops
 * the transfer, and getLastErrorDetail then gives the text reported with that code.
 */
public interface OnHttpTransListener {
    int onStart(long contentLength, String mimeType, String url, String eTag,
                String contentDisposition, String contentLocation);

    int onBuffer(byte[] buffer, int length);

    String getLastErrorDetail();

    void onCancel();

    void onFinish();

    void onError(int code, String errorInfo);
}
