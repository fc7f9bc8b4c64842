/*
 * Native getters for the online and offline access key id, secret and app id, plus a native init
 * hook. The static block loads the tj-config library when the class is initialized, before any of
 * these calls can run.
 */
package tws.iflytek.headset.jni;

public class TJConfig {

    public static native String getAccessKeySecret();

    public static native String getAccessKeyId();

    public static native String getAppId();

    public static native String getOffLineAccessKeySecret();

    public static native String getOffLineAccessKeyId();

    public static native String getOffLineAppId();


    static {
        System.loadLibrary("tj-config");
    }

    public static native void initTJ(Object object);


}
