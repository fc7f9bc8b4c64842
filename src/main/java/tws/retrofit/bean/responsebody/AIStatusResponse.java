/*
 * Response body carrying one integer status code, with named constants for three of its possible
 * values.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@Builder
@EqualsAndHashCode
public class AIStatusResponse implements Serializable {
    public static final int AI_STATUS_IDLE = 0;
    public static final int AI_STATUS_READY = 1;
    public static final int AI_STATUS_INITIALIZING = 2;

    /**
     * Has no SerializedName, so Gson matches the JSON key by this exact field name.
     */
    private int welverix_ai_status;
}
