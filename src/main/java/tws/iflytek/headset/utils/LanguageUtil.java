/*
 * Builds the language, dialect, domain and language-pair lists used across the app as
 * LanguageEntity objects, and keeps per-feature "commonly used" language lists as Gson JSON in
 * SettingsCache. Fixed lists come from string resources, configured lists from the transfer config
 * held by ConfigHelper, and downloaded lists from OfflineManager's offline language pairs. The
 * record* methods and the get*Common* methods share three settings keys: recording moves a
 * language to the front, raises its use count and re-sorts by count, and reading returns up to the
 * first four entries. shouldTranslate and isForeignLanguage decide from language codes and a
 * settings switch whether recognised speech is translated.
 */
package tws.iflytek.headset.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;
import app.offline.OfflineManager;
import settings.SettingsCache;
import app.translate.model.LanguagePairEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.retrofit.bean.responsebody.TransferConfigResultResponse;
import app.voice.HintTexts;

public class LanguageUtil {
    /**
     * Keyed by language code, filled once in the static block below. It has ten keys: cn, en, ja,
     * ko, fr, es, ru, de, it and ar. A lookup for any other code, including "vi" from the language
     * lists below, returns null, so callers need their own fallback. The map is public and
     * mutable, so any caller can change it for everyone.
     */
    public static Map<String, HintTexts> buttonTexts;

    static {
        // Each HintTexts is built from six strings, in the same order for every language, plus a
        // boolean. The "cn" entry uses a different first-to-fifth wording but the same English
        // sixth string as "en".
        buttonTexts = new HashMap<>();
        buttonTexts.put("cn", new HintTexts(
                "按住说话",
                "松开 翻译",
                "松开 取消",
                "松开手指，取消翻译",
                "上滑取消",
                "Press and hold the button below or tap the earbud to speak. ", true
        ));
        buttonTexts.put("en", new HintTexts(
                "Hold to talk",
                "Release to translate",
                "Release to cancel",
                "Release to cancel translation",
                "Swipe up to cancel",
                "Press and hold the button below or tap the earbud to speak. ", true
        ));
        buttonTexts.put("ja", new HintTexts(
                "押し続けて話す",
                "リリースして翻訳を送信する",
                "放してキャンセル",
                "放してキャンセル",
                "上にスワイプしてキャンセルします",
                "下のボタンを押すか、イヤホンをタップして話し始めます。", true
        ));
        buttonTexts.put("ko", new HintTexts(
                "길게 눌러 말하기",
                "보내려면 손을 떼세요",
                "취소하려면 손을 떼세요",
                "취소하려면 손을 떼세요",
                "취소하려면 위로 스와이프하세요.",
                "아래 버튼을 누르거나 이어폰을 탭하여 말하기를 시작하세요.", true
        ));
        buttonTexts.put("fr", new HintTexts(
                "Tenir pour parler",
                "Libérer Envoyer",
                "Libérer Annuler",
                "Libérer pour annuler",
                "Faites glisser votre doigt vers le haut pour annuler",
                "Appuyez sur le bouton ci-dessous ou appuyez sur l\'écouteur pour commencer à parler.", true
        ));
        buttonTexts.put("es", new HintTexts(
                "Prensa Decir",
                "Liberar Enviar",
                "Liberar Cancelar",
                "Liberar para cancelar",
                "Desliza hacia arriba para cancelar",
                "Presione el botón a continuación o toque el auricular para comenzar a hablar.", true
        ));
        buttonTexts.put("ru", new HintTexts(
                "Нажмите и удерживайте",
                "Отпустить Отправить",
                "Выпустить Отменить",
                "Отпустите, чтобы отменить",
                "Проведите пальцем вверх, чтобы отменить",
                "Нажмите кнопку ниже или коснитесь наушника, чтобы начать говорить.", true
        ));
        buttonTexts.put("de", new HintTexts(
                "Drücken und halten",
                "Senden freigeben",
                "Loslassen Abbrechen",
                "Zum Abbrechen loslassen",
                "Zum Abbrechen nach oben wischen",
                "Drücken Sie die Taste unten oder tippen Sie auf den Ohrhörer, um mit dem Sprechen zu beginnen.", true
        ));
        buttonTexts.put("it", new HintTexts(
                "Tieni premuto Dire",
                "Rilascia Invia",
                "Rilascia Annulla",
                "Rilascia per annullare",
                "Scorri verso l\'alto per annullare",
                "Premi il pulsante in basso o tocca l\'auricolare per iniziare a parlare.", true
        ));
        // This is the only entry whose final boolean argument is false. Every other language
        // passes true.
        buttonTexts.put("ar", new HintTexts(
                "عقد للتحدث",
                "الافراج عن إرسال",
                "الافراج عن الإلغاء",
                "الافراج عن الإلغاء",
                "اسحب لأعلى للإلغاء",
                "اضغط على الزر أدناه أو اضغط على سماعة الأذن لبدء التحدث",
                false
        ));
    }

    /**
     * A null or empty domain skips the search. So does a code that matches no entry. Either way
     * the method returns the normal-domain label. For example, "tech" returns the
     * R.string.domain_tech text, and "xyz" returns the R.string.domain_normal text.
     */
    public static String getDomainName(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            // The list is rebuilt on every call, including its settings read, so the lookup always
            // reflects the current resources.
            List<LanguageEntity> domainList = getDomainList();
            for (LanguageEntity languageEntity : domainList) {
                if (domain.equals(languageEntity.getCode())) {
                    return languageEntity.getName();
                }
            }
        }
        return AndroidUtil.getString(R.string.domain_normal);
    }

    //通用领域列表
    public static List<LanguageEntity> getDomainList() {
        // Returns ten new entries in a fixed order, with the normal domain first. Callers get
        // fresh objects on each call and can change them without affecting other callers.
        List<LanguageEntity> domainList = new ArrayList<>();
        LanguageEntity lanNormal = new LanguageEntity(AndroidUtil.getString(R.string.domain_normal), "");
        LanguageEntity lanFinan = new LanguageEntity(AndroidUtil.getString(R.string.domain_finance), "finance");
        LanguageEntity lanTech = new LanguageEntity(AndroidUtil.getString(R.string.domain_tech), "tech");
        LanguageEntity lanCourt = new LanguageEntity(AndroidUtil.getString(R.string.domain_court), "court");
        LanguageEntity lanMed = new LanguageEntity(AndroidUtil.getString(R.string.domain_medical), "medical");
        LanguageEntity lanEdu = new LanguageEntity(AndroidUtil.getString(R.string.domain_edu), "edu");
        LanguageEntity lanLife = new LanguageEntity(AndroidUtil.getString(R.string.domain_life), "life");
        LanguageEntity lanECom = new LanguageEntity(AndroidUtil.getString(R.string.domain_ecom), "ecom");
        LanguageEntity lanGov = new LanguageEntity(AndroidUtil.getString(R.string.domain_gov), "gov");
        LanguageEntity lanCompany = new LanguageEntity(AndroidUtil.getString(R.string.domain_company), "com");
        domainList.add(lanNormal);
        domainList.add(lanFinan);
        domainList.add(lanTech);
        domainList.add(lanCourt);
        domainList.add(lanMed);
        domainList.add(lanEdu);
        domainList.add(lanLife);
        domainList.add(lanECom);
        domainList.add(lanGov);
        domainList.add(lanCompany);
        for (int i = 0; i < domainList.size(); i++) {
            LanguageEntity entity = domainList.get(i);
            // The stored domain code is read once per entry, and only entries whose code equals it
            // are marked selected. If the stored value matches no code, the list comes back with
            // nothing selected.
            String oldDomain = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU");
            String entityCode = entity.getCode();
            if (entityCode.equals(oldDomain)) {
                entity.setSelected(true);
            }
        }
        return domainList;
    }

    //通用列表
    public static List<LanguageEntity> getAllLanguages() {
        // Holds eleven entries: "cn" first, then the same ten codes, in the same order, that
        // getForeignLanguages returns.
        List<LanguageEntity> result = new ArrayList<>();
        LanguageEntity cnLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_mandarin), "cn");
        LanguageEntity enLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_en), "en");
        LanguageEntity jaLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_ja), "ja");
        LanguageEntity koLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_kr), "ko");
        LanguageEntity esLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_es), "es");
        LanguageEntity ruLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_ru), "ru");
        LanguageEntity frLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_fr), "fr");
        LanguageEntity deLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_de), "de");
        LanguageEntity itLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_it), "it");
        LanguageEntity arLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_ar), "ar");
        LanguageEntity viLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_yuenan), "vi");
        result.add(cnLanguage);
        result.add(enLanguage);
        result.add(jaLanguage);
        result.add(koLanguage);
        result.add(esLanguage);
        result.add(ruLanguage);
        result.add(frLanguage);
        result.add(deLanguage);
        result.add(itLanguage);
        result.add(arLanguage);
        result.add(viLanguage);
        return result;
    }

    //国内方言列表
    public static List<LanguageEntity> getDialects() {
        // Every code here starts with "cn_". isForeignLanguage returns true only for
        // "cn_cantonese" among them and false for the other eleven.
        List<LanguageEntity> result = new ArrayList<>();
        LanguageEntity yyLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_yy), "cn_cantonese");
        LanguageEntity hnLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_hn), "cn_henanese");
        LanguageEntity hbLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_hb), "cn_hebei");
        LanguageEntity scLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_sc), "cn_xinanese_sc");
        LanguageEntity ynLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_yn), "cn_xinanese_yn");
        LanguageEntity gzLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_gz), "cn_xinanese_gz");
        LanguageEntity cqLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_cq), "cn_xinanese_cq");
        LanguageEntity tjLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_tj), "cn_tianjin");
        LanguageEntity dbLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_db), "cn_dongbei");
        LanguageEntity gsLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_gs), "cn_gansu");
        LanguageEntity sdLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_sd), "cn_shandong");
        LanguageEntity tyLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_ty), "cn_taiyuan");

        result.add(yyLanguage);
        result.add(hnLanguage);
        result.add(hbLanguage);
        result.add(scLanguage);
        result.add(ynLanguage);
        result.add(gzLanguage);
        result.add(cqLanguage);
        result.add(tjLanguage);
        result.add(dbLanguage);
        result.add(gsLanguage);
        result.add(sdLanguage);
        result.add(tyLanguage);
        return result;
    }

    //国外语言列表
    public static List<LanguageEntity> getForeignLanguages() {
        // Holds ten entries, which are getAllLanguages without the leading "cn" entry. New objects
        // are created on each call.
        List<LanguageEntity> foreign = new ArrayList<>();
        LanguageEntity enLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_en), "en");
        LanguageEntity jaLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_ja), "ja");
        LanguageEntity koLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_kr), "ko");
        LanguageEntity esLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_es), "es");
        LanguageEntity ruLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_ru), "ru");
        LanguageEntity frLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_fr), "fr");
        LanguageEntity deLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_de), "de");
        LanguageEntity itLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_it), "it");
        LanguageEntity arLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_ar), "ar");
        LanguageEntity viLanguage = new LanguageEntity(AndroidUtil.getString(R.string.language_yuenan), "vi");
        foreign.add(enLanguage);
        foreign.add(jaLanguage);
        foreign.add(koLanguage);
        foreign.add(esLanguage);
        foreign.add(ruLanguage);
        foreign.add(frLanguage);
        foreign.add(deLanguage);
        foreign.add(itLanguage);
        foreign.add(arLanguage);
        foreign.add(viLanguage);
        return foreign;
    }

    //中文混合语种列表
    public static List<LanguageEntity> getChineseMixPairs() {
        // Mixed codes join two languages with "&", unlike the "-" used by the pair builders
        // further down. So a mixed code such as "cn&en" never matches a pair code such as "cn-en".
        // Each entry passes true as the third constructor argument.
        List<LanguageEntity> result = new ArrayList<>();
        LanguageEntity cnEn = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2_en),
                "cn&en", true);
        LanguageEntity cnKo = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2_kr),
                "cn&ko", true);
        LanguageEntity cnJa = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2_ja),
                "cn&ja", true);
        LanguageEntity cnFr = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2_fr),
                "cn&fr", true);
        LanguageEntity cnRu = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2_ru),
                "cn&ru", true);
        LanguageEntity cnEs = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2_es),
                "cn&es", true);
        result.add(cnEn);
        result.add(cnKo);
        result.add(cnJa);
        result.add(cnFr);
        result.add(cnRu);
        result.add(cnEs);
        return result;
    }

    /**
     * Stores the whole entity as JSON under the last-used key. getLastUsedTranslateLanguage reads
     * the same key back.
     */
    public static void saveLastUsedTranslateLanguage(LanguageEntity languageEntity) {
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_TRANSLATE_LAST_USED_LANGUAGE", new Gson().toJson(languageEntity));
    }

    /**
     * Returns null when nothing has been saved. Otherwise it prefers a fresh entity from
     * LanguageEntity.convert for the saved code, with its type set to 0. It falls back to the
     * entity as deserialized only when convert returns null.
     */
    public static LanguageEntity getLastUsedTranslateLanguage() {
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_TRANSLATE_LAST_USED_LANGUAGE", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The JSON was written by saveLastUsedTranslateLanguage. Gson throws on malformed text
        // rather than returning null, so the null check below covers only JSON that parses to
        // null.
        LanguageEntity entity = new Gson().fromJson(json, LanguageEntity.class);
        if (entity == null) {
            return null;
        }
        // Only the code is taken from the stored entity. Other saved fields, such as its name, are
        // dropped whenever convert resolves the code.
        LanguageEntity entity1 = LanguageEntity.convert(entity.getCode(), true);
        if (entity1 == null) {
            return entity;
        } else {
            entity1.setType(0);
            return entity1;
        }
    }

    //获取常用翻译语种列表
    public static List<LanguageEntity> getCommonTransLanguages() {
        // Returns at most four entries from the translate list that recordTransCommonUsed keeps
        // sorted by use count, most-used first. For example, a stored list of six entries yields
        // its first four. An empty store yields the four default languages.
        List<LanguageEntity> commonLanguageList;
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_TRANS_COMMON_USED_LANGUAGE", "");
        // Gson returns null for the empty default string, and that null sends control to the
        // default list below.
        commonLanguageList = new Gson().fromJson(json, new TypeToken<List<LanguageEntity>>() {
        }.getType());
        if (commonLanguageList == null || commonLanguageList.isEmpty()) {
            //用户没有使用过任何语种，用默认数组展示
            commonLanguageList = getDefaultCommonLanguages();
        }
        // subList is a view over the deserialized list, not a copy. It is returned as-is only when
        // no entry resolves through convert.
        List<LanguageEntity> result = commonLanguageList.subList(0, Math.min(commonLanguageList.size(), 4));
        List<LanguageEntity> commonLan = new ArrayList<>();
        // Each stored code is swapped for a fresh entity from convert. Codes that convert cannot
        // resolve are dropped, so the result can hold fewer than four entries.
        for (LanguageEntity entity : result) {
            LanguageEntity temp = LanguageEntity.convert(entity.getCode(), true);
            if (temp == null) {
                continue;
            }
            //只覆盖type字段
            temp.setType(0);
            commonLan.add(temp);
        }
        // If all codes failed to resolve, the raw stored entries are returned instead, so the
        // caller never gets an empty list from a non-empty store.
        if (!commonLan.isEmpty()) {
            result = commonLan;
        }
        return result;
    }

    //获取常用F2F翻译语种列表
    public static List<LanguageEntity> getF2fCommonTransLanguages() {
        // Same steps as getCommonTransLanguages, but it reads the face-to-face key written by
        // recordF2fCommonUsed.
        List<LanguageEntity> commonLanguageList;
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_TRANS_F2F_COMMON_USED_LANGUAGE", "");
        commonLanguageList = new Gson().fromJson(json, new TypeToken<List<LanguageEntity>>() {
        }.getType());
        if (commonLanguageList == null || commonLanguageList.isEmpty()) {
            //用户没有使用过任何语种，用默认数组展示
            commonLanguageList = getDefaultCommonLanguages();
        }
        List<LanguageEntity> result = commonLanguageList.subList(0, Math.min(commonLanguageList.size(), 4));
        List<LanguageEntity> commonLan = new ArrayList<>();
        for (LanguageEntity entity : result) {
            LanguageEntity temp = LanguageEntity.convert(entity.getCode(), true);
            if (temp == null) {
                continue;
            }
            //只覆盖type字段
            temp.setType(0);
            commonLan.add(temp);
        }
        if (!commonLan.isEmpty()) {
            result = commonLan;
        }
        return result;
    }

    //获取常用录音转写语种列表
    public static List<LanguageEntity> getCommonRecordLanguages() {
        // Same steps as getCommonTransLanguages, but it reads the recording key written by
        // recordRecordCommonUsed.
        List<LanguageEntity> commonLanguageList;
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_RECORD_COMMON_USED_LANGUAGE", "");
        commonLanguageList = new Gson().fromJson(json, new TypeToken<List<LanguageEntity>>() {
        }.getType());
        if (commonLanguageList == null || commonLanguageList.isEmpty()) {
            //用户没有使用过任何语种，用默认数组展示
            commonLanguageList = getDefaultCommonLanguages();
        }
        List<LanguageEntity> result = commonLanguageList.subList(0, Math.min(commonLanguageList.size(), 4));
        List<LanguageEntity> commonLan = new ArrayList<>();
        for (LanguageEntity entity : result) {
            LanguageEntity temp = LanguageEntity.convert(entity.getCode(), true);
            if (temp == null) {
                continue;
            }
            //只覆盖type字段
            temp.setType(0);
            commonLan.add(temp);
        }
        if (!commonLan.isEmpty()) {
            result = commonLan;
        }
        return result;
    }

    //默认的常用语种列表
    public static List<LanguageEntity> getDefaultCommonLanguages() {
        // Four entries: cn, en, ja and ru. Only cn carries a remark. These entries both fill empty
        // get results and seed the stored list the first time a record method runs.
        List<LanguageEntity> result = new ArrayList<>();
        LanguageEntity cn = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2), "cn");
        cn.setRemark(AndroidUtil.getString(R.string.t_can_reg_cn_en));
        LanguageEntity en = new LanguageEntity(AndroidUtil.getString(R.string.language_en), "en");
        LanguageEntity ja = new LanguageEntity(AndroidUtil.getString(R.string.language_ja), "ja");
        LanguageEntity ru = new LanguageEntity(AndroidUtil.getString(R.string.language_ru), "ru");
        result.add(cn);
        result.add(en);
        result.add(ja);
        result.add(ru);
        return result;
    }

    //转写配置中的语种列表
    public static List<LanguageEntity> getConfigLanguages() {
        // Returns an empty list when there is no transfer config or it has no language list, so
        // callers can iterate without null checks.
        TransferConfigResultResponse transferConfig = ConfigHelper.getInstance().getTransferConfig();
        if (transferConfig != null) {
            List<LanguageEntity> languageEntities = transferConfig.getLanguageEntities();
            return languageEntities == null ? new ArrayList<>() : languageEntities;
        }
        return new ArrayList<>();
    }

    //面对面语种配置
    public static List<LanguageEntity> getFaceEntities() {
        // Same null handling as getConfigLanguages. This list feeds buildFacePairs.
        TransferConfigResultResponse transferConfig = ConfigHelper.getInstance().getTransferConfig();
        if (transferConfig != null) {
            List<LanguageEntity> faceEntities = transferConfig.getFaceEntities();
            return faceEntities == null ? new ArrayList<>() : faceEntities;
        }
        return new ArrayList<>();
    }

    /**
     * Same null handling as getConfigLanguages, applied to the config's dialect list.
     */
    public static List<LanguageEntity> getDialectEntities() {
        TransferConfigResultResponse transferConfig = ConfigHelper.getInstance().getTransferConfig();
        if (transferConfig != null) {
            List<LanguageEntity> dialectEntities = transferConfig.getDialectEntities();
            return dialectEntities == null ? new ArrayList<>() : dialectEntities;
        }
        return new ArrayList<>();
    }

    /**
     * Same null handling as getConfigLanguages. This list feeds buildOnsitePairs.
     */
    public static List<LanguageEntity> getOnsiteLanguages() {
        TransferConfigResultResponse transferConfig = ConfigHelper.getInstance().getTransferConfig();
        if (transferConfig != null) {
            List<LanguageEntity> onsiteLanguages = transferConfig.getOnsiteEntities();
            return onsiteLanguages == null ? new ArrayList<>() : onsiteLanguages;
        }
        return new ArrayList<>();
    }

    //获取已经下载过的语种和语种对
    public static List<LanguageEntity> getDownloadedLanguages() {
        // Flattens each ready offline pair into two single-language entries, source then target. A
        // language found in several pairs appears once per pair, so duplicates are expected.
        // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent changes in
        // OfflineManager do not disturb the loop.
        List<LanguageEntity> downloadedList = new ArrayList<>();
        CopyOnWriteArrayList<LanguagePairEntity> list = OfflineManager.getInstance().getLanguagePairList();
        if (list != null && !list.isEmpty()) {
            for (LanguagePairEntity entity : list) {
                String name = entity.getName();
                // The names come from splitting the pair name on "-". For example, "A-B" gives a
                // source named "A" and a target named "B". Codes come from getSourceCode and
                // getTargetCode, not from the name. Names without exactly one "-", and pairs whose
                // model is not ready, are skipped.
                String[] split = name.split("-");
                if (split.length == 2 && entity.isModelReady()) {
                    // Both entries are built with 4 and true as their last two constructor
                    // arguments.
                    LanguageEntity source = new LanguageEntity(split[0], entity.getSourceCode(),
                            4, true);
                    LanguageEntity target = new LanguageEntity(split[1], entity.getTargetCode(),
                            4, true);
                    downloadedList.add(source);
                    downloadedList.add(target);
                }
            }
        }
        // Logs the whole list on every call, including each call made through
        // buildCnDownloadedPairs.
        AppLogger.logDebug("LanguageUtil", "downloadedList: " + downloadedList);
        return downloadedList;
    }

    //根据code查找语种对
    public static LanguageEntity findDialectPairByCode(String code) {
        // The pairs are rebuilt from the offline state on each call. The first entry whose code
        // equals the argument wins, and null is returned when none matches.
        List<LanguageEntity> configLanguages = buildCnDownloadedPairs();
        for (LanguageEntity entity : configLanguages) {
            if (entity.getCode().equals(code)) {
                return entity;
            }
        }
        return null;
    }

    //已下载的中文相关
    public static List<LanguageEntity> buildCnDownloadedPairs() {
        // For each downloaded non-cn language X, this adds both "X-cn" and "cn-X", with names
        // joined by "-" around the Chinese label. For example, a ready en/cn pair yields the
        // entries en and cn. The cn entry is skipped, and en gives "en-cn" and "cn-en". A language
        // downloaded in two pairs produces its two pairs twice.
        List<LanguageEntity> languageEntities = new ArrayList<>();
        List<LanguageEntity> downloadedLanguages = getDownloadedLanguages();
        if (downloadedLanguages.isEmpty()) {
            return languageEntities;
        }
        for (LanguageEntity entity : downloadedLanguages) {
            // The cn entry is skipped because pairing it with cn would give "cn-cn".
            if (!entity.getCode().equals("cn")) {
                LanguageEntity pair = new LanguageEntity(entity.getName() + "-" + AndroidUtil.getString(R.string.language_cn_2),
                        entity.getCode() + "-" + "cn");
                languageEntities.add(pair);
                LanguageEntity pair2 = new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2) + "-" + entity.getName(),
                        "cn" + "-" + entity.getCode());
                languageEntities.add(pair2);
            }
        }
        return languageEntities;
    }

    //根据code查找语种对
    public static LanguageEntity findFacePairByCode(String code) {
        // Builds every face-to-face pair, then searches them in order. It returns the first code
        // match, or null.
        List<LanguageEntity> faceLanguages = buildFacePairs();
        for (LanguageEntity entity : faceLanguages) {
            if (entity.getCode().equals(code)) {
                return entity;
            }
        }
        return null;
    }

    //面对面语种对
    public static List<LanguageEntity> buildFacePairs() {
        // Forms every ordered pair of distinct list positions, joining names and codes with "-".
        // For example, [cn, en, ja] gives cn-en, cn-ja, en-cn, en-ja, ja-cn and ja-en. n usable
        // entries yield n*(n-1) pairs.
        List<LanguageEntity> languageEntities = new ArrayList<>();
        List<LanguageEntity> faceLanguages = getFaceEntities();
        // One language cannot form a pair, so a list with fewer than two entries returns empty.
        if (faceLanguages == null || faceLanguages.size() < 2) {
            return languageEntities;
        }
        for (int i = 0; i < faceLanguages.size(); i++) {
            LanguageEntity entity = faceLanguages.get(i);
            String code = entity.getCode();
            String name = entity.getName();
            // An entry with an empty code or a null name is skipped both as the first half and,
            // below, as the second half of a pair.
            if (TextUtils.isEmpty(code) || name == null) {
                continue;
            }
            for (int j = 0; j < faceLanguages.size(); j++) {
                // Only equal positions are skipped. Two entries with the same code at different
                // positions still produce a pair such as "en-en".
                if (i == j) {
                    continue;
                }
                LanguageEntity entity1 = faceLanguages.get(j);
                String code1 = entity1.getCode();
                String name1 = entity1.getName();
                if (TextUtils.isEmpty(code1) || name1 == null) {
                    continue;
                }
                String connectName = name + "-" + name1;
                String connectCode = code + "-" + code1;
                languageEntities.add(new LanguageEntity(connectName, connectCode));
            }
        }
        return languageEntities;
    }

    //根据code查找语种对
    public static LanguageEntity findOnsitePairByCode(String code) {
        // Same lookup as findFacePairByCode, but over the onsite pairs.
        List<LanguageEntity> onsiteLanguages = buildOnsitePairs();
        for (LanguageEntity entity : onsiteLanguages) {
            if (entity.getCode().equals(code)) {
                return entity;
            }
        }
        return null;
    }

    //现场语种对
    public static List<LanguageEntity> buildOnsitePairs() {
        // Same pairing rules as buildFacePairs, applied to the onsite languages from the transfer
        // config.
        List<LanguageEntity> languageEntities = new ArrayList<>();
        List<LanguageEntity> onsiteLanguages = getOnsiteLanguages();
        if (onsiteLanguages == null || onsiteLanguages.size() < 2) {
            return languageEntities;
        }
        for (int i = 0; i < onsiteLanguages.size(); i++) {
            LanguageEntity entity = onsiteLanguages.get(i);
            String code = entity.getCode();
            String name = entity.getName();
            if (TextUtils.isEmpty(code) || name == null) {
                continue;
            }
            for (int j = 0; j < onsiteLanguages.size(); j++) {
                if (i == j) {
                    continue;
                }
                LanguageEntity entity1 = onsiteLanguages.get(j);
                String code1 = entity1.getCode();
                String name1 = entity1.getName();
                if (TextUtils.isEmpty(code1) || name1 == null) {
                    continue;
                }
                String connectName = name + "-" + name1;
                String connectCode = code + "-" + code1;
                languageEntities.add(new LanguageEntity(connectName, connectCode));
            }
        }
        return languageEntities;
    }

    //根据code查找领域
    public static LanguageEntity findDomainByCode(String code) {
        // Domain codes come from getDomainList, so "" finds the normal entry. The argument is the
        // receiver of equals, so callers pass a non-null code.
        List<LanguageEntity> configLanguages = getDomainList();
        for (LanguageEntity entity : configLanguages) {
            if (code.equals(entity.getCode())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns false for an empty speak language. When both codes are equal, ignoring case, only
     * cn-to-cn follows the foreign-translation switch. When they differ, the switch applies only
     * if the speak code counts as foreign. Examples: en→cn uses the switch, cn_henanese→cn is
     * false, ja→ja is false. A null transLanguage never equals the speak code, so it takes the
     * second branch.
     */
    public static boolean shouldTranslate(String speakLanguage, String transLanguage) {
        if (TextUtils.isEmpty(speakLanguage)) {
            return false;
        }
        if (speakLanguage.equalsIgnoreCase(transLanguage)) {
            if ("cn".equalsIgnoreCase(transLanguage)) {
                return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FOREIGN_LANGUAGE_TRANS_SWITCH", false);
            }
            return false;
        } else {
            // Different codes whose speak language is not foreign, such as most "cn_" dialects,
            // are never translated, whatever the switch says.
            if (!LanguageUtil.isForeignLanguage(speakLanguage)) {
                return false;
            }
            return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FOREIGN_LANGUAGE_TRANS_SWITCH", false);
        }
    }

    /**
     * Any non-empty code that does not start with "cn" is foreign. Among "cn"-prefixed codes, only
     * cn, cn_cantonese, cn_tibetan and cn_uyghur return true. For example, "en" gives true, "cn"
     * gives true and "cn_shandong" gives false.
     */
    public static boolean isForeignLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return false;
        }
        if (language.startsWith("cn")) {
            if ("cn".equals(language) || "cn_cantonese".equals(language) ||
                    "cn_tibetan".equals(language) || "cn_uyghur".equals(language)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Orders by descending use count: a positive result puts entity1 after entity2. For example,
     * counts 5 and 2 give 2 - 5 = -3, so the entity with 5 sorts first.
     */
    public static int compareF2fUseCount(LanguageEntity entity1, LanguageEntity entity2) {
        long i = entity2.getUseCount() - entity1.getUseCount();
        return (int) i;
    }

    /**
     * Same descending-count order as compareF2fUseCount, used by recordRecordCommonUsed.
     */
    public static int compareRecordUseCount(LanguageEntity entity1, LanguageEntity entity2) {
        long i = entity2.getUseCount() - entity1.getUseCount();
        return (int) i;
    }

    /**
     * Same descending-count order as compareF2fUseCount, used by recordTransCommonUsed.
     */
    public static int compareTransUseCount(LanguageEntity entity1, LanguageEntity entity2) {
        long i = entity2.getUseCount() - entity1.getUseCount();
        return (int) i;
    }

    /**
     * Reads the face-to-face list, or the four defaults when nothing is stored. It then bumps or
     * adds the given language, re-sorts by count and writes the whole list back under the same
     * key. Calls are read-modify-write on one key, so each call sees the previous call's result.
     */
    public static void recordF2fCommonUsed(LanguageEntity entity) {
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_TRANS_F2F_COMMON_USED_LANGUAGE", "");
        List<LanguageEntity> commonLanguageList = new Gson().fromJson(json, new TypeToken<List<LanguageEntity>>() {
        }.getType());
        if (commonLanguageList == null || commonLanguageList.isEmpty()) {
            commonLanguageList = getDefaultCommonLanguages();
        }
        // Matching relies on LanguageEntity's equals. An entry that is not equal to the argument
        // is treated as new, even if it shares a name.
        int index = commonLanguageList.indexOf(entity);
        if (index != -1) {
            LanguageEntity fromList = commonLanguageList.remove(index);
            fromList.setType(0);
            long current = fromList.getUseCount();
            fromList.setUseCount(current + 1);
            commonLanguageList.add(0, fromList);
        } else {
            //将当前使用的添加到列表里面,使用次数为1
            entity.setType(0);
            // The caller's own entity is changed: its type becomes 0 and its count becomes 1
            // before it is stored.
            entity.setUseCount(1L);
            commonLanguageList.add(0, entity);
        }
        //将结果放进去，下次调的时候就能拿到用户常用的语种列表
        Collections.sort(commonLanguageList, (LanguageEntity entity1, LanguageEntity entity2) ->
                compareF2fUseCount(entity1, entity2));
        // Collections.sort is stable, so among equal counts the entry just moved to the front
        // stays ahead. For example, [en:3, ja:1] plus a new ko becomes [ko:1, en:3, ja:1], then
        // [en:3, ko:1, ja:1].
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_TRANS_F2F_COMMON_USED_LANGUAGE", new Gson().toJson(commonLanguageList));
    }

    /**
     * Same steps as recordF2fCommonUsed, applied to the recording key that
     * getCommonRecordLanguages reads.
     */
    public static void recordRecordCommonUsed(LanguageEntity entity) {
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_RECORD_COMMON_USED_LANGUAGE", "");
        List<LanguageEntity> commonLanguageList = new Gson().fromJson(json, new TypeToken<List<LanguageEntity>>() {
        }.getType());
        if (commonLanguageList == null || commonLanguageList.isEmpty()) {
            commonLanguageList = getDefaultCommonLanguages();
        }
        int index = commonLanguageList.indexOf(entity);
        if (index != -1) {
            LanguageEntity fromList = commonLanguageList.remove(index);
            fromList.setType(0);
            long current = fromList.getUseCount();
            fromList.setUseCount(current + 1);
            commonLanguageList.add(0, fromList);
        } else {
            //将当前使用的添加到列表里面,使用次数为1
            entity.setType(0);
            entity.setUseCount(1L);
            commonLanguageList.add(0, entity);
        }
        //将结果放进去，下次调的时候就能拿到用户常用的语种列表
        Collections.sort(commonLanguageList, (LanguageEntity entity1, LanguageEntity entity2) ->
                compareRecordUseCount(entity1, entity2));
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_RECORD_COMMON_USED_LANGUAGE", new Gson().toJson(commonLanguageList));
    }

    /**
     * Same steps as recordF2fCommonUsed, applied to the translate key that getCommonTransLanguages
     * reads.
     */
    public static void recordTransCommonUsed(LanguageEntity entity) {
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_TRANS_COMMON_USED_LANGUAGE", "");
        List<LanguageEntity> commonLanguageList = new Gson().fromJson(json, new TypeToken<List<LanguageEntity>>() {
        }.getType());
        if (commonLanguageList == null || commonLanguageList.isEmpty()) {
            commonLanguageList = getDefaultCommonLanguages();
        }
        int index = commonLanguageList.indexOf(entity);
        if (index != -1) {
            LanguageEntity fromList = commonLanguageList.remove(index);
            fromList.setType(0);
            long current = fromList.getUseCount();
            fromList.setUseCount(current + 1);
            commonLanguageList.add(0, fromList);
        } else {
            //将当前使用的添加到列表里面,使用次数为1
            entity.setType(0);
            entity.setUseCount(1L);
            commonLanguageList.add(0, entity);
        }
        //将结果放进去，下次调的时候就能拿到用户常用的语种列表
        Collections.sort(commonLanguageList, (LanguageEntity entity1, LanguageEntity entity2) ->
                compareTransUseCount(entity1, entity2));
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_TRANS_COMMON_USED_LANGUAGE", new Gson().toJson(commonLanguageList));
    }
}
