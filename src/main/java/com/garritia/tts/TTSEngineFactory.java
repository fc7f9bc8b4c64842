/*
 * Static factory that maps a TTSEngineType to a new engine instance on every call.
 */
package com.garritia.tts;

import android.content.Context;

import androidx.annotation.Keep;

import com.garritia.tts.ali.AliTTSEngine;
import com.garritia.tts.enums.TTSEngineType;
import com.garritia.tts.microsoft.MicrosoftTTSEngine;
import com.garritia.tts.msc.MscTTSEngine;
import com.garritia.tts.offline.OfflineTTSEngine;

/**
 * effect：TTS 转换引擎工厂类
 */
@Keep
public class TTSEngineFactory {

    /**
     * 创建 TTS 引擎
     *
     * @param engineType 引擎类型
     * @param context    App 上下文
     * @return ttsEngine
     */
    public static ITTSEngine create(TTSEngineType engineType, Context context) {
        // A null type gets the same engine as the default branch, which also avoids the
        // NullPointerException that a switch on null would throw.
        if (engineType == null) {
            return new MscTTSEngine();
        }
        switch (engineType) {
            //阿里
            case ALI:
                // Only this engine is given the Context.
                return new AliTTSEngine(context);
            //离线
            case OFFLINE:
                return new OfflineTTSEngine();
            //微软
            case MICROSOFT:
                return new MicrosoftTTSEngine();
            // Any other type, such as UNKNOWN, falls back to this engine.
            default:
                return new MscTTSEngine();
        }
    }
}
