/*
 * Reply to a record sync: the record id, its update time and its token list.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudSyncResponse extends BaseRes {
    @Getter
    private String record_id;
    @Getter
    private long update_time;
    @Getter
    private List<String> token_list;
}
