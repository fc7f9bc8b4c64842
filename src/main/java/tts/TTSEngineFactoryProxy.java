/*
 * Builds a ProxyTTSEngine for one piece of text and starts synthesis in the same call. When the
 * caller reports an earlier engine error and the language is supported, it goes straight to the
 * ALI engine. Otherwise it picks MSC, the local ViTTSEngine or MICROSOFT from the config and
 * starts it through startSynthesis, which wraps the caller's listener with logging and checks the
 * network first. Creation failures are reported to the listener and return null, so callers must
 * handle a null proxy. createOffline only wraps the offline engine and leaves starting to the
 * caller.
 */
package tts;

import com.garritia.tts.ITTSEngine;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.TTSEngineFactory;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import tws.iflytek.headset.BaseApp;

import app.util.CodeMessage;
import app.util.LanguageUtil;
import log.AppLogger;
import network.NetworkManager;

public class TTSEngineFactoryProxy {
    /**
     * 创建TTS引擎的代理类
     * @param ttsConfig TTS配置
     * @param listener 外部传进来的listener
     * @param text 要合成的文本
     * @param hasViOrMscError 讯飞/自研是否存在错误
     */
    public static ProxyTTSEngine create(String text, final TTSConfig ttsConfig, ITTSResultListener listener, boolean hasViOrMscError) {
        ITTSEngine ttsEngine;
        AppLogger.logDebug("TTSEngineFactoryProxy", "创建TTS引擎代理类" + "ttsConfig：" + ttsConfig + "listener：" + listener + "text：" + text + "hasViOrMscError：" + hasViOrMscError);
        // 传入的语言尝试使用阿里引擎
        if (hasViOrMscError && LanguageUtil.isSupportedLanguage(ttsConfig.getLanguage())) {
            // In this branch the caller's listener is set directly, without the logging wrapper,
            // and start goes through the proxy's own network check, so with no validated internet
            // the caller gets the VI-tagged network error.
            try {
                AppLogger.logDebug("TTSEngineFactoryProxy", "因为自研/讯飞的引擎存在错误，初始化阿里TTS引擎，此后一直使用阿里引擎");
                ttsEngine = TTSEngineFactory.create(TTSEngineType.ALI, BaseApp.getAppContext());
                ttsEngine.setParams(ttsConfig);
                // 启动合成
                ProxyTTSEngine proxyTTSEngine = new ProxyTTSEngine(ttsEngine);
                proxyTTSEngine.setListener(listener);
                proxyTTSEngine.start(text);
                return proxyTTSEngine;
            } catch (Exception e) {
                AppLogger.logErrorThrowable("TTSEngineFactoryProxy", "阿里TTS引擎启动失败", e);
                // The error is tagged ALI and null is returned, so no fallback to the configured
                // engine is tried.
                listener.onError(TTSEngineType.ALI, new CodeMessage(-1, "阿里TTS引擎创建失败"));
                return null;
            }
        }
        // 初始化引擎
        try {
            // Any type other than MSC, VI and MICROSOFT, including ALI and OFFLINE, falls to
            // default and returns null without calling the listener.
            switch (ttsConfig.getTtsEngineType()) {
                case MSC:
                    AppLogger.logDebug("TTSEngineFactoryProxy", "初始化讯飞TTS引擎");
                    ttsEngine = TTSEngineFactory.create(TTSEngineType.MSC, BaseApp.getAppContext());
                    break;
                case VI:
                    // VI is built locally rather than by the library factory, and its constructor
                    // registers a WebSocket listener.
                    ttsEngine = new ViTTSEngine();
                    break;
                case MICROSOFT:
                    AppLogger.logDebug("TTSEngineFactoryProxy", "初始化微软TTS引擎");
                    ttsEngine = TTSEngineFactory.create(TTSEngineType.MICROSOFT, BaseApp.getAppContext());
                    break;
                default:
                    AppLogger.logError("TTSEngineFactoryProxy", "未知的TTS引擎类型");
                    return null;
            }
            ttsEngine.setParams(ttsConfig);
            // 启动合成
            return startSynthesis(text, listener, ttsEngine);
        } catch (Exception e) {
            // Exceptions from creation, setParams or startSynthesis all arrive here and are
            // reported as UNKNOWN.
            listener.onError(TTSEngineType.UNKNOWN, new CodeMessage(-1, "非阿里TTS引擎创建失败"));
            AppLogger.logErrorThrowable("TTSEngineFactoryProxy", "非阿里TTS引擎启动失败", e);
            return null;
        }
    }

    /** 创建离线TTS引擎 */
    public static ProxyTTSEngine createOffline(ITTSResultListener listener) {
        // The engine is not started here; the caller must call start, which skips the network
        // check because the type is OFFLINE.
        ProxyTTSEngine proxyTTSEngine = new ProxyTTSEngine(TTSEngineFactory.create(TTSEngineType.OFFLINE, BaseApp.getAppContext()));
        proxyTTSEngine.setListener(listener);
        return proxyTTSEngine;
    }

    /**
     * Wraps the caller's listener so each callback is logged and forwarded. The network is checked
     * before start; with no validated internet the caller gets the VI network error while the
     * proxy is still returned unstarted, so a non-null result does not mean synthesis began.
     */
    public static ProxyTTSEngine startSynthesis(String text, ITTSResultListener listener, ITTSEngine ttsEngine1) {
        ProxyTTSEngine proxyTTSEngine = new ProxyTTSEngine(ttsEngine1);
        proxyTTSEngine.setListener(new ITTSResultListener() {
            @Override
            public void onError(TTSEngineType type, CodeMessage e) {
                listener.onError(type, e);
                AppLogger.logError("TTSEngineFactoryProxy", type.name() + "引擎合成失败" + e.getMessage());
            }

            @Override
            public void onSuccess(TTSEngineType type) {
                AppLogger.logDebug("TTSEngineFactoryProxy", type.name() + "引擎合成成功");
                listener.onSuccess(type);
            }

            @Override
            public void onAudioData(byte[] audioData) {
                listener.onAudioData(audioData);
            }
        });
        // The caller's listener is called directly here, bypassing the logging wrapper, and start
        // is skipped.
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            AppLogger.logError("TTSEngineFactoryProxy", "网络不可用");
            listener.onError(TTSEngineType.VI, new CodeMessage(-1, "网络不可用"));
        } else {
            proxyTTSEngine.start(text);
        }
        return proxyTTSEngine;
    }

}
