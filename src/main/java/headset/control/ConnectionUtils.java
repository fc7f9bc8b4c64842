/*
 * Reports whether a headset is connected by asking the TwsSdkControl singleton.
 */
package headset.control;

public class ConnectionUtils {
    /**
     * 头机是否连接的逻辑
     */
    public static boolean isHeadsetConnected(){
        return TwsSdkControl.getInstance().isConnected();
    }
}
