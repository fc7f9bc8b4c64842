/*
 * Lombok data holder for one role and content pair within an upload.
 */
package tws.retrofit.bean.requestbody;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class UploadDataList {
    private String role;
    private String content;
}
