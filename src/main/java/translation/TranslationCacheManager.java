/*
 * Manages the "source-target" translation language pair, for example "cn-en", across the home
 * setting and the current session. A new session language is held as pending and only saved as the
 * home language of a mode once a result with non-blank translated text arrives. The getters return
 * the pending pair when there is one, otherwise the stored home pair for the current online or
 * offline mode, which is created with a default on first read. The class also resolves
 * descriptions for bad-rating reasons, taken from cached JSON or from a built-in list, and checks
 * pairs against the supported face-to-face languages.
 */
package translation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import settings.SettingsCache;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;

/**
 * 翻译语种缓存管理器
 */
public class TranslationCacheManager {

    private static final String TAG = "TranslationCacheManager";
    /**
     * Holds a language pair only between prepareSession and commitSessionLanguage or
     * clearPendingSession; it is never set to a value that splitLanguagePair rejects.
     */
    private static String pendingSessionLanguage;
    /**
     * Built on first use and then returned as the same list object, so changes made by a caller
     * appear in later calls.
     */
    private static List<AiEvaluateBadReasonEntity> badReasons;

    /**
     * 清理待确认的翻译会话语种
     */
    public synchronized static void clearPendingSession() {
        if (TextUtils.isEmpty(pendingSessionLanguage)) {
            return;
        }
        AppLogger.logDebug(TAG, "清理待确认的翻译会话语种");
        pendingSessionLanguage = null;
    }

    /**
     * 准备一次新的翻译会话语种
     *
     * @param language 语种格式如果="cn-tc"
     */
    public synchronized static void prepareSession(String language) {
        // An invalid pair leaves the previous pending language in place.
        if (splitLanguagePair(language) == null) {
            AppLogger.logWarn(TAG, "准备翻译会话语种失败，language=" + language);
            return;
        }
        pendingSessionLanguage = language;
        AppLogger.logDebug(TAG, "翻译会话语种等待译文确认，language=" + language);
    }

    /**
     * 提交当前翻译会话语种，并按当前结果更新首页翻译语种
     */
    public synchronized static void commitSessionLanguage(SentenceEntity result, boolean isOffline) {
        // Example: when the translation is "  ", trimming leaves it empty, so nothing is saved and
        // the pending language stays for the next result.
        if (TextUtils.isEmpty(pendingSessionLanguage)
                || result == null
                || TextUtils.isEmpty(result.getTranslate())
                || TextUtils.isEmpty(result.getTranslate().trim())) {
            return;
        }
        // The caller's isOffline flag picks the key, not isOfflineTranslate.
        saveHomeLanguage(isOffline, pendingSessionLanguage);
        AppLogger.logDebug(TAG, "翻译会话语种已更新首页，offline=" + isOffline
                + "，language=" + pendingSessionLanguage);
        pendingSessionLanguage = null;
    }

    /**
     * 获取当前界面激活状态应该使用的翻译语种
     */
    public synchronized static String getSessionLanguage() {
        // getActiveLanguage below gives exactly the same result.
        return TextUtils.isEmpty(pendingSessionLanguage) ? getDefaultLanguage() : pendingSessionLanguage;
    }

    /**
     * 获取当前生效的翻译语种
     */
    public static synchronized String getActiveLanguage() {
        return TextUtils.isEmpty(pendingSessionLanguage) ? getDefaultLanguage() : pendingSessionLanguage;
    }

    /**
     * 获取逆向翻译会话语种
     */
    public static synchronized String getReversedSessionLanguage() {
        // Example: "cn-en" becomes "en-cn".
        String[] languageArray = splitLanguagePair(TextUtils.isEmpty(pendingSessionLanguage) ? getDefaultLanguage() : pendingSessionLanguage);
        if (languageArray == null) {
            // The fallback is used only when neither the pending pair nor the stored home pair
            // splits into two parts.
            return "en-cn";
        }
        return languageArray[1] + "-" + languageArray[0];
    }

    /**
     * 准备翻译会话语种
     *
     * @param language 语种格式如果="cn-tc"
     */
    public static void openSession(String language) {
        prepareSession(language);
    }

    /**
     * 按反向语种准备单向翻译会话
     *
     * @param language 语种格式如果="cn-tc"
     */
    public static void updateOneWayLanguage(String language) {
        // Example: "cn-en" prepares the session as "en-cn".
        String[] languageArray = splitLanguagePair(language);
        if (languageArray == null) {
            AppLogger.logWarn(TAG, "更新单向翻译语种失败，语种格式无效");
            return;
        }
        prepareSession(languageArray[1] + "-" + languageArray[0]);
    }

    /**
     * 准备翻译会话语种
     *
     * @param language 语种格式如果="cn-tc"
     */
    public static void startSession(String language) {
        prepareSession(language);
    }

    /**
     * 获取首页记录语种
     * "cn-en" / "en-cn" / "cn-tc ..."
     */
    public static String getHomeLanguage(boolean isOffline) {
        // Online and offline modes each keep their own stored pair.
        String settingKey = isOffline
                ? "tws.iflytek.headset.IFLY_HOME_OFFLINE_TRANSLATION_LANGUAGE"
                : "tws.iflytek.headset.IFLY_HOME_TRANSLATION_LANGUAGE";
        String language = SettingsCache.getInstance().getString(settingKey, "");
        // The first read in a mode fills in the default: "cn-en" when offline, otherwise the
        // face-to-face record language, which itself defaults to "cn-en". The default is saved, so
        // later reads return it directly.
        if (TextUtils.isEmpty(language)) {
            if (isOffline) {
                language = "cn-en";
            } else {
                language = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_FACE_TO_FACE_RECORD_LANGUAGE", "cn-en");
            }
            SettingsCache.getInstance().putString(settingKey, language);
            AppLogger.logDebug(TAG, "初始化首页翻译语种，offline=" + isOffline + "，language=" + language);
        }
        return language;
    }

    /**
     * 获取语种展示名称
     */
    public static String getLanguageDisplayName(String languageCode) {
        // When the code cannot be converted or has no name, the raw code is returned.
        LanguageEntity entity = LanguageEntity.convert(languageCode, true);
        if (entity == null || TextUtils.isEmpty(entity.getName())) {
            return languageCode;
        }
        return entity.getName().trim();
    }

    /**
     * 获取当前模式下首页保存的语种
     */
    public static String getDefaultLanguage() {
        boolean isOffline = isOfflineTranslate();
        return getHomeLanguage(isOffline);
    }

    /**
     * 保存首页翻译语种
     */
    public static void saveHomeLanguage(boolean isOffline, String language) {
        // Invalid pairs are never written, so stored home languages always split into two parts,
        // unless a value came from getHomeLanguage's copy of the record language.
        if (splitLanguagePair(language) == null) {
            AppLogger.logWarn(TAG, "保存首页翻译语种失败，offline=" + isOffline + "，语种格式无效");
            return;
        }
        String settingKey = isOffline ? "tws.iflytek.headset.IFLY_HOME_OFFLINE_TRANSLATION_LANGUAGE"
                : "tws.iflytek.headset.IFLY_HOME_TRANSLATION_LANGUAGE";
        // A write is skipped when the stored value is already equal.
        if (language.equals(SettingsCache.getInstance().getString(settingKey, ""))) {
            return;
        }
        SettingsCache.getInstance().putString(settingKey, language);
        AppLogger.logDebug(TAG, "首页翻译语种已保存，offline=" + isOffline + "，language=" + language);
    }

    /**
     * 获取当前使用模式
     */
    public static boolean isOfflineTranslate() {
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false);
    }

    /**
     * 获取差评原因描述
     *
     * @param badIds 请求反馈的数据
     * @return 差评原因描述
     */
    public static String getBadReasonText(List<Integer> badIds) {
        // Example: for ids [4, 2], the result is the description for 2, a comma, then the
        // description for 4, because the order follows the reason list, not badIds.
        if (badIds == null || badIds.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        List<AiEvaluateBadReasonEntity> badReasonList = getEvaluateBadReasons();
        for (AiEvaluateBadReasonEntity entity : badReasonList) {
            if (badIds.contains(entity.getId())) {
                builder.append(entity.getDesc()).append(",");
            }
        }
        // Removes the trailing comma; when no id matches, the result is "".
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * 获取缓存的差评原因列表，无缓存时使用默认列表
     *
     * @return 差评原因列表
     */
    public static List<AiEvaluateBadReasonEntity> getEvaluateBadReasons() {
        // When the cached JSON is missing, fails to parse or holds an empty list, the built-in
        // default list is used.
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_EVALUATE_TRANSLATION", "");
        if (TextUtils.isEmpty(json)) {
            return getDefaultBadReasons();
        }
        try {
            Type type = new TypeToken<List<AiEvaluateBadReasonEntity>>() {
            }.getType();
            List<AiEvaluateBadReasonEntity> list = new Gson().fromJson(json, type);
            if (list != null && !list.isEmpty()) {
                return list;
            }
        } catch (Exception ex) {
            AppLogger.logErrorThrowable(TAG, "获取翻译反馈缓存数据异常: ", ex);
        }
        return getDefaultBadReasons();
    }

    /**
     * 获取默认差评原因列表
     *
     * @return 差评原因列表
     */
    private static List<AiEvaluateBadReasonEntity> getDefaultBadReasons() {
        // Descriptions are read from string resources when the list is first built, and that list
        // is reused afterwards.
        if (badReasons != null && !badReasons.isEmpty()) {
            return badReasons;
        }
        badReasons = new ArrayList<>();
        AiEvaluateBadReasonEntity translateErrorEntity = new AiEvaluateBadReasonEntity();
        translateErrorEntity.setId(1);
        translateErrorEntity.setDesc(AndroidUtil.getString(R.string.t_translation_inaccurate));
        badReasons.add(translateErrorEntity);

        AiEvaluateBadReasonEntity translateTimeoutEntity = new AiEvaluateBadReasonEntity();
        translateTimeoutEntity.setId(2);
        translateTimeoutEntity.setDesc(AndroidUtil.getString(R.string.t_translation_too_slow));
        badReasons.add(translateTimeoutEntity);

        AiEvaluateBadReasonEntity ttsTimeoutEntity = new AiEvaluateBadReasonEntity();
        ttsTimeoutEntity.setId(3);
        ttsTimeoutEntity.setDesc(AndroidUtil.getString(R.string.t_translation_tts_too_slow));
        badReasons.add(ttsTimeoutEntity);

        AiEvaluateBadReasonEntity ttsErrorEntity = new AiEvaluateBadReasonEntity();
        ttsErrorEntity.setId(4);
        ttsErrorEntity.setDesc(AndroidUtil.getString(R.string.t_translation_tts_other));
        badReasons.add(ttsErrorEntity);
        return badReasons;
    }

    /**
     * 解析语种信息
     *
     * @param language 语种格式如果="cn-tc"
     * @return 解析后的语种信息
     */
    public static LanguageEntity[] parseLanguagePair(String language) {
        LanguageEntity[] languageArray = null;
        // Returns null unless both codes convert to entities.
        if (!TextUtils.isEmpty(language) && language.contains("-")) {
            String sourceLanguage = language.split("-")[0];
            String targetLanguage = language.split("-")[1];
            LanguageEntity sourceLanguageEntity = LanguageEntity.convert(sourceLanguage, true);
            LanguageEntity targetLanguageEntity = LanguageEntity.convert(targetLanguage, true);
            if (sourceLanguageEntity != null && targetLanguageEntity != null) {
                languageArray = new LanguageEntity[]{sourceLanguageEntity, targetLanguageEntity};
            }
        }
        return languageArray;
    }

    /**
     * 将语种规范化为支持的语种，不支持时降级为中英
     */
    public static String normalizeLanguage(String language) {
        // Invalid input becomes "cn-en" before any lookup.
        String[] languageArray = splitLanguagePair(language);
        if (languageArray == null) {
            AppLogger.logWarn(TAG, "面翻语种格式无效，使用默认中英，origin=" + language);
            return "cn-en";
        }
        if (LanguageUtil.findFacePairByCode(language) != null) {
            return language;
        }
        // Each side is replaced only when it is unsupported: an unknown source becomes "cn" and an
        // unknown target becomes "en". For example, with "ja" supported and "zz" not, "ja-zz"
        // becomes "ja-en", which is kept only if it is itself a known pair.
        String sourceLanguage = isSupportedLanguage(languageArray[0]) ? languageArray[0] : "cn";
        String targetLanguage = isSupportedLanguage(languageArray[1]) ? languageArray[1] : "en";
        String fallbackLanguage = sourceLanguage + "-" + targetLanguage;
        if (LanguageUtil.findFacePairByCode(fallbackLanguage) == null) {
            fallbackLanguage = "cn-en";
        }
        AppLogger.logWarn(TAG, "面翻语种已降级，origin=" + language + "，fallback=" + fallbackLanguage);
        return fallbackLanguage;
    }

    public static boolean isSupportedLanguage(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return false;
        }
        // Does a linear scan of the face-to-face language list; a null list or a blank code counts
        // as unsupported.
        List<LanguageEntity> supportedLanguages = LanguageUtil.getFaceEntities();
        if (supportedLanguages == null) {
            return false;
        }
        for (LanguageEntity entity : supportedLanguages) {
            if (entity != null && TextUtils.equals(languageCode, entity.getCode())) {
                return true;
            }
        }
        return false;
    }

    public static String[] splitLanguagePair(String language) {
        // split takes a regex, but "-" matches only a literal dash there.
        if (TextUtils.isEmpty(language) || !language.contains("-")) {
            return null;
        }
        String[] languageArray = language.split("-");
        // Examples: "cn-tc" gives ["cn","tc"]; "a-b-c" gives three parts and is rejected; "cn-"
        // loses its trailing empty part and is rejected; "-en" gives ["", "en"] and passes.
        if (languageArray.length != 2 || languageArray[0] == null || languageArray[1] == null) {
            return null;
        }
        return languageArray;
    }
}
