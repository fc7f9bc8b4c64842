package tws.iflytek.star.bean;

/**
 * 左耳机电池
 */
public class DeviceStatusAttrBean$LeftPowerAttrBean extends PowerBean {

}
