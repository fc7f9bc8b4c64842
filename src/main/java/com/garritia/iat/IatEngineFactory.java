/*
 * Chooses the speech engine implementation for a given engine type.
 */
package com.garritia.iat;

import android.content.Context;

import androidx.annotation.Keep;

import com.garritia.iat.enums.IatEngineType;
import com.garritia.iat.msc.MscIatEngine;

import offline.OfflineIatEngine;

@Keep
public class IatEngineFactory {
    public static IIatEngine create(final IatEngineType engineType, final Context mContext, final String languageCode, final float mAudioSourceThreshold) {
        // OFFLINE gets an OfflineIatEngine with the context, language and threshold. Any other
        // type gets an MscIatEngine that takes none of these arguments. A null type throws when
        // switched on.
        switch (engineType) {
            case OFFLINE:
                return new OfflineIatEngine(mContext, languageCode, mAudioSourceThreshold);
            default:
                return new MscIatEngine();
        }
    }
}
