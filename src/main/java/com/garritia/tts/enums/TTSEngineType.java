package com.garritia.tts.enums;

import androidx.annotation.Keep;

/**
 * Speech-synthesis engines: the iFLYTEK cloud (MSC), the cloned-voice engine (VI), Alibaba and
 * Microsoft clouds and the on-device engine.
 */
@Keep
public enum TTSEngineType {
    MSC, VI, ALI, MICROSOFT, OFFLINE, UNKNOWN
}
