package tws.retrofit.bean.responsebody;

/**
 * 通用回复请求
 */

public class NormalResponse extends BaseRes {
}
