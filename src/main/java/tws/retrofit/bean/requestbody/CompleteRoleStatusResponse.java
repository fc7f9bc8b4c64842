/*
 * Lombok data holder for a role-status reply: error code and message, offline counts, record id
 * and update time.
 */
package tws.retrofit.bean.requestbody;

import java.io.Serializable;

import lombok.Data;

@Data
public class CompleteRoleStatusResponse implements Serializable {
    private int error_code;
    private String error_msg;
    private int had_offline;
    private int need_offline;
    private String record_id;
    private long update_time;
}
