/*
 * Drives the translation mode of the earbuds over a GAIA translator channel. Public calls send
 * numbered commands, one of them with a one-byte payload, through the TranslatorGaiaManager built
 * in the constructor. Most calls first put the caller's listener into the shared ListenerRegistry
 * under a fixed key. Replies come back through the inner TranslatorGaiaListener. It logs them,
 * writes the device's audio limits into static BleConstant fields when record mode is entered, and
 * then notifies the registered translate listeners, each of which may be removed by its own return
 * value.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import app.bluetooth2.ListenerRegistry;

import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.TranslateCtrlListener;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.bluetooth.enums.HFPSamplingType;
import com.garritia.bluetooth.translator.config.BleConstant;
import com.garritia.bluetooth.utils.HexHelper;

import gaia.TranslatorGaiaManager;

import java.util.Arrays;

import log.AppLogger;

@Keep
public class TransGaiaController extends BaseTwsController {

    private static final String TAG = "TransGaiaController";

    private TranslatorGaiaManager translatorManager;

    public TransGaiaController(@Transport int transport) {
        // Field initializers run before the constructor body, so translatorGaiaManagerListener is
        // already set when initDialog hands it to the manager.
        initDialog(transport);
    }

    /**
     * Raw filter type: each lambda below casts the listener to TranslateCtrlListener itself, and
     * its boolean result decides removal from the registry.
     */
    private void callback(ListenerFilter filter) {
        callback(ListenerRegistry.getTranslateListeners(), filter);
    }

    private void initDialog(@Transport int transport) {
        translatorManager = new TranslatorGaiaManager(translatorGaiaManagerListener, transport);
        registerGaiaManager(CommandMask.TRANSLATOR, translatorManager);
    }

    public void cancelTranslator() {
        AppLogger.logVerbose(TAG, "----------\u53d1\u9001\u53d6\u6d88\u7ffb\u8bd1--------------");
        // No listener is registered here; the reply only reaches notifyCancelTranslate, which just
        // logs it.
        translatorManager.sendCommand(2);
    }

    /**
     * 进入翻译模式
     */
    public void enterRecord(TranslateCtrlListener listener) {
        AppLogger.logDebug(TAG, "\u53d1\u9001\u8fdb\u5165\u7ffb\u8bd1\u6a21\u5f0f");
        // The listener is added before the command goes out, so it is in place when
        // notifyEnterRecord answers.
        ListenerRegistry.addTranslateListener("enterRecord", listener);
        translatorManager.sendCommand(6);
    }

    /**
     * 退出翻译模式
     */
    public void exitRecord(TranslateCtrlListener listener) {
        AppLogger.logDebug(TAG, "\u53d1\u9001\u9000\u51fa\u7ffb\u8bd1\u6a21\u5f0f");
        ListenerRegistry.addTranslateListener("exitRecord", listener);
        translatorManager.sendCommand(7);
    }

    /**
     * Get dialogue translation enable status
     */
    public void getDialogTrans(TranslateCtrlListener listener) {
        ListenerRegistry.addTranslateListener("getDialogTrans", listener);
        // The answer arrives in notifyGetDialogTrans, where the first data byte counts as enabled
        // only when it equals 1.
        translatorManager.sendCommand(10);
    }

    /**
     * @param enable true:开启 false：关闭
     * Set dialogue translation enable status
     */
    public void setDialogTrans(boolean enable, TranslateCtrlListener listener) {
        ListenerRegistry.addTranslateListener("setDialogTrans", listener);
        // One payload byte, 1 to enable and 0 to disable; the result arrives in
        // notifySetDialogTrans.
        translatorManager.sendCommandData(9, enable ? new byte[]{1} : new byte[]{0});
    }

    /**
     * Start translation
     */
    public void startTranslator() {
        AppLogger.logVerbose(TAG, "----------\u5f00\u59cb\u83b7\u53d6mic\u97f3\u9891--------------");
        // Start and stop register no listener, unlike enterRecord; their replies are only logged.
        translatorManager.sendCommand(0);
    }

    /**
     * Stop translation
     */
    public void stopTranslator() {
        AppLogger.logVerbose(TAG, "\u505c\u6b62\u83b7\u53d6mic\u97f3\u9891");
        translatorManager.sendCommand(1);
    }

    /**
     * Callbacks the manager invokes for each device reply; results go to every registered
     * translate listener through the on...Callback helpers below.
     */
    TranslatorGaiaManager.TranslatorGaiaListener translatorGaiaManagerListener = new TranslatorGaiaManager.TranslatorGaiaListener() {

        /**
         * 进入翻译模式
         */
        @Override
        public void notifyEnterRecord(String address, int status, String msg, byte[] data) {
            AppLogger.logDebug(TAG, "\u8fdb\u5165\u7ffb\u8bd1\u6a21\u5f0f " + (status==0?"\u6210\u529f":"\u5931\u8d25") + "  data:" + HexHelper.encodeHexStr(data));
            // On failure the data is not read, and the BleConstant values keep whatever they held
            // before.
            if (status != 0) {
                onRecordEnterCallback(address,  status);
                return;
            }
            // 第1字节：滑块
            byte slider_byte = Arrays.copyOfRange(data, 0, 1)[0];
            if (slider_byte == 0) {
                BleConstant.MAX_SLIDER = 1;
            } else if (slider_byte == 1) {
                BleConstant.MAX_SLIDER = 2;
            }

            // 第2字节：语音压缩长度
            BleConstant.MAX_LENGTH = Integer.parseInt(HexHelper.bytes2hex03(Arrays.copyOfRange(data, 1, 2)), 16);

            // 第3字节：最大传输包数
            BleConstant.MAX = Integer.parseInt(HexHelper.bytes2hex03(Arrays.copyOfRange(data, 2, 3)), 16);

            AppLogger.logDebug(TAG, "BleConstant \u6700\u5927:" + BleConstant.MAX + "\u5305,\u957f\u5ea6:" + BleConstant.MAX_LENGTH + ",\u6ed1\u5757:" + BleConstant.MAX_SLIDER);

            // 第4字节（可选）：通话频率
            if (data.length > 3) {
                byte hfpSamplingType = Arrays.copyOfRange(data, 3, 4)[0];
                AppLogger.logDebug(TAG, "\u901a\u8bdd\u9891\u7387 :" + hfpSamplingType);
                if (hfpSamplingType == 0) {
                    BleConstant.HFPSAMPLINGTYPE = HFPSamplingType.NONE;
                } else if (hfpSamplingType == 1) {
                    BleConstant.HFPSAMPLINGTYPE = HFPSamplingType.K8;
                } else if (hfpSamplingType == 2) {
                    BleConstant.HFPSAMPLINGTYPE = HFPSamplingType.K16;
                } else {
                    BleConstant.HFPSAMPLINGTYPE = HFPSamplingType.NONE;
                }
            } else {
                BleConstant.HFPSAMPLINGTYPE = HFPSamplingType.NONE;
            }

            // PCM 长度 = 压缩长度 * 16，8K 采样时再乘 2
            BleConstant.PCM_LENGTH = BleConstant.MAX_LENGTH * 16 * (BleConstant.HFPSAMPLINGTYPE == HFPSamplingType.K8 ? 2 : 1);
            // Listeners are told only after every BleConstant value is written, so onRecordEnter
            // may read them.
            onRecordEnterCallback(address, 0);
        }

        /**
         * 退出翻译模式
         */
        @Override
        public void notifyExitRecord(String address, int status, String msg) {
            AppLogger.logDebug(TAG, "\u9000\u51fa\u7ffb\u8bd1\u6a21\u5f0f " + (status == 0?"\u6210\u529f":"\u5931\u8d25"));
            onRecordExitCallback(address, status);
        }

        /**
         * 停止翻译
         *  状态     0: success
         */
        @Override
        public void notifyStopTranslate(String address, int status, String msg) {
            AppLogger.logDebug(TAG, "\u505c\u6b62\u7ffb\u8bd1 " + (status==0?"\u6210\u529f":"\u5931\u8d25"));
        }

        /**
         * 开始翻译
         */
        @Override
        public void notifyStartTranslate(String address, int status, String msg) {
            AppLogger.logDebug(TAG, "\u5f00\u59cb\u7ffb\u8bd1 " + (status==0?"\u6210\u529f":"\u5931\u8d25"));
        }

        /**
         * 取消翻译
         */
        @Override
        public void notifyCancelTranslate(String address, int status, String msg) {
            AppLogger.logDebug(TAG, "\u53d6\u6d88\u7ffb\u8bd1 " + (status==0?"\u6210\u529f":"\u5931\u8d25"));
        }

        /**
         * 获取双工(对话)翻译使能
         */
        @Override
        public void notifyGetDialogTrans(String address, int status, String msg, byte[] data) {
            AppLogger.logVerbose(TAG, "\u67e5\u8be2\u7ffb\u8bd1\u4f7f\u80fd" + (status == 0 ? "\u6210\u529f-"+ (data[0] == 1?"\u5df2\u5f00\u542f":"\u5df2\u5173\u95ed"): "\u5931\u8d25-" + msg));
            // data is read only when status is 0; the short-circuit here and the ternary in the
            // log leave a failed reply's data untouched.
            boolean state = (status == 0 && data[0] == 1);
            // Success and state are passed separately, so a false state on failure does not mean
            // the feature is off.
            onGetDialogTransCallback(address, status == 0, state);
        }

        /**
         * 控制双工(对话)翻译使能
         */
        @Override
        public void notifySetDialogTrans(String address, int status, String msg) {
            AppLogger.logVerbose(TAG, "\u8bbe\u7f6e\u7ffb\u8bd1\u4f7f\u80fd" + (status == 0 ? "\u6210\u529f" : "\u5931\u8d25-" + msg));
            onSetDialogTransCallback(address, status == 0);
        }
    };

    /**
     * Each helper walks the registry's whole translate map, so every registered translate
     * listener, not only the caller of the matching command, receives the call and may be removed
     * by its return value.
     */
    private void onGetDialogTransCallback(String address, boolean success, boolean state) {
        callback(listener -> ((TranslateCtrlListener) listener).onGetDialogTransState(address, success, state));
    }

    private void onRecordEnterCallback(String address, int status) {
        callback(listener -> ((TranslateCtrlListener) listener).onRecordEnter(address, status));
    }

    private void onRecordExitCallback(final String address,final int status) {
        callback(listener -> ((TranslateCtrlListener) listener).onRecordExit(address, status));
    }

    private void onSetDialogTransCallback(String address, boolean success) {
        callback(listener -> ((TranslateCtrlListener) listener).onSetDialogTransState(address, success));
    }

    public TranslatorGaiaManager getTranslatorManager() {
        return translatorManager;
    }
}
