/*
 * Answers connectivity questions for the SDK: whether a connected Wi-Fi link exists, which carrier
 * APN the active mobile connection uses, and the Wi-Fi MAC address read from sysfs. getApnType and
 * isWifiNetworkType both start from getAllNetworkInfo. That method picks the Lollipop+ path, which
 * makes one NetworkInfo per Network, or the older whole-list call, depending on the SDK level.
 * getApnType then falls back to the active network's extra info string and matches carrier APN
 * keywords in it. Most failures are swallowed and turned into a default result instead of being
 * thrown; that default depends on the method and, in getApnType, on the enableCommon flag.
 */
package com.iflytek.assistsdk.utils.System;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.iflytek.assistsdk.utils.Logging;
import tws.iflytek.headset.utils.FileUtils;

import java.util.Locale;

public final class NetworkUtils {
    public final static String TAG = "NetworkUtils";
    public final static String WIFI_TYPE = "wifi";
    public final static String UNKNOWN_TYPE = "unknown";

    /**
     * String values returned by getApnType; UNKNOW and WIFI hold the same text as the outer
     * UNKNOWN_TYPE and WIFI_TYPE.
     */
    public static class ApnType {
        public final static String UNKNOW = "unknown";
        public final static String WIFI = "wifi";
        public final static String CMWAP = "cmwap";
        public final static String CMNET = "cmnet";
        public final static String UNIWAP = "uniwap";
        public final static String UNINET = "uninet";
        public final static String CTWAP = "ctwap";
        public final static String CTNET = "ctnet";
        public final static String G3WAP = "g3wap";
        public final static String G3NET = "g3net";

        /**
         * 判断APN是否为wap.
         *
         * @param apn APN类型.
         * @return 是否为wap.
         */
        public static boolean isWap(String apn) {
            // Null yields false; otherwise any value containing the lowercase substring "wap"
            // counts, so cmwap, ctwap, uniwap and g3wap are all wap, and the match is
            // case-sensitive.
            if (apn == null) {
                return false;
            }
            return apn.contains("wap");
        }
    }

    /**
     * Numeric network-type codes, with -1 reserved for Wi-Fi; declaration order differs from
     * numeric order, for example IDEN is 11 and LTE is 13.
     */
    public static class NetworkType {
        /**
         * 未知.(NETWORK_TYPE_UNKNOWN = 0)
         */
        public static final int NETWORK_TYPE_UNKNOWN = 0;

        /**
         * 移动2G.(NETWORK_TYPE_GPRS = 1)
         */
        public static final int NETWORK_TYPE_GPRS = 1;
        /**
         * 移动2.75G.(NETWORK_TYPE_EDGE = 2)
         */
        public static final int NETWORK_TYPE_EDGE = 2;
        /**
         * 联通3G.(NETWORK_TYPE_UMTS = 3)
         */
        public static final int NETWORK_TYPE_UMTS = 3;
        /**
         * 电信2G.(NETWORK_TYPE_CDMA = 4)
         */
        public static final int NETWORK_TYPE_CDMA = 4;
        /**
         * 电信3G.(NETWORK_TYPE_EVDO_0 = 5)
         */
        public static final int NETWORK_TYPE_EVDO_0 = 5;
        /**
         * 电信.(NETWORK_TYPE_EVDO_A = 6)
         */
        public static final int NETWORK_TYPE_EVDO_A = 6;
        /**
         * 电信.(NETWORK_TYPE_1xRTT = 7)
         */
        public static final int NETWORK_TYPE_1xRTT = 7;
        /**
         * 联通3G.(NETWORK_TYPE_HSDPA = 8)
         */
        public static final int NETWORK_TYPE_HSDPA = 8;
        /**
         * 联通3G.(NETWORK_TYPE_HSUPA = 9)
         */
        public static final int NETWORK_TYPE_HSUPA = 9;
        /**
         * 联通3G.(NETWORK_TYPE_HSPA = 10)
         */
        public static final int NETWORK_TYPE_HSPA = 10;
        /**
         * 电信3G.(NETWORK_TYPE_EVDO_B = 12)
         */
        public static final int NETWORK_TYPE_EVDO_B = 12;
        /**
         * 联通.(NETWORK_TYPE_IDEN = 11)
         */
        public static final int NETWORK_TYPE_IDEN = 11;
        /**
         * 电信.(NETWORK_TYPE_EHRPD = 14)
         */
        public static final int NETWORK_TYPE_EHRPD = 14;
        /**
         * 电信.(NETWORK_TYPE_HSPAP = 15)
         */
        public static final int NETWORK_TYPE_HSPAP = 15;
        /**
         * 电信.(NETWORK_TYPE_LTE = 13)
         */
        public static final int NETWORK_TYPE_LTE = 13;

        /**
         * WIFI网络.
         */
        public static final int NETWORK_TYPE_WIFI = -1;
    }

    /**
     * Returns null instead of throwing when the service lookup or query fails, for example on a
     * null context; getApnType treats null as no usable network.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获取所有的网络连接.可能存在多条.
     */
    public static NetworkInfo[] getAllNetworkInfo(Context context) throws Exception {
        // Lollipop (API 21) and above enumerate Network objects; older releases use the single
        // list call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android5.0+
            return getAllNetworkInfoMore22(context);
        } else {
            return getAllNetworkInfoLess21(context);
        }
    }

    /**
     * Unlike the other helpers this one catches nothing, so a failed service lookup propagates to
     * the caller.
     */
    public static NetworkInfo[] getAllNetworkInfoLess21(Context context) {
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getAllNetworkInfo();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static NetworkInfo[] getAllNetworkInfoMore22(Context context) {
        // Android5.0+
        try {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = manager.getAllNetworks();
            // A null or empty network array falls through to return null, so callers must
            // null-check the array.
            if (networks != null && networks.length != 0) {
                NetworkInfo[] networkInfos = new NetworkInfo[networks.length];
                for (int i = 0; i < networkInfos.length; i++) {
                    // An individual entry can be null, which is why both scanning loops check each
                    // element.
                    networkInfos[i] = manager.getNetworkInfo(networks[i]);
                }
                return networkInfos;
            }
        } catch (NoSuchMethodError e) {
            // If the Lollipop methods are missing at runtime, the older list call is used instead.
            return getAllNetworkInfoLess21(context);
        }
        return null;
    }

    /**
     * 获取APN信息.
     */
    public static String getApnType(Context context, boolean enableCommon) {
        try {
            NetworkInfo[] networkInfos = getAllNetworkInfo(context);
            if (networkInfos != null && networkInfos.length > 0) {
                for (NetworkInfo networkInfo : networkInfos) {
                    // Any connected Wi-Fi entry wins before the active network is consulted, so a
                    // device with both Wi-Fi and mobile up reports wifi.
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return WIFI_TYPE;
                    }
                }
            }
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
            if (networkInfo == null) {
                // With enableCommon set, missing or unusable info reports unknown; with it cleared
                // the method reports wifi, so a caller passing false never receives unknown.
                return enableCommon ? UNKNOWN_TYPE : WIFI_TYPE;
            }
            if (!networkInfo.isAvailable()) {
                return enableCommon ? UNKNOWN_TYPE : WIFI_TYPE;
            }
            String extraNetInfo = networkInfo.getExtraInfo();
            if (extraNetInfo == null) {
                return enableCommon ? UNKNOWN_TYPE : WIFI_TYPE;
            }
            // Lowercasing with a fixed locale keeps the matching below independent of the device
            // locale.
            String mApnType = extraNetInfo.toLowerCase(Locale.CHINA);
            // Matching is by substring and the first hit wins: extra info "CTNET" becomes "ctnet"
            // and returns ctnet at this first test, and the carrier-specific names are tested
            // before the generic 3gnet and 3gwap keys.
            if (mApnType.contains(ApnType.CTNET)) {
                return ApnType.CTNET;
            } else if (mApnType.contains(ApnType.CTWAP)) {
                return ApnType.CTWAP;
            } else if (mApnType.contains(ApnType.CMNET)) {
                return ApnType.CMNET;
            } else if (mApnType.contains(ApnType.CMWAP)) {
                return ApnType.CMWAP;
            } else if (mApnType.contains("3gnet")) {
                // A "3gnet" APN maps to g3net when enableCommon is true and to uninet otherwise;
                // "3gwap" maps likewise to g3wap or uniwap.
                return enableCommon ? ApnType.G3NET : ApnType.UNINET;
            } else if (mApnType.contains("3gwap")) {
                return enableCommon ? ApnType.G3WAP : ApnType.UNIWAP;
            } else if (mApnType.contains(ApnType.UNINET)) {
                return ApnType.UNINET;
            } else if (mApnType.contains(ApnType.UNIWAP)) {
                return ApnType.UNIWAP;
            } else if (enableCommon) {
                return UNKNOWN_TYPE;
            } else {
                return WIFI_TYPE;
            }
        } catch (Exception e) {
            // Any exception, including one thrown by getAllNetworkInfo, reports wifi whatever
            // enableCommon is.
            return WIFI_TYPE;
        }
    }

    /**
     * 从文件中获取WiFi连接下的MAC地址
     *
     * @return 地址
     */
    public static String getLocalMacAddrFromFile() {
        try {
            // Reads the sysfs address file of the wlan0 interface.
            String macAddr = FileUtils.readStringFromFile("/sys/class/net/wlan0/address");
            // Only content ending in a newline is returned, with all newlines removed; empty
            // content, content without a trailing newline and a read failure all give the empty
            // string.
            if (!TextUtils.isEmpty(macAddr) && macAddr.endsWith("\n")) {
                return macAddr.replace("\n", "");
            }
        } catch (Exception e) {
            if (Logging.isDebugable()) {
                Logging.d(TAG, "get local mac address from file failed");
            }
        }
        return "";
    }

    /**
     * 判断是否为WiFi状态.
     */
    public static boolean isWifiNetworkType(Context context) {
        // Runs the same Wi-Fi scan as the start of getApnType but returns a boolean; any failure
        // or null array gives false.
        try {
            NetworkInfo[] networkInfos = getAllNetworkInfo(context);
            if (networkInfos != null && networkInfos.length > 0) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
