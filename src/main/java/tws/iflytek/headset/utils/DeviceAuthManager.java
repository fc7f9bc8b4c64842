/*
 * Keeps a list of authorized device entries as JSON in SettingsCache under one key, reached
 * through a lazily created singleton. Every method reloads the list with loadAuthList, so no copy
 * is held in memory; addAuth writes the whole list back and clearAuthList empties it. Entries are
 * matched with DeviceAuthItemEntity.equals, and isAllAuthorized also compares authorization ids.
 */
package tws.iflytek.headset.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import settings.SettingsCache;
import tws.retrofit.bean.requestbody.DeviceAuthItemEntity;

public class DeviceAuthManager {
    public static DeviceAuthManager instance;

    public synchronized static DeviceAuthManager getInstance() {
        if (instance == null) {
            instance = new DeviceAuthManager();
        }
        return instance;
    }

    /**
     * 是否所有设备拥有相同的授权Id
     *
     * @param devices 需要检测的设备
     * @return true 拥有
     */
    public boolean isAllAuthorized(List<DeviceAuthItemEntity> devices) {
        // A device passes only if an equal stored entry exists and the first such entry has the
        // same authorization id, so the passed device's id must be non-null when it matches. An
        // empty devices list yields true. Example: two devices, one with a stored entry carrying a
        // different id, give false.
        List<DeviceAuthItemEntity> authorizedList = loadAuthList();
        List<Boolean> config = new ArrayList<>();
        for (DeviceAuthItemEntity device : devices) {
            boolean success = false;
            if (authorizedList.contains(device)) {
                for (DeviceAuthItemEntity item : authorizedList) {
                    success = device.equals(item);
                    if (success) {
                        success = device.getAuthorizationId().equals(item.getAuthorizationId());
                        break;
                    }
                }
            }
            config.add(success);
        }
        boolean result = true;
        for (Boolean aBoolean : config) {
            if (!aBoolean) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * 获取指定设备的授权ID
     *
     * @param device 设备信息
     * @return 列表里存在返回对应的授权ID
     */
    public String getAuthorizationId(DeviceAuthItemEntity device) {
        List<DeviceAuthItemEntity> authorizedList = loadAuthList();
        // Returns the id of the first stored entry equal to the device, or null when none matches.
        if (authorizedList.contains(device)) {
            for (DeviceAuthItemEntity item : authorizedList) {
                if (device.equals(item)) {
                    return item.getAuthorizationId();
                }
            }
        }
        return null;
    }


    /**
     * 添加设备注册
     *
     * @param devices 设备列表
     */
    public void addAuth(DeviceAuthItemEntity... devices) {
        List<DeviceAuthItemEntity> authorizedList = loadAuthList();
        for (DeviceAuthItemEntity device : devices) {
            // Entries with an empty SN are skipped, and an entry equal to a stored one is not
            // added, so the stored authorization id stays unchanged.
            if (!TextUtils.isEmpty(device.getSn())) {
                if (!authorizedList.contains(device)) {
                    authorizedList.add(device);
                }
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(authorizedList);
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_HEADSET_AUTH_LIST", json);
    }

    /**
     * 加载已授权设备列表
     *
     * @return 设备列表
     */
    public final List<DeviceAuthItemEntity> loadAuthList() {
        // Returns a new mutable list on each call; an empty cache, JSON that fails to parse
        // (logged) or a null parse result all give an empty list instead of null.
        List<DeviceAuthItemEntity> list = null;
        try {
            String cache = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_HEADSET_AUTH_LIST");
            if (TextUtils.isEmpty(cache)) {
                list = new ArrayList<>();
            } else {
                Gson gson = new Gson();
                list = gson.fromJson(cache, new TypeToken<List<DeviceAuthItemEntity>>() {
                }.getType());
            }
        } catch (Exception e) {
            AppLogger.logDebugThrowable("HeadsetAuthManager", "", e);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 清空列表
     */
    public void clearAuthList() {
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_HEADSET_AUTH_LIST", "");
    }

}
