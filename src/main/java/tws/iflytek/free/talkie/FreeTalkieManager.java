/*
 * Routes an external Bluetooth device's callbacks by device address: key events go to every
 * registered connection listener, audio goes to a per-address audio listener, and TTS play status
 * and data acknowledgements go to a per-address TTS listener. Between beginStartupCache and
 * flushStartupAudio, clearStartupCache or stopInput for an address, that device's incoming audio
 * is copied into a capped buffer instead of being delivered, and a key code 0x05 seen meanwhile is
 * recorded. flushStartupAudio then replays the buffer to the audio listener and reports that flag.
 * Addresses are upper-cased before use as map keys. A reported volume above 70 is answered by
 * setting the volume back to 70.
 */
package tws.iflytek.free.talkie;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.ExtraDeviceController;
import com.garritia.bluetooth.ctrl.callback.ExtraDeviceCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyExtraDeviceCtrlListener;
import com.garritia.bluetooth.entity.MouthDataEntity;
import com.garritia.common.bean.AudioDataBean;
import log.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * FreeTalkie耳机业务层管理器，封装 ExtraDeviceController 的按键、音频、TTS 及音量控制。
 */
public final class FreeTalkieManager {

    /**
     * Eagerly created shared instance, so the controller listener below is installed once, when
     * the class initializes; getInstance returns it.
     */
    public static final FreeTalkieManager INSTANCE = new FreeTalkieManager();
    /**
     * Keyed by a caller-chosen key, not by address, so several listeners can each receive every
     * device's key events.
     */
    public final Map<String, DeviceConnectionListener> listeners = new ConcurrentHashMap<>();
    /**
     * Keyed by normalized address, so each device has at most one TTS listener; adding again for
     * the same address replaces the earlier one.
     */
    public final Map<String, EmptyExtraDeviceCtrlListener> ttsListeners = new ConcurrentHashMap<>();
    /**
     * Same keying as ttsListeners: at most one audio listener per normalized address.
     */
    public final Map<String, EmptyExtraDeviceCtrlListener> audioListeners = new ConcurrentHashMap<>();
    /**
     * Guards startupBuffers and makes buffering in onAudioData mutually exclusive with replay in
     * flushStartupAudio.
     */
    public final Object bufferLock = new Object();
    /**
     * A plain HashMap, unlike the maps above, so every access goes through bufferLock.
     */
    public final Map<String, StartupAudioBuffer> startupBuffers = new HashMap<>();

    public final ExtraDeviceController extraDevice;

    public FreeTalkieManager() {
        extraDevice = ControllerManager.getInstance().getExtraDevice();
        extraDevice.setListener(new ExtraDeviceCtrlListener() {
            @Override
            public boolean onKeyEvent(String mac, int keyCode) {
                AppLogger.i("FreeTalkieManager", "FreeTalkie按键事件 mac=" + mac + ", keyCode=" + keyCode);
                // The startup buffer is marked released before the listeners run, so a listener
                // reacting to the key already finds the flag set.
                if (keyCode == 0x05) {
                    onStartupKeyReleased(mac);
                }
                for (DeviceConnectionListener listener : listeners.values()) {
                    dispatchKeyEventTo(FreeTalkieManager.this, listener, mac, keyCode);
                }
                // Key events are always reported as handled, whatever the code.
                return true;
            }

            @Override
            public boolean onAudioData(String mac, AudioDataBean data) {
                // Normalizing here makes the lookup match keys stored by the add and cache
                // methods, whatever case the controller reports.
                String targetMac = normalizeMacOf(FreeTalkieManager.this, mac);
                EmptyExtraDeviceCtrlListener listener;
                synchronized (getBufferLock(FreeTalkieManager.this)) {
                    StartupAudioBuffer buffer = (StartupAudioBuffer) getStartupBuffers(FreeTalkieManager.this).get(targetMac);
                    if (buffer != null) {
                        byte[] audioData = data.getData();
                        // Each packet is judged on its own. With 15900 bytes stored, a 160-byte
                        // packet (16060) is dropped and sets overflowed, while a later 100-byte
                        // packet (16000) still fits.
                        int newBytes = getBytes(buffer) + audioData.length;
                        if (newBytes <= 16000) {
                            getAudioPackets(buffer).add(copyAudioBeanOf(FreeTalkieManager.this, data));
                            setBytes(buffer, getBytes(buffer) + audioData.length);
                        } else if (!isOverflowed(buffer)) {
                            setOverflowed(buffer, true);
                            AppLogger.w("FreeTalkieManager", "翻译棒启动期音频已达到8秒缓存上限 mac=" + mac);
                        }
                        // While caching, audio counts as handled even when it is dropped, and it
                        // never reaches the audio listener.
                        return true;
                    }
                    // The listener is read under the lock but called after the lock is released,
                    // so a slow listener does not hold up buffering or flushing.
                    listener = (EmptyExtraDeviceCtrlListener) getAudioListeners(FreeTalkieManager.this).get(targetMac);
                }
                // Returns false when no audio listener is registered for the address.
                return listener != null && listener.onAudioData(mac, data);
            }

            @Override
            public boolean onAbsoluteVolume(String mac, int volume) {
                AppLogger.i("FreeTalkieManager", "翻译棒音量：" + volume);
                // A report of 85 leads to setVolume(mac, 70); a report of exactly 70 is left
                // alone. The callback returns false either way.
                if (volume > 70) {
                    AppLogger.w("FreeTalkieManager", "翻译棒音量超过安全范围，限制到安全档 volume=" + volume + ", mac=" + mac);
                    getExtraDevice2(FreeTalkieManager.this).setVolume(mac, 70);
                }
                return false;
            }

            @Override
            public boolean onShutdown(String mac, int reason) {
                return false;
            }

            @Override
            public boolean onTTSPlayStatus(String mac, int state, int sessionId, int source, int playSize) {
                // TTS callbacks are routed by normalized address like audio, and return false when
                // no TTS listener is registered.
                EmptyExtraDeviceCtrlListener listener = (EmptyExtraDeviceCtrlListener) getTtsListeners(FreeTalkieManager.this).get(normalizeMacOf(FreeTalkieManager.this, mac));
                return listener != null && listener.onTTSPlayStatus(mac, state, sessionId, source, playSize);
            }

            @Override
            public boolean onTTSDataAck(String mac, boolean success, int index) {
                EmptyExtraDeviceCtrlListener listener = (EmptyExtraDeviceCtrlListener) getTtsListeners(FreeTalkieManager.this).get(normalizeMacOf(FreeTalkieManager.this, mac));
                return listener != null && listener.onTTSDataAck(mac, success, index);
            }
        });
    }

    public static FreeTalkieManager getInstance() {
        return INSTANCE;
    }

    public void addListener(String key, DeviceConnectionListener listener) {
        // A second add under the same key replaces the earlier listener.
        listeners.put(key, listener);
    }

    public void removeListener(String key) {
        listeners.remove(key);
    }

    public void addAudioListener(String mac, EmptyExtraDeviceCtrlListener listener) {
        audioListeners.put(normalizeMac(mac), listener);
    }

    public void removeAudioListener(String mac) {
        audioListeners.remove(normalizeMac(mac));
    }

    public void addTtsListener(String mac, EmptyExtraDeviceCtrlListener listener) {
        ttsListeners.put(normalizeMac(mac), listener);
    }

    public void removeTtsListener(String mac) {
        ttsListeners.remove(normalizeMac(mac));
    }

    public void sendTtsData(String mac, MouthDataEntity data) {
        extraDevice.sendTTSData(mac, data);
    }

    public void stopTts(String mac) {
        extraDevice.stopPlayTTS(mac);
    }

    public void queryVolume(String mac) {
        AppLogger.i("FreeTalkieManager", "查询翻译棒当前音量，mac=" + mac);
        extraDevice.getVolume(mac);
    }

    /** 开始缓存翻译棒启动期音频 */
    public void beginStartupCache(String mac) {
        // Replaces any existing buffer for the address, discarding its cached packets and released
        // flag.
        synchronized (bufferLock) {
            startupBuffers.put(normalizeMac(mac), new StartupAudioBuffer());
        }
        AppLogger.i("FreeTalkieManager", "开始缓存翻译棒启动期音频 mac=" + mac);
    }

    /**
     * Drops the cached packets without delivering them; it logs only when a buffer existed.
     */
    public void clearStartupCache(String mac) {
        StartupAudioBuffer buffer;
        synchronized (bufferLock) {
            buffer = startupBuffers.remove(normalizeMac(mac));
        }
        if (buffer != null) {
            AppLogger.i("FreeTalkieManager", "清除翻译棒启动期音频 count=" + getAudioPackets(buffer).size() + ", mac=" + mac);
        }
    }

    public boolean isStartupCaching(String mac) {
        synchronized (bufferLock) {
            return startupBuffers.containsKey(normalizeMac(mac));
        }
    }

    /** 关闭缓存并补送期间音频，返回期间是否已收到翻译棒松键 */
    public boolean flushStartupAudio(String mac) {
        String targetMac = normalizeMac(mac);
        // The lock is held through the replay, so a live packet for the same address waits until
        // every cached one is delivered. Once the buffer is removed, that packet goes straight to
        // the listener, which keeps the audio in order.
        synchronized (bufferLock) {
            StartupAudioBuffer buffer = startupBuffers.remove(targetMac);
            if (buffer == null) {
                // Returns false when the address was not caching, the same result as caching with
                // no release seen.
                return false;
            }
            EmptyExtraDeviceCtrlListener listener = audioListeners.get(targetMac);
            // Without an audio listener, the cached packets are lost, but the released flag is
            // still reported.
            if (listener == null) {
                AppLogger.w("FreeTalkieManager", "翻译棒启动期音频补送失败：无音频监听 mac=" + mac);
                return isKeyReleased(buffer);
            }
            AppLogger.i("FreeTalkieManager", "补送翻译棒启动期音频 count=" + getAudioPackets(buffer).size() + "，released=" + isKeyReleased(buffer) + "，mac=" + mac);
            for (AudioDataBean packet : (List<AudioDataBean>) getAudioPackets(buffer)) {
                listener.onAudioData(mac, packet);
            }
            return isKeyReleased(buffer);
        }
    }

    /**
     * Ends the stick's current input: audio cached since its key went down is dropped. Reason 1
     * is the 60 s input limit; the reason is only logged.
     */
    public void stopInputWithReason(String mac, int reason) {
        AppLogger.i("FreeTalkieManager", "stop FreeTalkie input reason=" + reason + ", mac=" + mac);
        clearStartupCache(mac);
    }

    public void stopInput(String mac) {
        // The reason is only logged, so this behaves exactly like stopInputWithReason.
        stopInputWithReason(mac, 0);
    }

    public void startMotor(String mac, int type) {
        extraDevice.startMotor(mac, type);
    }

    public final void onStartupKeyReleased(String mac) {
        synchronized (bufferLock) {
            // A no-op when the address is not caching, so a 0x05 key outside the startup period
            // only reaches the connection listeners.
            StartupAudioBuffer buffer = startupBuffers.get(normalizeMac(mac));
            if (buffer == null) {
                return;
            }
            setKeyReleased(buffer, true);
            AppLogger.i("FreeTalkieManager", "翻译棒启动期输入已松键，等待补送音频 count=" + getAudioPackets(buffer).size() + "，mac=" + mac);
        }
    }

    /**
     * Builds a new bean with the same channel and offset and its own copy of the bytes, so a
     * buffered packet does not share the incoming array. A null data array would throw here.
     */
    public final AudioDataBean copyAudioBean(AudioDataBean source) {
        byte[] bytes = source.getData();
        return AudioDataBean.builder()
                .channel(source.getChannel())
                .data(Arrays.copyOf(bytes, bytes.length))
                .offset(source.getOffset())
                .build();
    }

    public final void dispatchKeyEvent(DeviceConnectionListener listener, String mac, int keyCode) {
        // Only key codes 0x05 and 0x03 reach the listener; every other code is ignored.
        switch (keyCode) {
            case 0x05:
                listener.onDeviceConnected(mac);
                break;
            case 0x03:
                listener.onDeviceDisconnected(mac);
                break;
            default:
                break;
        }
    }

    /**
     * Per-address startup state, read and written only while holding bufferLock. bytes is the
     * total length of the accepted packets only, not of the dropped ones.
     */
    public static final class StartupAudioBuffer {
        public final List<AudioDataBean> audioPackets = new ArrayList<>();
        public int bytes;
        public boolean keyReleased;
        public boolean overflowed;
    }

    public final String normalizeMac(String mac) {
        // For example, "aa:bb:cc" becomes "AA:BB:CC". Locale.US keeps the upper-casing free of
        // locale-specific case rules. A null address maps to the empty-string key.
        return mac == null ? "" : mac.toUpperCase(java.util.Locale.US);
    }

    /**
     * These static accessors return raw types, so callers such as onAudioData cast the values they
     * fetch.
     */
    public static Map getAudioListeners(FreeTalkieManager manager) {
        return manager.audioListeners;
    }

    public static ExtraDeviceController getExtraDevice2(FreeTalkieManager manager) {
        return manager.extraDevice;
    }

    public static Map getStartupBuffers(FreeTalkieManager manager) {
        return manager.startupBuffers;
    }

    public static Object getBufferLock(FreeTalkieManager manager) {
        return manager.bufferLock;
    }

    public static Map getListeners(FreeTalkieManager manager) {
        return manager.listeners;
    }

    public static Map getTtsListeners(FreeTalkieManager manager) {
        return manager.ttsListeners;
    }

    public static AudioDataBean copyAudioBeanOf(FreeTalkieManager manager, AudioDataBean source) {
        return manager.copyAudioBean(source);
    }

    public static void dispatchKeyEventTo(FreeTalkieManager manager, DeviceConnectionListener listener, String mac, int keyCode) {
        manager.dispatchKeyEvent(listener, mac, keyCode);
    }

    public static void onStartupKeyReleased(FreeTalkieManager manager, String mac) {
        manager.onStartupKeyReleased(mac);
    }

    public static String normalizeMacOf(FreeTalkieManager manager, String mac) {
        return manager.normalizeMac(mac);
    }

    /**
     * The buffer helpers do no locking of their own; callers must hold bufferLock.
     */
    public static int getBytes(StartupAudioBuffer buffer) {
        return buffer.bytes;
    }

    public static void setBytes(StartupAudioBuffer buffer, int bytes) {
        buffer.bytes = bytes;
    }

    public static List getAudioPackets(StartupAudioBuffer buffer) {
        return buffer.audioPackets;
    }

    public static boolean isOverflowed(StartupAudioBuffer buffer) {
        return buffer.overflowed;
    }

    public static void setOverflowed(StartupAudioBuffer buffer, boolean overflowed) {
        buffer.overflowed = overflowed;
    }

    public static boolean isKeyReleased(StartupAudioBuffer buffer) {
        return buffer.keyReleased;
    }

    public static void setKeyReleased(StartupAudioBuffer buffer, boolean released) {
        buffer.keyReleased = released;
    }
}
