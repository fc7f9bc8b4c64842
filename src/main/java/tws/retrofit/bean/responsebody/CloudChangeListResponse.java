/*
 * One page of record changes, returned with a page tag and a timestamp and read through Lombok
 * getters.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudChangeListResponse extends BaseRes {
    @Getter
    private List<RecordChangeData> data_list;
    @Getter
    private String page_tag;
    @Getter
    private long timestamp;
}
