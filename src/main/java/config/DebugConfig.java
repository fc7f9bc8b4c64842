package config;

import tws.iflytek.headset.BuildConfig;

/**
 * Whether debug logging is on: follows the build type.
 */
public final class DebugConfig {

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
