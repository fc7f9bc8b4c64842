/*
 * Top-level config response; ai_config holds the list of groups.
 */
package tws.iflytek.ui.selratia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AiConfigListResponseBody implements Serializable {
    /**
     * The activity passes this list straight to the adapter.
     */
    @SerializedName("ai_config")
    public List<AiConfigListEntity> aiConfigEntities;
}
