/*
 * Builds a new engine for the given AsrEngineType on every call, with no caching, so each call
 * yields an independent instance that the caller owns.
 */
package com.garritia.asr.realtime;

import android.content.Context;

import androidx.annotation.Keep;

import com.garritia.asr.enums.AsrEngineType;
import com.garritia.asr.realtime.doubao.DoubaoRealtimeEngine;
import com.garritia.asr.realtime.huanyu.HuanYuRealtimeEngine;
import com.garritia.asr.realtime.ms.MicrosoftRealtimeEngine;
import com.garritia.asr.realtime.tencent.TencentRealtimeEngine;
import com.garritia.asr.realtime.tj.TjRealtimeEngine;
import com.garritia.asr.realtime.volc.VolcS2TRealtimeEngine;

import offline.DisplaySettings;

@Keep
public class RealtimeEngineFactory {

    public static IRealtimeEngine create(Context context, AsrEngineType engineType){
        // A null engineType throws NullPointerException at the switch; UNKNOWN and any other
        // unlisted constant reach default and get a TJ engine.
        switch (engineType){
            case MS:
                return new MicrosoftRealtimeEngine(context);
            case OFFLINE:
                // The OFFLINE case returns a DisplaySettings instance, which is accepted here
                // because that type implements IRealtimeEngine.
                return new DisplaySettings(context);
            case VOLC:
                return new VolcS2TRealtimeEngine(context);
            case TENCENT:
                return new TencentRealtimeEngine(context);
            case HUANYU:
                return new HuanYuRealtimeEngine(context);
            case DOUBAO:
                return new DoubaoRealtimeEngine(context);
            case TJ:
            default:
                return new TjRealtimeEngine(context);
        }
    }
}
