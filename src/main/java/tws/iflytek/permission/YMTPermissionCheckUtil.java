/*
 * Decides whether the app holds a runtime permission, on some devices by also trying to use the
 * guarded resource. checkSelfPermission is the entry point. When permissionIsNormal returns true,
 * it answers from the grant state alone. Otherwise it routes each permission to a probe for its
 * group. Each probe touches a service, content provider or file and returns false if that throws;
 * otherwise it falls through to selfPermissionGranted, so true needs both steps to pass.
 */
package tws.iflytek.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import log.AppLogger;
/**
 * 权限检查工具
 *
 */
public class YMTPermissionCheckUtil {
    public static final String TAG = "YMTPermissionCheckUtil";

    /**
     * 先访问 AudioManager，出现异常则视为没有麦克风权限
     *
     * @return 是否拥有麦克风权限
     */
    public static boolean checkAudioPermission(Context context) {
        try {
            // A null service gives false at once; otherwise getMode() is the probe, and any
            // exception is read as no microphone access before the grant is looked up.
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) return false;
            am.getMode();
        } catch (Exception ignore) {
            return false;
        }
        // Reached only after the probe passed; the answer is still the RECORD_AUDIO grant, so
        // either failure yields false.
        return selfPermissionGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 日历
     */
    public static boolean checkCalanderPermission(Context mContext,
                                                  String permission) {
        Cursor cursor;
        try {
            // Queries the calendar events provider with no projection or filter only to see
            // whether the query throws; no rows are read.
            Uri calanderEventURL = Uri.parse("content://com.android.calendar/" + "events");
            cursor = mContext.getContentResolver().query(calanderEventURL, null, null, null, null);
        } catch (Exception e) {
            return false;
        }
        // A null cursor does not count as failure, only an exception does; a non-null cursor is
        // closed before the grant check.
        if (cursor != null)
            cursor.close();

        // Uses the name passed in, so READ_CALENDAR and WRITE_CALENDAR share the read probe but
        // each answers with its own grant.
        return selfPermissionGranted(mContext, permission);
    }

    /**
     * 通讯录
     */
    public static boolean checkContactsPermission(Context mContext,
                                                  String permission) {
        Cursor cursor;
        try {
            // Reading the contact phone table is the probe for READ_CONTACTS, WRITE_CONTACTS and
            // GET_ACCOUNTS alike.
            cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (cursor != null) {
            cursor.close();
        }

        return selfPermissionGranted(mContext, permission);

    }

    /**
     * 定位信息权限
     */
    public static boolean checkLocationsPermission(Context mContext,
                                                   String permission) {
        LocationManager locationManager;
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // getAllProviders() is the probe; a null service throws here, and the catch turns that
            // into false too.
            locationManager.getAllProviders();
        } catch (Exception e) {
            return false;
        }
        return selfPermissionGranted(mContext, permission);

    }

    /**
     * Check whether self permission granted
     */
    public static boolean selfPermissionGranted(Context context, String permission) {
        // Every path in this class ends here; any state other than PERMISSION_GRANTED counts as
        // false.
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 电话 权限
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static boolean checkReadPhoneStatePermission(Context mContext,
                                                        String permission) {
        // The service is fetched outside the try but first used inside it, so a null manager
        // becomes a caught exception and false.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeviceId() is the probe for every phone and call-log permission routed here; its
            // value is discarded.
            tm.getDeviceId();
            return selfPermissionGranted(mContext, permission);
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 短信权限
     */
    public static boolean checkSMSPermission(Context mContext,
                                             String permission) {
        Cursor cusor;
        try {
            // Reads failed SMS messages, newest first, as the probe; as with the calendar probe a
            // null cursor passes and only an exception fails.
            Uri uri = Uri.parse("content://sms/failed");
            String[] projection = new String[]{"_id", "address", "person", "body", "date", "type",};
            cusor = mContext.getContentResolver().query(uri, projection, null, null, "date desc");
        } catch (Exception e) {
            return false;
        }
        if (cusor != null) {
            cusor.close();
        }
        return selfPermissionGranted(mContext, permission);

    }

    /**
     * 对query查询结果为null的不统一处理。若无特殊处理者则默认通过读取权限来判断有无权。
     * 这里列出对一些有结果再处理的判断
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        // With no per-device probing needed, the grant state is the whole answer.
        if (permissionIsNormal()) {
            return selfPermissionGranted(context, permission);
        }

        // Example: ACCESS_BACKGROUND_LOCATION goes to checkLocationsPermission, which probes
        // LocationManager and then checks ACCESS_BACKGROUND_LOCATION itself.
        switch (permission) {
            // 麦克风
            case Manifest.permission.RECORD_AUDIO:
                return checkAudioPermission(context);
            // 传感器
            case Manifest.permission.BODY_SENSORS:
                return checkSensorsPermission(context);
            // 日历
            case Manifest.permission.READ_CALENDAR:
                return checkCalanderPermission(context, permission);
            case Manifest.permission.WRITE_CALENDAR:
                return checkCalanderPermission(context, permission);
            // 通讯录
            case Manifest.permission.READ_CONTACTS:
                return checkContactsPermission(context, permission);
            case Manifest.permission.WRITE_CONTACTS:
                return checkContactsPermission(context, permission);
            case Manifest.permission.GET_ACCOUNTS:  //账号权限
                return checkContactsPermission(context, permission);
            // 定位
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return checkLocationsPermission(context, permission);
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return checkLocationsPermission(context, permission);
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return checkLocationsPermission(context, permission);
            // 电话
            case Manifest.permission.READ_PHONE_STATE:
                return checkReadPhoneStatePermission(context, permission);
            case Manifest.permission.CALL_PHONE:
                return checkReadPhoneStatePermission(context, permission);
            case Manifest.permission.READ_CALL_LOG:
                return checkReadPhoneStatePermission(context, permission);
            case Manifest.permission.WRITE_CALL_LOG:
                return checkReadPhoneStatePermission(context, permission);
            case Manifest.permission.ADD_VOICEMAIL:
                return checkReadPhoneStatePermission(context, permission);
            case Manifest.permission.USE_SIP:
                return checkReadPhoneStatePermission(context, permission);
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
                return checkReadPhoneStatePermission(context, permission);
            // 短信
            case Manifest.permission.SEND_SMS:
                return checkSMSPermission(context, permission);
            case Manifest.permission.RECEIVE_SMS:
                return checkSMSPermission(context, permission);
            case Manifest.permission.READ_SMS:
                return checkSMSPermission(context, permission);
            case Manifest.permission.RECEIVE_WAP_PUSH:
                return checkSMSPermission(context, permission);
            case Manifest.permission.RECEIVE_MMS:
                return checkSMSPermission(context, permission);
            // 读写
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return checkWritePermission(context, permission);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                return checkWritePermission(context, permission);
            }
            default:
                break;
        }
        // Permissions with no case, such as CAMERA, fall back to the plain grant check.
        return selfPermissionGranted(context, permission);
    }

    /**
     * 传感器
     */
    public static boolean checkSensorsPermission(Context mContext) {
        try {
            SensorManager mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            // Asking for the default accelerometer is the probe; a device without one gets null
            // rather than an exception, so that does not fail the check.
            mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        } catch (Exception e) {
            return false;
        }
        return selfPermissionGranted(mContext, Manifest.permission.BODY_SENSORS);
    }

    public static boolean checkWritePermission(Context context, String permission) {
        // Creating and deleting an empty file named permission.ymt at the external storage root is
        // the probe for both storage permissions.
        File sdCardDir = Environment.getExternalStorageDirectory();
        File file = new File(sdCardDir.getAbsolutePath() + File.separator
                + "permission.ymt");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.flush();
            fos.close();
            file.delete();
        } catch (FileNotFoundException e) {
            // Only a failure to open the file returns false; other IO errors are printed and the
            // grant check still runs.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return selfPermissionGranted(context, permission);
    }

    // oppo 与 vivo 手机需要逐项额外检查权限
    public static boolean permissionIsNormal() {
        // Returning false here switches on the per-permission probes; it happens when either Rom
        // check is true, and every other device uses the grant state alone.
        if (Rom.isOppo() || Rom.isVivo()) {
            AppLogger.d(TAG, "oppo 或 vivo手机");
            return false;
        }
        return true;
    }
}
