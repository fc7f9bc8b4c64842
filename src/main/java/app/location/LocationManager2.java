/*
 * Fetches single fresh device locations through the Tencent location SDK and reports them to
 * registered callbacks as raw data plus a short address. startLocation checks permission and a
 * settings flag, requests a fix, replays any cached result at once, and schedules itself again
 * through the handler. Each fix arrives in locationListener. That listener either formats the city
 * and street and notifies success, or retries up to three times before reporting cached data or an
 * error code. The singleton shares retryCount, location, city and the listener list across all of
 * these calls.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.permission.sdk23.LocationPermissionHelper;

public class LocationManager2 {
    private static final String TAG = "LocationManager";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile LocationManager2 instance;
    public TencentLocationManager locationManager;
    /**
     * 单次定位最大失败3遍
     */
    public int retryCount;
    /**
     * 原始的定位接口返回的数据
     */
    public TencentLocation location;
    /**
     * 格式化处理后的地址 格式为城市或城市·街道
     */
    public String city;

    /**
     * Message 1 is the periodic trigger: handling it restarts the whole location cycle.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                startLocation();
            }
            return false;
        }
    });
    /**
     * Callbacks are notified in insertion order; addListener keeps duplicates out.
     */
    public final List<LocationCallback> listeners = new ArrayList<>();

    public LocationManager2() {
        try {
            locationManager = TencentLocationManager.getInstance(BaseApp.getAppContext());
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }
    }

    public static LocationManager2 getInstance() {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2();
                }
            }
        }

        return instance;
    }

    public void addListener(LocationCallback callback) {
        if (!listeners.contains(callback)) {
            try {
                listeners.add(callback);
            } catch (ArrayIndexOutOfBoundsException e) {
                AppLogger.logErrorThrowable(TAG, "", e);
            }
        }
    }

    /**
     * Failure callbacks still receive the last cached location and city, which may be null if no
     * fix ever succeeded.
     */
    public final void notifyLocationFailed(int errorCode, String errorInfo) {
        AppLogger.logVerbose(TAG, "notifyLocationFailed   errorCode："
                + errorCode
                + "  errorInfo:"
                + errorInfo
                + "  缓存的原始位置数据："
                + (location == null ? "null" : location.toString())
                + "  格式化后位置："
                + city);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onLocationFailed(errorCode, errorInfo, location ,city);
        }
    }

    /**
     * needCache is true when the data is replayed from cache rather than freshly resolved.
     */
    public final void notifyLocationSuccess(boolean needCache, TencentLocation amapLocation, String aMapCity) {
        AppLogger.logVerbose(TAG, "notifyLocationSuccess   是否缓存数据："
                + needCache
                + "  原始位置数据："
                + (amapLocation == null ? "null" : amapLocation.toString())
                + "  格式化后位置："
                + aMapCity);

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onLocationSuccess(needCache, amapLocation, aMapCity);
        }
    }

    /**
     * Results are delivered on the main looper, as requested in requestFreshLocation.
     */
    public TencentLocationListener locationListener = new TencentLocationListener() {

        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            AppLogger.logDebug(TAG, "onLocationChanged: location = [" + tencentLocation + "], error = [" + error + "], reason = [" + reason + "]");

            if (tencentLocation != null) {
                //获取更新时间
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(tencentLocation.getTime()));

                String locationAddressResult = null;
                //解析结果
                if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                    locationAddressResult = tencentLocation.getCity();
                    // Street is appended only if city plus street is at most 10 characters; a
                    // 3-char city and 4-char street (7) gives "city·street", while 6 plus 5 (11)
                    // keeps just the city.
                    if (!TextUtils.isEmpty(tencentLocation.getStreet()) && (tencentLocation.getCity() + tencentLocation.getStreet()).length() <= 10) {
                        locationAddressResult = tencentLocation.getCity() + "·" + tencentLocation.getStreet();
                    }
                }

                AppLogger.logDebug(TAG, "location success:" + locationAddressResult);
                // The raw location is cached even when no address could be formatted.
                location = tencentLocation;
                if (!TextUtils.isEmpty(locationAddressResult)) {
                    retryCount = 0;
                    city = locationAddressResult;
                    // 回调通知
                    notifyLocationSuccess(false, location, city);

                } else {
                    // retryCount starts at 0, so up to three retries follow the first request,
                    // four requests in all. After that, success is reported with the previously
                    // cached city, possibly null.
                    if (retryCount < 3) {
                        retryCount++;
                        requestFreshLocation();
                        AppLogger.logDebug(TAG, "重试" + "  第" + retryCount + "次");
                    } else {
                        //超过最大次数，按缓存数据回调
                        notifyLocationSuccess(true, location, city);

                    }
                }

            } else {
                AppLogger.logDebug(TAG, "location Error");
                // Without a validated network connection the failure is reported at once with code
                // -1 and no retry.
                if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    notifyLocationFailed(-1, "no network");
                } else if (retryCount < 3) {
                    retryCount++;
                    requestFreshLocation();
                    AppLogger.logDebug(TAG, "重试" + "  第" + retryCount + "次");
                } else {
                    // Code -2 means the retries were used up while the network was available.
                    notifyLocationFailed(-2, "limit max count");
                }


            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            AppLogger.logDebug(TAG, "onStatusUpdate: name = [" + name + "], status = [" + status + "], desc = [" + desc + "]");

        }
    };

    /**
     * Each call asks for one GPS-first fix; the answer goes to locationListener, which may call
     * this again for a retry.
     */
    public final void requestFreshLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request
                .setGpsFirst(true);

        locationManager.requestSingleFreshLocation(request, locationListener, Looper.getMainLooper());
    }

    public void startLocation() {
        if (!LocationPermissionHelper.hasLocalPermission(BaseApp.getAppContext())) {
            AppLogger.logWarn(TAG, "startLoa: no location permission");
            return;
        }

        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW")) {
            AppLogger.logDebug(TAG, "startLoa: not open record location");
            return;
        }
        AppLogger.logVerbose(TAG, "startLoa:");
        // Dropping any pending trigger keeps only one scheduled restart alive.
        handler.removeMessages(1);
        TencentLocationManager.setUserAgreePrivacy(true);
        requestFreshLocation();
        // Reset after the request is made; the callback runs later, so it sees the fresh count.
        retryCount = 0;
        // A cached fix with a formatted city is replayed immediately with needCache true, before
        // the new fix arrives.
        if (location != null && !TextUtils.isEmpty(city)) {
            AppLogger.logVerbose(TAG, "已有定位信息，直接缓存：" + (HeadsetManager.getInstance().getHeadset() != null ? HeadsetManager.getInstance().getHeadset().getSn() : "null"));
            notifyLocationSuccess(true, location, city);
        }
        // Reschedules startLocation after 10 × 60 × 1000 = 600000 ms, ten minutes.
        handler.sendEmptyMessageDelayed(1, (long) 10 * 60 * 1000);
    }

    public TencentLocation getLocation() {
        return location;
    }

    public void removeListener(LocationCallback callback) {
        listeners.remove(callback);
    }

    public interface LocationCallback {
        /**
         * 定位成功回调
         *
         * @param needCache    是否缓存数据
         * @param aMapLocation 需要经纬度时可使用该参数
         * @param simpleAdress String 格式化的地址,格式为城市或城市·街道
         */
        void onLocationSuccess(boolean needCache, TencentLocation aMapLocation, String simpleAdress);

        /**
         * 定位失败回调
         *
         * @param errorCode 错误码
         * @param errorInfo 错误信息
         */
        void onLocationFailed(int errorCode, String errorInfo, TencentLocation aMapLocation, String simpleAdress);
    }
}
