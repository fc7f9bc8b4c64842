/*
 * Keeps the user's TTS speed in SettingsCache as a level from 0 (slowest) to 4 (fastest),
 * defaulting to 2, and maps it to a display string or an English name. uploadSpeed sends a level
 * to the server together with each configured engine's TTS type. On success, the per-engine speeds
 * the server returns are written into EngineConfigManager, and an EventBus message with code 9403
 * carries them to listeners. getInstance returns the single instance held by InstanceHolder.
 */
package app.voicespeed;

import app.engine.EngineConfigManager;
import tts.SpeedMessage;
import app.net.ResponseCallback2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import settings.SettingsCache;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.EngineTtsConfig;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;
import tws.retrofit.bean.responsebody.TtsSpeedResponse;

import log.AppLogger;

import event.EventMessage;

public class VoiceSpeedManager {

    private static final String TAG = "VoiceSpeedManager";

    /**
     * Settings key for the stored level; getSpeed, setSpeed and the success log read or write it,
     * with 2 as the default.
     */
    private static final String VOICE_SPEED = "tws.iflytek.headset.IFLY_TTS_SPEED";

    /**
     * 最慢
     */
    public final int slowerLevel = 0;

    /**
     * 慢
     */
    public final int slowLevel = 1;

    /**
     * 正常
     */
    public final int normalLevel = 2;
    /**
     * 快
     */
    public final int fastLevel = 3;
    /**
     * 最快
     */
    public final int fasterLevel = 4;
    /**
     * 获取instance
     *
     * @return instance
     */
    public static VoiceSpeedManager getInstance() {
            return InstanceHolder.get2();
    }

    /**
     * 获取语音文字
     */
    public String getSpeedText() {
        // The level fields are final with constant initializers, so they are compile-time
        // constants usable as case labels. Any stored value outside 0..4 yields an empty string.
        int speed = getSpeed();
        switch (speed) {
            case slowerLevel:
                return AndroidUtil.getString(R.string.more_slow);
            case slowLevel:
                return AndroidUtil.getString(R.string.slow);
            case fastLevel:
                return AndroidUtil.getString(R.string.fast);
            case normalLevel:
                return AndroidUtil.getString(R.string.normal);
            case fasterLevel:
                return AndroidUtil.getString(R.string.more_fast);


            default:
                return "";
        }
    }

    /**
     * 语音合成速度是分级的，如：最慢 <1> <2> <3> 最快）
     *
     * @return speed
     */
    public int getSpeed() {
        // With nothing stored yet, the level is 2, normal.
        AppLogger.logDebug(TAG, "当前speed" + SettingsCache.getInstance().getInt(VOICE_SPEED, 2));
        return SettingsCache.getInstance().getInt(VOICE_SPEED, 2);
    }

    /**
     * 设置速度
     * 语音合成速度是分级的，分为五级
     * 0:最慢 <1> <2> <3>  <4>: 最快
     *
     * @param speed 语音合成速度是分级的，如：最慢 <1> <2> <3> 最快）
     */
    public void setSpeed(int speed) {
        AppLogger.logDebug(TAG, "设置speed:" + speed);
        // No range check is made: setSpeed(7) is stored as is, and getSpeedText and getSpeedName
        // then return an empty string.
        SettingsCache.getInstance().putInt(VOICE_SPEED, speed);
    }

    /**
     * 获取语音等级
     */
    public String getSpeedName() {
        int speed = getSpeed();
        switch (speed) {
            case slowerLevel:
                return "slower";
            case slowLevel:
                return "slow";
            case fastLevel:
                return "fast";
            case normalLevel:
                return "normal";
            case fasterLevel:
                return "faster";
            default:
                return "";
        }
    }


    /**
     * 上传当前语速
     */

    public void syncSpeed() {
        // Uploads the stored level, not a caller-supplied one.
        uploadSpeed(getSpeed());

    }

    public final void uploadSpeed(int speed) {

        HashMap<String, Integer> map = new HashMap<>();
        // Builds a map from engine key to TTS type over every engine config; engines without a TTS
        // section are left out of the map.
        EngineConfigManager.getConfigs().forEach((engineKey, entity) -> putTtsType(map, engineKey, entity));
        AppLogger.logDebug(TAG, "上传TTS Speed" + map);
        RequestUtils.updateTtsSpeed(BaseApp.getAppContext(), speed, new ResponseCallback2<TtsSpeedResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                super.onFailure(e, errorCode, errorMsg);
                AppLogger.logInfo(TAG, "TTS Speed上传失败" + errorCode + "," + errorMsg);
            }

            @Override
            public void onSuccess(TtsSpeedResponse responseBody) {
                super.onSuccess(responseBody);
                AppLogger.logDebug(TAG, "TTS Speed上传成功" + SettingsCache.getInstance().getInt(VOICE_SPEED, 2));
                // Nothing is updated or posted when the server returns no speed map or an empty
                // one.
                if (responseBody.getTtsSpeed() != null && !responseBody.getTtsSpeed().isEmpty()) {
                    AppLogger.logDebug(TAG, "发送speed event bus事件");
                    for (String s : responseBody.getTtsSpeed().keySet()) {
                        Integer value = responseBody.getTtsSpeed().get(s);
                        AppLogger.logDebug(TAG, "更新TTS速度" + s + "," + value);
                        // Null speeds are skipped, but the event below is still posted with the
                        // full map, nulls included.
                        if (value != null) {
                            EngineConfigManager.updateTtsSpeed(s, value);
                        }
                    }
                    // Listeners for code 9403 receive the server's map after EngineConfigManager
                    // already holds the new values.
                    EventBus.getDefault().post(EventMessage.builder()
                            .code(9403)
                            .data(SpeedMessage.builder().ttsSpeed(responseBody.getTtsSpeed()).build())
                            .build());
                }
            }
        }, map);
    }

    /**
     * Static so that the forEach lambda in uploadSpeed can call it; it adds nothing for an engine
     * whose getTts() is null.
     */
    public static void putTtsType(HashMap<String, Integer> map, String engineKey, EnginesConfigEntity enginesConfigEntity) {
        EngineTtsConfig tts = enginesConfigEntity.getTts();
        if (tts != null) {
            map.put(engineKey, tts.getType());
        }
    }


    public VoiceSpeedManager() {
    }


    // 静态内部类持有单例
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, on first use.
         * The public constructor still lets other code create separate instances.
         */
        public final static VoiceSpeedManager INSTANCE = new VoiceSpeedManager();

        public static VoiceSpeedManager get2() {
            return INSTANCE;
        }
    }
}
