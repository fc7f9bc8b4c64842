/*
 * Base configuration item, turned from JSON by Gson through AiConfigEntityTypeAdapterFactory. The
 * type field separates the text, switch and select kinds, and each subclass overrides getType to
 * return its matching constant. Lombok @Data generates the accessors and equality.
 */
package tws.iflytek.ui.selratia.entity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import tws.iflytek.ui.selratia.json.AiConfigEntityTypeAdapterFactory;

/**
 * 配置实例对象
 */

@Data
@EqualsAndHashCode
@JsonAdapter(AiConfigEntityTypeAdapterFactory.class)
public class AiConfigEntity implements Serializable {

    /**
     * These are the userValue strings a switch item stores for on and off.
     */
    public static final String VALUE_OPEN = "1";
    public static final String VALUE_CLOSE = "0";
    /**
     * These three constants are the only type values the subclasses return.
     */
    public static final String TEXT_TYPE = "text";
    public static final String SWITCH_TYPE = "switch";
    public static final String SELECT_TYPE = "select";

    public static final String CODE_TITLES = "titles";
    public static final String CODE_TITLE_DATA = "title_date";

    /**
     * 配置的唯一code
     */
    @SerializedName("code")
    public String code;
    /**
     * 配置名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 这里的类型枚举是text、switch和select 用来区分子类的type
     */
    @SerializedName("type")
    public String type;
    /**
     * 配置项详细描述
     */
    @SerializedName("remark")
    public String remark;
    /**
     * 当前用户配置的值 如果是switch则是0/1 如果是text则是具体的值 如果是select则是该select value属性的id
     */
    @SerializedName("user_value")
    public String userValue;

    /**
     * 如果是text则可能会有对应的脱敏信息
     */
    public String mask;

}
