/*
 * Maps a rating reason's id, description, English description and remark from the named JSON keys
 * via Gson.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import com.google.gson.annotations.SerializedName;
import com.garritia.common.entity.GsonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AiEvaluateBadReasonEntity extends GsonEntity {
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "desc")
    private String desc;
    @SerializedName(value = "en_desc")
    private String descEn;
    @SerializedName(value = "remark")
    private String remark;
    /**
     * Without an annotation, Gson binds this by its field name.
     */
    private boolean selected;
}
