/*
 * Base screen for earphone gesture settings that wraps device-controller calls for ANC, triple
 * press and touch attributes. onCreate picks the earbud from the "is_left" intent extra. Each
 * request or set call sends its result through an EmptyDeviceCtrlListener into a handle* hook,
 * which is empty here and is meant for subclasses to override. Setting a touch attribute or
 * resetting touches uses the shared deviceCtrlListener, so a successful set result triggers a
 * fresh read that ends in handleGetAtxTouch. A disconnect closes the screen.
 */
package tws.iflytek.ui.earphone.touch;

import android.os.Bundle;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import java.util.List;

import tws.iflytek.headset.BaseActivity;

/**
 * 手势设置 base
 */
public class HeadsetTouchBaseActivity extends BaseActivity {
    /**
     * Defaults to true and is overwritten from the intent in onCreate; subclasses flip it when the
     * user switches tabs, and it decides which earbud's values are shown and edited.
     */
    public boolean isLeft = true;//是否是左耳，否的时候是右耳

    /**
     * Shared by setAthenaTouch2 and every reset call. Only onSetAtxTouch is overridden here, so
     * all other callbacks fall back to EmptyDeviceCtrlListener's own behaviour.
     */
    public EmptyDeviceCtrlListener deviceCtrlListener = new EmptyDeviceCtrlListener() {
        @Override
        public boolean onSetAtxTouch(String mac, boolean success) {
            handleSetAtxTouch(success);
            return false;
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there is no intent, or it lacks "is_left", the field keeps its default of true and
        // the left earbud is used.
        if (getIntent() != null) {
            isLeft = getIntent().getBooleanExtra("is_left", true);
        }

    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    /**
     * Closing the screen on disconnect stops edits from going to a headset that is no longer
     * connected.
     */
    @Override
    public void onDisconnectedRefresh() {
        finish();
    }

    /**
     * Each request gets its own one-shot listener that only forwards the result to
     * handleAncChange.
     */
    public void requestAncChange() {
        ControllerManager.getInstance().getDevice().getAncChange(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetAncChange(String mac, boolean success, boolean isSwitch, boolean isTransparent, boolean anc) {
                handleAncChange(success, isSwitch, isTransparent, anc);
                return true;
            }
        });
    }

    /**
     * ANC开关状态
     */
    public void handleAncChange(boolean success, boolean isSwitch, boolean isTransparent, boolean anc) {
    }

    /**
     * 设置anc
     */
    public void handleSetAncChange(boolean success, boolean isSwitch, boolean isTransparent, boolean anc) {

    }

    /**
     * The option value is passed to handleGetThreePress as received, without any checking here.
     */
    public void requestThreePress() {
        ControllerManager.getInstance().getDevice().getThreePress(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetThreePress(String mac, boolean success, int option) {
                handleGetThreePress(success, option);
                return true;
            }
        });
    }

    /**
     * 三击
     */
    public void handleGetThreePress(boolean success, int option) {

    }

    /**
     * 设置三击
     */
    public void handleSetThreePress(boolean success) {

    }

    /**
     * Triggered directly by subclasses and also after a successful touch set; in both cases the
     * result reaches handleGetAtxTouch.
     */
    public void requestAthenaTouch() {
        ControllerManager.getInstance().getDevice().getAthenaTouch(new EmptyDeviceCtrlListener() {
            @Override
            public boolean onGetAtxTouch(String mac, boolean success, List<AttrBean> athenaTouches) {
                handleGetAtxTouch(success, athenaTouches);
                return true;
            }

        });
    }


    public void handleGetAtxTouch(boolean success, List<AttrBean> athenaTouches) {

    }

    /**
     * On success, re-reads all touch attributes so the screen shows what the device now holds; on
     * failure it does nothing.
     */
    public void handleSetAtxTouch(boolean success) {
        if (success) {
            requestAthenaTouch();
        }
    }

    /**
     * 复位
     */
    public void resetAir2Touch2() {
        // The four reset methods differ only in which device reset they call. All of them pass
        // deviceCtrlListener, so any onSetAtxTouch result they produce goes through
        // handleSetAtxTouch.
        ControllerManager.getInstance().getDevice().resetAir2Touch(deviceCtrlListener);
    }

    public void resetAirTouch2() {
        ControllerManager.getInstance().getDevice().resetAirTouch(deviceCtrlListener);
    }

    public void resetAresTouch2() {
        ControllerManager.getInstance().getDevice().resetAresTouch(deviceCtrlListener);
    }

    public void resetNanoTouch() {
        ControllerManager.getInstance().getDevice().nanoTouchReset(deviceCtrlListener);
    }

    /**
     * 降噪设置
     */
    public void setAncChange2(boolean isSwitch, boolean isTransparent, boolean anc) {
        // The callback's isSwitch, isTransparent and anc come from the device result, not from
        // this method's arguments, and are passed on unchanged.
        ControllerManager.getInstance().getDevice().setAncChange(isSwitch, isTransparent, anc, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onSetAncChange(String mac, boolean success, boolean isSwitch, boolean isTransparent, boolean anc) {
                handleSetAncChange(success, isSwitch, isTransparent, anc);
                return true;
            }
        });
    }

    public void setThreePress2(int option) {
        ControllerManager.getInstance().getDevice().setThreePress(option, new EmptyDeviceCtrlListener() {
            @Override
            public boolean onSetThreePress(String mac, boolean success) {
                handleSetThreePress(success);
                return true;
            }
        });
    }

    /**
     * A successful set reaches handleSetAtxTouch through deviceCtrlListener, which then re-reads
     * and refreshes the values.
     */
    public void setAthenaTouch2(int attrId, AthenaTouch athenaTouch) {
        ControllerManager.getInstance().getDevice().setAthenaTouch(attrId, athenaTouch, deviceCtrlListener);
    }

}
