/*
 * Requests a voice TTS configuration for a language and type, and reports the outcome through
 * TtsConfigCallback. The loading flag allows only one request at a time: a call made while one is
 * pending returns at once, and its callback is never invoked. Both outcomes clear the flag before
 * the callback runs.
 */
package app.voice;

import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseApp;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.VoiceTtsConfigResponse;

public class TtsConfigLoader
{
    /**
     * A failure with exactly this error code goes to onUnsupported instead of onError.
     */
    public final String ttsDisabledCode = "000048";

    public interface TtsConfigCallback
    {
        void onSuccess(String... keyValues);
        void onUnsupported();
        void onError(String errorCode);
    }

    public boolean loading = false;

    public void requestTtsConfig(String language, int type, TtsConfigCallback callback)
    {
        if (loading)
            return;
        else
            loading = true;
        RequestUtils.tryTtsConfig(BaseApp.getAppContext(), language, type, new ResponseCallback2<VoiceTtsConfigResponse>(BaseApp.getAppContext())
        {
            @Override
            public void onSuccess(VoiceTtsConfigResponse responseData)
            {
                loading = false;
                if (callback != null)
                {
                    // Passes a single value, the language from the response's try-listen config,
                    // through the varargs.
                    callback.onSuccess(
                            responseData.getTryListenerTtsConfig().getLanguage());
                }
            }

            @Override
            public void onFailure(Throwable cause, String errorCode, String errorMsg)
            {
                loading = false;
                if (callback != null)
                {
                    if (ttsDisabledCode.equals(errorCode))
                    {
                        callback.onUnsupported();
                    }
                    else
                    {
                        callback.onError(errorCode);
                    }
                }
            }
        });
    }
}
