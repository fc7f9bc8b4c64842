/*
 * Handles the headset's reply to entering face-to-face recording. The reply moves to the main
 * thread and the status is reported through the controller. On success, FaceToFaceTransService is
 * bound with the start type and device MAC captured at construction, the controller is marked as
 * running face-to-face, and an analytics event is sent. A non-zero status stops right after the
 * error report.
 */
package tws.iflytek.headset.recoder;

import android.content.Context;
import android.content.Intent;

import com.garritia.bluetooth.ctrl.impl.EmptyFace2FaceCtrlListener;

import java.util.HashMap;

import analytics.OpCodeManager;
import app.util.HandlerProxy;
import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.facetoface.FaceToFaceTransService;

public class FaceToFaceListener extends EmptyFace2FaceCtrlListener {

    private final HeadSetSpeechController controller;
    private final int startType;
    private final String startDeviceMac;

    public FaceToFaceListener(HeadSetSpeechController controller, int startType, String startDeviceMac) {
        this.controller = controller;
        this.startType = startType;
        this.startDeviceMac = startDeviceMac;
    }

    @Override
    public boolean onRecordEnterNotHfp(String targetMac, int status, int errorCode) {
        // Posting to the main handler keeps showRecordError and bindService on the main thread,
        // whatever thread delivers the callback.
        HandlerProxy.getInstance().getMainHandler().post(() -> startFaceToFaceService(status, errorCode, startType, startDeviceMac));
        return true;
    }

    /**
     * The last two parameters receive the fields' own values from the caller.
     */
    private void startFaceToFaceService(int status, int errorCode, int startType, String startDeviceMac) {
        AppLogger.logVerbose("HeadSetSpeechController", " 进入面对面翻译：" + (status == 0 ? "成功" : " 失败") + " errorCode:" + errorCode);
        controller.showRecordError(status, errorCode);
        if (status != 0) {
            AppLogger.logDebug("HeadSetSpeechController", "bind f2f Service record err, return:" + status);
            return;
        }
        Intent intent = new Intent(BaseApp.getAppContext(), FaceToFaceTransService.class);
        intent.putExtra("face2face.start.type", startType);
        intent.putExtra("face2face.start.device.mac", startDeviceMac);
        // Binds through the controller's shared serviceConnection; BIND_AUTO_CREATE creates the
        // service if it is not running.
        BaseApp.getAppContext().bindService(intent, controller.serviceConnection, Context.BIND_AUTO_CREATE);
        // Set as soon as the bind is requested, before the connection callback runs.
        controller.faceToFaceRunning = true;

        HashMap<String, Object> map = new HashMap<>();
        map.put("result", "translate");
        OpCodeManager.getInstance().onEvent("A0302", map);
    }
}
