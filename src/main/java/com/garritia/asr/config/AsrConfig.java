/*
 * Mutable settings bean for a speech recognition engine: every field has a plain getter and setter
 * with no checks or copying, so unset strings stay null, the ints stay 0 and supportRole stays
 * false. DefaultRealtimeEngine.setConfig keeps a reference to the object and copies its language
 * at that moment. Its switchRole later writes supportRole back into the same instance, so anyone
 * sharing the config sees that change. @Keep tells the code shrinker not to remove or rename the
 * class, so field and accessor names stay as written.
 */
package com.garritia.asr.config;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * Asr配置
 */
@Keep
public class AsrConfig {
    private String key;//密钥key
    private String secret;//密钥secret
    private String url;//服务地址
    private String domain;//领域
    private String accent;//口音
    /**
     * Read once by DefaultRealtimeEngine.setConfig into recLanguage; calling setLanguage
     * afterwards leaves that copy unchanged until setConfig runs again.
     */
    private String language;//识别语言
    private String modelPath;//模型路径
    private String audioFormat; //音频媒体格式
    private int use_token;//是否token认证
    private String app_id;//应用id
    private String deviceId;//设备id
    private String contextId;//记忆上下文id
    private int source;//入口来源
    /**
     * Also changed by an engine's switchRole, but only after this config has been passed to
     * setConfig.
     */
    private boolean supportRole;//是否支持识别音频区分人员
    /**
     * The caller's map is stored and returned as the same reference, so edits made on either side
     * show through.
     */
    private Map<String, Object> extra;//额外配置
    private String featureIds; //连续语音识别功能标识

    public String getAccent() {
        return accent;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getAudioFormat() {
        return audioFormat;
    }

    public String getContextId() {
        return contextId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDomain() {
        return domain;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public String getFeatureIds() {
        return featureIds;
    }

    public String getKey() {
        return key;
    }

    public String getLanguage() {
        return language;
    }

    public String getModelPath() {
        return modelPath;
    }

    public String getSecret() {
        return secret;
    }

    public int getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public int getUse_token() {
        return use_token;
    }

    public boolean isSupportRole() {
        return supportRole;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public void setFeatureIds(String featureIds) {
        this.featureIds = featureIds;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSupportRole(boolean supportRole) {
        this.supportRole = supportRole;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUse_token(int use_token) {
        this.use_token = use_token;
    }
}
