package com.garritia.iat.enums;

/**
 * Dictation engines: the iFLYTEK cloud (MSC) and the on-device one.
 */
public enum IatEngineType {
    MSC, OFFLINE
}
