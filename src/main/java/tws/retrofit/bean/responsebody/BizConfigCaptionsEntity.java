/*
 * Has the same fields and usage_ JSON keys as BizConfigAliasEntity: a description, a title and a
 * video demo value.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizConfigCaptionsEntity implements Serializable {
    @SerializedName("usage_desc")
    private String desc;
    @SerializedName("usage_title")
    private String title;
    @SerializedName("usage_video_demo")
    private String videoDemo;
}
