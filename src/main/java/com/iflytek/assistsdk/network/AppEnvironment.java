/*
 * Holds app and device identity for the network layer: app id, channel, hardware and SIM
 * identifiers, version name and a user-agent string. init stores the Context, reads app id,
 * channel and server URLs from manifest meta-data, then calls each getter once so its cache is
 * filled, and seeds BusinessParams.customBaseParams with serial and card ids. Getters that read
 * through mContext need init to have stored it first, and most keep their first usable result in
 * fields that the setters can also preset. setPhoneNo keeps a number in memory and writes an
 * encoded copy to SharedPrefs.
 */
package com.iflytek.assistsdk.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.iflytek.assistsdk.prefs.SharedPrefs;
import com.iflytek.assistsdk.request.BusinessParams;
import com.iflytek.assistsdk.utils.Logging;
import com.iflytek.assistsdk.utils.StringUtil;
import com.iflytek.assistsdk.utils.System.NetworkUtils;
import com.iflytek.assistsdk.utils.System.PhoneUtils;
import com.iflytek.assistsdk.utils.System.SerialNoUtils;
import com.iflytek.assistsdk.utils.System.SimUtils;
import com.iflytek.assistsdk.utils.security.Base64Utils;
import com.iflytek.assistsdk.utils.security.XorUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class AppEnvironment {

    public static final String META_SERVER_URL = "IFLY_STATS_SERVER_URL";
    
    public static final String META_TEST_URL = "IFLY_STATS_TEST_URL";

    public static final String META_APP_ID = "IFLY_STATS_APP_ID";

    public static final String META_APP_CHANNEL = "IFLY_STATS_APP_CHANNEL";

    /**
     * Key bytes for encryptPhone and decryptPhone; both must use the same key, so changing it
     * stops stored values from decoding back to the original number.
     */
    public static final String PHONE_ENCRYPT_KEY = "phone_no_key";

    public static AppEnvironment mInstance;

    /**
     * Volatile so a thread calling isInited sees the write made at the very end of init; it stays
     * false if init throws part way.
     */
    public volatile boolean mBeenInit;

    public final String mOSID = "android";

    public String mAppId;

    public String mChannel;

    public String mIMEI;

    public String mIMSI;

    /**
     * Starts empty because getAndroidId treats an empty value as not yet fetched.
     */
    public String mAndroidId = "";

    public String mPhoneNo;

    public String mVersionName;

    public String mMac;

    public String uuid;

    /**
     * Null means not yet read; getCpuSerial stores "" when the lookup fails, so the lookup runs
     * only once.
     */
    public volatile String mCpuSerial;

    public Context mContext;

    /**
     * Static, so every instance shares one cached value, whether preset through setmUserAgent or
     * built by getUserAgent.
     */
    public static String mUserAgent;

    public static final String TAG = "AppEnvironment";

    public static final String EMPTY_STRING = "";

    /**
     * Reads a public static field of Build by name; any exception, such as an absent field or a
     * null value reaching toString, yields "" instead.
     */
    private String GetBuildParams(String item) {
        try {
            Field field = Build.class.getField(item);
            Build build = new Build();
            if (field != null) {
                // For a static field Field.get ignores its object argument, so the Build instance
                // only fills that parameter.
                return field.get(build).toString();
            }
        } catch (Exception ignored) {
        }
        return EMPTY_STRING;
    }

    private String decryptPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            return null;
        }

        // Reverses encryptPhone by decoding Base64 first and then applying XorUtils.encryptAllByte
        // with the same key; empty input gives null.
        byte[] bb = XorUtils.encryptAllByte(Base64Utils.decode(phone), PHONE_ENCRYPT_KEY.getBytes());
        return new String(bb);
    }

    private String encryptPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            return null;
        }

        // Applies XorUtils.encryptAllByte with the key to the phone bytes and Base64-encodes the
        // result into a string for storage.
        return Base64Utils.encode(XorUtils.encryptAllByte(phone.getBytes(), PHONE_ENCRYPT_KEY.getBytes()));
    }

    public static synchronized AppEnvironment getInstance() {
        if (mInstance == null) {
            mInstance = new AppEnvironment();
        }
        return mInstance;
    }

    private void initSettingsInMetaData() {
        // Skipped when app id and channel were both set in code before init, and in that case the
        // server URLs in meta-data are not read either.
        if (mAppId == null || mChannel == null) {
            try {
                ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    Bundle bundle = appInfo.metaData;
                    // A present but empty URL key is treated as a configuration error and fails
                    // init rather than being ignored.
                    if (bundle.containsKey(META_SERVER_URL)) {
                        String value = bundle.getString(META_SERVER_URL);
                        if (StringUtil.isEmpty(value)) {
                            throw new RuntimeException("url in meta-data is illegal");
                        }
                        RequestConstant.setServerUrl(value);
                    }
                 
                    if (bundle.containsKey(META_TEST_URL)) {
                        String value = bundle.getString(META_TEST_URL);
                        if (StringUtil.isEmpty(value)) {
                            throw new RuntimeException("url in meta-data is illegal");
                        }
                        RequestConstant.setTestServerUrl(value);
                    }
                   

                    if (mAppId == null && bundle.containsKey(META_APP_ID)) {
                        mAppId = bundle.getString(META_APP_ID);
                        // Bundle.getString gives null when the stored value is not a String, as
                        // with a number-only meta-data value, so that case is rejected here.
                        if (mAppId == null) {
                            throw new RuntimeException(
                                    "meta-data not support digital-only appId, def in strings.xml, or set in code!");
                        }
                    }

                    if (mChannel == null && bundle.containsKey(META_APP_CHANNEL)) {
                        mChannel = bundle.getString(META_APP_CHANNEL);
                        if (mChannel == null) {
                            throw new RuntimeException(
                                    "meta-data not support digital-only channel, def in string.xml, or set in code!");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Wraps the checked lookup failure so init has no checked exception to declare.
                throw new IllegalArgumentException(" get application info error! ", e);
            }
        }
    }

    public static void setmUserAgent(String mUserAgent) {
        AppEnvironment.mUserAgent = mUserAgent;
    }

    public String getAndroidId() {
        // An empty or null cache means not yet fetched, so a failed lookup is retried on the next
        // call.
        if (TextUtils.isEmpty(mAndroidId)) {
            try {
                mAndroidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                if (Logging.isDebugable()) {
                    Logging.d(TAG, "Exception " + e.getMessage());
                }
            }
            if (TextUtils.isEmpty(mAndroidId)) {
                try {
                    // Falls back to the System table with the same key when the Secure lookup
                    // fails or returns nothing.
                    mAndroidId = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    if (Logging.isDebugable()) {
                        Logging.d(TAG, "Exception " + e.getMessage());
                    }
                }
            }
            if (Logging.isDebugable()) {
                Logging.d(TAG, "value = " + mAndroidId);
            }
        }
        return mAndroidId;
    }

    public String getApName() {
        String apname;
        // Returns "wifi" on Wi-Fi; otherwise the APN type string from NetworkUtils.
        if (NetworkUtils.isWifiNetworkType(mContext)) {
            apname = "wifi";
        } else {
            apname = NetworkUtils.getApnType(mContext, true);
        }
        return apname;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getCellId() {
        String cellID = EMPTY_STRING;
        SimUtils.MobileCellInfo cellInfo = SimUtils.getMobileCellInfo(mContext);
        if (cellInfo != null) {
            cellID = cellInfo.getString();
        }
        return cellID;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getCpuSerial() {
        if (mCpuSerial == null) {
            mCpuSerial = SerialNoUtils.getCpuSerial();
            // Stores "" for a null result so later calls see a non-null value and skip the lookup.
            mCpuSerial = mCpuSerial == null ? EMPTY_STRING : mCpuSerial;
        }
        return mCpuSerial;
    }

    public String getIMEI() {
        // Unlike the CPU serial and MAC, an empty result is not cached as final, so each call
        // retries until a value arrives.
        if (StringUtil.isEmpty(mIMEI)) {
            mIMEI = SimUtils.getIMEINumber(mContext);
        }
        return mIMEI;
    }

    public String getIMSI() {
        if (StringUtil.isEmpty(mIMSI)) {
            mIMSI = SimUtils.getIMSINumber(mContext);
        }
        return mIMSI;
    }

    public String getMac() {
        if (mMac == null) {
            mMac = NetworkUtils.getLocalMacAddrFromFile();
            // As with the CPU serial, "" marks a lookup that already ran.
            mMac = mMac == null ? EMPTY_STRING : mMac;
        }
        return mMac;
    }

    public String getOsId() {
        return mOSID;
    }

    public String getPhoneNo() {
        return mPhoneNo;
    }

    public String getUserAgent() {
        // Builds "MANUFACTURER|MODEL|PRODUCT|ANDROID<release>|<short>*<long>" once and keeps it in
        // the static field.
        if (StringUtil.isEmpty(mUserAgent)) {
            StringBuilder uaBuilder = new StringBuilder();
            uaBuilder.append(GetBuildParams("MANUFACTURER"));
            uaBuilder.append("|");
            uaBuilder.append(GetBuildParams("MODEL"));
            uaBuilder.append("|");
            uaBuilder.append(GetBuildParams("PRODUCT"));
            uaBuilder.append("|ANDROID");
            uaBuilder.append(android.os.Build.VERSION.RELEASE);

            int height = 0;
            int width = 0;
            DisplayMetrics display = PhoneUtils.getDisplayMetrics(mContext);
            if (display != null) {
                width = display.widthPixels;
                height = display.heightPixels;
            }

            String screenSize = "";
            // Puts the smaller side first so orientation doesn't change the string: 1080x2340
            // portrait and 2340x1080 landscape both give "1080*2340"; with no metrics it is "0*0".
            if (width < height) {
                screenSize = width + "*" + height;
            } else {
                screenSize = height + "*" + width;
            }

            uaBuilder.append("|");
            uaBuilder.append(screenSize);

            mUserAgent = uaBuilder.toString();
        }

        return mUserAgent;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersionName() {
        if (StringUtil.isEmpty(mVersionName)) {
            try {
                mVersionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                        PackageManager.GET_META_DATA).versionName;
            } catch (Exception e) {
                // Any lookup failure falls back to this fixed version string, which is then cached
                // like a real one.
                mVersionName = "1.1.0";
            }
        }
        return mVersionName;
    }

    /**
     * Initializes the environment: reads meta-data settings and caches device information.
     * 
     * @param context
     *            the context of Activity or other components.
     */
    public void init(Context context) {
        // Must come first, because the meta-data read and the getters below all go through
        // mContext.
        mContext = context;

        initSettingsInMetaData();

        // Called for their caching side effects; the return values are discarded.
        getVersionName();
        getAndroidId();
        getIMSI();
        getIMEI();
        getMac();
        getCpuSerial();
        getUserAgent();
        String serialno = SerialNoUtils.getSerialNo();
        String cid = SerialNoUtils.getCid();
        Map<String, String> keyarray = new HashMap<String, String>();
        if (!StringUtil.isEmpty(serialno)) {
            keyarray.put("serialno", serialno);
        }
        if (!StringUtil.isEmpty(cid)) {
            keyarray.put("sdid", cid);
        }
        // Only creates the map when none exists; if customBaseParams was already set, these two
        // ids are not merged into it.
        if (!keyarray.isEmpty() && BusinessParams.customBaseParams == null) {
            BusinessParams.customBaseParams = new HashMap<String, String>();
            BusinessParams.customBaseParams.putAll(keyarray);

        }

        // Set last so isInited turns true only after every step above has finished.
        mBeenInit = true;
    }

    public boolean isInited() {
        return mBeenInit;
    }

    public void setAppId(String appId) {
        // Empty values are ignored, so a set id can't be cleared; calling this before init stops
        // meta-data from overriding it.
        if (StringUtil.isEmpty(appId)) {
            return;
        }
        mAppId = appId;
    }

    public void setChannel(String channel) {
        if (StringUtil.isEmpty(channel)) {
            return;
        }
        mChannel = channel;
    }

    public void setPhoneNo(String phoneNo) {
        if (StringUtil.isEmpty(phoneNo)) {
            return;
        }

        // An unchanged number returns early, so SharedPrefs is written only when the value
        // changes.
        if (StringUtil.equals(mPhoneNo, phoneNo)) {
            return;
        }

        if (Logging.isDebugable()) {
            Logging.i(TAG, "save new phoneNo:" + phoneNo);
        }

        mPhoneNo = phoneNo;

        // Stored under "phone_no" as Base64 text of the key-transformed bytes, never as the plain
        // number.
        SharedPrefs.put("phone_no", encryptPhone(phoneNo));
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setmAndroidId(String mAndroidId) {
        // A non-empty preset here makes getAndroidId skip the system lookup; setmIMEI and
        // setmVersionName work the same way for their getters.
        this.mAndroidId = mAndroidId;
    }

    public void setmIMEI(String mIMEI) {
        this.mIMEI = mIMEI;
    }

    public void setmVersionName(String mVersionName) {
        this.mVersionName = mVersionName;
    }

    public AppEnvironment() {
    }
}
