/*
 * Holds a live stream's code, status and url in a serializable Lombok data object with a builder
 * and an all-arguments constructor.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor
public class LiveStreamResponse implements Serializable {

    private String code;
    private int status;
    private String url;
}
