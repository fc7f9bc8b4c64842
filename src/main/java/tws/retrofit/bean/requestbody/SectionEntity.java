/*
 * Plain Lombok data holder for a section's content and its type string.
 */
package tws.retrofit.bean.requestbody;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class SectionEntity {
    private String content;
    private String type;
}
