/*
 * Process-wide holder for twelve device controllers, all created together the first time
 * getInstance is called and then handed out by plain getters. Every controller is built with
 * argument 1 except ExtraDeviceController, which gets 0. No getter creates or replaces anything,
 * so all callers share the same controller objects for the life of the singleton.
 */
package com.garritia.bluetooth;

import androidx.annotation.Keep;

import com.garritia.bluetooth.ctrl.BoxUpgradeControl;
import com.garritia.bluetooth.ctrl.CommunicationControl;
import com.garritia.bluetooth.ctrl.DebugInfoControl;
import com.garritia.bluetooth.ctrl.DeviceControl;
import com.garritia.bluetooth.ctrl.ExtraDeviceController;
import com.garritia.bluetooth.ctrl.Face2FaceController;
import com.garritia.bluetooth.ctrl.HeadsetInfoControl;
import com.garritia.bluetooth.ctrl.MusicRecordControl;
import com.garritia.bluetooth.ctrl.NomalRecordControl;
import com.garritia.bluetooth.ctrl.OfflineControl;
import com.garritia.bluetooth.ctrl.TransGaiaController;
import com.garritia.bluetooth.ctrl.VitanaAssistantControl;

@Keep
public class ControllerManager {

    private static ControllerManager sInstance;

    /**
     * Fields are private and never reassigned after the constructor.
     */
    private DeviceControl mDevice;
    private HeadsetInfoControl mHeadsetInfo;
    private OfflineControl mOffline;
    private NomalRecordControl mNormalRecord;
    private DebugInfoControl mDebugInfo;
    private BoxUpgradeControl mBoxUpgrade;
    private MusicRecordControl mMusic;
    private CommunicationControl mCommunication;
    private Face2FaceController mFace2Face;
    private TransGaiaController mTranslate;
    private VitanaAssistantControl mAssistant;
    private ExtraDeviceController mExtraDevice;

    /**
     * Construction is eager: every controller exists before the first getter call, and since each
     * field is assigned here, no getter returns null.
     */
    private ControllerManager() {
        mDevice = new DeviceControl(1);
        mHeadsetInfo = new HeadsetInfoControl(1);
        mOffline = new OfflineControl(1);
        mNormalRecord = new NomalRecordControl(1);
        mDebugInfo = new DebugInfoControl(1);
        mBoxUpgrade = new BoxUpgradeControl(1);
        mMusic = new MusicRecordControl(1);
        mCommunication = new CommunicationControl(1);
        mFace2Face = new Face2FaceController(1);
        mTranslate = new TransGaiaController(1);
        mAssistant = new VitanaAssistantControl(1);
        mExtraDevice = new ExtraDeviceController(0);
    }

    /**
     * Synchronized so concurrent first calls build only one instance; later calls still take the
     * lock.
     */
    public static synchronized ControllerManager getInstance() {
        if (sInstance == null) {
            sInstance = new ControllerManager();
        }
        return sInstance;
    }

    public VitanaAssistantControl getAssistant() {
        return mAssistant;
    }

    public BoxUpgradeControl getBoxUpgrade() {
        return mBoxUpgrade;
    }

    public CommunicationControl getCommunication() {
        return mCommunication;
    }

    public DebugInfoControl getDebugInfo() {
        return mDebugInfo;
    }

    public DeviceControl getDevice() {
        return mDevice;
    }

    public ExtraDeviceController getExtraDevice() {
        return mExtraDevice;
    }

    public Face2FaceController getFace2Face() {
        return mFace2Face;
    }

    public HeadsetInfoControl getHeadsetInfo() {
        return mHeadsetInfo;
    }

    public MusicRecordControl getMusic() {
        return mMusic;
    }

    public NomalRecordControl getNormalRecord() {
        return mNormalRecord;
    }

    public OfflineControl getOffline() {
        return mOffline;
    }

    public TransGaiaController getTranslate() {
        return mTranslate;
    }
}
