/*
 * Carries a list of CategoryEntity items along with the fields inherited from BaseRes.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class RecordCategoryResponse extends BaseRes {

    /**
     * 列表
     */
    private List<CategoryEntity> data_list;

}
