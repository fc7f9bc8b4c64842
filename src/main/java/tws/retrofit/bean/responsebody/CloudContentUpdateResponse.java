/*
 * Reply to a content update, carrying the record id, an offline flag and the reply's own error
 * code and message.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudContentUpdateResponse extends BaseRes {
    @Getter
    private String record_id;
    @Getter
    private int had_offline;
    @Getter
    private int error_code;
    @Getter
    private String error_msg;
}
