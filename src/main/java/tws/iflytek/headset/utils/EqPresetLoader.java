/*
 * Loads preset EQ lists from JSON assets chosen by the connected headset model, then trims the
 * list for some models. getDeviceEqList picks one asset from the HeadsetManager model checks,
 * loadEqFromAsset reads the text and parses it with Gson, and getEqList applies a per-model length
 * cap to the result.
 */
package tws.iflytek.headset.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garritia.bluetooth.bean.NanoEqEntity;

import java.util.List;

import tws.iflytek.headset.BaseApp;

public class EqPresetLoader {
    public static List<NanoEqEntity> getEqList() {
        List<NanoEqEntity> eqList = getDeviceEqList();
        // A missing or empty list comes back as null, so callers must check for null before using
        // the result.
        if (eqList == null || eqList.isEmpty()) {
            return null;
        }

        // Only models outside Air2, Pro3 and Pro2 are trimmed. isBuds2 is tested before isPro, so
        // a device matching both gets 18 entries. subList returns a view of the parsed list and
        // needs at least 18 (or 9) entries in the asset.
        if (!HeadsetManager.getInstance().isAir2() &&
                !HeadsetManager.getInstance().isPro3() &&
                !HeadsetManager.getInstance().isPro2()) {
            if (HeadsetManager.getInstance().isBuds2()) {
                eqList = eqList.subList(0, 18);
            } else if (HeadsetManager.getInstance().isPro()) {
                eqList = eqList.subList(0, 9);
            }
        }
        return eqList;
    }

    /**
     * 根据当前耳机型号加载对应的预置eq
     * */
    public static List<NanoEqEntity> getDeviceEqList() {
        // The first matching model check wins; any other model falls back to the nano asset.
        if (HeadsetManager.getInstance().isAir2()) {
            return loadAir2Eq();
        } else if (HeadsetManager.getInstance().isPro3()) {
            return loadPro3Eq();
        } else if (HeadsetManager.getInstance().isPro2()) {
            return loadAresEq();
        } else {
            return loadNanoEq();
        }
    }

    public static List<NanoEqEntity> loadEqFromAsset(String path) {
        String jsonString = FileUtils.readAssetText(BaseApp.getAppContext(), path);
        // Empty or unreadable asset text yields null rather than being passed to Gson.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, new TypeToken<List<NanoEqEntity>>() {
        }.getType());
    }

    public static List<NanoEqEntity> loadNanoEq() {
        return loadEqFromAsset("eq/eq_nano.json");
    }

    public static List<NanoEqEntity> loadAresEq() {
        return loadEqFromAsset("eq/eq_ares.json");
    }

    public static List<NanoEqEntity> loadPro3Eq() {
        return loadEqFromAsset("eq/eq_pro3.json");
    }

    public static List<NanoEqEntity> loadAir2Eq() {
        return loadEqFromAsset("eq/eq_air2.json");
    }
}
