/*
 * A select-type item whose JSON value array becomes its option list.
 */
package tws.iflytek.ui.selratia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 选择类型的配置
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SelectConfigEntity extends AiConfigEntity {
    /**
     * 单选项的所有配置
     */
    @SerializedName("value")
    private List<OptionEntity> options;


    /**
     * The type is fixed to select here, whatever the type field holds.
     */
    @Override
    public String getType() {
        return SELECT_TYPE;
    }
}
