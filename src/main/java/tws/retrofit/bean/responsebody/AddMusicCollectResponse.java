/*
 * Response listing id and status items, plus the location and login fields inherited from BaseRes.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;

@Getter
public class AddMusicCollectResponse extends BaseRes{

    private List<IdStatusRespose> items;
}
