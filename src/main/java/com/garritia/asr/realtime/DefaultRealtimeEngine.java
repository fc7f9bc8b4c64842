/*
 * Base class for realtime engines, supplying shared fields for config, listener, session counters
 * and state, plus do-nothing defaults for most IRealtimeEngine methods. It is abstract because
 * pauseListen is left unimplemented, so each concrete subclass must supply it. Start, stop and
 * writeAudio do nothing here and need overriding for any real behavior. mCurrentEngineState starts
 * at Idel and nothing here assigns it again.
 */
package com.garritia.asr.realtime;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.enums.EngineState;
import com.garritia.common.net.NetworkQuality;

@Keep
public abstract class DefaultRealtimeEngine implements IRealtimeEngine{

    public static final String ASR_DEBUG_TAG = "_ContentForDebug_";

    protected static final int MSG_RESTART = 1;//重新拉起
    /**
     * Message codes for subclass handlers; MSG_STOP_TIMEOUT is derived as 1 + 1 = 2, so the two
     * codes stay distinct.
     */
    protected static final int MSG_STOP_TIMEOUT = MSG_RESTART + 1;//停止超时
    protected final static int DELAY_TIME = 2000;
    protected static final int MAX_RETRY = 3;//尝试重连次数

    protected final Context mContext;
    protected final Gson gson;
    /**
     * volatile so a listener swapped on one thread is seen by other threads without locking;
     * isStart and isClosing below are volatile for the same reason.
     */
    protected volatile IRealtimeResultListener mListener;
    protected AsrConfig mConfig;
    protected volatile boolean isStart,isClosing;
    protected String srcLang,transLang,recLanguage,sid;
    protected long realByteLength, sentenceId, lastEndTime;
    protected int source,reTryCount;
    protected String TAG = DefaultRealtimeEngine.class.getSimpleName();
    protected int subsection = 0; // 分段模式
    protected NetworkQuality mLastQuality;
    protected EngineState mCurrentEngineState = EngineState.Idel;
    protected boolean isMute = false;

    public DefaultRealtimeEngine(Context mContext) {
        this.mContext = mContext;
        this.gson = new Gson();
    }

    @Override
    public void destroy() {}

    @Override
    public EngineState getEngineState() {
        return mCurrentEngineState;
    }

    @Override
    public int getEngineType() {
        // 0 is TJ's code in AsrEngineType, so a subclass that does not override this reports
        // itself as TJ.
        return 0;
    }

    public IRealtimeResultListener getListener() {
        return mListener;
    }

    public String getRecLanguage() {
        return recLanguage;
    }

    public int getSource() {
        return source;
    }

    @Override
    public boolean isListening() {
        return false;
    }

    @Override
    public boolean isStart() {
        return isStart;
    }

    @Override
    public void mute(boolean mute){
        this.isMute = mute;
    }


    @Override
    public void setConfig(AsrConfig config){
        // Dereferences config at once, so a null argument throws NullPointerException; recLanguage
        // is a snapshot taken at this call.
        this.recLanguage = config.getLanguage();
        this.mConfig = config;
    }

    @Override
    public void switchRole(boolean switchRole){
        // Silently ignored until setConfig has stored a config.
        if (mConfig != null) mConfig.setSupportRole(switchRole);
    }

    @Override
    public void setListener(IRealtimeResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void startListening(String srcLang, String transLang) {

    }

    @Override
    public void startRecognize() {
    }


    @Override
    public void stopListen() {

    }
    @Override
    public void writeAudio(byte[] bytes, int size) {

    }

}
