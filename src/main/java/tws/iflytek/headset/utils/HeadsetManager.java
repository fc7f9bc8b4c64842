/*
 * Keeps the app's picture of the connected earbuds and relays the Bluetooth SDK's events and
 * commands for them. One shared instance holds a MAC-keyed map of HeadsetEntity records plus one
 * current headset, and static keyed listener maps that screens register into. init2 registers the
 * SDK notification handlers; each one first drops FreeTalkie MACs, then updates the matching
 * entity and passes the payload on to every listener in the matching map. Most commands fetch a
 * controller from ControllerManager or the active DeviceProxy and do nothing when it is null, so
 * replies come back through SDK callbacks rather than return values. The current headset is
 * persisted as JSON in SettingsCache and read back by loadSavedHeadset.
 */
package tws.iflytek.headset.utils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.AncBean;
import com.garritia.bluetooth.bean.EqTopEntity;
import com.garritia.bluetooth.bean.EqValueEntity;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.ctrl.CommunicationControl;
import com.garritia.bluetooth.ctrl.DeviceControl;
import com.garritia.bluetooth.ctrl.HeadsetInfoControl;
import com.garritia.bluetooth.ctrl.TransGaiaController;
import com.garritia.bluetooth.ctrl.callback.CommunicationCtrlListener;
import com.garritia.bluetooth.ctrl.callback.TranslateCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyTranslateCtrlListener;
import com.garritia.bluetooth.device.AbsDevice;
import com.garritia.bluetooth.device.enums.DeviceColor;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.enums.Func;
import com.garritia.bluetooth.device.factory.VisionDeviceFactory;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;
import com.garritia.bluetooth.entity.MacEntity;
import com.garritia.bluetooth.entity.PairDeviceEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.entity.VersionEntity;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.bluetooth.listener.OnDeviceScanListener;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.listener.OnCompleteListener;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.mic.CallRecordManager;
import app.mic.CaptionRecordManager;
import app.mic.MicRecordManager;
import app.mic.OfflineRecordManager;
import app.net.ResponseCallback2;
import app.recording2.AutoRecordController;
import app.util.HandlerProxy;
import floatview.FloatViewManager;
import headset.control.TwsSdkControl;
import headset.notification.HeadsetNotificationManager;
import log.AppLogger;
import settings.SettingsCache;
import ui.FloatCaptionManager;
import upload.UploadManager;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.EventBusException;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.notification.HeadsetIflybudsWidget;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.jpush.JPushHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.RingBesResponse;

/**
 * The constructor is public, but getInstance keeps one shared instance, and the static listener
 * maps are shared by every instance anyway.
 */
public class HeadsetManager {
    /**
     * Filled lazily by getInstance; the other static helpers in this class reach state through
     * getInstance().
     */
    public static HeadsetManager instance;
    /**
     * The headset the app treats as current. It is set only in the SN notification, when it is
     * still null and the device reports isEarbuds. removeEntity clears it when the disconnected
     * MAC matches its MAC.
     */
    public HeadsetEntity headset;
    private static String TAG = "HeadsetManager";
    /**
     * One record per MAC, made by getOrCreateEntity and dropped by removeEntity on disconnect.
     * getEntity returns null for a MAC that was never added, so the update methods skip events
     * from unknown MACs.
     */
    public Map<String, HeadsetEntity> headsetEntities = new ConcurrentHashMap<>();
    /**
     * Keyed by a name the caller picks, so registering again with the same key replaces the
     * earlier listener. Being ConcurrentHashMap, iterating it in the notification handlers is
     * tolerant of adds and removes made at the same time.
     */
    public static Map<String, OnConnectListener> connectListeners = new ConcurrentHashMap<>();
    public static Map<String, OnCompleteListener<SNEntity>> snListeners = new ConcurrentHashMap<>();
    public static Map<String, OnCompleteListener<PowerEntity>> powerListeners = new ConcurrentHashMap<>();
    public static Map<String, OnCompleteListener<AncEntity>> ancListeners = new ConcurrentHashMap<>();
    public static Map<String, OnCompleteListener<Boolean>> muteListeners = new ConcurrentHashMap<>();
    public static Map<String, OnCompleteListener<List<PhoneBean>>> pairListListeners = new ConcurrentHashMap<>();

    public HeadsetManager() {
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            AppLogger.logVerbose(TAG, "未注册任何EventBus事件");
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance and register
     * it with EventBus twice.
     */
    public synchronized static HeadsetManager getInstance() {
        if (instance == null) {
            instance = new HeadsetManager();
        }
        return instance;
    }

    public boolean hasHeadset() {
        return headset != null;
    }

    /**
     * Like the other model checks below, it goes through getDeviceType2, which may fill in the
     * headset's type from the SDK device as a side effect.
     */
    public boolean isBuds() {
        return getDeviceType2() == DeviceType.BUDS;
    }

    public boolean isLite() {
        return getDeviceType2() == DeviceType.LITE;
    }

    public boolean isPro() {
        return getDeviceType2() == DeviceType.PRO;
    }

    public boolean isPro2() {
        return getDeviceType2() == DeviceType.PRO2;
    }

    public boolean isAir() {
        return getDeviceType2() == DeviceType.AIR;
    }

    public boolean isAir2() {
        return getDeviceType2() == DeviceType.AIR2;
    }

    public boolean isPro3() {
        return getDeviceType2() == DeviceType.PRO3;
    }

    public boolean isNano() {
        // NANO and NANO_PLUS both count as Nano. getDeviceType2 is called up to twice, but after
        // the first call the type is already stored on the headset.
        return getDeviceType2() == DeviceType.NANO || getDeviceType2() == DeviceType.NANO_PLUS;
    }

    public boolean isBuds2() {
        return getDeviceType2() == DeviceType.BUDS2;
    }

    /**
     * 设备是否为海外款
     */
    public boolean isForeign2() {
        // Reads the SDK's active device, not the headset field, so it can answer even before
        // headset has been set; with no device it returns false.
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy != null) {
            return deviceProxy.get().isForeign();
        }
        return false;
    }

    public boolean isBes() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().isBES();
    }

    /**
     * There is no null check here, so a null key or listener makes ConcurrentHashMap throw
     * NullPointerException. The same holds for the mute, pair-list and power add/remove methods.
     */
    public void addAncListener(String key, OnCompleteListener<AncEntity> ancListener) {
        ancListeners.put(key, ancListener);
    }

    public void removeAncListener(String key) {
        ancListeners.remove(key);
    }

    public void addConnectListener(String key, OnConnectListener connectListener) {
        // A null listener is ignored rather than thrown on, unlike addAncListener.
        if (connectListener == null) return;
        connectListeners.put(key, connectListener);
    }

    public void removeConnectListener(String key) {
        // TextUtils.isEmpty is true for null, so a null key returns here instead of hitting
        // ConcurrentHashMap's NullPointerException.
        if (TextUtils.isEmpty(key)) return;
        connectListeners.remove(key);
    }

    public void addSnListener(String key, OnCompleteListener<SNEntity> snCompleteListener) {
        if (snCompleteListener == null) return;
        snListeners.put(key, snCompleteListener);
    }

    public void removeSnListener(String key) {
        if (TextUtils.isEmpty(key)) return;
        snListeners.remove(key);
    }

    public void addMuteListener(String key, OnCompleteListener<Boolean> muteListener) {
        muteListeners.put(key, muteListener);
    }

    public void removeMuteListener(String key) {
        muteListeners.remove(key);
    }

    public void addPairListListener(String key, OnCompleteListener<List<PhoneBean>> pairListListener) {
        pairListListeners.put(key, pairListListener);
    }

    public void removePairListListener(String key) {
        pairListListeners.remove(key);
    }

    public void addPowerListener(String key, OnCompleteListener<PowerEntity> powerListener) {
        powerListeners.put(key, powerListener);
    }

    public void removePowerListener(String key) {
        powerListeners.remove(key);
    }

    /**
     * Only updates an entity that already exists; an ANC report for a MAC not in headsetEntities
     * is dropped.
     */
    public final void updateAnc(String mac, AncEntity data) {
        if (data == null) return;
        HeadsetEntity entity = getEntity(mac);
        if (entity != null) {
            entity.setAnc(data);
        }
    }

    /**
     * getAnc takes no callback, so nothing comes back to the caller; ANC data is stored and passed
     * on by the ANC notification handler in init2.
     */
    public void requestAnc() {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            deviceCtrl.getAnc();
        }
    }


    public void requestCustomEq(EmptyDeviceCtrlListener mCallback) {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            deviceCtrl.getCustomEq(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetEqValue(String mac, boolean isSuccess, EqTopEntity entity) {
                    // Stores the result on the current headset before forwarding it, so the
                    // headset must already be set when this reply arrives.
                    HeadsetManager.getInstance().getHeadset().setMCustomEq(entity);
                    if (mCallback != null) {
                        // Forwards the raw SDK values, including isSuccess=false; the value stored
                        // above is written whether or not the read succeeded.
                        mCallback.onGetEqValue(mac  , isSuccess, entity);
                    }
                    return true;
                }
            });
        }
    }

    public void requestEqIndex(EmptyDeviceCtrlListener mCallback) {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            deviceCtrl.getEqIndex(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetEqValue(String mac,boolean isSuccess, EqTopEntity entity) {
                    // The EQ-index reply is stored in the same custom-EQ slot as requestCustomEq's
                    // reply, so whichever reply arrives last wins.
                    HeadsetManager.getInstance().getHeadset().setMCustomEq(entity);
                    if (mCallback != null) {
                        mCallback.onGetEqValue(mac,isSuccess, entity);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * The caller's listener goes straight to the SDK without wrapping, so nothing is stored on the
     * headset here.
     */
    public void setEqNormal(int type, EmptyDeviceCtrlListener mCallback) {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            deviceCtrl.setEqNomal(type, mCallback);
        }
    }

    public void setEqSingle(int section, EqValueEntity data) {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            // The SDK method takes the value first and the section second, the opposite of this
            // method's parameter order.
            deviceCtrl.setEqSingle(data, section);
        }
    }

    public void requestBondPhoneList() {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            // No callback; bonded phone lists are stored and passed on by the pair-list
            // notification handler in init2.
            deviceCtrl.getBondPhoneList();
        }
    }

    public void mute(CommunicationCtrlListener callback) {
        CommunicationControl communication = ControllerManager.getInstance().getCommunication();
        if (communication != null) {
            communication.mute(callback);
        }
    }

    public void cancelMute(CommunicationCtrlListener callback) {
        CommunicationControl communication = ControllerManager.getInstance().getCommunication();
        if (communication != null) {
            communication.cancelMute(callback);
        }
    }

    /**
     * No callback; mute state reaches screens only through muteListeners in the mute notification
     * handler.
     */
    public void getMute() {
        CommunicationControl communication = ControllerManager.getInstance().getCommunication();
        if (communication != null) {
            communication.getMute();
        }
    }

    public void setDialogTrans(boolean isOpen, TranslateCtrlListener callback) {
        TransGaiaController translate = ControllerManager.getInstance().getTranslate();
        if (translate != null) {
            // Used without a callback when reconciling BUDS dialog translation in the SN
            // notification handler.
            translate.setDialogTrans(isOpen, callback);
        }
    }

    public void getDialogTrans(TranslateCtrlListener callback) {
        TransGaiaController translate = ControllerManager.getInstance().getTranslate();
        if (translate != null) {
            translate.getDialogTrans(callback);
        }
    }

    public void requestDoubleClickConfig(OnCompleteListener<Void> callback) {
        HeadsetInfoControl headsetInfo = ControllerManager.getInstance().getHeadsetInfo();
        if (headsetInfo != null) {
            headsetInfo.getDoubleClickConfig(new EmptyHeadsetInfoCtrlListener() {
                @Override
                public boolean onGetDoubleClickConfig(String mac, DoubleClickConfigEntity data) {
                    // A null payload returns before the callback, so the caller is not notified in
                    // that case.
                    if (data == null) return true;
                    HeadsetEntity entity = getEntity(mac);
                    if (entity != null) {
                        entity.setDoubleConfig(data);
                    }
                    if (callback != null) {
                        // The callback carries no data; callers read the updated
                        // DoubleClickConfigEntity from the entity.
                        callback.onResult(null);
                    }
                    return true;
                }
            });
        }
    }

    public void requestGameMode(OnCompleteListener<Void> callback) {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            deviceCtrl.getGame(new EmptyDeviceCtrlListener() {
                @Override
                public boolean onGetGame(String mac, boolean isSuccess, boolean isNormal) {
                    if (isSuccess) {
                        HeadsetEntity entity = getEntity(mac);
                        if (entity != null) {
                            // The SDK reports whether the device is in normal mode, so game mode
                            // is stored as its negation. The callback below fires on failure too.
                            entity.setGameMode(!isNormal);
                        }
                    }
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return true;
                }
            });
        }
    }

    public void toggleGameMode(OnCompleteListener<Boolean> callback) {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceCtrl != null && deviceProxy != null) {
            DeviceType type = deviceProxy.get().getDeviceType();
            // Reads the current mode from the headset, so the headset must be set; the stored flag
            // changes only in the reply, after the device confirms.
            boolean gameMode = getHeadset().isGameMode();
            EmptyDeviceCtrlListener listener = new EmptyDeviceCtrlListener() {
                @Override
                public boolean onSetGame(String mac, boolean isSuccess, boolean isNormal) {
                    if (isSuccess) {
                        HeadsetEntity entity = getEntity(mac);
                        if (entity != null) {
                            entity.setGameMode(!isNormal);
                        }
                    }
                    if (callback != null) {
                        callback.onResult(isSuccess);
                    }
                    return true;
                }
            };
            // AIR 直接切换开关，其他型号按参数设置
            if (type == DeviceType.AIR) {
                // AIR takes a plain on/off flag: the stored mode inverted. Other models take two
                // numbers: 6 and 50 when game mode is currently on, 3 and 30 when it is off.
                deviceCtrl.setGame(!gameMode, listener);
            } else if (gameMode) {
                deviceCtrl.setGame(6, 50, listener);
            } else {
                deviceCtrl.setGame(3, 30, listener);
            }
        }
    }

    public void requestPowerPositionConnection() {
        HeadsetInfoControl headsetInfo = ControllerManager.getInstance().getHeadsetInfo();
        if (headsetInfo != null) {
            headsetInfo.getPowerPositionConnection();
        }
    }

    public void requestSn(OnSnCallback callback) {
        if (headset != null) {
            String left = headset.getLeftSn();
            String right = headset.getRightSn();
            String caseSn = headset.getCaseSn();
            // The cache is used only when at least one SN is non-empty and a callback is given.
            // With a null callback the device is queried even though cached values exist.
            if ((!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right) || !TextUtils.isEmpty(caseSn)) && callback != null) {
                callback.onSn(left, right, caseSn);
                return;
            }
        }
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy != null) {
            // Sends the headset's MAC, or an empty string when there is no headset or its MAC is
            // empty.
            deviceProxy.getSN(headset != null && !TextUtils.isEmpty(headset.getMac()) ? headset.getMac() : "", new OnBluetoothCompleteListener<SNEntity>() {
                @Override
                public void onResult(String mac, SNEntity data) {
                    // The SN result is only passed to the callback here; entities get SN data
                    // through updateSn in the SN notification.
                    if (data == null) return;
                    if (callback != null) {
                        callback.onSn(data.getLeft(), data.getRight(), data.getBox());
                    }
                }
            });
        }
    }

    public void requestVersions(OnVersionsCallback callback) {
        if (headset != null) {
            String lVersion = headset.getLeftVersion();
            String rVersion = headset.getRightVersion();
            String bVersion = headset.getCaseVersion();
            // Unlike requestSn, the cached path returns even when the callback is null, so no
            // device query is made.
            if (!TextUtils.isEmpty(lVersion) || !TextUtils.isEmpty(rVersion) || !TextUtils.isEmpty(bVersion)) {
                if (callback != null) {
                    callback.onVersions(lVersion, rVersion, bVersion);
                }
                return;
            }
        }
        ControllerManager.getInstance().getHeadsetInfo().getVersion(new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onGetVersion(String mac, VersionEntity data) {
                // Version replies from a FreeTalkie MAC are skipped and false is returned, where
                // every other path of this listener returns true.
                if (isFreeTalkieConnected(mac)) {
                    AppLogger.logDebug(TAG, "忽略翻译棒固件版本回调");
                    return false;
                }
                if (data == null) return true;
                // Creates the entity when the MAC is unknown, so a version reply can add a MAC to
                // headsetEntities.
                HeadsetEntity entity = getOrCreateEntity(mac);
                entity.setLeftVersion(data.getLeft());
                entity.setRightVersion(data.getRight());
                entity.setCaseVersion(data.getBox());
                if (callback != null) {
                    callback.onVersions(data.getLeft(), data.getRight(), data.getBox());
                }
                return true;
            }
        });
    }

    public boolean hasConnectManage() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.CONNECT_MANAGE);
    }

    public boolean hasConnectDsSwitch() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.CONNECT_DS_SWITCH);
    }

    public boolean hasJzMore() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.JZ_MORE);
    }

    public boolean hasTtMore() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.TT_MORE);
    }

    public boolean hasCallTranslation() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy != null) {
            return deviceProxy.get().hasFunc(Func.CALL_TRANSLATION);
        }
        return false;
    }

    public boolean hasEq() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.EQ);
    }

    public boolean hasDetection1() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.DETECTION_1);
    }

    public boolean hasDetection2() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.DETECTION_2);
    }

    /**
     * 是否支持任一检测功能
     */
    public boolean hasAnyDetection() {
        return hasDetection1() || hasDetection2();
    }

    /**
     * 是否处于trans模式
     */
    public boolean isTransMode() {
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_TRANS", false);
    }

    public boolean hasVoiceControl() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.VOICE_CONTROL);
    }

    /**
     * The callback always gets a result: isSuccess from the device reply, or false straight away
     * when there is no device controller. The PhoneBean in the reply is not used.
     */
    public void phoneOperation(int op, String devPhoneId, int newState, OnCompleteListener<Boolean> callback) {
        DeviceControl deviceControl = ControllerManager.getInstance().getDevice();
        if (deviceControl != null) {
            deviceControl.phoneOperation(op, devPhoneId, newState, new EmptyDeviceCtrlListener() {
                @Override
                public boolean onPhoneOperation(String mac, boolean isSuccess, PhoneBean bean) {
                    if (isSuccess) {
                        AppLogger.logDebug(TAG, "phoneOperation success " + op + " " + devPhoneId + " " + newState);
                    } else {
                        AppLogger.logDebug(TAG, "phoneOperation fail");
                    }
                    if (callback != null) {
                        callback.onResult(isSuccess);
                    }
                    return true;
                }
            });
        } else {
            if (callback != null) {
                AppLogger.logWarn(TAG, "phoneOperation fail: device control unavailable");
                callback.onResult(false);
            }
        }
    }

    public void phoneOperationQuiet(int op, String devPhoneId, int newState) {
        // Same command with no result callback; the outcome is only logged.
        phoneOperation(op, devPhoneId, newState, null);
    }

    public void requestMac(OnMacCallback callback) {
        if (headset != null) {
            String left = headset.getLeftMac();
            String right = headset.getRightMac();
            // As in requestSn, the cache is used only with a non-null callback and at least one
            // non-empty MAC. The third value is always an empty string.
            if ((!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right)) && callback != null) {
                callback.onMac(left, right, "");
                return;
            }
        }
        ControllerManager.getInstance().getHeadsetInfo().getMac(new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onGetMac(String mac, MacEntity data) {
                if (data == null) return true;
                // Creates the entity when absent and stores the left and right MACs, so the next
                // call is served from the cache.
                HeadsetEntity entity = getOrCreateEntity(mac);
                entity.setLeftMac(data.getLeft());
                entity.setRightMac(data.getRight());
                if (callback != null) {
                    callback.onMac(data.getLeft(), data.getRight(), "");
                }
                return true;
            }
        });
    }

    public void updateAutoRecordStatus() {
        // A stored value of 0, which is also the default when the key is missing, makes the app
        // tell the earbuds to turn automatic recording off. Any other value queries the device
        // instead.
        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CONFIG_INTERNAL_TEL", 0) == 0) {
            AppLogger.logDebug(TAG, "当前不是白名单用户,告诉耳机关闭自动录音");
            AutoRecordController.getInstance().setRecordStatusChecked(false, false);
        } else {
            AutoRecordController.getInstance().queryRecordStatus(new EmptyHeadsetInfoCtrlListener() {
                @Override
                public boolean onGetSeamlessRecordStatus(String mac, boolean isOpen) {
                    AppLogger.logDebug(TAG, "onGetSeamlessRecordStatus: " + isOpen);
                    // Saves the reported seamless-record state under the auto-record key. The
                    // listener returns false, unlike most listeners in this class.
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD", isOpen);
                    return false;
                }
            });
        }
    }

    public final HeadsetEntity getEntity(String mac) {
        // Returns null for an unknown MAC. A null MAC throws NullPointerException, because
        // ConcurrentHashMap does not accept null keys.
        return headsetEntities.getOrDefault(mac, null);
    }

    public HeadsetEntity getHeadset() {
        return headset;
    }

    public interface OnSnCallback {
        /**
         * Each value may be empty; requestSn calls it with whatever the cache or device reply
         * holds.
         */
        void onSn(String left, String right, String casBox);
    }

    public interface OnVersionsCallback {
        void onVersions(String left, String right, String box);
    }

    public interface OnMacCallback {
        void onMac(String left, String right, String box);
    }

    public void clearCache() {
        // Removes the persisted headset JSON read by loadSavedHeadset and the key exactly as
        // spelled here; the in-memory headset and entities are left as they are.
        SettingsCache.getInstance().remove("tws.iflytek.headset.IFLY_HEADSET");
        SettingsCache.getInstance().remove("tws.iflytek.headsetIFLY_HAS_CONNECTED");
    }

    public String getHeadsetVersion() {
        // Reads the cache only and never queries the device; an empty string means no headset or
        // no known version.
        if (headset == null) return "";
        return pickVersion(headset);
    }

    public interface OnVersionCallback {
        void onVersion(String version);
    }

    public void requestVersion(OnVersionCallback listener) {
        // Goes through requestVersions, so the answer comes from the cache when any version is
        // cached, otherwise from an asynchronous device reply.
        requestVersions((lVersion, rVersion, bVersion) -> {
            pickLowerVersion(listener, lVersion, rVersion, bVersion);
        });
    }

    /**
     * When both sides are set and compareVersion(left, right) is zero or positive, the right
     * version is chosen; otherwise the left. If only one side is set, that side is chosen; if
     * neither, the result is "". The case version is not used.
     */
    public static void pickLowerVersion(OnVersionCallback listener, String lVersion, String rVersion, String bVersion) {
        String result;
        if (!TextUtils.isEmpty(lVersion)) {
            if (!TextUtils.isEmpty(rVersion) && HexHelper.compareVersion(lVersion, rVersion) >= 0) {
                result = rVersion;
            } else {
                result = lVersion;
            }
        } else {
            if (TextUtils.isEmpty(rVersion)) {
                result = "";
            } else {
                result = rVersion;
            }
        }
        if (listener != null) {
            // A null listener means the choice is made and thrown away.
            listener.onVersion(result);
        }
    }

    /**
     * Same choice as pickLowerVersion, but read from the entity's stored left and right versions
     * and returned directly. Example: left "", right "2.0" gives "2.0".
     */
    public String pickVersion(HeadsetEntity entity) {
        String version;
        String lVersion = entity.getLeftVersion();
        String rVersion = entity.getRightVersion();
        if (!TextUtils.isEmpty(lVersion)) {
            if (!TextUtils.isEmpty(rVersion) && HexHelper.compareVersion(lVersion, rVersion) >= 0) {
                version = rVersion;
            } else {
                version = lVersion;
            }
        } else {
            if (TextUtils.isEmpty(rVersion)) {
                version = "";
            } else {
                version = rVersion;
            }
        }
        return version;
    }

    public void setLastTime(boolean isLeft, int lastTime) {
        // Dropped when there is no current headset; only the current headset is updated, never
        // other entities.
        if (headset == null) return;
        if (isLeft) {
            headset.setLeftLastTime(lastTime);
        } else {
            headset.setRightLastTime(lastTime);
        }
    }


    /**
     * These getters return a raw Map; the notification handlers assign them to typed maps, which
     * is an unchecked conversion.
     */
    private static Map getConnectListeners() {
        return connectListeners;
    }

    private static Map getSnListeners() {
        return snListeners;
    }

    private static Map getPowerListeners() {
        return powerListeners;
    }

    private static Map getAncListeners() {
        return ancListeners;
    }

    private static Map getPairListListeners() {
        return pairListListeners;
    }

    private static Map getMuteListeners() {
        return muteListeners;
    }

    public int getLeftLastTime() {
        // -1 means there is no headset; getLeftOfflineTime returns it unchanged because it is not
        // positive.
        if (headset == null) return -1;
        return headset.getLeftLastTime();
    }

    public int getRightLastTime() {
        if (headset == null) return -1;
        return headset.getRightLastTime();
    }

    public void updateSn(String mac, SNEntity data) {
        // data is dereferenced with no null check, so the SN notification must never pass null.
        // Unlike updatePower, this creates the entity when the MAC is new.
        HeadsetEntity entity = getOrCreateEntity(mac);
        String csn = data.getBox();
        String lsn = data.getLeft();
        String rsn = data.getRight();
        entity.setCaseSn(csn);
        entity.setLeftSn(lsn);
        entity.setRightSn(rsn);
        // The model is the first three characters of the first SN longer than three characters,
        // checked left, then right, then case. Example: left "", right "XYZ123" gives "XYZ"; an SN
        // of exactly three characters is skipped.
        entity.setModel(!TextUtils.isEmpty(lsn) && lsn.length() > 3 ? lsn.substring(0, 3) : (!TextUtils.isEmpty(rsn) && rsn.length() > 3 ? rsn.substring(0, 3) : (!TextUtils.isEmpty(csn) && csn.length() > 3 ? csn.substring(0, 3) : "")));
        ChargingCaseBatteryManager.getInstance().updateHistory(entity);
        // Persists the current headset. On a first connection the headset is still null here,
        // because the SN handler assigns it after this call.
        saveHeadset();

        // Runs asynchronously; the ring list is written onto this same entity object when the
        // response arrives, possibly after the headset was saved.
        RequestUtils.getRingBes(BaseApp.getAppContext(), new ResponseCallback2<RingBesResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(RingBesResponse baseResponse) {
                entity.setRingEntityList(baseResponse.getInfo_list());
            }
        });
    }


    public final void updatePower(String mac, PowerEntity data) {
        if (data == null) return;
        HeadsetEntity entity = getEntity(mac);
        // Power data for a MAC with no entity is dropped, so power reports before the SN
        // notification change nothing.
        if (entity == null) return;
        entity.setLeftPower(data.getLeftPowerValue());
        entity.setLeftCharge(data.isLeftCharging());
        entity.setRightPower(data.getRightPowerValue());
        entity.setRightCharge(data.isRightCharging());
        int casePower = data.getCasePowerValue();
        entity.setCasePower(casePower);
        entity.setCaseCharge(data.isCaseCharging());
        ChargingCaseBatteryManager.getInstance().recordCasePower(entity);

        // Only values from 1 to 10 count as low: 10 notifies, while 0 and 11 do not.
        if (casePower <= 10 && casePower > 0) {
            long lastNotifyTime = SettingsCache.getInstance().getLong("tws.iflytek.headset.IFLY_CASE_LESS_NOTIFY_TIME", 0L);
            if (!DateUtil.isSameDay(lastNotifyTime, System.currentTimeMillis())) {
                // The time is stored before anything is shown, so the local notification and toast
                // appear at most once per calendar day as judged by DateUtil.isSameDay.
                SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_CASE_LESS_NOTIFY_TIME", System.currentTimeMillis());

                // 充电盒电量不超过10%，每天提醒一次
                JPushHelper.showLocalNotification(ViaFlyApp.getInstance(), AndroidUtil.getString(R.string.case_power_less_10_title),
                        AndroidUtil.getString(R.string.case_power_less_10_msg),null);

                ToastUtil.showTitledMessage(AndroidUtil.getString(R.string.case_power_less_10_title),
                        AndroidUtil.getString(R.string.case_power_less_10_msg));
            }
        }
        entity.setMasterSlave(data.getMasterSlave());
        entity.setLeftPosition(data.getLeftPosition());
        entity.setRightPosition(data.getRightPosition());
        // The new online flags are only held here; the entity still holds the old ones, which the
        // PRO check below compares against.
        boolean newLeft = data.isLeftOnline();
        boolean newRight = data.isRightOnline();

        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        // Restarting on a bud coming online applies only when the SDK's active device is a PRO.
        if (deviceProxy != null && deviceProxy.get().getDeviceType() == DeviceType.PRO) {
            //是否要重启录音
            boolean needReStartRecord = false;
            // Counts only a change from offline to online. If both buds come online in one report,
            // the else-if still yields a single restart.
            if (!entity.isLeftOnline() && newLeft) {
                needReStartRecord = true;
            } else if (!entity.isRightOnline() && newRight) {
                needReStartRecord = true;
            }
            if (needReStartRecord) {
                AppLogger.logVerbose(TAG, "---------- 出现耳机上线动作------");
                // Any recording status not listed here, including none, leaves recording alone.
                switch (HeadSetSpeechController.getInstance().getRecoStatus()) {
                    case MUSIC_RECORD:
                        AppLogger.logVerbose(TAG, " 音视频录音中，重启录音");
                        CaptionRecordManager.getInstance().reRegisterRecord();
                        break;
                    case CALL_RECORD:
                        AppLogger.logVerbose(TAG, " 通话录音中，重启录音");
                        CallRecordManager.getInstance().restartTransRecord();
                        break;
                    case MIC_RECORD:
                        AppLogger.logVerbose(TAG, " MIC录音中，重启录音");
                        MicRecordManager.getInstance().restartRecord();
                        break;
                }
            }
        }
        // Must run after the comparison above; setting the flags earlier would hide every
        // offline-to-online change.
        entity.setLeftOnline(newLeft);
        entity.setRightOnline(newRight);

        // Saves the current headset, which may be a different entity from the one just updated.
        saveHeadset();
    }

    public final HeadsetEntity getOrCreateEntity(String mac) {
        HeadsetEntity entity;
        // The check and the put are separate steps, so two threads adding the same new MAC at once
        // could each create an entity, and the later put wins.
        if (headsetEntities.containsKey(mac)) {
            entity = headsetEntities.get(mac);
        } else {
            entity = new HeadsetEntity();
            entity.setMac(mac);
            headsetEntities.put(mac, entity);
            // The Throwable is not thrown; it is passed so the log records the call stack that
            // added the device.
            AppLogger.logDebugThrowable(TAG, "添加设备: [" + mac + "]", new Throwable());
        }
        return entity;
    }

    public final boolean isFreeTalkieConnected(String mac) {
        return FreeTalkieConnectionManager.getInstance().checkFreeTalkieMac(mac);
    }

    /**
     * The side effects below always run, even when the MAC was not in the map or did not match the
     * current headset.
     */
    public void removeEntity(String mac) {
        if (headsetEntities != null) {
            HeadsetEntity entity = headsetEntities.remove(mac);
            // Clears the current headset only when the removed entity has its MAC, so
            // disconnecting another device keeps it.
            if (headset != null && entity != null && entity.getMac().equals(headset.getMac())) {
                headset = null;
            }
        }
        FirmwareUpdateUtil.getInstance().clearFirmwareUpdate();
        FloatViewManager.getInstance().removeFloatView();
        FloatCaptionManager.getInstance().dismissFloat();
        OfflineRecordManager.getInstance().onDeviceDisconnected();
    }

    public void init2(Context context) {
        // The SDK must be initialised before the handlers below are registered. Each handler is
        // registered under TAG, so calling init2 again registers under the same key.
        DeviceManager.getInstance().init(context);

        DeviceManager.getInstance().registerScanNotification(TAG, new OnDeviceScanListener() {
            @Override
            public void onDeviceFound(PairDeviceEntity bleEntity, BluetoothDevice classicDevice) {
            }

            @Override
            public void onNoDeviceFound() {
                AppLogger.logDebug(TAG, "onNoDeviceFound");
                // Every scan that ends with nothing found is uploaded as a binding_failure connect
                // event.
                UploadManager.getInstance().addConnectEvent(false, "binding_failure"
                        , "");
            }
        });
        DeviceManager.getInstance().registerConnectNotification(TAG, new OnConnectListener() {
            @Override
            public void onConnected(String mac) {
                AppLogger.logDebug(TAG, "蓝牙设备连接成功: targetMac = [" + mac + "]");
                // FreeTalkie links share the SDK's connection events, so they are filtered out
                // before any headset state or listener is touched. Every handler below except ANC,
                // speaker, mute and pair list does the same.
                if (isFreeTalkieConnected(mac)) {
                    AppLogger.logDebug(TAG, "FreeTalkie连接事件已在耳机链路入口隔离");
                    return;
                }
                Map<String, OnConnectListener> listeners = getConnectListeners();
                // Audio is reset to non-8k before screens hear of the connection.
                CallRecordManager.getInstance().setAudio8k(false, null);
                for (Map.Entry<String, OnConnectListener> entry : listeners.entrySet()) {
                    entry.getValue().onConnected(mac);
                }
            }

            @Override
            public void onDisconnected(String mac) {
                AppLogger.logError(TAG, "蓝牙设备断开连接: targetMac = [" + mac + "]");
                if (isFreeTalkieConnected(mac)) {
                    AppLogger.logDebug(TAG, "FreeTalkie断开事件已在耳机链路入口隔离");
                    return;
                }
                // Tracking stops and the entity is removed before listeners run, so a disconnect
                // listener already sees the headset gone.
                ConnectionManager.getInstance().stop();
                TrackDataManager.getInstance().stop();
                removeEntity(mac);
                Map<String, OnConnectListener> listeners = getConnectListeners();
                for (Map.Entry<String, OnConnectListener> entry : listeners.entrySet()) {
                    entry.getValue().onDisconnected(mac);
                }
                HeadsetIflybudsWidget.refreshWidgets();
            }

            @Override
            public void onError(String mac, String code) {
                AppLogger.logDebug(TAG, "蓝牙设备连接异常: targetMac = [" + mac + "], code = [" + code + "]");
                if (isFreeTalkieConnected(mac)) {
                    AppLogger.logDebug(TAG, "FreeTalkie连接异常已在耳机链路入口隔离");
                    return;
                }
                Map<String, OnConnectListener> listeners = getConnectListeners();
                for (Map.Entry<String, OnConnectListener> entry : listeners.entrySet()) {
                    entry.getValue().onError(mac, code);
                }
                // Code "100006" is uploaded as timeout and every other code as connection_failure;
                // listeners get the raw code first.
                UploadManager.getInstance().addConnectEvent(false,
                        "100006".equals(code) ? "timeout" : "connection_failure"
                        , "");
            }
        });

        // Serves as the full-connection entry point; the SN report arrives after connection and
        // drives entity creation, headset selection and the post-connect checks, in that order.
        DeviceManager.getInstance().registerConnectSnNotification(TAG, new OnBluetoothCompleteListener<SNEntity>() {
            @Override
            public void onResult(String mac, SNEntity data) {
                AppLogger.logDebug(TAG, "onRealConnected: targetMac = [" + mac + "]");
                if (isFreeTalkieConnected(mac)) {
                    AppLogger.logDebug(TAG, "FreeTalkie SN事件已在耳机链路入口隔离");
                    return;
                }
                // Runs first so the entity exists with its SN and model before getOrCreateEntity
                // below looks it up.
                updateSn(mac, data);
                TwsSdkControl.getInstance().checkDeviceCode();
                // Firmware is checked 3000 ms later on the work handler instead of on this
                // callback's thread.
                HandlerProxy.getInstance().getWorkHandler().postDelayed(scheduleFirmwareCheck(), 3_000);
                DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
                if (deviceProxy != null) {
                    AbsDevice device = deviceProxy.get(mac);
                    DeviceType type = device.getDeviceType();
                    // Only the first earbuds device becomes the current headset; while one is set,
                    // other devices exist only in headsetEntities and keep no type from this path.
                    if (headset == null) {
                        HeadsetEntity entity = getOrCreateEntity(mac);
                        entity.setType(type);
                        if (device.isEarbuds()) {
                            headset = entity;
                        }
                    }
                    // BUDS only: the app's stored translation type decides whether the earbuds'
                    // dialog-translation switch is turned on or off after connection.
                    if (type == DeviceType.BUDS) {
                        HeadsetManager.this.getDialogTrans(new EmptyTranslateCtrlListener() {
                            @Override
                            public boolean onGetDialogTransState(String mac, boolean isSuccess, boolean isOpen) {
                                if (!isSuccess) {
                                    return true;
                                }
                                // 获取当前app记录的翻译类型
                                int appTransType = SettingsCache.getInstance()
                                        .getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0);
                                AppLogger.logVerbose(TAG, "spp 连接成功 获取到翻译使能：" + isOpen + "  app翻译类型：" + appTransType);

                                // Types 0 and 1 turn the switch off when it is on; 1 also resets
                                // the stored type to 0. Type 3 turns it on when it is off.
                                if (appTransType == 0) {
                                    if (isOpen) {
                                        AppLogger.logVerbose(TAG, "当前开启状态 设置翻译使能关闭 ");
                                        HeadsetManager.this.setDialogTrans(false, null);
                                    }
                                } else if (appTransType == 1) {
                                    if (isOpen) {
                                        AppLogger.logVerbose(TAG, "当前开启状态 设置翻译使能关闭 ");
                                        HeadsetManager.this.setDialogTrans(false, null);
                                    }
                                    // 清空翻译类型
                                    SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0);
                                } else if (appTransType == 2) {
                                    // 判断是否同一天
                                    if (DateUtil.isSameDay(SettingsCache.getInstance().getLong("tws.iflytek.headset.IFLY_DIALOG_TRANS_START_TIME"),
                                            System.currentTimeMillis())) {
                                        // 同一天
                                        if (!isOpen) {
                                            AppLogger.logVerbose(TAG, "同一天  当前关闭状态  设置翻译使能开启");
                                            HeadsetManager.this.setDialogTrans(true, null);
                                        }
                                    } else {
                                        // 非同一天
                                        if (isOpen) {
                                            AppLogger.logVerbose(TAG, "非同一天  当前关闭开启  设置翻译使能关闭");
                                            HeadsetManager.this.setDialogTrans(false, null);
                                        }
                                        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0);
                                    }
                                } else if (appTransType == 3) {
                                    if (!isOpen) {
                                        AppLogger.logVerbose(TAG, "当前关闭状态  设置翻译使能开启");
                                        HeadsetManager.this.setDialogTrans(true, null);
                                    }
                                }

                                return true;
                            }
                        });
                    }

                }
                // SN listeners run after entity and headset are updated, so they can read both.
                Map<String, OnCompleteListener<SNEntity>> listeners = getSnListeners();
                for (Map.Entry<String, OnCompleteListener<SNEntity>> entry : listeners.entrySet()) {
                    entry.getValue().onResult(data);
                }

                OfflineRecordManager.getInstance().queryPasswords();
                AppInitializer.getInstance(BaseApp.getAppContext()).handleAppDie();
                // The call-translation flag is only ever set to true here, never cleared.
                if (hasCallTranslation()) {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CALL_TRANSLATE_ABOUT", true);
                }
                // 连接后延迟查询耳机版本，校验AI助手
                scheduleAiCheck();

                //查询是否支持自动录音以及当前是否已开启
                updateAutoRecordStatus();
            }

            private Runnable scheduleFirmwareCheck() {
                // Returns a fresh Runnable per call, posted once per SN notification.
                return () -> FirmwareUpdateUtil.getInstance().checkFirmwareUpdate();
            }
        });
        DeviceManager.getInstance().registerPowerNotification(TAG, new OnBluetoothCompleteListener<PowerEntity>() {
            @Override
            public void onResult(String mac, PowerEntity data) {
                if (isFreeTalkieConnected(mac)) {
                    AppLogger.logDebug(TAG, "FreeTalkie电量事件已在耳机链路入口隔离");
                    return;
                }
                // updatePower runs before listeners and the widget refresh, so both see the new
                // levels.
                updatePower(mac, data);
                Map<String, OnCompleteListener<PowerEntity>> listeners = getPowerListeners();
                for (Map.Entry<String, OnCompleteListener<PowerEntity>> entry : listeners.entrySet()) {
                    entry.getValue().onResult(data);
                }
                HeadsetIflybudsWidget.refreshWidgets();
            }
        });
        DeviceManager.getInstance().registerAncNotification(TAG, new OnBluetoothCompleteListener<AncEntity>() {
            @Override
            public void onResult(String mac, AncEntity data) {
                // The entity is updated before ancListeners run; the notification update is posted
                // after them.
                updateAnc(mac, data);
                Map<String, OnCompleteListener<AncEntity>> listeners = getAncListeners();
                for (Map.Entry<String, OnCompleteListener<AncEntity>> entry : listeners.entrySet()) {
                    entry.getValue().onResult(data);
                }
                HeadsetNotificationManager.getInstance().postJzUpdate();
            }
        });
        DeviceManager.getInstance().registerSpkNotification(TAG, new OnBluetoothCompleteListener<SpeakerBean>() {
            @Override
            public void onResult(String mac, SpeakerBean data) {
                if (data != null) {
                    HeadsetEntity entity = getEntity(mac);
                    // Speaker data is stored only on an existing entity and is not passed to any
                    // listener.
                    if (entity != null) entity.setSpeakBean(data);
                }
            }
        });
        DeviceManager.getInstance().registerMuteNotification(TAG, new OnBluetoothCompleteListener<Boolean>() {
            @Override
            public void onResult(String mac, Boolean data) {
                // Mute state is only passed to muteListeners, never stored; a null value is
                // dropped.
                if (data != null) {
                    Map<String, OnCompleteListener<Boolean>> listeners = getMuteListeners();
                    for (Map.Entry<String, OnCompleteListener<Boolean>> entry : listeners.entrySet()) {
                        entry.getValue().onResult(data);
                    }
                }
            }
        });
        DeviceManager.getInstance().registerPairListNotification(TAG, new OnBluetoothCompleteListener<List<PhoneBean>>() {
            @Override
            public void onResult(String mac, List<PhoneBean> data) {
                HeadsetEntity entity = getEntity(mac);
                // The list is stored only when the entity exists; listeners below get the list
                // anyway, null included.
                if (entity != null) entity.setmPhoneBeanList(data);
                // The phone flagged as on this link is this phone: its MAC tells a call on it (CallTranslateGuide.isLocalCall).
                for (int i = 0; data != null && i < data.size(); i++) {
                    // Several entries marked own would each overwrite the key in turn, so the last
                    // one wins.
                    if (data.get(i).isOwn()) SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_MAC", data.get(i).getSendMac());
                }
                Map<String, OnCompleteListener<List<PhoneBean>>> listeners = getPairListListeners();
                for (Map.Entry<String, OnCompleteListener<List<PhoneBean>>> entry : listeners.entrySet()) {
                    entry.getValue().onResult(data);
                }
            }
        });
        // Initialised after every headset handler is registered.
        FreeTalkieConnectionManager.getInstance().initialize(context);
    }

    public String getHeadsetName2(int type) {
        // Trans mode overrides the model name for every type.
        if (isTransMode()) {
            return "iFLYBUDS Trans";
        }
        return DeviceManager.getInstance().getHeadsetName(type);
    }

    public String getHeadsetSimpleName2(int type) {
        if (isTransMode()) {
            return "Trans";
        }
        return DeviceManager.getInstance().getHeadsetSimpleName(type);
    }

    public boolean isDualConnected() {
        PhoneBean otherPhone = null;
        if (getHeadset() != null) {
            otherPhone = getHeadset().getOtherPhone();
        }
        // Counts as dual connected only when the other phone has a non-empty name; no headset
        // means false.
        boolean isDualConnected = otherPhone != null && !TextUtils.isEmpty(otherPhone.getName());
        AppLogger.logDebug(TAG, isDualConnected ? "当前设备双联" : "当前设备未双联");
        return isDualConnected;
    }

    public boolean hasFlashRecord() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.FLASH_RECORD);
    }

    public boolean hasFindHeadset() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.FIND_HEADSET);
    }

    public boolean hasFitTest() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.FIT_TEST);
    }

    public boolean hasSpatialAudio() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.SPATIAL_AUDIO);
    }

    public boolean hasGameMode() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.GAME_MODE);
    }

    public boolean hasNoiseReduction() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.NOISE_REDUCTION);
    }

    public boolean hasChangeName() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.CHANGE_NAME);
    }

    public boolean hasLhdc() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.LHDC);
    }

    public boolean hasChangeBudsVolume() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.CHANGE_BUDS_VOLUME);
    }

    public boolean hasFace2Face() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy != null) {
            return deviceProxy.get().hasFunc(Func.FACE_2_FACE);
        }
        return false;
    }

    public boolean hasChangeBudsVolumePlus() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.CHANGE_BUDS_VOLUME_PLUS);
    }

    public boolean hasDoubleRecord() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy != null) {
            return deviceProxy.get().hasFunc(Func.DOUBLE_RECORD);
        }
        return false;
    }

    public boolean hasAiAssistant() {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy == null) return false;
        return deviceProxy.get().hasFunc(Func.AI_ASSISTANT);
    }

    public static void checkAiForAir2(String version) {
        // The assistant permission check runs only for firmware equal to or newer than the
        // threshold, as judged by HexHelper.compareVersion.
        if (HexHelper.compareVersion(version, "7.0.0.60") >= 0) {
            AssistantManager.getInstance().checkPermission();
        }
    }

    public static void checkAiForPro3(String version) {
        if (HexHelper.compareVersion(version, "5.1.0.35") >= 0) {
            AssistantManager.getInstance().checkPermission();
        }
    }

    public static void checkAiAssistant() {
        // A one-shot flag: cleared after one pass, whether or not the model supports the
        // assistant. The version reply may arrive after the flag is already cleared.
        if (AiCheckFlag.pending) {
            if (getInstance().hasAiAssistant()) {
                if (getInstance().isAir2()) {
                    // Only AIR2 and PRO3 have version thresholds; any other model with the
                    // assistant capability gets no check.
                    getInstance().requestVersion(version -> checkAiForAir2(version));
                } else if (getInstance().isPro3()) {
                    getInstance().requestVersion(version -> checkAiForPro3(version));
                }
            }
            AiCheckFlag.pending = false;
        }
    }

    public final void scheduleAiCheck() {
        // 提前初始化助手管理
        AssistantManager.getInstance();
        HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> checkAiAssistant(), 2000L);
    }


    public void saveHeadset() {
        if (headset != null) {
            // A headset with no type takes the type from the last saved copy before it is written,
            // so a known type is not overwritten with null.
            if (headset.getType() == null) {
                HeadsetEntity cache = loadSavedHeadset();
                if (cache != null) {
                    headset.setType(cache.getType());
                }
            }
            Gson gson = new Gson();
            // The whole entity is serialised by Gson, so fields added to HeadsetEntity land in the
            // saved JSON too.
            String json = gson.toJson(headset);
            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_HEADSET", json);
        }
    }

    public HeadsetEntity loadSavedHeadset() {
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_HEADSET");
        if (!TextUtils.isEmpty(json)) {
            Type leaderBoardType = new TypeToken<HeadsetEntity>() {}.getType();
            HeadsetEntity entity = new Gson().fromJson(json, leaderBoardType);
            if (entity == null) return null;
            // Old saves without a type fall back to the type derived from the stored SN.
            if (entity.getType() == null) {
                entity.setType(entity.getTypeBySn());
            }
            return entity;
        }
        return null;
    }

    public void applyDefaultAncOn() {
        if (headset == null) return;
        // Nothing is sent before ANC data has been received for the headset; the other three
        // applyDefault methods do the same.
        AncEntity ancData = headset.getAnc();
        if (ancData != null) {
            setAncByJzType(ancData.getDefaultJzType(), true);
        }
    }

    public void applyDefaultAncOff() {
        if (headset == null) return;
        AncEntity ancData = headset.getAnc();
        if (ancData != null) {
            setAncByJzType(ancData.getDefaultJzType(), false);
        }
    }

    public void applyDefaultTtOn() {
        if (headset == null) return;
        AncEntity ancData = headset.getAnc();
        if (ancData != null) {
            setAncByTtType(ancData.getDefaultTtType(), true);
        }
    }

    public void applyDefaultTtOff() {
        if (headset == null) return;
        AncEntity ancData = headset.getAnc();
        if (ancData != null) {
            setAncByTtType(ancData.getDefaultTtType(), false);
        }
    }

    /**
     * The three ANC tabs of the home screen: noise reduction and transparency in the device's
     * default type (or the strong / full one when it has none), and off.
     */
    public void setAncNoiseReduction() {
        AncEntity ancData = headset != null ? headset.getAnc() : null;
        setAncByJzType(ancData != null ? ancData.getDefaultJzType() : null, true);
    }

    public void setAncTransparent() {
        AncEntity ancData = headset != null ? headset.getAnc() : null;
        setAncByTtType(ancData != null ? ancData.getDefaultTtType() : null, true);
    }

    public void setAncClose() {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            // Sends setAnc code 3 with true as the second argument.
            deviceCtrl.setAnc(3, true);
        }
    }

    public void setAncTransparentOn() {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            deviceCtrl.setAnc(3, true);
        }
    }

    public void setAncTransparentOff() {
        DeviceControl deviceCtrl = ControllerManager.getInstance().getDevice();
        if (deviceCtrl != null) {
            // Sends setAnc code 3 with false as the second argument.
            deviceCtrl.setAnc(3, false);
        }
    }

    public void setAncByJzType(AncBean.JZType jztype, boolean needTone) {
        DeviceControl ctrl = ControllerManager.getInstance().getDevice();
        if (ctrl == null) return;
        // AUTO sends 12, STRONG 1, MIDDLE 5 and WEAK 4; any other enum value matches no case and
        // sends nothing.
        if (jztype != null) {
            switch (jztype) {
                case AUTO:
                    ctrl.setAnc(12, needTone);
                    break;
                case STRONG:
                    ctrl.setAnc(1, needTone);
                    break;
                case MIDDLE:
                    ctrl.setAnc(5, needTone);
                    break;
                case WEAK:
                    ctrl.setAnc(4, needTone);
                    break;
            }
        } else {
            // 未指定类型时按强降噪设置
            ctrl.setAnc(1, needTone);
        }
    }

    public void setAncByTtType(AncBean.TTType ttType, boolean needTone) {
        DeviceControl ctrl = ControllerManager.getInstance().getDevice();
        if (ctrl == null) return;
        // FULL sends 2 and VOCAL 6; a null type also sends 2, while any unlisted enum value sends
        // nothing.
        if (ttType != null) {
            switch (ttType) {
                case FULL:
                    ctrl.setAnc(2, needTone);
                    break;
                case VOCAL:
                    ctrl.setAnc(6, needTone);
                    break;
            }
        } else {
            ctrl.setAnc(2, needTone);
        }
    }

    public boolean supportsRecordCard(RecordCardEntity record) {
        if (record == null) return false;

        String headsetModelCompat = record.getHeadsetModelCompat();
        // D01 and D02, in any letter case, are accepted before the factory is asked for a type.
        if ("D01".equalsIgnoreCase(headsetModelCompat) || "D02".equalsIgnoreCase(headsetModelCompat)) {
            return true;
        }

        DeviceType type = VisionDeviceFactory.getType(headsetModelCompat);
        // Only these five types are accepted; LITE, NANO and the rest fall through to false.
        return type == DeviceType.BUDS
                || type == DeviceType.AIR
                || type == DeviceType.PRO2
                || type == DeviceType.PRO3
                || type == DeviceType.AIR2;
    }

    public boolean supportsNanoFlashRecord() {
        // Needs both the capability and a Nano or Nano Plus type.
        return hasFlashRecord() && isNano();
    }

    public boolean isBudsCard(RecordCardEntity record) {
        if (record == null) return false;
        DeviceType type = VisionDeviceFactory.getType(record.getHeadsetModelCompat());
        return type == DeviceType.BUDS;
    }

    public boolean isNotBudsOrLite(RecordCardEntity record) {
        if (record == null) return false;
        DeviceType type = VisionDeviceFactory.getType(record.getHeadsetModelCompat());
        // A null record gives false; any other type outside BUDS and LITE gives true.
        return type != DeviceType.BUDS && type != DeviceType.LITE;
    }

    public DeviceType getDeviceType2() {
        DeviceType type;
        if (headset != null) {
            type = headset.getType();
            // A missing or UNKNOWN type is filled from the SDK device and stored, so later calls
            // skip the lookup. With no device the result stays as stored, null included.
            if (type == null || DeviceType.UNKNOWN == type) {
                DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
                if (deviceProxy != null) {
                    AbsDevice device = deviceProxy.get();
                    type = device.getDeviceType();
                    headset.setType(type);
                }
            }
        } else {
            // With no current headset the answer is UNKNOWN, whatever the SDK reports.
            type = DeviceType.UNKNOWN;
        }
        return type;
    }

    public DeviceType getDeviceTypeByMac(String mac) {
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy != null) {
            AbsDevice device = deviceProxy.get(mac);
            // Asks the SDK by MAC, without touching headsetEntities.
            return device.getDeviceType();
        }
        return DeviceType.UNKNOWN;
    }

    public int getLeftOfflineTime(OfflineType type) {
        int left = getLeftLastTime();
        // Zero or the -1 no-headset value is returned as is.
        if (left <= 0) return left;
        int speed;
        if (type == null || type == OfflineType.CALL) {
            speed = 1;
        } else {
            speed = 2;
        }
        // Rounds up: 5 with speed 2 gives (5+1)/2 = 3, while CALL or a null type divides by 1 and
        // keeps 5.
        return (left + speed - 1) / speed;
    }

    public int getRightOfflineTime(OfflineType type) {
        int left = getRightLastTime();
        if (left <= 0) return left;
        int speed;
        if (type == null || type == OfflineType.CALL) {
            speed = 1;
        } else {
            speed = 2;
        }
        // Same rounding as the left side, using the right bud's stored time.
        return (left + speed - 1) / speed;
    }

    public String getHeadsetNameByMac(String mac) {
        // Trans mode overrides the name for every MAC.
        if (isTransMode()) {
            return "iFLYBUDS Trans";
        }
        return DeviceManager.getInstance().getHeadsetName(mac);
    }

    public String getHeadsetSimpleNameByMac(String mac) {
        if (isTransMode()) {
            return "Trans";
        }
        return DeviceManager.getInstance().getHeadsetSimpleName(mac);
    }

    public String getModel() {
        if (headset != null) {
            return headset.getModel();
        }
        // "Unknown" only when there is no headset; with a headset the stored model may still be an
        // empty string.
        return "Unknown";
    }

    public boolean isBothOnline() {
        HeadsetEntity entity = getHeadset();

        if (entity == null) {
            return false;
        }

        // Uses the flags last written by updatePower.
        return entity.isLeftOnline() && entity.isRightOnline();
    }

    public DeviceColor getDeviceColor() {
        if (headset != null) {
            return headset.getDeviceColor();
        }
        // BLACK is the default when there is no headset.
        return DeviceColor.BLACK;
    }

    public ChargingCaseBatteryManager.CaseBatteryState getCaseBatteryState() {
        // The headset may be null here; it is passed on as is.
        return ChargingCaseBatteryManager.getInstance().getBatteryState(headset);
    }

    /** Colour line of the older pages: black is the first iFLYBUDS, white every later model. */
    public enum HeadSetType { black, white }

    public HeadSetType getHeadSetType() {
        // No headset counts as white.
        return headset != null && headset.getType() == DeviceType.BUDS ? HeadSetType.black : HeadSetType.white;
    }

    /**
     * getHeadsetInfo, getConnectedDevice and getDoubleConnect all return the same current headset.
     */
    public HeadsetEntity getHeadsetInfo() {
        return getHeadset();
    }

    public HeadsetEntity getConnectedDevice() {
        return getHeadset();
    }

    public HeadsetEntity getDoubleConnect() {
        return getHeadset();
    }

    public String getHeadsetModel() {
        return getModel();
    }

    public String getDeviceModel() {
        return getModel();
    }

    public String getSn() {
        // An empty string when there is no headset.
        return headset != null ? headset.getSn() : "";
    }
}
