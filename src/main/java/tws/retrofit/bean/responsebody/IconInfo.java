/*
 * Serializable holder of four icon strings; Lombok's @Data adds the accessors, equals, hashCode
 * and toString.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

@Data
public class IconInfo implements Serializable {
    public String sex_icon;
    public String name_icon;
    public String scene_icon;
    public String default_icon;
}
