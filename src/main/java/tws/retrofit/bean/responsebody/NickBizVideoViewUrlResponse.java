/*
 * Read-only response body giving a usage video address, title and description through Lombok
 * getters.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;

/**
 *昵称业务使用帮助请求响应
 **/
@Getter
public class NickBizVideoViewUrlResponse extends BaseRes {
    private String usage_video_demo;//使用视频地址
    private String usage_title;//使用标题说明
    private String usage_desc;//使用说明
}
