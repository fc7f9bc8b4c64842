/*
 * Collects the OTA screen's string resource ids in one class, so that screen's code reads them
 * from these fields rather than from R. Each field keeps the R name as it stands, so renaming a
 * string resource means renaming its field here too.
 */
package res;

import tws.iflytek.headset.R;

/**
 * Strings of the OTA screen, as R names them.
 */
public final class StringIds {
    /**
     * Each value is an int resource id, not text; the string itself comes from passing the id to a
     * Context or Resources call, which picks it in the current locale.
     */
    public static final int chosen_device = R.string.chosen_device;
    public static final int connect_failed = R.string.connect_failed;
    public static final int dialog_tip_config_failed = R.string.dialog_tip_config_failed;
    public static final int file_must_config = R.string.file_must_config;
    public static final int finish = R.string.finish;
    public static final int info_choose_device = R.string.info_choose_device;
    public static final int info_cmd_reject = R.string.info_cmd_reject;
    public static final int info_enter_bank1 = R.string.info_enter_bank1;
    public static final int info_file_need_config = R.string.info_file_need_config;
    public static final int info_file_verify = R.string.info_file_verify;
    public static final int info_file_verify_failed = R.string.info_file_verify_failed;
    public static final int info_file_verify_ok = R.string.info_file_verify_ok;
    public static final int info_invalid_file_path = R.string.info_invalid_file_path;
    public static final int info_ota_cancel = R.string.info_ota_cancel;
    public static final int info_ota_done = R.string.info_ota_done;
    public static final int info_ota_error = R.string.info_ota_error;
    public static final int info_ota_failed = R.string.info_ota_failed;
    public static final int info_ota_state = R.string.info_ota_state;
    /**
     * These ids only name strings; which message is shown for which OTA step is decided by the
     * code that reads them.
     */
    public static final int info_random_id_timeout = R.string.info_random_id_timeout;
    public static final int info_roleswitch_timeout = R.string.info_roleswitch_timeout;
    public static final int info_start = R.string.info_start;
    public static final int info_upgrading = R.string.info_upgrading;
    public static final int info_upgratetype_invalid = R.string.info_upgratetype_invalid;
    public static final int is_check_file = R.string.is_check_file;
    public static final int ota_done_failed = R.string.ota_done_failed;
    public static final int start_ota = R.string.start_ota;
    public static final int tota_connect_failed_message = R.string.tota_connect_failed_message;
}
