package tws.retrofit.bean.responsebody;

import lombok.Data;

/**
 * The field names double as JSON keys, so renaming one changes what gets parsed.
 */
@Data  //get set tostring eqal and canequal
public class Discovery {
    private String pic;
    private String url;
    private String id;
    private String title;
}
