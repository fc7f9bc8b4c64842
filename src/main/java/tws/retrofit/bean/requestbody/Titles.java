/*
 * Plain Lombok data holder for an id, a title and a type string.
 */
package tws.retrofit.bean.requestbody;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class Titles {
    private String id;
    private String title;
    private String type;
}
