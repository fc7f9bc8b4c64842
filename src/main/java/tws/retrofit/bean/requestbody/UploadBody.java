/*
 * Lombok data holder that pairs a type and a duration with a list of role and content entries.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class UploadBody {
    private String type;
    private long duration;
    private List<UploadDataList> datalist;
}
