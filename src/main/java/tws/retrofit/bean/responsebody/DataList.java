/*
 * Holds one recording entry from a response body; Lombok generates its accessors, and the times,
 * duration and file size are long, while the type and role fields are int.
 */
package tws.retrofit.bean.responsebody;

import lombok.Data;

@Data  //get set tostring eqal and canequal
public class DataList {
    private String address;
    private String app_record_id;
    private long create_time;
    private long duration;
    private long file_size;
    private String record_id;
    private String subtitle;
    private long update_time;
    private String title;
    private int record_type;
    private int call_type;
    private String headset_model;
    private String url;

    private int has_role_separation;

    private int   role_size;

    private String category_id;

}
