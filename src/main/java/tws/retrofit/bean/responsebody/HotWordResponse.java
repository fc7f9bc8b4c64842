/*
 * Groups a hot id, a list of HotWordEntity entries and a separate hotkey entry in a serializable
 * Lombok data object with a builder.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class HotWordResponse implements Serializable {

    private long hot_id;
    private List<HotWordEntity> hot_info;
    private HotWordEntity hotkey;
}
