/*
 * Describes one translation language by its code and display name, and maps that code to the
 * recognition (MIC) and speech (SPEAK) codes used elsewhere. A bilingual entry stores two codes
 * joined by "&": the first serves the microphone side and the second the speaking side. The static
 * convert looks a code up across several LanguageUtil lists and otherwise builds a bare entity.
 * Equality and hashing depend on code alone, so entities taken from different lists match whenever
 * their codes agree.
 */
package tws.iflytek.headset.veldebex;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;

/**
 * @desc 直译语言实体
 */
@Setter
@Getter
@ToString
public class LanguageEntity implements Serializable {

    /**
     * Values kept in type; nothing in this class branches on them, so they only travel with the
     * entity.
     */
    public static final int TYPE_NORMAL     = 0;//仅作为普通的直译语言使用
    public static final int TYPE_NATIONAL   = 1;//全国语言
    public static final int TYPE_OTHER      = 2;//其他语言
    public static final int TYPE_LAST       = 3;
    public static final int TYPE_OFFLINE    = 4;//使用离线功能
    public static final int TYPE_AUTO       = 5;


    private String name;
    private String code;
    private boolean bilingual   = false;//是否为双语语种（code 以 & 连接）
    private boolean selected; //当前是否被选中
    private int type            = TYPE_NORMAL;
    private String firstLetter;

    /**
     * 备注信息
     */
    private String remark;
    private long useCount;
    private boolean downloaded    = false;


    /**
     * Sets type to TYPE_OTHER, unlike the other constructors, which keep TYPE_NORMAL unless they
     * are given a type.
     */
    public LanguageEntity(String name, String code, String firstLetter) {
        this.type = TYPE_OTHER;
        this.name = name;
        this.code = code;
        this.firstLetter = firstLetter;
    }

    /**
     * convert uses this constructor for unmatched codes. The bilingual flag should agree with
     * whether code contains "&", because getMicLanguage and getSpeakLanguage only split the code
     * when the flag is set.
     */
    public LanguageEntity(String name, String code, boolean bilingual) {
        this.name = name;
        this.code = code;
        this.bilingual = bilingual;
    }


    public LanguageEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public LanguageEntity(String name, String code, int type) {
        this.name = name;
        this.code = code;
        this.type = type;
    }

    public LanguageEntity(String name, String code, int type, boolean downloaded) {
        this.name       = name;
        this.code       = code;
        this.type       = type;
        this.downloaded = downloaded;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setBilingual(boolean bilingual) {
        this.bilingual = bilingual;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setUseCount(long useCount) {
        this.useCount = useCount;
    }
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * 获取MIC语种
     * @return MIC语言
     */
    public String getMicLanguage() {
        //双语，MIC语言使用第一个code
        if (bilingual) {
            // Splits on "&", so "cn&en" yields ["cn","en"] and returns "cn"; any other number of
            // parts, such as a code with no "&", falls back to the whole code.
            String[] codes = code.split("&");
            if (codes != null && codes.length == 2) {
                return codes[0];
            }
            return code;
        } else {
            // Regional Chinese codes in this list collapse to plain "cn", and any code beginning
            // "cn_xinanese" collapses to exactly that prefix. code must be non-null here, or
            // startsWith throws.
            if ("cn_x_en".equals(code)
                    || "cn_hebei".equals(code)
                    || "cn_tianjin".equals(code)
                    || "cn_dongbei".equals(code)
                    || "cn_gansu".equals(code)
                    || "cn_shandong".equals(code)
                    || "cn_taiyuan".equals(code)) {
                return "cn";
            } else if (code.startsWith("cn_xinanese")) {
                return "cn_xinanese";
            }
            return code;
        }
    }

    /**
     * 获取SPEAK语种
     * @return SPEAK语言
     */
    public String getSpeakLanguage() {
        //双语，SPEAK语言使用第二个code
        if (bilingual) {
            // Uses the same split as getMicLanguage but takes the second part, so "cn&en" gives
            // "en".
            String[] codes = code.split("&");
            if (codes != null && codes.length == 2) {
                return codes[1];
            }
            return code;
        } else {
            // The non-bilingual mapping matches getMicLanguage exactly, so a single-language
            // entity reports the same code for both sides.
            if ("cn_x_en".equals(code)
                    || "cn_hebei".equals(code)
                    || "cn_tianjin".equals(code)
                    || "cn_dongbei".equals(code)
                    || "cn_gansu".equals(code)
                    || "cn_shandong".equals(code)
                    || "cn_taiyuan".equals(code)) {
                return "cn";
            } else if (code.startsWith("cn_xinanese")) {
                return "cn_xinanese";
            }
            return code;
        }
    }

    /**
     * convert lang code to LanguageEntity
     *
     * @param needName 是否需要匹配语种名称
     * @param code     语种编码
     * @return LanguageEntity
     */
    public static LanguageEntity convert(String code, boolean needName) {
        // A null or empty code yields null, not a bare entity.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // Bilingual-ness is inferred from the code itself. It decides which lists are searched and
        // sets the flag on the fallback entity.
        boolean bilingual = code.contains("&");
        LanguageEntity entity = null;
        // With needName false, no list is searched and the result is always the bare entity built
        // at the end.
        if (needName) {
            if (bilingual) {
                List<LanguageEntity> entities = LanguageUtil.getChineseMixPairs();
                if (entities == null || entities.isEmpty()) {
                    // When the mix-pair list is null or empty, a bilingual code returns null here
                    // instead of reaching the fallback below.
                    return entity;
                }
                for (LanguageEntity languageEntity : entities) {
                    if (code.equals(languageEntity.code)) {
                        entity = languageEntity;
                        break;
                    }
                }
                // A found entity is the list's own object rather than a new one, so changes a
                // caller makes to it reach everything else holding that object.
                if (entity != null) {
                    return entity;
                }
            } else {
                //支持的直译语言
                List<LanguageEntity> entities = LanguageUtil.getConfigLanguages();
                // A non-bilingual code is tried against four lists in a fixed order: configured
                // languages, dialects, on-site languages, then face translation. The first list
                // holding the code wins, so a code present in two lists resolves to the earlier
                // list's entry.
                if (entities != null && !entities.isEmpty()) {
                    for (LanguageEntity languageEntity : entities) {
                        if (code.equals(languageEntity.code)) {
                            entity = languageEntity;
                            break;
                        }
                    }
                    if (entity != null) {
                        return entity;
                    }
                }

                //支持的方言
                entities = LanguageUtil.getDialectEntities();
                if (entities != null && !entities.isEmpty()) {
                    for (LanguageEntity languageEntity : entities) {
                        if (code.equals(languageEntity.code)) {
                            entity = languageEntity;
                            break;
                        }
                    }
                    if (entity != null) {
                        return entity;
                    }
                }

                //支持的现场语言
                entities = LanguageUtil.getOnsiteLanguages();
                if (entities != null && !entities.isEmpty()) {
                    for (LanguageEntity languageEntity : entities) {
                        if (code.equals(languageEntity.code)) {
                            entity = languageEntity;
                            break;
                        }
                    }
                    if (entity != null) {
                        return entity;
                    }
                }

                //支持的人脸翻译
                entities = LanguageUtil.getFaceEntities();
                if (entities != null && !entities.isEmpty()) {
                    for (LanguageEntity languageEntity : entities) {
                        if (code.equals(languageEntity.code)) {
                            entity = languageEntity;
                            break;
                        }
                    }
                }

                if (entity != null) {
                    return entity;
                }
            }
        }

        //未匹配到语种时，返回只带编码的实体
        return new LanguageEntity("", code, bilingual);
    }

    /**
     * Builds a fresh plain-Chinese entity on each call, with its name read from a string resource
     * and type TYPE_NORMAL.
     */
    public static LanguageEntity getCn() {
        return new LanguageEntity(AndroidUtil.getString(R.string.language_cn_2), "cn");
    }

    @Override
    public boolean equals(Object obj) {
        // An entity whose code is null or empty equals nothing, itself included. Otherwise two
        // entities are equal when their codes match, whatever their name, type or flags.
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LanguageEntity)) {
            return false;
        }
        LanguageEntity languageEntity = (LanguageEntity) obj;
        return code.equals(languageEntity.getCode());
    }

    @Override
    public int hashCode() {
        // Hashes code alone, consistent with equals, so sets and maps treat entities with the same
        // code as one key.
        return Objects.hash(code);
    }
}
