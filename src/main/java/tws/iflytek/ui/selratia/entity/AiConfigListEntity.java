/*
 * A named group of configuration items as sent by the server, holding a group code, a display name
 * and its config list.
 */
package tws.iflytek.ui.selratia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 配置分组对象
 * "code": "general",
 * "name": "常规配置",
 * "config": [ // 分组配置详情
 * ]
 */
@Data
public class AiConfigListEntity implements Serializable {
    /**
     * These are the known values of the group code field.
     */
    public static final String GENERAL_CODE = "general";
    public static final String SUMMARY_CODE = "summary";
    public static final String TODO_CODE = "todo";
    public static final String OTHER_CODE = "other";

    /**
     * 配置分组code
     */
    @SerializedName("code")
    private String code;
    /**
     * 配置分组名称
     */
    @SerializedName("name")
    private String name;
    /**
     * 配置项列表
     */
    @SerializedName("config")
    private List<AiConfigEntity> configItems;

}
