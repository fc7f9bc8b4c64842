/*
 * Lazily created singleton that holds the translate controller from ControllerManager and passes
 * each call straight to it. Callbacks for entering and exiting record mode are handed over
 * unchanged.
 */
package app.mic;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.TransGaiaController;
import com.garritia.bluetooth.ctrl.callback.TranslateCtrlListener;

public class TranslateManager {
    public static TranslateManager instance;
    public TransGaiaController controller;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized TranslateManager getInstance(){
        if (instance == null) {
            instance = new TranslateManager();
        }
        return instance;
    }

    public TranslateManager(){
        controller = ControllerManager.getInstance().getTranslate();
    }

    public void cancel() {
        controller.cancelTranslator();
    }

    public void start() {
        controller.startTranslator();
    }

    public void enterRecord(TranslateCtrlListener callback) {
        controller.enterRecord(callback);
    }

    public void stop() {
        controller.stopTranslator();
    }

    public void exitRecord(TranslateCtrlListener callback) {
        controller.exitRecord(callback);
    }
}
