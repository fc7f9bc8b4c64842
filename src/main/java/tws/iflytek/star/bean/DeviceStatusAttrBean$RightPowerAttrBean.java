package tws.iflytek.star.bean;

/**
 * 右耳机电池
 */
public class DeviceStatusAttrBean$RightPowerAttrBean extends PowerBean {
}
