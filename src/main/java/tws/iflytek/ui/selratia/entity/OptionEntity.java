/*
 * One choice inside a select item. A select item's userValue holds the id of the chosen option.
 */
package tws.iflytek.ui.selratia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * 单选对象
 */
@Data
public class OptionEntity implements Serializable {
    /**
     * 选项id
     */
    @SerializedName("id")
    private String id;
    /**
     * 选项value
     */
    @SerializedName("value")
    private String value;
    /**
     * 选项备注
     */
    @SerializedName("remark")
    private String remark;

    /**
     * This is local selection state that starts false. It has no SerializedName, so Gson matches
     * it by its field name.
     */
    private boolean isSelect = false;

}
