/*
 * Names the string resources of the OTA tool's messages under short field names, so callers can
 * pass one of these ids wherever a resource id is taken instead of naming the R entry themselves.
 * Each field only copies an id from the app's R.string table. It holds no text, no lookup and no
 * state, and the class is never instantiated for its values. The message text lives in the app's
 * string resources.
 */
package ids;

import tws.iflytek.headset.R;

/**
 * Messages of the OTA tool (log lines and toasts).
 */
public final class StringIds {
    /**
     * Each value is a resource id, not text; resolve it through a Context or resources object
     * before showing or logging it.
     */
    public static final int configureError = R.string.configure_error;
    public static final int connectFailed = R.string.connect_failed;
    public static final int crcPackageError = R.string.crc_package_error;
    public static final int crcPackageRetry = R.string.crc_package_retry;
    public static final int deviceNotFound = R.string.device_not_found;
    public static final int fileNotFound = R.string.file_not_found;
    public static final int getVersionTimeout = R.string.get_version_timeout;
    public static final int imageConfirmError = R.string.image_confirm_error;
    public static final int otaPreparing = R.string.ota_preparing;
    public static final int otaReady = R.string.ota_ready;
    public static final int otaStartCmd = R.string.ota_start_cmd;
    public static final int otaSyncing = R.string.ota_syncing;
    public static final int protocolVersionTimeout = R.string.protocol_version_timeout;
    public static final int roleSwitchDone = R.string.role_switch_done;
    public static final int selectSideError = R.string.select_side_error;
    public static final int sendDataEnd = R.string.send_data_end;
    public static final int sendDataStart = R.string.send_data_start;
    public static final int sendingData = R.string.sending_data;
    public static final int setUserFailed = R.string.set_user_failed;
    public static final int startOtaCmd = R.string.start_ota_cmd;
    public static final int startOtaError = R.string.start_ota_error;
    public static final int wholeCrcError = R.string.whole_crc_error;
}
