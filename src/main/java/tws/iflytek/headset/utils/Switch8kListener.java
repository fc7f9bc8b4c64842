/*
 * Receives the result of a hot switch to 8k and, if it fails while a call recording is still
 * present, ends that recording through RecordingManager.handle8KLoss.
 */
package tws.iflytek.headset.utils;

import com.garritia.common.listener.OnCompleteListener;

import log.AppLogger;
import tws.iflytek.headset.recoder.HeadSetSpeechController;

public class Switch8kListener implements OnCompleteListener<Integer> {
    public final RecordingManager recordingManager;

    public Switch8kListener(final RecordingManager recordingManager) {
        this.recordingManager = recordingManager;
    }

    @Override
    public void onResult(Integer integer) {
        // Zero means the switch succeeded; any other value is treated as failure.
        if (integer == 0) {
            AppLogger.logVerbose("RecordingManager", "热切换8k 成功");
        } else {
            AppLogger.logVerbose("RecordingManager", "热切换8k 失败");
            if (HeadSetSpeechController.getInstance().hasCallRecord()) {
                recordingManager.handle8KLoss();
            }
        }
    }
}
