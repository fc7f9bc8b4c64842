/*
 * Static facade that forwards connection, listener and service-binding calls to the
 * CommunicationManager singleton and holds process-wide settings for link type and recording file
 * location. init(Context) initialises the manager with the context and also creates the recording
 * directory at the current path. A custom location therefore exists only if setPath is called
 * before init. bindService passes the current type, so setType has to come before binding to take
 * effect. The remaining helpers ask for storage and location permissions and prompt the user to
 * turn Bluetooth on.
 */
package com.dordeza.communication;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.Keep;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dordeza.communication.enums.CommandMask;

import lib.sdk.communication.manager.CommunicationManager;
import lib.sdk.communication.manager.gaia.callback.GaiaCallback;
import lib.sdk.communication.listener.BlueStateChangeListener;
import lib.sdk.communication.listener.ConnectChangeListener;
import lib.sdk.communication.listener.FeedBackResponseListener;
import lib.sdk.communication.listener.SpeedListener;

import log.AppLogger;
import java.io.File;

@Keep
public class CommunicationSDK {

    /**
     * Link mode handed to bindService; isSpp treats only the value 1 as SPP.
     */
    public static int type = 1;//1为SPP

    public static boolean isDebug = true;
    //录音文件的存储路径
    public static String path = "/sdcard/log/pcm-channel/";


    /**
     * Placeholders follow java.util.Formatter syntax: filling %s with "a" and %02d with 3 gives
     * audio-pcm-a-channel03.pcm.
     */
    public static String fileNameFormat = "audio-pcm-%s-channel%02d.pcm";

    public static void connectByAddress(String address) {
        CommunicationManager.getInstance().connect(address);
    }

    public static void registerConnectChangeListener(ConnectChangeListener connectChangeListener) {
        CommunicationManager.getInstance().registerConnectChangeListener(connectChangeListener);
    }


    public static void registerBlueStateChange(BlueStateChangeListener listener) {
        CommunicationManager.getInstance().registerBlueStateChangeListener(listener);
    }


    @Deprecated
    public static void registerSpeedListener(SpeedListener speedListener) {
        CommunicationManager.getInstance().registerSpeedListener(speedListener);
    }


    public static void registerServiceBindChangeListener(FeedBackResponseListener feedBackResponseListener) {
        CommunicationManager.getInstance().registerServiceBindChangeListener(feedBackResponseListener);
    }

    public static void init(Context context) {
        CommunicationManager.getInstance().init(context);
        File file = new File(path);
        // mkdirs also creates any missing parent folders of the path.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static boolean bindService(Context context) {
        return CommunicationManager.getInstance().bindService(context, type);
    }


    public static void unBindService(Context context) {
        CommunicationManager.getInstance().unbindService(context);
    }

    public static void init(Context context, String logPath) {
        CommunicationManager.getInstance().init(context);
    }

    public static boolean isConnect() {
        return CommunicationManager.getInstance().isConnected();
    }



    public static void unrRegisterBlueStateChange() {
        CommunicationManager.getInstance().unregisterBlueStateChangeListener();
    }


    /**
     * Registration is keyed by the enum's mask value, and the matching unregister overload passes
     * that same mask.
     */
    public static void registerGaiaManager(CommandMask command, GaiaCallback gaiaCallback) {
        CommunicationManager.getInstance().registerGaiaCallback(command.mask, gaiaCallback);
    }

    public static void unregisterGaiaManager(CommandMask command) {
        CommunicationManager.getInstance().unregisterGaiaMask(command.mask);
    }

    public static void unregisterGaiaManager(GaiaCallback gaiaCallback) {
        CommunicationManager.getInstance().unregisterGaiaCallback(gaiaCallback);
    }



    public static void disconnect() {
        // Logs the caller's stack trace with each disconnect, so the log shows which code path
        // ended the link.
        AppLogger.d("CommunicationSDK","disconnect  "+ Log.getStackTraceString(new Throwable()));
        CommunicationManager.getInstance().disconnect();
    }

    public static boolean isBluetoothEnabled() {
        // The adapter is checked for null first, so a null adapter reports false instead of
        // throwing.
        return CommunicationManager.getInstance().getBluetoothAdapter() != null && CommunicationManager.getInstance().getBluetoothAdapter().isEnabled();
    }

    public static void setPath(String path) {
        CommunicationSDK.path = path;
    }

    public static void setFileNameFormat(String format) {
        CommunicationSDK.fileNameFormat = format;
    }




    public static void setType(int type) {
        CommunicationSDK.type = type;
    }

    public static int getType() {
        return type;
    }

    public static boolean isSpp() {
        return type == 1;
    }

    public static void permission(Activity activity) {
        // Requests all three permissions together if any one is missing. Request code 0 identifies
        // the result in the activity's onRequestPermissionsResult callback.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
            }, 0);

        }
    }

    public static void openBlue(Context context) {
        // Launches the system dialog asking the user to enable Bluetooth; this method does not
        // return the user's choice.
        context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }
}
