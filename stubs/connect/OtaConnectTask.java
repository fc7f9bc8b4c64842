/*
 * Stand-in for the BES OTA SDK's connection task (Bestechnic's earphone update library, not served by
 * any registry). The earphones are a device and are not rebuilt: the earphone stand-in at the
 * config's device address takes the connection (message 666); with none in reach it is refused
 * (444). An update of the config's user (1 firmware, 2 voice pack) reads the image file in 4 KB packets on a worker thread and hands each to the
 * earbuds, reporting STATUS_STARTED, the progress in percent and, once the earbuds install it,
 * STATUS_SUCCEED with a success message, or STATUS_FAILED and error 2368 when the image cannot be
 * read or installed.
 */
package connect;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.garritia.third.bes.bessdk.service.base.BesServiceConfig;
import com.garritia.third.bes.sdk.device.HmDevice;
import com.garritia.third.bes.sdk.ota.RemoteOTAConfig;
import com.garritia.third.bes.sdk.utils.OTAStatus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import earphone.EarphoneStandIn;
import protocol.ProtocolListener;
import task.OtaParam;
import task.OtaTask;

public class OtaConnectTask implements OtaTask {

    private static final int PACKET = 4096;

    private final ProtocolListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final EarphoneStandIn earbuds;
    private RemoteOTAConfig config;
    private final int user;
    private volatile Thread worker;

    public OtaConnectTask(BesServiceConfig serviceConfig, ProtocolListener listener, Activity activity) {
        this.listener = listener;
        user = serviceConfig.getCurUser();
        HmDevice device = serviceConfig.getDevice();
        earbuds = device == null ? null
                : EarphoneStandIn.inReach(notEmpty(device.getDeviceMAC()) ? device.getDeviceMAC() : device.getBleAddress());
        boolean reachable = earbuds != null;
        main.post(() -> listener.onStateChangedMessage(reachable ? 666 : 444, reachable ? "connected" : "no device"));
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    @Override
    public void apply(RemoteOTAConfig config) {
        this.config = config;
    }

    @Override
    public void start(OtaParam param, Callback callback) {
        RemoteOTAConfig image = config;
        Thread thread = new Thread(() -> send(image, callback), "bes-ota");
        worker = thread;
        thread.start();
    }

    @Override
    public void cancel() {
        Thread running = worker;
        worker = null;
        if (running != null) {
            running.interrupt();
        }
    }

    private void send(RemoteOTAConfig image, Callback callback) {
        Thread self = Thread.currentThread();
        main.post(() -> callback.onOTAStatusChanged(OTAStatus.STATUS_STARTED));
        try (InputStream in = new FileInputStream(image.getLocalPath())) {
            long total = Math.max(1, in.available());
            long sent = 0;
            byte[] packet = new byte[PACKET];
            int n;
            while ((n = in.read(packet)) != -1) {
                if (worker != self) {
                    main.post(() -> callback.onOTAStatusChanged(OTAStatus.STATUS_CANCELED));
                    return;
                }
                earbuds.receiveImage(packet, n);
                sent += n;
                int percent = (int) (sent * 100 / total);
                main.post(() -> callback.onOTAProgressChanged(percent));
            }
            if (!earbuds.installImage(user)) {
                throw new IOException("the earbuds refused the image");
            }
            main.post(() -> {
                callback.onOTAStatusChanged(OTAStatus.STATUS_SUCCEED);
                listener.onSuccessMessage(0);
            });
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                callback.onOTAStatusChanged(OTAStatus.STATUS_FAILED);
                listener.onErrorMessage(2368);
            });
        }
    }
}
