/*
 * Drives headset activation: it reads each earbud's activation code, reconciles it with the server
 * and a local cache, writes new codes back to the headset, and then starts the post-connection
 * services. checkDeviceCode chains serial-number, version and MAC requests before reading the
 * codes through DeviceCodeListener, which calls either postDeviceAuth or postDeviceAuthClear.
 * postDeviceAuthClear contacts the verify endpoint and then clears the codes on the headset
 * through clearDeviceCode, which re-enters postDeviceAuth with empty codes on the main thread.
 * Each path through postDeviceAuth, failures included, ends in verifySuccess once its callbacks
 * return.
 */
package headset.control;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import app.net.ResponseCallback;
import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.DeviceAuthManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.TrackDataManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.VersionInfo;
import tws.iflytek.permission.utils.StringUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.DeviceAuthItemEntity;
import tws.retrofit.bean.requestbody.DeviceAuthRequestBody;
import tws.retrofit.bean.responsebody.DeviceAuthResultResponse;
import upload.UploadManager;

public final class TwsSdkControl {
    public static final String TAG = "TwsSdkControl";

    /**
     * Lazily creates the single instance with double-checked locking on the class. The inner
     * check, made under the lock, keeps a thread that waited on the lock from creating a second
     * instance.
     */
    public static TwsSdkControl getInstance() {
        if (twsSdkControl == null) {
            synchronized (TwsSdkControl.class) {
                if (twsSdkControl == null) {
                    twsSdkControl = new TwsSdkControl();
                }
            }
        }
        return twsSdkControl;
    }

    /**
     * Starts the activation-code check. Each HeadsetManager request hands its values to the next
     * private step as a callback, ending in fetchDeviceCodeByMac.
     */
    public void checkDeviceCode() {
        AppLogger.logDebug(TAG, "checkDevCode");
        HeadsetManager.getInstance().requestSn(this::checkDeviceCodeBySn);
    }

    private void checkDeviceCodeBySn(String leftSn, String rightSn, String factorySn) {
        AppLogger.logDebug(TAG, "checkDevCode sn : " + leftSn + "-" + rightSn + "-" + factorySn);
        // Stops the chain only when both serial numbers are empty; one earbud with an sn is enough
        // to continue.
        if (TextUtils.isEmpty(leftSn) && TextUtils.isEmpty(rightSn)) {
            AppLogger.logDebug(TAG, "checkDevCode sn is all empty, return");
            return;
        }
        HeadsetManager.getInstance().requestVersions(this::checkDeviceCodeByVersion);
    }

    private void checkDeviceCodeByVersion(String vMain, String vLeft, String vRight) {
        AppLogger.logDebug(TAG, "checkDevCode version : " + vMain + "-" + vLeft + "-" + vRight);
        // The version values are only logged; this step moves the chain on to the MAC request.
        HeadsetManager.getInstance().requestMac(this::fetchDeviceCodeByMac);
    }

    private void fetchDeviceCodeByMac(String mac, String left, String right) {
        AppLogger.logDebug(TAG, "checkDevCode mac : " + mac + "-" + left + "-" + right);
        // The MAC values are only logged. A new DeviceCodeListener carries this instance so that
        // its callback can reach postDeviceAuth or postDeviceAuthClear.
        ControllerManager.getInstance().getHeadsetInfo().getDeviceCode(new DeviceCodeListener(this));
    }

    /**
     * Sends the current headset's per-side details to the authorize endpoint. Unlike
     * postDeviceAuth, it accepts an sn of -1 and attaches an authorization id only when the local
     * cache returns one. The server's reply is only logged.
     */
    public void reportDeviceAuth() {
        AppLogger.logDebug(TAG, "callbackDeviceAuth");

        List<DeviceAuthItemEntity> list = new ArrayList<>();

        String leftSn = HeadsetManager.getInstance().getHeadset().getLeftSn();
        String rightSn = HeadsetManager.getInstance().getHeadset().getRightSn();

        DeviceAuthItemEntity entityLeft = new DeviceAuthItemEntity();

        // A side is included only when its serial number is non-empty; with neither present, the
        // request is still sent with an empty list.
        if (!TextUtils.isEmpty(leftSn)) {
            entityLeft.setFirmwareVer(HeadsetManager.getInstance().getHeadset().getLeftVersion());
            entityLeft.setMac(HeadsetManager.getInstance().getHeadset().getLeftMac());
            entityLeft.setSn(leftSn);
            entityLeft.setType("ear_left");
            list.add(entityLeft);

            // The cache lookup is given the filled-in entity. An empty result leaves that side's
            // authorizationId unset.
            String code = DeviceAuthManager.getInstance().getAuthorizationId(entityLeft);
            if (!TextUtils.isEmpty(code)) {
                entityLeft.setAuthorizationId(code);
            }

        }

        DeviceAuthItemEntity entityRight = new DeviceAuthItemEntity();

        if (!TextUtils.isEmpty(rightSn)) {
            entityRight.setFirmwareVer(HeadsetManager.getInstance().getHeadset().getRightVersion());
            entityRight.setMac(HeadsetManager.getInstance().getHeadset().getRightMac());
            entityRight.setSn(rightSn);
            entityRight.setType("ear_right");
            list.add(entityRight);

            String code = DeviceAuthManager.getInstance().getAuthorizationId(entityRight);
            if (!TextUtils.isEmpty(code)) {
                entityRight.setAuthorizationId(code);
            }
        }

        // Without validated internet the report is dropped, and nothing here retries it.
        if (!NetworkManager.getInstance(BaseApp.getAppContext())
            .hasInternetAndValidated()) {
            AppLogger.logDebug(TAG, "callbackDeviceAuth no network, pass");
            return;
        }

        DeviceAuthRequestBody body = DeviceAuthRequestBody
            .builder()
            .deviceInfoList(list)
            .build();

        RequestUtils.authorizeDevice(BaseApp.getAppContext(), body, new ResponseCallback<DeviceAuthResultResponse>() {
            @Override
            public void onSuccess(DeviceAuthResultResponse result) {
                AppLogger.logDebug(TAG, "callbackDeviceAuth onSuccess");
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                AppLogger.logDebug(TAG, "callbackDeviceAuth onFailure: errorCode = [" + errorCode
                    + "], errorMsg = [" + errorMsg + "]");
            }
        });
    }

    /**
     * Reconciles the codes read from the headset with the server. It returns early through
     * verifySuccess when a code is null or the cache reports every listed earbud as authorized.
     * Otherwise it binds the devices and, when a side had no code, writes the server-issued codes
     * back to the headset.
     */
    public void postDeviceAuth(final String codeLeft, final String codeRight) {
        AppLogger.logDebug(TAG, "postDeviceAuth: codeL = [" + codeLeft + "], codeR = [" + codeRight + "]");

        // A null code on either side skips authorization entirely. An empty string does not, so
        // the empty-code call made after clearDeviceCode still runs the full flow.
        if (codeLeft == null || codeRight == null) {
            AppLogger.logDebug(TAG, "postDeviceAuth not check old version");
            verifySuccess();
            return;
        }

        List<DeviceAuthItemEntity> list = new ArrayList<>();

        String leftSn = HeadsetManager.getInstance().getHeadset().getLeftSn();
        String rightSn = HeadsetManager.getInstance().getHeadset().getRightSn();

        final DeviceAuthItemEntity leftEntity = new DeviceAuthItemEntity();

        // An sn of -1 is treated like a missing one, so that side is left out of the list given to
        // the cache check and the request.
        if (!TextUtils.isEmpty(leftSn) && !"-1".equals(leftSn)) {
            leftEntity.setAuthorizationId(codeLeft);
            leftEntity.setFirmwareVer(HeadsetManager.getInstance().getHeadset().getLeftVersion());
            leftEntity.setMac(HeadsetManager.getInstance().getHeadset().getLeftMac());
            leftEntity.setSn(leftSn);
            leftEntity.setType("ear_left");

            list.add(leftEntity);
        }

        final DeviceAuthItemEntity rightEntity = new DeviceAuthItemEntity();
        if (!TextUtils.isEmpty(rightSn) && !"-1".equals(rightSn)) {
            rightEntity.setAuthorizationId(codeRight);
            rightEntity.setFirmwareVer(HeadsetManager.getInstance().getHeadset().getRightVersion());
            rightEntity.setMac(HeadsetManager.getInstance().getHeadset().getRightMac());
            rightEntity.setSn(rightSn);
            rightEntity.setType("ear_right");
            list.add(rightEntity);
        }

        // This cache check alone decides whether the server is contacted. For example, when both
        // sides are listed and the cache reports both as authorized, no request is made and
        // verifySuccess runs at once.
        if (DeviceAuthManager.getInstance().isAllAuthorized(list)) {
            AppLogger.logDebug(TAG, "postDeviceAuth checkCache success");
            verifySuccess();
        } else {
            // For a side with an sn but no code, a cached authorization id is reused; failing
            // that, a random flag is attached. For example, codeLeft empty with no cache entry
            // sends the left item with a 6-character flag and an empty authorization id.
            if (!TextUtils.isEmpty(leftSn) && TextUtils.isEmpty(codeLeft)) {
                String flag = DeviceAuthManager.getInstance().getAuthorizationId(leftEntity);
                if (TextUtils.isEmpty(flag)) {
                    leftEntity.setFlag(StringUtils.getRandomString(DEVICE_FLAG_LENGTH));
                } else {
                    leftEntity.setAuthorizationId(flag);
                }

            }
            if (!TextUtils.isEmpty(rightSn) && TextUtils.isEmpty(codeRight)) {
                String flag = DeviceAuthManager.getInstance().getAuthorizationId(rightEntity);
                if (TextUtils.isEmpty(flag)) {
                    rightEntity.setFlag(StringUtils.getRandomString(DEVICE_FLAG_LENGTH));
                } else {
                    rightEntity.setAuthorizationId(flag);
                }
            }

            // A missing network or a missing login token both end in verifySuccess instead of a
            // bind, so the post-connection services still start.
            if (!NetworkManager.getInstance(BaseApp.getAppContext())
                .hasInternetAndValidated()) {
                AppLogger.logDebug(TAG, "postDeviceAuth no network, fail");
                verifySuccess();
                return;
            }

            if (TextUtils.isEmpty(UserAccountManager.getInstance().getToken())) {
                AppLogger.logDebug(TAG, "postDeviceAuth no token, fail");
                verifySuccess();
                return;
            }

            DeviceAuthRequestBody body = DeviceAuthRequestBody
                .builder()
                .deviceInfoList(list)
                .build();

            // Every branch of this callback reaches verifySuccess; in the setDeviceCode branch
            // that happens only once the headset answers.
            RequestUtils.bindDevice(BaseApp.getAppContext(), body, new ResponseCallback<DeviceAuthResultResponse>() {
                @Override
                public void onSuccess(DeviceAuthResultResponse result) {
                    AppLogger.logDebug(TAG, "postDeviceAuth onSuccess");
                    // an earbud has an sn but no activation code yet
                    if ((TextUtils.isEmpty(codeLeft) && !TextUtils.isEmpty(leftSn))
                        || (TextUtils.isEmpty(codeRight) && !TextUtils.isEmpty(rightSn))) {

                        // 获取激活码
                        String code_left;
                        String code_right;

                        // Codes are taken from response items matched by type ear_left or
                        // ear_right. A side missing from the response keeps an empty code, and if
                        // a type repeats, the last item wins. Each match is also stored on its
                        // entity so that addAuth below caches the server's code.
                        if (result != null && result.getDeviceInfoList() != null) {
                            List<DeviceAuthItemEntity> deviceInfoList = result.getDeviceInfoList();

                            code_left = "";
                            code_right = "";

                            for (int i = 0; i < deviceInfoList.size(); i++) {
                                if (deviceInfoList.get(i).getType().equals("ear_left")) {
                                    code_left = deviceInfoList.get(i).getAuthorizationId();
                                    leftEntity.setAuthorizationId(code_left);
                                }

                                if (deviceInfoList.get(i).getType().equals("ear_right")) {
                                    code_right = deviceInfoList.get(i).getAuthorizationId();
                                    rightEntity.setAuthorizationId(code_right);
                                }
                            }
                        } else {
                            // Without a usable response, the ids the entities already hold are
                            // used instead, such as a cached id found above.
                            AppLogger.logDebug(TAG, "postDeviceAuth onSuccess: result || list is null, use cache");
                            code_left = leftEntity.getAuthorizationId();
                            code_right = rightEntity.getAuthorizationId();
                        }

                        AppLogger.logDebug(TAG, "postDeviceAuth onSuccess: code_left = ["
                            + code_left + "], code_right = [" + code_right + "]");

                        // With no code for either side, nothing is written to the headset, and
                        // this return also skips the addAuth call at the end, so the cache is not
                        // updated.
                        if (TextUtils.isEmpty(code_left) && TextUtils.isEmpty(code_right)) {
                            AppLogger.logDebug(TAG, "postDeviceAuth onSuccess: codeLeft && codeRight is empty");
                            verifySuccess();
                            return;
                        }

                        // Both codes are written even if one of them is empty. verifySuccess runs
                        // whatever the headset reports, and only a successful write triggers
                        // reportDeviceAuth.
                        ControllerManager.getInstance().getHeadsetInfo()
                            .setDeviceCode(code_left, code_right, new EmptyHeadsetInfoCtrlListener() {
                                @Override
                                public boolean onSetDeviceCode(final String targetMac, final boolean isSuccess) {
                                    AppLogger.logDebug(TAG, "返回设置激活码状态：" + isSuccess);
                                    verifySuccess();
                                    if (isSuccess) {
                                        reportDeviceAuth();
                                    }
                                    return true;
                                }
                            });
                    } else {
                        verifySuccess();
                    }

                    // Caches both entities with the authorization ids they now hold; this is
                    // reached on every onSuccess path except the empty-codes return above.
                    DeviceAuthManager.getInstance().addAuth(leftEntity, rightEntity);
                }

                @Override
                public void onFailure(Throwable e, String errorCode, String errorMsg) {
                    AppLogger.logDebug(TAG, "postDeviceAuth onFailure: errorCode = [" + errorCode
                        + "], errorMsg = [" + errorMsg + "]");
                    verifySuccess();
                }
            });

            return;
        }
    }

    /**
     * Handles both sides reporting the same code. It sends the current earbuds with empty
     * authorization ids to the verify endpoint, then clears the codes on the headset whether that
     * request succeeds or fails.
     */
    public void postDeviceAuthClear() {
        AppLogger.logDebug(TAG, "postDeviceAuthClear");

        // Unlike the other request builders, this one checks for a missing headset before reading
        // its serial numbers.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            AppLogger.logDebug(TAG, "postDeviceAuthClear but headset is null");
            return;
        }

        List<DeviceAuthItemEntity> list = new ArrayList<>();

        String leftSn = HeadsetManager.getInstance().getHeadset().getLeftSn();
        String rightSn = HeadsetManager.getInstance().getHeadset().getRightSn();

        final DeviceAuthItemEntity leftEntity = new DeviceAuthItemEntity();

        if (!TextUtils.isEmpty(leftSn)) {
            leftEntity.setAuthorizationId("");
            leftEntity.setFirmwareVer(HeadsetManager.getInstance().getHeadset().getLeftVersion());
            leftEntity.setMac(HeadsetManager.getInstance().getHeadset().getLeftMac());
            leftEntity.setSn(leftSn);
            leftEntity.setType("ear_left");
            list.add(leftEntity);
        }

        final DeviceAuthItemEntity rightEntity = new DeviceAuthItemEntity();
        if (!TextUtils.isEmpty(rightSn)) {
            rightEntity.setAuthorizationId("");
            rightEntity.setFirmwareVer(HeadsetManager.getInstance().getHeadset().getRightVersion());
            rightEntity.setMac(HeadsetManager.getInstance().getHeadset().getRightMac());
            rightEntity.setSn(rightSn);
            rightEntity.setType("ear_right");
            list.add(rightEntity);
        }

        // Without validated internet the user sees a network-error toast and the headset's codes
        // stay untouched, so neither the clear nor the reactivation happens.
        if (!NetworkManager.getInstance(BaseApp.getAppContext())
            .hasInternetAndValidated()) {
            AppLogger.logDebug(TAG, "postDeviceAuthClear no network, pass");
            ToastUtils.showMessage(BaseApp.getAppContext().getResources()
                .getString(R.string.t_network_err_plz_check));
            return;
        }

        DeviceAuthRequestBody body = DeviceAuthRequestBody
            .builder()
            .deviceInfoList(list)
            .build();

        RequestUtils.verifyDeviceAuth(BaseApp.getAppContext(), body, new ResponseCallback<DeviceAuthResultResponse>() {
            @Override
            public void onSuccess(DeviceAuthResultResponse result) {
                AppLogger.logDebug(TAG, "postDeviceAuthClear onSuccess");
                clearDeviceCode();
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                AppLogger.logDebug(TAG, "postDeviceAuthClear onFailure: errorCode = [" + errorCode
                    + "], errorMsg = [" + errorMsg + "]");
                clearDeviceCode();
            }
        });
    }

    /**
     * Runs the connect report on BackgroundExecutor, starts the connection and tracking managers
     * on the caller's thread, and sets the debug-info timestamp. It is called from every
     * postDeviceAuth exit, failures included, so these services start whether or not activation
     * succeeded.
     */
    public void verifySuccess() {
        AppLogger.logVerbose(TAG, "verifySuccess");

        BackgroundExecutor.executor.execute(() -> reportConnectLogIfDue());
        ConnectionManager.getInstance().start();
        TrackDataManager.getInstance().start();
        ControllerManager.getInstance().getDebugInfo().setTime();
    }

    /**
     * Sends event A0003 with the phone model, firmware version, app version and headset model. It
     * then stores the current time, which reportConnectLogIfDue reads to decide whether the event
     * is due again.
     */
    public static void reportFirmwareEvent(String version) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", Build.MODEL);
        hashMap.put("firmware_version", version);
        hashMap.put("software_version", VersionInfo.getInstance().getVersionName());
        hashMap.put("model", HeadsetManager.getInstance().getModel());
        OpCodeManager.getInstance().onEvent("A0003", hashMap);
        SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_CONNECT_LOG_TIME",
            System.currentTimeMillis());
    }

    /**
     * Only the firmware event is limited by day. For example, a stored time from yesterday makes
     * isSameDay false and triggers a version request. The connect event and the config sync run on
     * every call.
     */
    public static void reportConnectLogIfDue() {
        boolean isSameDay = DateUtil.isSameDay(
            SettingsCache.getInstance().getLong("tws.iflytek.headset.IFLY_CONNECT_LOG_TIME"),
            System.currentTimeMillis());

        if (!isSameDay) {
            HeadsetManager.getInstance().requestVersion(TwsSdkControl::reportFirmwareEvent);
        }

        UploadManager.getInstance().addConnectEvent(true, "", HeadsetManager.getInstance().getModel());

        RequestUtils.syncBizConfig(BaseApp.getAppContext());
    }

    /**
     * Holds the single instance that getInstance creates lazily.
     */
    public static TwsSdkControl twsSdkControl = null;

    /**
     * Length of the random flag attached to an earbud that has no authorization id yet.
     */
    private static final int DEVICE_FLAG_LENGTH = 6;

    /**
     * Main-looper handler, so that the clear result and the follow-up postDeviceAuth run on the
     * main thread rather than inside the clear callback.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Asks the headset to erase its activation codes. The callback empties the local auth cache,
     * then on the main thread either restarts activation or only logs, depending on the result.
     */
    public void clearDeviceCode() {
        ControllerManager.getInstance().getHeadsetInfo()
            .clearDeviceCode(new EmptyHeadsetInfoCtrlListener() {
                @Override
                public boolean onClearDeviceCode(String targetMac, boolean isSuccess) {
                    // The cache is cleared before isSuccess is checked, so even a failed clear
                    // leaves the local auth list empty.
                    DeviceAuthManager.getInstance().clearAuthList();
                    AppLogger.logDebug(TAG, "返回清除激活码状态：" + isSuccess);
                    if (mainHandler != null) {
                        mainHandler.post(() -> notifyClearResult(isSuccess));
                    }
                    return true;
                }

                private void notifyClearResult(boolean isSuccess) {
                    if (isSuccess) {
                        AppLogger.logDebug(TAG, "清理成功，正在激活");
                        // Empty but non-null codes get past the null check in postDeviceAuth, so
                        // the cache check runs again, followed by a bind with a cached id or a
                        // fresh flag per side if needed.
                        postDeviceAuth("", "");
                    } else {
                        AppLogger.logDebug(TAG, "清理失败，请稍后重新打开APP");
                    }
                }
            });
    }

    /**
     * Raw link state from DeviceManager, without checking whether the app knows the headset.
     */
    public boolean isConnected() {
        return DeviceManager.getInstance().isConnected();
    }

    /** Connected and the current headset known to the app. */
    public boolean isConnected2() {
        // Both checks must hold; for example, a link that is up before HeadsetManager has the
        // headset returns false.
        return isConnected() && HeadsetManager.getInstance().hasHeadset();
    }
}
