/*
 * A text-input item that adds length limits, a placeholder and an example text to the base fields.
 */
package tws.iflytek.ui.selratia.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文本输入类型的配置
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TextConfigEntity extends AiConfigEntity {

    /**
     * 文本限制的最大长度
     */
    @SerializedName("max")
    private int max;
    /**
     * 文本限制的最小长度
     */
    @SerializedName("min")
    private int min;

    /**
     * 占位符文字信息
     */
    @SerializedName("palace")
    private String palace;


    /**
     * 示例配置信息
     */
    @SerializedName("example")
    private String example;

    /**
     * The type is always reported as text, independent of the deserialized type field.
     */
    @Override
    public String getType() {
        return TEXT_TYPE;
    }


}
