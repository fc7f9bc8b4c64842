/*
 * Wraps an IIatEngine and forwards every engine call it overrides to it, so callers hold one
 * DefaultIatEngine-typed object whose backing engine can be swapped through the public field.
 * While that field is null, each forwarded call does nothing and isListening reports false.
 */
package app.iat;

import com.garritia.iat.DefaultIatEngine;
import com.garritia.iat.IIatEngine;
import com.garritia.iat.IIatResultListener;
import com.garritia.asr.config.AsrConfig;

public class ForwardingIatEngine extends DefaultIatEngine {
    /**
     * Read on every call rather than captured, so assigning a new engine redirects all later
     * calls; null is allowed.
     */
    public IIatEngine engine;

    public ForwardingIatEngine(IIatEngine engine) {
        this.engine = engine;
    }

    @Override
    public void cancel() {
        if (engine != null) engine.cancel();
    }

    @Override
    public void destroy() {
        if (engine != null) engine.destroy();
    }

    @Override
    public boolean isListening() {
        return engine != null && engine.isListening();
    }

    @Override
    public void setConfig(String language, AsrConfig config, String source) {
        if (engine != null) engine.setConfig(language, config, source);
    }

    @Override
    public void startListening(IIatResultListener recognizerListener, String language, String transLanguage, String vadEos) {
        if (engine != null) engine.startListening(recognizerListener, language, transLanguage, vadEos);
    }

    @Override
    public void stopListen() {
        if (engine != null) engine.stopListen();
    }

    @Override
    public void writeAudio(byte[] dataBuffer, int length) {
        if (engine != null) engine.writeAudio(dataBuffer, length);
    }
}
