/*
 * Holds the settings an engine reads for one synthesis, with plain getters and setters and no
 * checks, so any field may be null or zero. An engine keeps the object it gets through setParams
 * and reads its fields only when start runs, so a change made after setParams and before start
 * still takes effect.
 */
package com.garritia.tts.config;

import androidx.annotation.Keep;

import com.garritia.tts.enums.TTSEngineType;

/**
 * Settings of one synthesis: the engine and its service, the language, voice and speed, and for
 * a cloned voice whose it is (id, isOwner, gender).
 */
@Keep
public class TTSConfig {
    /**
     * MscTTSEngine writes this as common.app_id in its request frame, and writes an empty string
     * when the whole config is null.
     */
    private String app_id;
    /**
     * MicrosoftTTSEngine sends this as the Ocp-Apim-Subscription-Key header, and sends an empty
     * value when it is null.
     */
    private String key;
    private String secret;
    /**
     * MicrosoftTTSEngine posts to this address; when it is null, start reports an error with code
     * -1 to the listener and sends nothing.
     */
    private String url;
    /**
     * Used by MicrosoftTTSEngine as the SSML xml:lang, and passed to
     * MscTTSParamsUtil.getTTSDefaultParam to pick the voice settings.
     */
    private String language;
    /**
     * Used by MicrosoftTTSEngine as the SSML voice name, which is empty when this is null.
     */
    private String speaker;
    /**
     * MscTTSEngine sends this only when it is above 0. A new config holds 0, which leaves the
     * business parameters as getTTSDefaultParam built them.
     */
    private int speed;
    private int gender;
    private String id;
    private boolean isOwner;
    private String devices_id;
    private String offlineModelPath;
    /**
     * Holds MSC until it is set, so a config that never sets its engine type names the MSC engine.
     */
    private TTSEngineType ttsEngineType = TTSEngineType.MSC;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public String getDevices_id() {
        return devices_id;
    }

    public void setDevices_id(String devices_id) {
        this.devices_id = devices_id;
    }

    public String getOfflineModelPath() {
        return offlineModelPath;
    }

    public void setOfflineModelPath(String offlineModelPath) {
        this.offlineModelPath = offlineModelPath;
    }

    public TTSEngineType getTtsEngineType() {
        return ttsEngineType;
    }

    public void setTtsEngineType(TTSEngineType ttsEngineType) {
        this.ttsEngineType = ttsEngineType;
    }
}
