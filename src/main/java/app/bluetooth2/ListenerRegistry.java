/*
 * Keeps process-wide, id-keyed registries of Bluetooth callbacks, one ConcurrentHashMap per
 * callback type, so callers can register and unregister by their own id. Senders read them either
 * through the get accessors, which return the live maps, or through the list methods, which return
 * ArrayList copies that later changes do not reach. Most add methods simply put, so a second
 * listener under the same id replaces the first. The device-control, face-to-face, translate,
 * headset-info and communication adds instead keep both listeners by storing the repeat under the
 * id plus the current time in milliseconds.
 */
package app.bluetooth2;

import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.ctrl.callback.CommunicationCtrlListener;
import com.garritia.bluetooth.ctrl.callback.DebugInfoCtrlListener;
import com.garritia.bluetooth.ctrl.callback.DeviceCtrlListener;
import com.garritia.bluetooth.ctrl.callback.Face2FaceCtrlListener;
import com.garritia.bluetooth.ctrl.callback.HeadsetInfoCtrlListener;
import com.garritia.bluetooth.ctrl.callback.OfflineCtrlListener;
import com.garritia.bluetooth.ctrl.callback.TranslateCtrlListener;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.bluetooth.listener.OnConnectListener;
import com.garritia.bluetooth.listener.OnDeviceScanListener;
import com.garritia.bluetooth.listener.OnDialogListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局监听中心
 * 用于蓝牙链接、交互，监控
 */

public class ListenerRegistry {
    /**
     * Every map is public, static and mutable, so code can also write to it directly without going
     * through the add rules below.
     */
    public static Map<String, OnConnectListener> connectListeners = new ConcurrentHashMap<>();
    public static Map<String, OnBluetoothCompleteListener<SNEntity>> snListeners = new ConcurrentHashMap<>();
    public static Map<String, OnBluetoothCompleteListener<List<PhoneBean>>> phoneListeners = new ConcurrentHashMap<>();
    public static Map<String, OnBluetoothCompleteListener<PowerEntity>> powerListeners = new ConcurrentHashMap<>();
    public static Map<String, OnBluetoothCompleteListener<AncEntity>> ancListeners = new ConcurrentHashMap<>();
    public static Map<String, OnBluetoothCompleteListener<SpeakerBean>> speakerListeners = new ConcurrentHashMap<>();
    /**
     * booleanListeners and flagListeners hold the same callback type but are separate maps; a
     * listener added to one is never seen through the other.
     */
    public static Map<String, OnBluetoothCompleteListener<Boolean>> booleanListeners = new ConcurrentHashMap<>();
    public static Map<String, OnBluetoothCompleteListener<Boolean>> flagListeners = new ConcurrentHashMap<>();
    public static Map<String, OnDialogListener> dialogListeners = new ConcurrentHashMap<>();
    public static Map<String, DeviceCtrlListener> deviceCtrlListeners = new ConcurrentHashMap<>();
    public static Map<String, HeadsetInfoCtrlListener> headsetInfoListeners = new ConcurrentHashMap<>();
    public static Map<String, OfflineCtrlListener> offlineListeners = new ConcurrentHashMap<>();
    public static Map<String, DebugInfoCtrlListener> debugInfoListeners = new ConcurrentHashMap<>();
    public static Map<String, CommunicationCtrlListener> communicationListeners = new ConcurrentHashMap<>();
    public static Map<String, Face2FaceCtrlListener> face2faceListeners = new ConcurrentHashMap<>();
    public static Map<String, TranslateCtrlListener> translateListeners = new ConcurrentHashMap<>();
    public static Map<String, OnDeviceScanListener> bleScanListeners = new ConcurrentHashMap<>();

    /**
     * Plain put: a repeated id replaces the earlier listener, and ConcurrentHashMap throws
     * NullPointerException for a null id or listener.
     */
    public static void addAncListener(String id, OnBluetoothCompleteListener<AncEntity> l) {
        ancListeners.put(id, l);
    }

    public static void addConnectListener(String id, OnConnectListener l) {
        connectListeners.put(id, l);
    }

    public static void addSnListener(String id, OnBluetoothCompleteListener<SNEntity> l) {
        snListeners.put(id, l);
    }

    /**
     * A null listener is ignored. The same listener again under its id keeps one entry. A repeated
     * id with a different listener does not replace: the listener is stored under id
     * plus current millis, e.g. "home" at 123 becomes "home123". removeDeviceCtrlListener with the
     * plain id never reaches such an entry. Two repeats within one millisecond share a key, so the
     * later one replaces the earlier.
     */
    public static void addDeviceCtrlListener(String id, DeviceCtrlListener l) {
        if (l == null) {
            return;
        }
        if (ListenerRegistry.deviceCtrlListeners.containsKey(id) && ListenerRegistry.deviceCtrlListeners.get(id) != l) {
            ListenerRegistry.deviceCtrlListeners.put(id + System.currentTimeMillis(), l);
        } else {
            ListenerRegistry.deviceCtrlListeners.put(id, l);
        }
    }

    /**
     * Unlike addDeviceCtrlListener, any repeat of the id gets a suffixed key even for the same
     * listener, so adding one listener twice as "f2f" at time 123 stores it under "f2f" and
     * "f2f123".
     */
    public static void addFace2FaceListener(String id, Face2FaceCtrlListener l) {
        if (l == null) {
            return;
        }
        if (ListenerRegistry.face2faceListeners.containsKey(id)) {
            ListenerRegistry.face2faceListeners.put(id + System.currentTimeMillis(), l);
        } else {
            ListenerRegistry.face2faceListeners.put(id, l);
        }
    }

    /**
     * Same suffixing rule as addFace2FaceListener: a null listener is skipped and every repeated
     * id gets the millisecond suffix.
     */
    public static void addTranslateListener(String id, TranslateCtrlListener l) {
        if (l == null) {
            return;
        }
        if (ListenerRegistry.translateListeners.containsKey(id)) {
            ListenerRegistry.translateListeners.put(id + System.currentTimeMillis(), l);
        } else {
            ListenerRegistry.translateListeners.put(id, l);
        }
    }

    /**
     * No null check here, so a null listener reaches put and ConcurrentHashMap throws
     * NullPointerException; repeated ids are suffixed as in addFace2FaceListener.
     */
    public static void addHeadsetInfoListener(String id, HeadsetInfoCtrlListener l) {
        if (ListenerRegistry.headsetInfoListeners.containsKey(id)) {
            ListenerRegistry.headsetInfoListeners.put(id + System.currentTimeMillis(), l);
        } else {
            ListenerRegistry.headsetInfoListeners.put(id, l);
        }
    }

    public static void addDebugInfoListener(String id, DebugInfoCtrlListener l) {
        debugInfoListeners.put(id, l);
    }

    public static void addDialogListener(String id, OnDialogListener l) {
        dialogListeners.put(id, l);
    }

    public static void addBooleanListener(String id, OnBluetoothCompleteListener<Boolean> l) {
        booleanListeners.put(id, l);
    }

    public static void addPhoneListener(String id, OnBluetoothCompleteListener<List<PhoneBean>> l) {
        phoneListeners.put(id, l);
    }

    public static void addPowerListener(String id, OnBluetoothCompleteListener<PowerEntity> l) {
        powerListeners.put(id, l);
    }

    public static void addFlagListener(String id, OnBluetoothCompleteListener<Boolean> l) {
        flagListeners.put(id, l);
    }

    public static void addBleScanListener(String id, OnDeviceScanListener l) {
        bleScanListeners.put(id, l);
    }

    public static void addSpeakerListener(String id, OnBluetoothCompleteListener<SpeakerBean> l) {
        speakerListeners.put(id, l);
    }

    /**
     * Same rule as addFace2FaceListener, so a listener re-added under its id is stored twice.
     */
    public static void addCommunicationListener(String id, CommunicationCtrlListener l) {
        if (l == null) {
            return;
        }
        if (ListenerRegistry.communicationListeners.containsKey(id)) {
            ListenerRegistry.communicationListeners.put(id + System.currentTimeMillis(), l);
        } else {
            ListenerRegistry.communicationListeners.put(id, l);
        }
    }

    /**
     * Removes only the exact key; with a plain put add there is at most one entry per id.
     */
    public static void removeAncListener(String id) {
        ancListeners.remove(id);
    }

    public static void removeConnectListener(String id) {
        connectListeners.remove(id);
    }

    public static void removeSnListener(String id) {
        snListeners.remove(id);
    }

    public static void removeDeviceCtrlListener(String id) {
        deviceCtrlListeners.remove(id);
    }

    public static void removeDialogListener(String id) {
        dialogListeners.remove(id);
    }

    public static void removeBooleanListener(String id) {
        booleanListeners.remove(id);
    }

    public static void removePhoneListener(String id) {
        phoneListeners.remove(id);
    }

    public static void removePowerListener(String id) {
        powerListeners.remove(id);
    }

    public static void removeFlagListener(String id) {
        flagListeners.remove(id);
    }

    public static void removeBleScanListener(String id) {
        bleScanListeners.remove(id);
    }

    public static void removeSpeakerListener(String id) {
        speakerListeners.remove(id);
    }

    /**
     * Returns the live map, so callers see later changes and can change it; ConcurrentHashMap
     * iteration is weakly consistent and does not throw when entries change during a loop.
     */
    public static Map<String, CommunicationCtrlListener> getCommunicationListeners() {
        return communicationListeners;
    }

    public static Map<String, DebugInfoCtrlListener> getDebugInfoListeners() {
        return debugInfoListeners;
    }

    /**
     * Live map, including any entries stored under suffixed keys by addDeviceCtrlListener.
     */
    public static Map<String, DeviceCtrlListener> getDeviceCtrlListeners() {
        return deviceCtrlListeners;
    }

    public static Map<String, Face2FaceCtrlListener> getFace2FaceListeners() {
        return face2faceListeners;
    }

    public static Map<String, HeadsetInfoCtrlListener> getHeadsetInfoListeners() {
        return headsetInfoListeners;
    }

    public static Map<String, TranslateCtrlListener> getTranslateListeners() {
        return translateListeners;
    }


    /**
     * Copies the current values into a new list, so callers can iterate while listeners are added
     * or removed; a listener removed after the copy still receives the call.
     */
    public static List<OnBluetoothCompleteListener<AncEntity>> listAncListeners() {
        return new ArrayList<>(ancListeners.values());
    }

    public static List<OnConnectListener> listConnectListeners() {
        return new ArrayList<>(connectListeners.values());
    }

    public static List<OnBluetoothCompleteListener<SNEntity>> listSnListeners() {
        return new ArrayList<>(snListeners.values());
    }

    public static List<OnDialogListener> listDialogListeners() {
        return new ArrayList<>(dialogListeners.values());
    }

    public static List<OnBluetoothCompleteListener<Boolean>> listBooleanListeners() {
        return new ArrayList<>(booleanListeners.values());
    }

    public static List<OnBluetoothCompleteListener<List<PhoneBean>>> listPhoneListeners() {
        return new ArrayList<>(phoneListeners.values());
    }

    public static List<OnBluetoothCompleteListener<PowerEntity>> listPowerListeners() {
        return new ArrayList<>(powerListeners.values());
    }

    public static List<OnBluetoothCompleteListener<Boolean>> listFlagListeners() {
        return new ArrayList<>(flagListeners.values());
    }

    /**
     * Snapshot of the BLE scan listeners; DeviceConnectProvider reports through its own single
     * listener field, not through this map.
     */
    public static List<OnDeviceScanListener> listBleScanListeners() {
        return new ArrayList<>(bleScanListeners.values());
    }

    public static List<OnBluetoothCompleteListener<SpeakerBean>> listSpeakerListeners() {
        return new ArrayList<>(speakerListeners.values());
    }

}
