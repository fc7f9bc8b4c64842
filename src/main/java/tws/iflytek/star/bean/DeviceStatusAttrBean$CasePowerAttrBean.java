package tws.iflytek.star.bean;

/**
 * 充电盒电池
 */
public class DeviceStatusAttrBean$CasePowerAttrBean extends PowerBean {

}
