/*
 * A page of recycle-bin recordings, each a RecordChangeData, with a page tag, timestamp and total
 * count beside the BaseRes fields.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;

@Getter
public class RecycleBinListResponse extends BaseRes {

    private List<RecordChangeData> data;

    private String page_tag;

    private long timestamp;

    private int total;

}
