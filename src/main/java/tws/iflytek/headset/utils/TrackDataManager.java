/*
 * Fetches tracking payloads from the headset over the debug-info controller, caches them as a JSON
 * array of strings in SettingsCache and uploads the whole cache. A headset notification or a
 * start() call schedules one fetch after CHECK_DELAY_TIME on the main-thread handler. The fetch is
 * skipped while stopped or recording. Each payload that arrives is turned into a string, appended
 * to the cached list and saved, and then the full list is uploaded. On upload success the sent
 * entries leave the cache; on failure they stay and go out again with the next upload.
 */
package tws.iflytek.headset.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDebugInfoCtrlListener;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.net.ResponseCallback2;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;

/**
 * 处理 5806 命令的数据逻辑
 */

public class TrackDataManager {
    public static TrackDataManager instance;

    /**
     * Set by stop() and cleared by start(); requestTrackData returns at once while it is true.
     */
    public boolean stopped = false;

    public TrackDataManager() {
        // Registered once, when the singleton is first built; each later headset notification
        // calls start(), which reschedules the fetch.
        ControllerManager.getInstance().getDebugInfo().registerNotifyTrackData(() -> {
            onNotifyTrackData();
        });
    }

    public static synchronized TrackDataManager getInstance() {
        if (instance == null) {
            instance = new TrackDataManager();
        }
        return instance;
    }
    private void onNotifyTrackData() {
        AppLogger.logDebug("HeadsetLogManager", "耳机埋点-通知去拉-5806命令");
        start();
    }


    public final void requestTrackData() {
        // 停止的时候，直接返回
        if (stopped) {
            AppLogger.logDebug("HeadsetLogManager", "checkAndGetTrackData: return by stop");
            return;
        }
        // Skipped while a recording is active; the next attempt waits for the next start() call or
        // headset notification.
        if (HeadSetSpeechController.getInstance().isRecordingStatus()) {
            AppLogger.logDebug("HeadsetLogManager", "checkAndGetTrackData: 正在录音中，跳过获取埋点数据");
            return;
        }
        AppLogger.logDebug("HeadsetLogManager", "checkAndGetTrackData: 开始获取埋点数据");
        ControllerManager.getInstance().getDebugInfo().getTrackData(new EmptyDebugInfoCtrlListener() {
            @Override
            public boolean onGetTrackData(boolean trackData, byte[] data, int errorType) {
                // Only a success flag with a non-null, non-empty payload is handled; otherwise
                // errorType is mapped to readable text for the log alone.
                if (trackData && data != null && data.length > 0) {
                    AppLogger.logDebug("HeadsetLogManager", "onGetTrackData: 获取埋点数据成功，数据长度 = " + data.length);
                    handleTrackData(data);
                } else {
                    StringBuilder errorTxt = new StringBuilder();
                    switch (errorType) {
                        case 2: {
                            errorTxt.append("无数据");
                            break;
                        }
                        case 1: {
                            errorTxt.append("有音频业务");
                            break;
                        }
                        case 3: {
                            errorTxt.append("已有埋点传输中");
                            break;
                        }
                        default: {
                            errorTxt.append("未知错误码:").append(errorType);
                            break;
                        }
                    }
                    AppLogger.logDebug("HeadsetLogManager", "onGetTrackData: 获取埋点数据失败，错误码 = " + errorType + ", 描述 = " + errorTxt.toString());
                }
                return true;
            }
        });
    }

    private static final String SP_KEY_TRACK_DATA = "tws.iflytek.headset.IFLY_HEADSET_TRACK_DATA_CACHE";

    /**
     * 40 * 1000 ms, i.e. 40 s between start() and the fetch.
     */
    private static final long CHECK_DELAY_TIME = 40 * 1000;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // start() posts only message 0, and any other code is ignored.
            if (msg.what == 0) {
                AppLogger.logDebug("HeadsetLogManager", "handleMessage: msg = [START]");
                requestTrackData();
            }
        }
    };

    public final void clearLocalTrackData() {
        // Storing an empty string makes getLocalTrackData return an empty list, the same as a key
        // never written.
        String emptyJsonArray = "";
        SettingsCache.getInstance().putString(SP_KEY_TRACK_DATA, emptyJsonArray);
        AppLogger.logDebug("HeadsetLogManager", "clearLocalTrackData: 清除本地数据");
    }

    public final List<String> getLocalTrackData() {
        List<String> trackDataList = new ArrayList<>();
        try {
            String jsonStr = SettingsCache.getInstance().getString(SP_KEY_TRACK_DATA, "");
            // Empty entries are skipped. A parse failure is logged and yields an empty list, so
            // the next save replaces the unreadable cache.
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String record = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(record)) {
                        trackDataList.add(record);
                    }
                }
                AppLogger.logDebug("HeadsetLogManager", "getLocalTrackData: 从本地读取到 " + trackDataList.size() + " 条数据");
            }
        } catch (JSONException e) {
            AppLogger.logError("HeadsetLogManager", "getLocalTrackData: 解析本地数据异常 = " + Log.getStackTraceString(e));
        }
        return trackDataList;
    }
    public final void handleTrackData(byte[] trackData) {
        try {
            // A payload that converts to empty text is dropped without touching the cache.
            String trackDataHex = HexHelper.bytes2hex03(trackData);
            if (TextUtils.isEmpty(trackDataHex)) {
                AppLogger.logError("HeadsetLogManager", "handleTrackData: 转换Hex字符串失败");
                return;
            }
            AppLogger.logDebug("HeadsetLogManager", "handleTrackData: 埋点数据 = " + trackDataHex);
            // 添加到本地缓存
            List<String> localData = getLocalTrackData();
            // Saving comes before the upload so the new payload survives a failed request; the
            // upload sends every cached record, not just this one.
            localData.add(trackDataHex);
            // 保存到本地
            saveLocalTrackData(localData);
            // 上传
            uploadTrackData(localData);
        } catch (Exception e) {
            AppLogger.logError("HeadsetLogManager", "handleTrackData: 处理埋点数据异常 = " + Log.getStackTraceString(e));
        }
    }

    public final void saveLocalTrackData(List<String> trackDataList) {
        try {
            JSONArray jsonArray = new JSONArray();
            // Empty strings are left out of the JSON, but the logged count is the size of the
            // whole list, empty strings included.
            for (String data : trackDataList) {
                if (!TextUtils.isEmpty(data)) {
                    jsonArray.put(data);
                }
            }
            String jsonStr = jsonArray.toString();
            SettingsCache.getInstance().putString(SP_KEY_TRACK_DATA, jsonStr);
            AppLogger.logDebug("HeadsetLogManager", "saveLocalTrackData: 保存 " + trackDataList.size() + " 条数据到本地");
        } catch (Exception e) {
            AppLogger.logError("HeadsetLogManager", "saveLocalTrackData: 保存数据异常 = " + Log.getStackTraceString(e));
        }
    }

    public void start() {
        AppLogger.logDebug("HeadsetLogManager", "start: ");
        stopped = false;
        // Removing the pending message first restarts the wait on each call: calls at 0 s and 30 s
        // give one fetch at 70 s, not two.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, CHECK_DELAY_TIME);
    }

    public void stop() {
        AppLogger.logDebug("HeadsetLogManager", "stop");
        // The pending fetch is cancelled on every call, even when already stopped.
        handler.removeMessages(0);
        if (stopped) {
            return;
        }
        stopped = true;
    }

    /**
     * Null or empty input is a no-op. Success removes the uploaded records from the cache. Failure keeps it, and it is
     * re-sent with the next handled payload.
     */
    public final void uploadTrackData(final List<String> trackDataList) {
        if (trackDataList == null || trackDataList.isEmpty()) {
            AppLogger.logDebug("HeadsetLogManager", "uploadTrackData: 无数据需要上传");
            return;
        }

        AppLogger.logDebug("HeadsetLogManager", "uploadTrackData: 开始上传 " + trackDataList.size() + " 条数据");

        RequestUtils.uploadHeadsetLogs(BaseApp.getAppContext(), trackDataList, new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(NormalResponse normalResponse) {
                AppLogger.logDebug("HeadsetLogManager", "uploadTrackData: 上传成功");
                // 上传成功，移除已上传的本地数据
                List<String> remaining = getLocalTrackData();
                // The cache is re-read here and List.remove drops only the first equal entry for
                // each uploaded record, so records saved while the request ran are kept; e.g. a
                // cache of [A, B, C] after sending [A, B] leaves [C].
                for (String uploaded : trackDataList) {
                    remaining.remove(uploaded);
                }
                saveLocalTrackData(remaining);
            }

            @Override
            public void onFailure(Throwable throwable, String errorCode, String message) {
                AppLogger.logError("HeadsetLogManager", "uploadTrackData: 上传失败, errorCode = " + errorCode + ", errorMsg = " + message);
                // 上传失败，数据保留在本地，下次再试
            }
        });
    }
}
