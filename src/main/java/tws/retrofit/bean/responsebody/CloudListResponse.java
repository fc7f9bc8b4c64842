/*
 * Wraps the list of records returned by a cloud list query.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudListResponse extends BaseRes {
    @Getter
    private List<DataList> data_list;
}
