/*
 * Stand-in for the BES OTA SDK (Bestechnic's earphone update library, not served by any registry):
 * one update of the earphones: configured with the image, started from a break point, cancelled.
 */
package task;

import com.garritia.third.bes.sdk.ota.RemoteOTAConfig;
import com.garritia.third.bes.sdk.utils.OTAStatus;

public interface OtaTask {

    interface Callback {

        void onOTAStatusChanged(OTAStatus status);

        void onOTAProgressChanged(int progress);
    }

    void apply(RemoteOTAConfig config);

    void start(OtaParam param, Callback callback);

    void cancel();
}
