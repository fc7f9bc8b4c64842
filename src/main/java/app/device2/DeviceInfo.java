package app.device2;

import android.os.Build;

/**
 * What the requests say about this client: its type (the aid query value and appid), its
 * distribution id (df) and a description of the phone (ua).
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getClientType() {
        return "android";
    }

    public String getAppId() {
        return "tws.iflytek.headset";
    }

    public String getDeviceDescription() {
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }
}
