/*
 * Adds the record_id returned for a local record to BaseRes.
 */
package tws.retrofit.bean.responsebody;

public class LocalRecordResponse extends BaseRes {

    private String record_id;

    public String getRecord_id() {
        return record_id;
    }
}
