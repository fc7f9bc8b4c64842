/*
 * Static shortcuts that build online and offline engines through IatEngineFactory.
 */
package app.iat;

import android.content.Context;

import com.garritia.iat.IIatEngine;
import com.garritia.iat.IatEngineFactory;
import com.garritia.iat.enums.IatEngineType;

/**
 * 创建在线 (MSC) 与离线 IAT 引擎
 */
public class IatEngines {


    /**
     * The online type gets a null context and path and a 0.0F threshold.
     */
    public static IIatEngine createMscEngine() {
        return IatEngineFactory.create(IatEngineType.MSC,null,null,0.0F);
    }


    public static IIatEngine createOfflineEngine(Context context,String path,float threshold) {
        return IatEngineFactory.create(IatEngineType.OFFLINE,context,path,threshold);
    }

}
