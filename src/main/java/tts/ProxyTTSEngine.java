/*
 * Wraps another TTS engine so callers can hold one object even when the inner engine is null, and
 * forwards control calls only when the engine exists. Speech starts on the inner engine only if
 * that engine is offline or the network reports validated internet. Otherwise the stored listener
 * receives a network error instead of a call to the engine.
 */
package tts;

import com.garritia.tts.ITTSEngine;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import tws.iflytek.headset.BaseApp;

import app.util.CodeMessage;

import network.NetworkManager;

/**
 * 代理TTS引擎，处理无网络的情况
 */
public class ProxyTTSEngine implements ITTSEngine {
    public final ITTSEngine engine;
    /**
     * Kept here as well as passed on, because start needs it to report the network error itself.
     */
    public ITTSResultListener listener;

    public ProxyTTSEngine(ITTSEngine engine) {
        this.engine = engine;
    }

    @Override
    public void changeTTSSpeed() {
        if (engine != null) {
            engine.changeTTSSpeed();
        }
    }

    @Override
    public void destroy() {
        if (engine != null) {
            engine.destroy();
        }
    }

    @Override
    public TTSEngineType getEngineType() {
        if (engine != null) {
            return engine.getEngineType();
        }
        // A null inner engine reports UNKNOWN rather than throwing.
        return TTSEngineType.UNKNOWN;
    }

    @Override
    public void setListener(ITTSResultListener listener) {
        this.listener = listener;
        if (engine != null) {
            engine.setListener(listener);
        }
    }

    @Override
    public void setParams(TTSConfig ttsConfig) {
        if (engine != null) {
            engine.setParams(ttsConfig);
        }
    }

    @Override
    public void start(String text) {
        // An offline engine starts regardless of network. Any other engine starts only with
        // validated internet, and otherwise the listener gets the same error as the factory's.
        if (engine != null
                && (
                engine.getEngineType() == TTSEngineType.OFFLINE
                        || NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()
        )
        ) {
            engine.start(text);
        } else if (engine != null && listener != null) {
            // The error is tagged VI whatever the inner engine's type, and nothing is reported
            // when no listener was set.
            listener.onError(TTSEngineType.VI, new CodeMessage(-1, "网络不可用"));
        }
    }

    @Override
    public void stop() {
        if (engine != null) {
            engine.stop();
        }
    }
}
