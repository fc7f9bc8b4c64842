package analytics;

import java.util.Map;

import log.AppLogger;

/**
 * Usage statistics: each user action is an op code (such as "A0011") with optional parameters,
 * written to the app log.
 */
public class OpCodeManager {

    private static final String TAG = "OpCodeManager";
    private static volatile OpCodeManager instance;

    public static OpCodeManager getInstance() {
        if (instance == null) {
            synchronized (OpCodeManager.class) {
                if (instance == null) {
                    instance = new OpCodeManager();
                }
            }
        }
        return instance;
    }

    public void onEvent(String opCode) {
        onEvent(opCode, null);
    }

    public void onEvent(String opCode, Map<String, ?> params) {
        AppLogger.logVerbose(TAG, "onEvent " + opCode + (params == null ? "" : " " + params));
    }
}
