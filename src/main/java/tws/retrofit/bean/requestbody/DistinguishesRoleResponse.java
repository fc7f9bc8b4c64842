/*
 * Lombok data holder for a role-separation reply: record id, task id and update time.
 */
package tws.retrofit.bean.requestbody;

import java.io.Serializable;

import lombok.Data;

@Data
public class DistinguishesRoleResponse implements Serializable {
    private String record_id;
    private String task_id;
    private long update_time;
}
