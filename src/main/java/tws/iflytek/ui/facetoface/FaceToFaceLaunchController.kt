/*
 * Decides whether a face-to-face translation may start, and starts it. It handles the home entry,
 * the guide entries, the talkie long-press and language changes through one chain of checks. Entry
 * methods build a LaunchRequest, check the running state and a language fallback, then go through
 * checkEarbudsAndLaunch. From there an asynchronous firmware version request leads to
 * onVersionChecked, checkDualConnection, launchOrDownload and finally handleLaunchRequest. After
 * each callback the activity and running state are checked again, because either may have changed
 * while waiting. The object keeps one shared popup, its host and lifecycle observer, plus a weakly
 * held firmware dialog; showPopup fills these, each popup's onDismiss clears them, and
 * isPopupShowing blocks a second prompt.
 */
package tws.iflytek.ui.facetoface

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import analytics.OpCodeManager
import app.call.HeadsetCallManager
import com.garritia.bluetooth.bean.PhoneBean
import com.garritia.bluetooth.device.enums.DeviceType
import com.garritia.bluetooth.utils.HexHelper
import firmwareupdate.FirmwareUpdateTipDialog
import threading.MainHandler
import log.AppLogger
import app.mic.OfflineRecordManager
import app.offline.OfflineManager
import settings.SettingsCache
import translation.TranslationCacheManager
import java.lang.ref.WeakReference
import tws.iflytek.base.call.CallStateManager
import tws.iflytek.free.talkie.FreeTalkieManager
import tws.iflytek.headset.ActivityTaskManager
import tws.iflytek.headset.BaseActivity
import tws.iflytek.headset.R
import tws.iflytek.headset.recoder.HeadSetSpeechController
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.headset.utils.HeadsetManager
import tws.iflytek.headset.utils.LanguageUtil
import tws.iflytek.headset.utils.ToastUtil
import tws.iflytek.ui.fastgiude.FaceToFaceGuideActivity
import tws.iflytek.ui.mine.OfflineLanguageActivity
import tws.iflytek.ui.popwindow.PopWindowHelper
import tws.iflytek.ui.update.FirmwareUpdateInfoActivity

/**
 * 面对面翻译入口统一控制。
 *
 * 这里负责收口主界面入口、翻译棒长按入口、首次引导、弹窗提示和最终跳转条件。
 *
 * @note 本类同时维护入口链路的全局弹窗状态，并在弹窗关闭后清理。
 */
object FaceToFaceLaunchController {

    private const val TAG = "FaceToFaceLaunchController"
    /**
     * The one launch prompt tracked at a time; set by showPopup and reset to null only through
     * clearPopupState.
     */
    private var popup: PopupWindow? = null
    /**
     * Held weakly so this long-lived object never keeps the dialog reachable; read by
     * showFirmwareUpdateDialog and isPopupShowing to avoid stacking dialogs.
     */
    private var dialogRef: WeakReference<FirmwareUpdateTipDialog?>? = null
    /**
     * Host of the popup, held weakly so clearPopupState can unregister the observer without
     * retaining the activity.
     */
    private var activityRef: WeakReference<BaseActivity?>? = null
    /**
     * Observer added to the host lifecycle by showPopup; it dismisses the popup if the host is
     * destroyed while the popup is still open.
     */
    private var popupObserver: DefaultLifecycleObserver? = null

    /**
     * The source string picks branches at several steps. For "free_talkie", the long-press path,
     * the code skips the guide and the dual-connection prompt and shows toasts instead of popups.
     * The two flags matter only in handleLaunchRequest, and startDeviceMac is only passed on by
     * the talkie path.
     */
    data class LaunchRequest(
        val source: String,
        val skipFaceGuide: Boolean = false,
        val finishActivityAfterStart: Boolean = false,
        val startDeviceMac: String? = null
    )

    @JvmStatic
    fun startHomeEntry(activity: BaseActivity) {
        /**
         * Default flags, so this entry may show the first-use guide popup and never finishes the
         * activity.
         */
        startStandardEntry(activity, LaunchRequest(source = "home"))
    }

    /**
     * 翻译棒长按启动面对面翻译。
     *
     * 不走面对面教程和权限检查，
     * 但仍继续走设备连接、固件版本、运行状态等校验。
     *
     * @param startDeviceMac 触发当前长按的设备 mac。
     */
    @JvmStatic
    fun startFreeTalkieTranslation(activity: BaseActivity, startDeviceMac: String?) {
        // The startup cache is begun at once with the device mac, while the checks are posted to
        // the main handler and run after the current message.
        FreeTalkieManager.getInstance().beginStartupCache(startDeviceMac)
        MainHandler.getInstance().handler.post { launchFromFreeTalkie(activity, startDeviceMac) }
    }

    @JvmStatic
    fun launchGuideWithoutSkip(activity: BaseActivity) {
        // No language fallback is passed, so guide entries never show or apply a fallback tip.
        checkEarbudsAndLaunch(activity, LaunchRequest(source = "guide"), null)
    }

    /**
     * 从引导入口启动，启动成功后结束当前页面。
     */
    @JvmStatic
    fun launchGuideAndFinish(activity: BaseActivity): Boolean {
        // The activity is finished later by handleLaunchRequest, and only when the launch really
        // starts; this method returns false either way.
        checkEarbudsAndLaunch(activity, LaunchRequest(source = "guide", finishActivityAfterStart = true), null)
        return false
    }

    /**
     * 翻译棒教程入口统一经过入口校验，只有校验通过才真正启动面对面翻译。
     */
    @JvmStatic
    fun startFreeTalkieTutorial(activity: BaseActivity): Boolean {
        // Skips only the first-use guide popup; canLaunchTranslate, the fallback tip and every
        // device check still run, and the activity finishes only on a real start.
        startStandardEntry(activity, LaunchRequest(source = "free_talkie_tutorial", skipFaceGuide = true, finishActivityAfterStart = true))
        return false
    }

    /**
     * Unlike startStandardEntry, this path does not stop when a prompt is showing; it dismisses it
     * and applies any fallback language silently instead of asking.
     */
    private fun launchFromFreeTalkie(activity: BaseActivity, startDeviceMac: String?) {
        val request = LaunchRequest(source = "free_talkie", startDeviceMac = startDeviceMac)
        AppLogger.logDebug(TAG, "入口-翻译棒长按启动面对面翻译")
        if (!canLaunchTranslate(request.source)) {
            return
        }
        // Any open prompt is closed so the long-press can take over the screen.
        dismissPopup("翻译棒长按启动")
        // 清理旧的待处理标记。
        TranslationCacheManager.clearPendingSession()
        // The home pair depends on the offline-translate setting; the !! throws if the cache
        // yields null.
        val homeLanguage = TranslationCacheManager.getHomeLanguage(
            SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false)
        )!!
        // A non-null result means the pair has no face-to-face entry; onVersionChecked later
        // stores it with prepareSession.
        val languageFallback = buildLanguageFallback(activity, homeLanguage)
        if (languageFallback != null) {
            AppLogger.logDebug(TAG, "翻译棒长按自动使用可用语种=${languageFallback.language}")
        }
        checkEarbudsAndLaunch(activity, request, languageFallback)
    }

    /**
     * 校验当前是否允许启动面对面翻译；不允许时给出提示并返回 false。
     */
    fun canLaunchTranslate(source: String): Boolean {
        // Checks run in a fixed order and the first failure decides the feedback: background,
        // offline recording, call, already running, other busy status.
        val speechController = HeadSetSpeechController.getInstance()
        // For the talkie source a true getFlag is treated as the app being in the background, and
        // the launch is cancelled without a toast.
        if (source == "free_talkie" && ActivityTaskManager.getInstance().getFlag()) {
            AppLogger.logDebug(TAG, "翻译棒长按启动取消：App已进入后台")
            return false
        }
        // Offline recording is checked two ways: the talkie path reads OfflineRecordManager and
        // toasts, while other sources use the speech controller flag and stay silent here.
        if (source == "free_talkie" && OfflineRecordManager.getInstance().inOfflineRecord) {
            ToastUtil.showResMessage(R.string.offline_recording_stop_use_record_and_translate)
            AppLogger.logDebug(TAG, "翻译棒长按被闪录拦截，仅提示不跳转页面")
            return false
        }
        if (source != "free_talkie" && speechController.isOfflineRecordingBlocked) {
            AppLogger.logDebug(TAG, "面对面翻译启动被闪录拦截，source=$source")
            return false
        }
        // A non-idle call state or an active call dialog blocks every source; only the toast text
        // differs by source.
        if (!CallStateManager.getInstance().isIdle || HeadsetCallManager.getInstance().isDialogActive) {
            if (source == "free_talkie") {
                ToastUtil.showResMessage(R.string.g1_call_in_progress)
            } else {
                ToastUtil.showResMessage(R.string.calling_later)
            }
            AppLogger.logDebug(TAG, "面对面翻译启动被通话拦截，source=$source")
            return false
        }
        val recoStatus = speechController.recoStatus
        // An already running translation is refused silently, so repeated taps or long-presses do
        // not stack sessions.
        if (recoStatus == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
            AppLogger.logDebug(TAG, "面对面翻译已经运行，不重复启动，source=$source")
            return false
        }
        // Any other non-idle recognition status blocks with a conflict toast.
        if (recoStatus != HeadSetSpeechController.RecoStatus.Idle) {
            ToastUtil.showResMessage(R.string.device_g1_recording_translate_conflict_toast)
            AppLogger.logDebug(TAG, "面对面翻译启动被其他任务拦截，source=$source，status=$recoStatus")
            return false
        }
        return true
    }

    /**
     * 启动耳机连接与翻译前的最终前置校验。
     *
     * 1. 必须连接支持面翻的设备；
     * 2. 固件版本必须达到面翻门槛；
     * 3. 支持双连提示的设备同时连接了另一台手机时，另行处理。
     */
    private fun checkEarbudsAndLaunch(activity: BaseActivity, request: LaunchRequest, languageFallback: FaceLanguageFallback?) {
        // Checked again here because guide entries arrive directly and standard entries may arrive
        // from a posted tip confirmation.
        if (!isActivityAlive(activity) || !canLaunchTranslate(request.source)) {
            AppLogger.logDebug(TAG, "面对面翻译启动取消：页面或运行状态已变化，source=${request.source}")
            return
        }
        // A missing headset or one without face-to-face support fails before any version request
        // is sent.
        if (HeadsetManager.getInstance().headset == null || !HeadsetManager.getInstance().hasFace2Face()) {
            ToastUtil.showResMessage(R.string.g1_face_to_face_earbuds_required)
            AppLogger.logDebug(TAG, "面对面翻译启动失败：未连接支持面翻的耳机，source=${request.source}")
            return
        }
        // The version comes back in a callback, so the activity and state may have changed by
        // then; onVersionChecked repeats those checks.
        HeadsetManager.getInstance().requestVersion { version ->
            onVersionChecked(activity, request, languageFallback, version)
        }
    }

    private fun onVersionChecked(
        activity: BaseActivity,
        request: LaunchRequest,
        languageFallback: FaceLanguageFallback?,
        version: String?
    ) {
        if (!isActivityAlive(activity) || !canLaunchTranslate(request.source)) {
            AppLogger.logDebug(TAG, "面对面翻译固件返回后取消：页面或运行状态已变化，source=${request.source}")
            return
        }
        // The headset may have changed while the version request was pending, so support is
        // checked again.
        if (!HeadsetManager.getInstance().hasFace2Face()) {
            ToastUtil.showResMessage(R.string.g1_face_to_face_earbuds_required)
            AppLogger.logDebug(TAG, "面对面翻译启动失败：当前耳机不支持面翻，source=${request.source}")
            return
        }
        if (HexHelper.compareVersion(version, "3.5.5.10") < 0) {
            showFirmwareUpdateDialog(activity)
            AppLogger.logDebug(TAG, "面对面翻译启动失败：固件版本过低，source=${request.source}，version=$version")
            return
        }
        // The fallback pair is stored only after the headset and firmware checks pass; the next
        // entry clears it through clearPendingSession.
        if (languageFallback != null) {
            TranslationCacheManager.prepareSession(languageFallback.language)
            AppLogger.logDebug(TAG, "面对面翻译本次使用降级语种=${languageFallback.language}")
        }
        // The same firmware version decides in checkDualConnection whether this device type needs
        // the dual-connection check.
        checkDualConnection(activity, request, version!!)
    }

    private fun checkDualConnection(activity: BaseActivity, request: LaunchRequest, version: String) {
        // PRO2 从 5.0.6.0、PRO3 从 5.1.0.27 起才需要双连提示。
        val deviceType = HeadsetManager.getInstance().deviceType2
        // AIR2 always needs the check and any device type not listed never does.
        val needCheckDualConnection = when (deviceType) {
            DeviceType.AIR2 -> true
            DeviceType.PRO2 -> HexHelper.compareVersion(version, "5.0.6.0") >= 0
            DeviceType.PRO3 -> HexHelper.compareVersion(version, "5.1.0.27") >= 0
            else -> false
        }
        // A second phone counts only when it reports a non-empty name; otherwise the launch simply
        // continues.
        val otherConnectedPhone = HeadsetManager.getInstance().headset?.otherPhone
        if (needCheckDualConnection && otherConnectedPhone != null && !TextUtils.isEmpty(otherConnectedPhone.name)) {
            // 翻译棒长按直接自动请求断开另一台设备，其他入口弹出双连提示。
            if (request.source == "free_talkie") {
                disconnectOtherDevice(activity, request, otherConnectedPhone)
                return
            }
            // Other sources stop here; the popup's confirm only sends a disconnect and does not
            // resume the launch.
            showDualConnectTip(activity, otherConnectedPhone)
            AppLogger.logDebug(TAG, "面对面翻译启动被双连拦截，source=${request.source}")
            return
        }
        launchOrDownload(activity, request)
    }

    private fun disconnectOtherDevice(activity: BaseActivity, request: LaunchRequest, otherDevice: PhoneBean) {
        AppLogger.logDebug(TAG, "翻译棒长按自动断开耳机双连的另一台设备")
        // Only a weak reference reaches the headset callback, so a closed activity is not retained
        // while the disconnect is pending.
        val weakActivity = WeakReference(activity)
        HeadsetManager.getInstance().phoneOperation(1,
            otherDevice.sendMac,
            1) { success ->
            onDualDisconnectResult(weakActivity, request, success)
        }
        AppLogger.logDebug(TAG, "翻译棒长按已发送断开另一台设备命令")
    }

    private fun onDualDisconnectResult(activity: WeakReference<BaseActivity>, request: LaunchRequest, sendSuccess: Boolean) {
        // Moved to the main thread with post before any activity or UI access.
        MainHandler.getInstance().handler.post { handleDualDisconnectResult(activity, sendSuccess, request) }
    }

    private fun handleDualDisconnectResult(activity: WeakReference<BaseActivity>, sendSuccess: Boolean, request: LaunchRequest) {
        // A failed result cancels the long-press launch with only a warning log.
        if (!sendSuccess) {
            AppLogger.logWarn(TAG, "翻译棒长按启动取消：另一台设备断开失败")
            return
        }
        val baseActivity = activity.get()
        // The activity may have been collected or closed, or the state may have changed, during
        // the disconnect, so all three are checked again.
        if (baseActivity == null || !isActivityAlive(baseActivity) || !canLaunchTranslate(request.source)) {
            AppLogger.logDebug(TAG, "翻译棒长按启动取消：断开设备后App、页面或运行状态已变化")
            return
        }
        AppLogger.logDebug(TAG, "翻译棒长按已断开另一台设备，继续启动面对面翻译")
        // Resumes at the offline-model step, skipping the dual-connection check that was just
        // handled.
        launchOrDownload(baseActivity, request)
    }

    private fun launchOrDownload(activity: BaseActivity, request: LaunchRequest) {
        // With offline translation switched on, a missing usable model blocks every source; in
        // online mode this check is skipped.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false) && !OfflineManager.getInstance().hasUsableModel()) {
            // The talkie path only toasts; other sources get a popup linking to the offline
            // language download screen.
            if (request.source == "free_talkie") {
                ToastUtil.showResMessage(R.string.t_offline_plz_download)
            } else {
                showOfflineModelTip(activity)
            }
            AppLogger.logDebug(TAG, "面对面翻译启动失败：无可用离线模型，source=${request.source}")
            return
        }
        handleLaunchRequest(activity, request)
    }

    /**
     * Nothing is shown if the phone name is empty or if any prompt or firmware dialog is already
     * visible.
     */
    private fun showDualConnectTip(activity: BaseActivity, bean: PhoneBean) {
        var name = bean.name
        if (TextUtils.isEmpty(name)) return
        if (isPopupShowing()) return
        name = activity.getString(R.string.t_trans_double_tip, name)
        val popupWindow = PopWindowHelper.createVellaLixDoubleConfirmPop(activity, name,
            object : PopWindowHelper.DoubleConfirmListener {
            override fun onConfirm() {
                AppLogger.logDebug(TAG, "点击-面对面翻译双连提示-断开其他设备")
                // Only a quiet disconnect is sent for the other phone; the user must start the
                // translation again afterwards.
                HeadsetManager.getInstance().phoneOperationQuiet(1, bean.sendMac,
                    1)
            }

            // Each popup undoes what showPopup set: shared state is cleared and the background dim
            // is restored.
            override fun onDismiss() {
                clearPopupState()
                activity.setBackgroundAlpha(1.0f)
            }

            override fun onCancel() {
            }
        })!!
        // Shown over the decor view, anchored at the bottom by showPopup.
        val flRoot = activity.window.decorView
        showPopup(activity, popupWindow, flRoot)
    }

    /**
     * Avoids stacking: if the weakly held dialog still exists and is showing, no new one is
     * created.
     */
    private fun showFirmwareUpdateDialog(activity: BaseActivity) {
        var showing = false
        if (dialogRef != null) {
            val dialog = dialogRef!!.get()
            if (dialog != null && dialog.isShowing) {
                showing = true
            }
        }
        if (showing) return
        // The dialog's action opens the firmware update screen through startFirmwareUpgrade.
        val dialog = FirmwareUpdateTipDialog(activity) {
            startFirmwareUpgrade(activity) }
        // Only the newest dialog is remembered and the reference is never cleared, so
        // isPopupShowing also checks isShowing.
        dialogRef = WeakReference(dialog)
        dialog.showBaseDialog()
    }

    private fun showOfflineModelTip(activity: BaseActivity) {
        if (isPopupShowing()) return
        val popupWindow = PopWindowHelper.getTitleAndDes2ButtonTipsPop(
            activity,
            activity.getString(R.string.t_offline_plz_download),
            activity.getString(R.string.t_offline_plz_download_desc),
            activity.getString(R.string.t_offline_go_download),
            activity.getString(R.string.first_download_next),
            object : PopWindowHelper.DoubleConfirmListener {
                // Opens the offline language list for downloading a model.
                override fun onConfirm() {
                    AppLogger.logDebug(TAG, "点击-面对面翻译离线模型提示-前往下载")
                    AndroidUtil.startActivity(
                        Intent(activity, OfflineLanguageActivity::class.java)
                    )
                }

                override fun onDismiss() {
                    clearPopupState()
                    activity.setBackgroundAlpha(1.0f)
                }

                override fun onCancel() {
                    // Uses the shared popup field, which holds this window while it is visible.
                    popup?.dismiss()
                }
            })
        val flRoot = activity.window.decorView
        showPopup(activity, popupWindow, flRoot)
    }

    /**
     * Final step, trying paths in order: talkie direct start, skipFaceGuide start, resuming
     * permissions once the record guide was shown, else the first-use guide popup.
     */
    private fun handleLaunchRequest(activity: BaseActivity, request: LaunchRequest) {
        //翻译棒长按是面翻入口，跳过权限弹窗及面翻引导。
        if (request.source == "free_talkie") {
            // The started result is only logged; the talkie path never finishes the activity.
            val started = FaceToFaceGuideActivity.startDirectTranslation(activity, request.startDeviceMac)
            AppLogger.logDebug(TAG, "翻译棒长按跳过面翻教程和权限检查，started=$started")
            return
        }
        if (request.skipFaceGuide) {
            val started = FaceToFaceGuideActivity.skipGuideToTranslate(activity)
            // The activity finishes only when translation really started and the request asked for
            // it, as the tutorial entry does.
            if (started && request.finishActivityAfterStart) {
                activity.finish()
            }
            AppLogger.logDebug(TAG, "面对面翻译跳过首次教程进入启动链路，source=${request.source}，started=$started")
            return
        }
        // Once the record guide has been shown, the first-use popup is skipped and the permission
        // flow resumes.
        if (FaceToFaceGuideActivity.isRecordGuideShown()) {
            val started = FaceToFaceGuideActivity.resumePermissionFlow(activity)
            if (started && request.finishActivityAfterStart) {
                activity.finish()
            }
            AppLogger.logDebug(TAG, "面对面翻译进入启动链路，source=${request.source}，started=$started")
            return
        }
        // A visible prompt suppresses the first-use popup without a log.
        if (isPopupShowing()) {
            return
        }
        val content = activity.getString(
            R.string.guide_translate_first_dialog_title,
            activity.getString(R.string.face_to_face_trans)
        )
        // Primary passes force false and secondary passes force true to postGuideDialog; both
        // recheck state before the guide opens.
        val popupWindow = PopWindowHelper.getTranslationFirstGuidePop(
            activity,
            content,
            "face_to_face",
            object : PopWindowHelper.GuideListener {
                override fun onPrimary() {
                    AppLogger.logDebug(TAG, "点击-面对面翻译首次引导-直接开始，source=${request.source}")
                    postGuideDialog(activity, request.source, false)
                }

                override fun onSecondary() {
                    AppLogger.logDebug(TAG, "点击-面对面翻译首次引导-查看教程，source=${request.source}")
                    postGuideDialog(activity, request.source, true)
                }

                override fun onDismiss() {
                    clearPopupState()
                    activity.setBackgroundAlpha(1.0f)
                    AppLogger.logDebug(TAG, "关闭-面对面翻译首次引导弹窗，source=${request.source}")
                }
            })
        val flRoot = activity.window.decorView
        showPopup(activity, popupWindow, flRoot)
        AppLogger.logDebug(TAG, "曝光-面对面翻译首次引导弹窗，source=${request.source}")
    }

    /**
     * State is checked again at tap time because the popup may have stayed open while a call or
     * recording began.
     */
    private fun postGuideDialog(activity: BaseActivity, source: String, force: Boolean) {
        if (!canLaunchTranslate(source)) {
            return
        }
        // Posted to the decor view so the guide opens after the popup's click handling finishes.
        activity.window.decorView.post { showGuideActivity(activity, force) }
    }

    private fun showGuideActivity(activity: BaseActivity, force: Boolean) {
        // The posted task may run after the activity finished, so liveness is checked first.
        if (!isActivityAlive(activity)) {
            return
        }
        FaceToFaceGuideActivity.launchGuide(activity, force)
    }

    /**
     * Standard path for home and tutorial entries: unlike the talkie path, it refuses while a
     * prompt is showing and asks about a fallback language before continuing.
     */
    private fun startStandardEntry(activity: BaseActivity, request: LaunchRequest) {
        AppLogger.logDebug(TAG, "入口-面对面翻译启动，source=${request.source}")
        if (!canLaunchTranslate(request.source)) {
            return
        }
        if (isPopupShowing()) {
            AppLogger.logDebug(TAG, "面对面翻译启动忽略：已有提示展示，source=${request.source}")
            return
        }
        // Clears any fallback session left by an earlier attempt before a new one is computed.
        TranslationCacheManager.clearPendingSession()
        val homeLanguage = TranslationCacheManager.getHomeLanguage(
            SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false)
        )!!
        val languageFallback = buildLanguageFallback(activity, homeLanguage)
        if (languageFallback != null) {
            // With a fallback, the device checks run only after the user confirms the tip; closing
            // it any other way ends this entry.
            showLanguageFallbackTip(activity, languageFallback, "face_entry") {
                checkEarbudsAndLaunch(activity, request, languageFallback)
            }
            return
        }
        checkEarbudsAndLaunch(activity, request, null)
    }

    private fun startFirmwareUpgrade(activity: BaseActivity) {
        AppLogger.logDebug(TAG, "点击-面对面翻译固件提示-前往升级")
        val intent = Intent(activity, FirmwareUpdateInfoActivity::class.java)
        intent.putExtra("EXTRA_AUTO", true)
        intent.putExtra("EXTRA_FROM", 1)
        AndroidUtil.startActivity(intent, false)
    }

    /**
     * 切换语言后，若新语种不支持面对面翻译，展示语种降级提示。
     */
    @JvmStatic
    fun launchFromLanguageSetting(activity: BaseActivity, newLanguage: String) {
        // Returns without UI when the new pair has face-to-face support or cannot be split; no
        // onConfirm is passed, so the tip is informational only.
        val languageFallback = buildLanguageFallback(activity, newLanguage) ?: return
        showLanguageFallbackTip(activity, languageFallback, "language_setting")
    }

    private fun showLanguageFallbackTip(
        activity: BaseActivity,
        languageFallback: FaceLanguageFallback,
        trigger: String,
        onConfirm: (() -> Unit)? = null
    ) {
        // Shown only when no other prompt is visible; otherwise the caller's continuation is
        // dropped silently.
        if (isPopupShowing()) {
            return
        }
        // The description lists the unsupported names and then the fallback names, each already
        // joined with the localized separator.
        val popupWindow = PopWindowHelper.getTitleAndDes2ButtonTipsPop(
            activity,
            activity.getString(R.string.home_face_language_unsupported_title),
            activity.getString(
                R.string.home_face_language_unsupported_desc,
                languageFallback.unsupportedLanguageNames,
                languageFallback.fallbackLanguageNames
            ),
            activity.getString(R.string.common_btn_know),
            "",
            object : PopWindowHelper.DoubleConfirmListener {
                override fun onConfirm() {
                    if (onConfirm != null) {
                        AppLogger.logDebug(TAG, "确认面对面翻译语种降级，fallback=${languageFallback.language}")
                        // Posted to the decor view so the launch continues after the popup
                        // finishes its own click handling.
                        activity.window.decorView.post { onConfirm.invoke() }
                    }
                }

                override fun onDismiss() {
                    clearPopupState()
                    activity.setBackgroundAlpha(1.0f)
                }

                override fun onCancel() {
                    popup?.dismiss()
                }
            }
        )
        showPopup(activity, popupWindow, activity.window.decorView)
        // Tracked only when the tip is actually shown, not when it is blocked by another prompt.
        trackUnsupportedLanguage(trigger, languageFallback)
        AppLogger.logDebug(
            TAG,
            "展示面对面翻译语种降级提示，role=${languageFallback.unsupportedRole}，trigger=$trigger"
        )
    }

    /**
     * Returns null when the pair cannot be split or already has a face-to-face pair; otherwise
     * reports which side is unsupported and what normalizeLanguage offers instead.
     */
    private fun buildLanguageFallback(activity: BaseActivity, sourceLanguagePair: String): FaceLanguageFallback? {
        val sourcePair = TranslationCacheManager.splitLanguagePair(sourceLanguagePair) ?: return null
        if (LanguageUtil.findFacePairByCode(sourceLanguagePair) != null) {
            return null
        }
        val mySupported = TranslationCacheManager.isSupportedLanguage(sourcePair[0])
        val otherSupported = TranslationCacheManager.isSupportedLanguage(sourcePair[1])
        // My side unsupported and the other supported gives my_language, and the reverse gives
        // other_language. Equal flags give both, which also covers two supported sides whose pair
        // has no face-to-face entry.
        val role = when {
            mySupported == otherSupported -> "both"
            !mySupported -> "my_language"
            else -> "other_language"
        }
        val fallbackLanguage = TranslationCacheManager.normalizeLanguage(sourceLanguagePair)
        // If the normalized pair cannot be split, no fallback is offered even though the source
        // pair is unsupported.
        val fallbackPair = TranslationCacheManager.splitLanguagePair(fallbackLanguage) ?: return null
        val separator = activity.getString(R.string.home_language_name_separator)
        val unsupportedNames = mutableListOf<String>()
        val fallbackNames = mutableListOf<String>()
        // For both, all four names are listed; otherwise only the unsupported side and its
        // replacement, so the two lists stay aligned position by position.
        if (role == "both") {
            unsupportedNames.add(getLanguageDisplayName2(sourcePair[0]))
            unsupportedNames.add(getLanguageDisplayName2(sourcePair[1]))
            fallbackNames.add(getLanguageDisplayName2(fallbackPair[0]))
            fallbackNames.add(getLanguageDisplayName2(fallbackPair[1]))
        } else {
            if (!mySupported) {
                unsupportedNames.add(getLanguageDisplayName2(sourcePair[0]))
                fallbackNames.add(getLanguageDisplayName2(fallbackPair[0]))
            }
            if (!otherSupported) {
                unsupportedNames.add(getLanguageDisplayName2(sourcePair[1]))
                fallbackNames.add(getLanguageDisplayName2(fallbackPair[1]))
            }
        }
        return FaceLanguageFallback(
            language = fallbackLanguage,
            unsupportedRole = role,
            unsupportedLanguageNames = unsupportedNames.joinToString(separator),
            fallbackLanguageNames = fallbackNames.joinToString(separator)
        )
    }

    private fun getLanguageDisplayName2(code: String): String {
        return TranslationCacheManager.getLanguageDisplayName(code)
    }

    /**
     * The event carries the trigger, the role and the unsupported display names.
     */
    private fun trackUnsupportedLanguage(trigger: String, languageFallback: FaceLanguageFallback) {
        val map = hashMapOf(
            "trigger" to trigger,
            "unsupported_role" to languageFallback.unsupportedRole,
            "unsupported_language" to languageFallback.unsupportedLanguageNames
        )
        OpCodeManager.getInstance().onEvent("A0616", map)
    }

    /**
     * Both flags are checked because a finishing activity is not yet destroyed.
     */
    private fun isActivityAlive(activity: BaseActivity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Overwrites the shared fields without dismissing any earlier popup, so callers check
     * isPopupShowing first.
     */
    private fun showPopup(activity: BaseActivity, popupWindow: PopupWindow, targetView: View) {
        popup = popupWindow
        activityRef = WeakReference(activity)
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check keeps an observer from an earlier popup from dismissing a
                // newer one that replaced it.
                if (popup === popupWindow) {
                    AppLogger.logDebug(TAG, "关闭-面对面翻译启动提示，原因=宿主页面销毁")
                    popupWindow.dismiss()
                }
            }
        }
        popupObserver = observer
        activity.lifecycle.addObserver(observer)
        // Dims the host to half alpha; every onDismiss handler restores it to 1.0.
        activity.setBackgroundAlpha(0.5f)
        popupWindow.showAtLocation(targetView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Called from each popup's onDismiss; the observer is removed only if the host activity is
     * still reachable.
     */
    private fun clearPopupState() {
        val activity = activityRef?.get()
        val observer = popupObserver
        if (activity != null && observer != null) {
            activity.lifecycle.removeObserver(observer)
        }
        popup = null
        activityRef = null
        popupObserver = null
    }

    private fun isPopupShowing(): Boolean {
        // True if either the shared popup or the weakly held firmware dialog is visible.
        return (popup != null && popup!!.isShowing) || (dialogRef != null && dialogRef!!.get() != null && dialogRef!!.get()!!.isShowing)
    }

    @JvmStatic
    fun dismissPopup(reason: String) {
        // Only the shared popup is dismissed, and the firmware dialog is left open; fields are not
        // cleared here, because only the onDismiss handlers call clearPopupState.
        if (popup == null) {
            return
        }
        popup!!.dismiss()
        AppLogger.logDebug(TAG, "关闭-面对面翻译启动提示，原因=$reason")
    }

    /**
     * Result of buildLanguageFallback: the pair to use, the role string, and display-name lists
     * already joined for the tip text.
     */
    private data class FaceLanguageFallback(
        val language: String,
        val unsupportedRole: String,
        val unsupportedLanguageNames: String,
        val fallbackLanguageNames: String
    )
}
