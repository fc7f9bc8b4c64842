/*
 * Carries an operation result: the success flag, uid and phone number are set by the constructor,
 * while the payload stays null until setData is called.
 */
package com.iflytek.assistsdk.upload;

public class BaseResponse {
    public boolean mSuccess;
    public String mUid;
    public String mPhoneNo;
    public Object mData;

    public BaseResponse(boolean success, String uid, String phoneNo) {
        this.mSuccess = success;
        this.mUid = uid;
        this.mPhoneNo = phoneNo;
    }

    public Object getData() {
        return mData;
    }

    public String getPhoneNo() {
        return mPhoneNo;
    }

    public String getUid() {
        return mUid;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setData(Object data) {
        mData = data;
    }
}
