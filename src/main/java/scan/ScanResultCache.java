package scan;

import android.text.TextUtils;

import com.garritia.bluetooth.ble.ManufacturerAdv;
import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsCache;

/**
 * Headsets seen in advertisements during this run, and the headsets that connected before (kept
 * in the settings), so that a connected headset can be matched without a new scan.
 */
public class ScanResultCache {
    private static final String KEY = "tws.iflytek.headset.IFLY_CONNECTED_DEVICES";

    private final List<PairDeviceEntity> scanned = new ArrayList<>();

    public synchronized void add(ManufacturerAdv.AdvCode advCode) {
        PairDeviceEntity entity = advCode.toPairDeviceEntity();
        scanned.remove(entity);
        scanned.add(entity);
    }

    /** Scanned headsets first, then those that connected before. */
    public synchronized List<PairDeviceEntity> getAll() {
        List<PairDeviceEntity> all = new ArrayList<>(scanned);
        all.addAll(saved());
        return all;
    }

    /** Remembers a headset that connected over BR/EDR at this address. */
    public synchronized void saveDevice(String address, int product, int bondCode) {
        List<PairDeviceEntity> saved = saved();
        saved.removeIf(entity -> address.equalsIgnoreCase(entity.getLeftMac()));
        saved.add(0, new PairDeviceEntity(address, bondCode, address, "", 0, product, ""));
        SettingsCache.getInstance().putString(KEY, new Gson().toJson(saved));
    }

    private List<PairDeviceEntity> saved() {
        String json = SettingsCache.getInstance().getString(KEY);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        List<PairDeviceEntity> list = new Gson().fromJson(json, new TypeToken<List<PairDeviceEntity>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
