package tws.iflytek.headset;

/**
 * The build's constants, which the Android build would generate: this Maven build makes the
 * release variant.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "tws.iflytek.headset";
    public static final String BUILD_TYPE = "release";
}
