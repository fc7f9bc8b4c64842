/*
 * Three network quality levels, declared from no network through poor to normal.
 */
package tws.iflytek.headset.network;

public enum NetworkQuality {
    /**
     * 无网络
     */
    NONE,
    /**
     * 弱网络
     */
    POOR,
    /**
     * 正常网络
     */
    EXCELLENT;
}
