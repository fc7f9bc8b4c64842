/*
 * Turns settings popup callbacks into actions on the face-to-face translation activity. Earbud
 * volume goes to the connected device, font changes refresh both message lists, and the guide and
 * reconnect buttons open the operation guide or restart the connection. The volume, guide and
 * reconnect callbacks also log a debug line and report an analytics event. The activity's fields
 * are read directly, so they must be set before the popup fires.
 */
package tws.iflytek.headset.facetoface;

import com.garritia.bluetooth.ControllerManager;

import java.util.HashMap;

import analytics.OpCodeManager;
import log.AppLogger;
import ui.translation.TranslationSettingsPopWindow;
import tws.iflytek.ui.guide.OperationGuideActivity;

/**
 * Routes popup callbacks into the face-to-face activity. Holds a
 * reference to the activity for as long as the listener lives.
 */
public class SettingsListener implements TranslationSettingsPopWindow.TranslationSettingsListener
    {
        public final Face2FaceTranslationActivity activity;

        public SettingsListener(final Face2FaceTranslationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVolumeChange(int type, int volume) {
            // Type 16 is labelled as the FreeTalkie volume in the log, but only type 1 sends the
            // value to the earbuds; any other type is only logged and counted.
            AppLogger.logDebug(
                    activity.logTag,
                    "调节-面对面翻译设置-" +
                            (type == 16 ? "FreeTalkie音量" : "耳机音量")
                            + "，volume=" + volume
            );
            if (type == 1) {
                ControllerManager.getInstance().getDevice().setEarbudsVolume(volume);
            }
            OpCodeManager.getInstance().onEvent("A0359");
        }

        @Override
        public void onLevelSet(int speedIndex) {
            // Speed settings apply only to an offline record with a translation service present,
            // and otherwise nothing happens; the map passed on is empty.
            if (activity.recordCard != null && activity.recordCard.isOfflineRecord() && activity.transService != null) {
                HashMap<String, Integer> params = new HashMap<String, Integer>();
                activity.transService.setSpeedMap(params);
            }
        }

        @Override
        public void onLevelChanged(int fontIndex) {
            // Rebinds every row of both lists so the new font level is drawn; both adapters must
            // be non-null.
            activity.otherAdapter.notifyItemRangeChanged(0, activity.otherAdapter.getItemCount());
            activity.mineAdapter.notifyItemRangeChanged(0, activity.mineAdapter.getItemCount());
        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onCloseRequested() {
            AppLogger.logDebug(
                    activity.logTag,
                    "点击-面对面翻译-使用指南"
            );
            OperationGuideActivity.start(activity, "face_to_face_translation", 2, "more");
            HashMap<String, Object> params4 = new HashMap<>();
            params4.put("result", "faceto");
            OpCodeManager.getInstance().onEvent("A0313", params4);
        }

        @Override
        public void onFaceToFaceStart() {
            AppLogger.logDebug(
                    activity.logTag,
                    "点击-面对面翻译-连接翻译棒"
            );
            HashMap<String, Object> params = new HashMap<>();
            params.put("source", "face_to_face_settings");
            OpCodeManager.getInstance().onEvent("A0633", params);

            activity.startReconnect();
        }
    }
