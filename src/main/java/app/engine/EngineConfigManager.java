/*
 * Caches engine configuration entities per language in one static map shared by all callers.
 * queryEngineConfig requests configs for a list of languages through RequestUtils. On success it
 * adds each returned entity to the map under its language and then runs the optional success
 * callback. On failure it logs, shows a toast and runs the optional error callback. Other code
 * reads entries with getConfig, edits the TTS speed in place with updateTtsSpeed, or empties the
 * map with clearConfigs.
 */
package app.engine;

import android.content.Context;

import app.net.ResponseCallback2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.EngineConfigResponse;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;

/**
 * 保存各语种的引擎配置参数
 */
public class EngineConfigManager {

    private static final String TAG = "EngineConfigManager";

    /**
     * Keyed by the language string of each EnginesConfigEntity. Entries stay until clearConfigs
     * runs, and a later response replaces an entry only for a language that response contains.
     */
    public final static Map<String, EnginesConfigEntity> configs = new HashMap<>();

    /**
     * Changes the cached entity in place, so any caller already holding that entity sees the new
     * speed. A language with no cached config is silently ignored.
     */
    public static void updateTtsSpeed(String language, int speed) {
        EnginesConfigEntity configEntity = configs.get(language);
        if (configEntity == null) {
            return;
        }
        AppLogger.logDebug(TAG, "updateTTSConfig: language = [" + language + "], speed = [" + speed + "]");
        configEntity.getTts().setSpeed(speed);
    }

    /**
     * 请求引擎配置
     */
    public static void queryEngineConfig(List<String> languagesList,
                                         int translateScene,
                                         int communicateType,
                                         Runnable onSuccessRunnable,
                                         Runnable onErrorRunnable) {
        Context context = BaseApp.getAppContext();
        RequestUtils.getEngineConfig(context, languagesList, translateScene, communicateType, new ResponseCallback2<EngineConfigResponse>(context, false) {
            @Override
            public void onSuccess(EngineConfigResponse content) {
                // A null response adds nothing but still falls through to the success callback. A
                // response entity whose language is already cached overwrites the older entry.
                if (content != null) {
                    for (EnginesConfigEntity entity : content.getConfig()) {
                        getConfigMap().put(entity.getLanguage(), entity);
                    }
                }
                if (onSuccessRunnable != null) {
                    onSuccessRunnable.run();
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                AppLogger.logWarn(TAG, "query engine config failed errorCode: " + errorCode + " errorMsg: " + errorMsg);
                ToastUtil.showMessage(AndroidUtil.getString(R.string.query_engine_config_fail));
                if (onErrorRunnable != null) {
                    onErrorRunnable.run();
                }
            }
        });
    }

    public static void clearConfigs() {
        configs.clear();
    }

    /**
     * Returns the same live map as getConfigs, but as a raw Map, which lets the success callback
     * put entries without generic type checks.
     */
    public static Map getConfigMap() {
        return configs;
    }

    public static EnginesConfigEntity getConfig(String language) {
        return configs.get(language);
    }

    public static Map<String, EnginesConfigEntity> getConfigs() {
        return configs;
    }

    /**
     * Passes null as the error callback, so queryEnd runs only after a successful response and
     * never after a failure. currentDeviceType is forwarded as the communicateType argument.
     */
    public static void queryEngineConfigs(List<String> languageList, int translateScene, int currentDeviceType, Runnable queryEnd) {
        queryEngineConfig(languageList, translateScene, currentDeviceType, queryEnd, null);
    }
}
