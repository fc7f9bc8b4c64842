/*
 * One-shot callback for an ANC state query. It first unregisters itself under a fixed key. It then
 * starts face-to-face recording on the controller only when the reported ANC type is Close,
 * reusing the start type and device MAC captured at construction.
 */
package tws.iflytek.headset.recoder;

import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.common.listener.OnCompleteListener;

import tws.iflytek.headset.utils.HeadsetManager;

public class AncCloseListener implements OnCompleteListener<AncEntity> {
    private final HeadSetSpeechController controller;
    private final int startType;
    private final String startDeviceMac;

    public AncCloseListener(HeadSetSpeechController controller, int startType, String startDeviceMac) {
        this.controller = controller;
        this.startType = startType;
        this.startDeviceMac = startDeviceMac;
    }

    @Override
    public void onResult(AncEntity ancEntity) {
        // Removal comes before the check, so this fires at most once even when the result is null
        // or ANC is still on.
        HeadsetManager.getInstance().removeAncListener("HeadSetSpeechController_TMP");
        if (null != ancEntity && ancEntity.getCurrentAncType() == ANCType.Close) {
            controller.startFaceToFaceRecord(startType, startDeviceMac);
        }
    }
}
