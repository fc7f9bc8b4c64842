/*
 * Drives an earphone firmware update as a main-thread state machine held in one shared instance.
 * startUpdate sends the target version through a GaiaUpdateManager. When the device answers which
 * side needs the update, the link is dropped, and each DISCONNECTED event rebinds the service and
 * scans for the earbud at currentPos. A found device is connected by MAC, a CONNECTED event
 * schedules an MTU request, and the MTU answer queues the firmware file for sending. Progress,
 * completion and errors come back through progressListener, which moves the Status field and, for
 * a two-earbud update, swaps currentPos and repeats the cycle for the other side.
 */
package tws.iflytek.ui.update;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dordeza.commons.helper.ManufacturerAdv;
import com.dordeza.communication.CommunicationSDK;
import com.garritia.bluetooth.core.services.GAIAGATTBLEService;
import com.dordeza.communication.enums.CommandMask;
import com.dordeza.communication.enums.GaiaConnectStatus;
import com.dordeza.communication.enums.UpdateType;

import vendor.ble.client.scan.ScannedDevice;
import vendor.earphone.scan.ScanManager;
import vendor.earphone.common.event.ConnectionEvent;
import event.EventMessage;
import ext.lib.bus.api.event.EventData;
import com.garritia.bluetooth.utils.HexHelper;
import vendor.earphone.communication.model.UpgradeRequest;
import vendor.earphone.communication.service.ServiceManager;
import vendor.earphone.communication.service.gaia.manager.GaiaUpdateManager;
import vendor.earphone.communication.service.gaia.upgrade.config.UpdateConstants;
import vendor.earphone.communication.progress.ProgressDispatcher;
import vendor.earphone.communication.progress.ProgressListener;
import vendor.earphone.communication.callback.FeedBackResponseListener;

import java.io.File;

import log.AppLogger;
import app.core.feature.device.state.StateTracker;
import app.core.feature.update.session.UpdateSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

import tws.iflytek.star.bean.NormalAttrBean;

public class BleUpdateTools {

    /**
     * Set by getInstance and cleared by release, so a later getInstance builds a fresh object that
     * registers with EventBus again.
     */
    @SuppressLint("StaticFieldLeak")
    public static BleUpdateTools instance;
    public UpdateConfig config;
    public FeedBackResponseListener connectionCallback;
    /**
     * Earbud position passed to the scan: 1 or 2, or -1 when onUpgradeRequired sees a Double
     * update; onFinished swaps 1 and 2 after the first pass.
     */
    public int currentPos = -1;
    /**
     * Position advertised by the last found device; copied into currentPos on CONNECTED and on
     * GATT ready.
     */
    public int devicePos = -1;
    /**
     * Set when serviceCallback sees the service connect; onDeviceFound only connects when it is
     * true.
     */
    public boolean serviceBound = false;
    /**
     * Main-looper handler that runs the delayed and posted steps of this class, including the what
     * == 1 connection timeout.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is queued by connectStatusListener three seconds after a repeated
            // non-DISCONNECTED status; if the SDK still reports no link, the update is handled as
            // a disconnect.
            if (msg.what == 1) {
                AppLogger.debug("BleUpdateTools", "超时逻辑");
                if (!CommunicationSDK.isConnect()) {
                    AppLogger.debug("BleUpdateTools", "未连接， 重新触发连接逻辑：" + connectStatus);
                    if (started) {
                        connectStatus = GaiaConnectStatus.DISCONNECTED;
                        handler.removeCallbacks(scanRunnable);
                        handler.removeCallbacks(sendFirmwareRunnable);
                        // Error and Finish states are handed to progressListener instead of
                        // rescanning; its onError also aborts the service.
                        if (status == Status.error) {
                            if (progressListener != null) {
                                progressListener.onError(18, new Throwable("ble 连接超时"));
                            }
                            return false;
                        } else if (status == Status.Finish) {
                            AppLogger.info("BleUpdateTools", "更新完成 DISCONNECTED");
                            if (progressListener != null) {
                                progressListener.onFinished();
                            }
                            return false;
                        }
                        // Same restart as the DISCONNECTED branch of connectStatusListener: clear
                        // the address, rebind the service and scan again.
                        readyCount = 0;
                        ServiceManager.getInstance().setAddress("");
                        CommunicationSDK.bindService(context.getApplicationContext());
                        startScan();
                    }
                }
            }
            return false;
        }
    });
    public Context context;
    public UpdateCallback updateCallback;
    /**
     * Moved by onComplete, onFinished, reportError and the GATT-ready event; the order of values
     * is traced at the enum.
     */
    public Status status = Status.NONE;
    public boolean started;
    /**
     * Set from the device's UpgradeRequest; Double splits progress into halves and runs two
     * passes.
     */
    public UpdateType updateType; // 升级类型的时候用
    public final FeedBackResponseListener serviceCallback = new FeedBackResponseListener() {
        @Override
        public void onServiceConnected(ComponentName name) {
            AppLogger.info("BleUpdateTools", "service connected");
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected() {

        }
    };
    /**
     * Scans with an RSSI threshold of -70 for the configured left and right values, passing
     * currentPos; posted by startScan.
     */
    public final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            ScanManager.getInstance().scanDevices(scanCallback, -70, config.left, config.right, currentPos, true);
        }
    };
    /**
     * Last status seen by connectStatusListener; startUpdate nulls it so the first report is never
     * taken as a repeat.
     */
    public GaiaConnectStatus connectStatus;
    public GaiaUpdateManager updateManager;
    public String address;
    /**
     * Hands the firmware file at config.path and the default update config to the service; only
     * when the service type is 0 is it cast to GAIAGATTBLEService and switched to sending. Does
     * nothing while there is no service.
     */
    public final Runnable sendFirmwareRunnable = new Runnable() {
        @Override
        public void run() {
            if (ServiceManager.getInstance().getService() == null) {
                return;
            }
            ServiceManager.getInstance().getService().setFirmwareFile(new File(config.path));
            ServiceManager.getInstance().getService().setUpdateConfig(UpdateConstants.DEFAULT);
            if (ServiceManager.getInstance().getService().getType() == 0) {
                ((GAIAGATTBLEService) ServiceManager.getInstance().getService()).setSending(true);
            }
        }
    };
    /**
     * Reached from the 10003 event. A repeat of the same non-DISCONNECTED status only arms the
     * three-second timeout; any change cancels it (once started) and either restarts the scan or,
     * on CONNECTED, schedules the MTU request.
     */
    public final ConnectStatusListener connectStatusListener = (currentStatus, address) -> {
        AppLogger.debug("BleUpdateTools", "currentStatus:" + this.connectStatus + "   :" + currentStatus + "   isstart:" + started + "   \n" + Log.getStackTraceString(new Throwable()));

        if (this.connectStatus == currentStatus && this.connectStatus != GaiaConnectStatus.DISCONNECTED) {
            handler.sendEmptyMessageDelayed(1, 3000);
            return;
        }
        this.connectStatus = currentStatus;

        // Before startUpdate the status is still recorded, but nothing is acted on.
        if (!started) {
            return;
        }
        handler.removeMessages(1);


        if (currentStatus == GaiaConnectStatus.DISCONNECTED) {
            handler.removeCallbacks(scanRunnable);
            handler.removeCallbacks(sendFirmwareRunnable);
            if (status == Status.error) {
                return;
            } else if (status == Status.Finish) {
                AppLogger.info("BleUpdateTools", "更新完成 DISCONNECTED");
                return;
            }
            readyCount = 0;


            ServiceManager.getInstance().setAddress("");
            CommunicationSDK.bindService(context.getApplicationContext());

            // 重新打开扫描发现设备的定时器
            startScan();
        } else if (currentStatus == GaiaConnectStatus.CONNECTED) {
            // CONNECTED takes the position of the device just found, so later rescans target the
            // same earbud until onFinished swaps it.
            currentPos = devicePos;
            if (status == Status.error) {
                return;
            } else if (status == Status.Finish) {
                AppLogger.info("BleUpdateTools", "更新完成 CONNECTED");
                return;
            }
            readyCount = 0;
            // The MTU request, and through it the firmware send, starts only before the first
            // image or between the two passes, five seconds after connecting.
            if (status == Status.FirstFinish || status == Status.NONE) {
                handler.postDelayed(() -> requestMtuChange(), 5 * 1000);
            }
        }
    };
    /**
     * Registered with ProgressDispatcher in requestMtuChange and sendFirmwareInfo.
     */
    public final ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(double progress) {
            if (updateCallback == null) {
                return;
            }
            // For a Double update each pass covers half the scale: 40 in the first pass reports
            // 20, and 40 in the second reports 50 + 20 = 70.
            if (updateType == UpdateType.Double) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == Status.FirstFinish) {
                            updateCallback.onProgress(50.0 + progress / 2);
                        } else {
                            updateCallback.onProgress(progress / 2);

                        }

                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallback.onProgress(progress);
                    }
                });
            }

        }

        @Override
        public void onResume() {
            AppLogger.info("BleUpdateTools", "耳机更新 resume update ");
            if (ServiceManager.getInstance().getService() != null) {
                ServiceManager.getInstance().getService().resume();
            }
        }

        // Both MTU answers, changed or unsupported, continue with sendFirmwareInfo.
        @Override
        public void onMtuChanged(int mtu) {
            AppLogger.verbose("BleUpdateTools", "mtu chang success " + mtu);

            sendFirmwareInfo();
        }

        @Override
        public void onComplete(int status) {

            AppLogger.info("BleUpdateTools", "complete updateType:" + updateType + " status:" + BleUpdateTools.this.status);
            // Marks that an image was committed: the second image of a Double update if the first
            // pass had already finished, otherwise the first.
            if (updateType == UpdateType.Double) {
                // 刚才更新的是谁
                if (BleUpdateTools.this.status == Status.FirstFinish) {
                    BleUpdateTools.this.status = Status.SecondCommit;

                } else {
                    BleUpdateTools.this.status = Status.FirstCommit;

                }

            } else {
                BleUpdateTools.this.status = Status.FirstCommit;

            }


        }

        @Override
        public void onFinished() {
            AppLogger.info("BleUpdateTools", "耳机更新  更新完成 updateType：" + updateType + " status:" + status);
            // A Double update ends only after SecondCommit; otherwise the first pass is done and
            // currentPos flips from 1 to 2 or from 2 to 1, so the next scan looks for the other
            // earbud. A value of -1 stays -1.
            if (updateType == UpdateType.Double) {

                if (status == Status.SecondCommit) {
                    // 双耳固件 走完成流程
                    markFinished();
                } else {
                    // 第一遍刷完
                    status = Status.FirstFinish;

                    if (currentPos != -1) {
                        // 切换到另一只耳机
                        if (currentPos == 1) {
                            currentPos = 2;
                        } else if (currentPos == 2) {
                            currentPos = 1;
                        }
                    }
                }

            } else {
                markFinished();
            }

        }

        @Override
        public void onError(int errorCode, Throwable throwable) {
            // Records the error first, then aborts the transfer if a service exists.
            reportError(errorCode, throwable);
            if (ServiceManager.getInstance().getService() != null) {
                ServiceManager.getInstance().getService().abort();
            }
        }

        @Override
        public void onMtuSupported(boolean supported) {
            AppLogger.verbose("BleUpdateTools", "mtuSupported--->" + supported);

            sendFirmwareInfo();

        }
    };
    public final ScanManager.ScanCallback scanCallback = new ScanManager.ScanCallback() {
        @Override
        public void onDeviceFound(ScannedDevice device, int rssi, ManufacturerAdv.AdvData advData) {
            // Scanning stops at the first hit; position 2 takes the left MAC and 1 the right, and
            // any other position leaves the address empty.
            ScanManager.getInstance().stopScan();
            AppLogger.info("BleUpdateTools", "start connect with mac " + advData.toString());
            String address = "";
            if (advData.getPosition() == 2) {
                address = advData.getLeftMac();
            } else if (advData.getPosition() == 1) {
                address = advData.getRightMac();
            }
            // Inserts a colon after every second character except at the end, then upper-cases:
            // "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF".
            StringBuilder bulider = new StringBuilder();
            for (int k = 0; k < address.length(); k++) {
                bulider.append(address.charAt(k));
                if ((k + 1) % 2 == 0 && k < address.length() - 1) {
                    bulider.append(":");
                }

            }
            BleUpdateTools.this.address = bulider.toString().toUpperCase();
            devicePos = advData.getPosition();
            ServiceManager.getInstance().setAddress(BleUpdateTools.this.address);
            // Without a bound service the address is only stored in ServiceManager.
            if (serviceBound) {
                CommunicationSDK.connectByAddress(BleUpdateTools.this.address);
            }
        }

        @Override
        public void onComplete() {

            // Both the scan completing without a match and a timeout report code 2.
            reportError(2, new Throwable("扫描超时 "));
        }

        @Override
        public void onError(String message) {
            // A scan failure clears started, so later disconnects no longer restart the scan.
            started = false;
            reportError(1, new Throwable("扫描失败 " + message));

        }

        @Override
        public void onTimeout() {
            reportError(2, new Throwable("扫描超时 "));

        }
    };
    // GATT 就绪的次数
    public int readyCount = 0;
    /**
     * Callbacks from the GaiaUpdateManager created in startUpdate.
     */
    public GaiaUpdateManager.UpdateListener updateListener = new GaiaUpdateManager.UpdateListener() {
        @Override
        public boolean onSendData(byte[] bytes) {
            // Calls the service without a null check; the returned flag is the service's send
            // result.
            return ServiceManager.getInstance().getService().sendBytes(bytes);
        }

        @Override
        public void onUpgradeRequired(UpgradeRequest upgradeRequest) {
            // Left maps to position 2 and Right to 1, matching how onDeviceFound picks the left
            // and right MACs; Double starts from -1.
            updateType = upgradeRequest.getUpdateType();

            AppLogger.info("BleUpdateTools", "耳机需要升级的类型 " + updateType);
            if (updateType == UpdateType.Double) {
                currentPos = -1;
            } else if (updateType == UpdateType.Left) {
                currentPos = 2;
            } else if (updateType == UpdateType.Right) {
                currentPos = 1;
            }
            // Dropping the link is what starts the DISCONNECTED path that rebinds, scans and
            // reconnects to the target earbud.
            AppLogger.info("BleUpdateTools", "主动断开");
            CommunicationSDK.disconnect();
            CommunicationSDK.setType(0);
        }

        @Override
        public void onCommandFailed() {
            reportError(4, new Throwable("5704 命令失败/状态不正确"));
        }
    };

    /**
     * Registration lets eventComing receive the GATT-ready and connection events; release
     * unregisters.
     */
    public BleUpdateTools() {
        EventBus.getDefault().register(this);
    }

    /**
     * Lazily creates the shared instance with a double check under the class lock.
     */
    public static BleUpdateTools getInstance() {
        if (instance == null) {
            synchronized (BleUpdateTools.class) {
                if (instance == null) {
                    instance = new BleUpdateTools();
                }
            }
        }
        return instance;
    }

    public FeedBackResponseListener getConnectionCallback() {
        return connectionCallback;
    }

    /**
     * Resets the scanner and runs scanRunnable 200 ms later on the handler.
     */
    public final void startScan() {
        AppLogger.info("BleUpdateTools", "开始扫描设备 left:" + config.left + ", right:" + config.right + " currentPos:" + currentPos);
        ScanManager.getInstance().resetScan();
        handler.postDelayed(scanRunnable, 200);
    }

    /**
     * Two timed steps: after one second the service is enabled and progressListener registered,
     * and after three seconds the firmware is handed over. With no service, the first step only
     * logs a warning and the second returns.
     */
    public final void sendFirmwareInfo() {
        AppLogger.info("BleUpdateTools", "开始发送固件信息");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ServiceManager.getInstance().getService() == null) {
                    AppLogger.warn("BleUpdateTools", "mService  error");
                    return;
                }
                ProgressDispatcher.getInstance().addListener(progressListener);
                ServiceManager.getInstance().getService().setEnabled(true);

            }
        }, 1000);
        handler.postDelayed(sendFirmwareRunnable, 3 * 1000);
    }

    /**
     * Finish makes later connect, disconnect and ready events stop without rescanning; the
     * callback is posted to the main thread.
     */
    public final void markFinished() {
        status = Status.Finish;
        if (updateCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateCallback.onFinished();
                }
            });
        }
    }

    /**
     * Drops every pending handler task, including the timeout message, releases and unregisters
     * the update manager, unregisters from EventBus, clears the shared instance and marks the
     * session as no longer updating.
     */
    public void release() {
        AppLogger.verbose("BleUpdateTools", "\uD83D\uDC42\uD83D\uDC42\uD83D\uDC42结束耳机固件升级\uD83D\uDC42\uD83D\uDC42\uD83D\uDC42");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (updateManager != null) {
            updateManager.release();
        }
        CommunicationSDK.unregisterGaiaManager(CommandMask.Update);
        instance = null;
        EventBus.getDefault().unregister(this);
        // 修改ota升级状态标识位
        UpdateSession.getInstance().setUpdating(false);
    }

    /**
     * Status becomes error at once, so later connect or ready events stop the flow, while the
     * caller hears of it five seconds later.
     */
    public final void reportError(int errorCode, Throwable throwable) {
        status = Status.error;
        if (updateCallback == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCallback.onError(errorCode, throwable);
            }
        }, 5 * 1000);
    }

    /**
     * Runs on the main thread. 10004 is logged as GATT ready and counts only when the link is not
     * SPP; 10003 carries a ConnectionEvent state that is converted to GaiaConnectStatus.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> eventMessage) {
        switch (eventMessage.getEventId()) {
            case 10004: {
                if (!CommunicationSDK.isSpp()) {
                    AppLogger.debug("BleUpdateTools", "GATT  READY    status:" + status + "   count:" + readyCount);

                    readyCount++;
                    currentPos = devicePos;
                    if (status == Status.error) {
                        return;

                    } else if (status == Status.Finish) {
                        AppLogger.info("BleUpdateTools", "更新完成 CONNECTED");
                        return;
                    }
                    // 无条件跳过第一次GATT连接完成状态
                    if ((status == Status.FirstFinish || status == Status.NONE) && readyCount > 1) {
                        if (status == Status.NONE) {
                            status = Status.FirstCommit;
                        }
                    }

                }
            }
            break;

            case 10003: {
                if (eventMessage.getData() instanceof ConnectionEvent) {
                    int intValue = ((ConnectionEvent) eventMessage.getData()).getState();
                    GaiaConnectStatus status = GaiaConnectStatus.conversion(intValue);
                    AppLogger.verbose("BleUpdateTools","连接蓝牙设备：" + status);
                    connectStatusListener.onConnectStatusChanged(status, "");
                }
            }

            break;

            default:
        }
    }

    /**
     * Called five seconds after CONNECTED; enables the service, registers progressListener and
     * asks for an MTU of 256, whose answer is expected through onMtuChanged or onMtuSupported.
     */
    public final void requestMtuChange() {
        if (ServiceManager.getInstance().getService() == null) {
            AppLogger.verbose("BleUpdateTools", "service is null ");
            return;
        }
        ServiceManager.getInstance().getService().setEnabled(true);
        ProgressDispatcher.getInstance().addListener(progressListener);
        AppLogger.verbose("BleUpdateTools", "prepare  change mtu 256");
        changeMtu(256);
    }

    /**
     * Casts the current service to GAIAGATTBLEService, so it applies only to that service type.
     */
    public Boolean changeMtu(int mtu) {
        return ((GAIAGATTBLEService) ServiceManager.getInstance().getService()).requestMtu(mtu);
    }

    /**
     * Needs a service in ServiceManager, since initialize is called on it directly. The update
     * manager is created and registered before sendUpgradeVersion, which sends nothing while it is
     * null, and onStart is posted to the main thread.
     */
    public void startUpdate(Context context, UpdateConfig config, UpdateCallback callback) {
        this.context = context;
        this.config = config;
        updateCallback = callback;
        started = true;
        currentPos = config.pos;


        connectionCallback = serviceCallback;
        ServiceManager.getInstance().getService().initialize();
        updateManager = new GaiaUpdateManager(CommunicationSDK.getType(), updateListener);

        CommunicationSDK.registerGaiaManager(CommandMask.Update, updateManager);
        sendUpgradeVersion(config.getVersion());
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateCallback.onStart();
            }
        });
        StateTracker.getInstance().reset();
        connectStatus = null;
    }

    /**
     * Encodes each dot-separated decimal part as two hex digits: "1.10.255" gives "010aff". A part
     * above 255, or a negative one, gives more than two digits and the method returns without
     * sending; a non-numeric part makes parseInt throw.
     */
    public void sendUpgradeVersion(String version) {
        String[] split = version.split("\\.");
        String toHexString = "";
        if (split != null && split.length > 0) {
            for (String part : split) {
                String hexString = Integer.toHexString(Integer.parseInt(part));
                if (hexString.length() == 1) {
                    toHexString = toHexString + "0" + hexString;
                } else if (hexString.length() == 2) {
                    toHexString = toHexString + hexString;
                } else {
                    return;
                }
            }
        }
        AppLogger.info("BleUpdateTools", "设置升级 :" + version + "   16进制格式化：" + toHexString);
        if (updateManager == null) {
            return;
        }

        byte[] bytes = HexHelper.hexStringToByte(toHexString);
        byte[] b = new byte[bytes.length];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        // The version bytes are wrapped as attribute 1 and sent as command 1.
        NormalAttrBean attr = new NormalAttrBean(1, b);
        AppLogger.info("BleUpdateTools", "耳机更新 准备发送 进入升级模式命令 "+ HexHelper.encodeHexStr(attr.encode()));
        updateManager.sendCommand(1,
                attr.encode());
    }


    public enum PrepareStatus {
        IDEL, // 空闲
        CHECK_BLE, // 检测BLE
        CONNECT_BLE // 连接done
    }

    /**
     * A Double update moves NONE, FirstCommit, FirstFinish, SecondCommit, Finish; a single-side
     * update moves NONE, FirstCommit, Finish; error can be set at any stage by reportError.
     */
    public enum Status {
        NONE, Finish, FirstFinish, error, FirstCommit, SecondCommit;
    }

    /**
     * eventComing always passes an empty string as the address.
     */
    public interface ConnectStatusListener {
        void onConnectStatusChanged(GaiaConnectStatus status, String address);
    }

    /**
     * Each call is posted to the main-looper handler; onError arrives five seconds after the
     * failure.
     */
    public interface UpdateCallback {
        void onStart();

        void onProgress(double progress);

        void onError(int code, Throwable throwable);

        void onFinished();
    }

    /**
     * left and right go to the scanner, pos seeds currentPos, path names the firmware file and
     * version is sent by sendUpgradeVersion.
     */
    @Getter
    @ToString
    @AllArgsConstructor
    @Builder
    public static class UpdateConfig {
        public String version;
        public String left;
        public String right;
        public int pos;
        public String path;

    }

}
