/*
 * Switches media playback between a Bluetooth headset and the phone speaker, and owns a
 * MediaSession that forwards media button presses. playByHeadset and playByPhone branch on the
 * HeadsetManager model checks. For isPro3 and isPro2 they ask for a version and, in the callback,
 * either send openCloseA2DP to the device or fall back to the generic path. The generic path
 * stores the wanted direction in a2dpEnabled, switches the speakerphone at once, and requests an
 * A2DP proxy; profileListener then connects or disconnects the headset. headsetPlayback records
 * the last route chosen and is what isPlayingByHeadset reports.
 */
package audio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.core.content.ContextCompat;
import androidx.media3.session.MediaSession;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.utils.HexHelper;

import java.lang.reflect.Method;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.mediabutton.MediaButtonReciever;
import tws.iflytek.headset.utils.HeadsetManager;

import log.AppLogger;

import tws.iflytek.permission.sdk23.PermissionHelper;
public class AudioRouteManager {
    public final AudioManager audioManager;
    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Latest A2DP proxy handed to profileListener; an older, different proxy is closed when a new
     * one arrives.
     */
    public BluetoothA2dp a2dpProfile;
    /**
     * Read by profileListener when the proxy connects, so each caller sets it before
     * getProfileProxy: true connects A2DP, false disconnects it.
     */
    public boolean a2dpEnabled = true;
    public MediaSession mediaSession;
    public Player player;
    /**
     * Refreshed from ClassicBluetoothHelper on every proxy connection, whatever the profile, and
     * used as the target of the A2DP connect or disconnect.
     */
    public BluetoothDevice headsetDevice;
    public final Context context;

//  whether audio is currently played through the headset
    public boolean headsetPlayback = true;
    /**
     * Created lazily from the application context on the first getInstance call and reused
     * afterwards; the context passed to later calls is ignored.
     */
    public static AudioRouteManager instance;

    public static AudioRouteManager getInstance(Context context){
        if(instance == null){
            instance = new AudioRouteManager(context.getApplicationContext());
        }
        return instance;
    }

    public AudioRouteManager(Context context){
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.context = context;
    }

    public int getVolume(int streamType){
        int volume = audioManager.getStreamVolume(streamType);
        AppLogger.logDebug("IflyAudioManager", "stream type = " + streamType + " volume = " + volume);
        return volume;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        mediaSession.release();
        player.release();
    }

    //该函数监听蓝牙服务变化
    @SuppressLint("MissingPermission")
    public BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @SuppressLint("PrivateApi")
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            headsetDevice = ClassicBluetoothHelper.getInstance().getHeadsetDevice();
            AppLogger.logError("IflyAudioManager", "onServiceConnected: "+headsetDevice);

            if(profile == BluetoothProfile.A2DP){
                try{
                    // Every playBy call requests a fresh proxy, so a previous one that differs is
                    // released before being replaced.
                    if (a2dpProfile != null && a2dpProfile != proxy) {
                        bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProfile);
                    }
                    a2dpProfile = (BluetoothA2dp) proxy;
                    if(a2dpEnabled){
                        // The state starts as disconnected; on Android 12 and later it is queried
                        // only when BLUETOOTH_CONNECT is granted, otherwise it keeps that default.
                        int status = BluetoothAdapter.STATE_DISCONNECTED;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if(ContextCompat.checkSelfPermission(BaseApp.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                                status = a2dpProfile.getConnectionState(headsetDevice);
                            else{
                                AppLogger.logError("IflyAudioManager", "onServiceConnected: A2DP no permission");
                            }
                        }else {
                            status = a2dpProfile.getConnectionState(headsetDevice);
                        }
                        AppLogger.logError("IflyAudioManager", "onServiceConnected: A2DP " + status);
                        if (status != BluetoothProfile.STATE_CONNECTED) {
                            // connect and disconnect are looked up by reflection because they are
                            // not in the public BluetoothA2dp API; the returned value is only
                            // logged, and headsetPlayback is set whatever it says.
                            Method connect = a2dpProfile.getClass().getMethod("connect", BluetoothDevice.class);
                            Object result = connect.invoke(a2dpProfile, headsetDevice);
                            AppLogger.logVerbose("IflyAudioManager", "耳机放音 " + result);
                        }
                        headsetPlayback = true;
                    }else{
                        Method disconnect = a2dpProfile.getClass().getMethod("disconnect", BluetoothDevice.class);
                        Object result = disconnect.invoke(a2dpProfile, headsetDevice);
                        AppLogger.logVerbose("IflyAudioManager", "手机放音 " + result);
                        headsetPlayback = false;
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing method or a security error, is logged and
                    // swallowed; a throw before the flag update leaves headsetPlayback unchanged.
                    AppLogger.logErrorThrowable("IflyAudioManager", "", e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {

        }
    };

    /**
     * For isPro3 and isPro2 the route change happens later, inside the version callback, so
     * headsetPlayback may not yet reflect it when this returns.
     */
    public void playByHeadset(){
        AppLogger.logDebug("IflyAudioManager", "playByHeadset");
        if(HeadsetManager.getInstance().isPro3()) {
            HeadsetManager.getInstance().requestVersion(this::startA2dpHeadset);
        } else if (HeadsetManager.getInstance().isPro2()) {
            HeadsetManager.getInstance().requestVersion(this::startA2dpHeadsetLegacy);
        } else{
            // Without an adapter no proxy is requested, but the speakerphone is still turned off.
            if (bluetoothAdapter != null) {
                a2dpEnabled = true;
                bluetoothAdapter.getProfileProxy(BaseApp.getAppContext(), profileListener, BluetoothProfile.A2DP);
            }
            setSpeakerphone(false);
        }
    }

    private void startA2dpHeadset(String version){
        // A compareVersion result of zero or more sends the A2DP open command to the device and
        // sets the flag directly; lower versions fall back to the profile-proxy path used for
        // other models.
        if(HexHelper.compareVersion(version, "5.1.0.27") >= 0) {
            ControllerManager.getInstance().getDevice().openCloseA2DP(true);
            headsetPlayback = true;
        } else {
            if (bluetoothAdapter != null) {
                a2dpEnabled = true;
                bluetoothAdapter.getProfileProxy(BaseApp.getAppContext(), profileListener, BluetoothProfile.A2DP);
            }
            setSpeakerphone(false);
        }
    }

    private void startA2dpHeadsetLegacy(String version){
        // Same as startA2dpHeadset, with the version threshold used for isPro2.
        if(HexHelper.compareVersion(version, "5.0.6.0") >= 0) {
            ControllerManager.getInstance().getDevice().openCloseA2DP(true);
            headsetPlayback = true;
        } else {
            if (bluetoothAdapter != null) {
                a2dpEnabled = true;
                bluetoothAdapter.getProfileProxy(BaseApp.getAppContext(), profileListener, BluetoothProfile.A2DP);
            }
            setSpeakerphone(false);
        }
    }

    /**
     * Mirror of playByHeadset that routes audio to the phone: a2dpEnabled false makes
     * profileListener disconnect A2DP.
     */
    public void playByPhone(){
        AppLogger.logDebug("IflyAudioManager", "playByPhone");
        if(HeadsetManager.getInstance().isPro3()) {
            HeadsetManager.getInstance().requestVersion(this::stopA2dpHeadset);

        } else if (HeadsetManager.getInstance().isPro2()) {
            HeadsetManager.getInstance().requestVersion(this::stopA2dpHeadsetLegacy);
        } else {
            if (bluetoothAdapter != null) {
                a2dpEnabled = false;
                bluetoothAdapter.getProfileProxy(BaseApp.getAppContext(), profileListener, BluetoothProfile.A2DP);
            }
            // Besides enabling the speakerphone, Bluetooth SCO routing is switched off and
            // stopped, so audio is not left on the headset's voice link.
            setSpeakerphone(true);
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    private void stopA2dpHeadset(String version){
        // Only the fallback clears SCO; the open-command branch sends the A2DP close command and
        // sets the flag.
        if(HexHelper.compareVersion(version, "5.1.0.27") >= 0) {
            ControllerManager.getInstance().getDevice().openCloseA2DP(false);
            headsetPlayback = false;
        } else {
            if (bluetoothAdapter != null) {
                a2dpEnabled = false;
                bluetoothAdapter.getProfileProxy(BaseApp.getAppContext(), profileListener, BluetoothProfile.A2DP);
            }
            setSpeakerphone(true);
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    private void stopA2dpHeadsetLegacy(String version){
        if(HexHelper.compareVersion(version, "5.0.6.0") >= 0) {
            ControllerManager.getInstance().getDevice().openCloseA2DP(false);
            headsetPlayback = false;
        } else {
            if (bluetoothAdapter != null) {
                a2dpEnabled = false;
                bluetoothAdapter.getProfileProxy(BaseApp.getAppContext(), profileListener, BluetoothProfile.A2DP);
            }
            setSpeakerphone(true);
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    public void release(){

    }

    /**
     * Builds a new ExoPlayer and a MediaSession around it; the session id appends the player's
     * hash in hex to the package name, so the id varies with each player instance.
     */
    public void registerMediaSession(){
        // 注册MediaSession以接收媒体按键事件
        player = new ExoPlayer.Builder(context).build();
        mediaSession = new MediaSession.Builder(context, player).
                setId("IflyAudioManager-"+context.getPackageName()+Integer.toHexString(player.hashCode())).
                setCallback(new MediaSession.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(MediaSession session, MediaSession.ControllerInfo controllerInfo, Intent intent) {
                        // Returning true marks the button event as handled, so Media3 skips its
                        // default handling of it.
                        MediaButtonReciever.handleMediaButton(intent);
                        return true;
                    }
                }).build();
        AppLogger.logDebug("IflyAudioManager", "注册MediaSession"+mediaSession.getId());
    }

    /**
     * Releases the session before the player it wraps and nulls both fields, so repeated calls, or
     * calls made before registering, do nothing.
     */
    public void unregisterMediaSession(){
        if(mediaSession != null) {
            AppLogger.logDebug("IflyAudioManager", "解注册MediaSession" + mediaSession.getId());
            mediaSession.release();
            mediaSession = null;
        }

        if(player != null){
            player.release();
            player = null;
        }
    }

    /**
     * Reports the last route chosen by this class or set through setPlayingByHeadset, not a value
     * queried from the system.
     */
    public boolean isPlayingByHeadset() {
        return headsetPlayback;
    }

    public void setPlayingByHeadset(boolean playingByHeadset) {
        this.headsetPlayback = playingByHeadset;
    }

    public void setSpeakerphone(boolean on){
        audioManager.setSpeakerphoneOn(on);
    }
}
