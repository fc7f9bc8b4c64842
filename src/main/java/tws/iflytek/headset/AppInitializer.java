package tws.iflytek.headset;

import android.Manifest;
import android.content.Context;
import android.os.Handler;

import floatview.FloatViewManager;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dordeza.communication.CommunicationSDK;

import analytics.OpCodeManager;
import app.recordcard.RecordCardDbHelper;
import audio.headset.MixedPlayer;
import cn.jiguang.api.utils.JCollectionAuth;
import contact.cache.ContactObserver;
import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.BluetoothPermissionUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ProcessUtil;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.permission.sdk23.PermissionHelper;
import upload.UploadManager;

/**
 * Starts the app's modules: ApplicationLoader's jobs in this version's classes. Before the privacy
 * agreement only data collection is switched off; initDanger (also init, from the login page's
 * agreement box) starts the modules in the main process once it is agreed. Posted work runs in
 * order on one init thread.
 */
public class AppInitializer {

    private static final String TAG = "AppInitializer";
    private static volatile AppInitializer instance;

    public final Context context;
    public final Handler initHandler;
    public ContactObserver contactObserver;
    public boolean initDone;
    public boolean appDieChecked;

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HandlerThread initThread = new HandlerThread("app_init");
        initThread.start();
        initHandler = new Handler(initThread.getLooper());
    }

    public void disableCollectionAuth() {
        JCollectionAuth.setAuth(context, false);
    }

    public void init() {
        initDanger();
    }

    /**
     * Runs once per process, and only in the main process.
     */
    public synchronized void initDanger() {
        String processName = ProcessUtil.getProcessName(context);
        AppLogger.d(TAG, "initDanger processName：" + processName);
        if (initDone || !"tws.iflytek.headset".equalsIgnoreCase(processName)) {
            return;
        }
        initDone = true;
        JCollectionAuth.setAuth(context, true);
        AppLogger.init(context);
        PermissionHelper.init(context);
        BluetoothPermissionUtil.initPermissions();
        NetworkManager.init();
        CommunicationSDK.init(context);
        CommunicationSDK.bindService(context);
        HeadsetManager.getInstance().init2(context);
        CallStateManager.getInstance().init(context);
        HeadSetSpeechController.init();
        // The player binds its service now, so the first song asked for finds it bound.
        MixedPlayer.init(context);
        // Its creation registers the floating caption window for the app's trips to the background.
        FloatViewManager.getInstance();
        initHandler.postDelayed(() -> {
            startContactObserver();
            postUploadCheck();
        }, 100);
    }

    /**
     * Needs the contacts permission and a login; the observer is registered at most once.
     */
    public void startContactObserver() {
        if (PermissionHelper.hasBeenGranted(context, Manifest.permission.READ_CONTACTS) && UserAccountManager.getInstance().isLoggedIn()) {
            AppLogger.log(TAG, "startObserver");
            if (contactObserver == null) {
                contactObserver = new ContactObserver(context, null);
                context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
            }
        }
    }

    /**
     * The speech engine's grammar was built (contacts among its words); from now on contact
     * changes are watched.
     */
    public void onGrammarBuilt() {
        startContactObserver();
    }

    /**
     * Starts the upload of the connection and record reports left from earlier runs.
     */
    public void postUploadCheck() {
        initHandler.post(() -> {
            UploadManager.getInstance().uploadNextConnect();
            UploadManager.getInstance().uploadNextRecord();
        });
    }

    /**
     * Records left without an end type by a run that died are marked as ended abnormally.
     */
    public void postInvalidRecordCheck() {
        initHandler.post(() -> new RecordCardDbHelper(context).recoverAbnormalEndType());
    }

    /**
     * Runs once per process, when a record state was saved by the last run. Without the
     * recent-app flag the system killed the process; otherwise the last record, if still open,
     * ends with type 1. The saved state and the flag are cleared in every case.
     */
    public void handleAppDie() {
        AppLogger.d(TAG, "checkAppDieOpCode:" + appDieChecked);
        SettingsCache settings = SettingsCache.getInstance();
        if (!TextUtils.isEmpty(settings.getString("tws.iflytek.headset.IFLY_RECORD_STATE")) && !appDieChecked) {
            boolean black = HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black;
            if (!settings.getBoolean("tws.iflytek.headset.IFLY_IS_IN_RECENT_APP")) {
                java.util.HashMap<String, Object> params = new java.util.HashMap<>();
                params.put("model", android.os.Build.MODEL);
                params.put("version", "ANDROID" + android.os.Build.VERSION.RELEASE);
                OpCodeManager.getInstance().onEvent(black ? "A0102" : "A0099", params);
                settings.putBoolean("tws.iflytek.headset.IFLY_NEED_SHOW_ALIVE", true);
            } else {
                RecordCardDbHelper records = new RecordCardDbHelper(context);
                RecordCardEntity last = records.queryLastCard();
                if (last != null && last.getEndType() == 0) {
                    last.setEndType(1);
                    records.updateEndType(last);
                }
                OpCodeManager.getInstance().onEvent(black ? "A0115" : "A0113");
            }
        }
        appDieChecked = true;
        settings.putString("tws.iflytek.headset.IFLY_RECORD_STATE", "");
        settings.putBoolean("tws.iflytek.headset.IFLY_IS_IN_RECENT_APP", false);
    }
}
