/*
 * Wraps the list of voiceprints returned under data_list.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class VoicePrintListResponse extends BaseRes {
    private List<VoicePrintEntity> data_list;
}
