/*
 * Extends HttpRequest with a GET, a POST carrying a byte body, extra request headers and a request
 * listener.
 */
package com.iflytek.yd.http.interfaces;

import com.iflytek.yd.http.listener.OnHttpRequestListener;

public interface HttpSimpleRequest extends HttpRequest {
    void get(String url);

    void post(String url, byte[] postBody);

    void addHeader(String name, String value);

    void setOnHttpRequestListener(OnHttpRequestListener listener);

}
