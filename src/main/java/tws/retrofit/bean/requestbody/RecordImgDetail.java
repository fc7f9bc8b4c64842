/*
 * Holds an image name and a ts string, with Lombok getters, setters and a builder calling this
 * constructor.
 */
package tws.retrofit.bean.requestbody;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class RecordImgDetail {
    private String img_name;
    private String ts;

    public RecordImgDetail(String img_name,String ts) {
        this.img_name = img_name;
        this.ts = ts;
    }
}
