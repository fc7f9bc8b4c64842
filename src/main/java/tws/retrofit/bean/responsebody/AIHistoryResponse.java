/*
 * Gson-mapped response body holding a list of history entries, with Lombok-generated accessors,
 * builder, equality and toString.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@Builder
@ToString
@EqualsAndHashCode
public class AIHistoryResponse implements Serializable {

    /**
     * Maps the JSON key history; stays null when the key is absent from the response.
     */
    @SerializedName("history")
    private List<AIHistoryInfoEntity> history;
}
