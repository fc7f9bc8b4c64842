/*
 * Asks for microphone permission, then either returns RESULT_OK to a caller or resumes the
 * interrupted recording or two-way translation. A flag kept in SettingsCache marks that asking no
 * longer works. Once it is set, the screen shows the settings texts, and confirm opens the app's
 * system settings instead of requesting. Leaving for settings sets returnFromSettings, so the next
 * onResume closes the screen. Extras read in onCreate choose between permission-only mode and
 * resume mode.
 */
package tws.iflytek.headset.veldebex;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import log.AppLogger;

public class AudioRecordPermissionActivity extends BaseActivity implements View.OnClickListener{

    public static final String[] RECORD_AUDIO_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO};
    //录音功能接着使用上次的进行，音频权限授权成功
    public HeadSetSpeechController.RecoStatus recoStatus;
    //会话语言
    public String language;
    //表明权限被拒绝，返回
    public boolean returnFromSettings = false;

    /**
     * True when opened through startForPermissionResult. A grant then only sets RESULT_OK, and
     * recoStatus is ignored.
     */
    public boolean permissionOnly;

    /**
     * Opens the screen in resume mode, carrying the interrupted status and the session language.
     * It never reports a result and always returns false.
     */
    public static boolean start(BaseActivity act, HeadSetSpeechController.RecoStatus recoStatus,String language) {
        Intent intent = new Intent(act, AudioRecordPermissionActivity.class);
        intent.putExtra("RECO_STATUS", recoStatus);
        intent.putExtra("language", language);
        AndroidUtil.startActivity(intent, false);
        return false;
    }

    /**
     * Opens the screen in permission-only mode. The caller learns of a grant only through
     * RESULT_OK on requestCode, and every other exit leaves the default result.
     */
    public static void startForPermissionResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, AudioRecordPermissionActivity.class);
        intent.putExtra("permission_only", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close_layout) {
            finish();
        } else if (i == R.id.confirm) {
            AppLogger.logDebug("AudioRecordPermissionActivity", "点击-麦克风权限-申请权限");
            // Once the flag is stored, the request step is skipped and the user is sent to the
            // app's settings, and onResume finishes the screen on return.
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUDIO_RECORD_PERMISSION_RATIONALE", false)) {
                AndroidUtil.getAppDetailSettingIntent(this);
                returnFromSettings = true;
            } else {
                // The start time lets the callback measure how fast the answer came back.
                final long requestTime = System.currentTimeMillis();
                PermissionHelper.requestPermission(BaseApp.getAppContext(),
                        Arrays.asList(RECORD_AUDIO_PERMISSIONS),
                        results -> onPermissionResult(requestTime, results));
            }
        }
    }

    /**
     * Only the first entry is checked, since one permission is requested. Null or empty results
     * leave the screen open.
     */
    private void onPermissionResult(long requestTime, List<PermissionEntity> results) {
        long resultTime = System.currentTimeMillis();
        AppLogger.logDebug("AudioRecordPermissionActivity", "onRequestPermissionsResult: results = [" + results + "]");
        if (results != null && !results.isEmpty()) {
            // A callback under 300 ms is treated as a dialog that never appeared. For example,
            // denied after 120 ms stores the flag and opens settings. Denied after 2000 ms stores
            // nothing and finishes. Unrationale after 2000 ms stores the flag and finishes.
            if (results.get(0).getStatus() == PermissionStatus.unrationale ||
                    results.get(0).getStatus() == PermissionStatus.denied) {
                //拒绝且不再询问，或回调过快（未弹出系统授权框）时，记录标记
                if (results.get(0).getStatus() == PermissionStatus.unrationale || resultTime - requestTime < 300) {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AUDIO_RECORD_PERMISSION_RATIONALE", true);
                }
                //直接前往系统权限设置页面去设置
                if (resultTime - requestTime < 300) {
                    AndroidUtil.getAppDetailSettingIntent(this);
                    returnFromSettings = true;
                } else {
                    finish();
                }
            } else {
                // On a grant in permission-only mode, only RESULT_OK is set. Otherwise, on-site
                // recording first updates its one-way language, and face-to-face translation first
                // starts its session, before recording restarts with the saved status. Any other
                // status just finishes.
                if (permissionOnly) {
                    AppLogger.logDebug("AudioRecordPermissionActivity", "麦克风权限授权成功，返回当前业务页面");
                    setResult(RESULT_OK);
                } else if (recoStatus == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                    //录音功能接着使用上次的进行
                    if (!TextUtils.isEmpty(language)) {
                        TranslationCacheManager.updateOneWayLanguage(language);
                    }
                    HeadSetSpeechController.getInstance().startRecordSimple(recoStatus, this, 2);
                } else if (recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
                    //双向翻译接着使用上次的开始翻译
                    if (!TextUtils.isEmpty(language)) {
                        TranslationCacheManager.startSession(language);
                    }
                    HeadSetSpeechController.getInstance().startRecordSimple(recoStatus, this, 2);
                }
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_record_permission);
        TextView title = findViewById(R.id.title);
        TextView confirm = findViewById(R.id.confirm);
        findViewById(R.id.close_layout).setOnClickListener(this);
        confirm.setOnClickListener(this);
        // The texts follow the stored flag, so they match what the confirm button will do.
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUDIO_RECORD_PERMISSION_RATIONALE", false)) {
            title.setText(R.string.t_access_the_record);
            confirm.setText(R.string.permissicn_get);
        } else {
            title.setText(R.string.no_permission);
            confirm.setText(R.string.connect_setting);
        }

        // A missing RECO_STATUS leaves recoStatus null, so a grant in resume mode only finishes.
        recoStatus = (HeadSetSpeechController.RecoStatus) getIntent().getSerializableExtra("RECO_STATUS");
        language = getIntent().getStringExtra("language");
        permissionOnly = getIntent().getBooleanExtra("permission_only", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreate sees false and does nothing. After a trip to settings
        // the screen always closes, and it reports RESULT_OK only in permission-only mode when the
        // permission is now granted.
        if(returnFromSettings){
            if (permissionOnly && RecordPermissionHelper.hasBeenGranted(this)) {
                AppLogger.logDebug("AudioRecordPermissionActivity", "麦克风权限设置成功，返回当前业务页面");
                setResult(RESULT_OK);
            }
            finish();
        }
        returnFromSettings = false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
