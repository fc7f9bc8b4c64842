/*
 * Decides whether tapping call translation on the home page shows the operation guide or starts
 * translation at once, and drives the start. The static path runs startIfNeeded, then the
 * flash-recording and offline-model checks, then either the guide or an asynchronous usage check.
 * If that check passes, the activity is launched again with a start-directly flag as an invisible
 * page. That page waits until its view is laid out, then requires an active call and a left master
 * earbud. If the right earbud is master, it requests a switch and waits for the next power
 * callback or a two-second timeout. A transparent instance finishes itself after every end result,
 * while a visible guide instance stays open.
 */
package tws.iflytek.ui.fastgiude;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.entity.PowerEntity;

import app.offline.OfflineModelChecker;
import app.offline.OfflineManager;

import app.translate.call.CallTranslateGuide;

import app.call.HeadsetCallManager;
import log.AppLogger;
import settings.SettingsCache;
import translation.TranslationCacheManager;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.guide.OperationGuideActivity;

/**
 * 通话翻译首页入口指南。
 */
public class CallTranslateGuideActivity extends OperationGuideActivity {

    public static final String TAG = "CallTranslateGuideActivity";

    private static final String EXTRA_START_DIRECTLY = "start_directly";
    private static final String EXTRA_ANIM = "anim";
    /**
     * 2 * 1000 = 2000 ms to wait for the master switch before giving up.
     */
    private static final long TIMEOUT_MS = 2 * 1000;

    /**
     * Set only after a switch request and cleared by the timeout, by a handled power callback, or
     * by onDestroy; power updates arriving while it is false are ignored.
     */
    public boolean waitingMasterSwitch = false;
    public boolean startDirectly = false;
    /**
     * One shared Runnable instance, so removeCallbacks cancels exactly the task that was posted.
     */
    public final Runnable masterChangeTimeoutTask = this::onMasterChangeTimeout;

    /**
     * Stays false until launchGuide with viewGuide false or canFinishAfterCompletion stores true.
     */
    public static boolean isGuideCompleted() {//获取首页通话翻译指南完成状态
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CALL_TRANSLATE_GUIDE", false);
    }

    public static void startGuide(BaseActivity activity, String source) {//启动首页通话翻译指南。
        AndroidUtil.startActivity(createIntent(activity, source), false);
    }

    /**
     * With the offline translate setting off, this returns true without looking at any model.
     * Otherwise each failure shows a toast, logs the reason and returns false.
     */
    public static boolean isOfflineModelReady() {//判断当前语种离线模型是否可用
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false)) {
            return true;
        }
        OfflineManager offlineManager = OfflineManager.getInstance();
        if (offlineManager.isUpdating()) {
            AppLogger.warn(TAG, "首页通话翻译启动失败：离线模型正在更新");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_language_pkg_updating));
            return false;
        }

        // A null result aborts; otherwise index 0 is used as the source language and index 1 as
        // the target.
        String[] languageParts = TranslationCacheManager.splitLanguagePair(TranslationCacheManager.getSessionLanguage());
        if (languageParts == null) {
            AppLogger.warn(TAG, "首页通话翻译启动失败：离线语种配置无效");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_plz_download));
            return false;
        }

        String sideOneLanguage = languageParts[0];
        String sideTwoLanguage = languageParts[1];
        String sideOneAsrModelPath = offlineManager.getAsrModelPathByCode(sideOneLanguage);//源语种ASR
        String sideOneTtsModelPath = offlineManager.getTtsModelDirByCode(sideOneLanguage);//源语种TTS
        // Translation models are directional, so both source to target and target to source paths
        // must exist.
        String sideOneTransModelPath = offlineManager.getTransModelDirByCode(sideOneLanguage, sideTwoLanguage);//源语种翻译，源到目标
        String sideTwoAsrModelPath = offlineManager.getAsrModelPathByCode(sideTwoLanguage);//目标语种ASR
        String sideTwoTtsModelPath = offlineManager.getTtsModelDirByCode(sideTwoLanguage);//目标语种TTS
        String sideTwoTransModelPath = offlineManager.getTransModelDirByCode(sideTwoLanguage, sideOneLanguage);//目标语种翻译
        if (TextUtils.isEmpty(sideOneAsrModelPath) || TextUtils.isEmpty(sideOneTtsModelPath)
                || TextUtils.isEmpty(sideOneTransModelPath) || TextUtils.isEmpty(sideTwoAsrModelPath)
                || TextUtils.isEmpty(sideTwoTtsModelPath) || TextUtils.isEmpty(sideTwoTransModelPath)) {
            AppLogger.warn(TAG, "首页通话翻译启动失败：当前语种离线模型未下载，sourceCode="
                    + sideOneLanguage + "，targetCode=" + sideTwoLanguage);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_plz_download));
            return false;
        }

        OfflineModelChecker modelChecker = new OfflineModelChecker();
        // A true result from any checker call counts as a broken model; the || stops at the first
        // true.
        if (modelChecker.checkAsrModel(sideOneAsrModelPath, sideOneLanguage)
                || modelChecker.checkTtsModel(sideOneTtsModelPath, sideOneLanguage)
                || modelChecker.checkTranModel(sideOneTransModelPath, sideOneLanguage, sideTwoLanguage)
                || modelChecker.checkAsrModel(sideTwoAsrModelPath, sideTwoLanguage)
                || modelChecker.checkTtsModel(sideTwoTtsModelPath, sideTwoLanguage)
                || modelChecker.checkTranModel(sideTwoTransModelPath, sideTwoLanguage, sideOneLanguage)) {
            AppLogger.error(TAG, "首页通话翻译启动失败：当前语种离线模型不完整，sourceCode="
                    + sideOneLanguage + "，targetCode=" + sideTwoLanguage);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_offline_language_pkg_break));
            return false;
        }

        AppLogger.info(TAG, "首页通话翻译离线模型校验通过，sourceCode="
                + sideOneLanguage + "，targetCode=" + sideTwoLanguage);
        return true;
    }

    public static void runUsageCheck(BaseActivity activity) {//执行通话翻译使用条件校验。
        AppLogger.info(TAG, "通话翻译直接启动，开始校验使用条件");
        // The result goes to startDirectlyIfAllowed, which opens a transparent instance only if
        // the check allowed it.
        CallTranslateGuide.getInstance().checkTranslateAvailable(allowed -> startDirectlyIfAllowed(activity, allowed));
    }

    /**
     * Clearing the flag first makes a late power callback do nothing after the timeout.
     */
    private void onMasterChangeTimeout() {//主耳切换超时
        waitingMasterSwitch = false;
        showToast(R.string.t_plz_retry_later_with_question);
        dismissWaitingDialog();
        finishIfTransparent("master_change_timeout");
    }

    /**
     * Posted only from onCreate in direct mode, so it runs after the view is laid out.
     */
    private void onFirstPromptDone() {//首页首次提示页播放完成
        AppLogger.info(TAG, "首页首次提示完成，继续启动通话翻译");
        checkMasterAndStart();
    }

    /**
     * The check is asynchronous, so the activity may already be gone when the result arrives; the
     * start is moved onto the UI thread.
     */
    private void onCallCheckResult(boolean allowed) {//通话翻译使用条件校验回调
        if (isFinishing() || isDestroyed()) {
            AppLogger.warn(TAG, "通话翻译校验结果忽略，指南页已销毁");
            return;
        }
        if (!allowed) {
            return;
        }
        runOnUiThread(this::checkMasterAndStart);
    }

    /**
     * The guide source is null here, and the extras mark the launch as direct and without
     * animation.
     */
    public static void startDirectlyIfAllowed(BaseActivity activity, boolean allowed) {//校验通话条件后再启动通话翻译。
        if (!allowed) {
            AppLogger.warn(TAG, "通话翻译直接启动被使用条件拦截");
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            AppLogger.warn(TAG, "通话翻译直接启动取消，来源页面已销毁");
            return;
        }
        Intent intent = createIntent(activity, null);
        intent.putExtra(EXTRA_START_DIRECTLY, true);
        intent.putExtra(EXTRA_ANIM, false);
        AndroidUtil.startActivity(intent, false);
    }

    /**
     * With viewGuide true, the guide opens with source "first_prompt" only if the models are
     * ready. Otherwise the guide is marked done, so startIfNeeded goes straight to the usage
     * check.
     */
    public static void launchGuide(BaseActivity activity, boolean viewGuide) {//首页通话翻译入口统一处理指南和开始使用。
        if (viewGuide) {
            if (!isOfflineModelReady()) {
                AppLogger.warn(TAG, "通话翻译首次教程启动失败：当前语种离线模型不可用");
                return;
            }
            startGuide(activity, "first_prompt");
            return;
        }

        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CALL_TRANSLATE_GUIDE", true);
        AppLogger.info(TAG, "通话翻译首次提示已处理，继续原启动流程");
        startIfNeeded(activity);
    }

    /**
     * Check order: a flash recording blocks everything; then the offline models; then, if the
     * guide is already complete, the usage check, and if not, the guide.
     */
    public static void startIfNeeded(BaseActivity activity) {//首页触发通话翻译开始使用。
        if (HeadSetSpeechController.getInstance().isFlashRecording()) {
            AppLogger.info(TAG, "首页通话翻译被闪录状态拦截");
            return;
        }

        if (!isOfflineModelReady()) {
            return;
        }

        boolean completed = isGuideCompleted();
        AppLogger.info(TAG, "首页启动通话翻译，guideCompleted=" + completed);
        if (completed) {
            runUsageCheck(activity);
            return;
        }

        startGuide(activity, null);
    }

    @Override
    public String getDefaultGuideType() {
        return "call_translation";
    }

    @Override
    public void onDisconnectedRefresh() {
        onBackPressed();
    }

    /**
     * Returning false keeps this visible guide open. If the asynchronous check passes,
     * checkMasterAndStart runs in this same instance, where finishIfTransparent does nothing.
     */
    @Override
    public boolean canFinishAfterCompletion() {//通话翻译指南完成后继续走使用条件校验。
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CALL_TRANSLATE_GUIDE", true);
        AppLogger.info(TAG, "通话翻译指南完成，继续启动通话翻译");
        verifyCallTranslate();
        return false;
    }

    public final void checkMasterAndStart() {
        if (isFinishing() || isDestroyed()) {
            AppLogger.warn(TAG, "通话翻译启动取消，中间页已销毁");
            return;
        }
        // Rechecked here because the call may have ended between the usage check and this posted
        // start.
        if (!HeadsetCallManager.getInstance().isDialogActive()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_calls_currently));
            finishIfTransparent("call_ended_before_start");
            return;
        }

        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if (headset == null) {
            finishIfTransparent("headset_empty");
            return;
        }

        if (headset.getMasterSlave() == MasterSlaveType.Left) {
            AppLogger.info(TAG, "左耳主耳，直接进入通话翻译");
            startTranslation("left_master");
            return;
        }

        AppLogger.info(TAG, "右耳主耳，切换左耳主耳");
        // The switch result is not returned directly; it is seen through the power listener, which
        // leads to onMasterChanged. Removing before posting leaves only one timeout pending.
        ControllerManager.getInstance().getDevice().changeMaster(null);
        waitingMasterSwitch = true;
        contentView.removeCallbacks(masterChangeTimeoutTask);
        contentView.postDelayed(masterChangeTimeoutTask, TIMEOUT_MS);
        showWaitingDialogDefault("");
    }

    /**
     * Only the instance launched with start_directly finishes; the reason is used only in the log.
     */
    public final void finishIfTransparent(String reason) {
        if (startDirectly && !isFinishing()) {
            AppLogger.info(TAG, "关闭通话翻译透明中间页，原因=" + reason);
            finish();
        }
    }

    /**
     * Every power update is forwarded to the UI thread; onMasterChanged drops it unless a switch
     * is pending.
     */
    private void onPowerChanged(PowerEntity power) {
        runOnUiThread(this::onMasterChanged);
    }

    /**
     * Rereads the headset after the switch: a left master starts translation, and a null headset
     * or a master still on the right closes the transparent page.
     */
    public final void onMasterChanged() {
        if (!waitingMasterSwitch) {
            return;
        }
        AppLogger.info(TAG, "收到主耳切换后的电量回调，校验主副耳状态");
        waitingMasterSwitch = false;
        dismissWaitingDialog();
        contentView.removeCallbacks(masterChangeTimeoutTask);

        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if (headset == null) {
            finishIfTransparent("headset_empty_after_master_change");
            return;
        }

        if (headset.getMasterSlave() == MasterSlaveType.Left) {
            startTranslation("after_master_change");
            return;
        }

        finishIfTransparent("master_change_failed");
    }

    /**
     * The finish reason is the source plus a suffix, for example "left_master" becomes
     * "left_master_requested", or "left_master_failed" if the start returned false.
     */
    public final void startTranslation(String source) {//发起通话翻译启动
        boolean started = HeadSetSpeechController.getInstance().startRecognition(
                HeadSetSpeechController.RecoStatus.CALL_TRANSLATION,
                this,
                2);
        AppLogger.info(TAG, "发起通话翻译启动，source=" + source + ", started=" + started);
        finishIfTransparent(source + (started ? "_requested" : "_failed"));
    }

    /**
     * Without an active call only a toast appears; the guide page stays open.
     */
    public final void verifyCallTranslate() {//执行通话翻译校验
        if (!HeadsetCallManager.getInstance().isDialogActive()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_calls_currently));
            return;
        }
        CallTranslateGuide.getInstance().checkTranslateAvailable(this::onCallCheckResult);
    }

    /**
     * The guide source extra is null for direct launches.
     */
    public static Intent createIntent(BaseActivity activity, String showGuideSource) {//创建首页通话翻译指南页启动意图。
        Intent intent = new Intent(activity, CallTranslateGuideActivity.class);
        intent.putExtra("extra_guide_source", showGuideSource);
        return intent;
    }

    /**
     * startDirectly is read from the intent before super.onCreate. The window animation and view
     * visibility are changed only after super.onCreate, when contentView exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            startDirectly = intent.getBooleanExtra(EXTRA_START_DIRECTLY, false);
        }
        super.onCreate(savedInstanceState);
        if (startDirectly) {
            getWindow().setWindowAnimations(0);
            contentView.setVisibility(View.INVISIBLE);
            AppLogger.info(TAG, "直接启动通话翻译，中间页保持透明");
        }
        // Registered under TAG for every instance, including guide mode, and removed under the
        // same key in onDestroy.
        HeadsetManager.getInstance().addPowerListener(TAG, this::onPowerChanged);
        if (startDirectly) {
            contentView.post(this::onFirstPromptDone);
        }
    }

    /**
     * Clearing the flag and the posted timeout keeps the timeout and any late power callback from
     * acting on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        waitingMasterSwitch = false;
        if (contentView != null) {
            contentView.removeCallbacks(masterChangeTimeoutTask);
        }
        dismissWaitingDialog();
        HeadsetManager.getInstance().removePowerListener(TAG);
        AppLogger.info(TAG, "退出通话翻译启动调度，direct=" + startDirectly);
        super.onDestroy();
    }
}
