/*
 * Adds the record_id of an updated mark and its update_time to BaseRes, with getters.
 */
package tws.retrofit.bean.responsebody;

public class MarkUpdateResponse extends BaseRes {

    private String record_id;
    private long update_time;

    public String getRecord_id() {
        return record_id;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
