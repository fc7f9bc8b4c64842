/*
 * Holds the server's language configuration for simultaneous interpretation, face-to-face and
 * on-site transcription, plus a dialect list, each in a Chinese and an English ("en_") variant,
 * and flattens the variant picked by AndroidUtil.isEn() into LanguageEntity lists for the UI. The
 * Lombok getters return the raw lists, while the four get...Entities methods choose the variant by
 * language before converting. Dialect entries are flat; the other three lists are groups whose key
 * is copied onto every item they contain.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 同传 / 面对面 配置实体
 */
@Getter
public class TransferConfigResultResponse extends BaseRes {

    /**
     * 方言
     */
    private List<TransferLanguageEntity> dialect;

    /**
     * 英文方言
     */
    @SerializedName("en_dialect")
    private List<TransferLanguageEntity> enDialect;

    /**
     * 英文面对面
     */
    @SerializedName("en_face")
    private List<TransferConfigLanguageEntity> enFace;

    /**
     * 英文 智能同传
     */
    @SerializedName("en_language")
    private List<TransferConfigLanguageEntity> enLanguage;

    /**
     * 英文 现场转写
     */
    @SerializedName("en_onsite")
    private List<TransferConfigLanguageEntity> enOnsite;

    /**
     * 面对面
     */
    private List<TransferConfigLanguageEntity> face;

    /**
     * 智能同传
     */
    private List<TransferConfigLanguageEntity> languages;

    /**
     * 现场转写
     */
    private List<TransferConfigLanguageEntity> onsite;

    /**
     * Builds one LanguageEntity per dialect entry from its name and language code, with no group
     * key or remark.
     */
    public List<LanguageEntity> getDialectEntities() {
        List<TransferLanguageEntity> entities = AndroidUtil.isEn() ? enDialect : dialect;
        // Returns null, not an empty list, when the chosen variant is absent or empty, so callers
        // must check for null.
        if (entities == null || entities.isEmpty()) {
            return null;
        }
        List<LanguageEntity> result = new ArrayList<>();
        for (TransferLanguageEntity entity : entities) {
            result.add(new LanguageEntity(entity.getName(), entity.getLanguage()));
        }
        return result;
    }

    /**
     * Flattens the grouped face-to-face list. For example, groups [{key "k1", items [A, B]}, {key
     * "k2", items null}] yield [A with key k1, B with key k1], and the second group is skipped.
     */
    public List<LanguageEntity> getFaceEntities() {
        List<TransferConfigLanguageEntity> entities = AndroidUtil.isEn() ? enFace : face;
        // A null or empty group list gives null, but groups that all lack items give an empty
        // list, so callers can see either result.
        if (entities == null || entities.isEmpty()) {
            return null;
        }
        List<LanguageEntity> result = new ArrayList<>();
        for (TransferConfigLanguageEntity entity : entities) {
            String key = entity.getKey();
            TransferLanguageEntity[] items = entity.getItem();
            // A group with a null or empty item array adds nothing and does not stop the loop.
            if (items == null || items.length == 0) {
                continue;
            }
            for (TransferLanguageEntity item : items) {
                // The group key is passed as the third constructor argument, so every item records
                // the group it came from, and the remark is copied separately.
                LanguageEntity languageEntity = new LanguageEntity(item.getName(), item.getLanguage(), key);
                languageEntity.setRemark(item.getRemark());
                result.add(languageEntity);
            }
        }
        return result;
    }

    /**
     * Uses the same flattening as getFaceEntities, applied to the interpretation lists, which are
     * languages or en_language.
     */
    public List<LanguageEntity> getLanguageEntities() {
        List<TransferConfigLanguageEntity> entities = AndroidUtil.isEn() ? enLanguage : languages;
        if (entities == null || entities.isEmpty()) {
            return null;
        }
        List<LanguageEntity> result = new ArrayList<>();
        for (TransferConfigLanguageEntity entity : entities) {
            String key = entity.getKey();
            TransferLanguageEntity[] items = entity.getItem();
            if (items == null || items.length == 0) {
                continue;
            }
            for (TransferLanguageEntity item : items) {
                LanguageEntity languageEntity = new LanguageEntity(item.getName(), item.getLanguage(), key);
                languageEntity.setRemark(item.getRemark());
                result.add(languageEntity);
            }
        }
        return result;
    }

    /**
     * Uses the same flattening as getFaceEntities, applied to the on-site lists, which are onsite
     * or en_onsite.
     */
    public List<LanguageEntity> getOnsiteEntities() {
        List<TransferConfigLanguageEntity> entities = AndroidUtil.isEn() ? enOnsite : onsite;
        if (entities == null || entities.isEmpty()) {
            return null;
        }
        List<LanguageEntity> result = new ArrayList<>();
        for (TransferConfigLanguageEntity entity : entities) {
            String key = entity.getKey();
            TransferLanguageEntity[] items = entity.getItem();
            if (items == null || items.length == 0) {
                continue;
            }
            for (TransferLanguageEntity item : items) {
                LanguageEntity languageEntity = new LanguageEntity(item.getName(), item.getLanguage(), key);
                languageEntity.setRemark(item.getRemark());
                result.add(languageEntity);
            }
        }
        return result;
    }
}
