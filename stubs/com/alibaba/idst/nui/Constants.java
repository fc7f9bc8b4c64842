/*
 * Stand-in for Alibaba's NUI speech SDK (com.alibaba.idst.nui, native, not served by any registry):
 * the engine modes and log levels the app passes.
 */
package com.alibaba.idst.nui;

public final class Constants {

    private Constants() {
    }

    public enum ModeType {
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }
}
