/*
 * Plain Lombok data holder pairing a role id and name with a sentence id.
 */
package tws.retrofit.bean.requestbody;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class Roles {
    private String role_id;
    private String name;
    private String sentence_id;
}
