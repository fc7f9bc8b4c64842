/*
 * Looks up a translation tip text by a language-set key, first in a map set from outside and then
 * in a map loaded from a bundled asset JSON file. The bundled map stays null until loadBundledTips
 * is called, and when neither map has the key the result is null. One shared instance is created
 * lazily through the holder class.
 */
package translation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.FileUtils;

import log.AppLogger;

public class TranslationTipsManager {

    /**
     * Stays null until loadBundledTips reads a non-empty asset.
     */
    private HashMap<String, String> bundledTips; // app内置提示
    /**
     * setLocalTips replaces this map by reference, and null is allowed, in which case only the
     * bundled tips are searched.
     */
    private HashMap<String, String> localTips = new HashMap<>(); // 外部设置的提示，优先使用

    private TranslationTipsManager() {
    }

    private static class InstanceHolder {
        /**
         * The holder is initialized on the first getInstance call, and class initialization makes
         * that creation happen once.
         */
        private final static TranslationTipsManager instance = new TranslationTipsManager();

        public static TranslationTipsManager getInstance() {
            return instance;
        }
    }

    public static TranslationTipsManager getInstance() {
        return TranslationTipsManager.InstanceHolder.getInstance();
    }

    /**
     * The caller's map is stored as is, so the caller's later changes to it show up in lookups.
     */
    public void setLocalTips(final HashMap<String, String> translationTipsList) {
        localTips = translationTipsList;
    }

    public String getTips(String selectedLanguageSet) {
        // A local entry wins over a bundled entry with the same key.
        if (localTips != null && localTips.containsKey(selectedLanguageSet)) {
            AppLogger.logDebug("TranslationTipsManager", localTips.get(selectedLanguageSet));
            return localTips.get(selectedLanguageSet);
        } else if (bundledTips != null && bundledTips.containsKey(selectedLanguageSet)) {
            AppLogger.logDebug("TranslationTipsManager", bundledTips.get(selectedLanguageSet));
            return bundledTips.get(selectedLanguageSet);
        }
        return null;
    }

    public void loadBundledTips() {
        String tips_str = FileUtils.readAssetFile(BaseApp.getAppContext(), "config/config_translate_tips.json");
        Gson gson = new Gson();
        // An empty or missing asset leaves any earlier bundled map unchanged; a non-empty one
        // replaces it completely.
        if (!TextUtils.isEmpty(tips_str)) {
            bundledTips = gson.fromJson(tips_str, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
    }
}
