/*
 * Turns numeric device codes into localized display strings. EQ preset ids are resolved against
 * the current model's preset list, and two separate action-code tables map to gesture and action
 * labels. Unknown codes yield "-", and an EQ id that matches no preset yields the custom label.
 */
package tws.iflytek.headset.utils;

import com.garritia.bluetooth.bean.NanoEqEntity;

import java.util.List;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;

public class ResourceTextUtil {
    public static String getEqPresetName(int index) {
        // Uses the untrimmed per-model list rather than getEqList, so ids beyond the trimmed
        // length still resolve to a name.
        List<NanoEqEntity> deviceEqList = EqPresetLoader.getDeviceEqList();
        for (NanoEqEntity nanoEqEntity : deviceEqList) {
            if (nanoEqEntity.getId() == index) {
                // The entry's name string is looked up as a string resource name, then read as
                // text.
                return AndroidUtil.getString(AndroidUtil.getResId(BaseApp.getAppContext(), "string", nanoEqEntity.getNameString()));
            }
        }
        return AndroidUtil.getString(R.string.custom);
    }

    public static String getGestureLabel(int action) {
        // Codes outside 1–13 keep this placeholder.
        String gestureLabel = "-";
        switch (action) {
            case 1:
                gestureLabel = AndroidUtil.getString(R.string.ges_play);
                break;
            case 2:
                gestureLabel = AndroidUtil.getString(R.string.ges_next);
                break;
            case 3:
                gestureLabel = AndroidUtil.getString(R.string.ges_prev);
                break;
            case 4:
                gestureLabel = AndroidUtil.getString(R.string.ges_start_record);
                break;
            case 5:
                gestureLabel = AndroidUtil.getString(R.string.ges_siri);
                break;
            case 6:
                gestureLabel = AndroidUtil.getString(R.string.ges_off);
                break;
            case 7:
                gestureLabel = AndroidUtil.getString(R.string.ges_mute);
                break;
            case 8:
                gestureLabel = AndroidUtil.getString(R.string.ges_volume_up);
                break;
            case 9:
                gestureLabel = AndroidUtil.getString(R.string.ges_volume_down);
                break;
            case 10:
                gestureLabel = AndroidUtil.getString(R.string.change_noise);
                break;
            case 11:
                gestureLabel = AndroidUtil.getString(R.string.t_volume_up_down);
                break;
            case 12:
                gestureLabel = AndroidUtil.getString(R.string.t_music_pre_next);
                break;
            case 13:
                gestureLabel = AndroidUtil.getString(R.string.t_assistant_is_already);
                break;
        }
        return gestureLabel;
    }

    /**
     * Uses a different numbering from getGestureLabel: here 1 is previous and 3 is play/pause,
     * while there 1 is play. Codes outside 1–6 show "-".
     */
    public static String getActionLabel(int action) {
        String actionLabel = "-";
        switch (action) {
            case 1:
                actionLabel = AndroidUtil.getString(R.string.ges_prev);
                break;
            case 2:
                actionLabel = AndroidUtil.getString(R.string.ges_next);
                break;
            case 3:
                actionLabel = AndroidUtil.getString(R.string.label_playorpuase);
                break;
            case 4:
                actionLabel = AndroidUtil.getString(R.string.tab_dial_assistant);
                break;
            case 5:
                actionLabel = AndroidUtil.getString(R.string.ges_siri);
                break;
            case 6:
                actionLabel = AndroidUtil.getString(R.string.common_close);
                break;
        }
        return actionLabel;
    }
}
