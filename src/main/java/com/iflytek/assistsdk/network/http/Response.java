/*
 * Holds either a result body or an error code. A code of zero means success, so Response.error(0)
 * also reads as success and carries a null result.
 */
package com.iflytek.assistsdk.network.http;

/**
 * Http response
 */
public class Response {

    public byte[] result = null;

    public int errorCode = 0;

    public Response(byte[] data){
        this.result = data;
        this.errorCode = 0;
    }

    public Response(int errorCode){
        this.result = null;
        this.errorCode = errorCode;
    }

    public static Response error(int errorCode){
        return new Response(errorCode);
    }

    public static Response success(byte[] data) {
        return new Response(data);
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
