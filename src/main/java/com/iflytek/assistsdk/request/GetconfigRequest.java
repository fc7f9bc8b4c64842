/*
 * Builds a get-config request from a type and child type, and turns the matching reply into config
 * entries, a caller and a uid. buildRequestPackage wraps the two strings and the supplied common
 * header into a GetConfigRequest and serializes it. parseResponse decodes the reply, stores its
 * fields, URL-decodes selected config values in place and returns the common part. The caller,
 * config and uid fields start null and are filled here only by a successful parseResponse, so
 * their getters return null before that.
 */
package com.iflytek.assistsdk.request;

import android.app.Application;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.iflytek.assistsdk.entity.pb.nano.CommonProtos;
import com.iflytek.assistsdk.entity.pb.nano.GetConfigProtos;
import com.iflytek.assistsdk.utils.Logging;

import java.net.URLDecoder;

/**
 * 获取开关项请求类
 */
public class GetconfigRequest extends AbsRequest {

    public final String TAG = "GetconfigRequest";

    public String type;
    public String childType;

    public String caller;
    public GetConfigProtos.Config[] config;
    public String uid;

    public GetconfigRequest(Application app, String type, String childType) {
        super(app);
        responseListener = new GetconfigResponseListener(this);
        this.type = type;
        this.childType = childType;
        
        if(Logging.isDebugable()){
            Logging.d(TAG, "GetconfigRequest created");
        }
    }

    /**
     * 解码config中的数据
     * 
     * @param c 需要解码的config
     * @return 已经解码了的config
     */
    private GetConfigProtos.Config[] urlDecoder(GetConfigProtos.Config[] c) {
        // Rewrites matching entries in place and returns the same array. For a type "1" entry
        // keyed serveurls or funcparams, the value "a:b%3Dc;d:x+y" becomes "a:b=c;d:x y". Only the
        // part after each segment's first colon is decoded, and URLDecoder also turns '+' into a
        // space.
        if (c == null)
            return null;
        for (int i = 0; i < c.length; i++) {
            if ("1".equals(c[i].type) && c[i].value != null
                    && ("serveurls".equals(c[i].key) || "funcparams".equals(c[i].key))) {
                String[] value = c[i].value.split(";");
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < value.length; j++) {
                    String[] temp = value[j].split(":", 2);
                    if (temp == null || temp.length != 2) {
                        // A segment without a colon, including an empty value, ends the pass at
                        // once: earlier entries stay decoded, while this one and later ones stay
                        // as received.
                        return c;
                    }
                    sb.append(temp[0] + ":");
                    sb.append(URLDecoder.decode(temp[1]));
                    if (j != value.length - 1)
                        sb.append(";");
                }
                c[i].value = sb.toString();
            }
        }
        return c;
    }

    @Override
    public byte[] buildRequestPackage(CommonProtos.CommonRequest base) {
        GetConfigProtos.GetConfigRequest req = new GetConfigProtos.GetConfigRequest();
        GetConfigProtos.Param param = new GetConfigProtos.Param();
        param.type = type;
        param.childType = childType;
        req.param = param;
        req.base = base;
        return MessageNano.toByteArray(req);
    }

    public String getCaller() {
        return caller;
    }

    @Override
    public CommonProtos.CommonResponse parseResponse(byte[] bytes) {
        GetConfigProtos.GetConfigResponse resp = null;
        try {
            resp = GetConfigProtos.GetConfigResponse.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            // A parse failure leaves the fields from any earlier response unchanged.
            return null;
        }
        uid = resp.uid;
        caller = resp.caller;
        // 部分配置值为url编码，在此解码
        config = urlDecoder(resp.config);
        return resp.base;
    }

    public GetConfigProtos.Config[] getConfig() {
        return config;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String getCmdType() {
        return "1016";
    }

}
