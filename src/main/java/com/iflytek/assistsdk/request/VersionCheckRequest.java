/*
 * Sends an update check carrying the isAuto flag and keeps the update info from the reply for
 * getUpdateInfo. buildRequestPackage serializes a VersionRequest holding isAuto and the supplied
 * common header. parseResponse decodes a VersionResponse, stores its updateInfo and returns its
 * common part, and getCmdType names the command "1003".
 */
package com.iflytek.assistsdk.request;

import android.app.Application;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.iflytek.assistsdk.entity.pb.nano.CommonProtos;
import com.iflytek.assistsdk.entity.pb.nano.VersionProtos;
import com.iflytek.assistsdk.utils.Logging;

/**
 * 版本更新检查请求类
 */
public class VersionCheckRequest extends AbsRequest {
    public final String TAG = "VersionCheckRequest";
    /**
     * 是否自动更新
     */
    public int isAuto;
    /**
     * 更新信息
     */
    public VersionProtos.UpdateInfo updateInfo;

    public VersionCheckRequest(Application app, int isAuto) {
        super(app);
        responseListener = new VersionCheckResponseListener(this);
        // isAuto is sent as given; no range is checked here.
        this.isAuto = isAuto;
        
        if(Logging.isDebugable()){
            Logging.d(TAG, "VersionCheckRequest created");
        }
    }

    @Override
    public byte[] buildRequestPackage(CommonProtos.CommonRequest base) {
        VersionProtos.VersionRequest req = new VersionProtos.VersionRequest();
        req.isAuto = isAuto;
        req.base = base;
        return MessageNano.toByteArray(req);
    }

    @Override
    public String getCmdType() {
        return "1003";
    }

    public int getIsAuto() {
        return isAuto;
    }

    /**
     * @return the updateInfo
     */
    public VersionProtos.UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    @Override
    public CommonProtos.CommonResponse parseResponse(byte[] bytes) {
        VersionProtos.VersionResponse resp = null;
        try {
            resp = VersionProtos.VersionResponse.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            // Clearing updateInfo on a parse failure keeps getUpdateInfo from returning info left
            // over from an earlier response, and the null return signals the failure.
            updateInfo = null;
            return null;
        }
        updateInfo = resp.updateInfo;
        return resp.base;
    }

}
