/*
 * Maps Android permission names to quoted display labels so that permissions can be named to the
 * user by group. A static block fills permissionTipMap once, when the class loads. It puts related
 * permissions under one label; for example, READ_CONTACTS, WRITE_CONTACTS and GET_ACCOUNTS all
 * share the contacts label. The getPermissionTip overloads then look up a label by permission name
 * or by entity, or join the labels for a list.
 */
package tws.iflytek.permission.sdk23;

import android.Manifest;

import java.util.HashMap;
import java.util.List;

import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.utils.ArrayUtils;
import tws.iflytek.permission.utils.StringUtils;

public class PermissionDefine {

    /**
     * Public and mutable static state. Keys are permission strings and values are labels, and a
     * permission missing from the map looks up as null.
     */
    public static HashMap<String, String> permissionTipMap = new HashMap<String, String>();
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String SENSORS = "android.permission.BODY_SENSORS";
    public static final String SEND_SMS = "android.permission.SEND_SMS";
    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String CAMERA_TIP = "\"相机\"";
    public static final String CONTACTS_TIP = "\"通讯录\"";
    public static final String LOCATION_TIP = "\"位置信息\"";
    public static final String RECORD_AUDIO_TIP = "\"麦克风\"";
    public static final String PHONE_STATE_TIP = "\"电话\"";
    public static final String SENSORS_TIP = "\"传感器\"";
    public static final String SMS_TIP = "\"短信\"";
    public static final String STORAGE_TIP = "\"存储空间\"";

    static {
        // Several keys share one label, so the joined text for a list can repeat a label. For
        // example, READ_CONTACTS and WRITE_CONTACTS both give the contacts label.
        permissionTipMap.put(CAMERA, "\"相机\"");
        permissionTipMap.put(READ_CONTACTS, "\"通讯录\"");
        permissionTipMap.put(Manifest.permission.WRITE_CONTACTS, "\"通讯录\"");
        permissionTipMap.put(Manifest.permission.GET_ACCOUNTS, "\"通讯录\"");
        permissionTipMap.put(Manifest.permission.ACCESS_FINE_LOCATION, "\"位置信息\"");
        permissionTipMap.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "\"位置信息\"");
        permissionTipMap.put(LOCATION, "\"位置信息\"");
        permissionTipMap.put(RECORD_AUDIO, "\"麦克风\"");
        permissionTipMap.put(READ_PHONE_STATE, "\"电话\"");
        permissionTipMap.put(Manifest.permission.CALL_PHONE, "\"电话\"");
        permissionTipMap.put(Manifest.permission.READ_CALL_LOG, "\"电话\"");
        permissionTipMap.put(Manifest.permission.WRITE_CALL_LOG, "\"电话\"");
        permissionTipMap.put(Manifest.permission.ADD_VOICEMAIL, "\"电话\"");
        permissionTipMap.put(Manifest.permission.USE_SIP, "\"电话\"");
        permissionTipMap.put(Manifest.permission.PROCESS_OUTGOING_CALLS, "\"电话\"");
        permissionTipMap.put(SENSORS, "\"传感器\"");
        permissionTipMap.put(SEND_SMS, "\"短信\"");
        permissionTipMap.put(Manifest.permission.RECEIVE_SMS, "\"短信\"");
        permissionTipMap.put(Manifest.permission.RECEIVE_WAP_PUSH, "\"短信\"");
        permissionTipMap.put(Manifest.permission.RECEIVE_MMS, "\"短信\"");
        // READ_EXTERNAL_STORAGE reuses STORAGE_TIP, so reading and writing storage show as the
        // same label.
        permissionTipMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, STORAGE_TIP);
        permissionTipMap.put(STORAGE, STORAGE_TIP);
    }

    public PermissionDefine() {

    }

    /**
     * Returns null when the action is null or is not a key.
     */
    public static String getPermissionTip(String action) {
        return permissionTipMap.get(action);
    }

    public static String getPermissionTip(PermissionEntity entity) {
        // A null entity gives the empty string, but an entity whose action is not a key still
        // gives null.
        return entity == null ? "" : permissionTipMap.get(entity.getAction());
    }

    public static String getPermissionTip(List<PermissionEntity> permissions) {
        // A null or empty list gives the empty string without building a buffer.
        if (ArrayUtils.isEmpty(permissions)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // Each label is followed by a space, and the result then goes through
        // StringUtils.trimToEmpty. For CAMERA then RECORD_AUDIO, the buffer holds the camera
        // label, a space, the microphone label and a space. For an unmapped action, StringBuffer
        // appends the text "null", as it does for any null String.
        for (PermissionEntity entity : permissions) {
            sb.append(getPermissionTip(entity)).append(" ");
        }
        return StringUtils.trimToEmpty(sb.toString());
    }
}
