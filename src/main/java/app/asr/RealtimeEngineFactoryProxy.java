/*
 * Builds realtime speech-recognition engines and fills in their AsrConfig. createEngineWithOptions
 * either makes an offline engine from a model path or, online, looks up the per-language
 * EnginesConfigEntity and gathers the audio format, headset serial and voiceprint feature ids. It
 * then either builds a fresh TJ config when no transfer entry exists, or reuses the entity's
 * config with the engine type taken from the transfer type. Only that second path calls
 * injectHotwords. Every path calls setConfig on the new engine before returning it.
 */
package app.asr;

import android.text.TextUtils;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.enums.AsrEngineType;
import com.garritia.asr.realtime.IRealtimeEngine;
import com.garritia.asr.realtime.RealtimeEngineFactory;

import java.util.HashMap;
import java.util.Map;

import app.engine.EngineConfigManager;
import app.hotword.HotWordCache;
import log.AppLogger;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

public class RealtimeEngineFactoryProxy {

    /**
     * Acts only for recognizerType 7 with language "cn" or "cn_x_en"; anything else returns
     * without touching the config. The extra map is copied into a new HashMap before
     * "hotword_list" is added, so the map the config held before is not changed in place. Existing
     * keys are kept and an existing hotword_list is overwritten.
     */
    public static void injectHotwords(AsrConfig asrConfig, int recognizerType, String language) {
        boolean isChinese = "cn".equals(language) || "cn_x_en".equals(language);
        if (recognizerType != 7 || !isChinese) return;

        HotWordCache hotWordCache = HotWordCache.getInstance();
        String hotwordList = hotWordCache.getCacheText();
        if (TextUtils.isEmpty(hotwordList)) {
            AppLogger.logInfo("RealtimeEngineFactoryProxy", "腾讯个人热词未注入，当前缓存为空");
            return;
        }

        Map<String, Object> extraMap = asrConfig.getExtra();
        if (extraMap == null) {
            extraMap = new HashMap<>();
        } else {
            extraMap = new HashMap<>(extraMap);
        }
        extraMap.put("hotword_list", hotwordList);
        asrConfig.setExtra(extraMap);
        AppLogger.logInfo("RealtimeEngineFactoryProxy", "腾讯个人热词注入完成，数量="
                + hotWordCache.getEntryCount());
    }

    /**
     * Applies the given config unchanged; no device, audio format or hotword fields are added
     * here.
     */
    public static IRealtimeEngine createTjEngine(AsrConfig asrConfig) {
        IRealtimeEngine engine = RealtimeEngineFactory.create(BaseApp.getAppContext(), AsrEngineType.TJ);
        engine.setConfig(asrConfig);
        return engine;
    }

    /**
     * Always takes the online path of createEngineWithOptions, with no model path.
     */
    public static IRealtimeEngine createEngineForLanguage(String lan, int source, boolean supportSeparationRole, String contextId) {
        return createEngineWithOptions(lan, source, supportSeparationRole, contextId, false, null);
    }

    public static IRealtimeEngine createEngineWithOptions(String lan, int source, boolean supportSeparationRole, String contextId,
                                                            boolean isOfflineEngine, String offlineModelPath) {
        // The offline config only gets source, role support and model path; language, context id,
        // audio format and device id stay unset.
        if (isOfflineEngine) {
            // 离线模式
            com.garritia.asr.config.AsrConfig config = new com.garritia.asr.config.AsrConfig();
            config.setSource(source);
            config.setSupportRole(supportSeparationRole);
            config.setModelPath(offlineModelPath);
            IRealtimeEngine engine = RealtimeEngineFactory.create(BaseApp.getAppContext(), AsrEngineType.OFFLINE);
            engine.setConfig(config);
            return engine;
        }

        // 在线模式
        EnginesConfigEntity entity = EngineConfigManager.getConfig(lan);
        // Online audio defaults to OPUS; on-site recording switches to raw 16-bit PCM, matching
        // RealtimeEngineProxy, which writes raw PCM in that status.
        String audioFormat = "opus-wb";

        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
            audioFormat = "pcm_s16le";
        }
        // Stays empty when no headset is connected.
        String sn = "";

        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity != null) {
            sn = headsetEntity.getSn();
        }

        // Feature ids are joined with commas, e.g. voiceprints "a" and "b" give "a,b"; the result
        // is an empty string when there are no voiceprints.
        String featureIds = "";
        if (UserAccountManager.getInstance().getVoicePrints() != null && !UserAccountManager.getInstance().getVoicePrints().isEmpty()) {
            for (VoicePrintEntity voicePrint : UserAccountManager.getInstance().getVoicePrints()) {
                featureIds = featureIds + (TextUtils.isEmpty(featureIds) ? "" : ",") + voicePrint.getFeature_id();
            }
        }

        // With no language config or no transfer section, falls back to a TJ engine with a newly
        // built config; hotwords are never injected on this path.
        if (entity == null || entity.getTransfer() == null) {
            IRealtimeEngine engine = RealtimeEngineFactory.create(BaseApp.getAppContext(), AsrEngineType.TJ);

            com.garritia.asr.config.AsrConfig asrConfig = new com.garritia.asr.config.AsrConfig();
            asrConfig.setSupportRole(supportSeparationRole);
            asrConfig.setLanguage(lan);
            asrConfig.setSource(source);
            asrConfig.setContextId(contextId);
            asrConfig.setAudioFormat(audioFormat);
            asrConfig.setDeviceId(sn);
            asrConfig.setFeatureIds(featureIds);

            engine.setConfig(asrConfig);
            return engine;
        }

        // The transfer type both selects the engine type through AsrEngineType.convert and decides
        // in injectHotwords whether hotwords are added. Unlike the fallback, language is not set
        // on this path.
        int recoType = entity.getTransfer().getType();
        IRealtimeEngine engine =
                RealtimeEngineFactory.create(BaseApp.getAppContext(), AsrEngineType.convert(recoType));

        com.garritia.asr.config.AsrConfig asrConfig = entity.getAsrConfig();
        asrConfig.setSupportRole(supportSeparationRole);
        asrConfig.setSource(source);
        asrConfig.setAudioFormat(audioFormat);
        asrConfig.setDeviceId(sn);
        asrConfig.setFeatureIds(featureIds);
        asrConfig.setContextId(contextId);
        // Runs after the other fields are set and before setConfig, so the engine receives the
        // config with the hotword extra already in place.
        injectHotwords(asrConfig, recoType, lan);
        engine.setConfig(asrConfig);
        return engine;
    }
}
