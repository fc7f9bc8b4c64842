/*
 * Collects the view ids of the OTA screen and the loading dialog in one class, so that code finds
 * those views through these fields instead of R. Each field keeps the name of its R id unchanged,
 * so renaming an id in a layout means renaming its field here as well.
 */
package res;

import tws.iflytek.headset.R;

/**
 * View ids of the OTA screen and the loading dialog, as R names them.
 */
public final class ViewIds {
    /**
     * The ack_style ids come as on and off options, each with a matching _img id, in two sets; the
     * second set carries the _2 suffix.
     */
    public static final int ack_style_off = R.id.ack_style_off;
    public static final int ack_style_off_2 = R.id.ack_style_off_2;
    public static final int ack_style_off_img = R.id.ack_style_off_img;
    public static final int ack_style_off_img_2 = R.id.ack_style_off_img_2;
    public static final int ack_style_on = R.id.ack_style_on;
    public static final int ack_style_on_2 = R.id.ack_style_on_2;
    public static final int ack_style_on_img = R.id.ack_style_on_img;
    public static final int ack_style_on_img_2 = R.id.ack_style_on_img_2;
    /**
     * An id only finds a view inside a layout that declares it; findViewById on a view tree
     * without that id returns null.
     */
    public static final int loadingIcon = R.id.loadingIcon;
    /**
     * The main_ ids and the ota_ ids below name the panels, texts and buttons of the OTA screen's
     * layout.
     */
    public static final int main_connect_button = R.id.main_connect_button;
    public static final int main_device_next_button = R.id.main_device_next_button;
    public static final int main_log_scroller_bottom = R.id.main_log_scroller_bottom;
    public static final int main_log_scroller_text = R.id.main_log_scroller_text;
    public static final int main_log_scroller_top = R.id.main_log_scroller_top;
    public static final int main_progress_info_text = R.id.main_progress_info_text;
    public static final int main_progress_panel = R.id.main_progress_panel;
    public static final int main_result_log_scroller_text = R.id.main_result_log_scroller_text;
    public static final int messageView = R.id.messageView;
    public static final int ota_config_panel = R.id.ota_config_panel;
    public static final int ota_device_address_text = R.id.ota_device_address_text;
    public static final int ota_device_name_text = R.id.ota_device_name_text;
    public static final int ota_device_panel = R.id.ota_device_panel;
    public static final int ota_device_path_text = R.id.ota_device_path_text;
    public static final int ota_device_status_text = R.id.ota_device_status_text;
    public static final int ota_done_finish_button = R.id.ota_done_finish_button;
    public static final int ota_done_img = R.id.ota_done_img;
    public static final int ota_done_text = R.id.ota_done_text;
    public static final int ota_done_view = R.id.ota_done_view;
    public static final int ota_info_text = R.id.ota_info_text;
    public static final int ota_panel = R.id.ota_panel;
    public static final int ota_scan_panel = R.id.ota_scan_panel;
    public static final int ota_status_panel = R.id.ota_status_panel;
    public static final int ota_v1_tip_panel = R.id.ota_v1_tip_panel;
    public static final int ota_v2_tip_panel = R.id.ota_v2_tip_panel;
    public static final int result_scroller_panel = R.id.result_scroller_panel;
    /**
     * The upgrade_style and user_type ids pair each numbered option with an _img id of the same
     * number, counting from 1.
     */
    public static final int upgrade_style_1 = R.id.upgrade_style_1;
    public static final int upgrade_style_2 = R.id.upgrade_style_2;
    public static final int upgrade_style_img_1 = R.id.upgrade_style_img_1;
    public static final int upgrade_style_img_2 = R.id.upgrade_style_img_2;
    public static final int user_type1 = R.id.user_type1;
    public static final int user_type2 = R.id.user_type2;
    public static final int user_type3 = R.id.user_type3;
    public static final int user_type_img_1 = R.id.user_type_img_1;
    public static final int user_type_img_2 = R.id.user_type_img_2;
    public static final int user_type_img_3 = R.id.user_type_img_3;
}
