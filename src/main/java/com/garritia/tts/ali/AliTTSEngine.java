/*
 * Adapts the NativeNui SDK in TTS mode to BaseTTSEngine: setParams re-initializes the native
 * engine with parameters built by AliTTSParamsUtil and applies language settings, start submits
 * text, and the native callback forwards audio chunks, end and error events to the
 * ITTSResultListener. An initialization failure, either a non-zero return or no validated
 * internet, is kept in hasCreateError and reported when a listener is attached. The task id
 * recorded at the start event is what stop cancels.
 */
package com.garritia.tts.ali;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.garritia.tts.BaseTTSEngine;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.ali.util.AliTTSParamsUtil;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import network.NetworkManager;

import log.AppLogger;

import app.util.CodeMessage;

public class AliTTSEngine extends BaseTTSEngine {
    private static final String TAG = "AliTTSEngine";
    /**
     * Created once; each initialization releases and re-initializes this same instance.
     */
    private final NativeNui mALITts;
    /**
     * Set on TTS_EVENT_START and reset to "" on TTS_EVENT_END; it stays set after an error event.
     */
    private String mCurrentTaskId;
    private ITTSResultListener mListener;
    private boolean hasCreateError = false;
    private final Context mContext;

    public AliTTSEngine(Context context) {
        mALITts = new NativeNui(Constants.ModeType.MODE_TTS);
        mContext = context;
    }

    public void initializeAliTTS(Context ctx, String deviceId) {

        // The field is final and assigned in the constructor, so release runs before every
        // initialization, including the first.
        if (mALITts != null) {
            AppLogger.logDebug(TAG, "阿里引擎已经初始化,先release掉");
            mALITts.release();
        }

        String workPath = CommonUtils.getModelPath(ctx);
        AppLogger.logDebug(TAG,"workPath = " + workPath);

        // 检查工作目录，将assets里配置文件拷贝到本地
        if (CommonUtils.copyAssetsData(ctx)) {
            AppLogger.logDebug(TAG,"copy assets data done");
        } else {
            AppLogger.logDebug(TAG,"copy assets failed");
        }
        AppLogger.logDebug(TAG,String.valueOf("阿里引擎初始化,mALITtsListener是否为null" + (mALITtsListener == null)));
        String genInitParams = AliTTSParamsUtil.genALITtsTicket(workPath, deviceId);

        // The callback field is assigned during construction, so it is set by the time setParams
        // reaches this call.
        int ret = mALITts.tts_initialize(mALITtsListener, genInitParams, Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // Reset before the check so a successful re-initialization clears an earlier failure.
        hasCreateError = false;

        // Missing validated internet marks a failure even when ret is 0.
        if (ret != 0 || !NetworkManager.getInstance(ctx).hasInternetAndValidated()) {
            AppLogger.logDebug(TAG,"阿里引擎初始化失败:网络连接失败"+NetworkManager.getInstance(ctx).hasInternetAndValidated()+",ret:"+ret);

            // Each initialization clears this flag first; stop() also clears it when a task id is recorded.
            hasCreateError = true;
        }
    }

    @Override
    public void setListener(ITTSResultListener listener) {
        AppLogger.logDebug(TAG,"阿里TTS引擎增加监听");
        mListener = listener;
        if (mListener != null) {
            // The failure is only reported here, so a listener attached before a failed
            // initialization hears nothing through this path.
            if (hasCreateError) {
                AppLogger.logDebug(TAG,"阿里引擎初始化失败，直接回调错误");
                mListener.onError(TTSEngineType.ALI,new CodeMessage(-1,"阿里引擎初始化失败"));
            }
        }
    }

    private final INativeTtsCallback mALITtsListener = new INativeTtsCallback() {
        @Override
        public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret) {
            AppLogger.logDebug(TAG,"阿里TTS引擎 event:"+event+" task id "+task_id+" ret "+ret);

            // END reports success and drops the task id; ERROR passes ret as the code with the
            // engine's error_msg text; START records the task id for stop.
            if(event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                if (mListener != null) {
                    AppLogger.logDebug(TAG,"阿里TTS引擎 onAliTtsEventCallback: onSuccess");
                    mListener.onSuccess(TTSEngineType.ALI);
                }
                mCurrentTaskId = "";
            } else if(event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                String error = mALITts.getparamTts("error_msg");
                if (mListener != null) {
                    AppLogger.logDebug(TAG,"阿里TTS引擎 onAliTtsEventCallback:r onError");
                    mListener.onError(TTSEngineType.ALI,new CodeMessage(ret,error));
                }
            } else if(event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                mCurrentTaskId = task_id;
            } else {
                AppLogger.logDebug(TAG,"阿里TTS引擎 onAliTtsEventCallback: "+event);
            }
        }

        @Override
        public void onTtsVolCallback(int volume) {
        }

        @Override
        public void onTtsDataCallback(String info, int size, byte[] data) {

            if (!TextUtils.isEmpty(info)){
                AppLogger.logDebug(TAG,"阿里TTS引擎 onTtsDataCallback: "+info);
            }
            // Uses the array's own length, not the size argument, to decide whether to forward
            // data.
            if (data.length > 0) {
                if (mListener != null) {
                    mListener.onAudioData(data);
                }
            }
        }
    };

    @Override
    public void setParams(TTSConfig ttsConfig) {
        // Parameters are applied after the engine is re-initialized; with a null context they go
        // to the engine without re-initialization.
        super.setParams(ttsConfig);
        AppLogger.logDebug(TAG,"阿里TTS引擎设置参数");

        if (mContext != null) {
            initializeAliTTS(mContext, ttsConfig.getDevices_id());
        }

        AliTTSParamsUtil.setTTSParams(mALITts, ttsConfig.getLanguage());
    }


    @Override
    public void start(String text) {
        AppLogger.logDebug(TAG, "阿里TTS引擎开始合成");
        if (mALITts != null) {
            // The return value is ignored; results arrive only through the native callback.
            mALITts.startTts("1","",text);
        }
    }

    @Override
    public void stop() {
        // Does nothing unless a task id is recorded; after cancelling it also detaches the
        // listener, so further callbacks are not forwarded until setListener is called again.
        if (mALITts != null && !TextUtils.isEmpty(mCurrentTaskId)) {
            AppLogger.logDebug(TAG,"阿里TTS引擎停止");
            mALITts.cancelTts(mCurrentTaskId);
            hasCreateError = false;
            mListener = null;
        }
    }

    @Override
    public TTSEngineType getEngineType() {
        return TTSEngineType.ALI;
    }

}
