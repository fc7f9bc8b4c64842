package analytics;

import com.garritia.bluetooth.bean.ANCType;

import java.util.HashMap;
import java.util.Map;

/**
 * Noise-control statistics: each change of the earphones' noise mode, with the place it was made
 * from (such as "widget"), goes to the usage statistics.
 */
public final class AncEventReporter {

    private AncEventReporter() {
    }

    public static void reportAncEvent(ANCType type, String source) {
        Map<String, Object> params = new HashMap<>();
        params.put("mode", type.code);
        params.put("source", source);
        OpCodeManager.getInstance().onEvent("anc", params);
    }
}
