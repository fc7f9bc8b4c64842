/*
 * Gathers integer result codes, one Intent extra key and short keywords naming user-facing
 * permission actions; the class holds only static constants.
 */
package tws.iflytek.permission.data;

/**
 * 权限管理常量
 *
 */
public final class PermissionConstant {
    /**
     * SUCCESS is zero and the error codes run from 16 to 18, so any non-zero code marks a failure.
     */
    public static final int SUCCESS = 0;

    //错误
    public static final int ERROR_GET_APP = 16;
    public static final int ERROR_GET_CONFIG = 17;
    public static final int ERROR_NO_APPMATCH = 18;

    //Intent param key
    public static final String PARAM_KEY_APPID = "PARAM_KEY_APPID";

    //权限用户行为关键词
    public static final String CALL = "call";
    public static final String CALLLOG = "callnote";
    public static final String PHOTO = "photograph";
    public static final String CONTACT = "contact";
    public static final String SENDSMS = "sms";
    public static final String SMSLOG = "smsnote";
    public static final String RECORD = "record";
    public static final String NOTICE = "notice";
    public static final String LOCATION = "location";
    public static final String FLOATWINDOW = "floatwindow";
    public static final String BOOTCOMPLETE = "bootcomplete";
    public static final String BOOTBACKGROUND = "bootbackground";
    public static final String WRITE_CALL_LOG = "write_call_log";

    /**
     * Unlike the other action keywords, this value is uppercase and equals its constant's own
     * name.
     */
    public static final String RECORD_NO_DATA = "RECORD_NO_DATA";
    public static final String WRITE_CONTACT = "write_contact";
}
