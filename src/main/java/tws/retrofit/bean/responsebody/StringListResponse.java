/*
 * Carries a list of token strings on top of the BaseRes fields.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class StringListResponse extends BaseRes {

    private List<String> token_list;

}
