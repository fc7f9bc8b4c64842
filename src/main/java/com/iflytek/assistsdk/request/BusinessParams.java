/*
 * Collects app identity values through a Builder so that DripRequestFactory.setBusinessParams can
 * copy them into AppEnvironment. Custom base parameters bypass the built object. They go into a
 * static map that AbsRequest.packCommonRequest reads and adds as extras to every request.
 */
package com.iflytek.assistsdk.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Business params
 */
public class BusinessParams {

    /**
     * 应用ID
     */
    public String appId;
    /**
     * 渠道
     */
    public String channel;
    /**
     * IMEI
     */
    public String imei;
    /**
     * AndroidId
     */
    public String androidId;
    /**
     * 版本号
     */
    public String version;
    /**UUID*/
    public String uuid;
    /**User Agent*/
    public String ua;

    /**
     * Shared by all builders and never cleared here; it stays null until a non-empty map is
     * appended.
     */
    public static Map<String, String> customBaseParams;

    public BusinessParams(Builder builder){
        this.appId = builder.appId;
        this.imei = builder.imei;
        this.androidId = builder.androidId;
        this.ua  = builder.ua;
        this.channel = builder.channel;
        this.version = builder.version;
        this.uuid = builder.uuid;
    }

    public static class Builder {
        public String appId = null;
        public String ua = null;
        public String imei = null;
        public String androidId = null;
        public String channel = null;
        public String version = null;
        public String uuid = null;

        /**
         * appId is the only value taken by the constructor; the others stay null unless appended.
         */
        public Builder(String appId) {
            this.appId = appId;
        }

        public Builder appendUa(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder appendImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder appendAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder appendChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**添加自定义的基础参数，该参数将附加到所有请求的公共参数中*/
        public Builder appendCustomBaseParams(Map<String, String> customParams) {
            // Applied as soon as this is called, before build. A null or empty map is ignored, and
            // keys already present are overwritten: appending {a=1} and then {a=2} leaves a=2.
            if (null != customParams && !customParams.isEmpty()) {
                if (null == BusinessParams.customBaseParams) {
                    BusinessParams.customBaseParams = new HashMap<String, String>();
                }

                BusinessParams.customBaseParams.putAll(customParams);
            }

            return this;
        }

        public Builder appendVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder appendUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public BusinessParams build() {
            return new BusinessParams(this);
        }

    }


}
