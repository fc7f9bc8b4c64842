/*
 * Base for protocol-buffer requests: a subclass supplies a command code, encodes its own message
 * around a CommonRequest and decodes the reply. request() fills the CommonRequest from
 * AppEnvironment and the shared custom parameters, then asks the subclass for the body. It sends
 * that body through a new BaseRequest to the static url with the subclass's responseListener.
 * getResponse turns a decoded CommonResponse into a BaseResponse with the success flag and the
 * caller and uid extras. Loading the class creates the ExecutorDelivery singleton without a
 * Handler unless it already exists.
 */
package com.iflytek.assistsdk.request;

import android.app.Application;
import android.text.TextUtils;

import com.iflytek.assistsdk.entity.pb.nano.CommonProtos;
import com.iflytek.assistsdk.entity.pb.nano.CommonProtos.CommonRequest;
import com.iflytek.assistsdk.entity.pb.nano.CommonProtos.CommonResponse;
import com.iflytek.assistsdk.entity.pb.nano.CommonProtos.Entry;
import com.iflytek.assistsdk.network.AppEnvironment;
import com.iflytek.assistsdk.network.http.BaseRequest;
import com.iflytek.assistsdk.network.http.ExecutorDelivery;
import com.iflytek.assistsdk.network.http.ResponseListener;
import com.iflytek.assistsdk.upload.BaseResponse;
import com.iflytek.assistsdk.upload.OnRequestEndListener;
import com.iflytek.assistsdk.utils.Logging;
import com.iflytek.assistsdk.utils.StringUtil;

import java.util.Map;

public abstract class AbsRequest {

    public static final String RESPONSE_EXTRAS_PARAM_PHONE = "caller";
    public static final String RESPONSE_EXTRAS_PARAM_UID = "uid";


    public static final String SUCCESS_CODE = "000000";

    /**
     * Shared by every request; setRequestUrl replaces it for all later sends.
     */
    public static String url = "http://api.feedback.example/do";

    static {
        // Must run before any BaseRequest posts a result, since notifyError and notifySuccess call
        // getInstance and use it directly.
        ExecutorDelivery.createInstance(null);
    }

    public final String TAG = "AbsRequest";

    public String cmdType;

    public ResponseListener responseListener;

    public OnRequestEndListener requestEndListener;

    /**
     * Initializes the app environment only on the first construction. getCmdType runs here, before
     * subclass fields are assigned, so implementations must return a value that does not depend on
     * their own fields.
     */
    public AbsRequest(Application application){
        if(!AppEnvironment.getInstance().isInited()){
            AppEnvironment.getInstance().init(application);
        }

        cmdType = getCmdType();

    }

    public static void setRequestUrl(String reqUrl) {
        url = reqUrl;
    }

    /**
     * 取得响应
     * @param cmdType
     * @param rsp
     * @param obj
     * @return
     */
    public BaseResponse getResponse(String cmdType, CommonResponse rsp, Object obj) {
        // A null response yields a failed BaseResponse with no data attached; obj is attached only
        // when rsp is present.
        if (null == rsp) {
            return new BaseResponse(false, null, null);
        }

        Logging.i(TAG, "onResponse(), cmd is " + cmdType + ", retCode = " + rsp.retCode + ", retDesc = " + rsp.desc);

        // Success means the return code is exactly "000000".
        boolean isSuccess = StringUtil.equals(rsp.retCode, SUCCESS_CODE);
        Entry[] entryList = rsp.extras;
        String extrPhoneNo = null;
        String extrUid = null;

        if (null != entryList && 0 < entryList.length) {

            // Keys match case-insensitively. If a key repeats, the last value wins, and all other
            // keys are ignored.
            for (int i = 0, len = entryList.length; i < len; i++) {
                if (RESPONSE_EXTRAS_PARAM_PHONE.equalsIgnoreCase(entryList[i].key)) {
                    extrPhoneNo = entryList[i].value;

                    if (Logging.isDebugable()) {
                        if (!StringUtil.isEmpty(extrPhoneNo)) {
                            Logging.i(TAG, "onResponse(), cmd is " + cmdType + ", extrasParam.phoneNo = " + extrPhoneNo);
                        }
                    }
                } else if (RESPONSE_EXTRAS_PARAM_UID.equalsIgnoreCase(entryList[i].key)) {
                    extrUid = entryList[i].value;

                    if (Logging.isDebugable()) {
                        if (!StringUtil.isEmpty(extrUid)) {
                            Logging.i(TAG, "onResponse(), cmd is " + cmdType + ", extrasParam.uid = " + extrUid);
                        }
                    }
                }
            }

        }

        BaseResponse res = new BaseResponse(isSuccess, extrUid, extrPhoneNo);
        res.setData(obj);
        return res;

    }

    public abstract String getCmdType();

    public abstract byte[] buildRequestPackage(CommonRequest base);

    public abstract CommonResponse parseResponse(byte[] data);

    /**
     * 将所有请求相关的信息打包
     * @return
     */
    public CommonRequest packCommonRequest(){
        // Only non-empty environment values are copied, so absent ones keep the message's default
        // field values.
        CommonRequest commRequest = new CommonRequest();

        AppEnvironment appEnv = AppEnvironment.getInstance();
        if (!TextUtils.isEmpty(appEnv.getAppId())) {
            commRequest.appId = appEnv.getAppId();
        }

        if (!TextUtils.isEmpty(appEnv.getChannel())) {
            commRequest.df = appEnv.getChannel();
        }

        if (!TextUtils.isEmpty(appEnv.getIMEI())) {
            commRequest.imei = appEnv.getIMEI();
        }

        if (!TextUtils.isEmpty(appEnv.getMac())) {
            commRequest.mac = appEnv.getMac();
        }

        if (!TextUtils.isEmpty(appEnv.getIMSI())) {
            commRequest.imsi = appEnv.getIMSI();
        }

        if (!TextUtils.isEmpty(appEnv.getOsId())) {
            commRequest.osid = appEnv.getOsId();
        }

        if (!TextUtils.isEmpty(appEnv.getUserAgent())) {
            commRequest.ua = appEnv.getUserAgent();
        }

        if (!TextUtils.isEmpty(appEnv.getVersionName())) {
            commRequest.version = appEnv.getVersionName();
        }

        String tel = appEnv.getPhoneNo();
        if (!TextUtils.isEmpty(tel)) {
            commRequest.caller = tel;
        }

        if (!TextUtils.isEmpty(appEnv.getCpuSerial())) {
            commRequest.cpu = appEnv.getCpuSerial();
        }

        if (!TextUtils.isEmpty(appEnv.getAndroidId())) {
            commRequest.androidId = appEnv.getAndroidId();
        }

        if (!TextUtils.isEmpty(appEnv.getCellId())) {
            commRequest.cellId = appEnv.getCellId();
        }

        if (!TextUtils.isEmpty(appEnv.getApName())) {
            commRequest.ap = appEnv.getApName();
        }

        String uuid = appEnv.getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            commRequest.uuid = uuid;
        }

        // 添加自定义的基础参数
        if (null != BusinessParams.customBaseParams && !BusinessParams.customBaseParams.isEmpty()) {
            //put extra param
            CommonProtos.Entry[] extras = new CommonProtos.Entry[BusinessParams.customBaseParams.size()];
            int index = 0;
            CommonProtos.Entry entry = null;

            // Extras follow the map's iteration order. The array is sized from the map beforehand,
            // so the map must not change while this loop runs.
            for (Map.Entry<String, String> tmp : BusinessParams.customBaseParams.entrySet()) {
                entry = new CommonProtos.Entry();
                entry.key = tmp.getKey();
                entry.value = tmp.getValue();
                extras[index] = entry;
                index++;
            }

            commRequest.extras = extras;
        }

        Logging.d(TAG, "build CommonRequest");

        return commRequest;
    }

    /**
     * Throws IllegalArgumentException when the subclass returns no body or the url is empty.
     * Otherwise the send is asynchronous and its returned timestamp is discarded, so results
     * arrive only through responseListener.
     */
    public void request(){
        CommonRequest common = packCommonRequest();

        byte[] body = buildRequestPackage(common);

        if (null == body) {
            throw new IllegalArgumentException("post's body is null!");
        }

        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is null!");
        }

        // responseListener should be set before this point, usually by the subclass constructor.
        // With a null listener, BaseRequest's deliver methods do nothing.
        BaseRequest request = new BaseRequest(url, cmdType, responseListener);
        request.sendRequest(body);

        Logging.d(TAG, " start request");
    }

    public void setRequestEndListener(OnRequestEndListener l) {
        requestEndListener = l;
    }

}
