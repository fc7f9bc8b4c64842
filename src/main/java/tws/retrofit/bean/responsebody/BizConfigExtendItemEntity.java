package tws.retrofit.bean.responsebody;

import java.io.Serializable;

/**
 * The service_weixin entry of the business config; none of its fields is read.
 */
public class BizConfigExtendItemEntity implements Serializable {
}
