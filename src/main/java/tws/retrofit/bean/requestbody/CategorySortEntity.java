/*
 * One category id paired with its sort position, the element type that CategorySortRequest
 * serializes.
 */
package tws.retrofit.bean.requestbody;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class CategorySortEntity {
    private String category_id;

    private int sort;
}
