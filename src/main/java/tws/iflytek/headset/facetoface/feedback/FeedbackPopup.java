/*
 * Shows a chain of translation-experience feedback popups over a page for one pending feedback
 * task. requestShow checks for a pending task and a visible page, reuses a ready activation result
 * or fetches activation info first, then showPendingFeedback consumes the task and opens the
 * rating popup. A like submits directly. A dislike leads to the bad-reason popup and maybe the
 * contact popup, and negative submissions end with a result popup. Every swap goes through
 * showPopup, which reports the current popup to the PopupTracker and dims the activity. A
 * generation counter lets only the newest popup's dismissal reset state and, when nothing was
 * submitted, suppress feedback for a day.
 */
package tws.iflytek.headset.facetoface.feedback;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import log.AppLogger;
import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.HeadsetActivationInfoResponse;

import app.net.ResponseCallback;

import cloud.zallario.TransCloudManager;

public final class FeedbackPopup {
    public final Activity activity;
    public final View anchor;
    public final TranslationExperiencePendingFeedback pendingFeedback;
    public final PopupTracker popupTracker;

    /**
     * Bumped before each popup is shown; each popup's onDismiss carries the value it was shown
     * with.
     */
    public int generation;
    /**
     * The popup on screen, or null after resetPopup.
     */
    public PopupWindow popupWindow;
    /**
     * Set on like, on contact-requested and on contact submit; onAfterSales leaves it false.
     */
    public boolean actionHandled;
    /**
     * The reason chosen for after-sales, sent later with the contact entered in the phone popup.
     */
    public AiEvaluateBadReasonEntity selectedReason;

    public FeedbackPopup(Activity activity, View anchor, TranslationExperiencePendingFeedback pendingFeedback,
                          PopupTracker popupTracker) {
        this.activity = activity;
        this.anchor = anchor;
        this.pendingFeedback = pendingFeedback;
        this.popupTracker = popupTracker;
    }

    public static boolean canShowPopup(Activity activity, View anchor) {
        // Pages that are finishing, destroyed or whose anchor is detached never show a popup.
        if (activity.isFinishing() || activity.isDestroyed() || !anchor.isAttachedToWindow()) {
            return false;
        }
        // Activities that are not lifecycle owners pass once the checks above pass; lifecycle
        // owners must also be at least RESUMED.
        return !(activity instanceof LifecycleOwner)
                || ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public interface PopupTracker {
        void onPopupChanged(PopupWindow pop);
    }

    public interface ShowListener {
        void onShown(PopupWindow popupWindow);
    }

    public static void requestShow(Activity activity, View anchor, PopupTracker popupTracker, ShowListener showListener) {
        // Every path ends in showListener.onShown, with null when nothing is shown; on the network
        // path this happens when the request completes.
        if (!TranslationExperienceFeedbackManager.hasPendingFeedback()) {
            showListener.onShown(null);
            return;
        }
        if (!canShowPopup(activity, anchor)) {
            showListener.onShown(null);
            return;
        }
        // A ready activation result is reused so no request is made for this task.
        if (TranslationExperienceFeedbackManager.isPendingReady()) {
            AppLogger.logDebug("TranslationFeedbackPopup", "复用-翻译反馈-本次待展示任务的首激活结果");
            showPendingFeedback(activity, anchor, popupTracker, showListener);
            return;
        }
        AppLogger.logDebug("TranslationFeedbackPopup", "查询-翻译反馈-首激活记录开始");
        RequestUtils.getHeadsetActivationInfo(activity, new ResponseCallback<HeadsetActivationInfoResponse>() {
            @Override
            public void onSuccess(HeadsetActivationInfoResponse entity) {
                AppLogger.logDebug("TranslationFeedbackPopup", "查询-翻译反馈-首激活记录成功");
                // A null response or an error marks the user as outside the activation window, and
                // showPendingFeedback still runs so the listener gets its answer.
                if (entity != null) {
                    TranslationExperienceFeedbackManager.updateActivationInfo(entity);
                } else {
                    TranslationExperienceFeedbackManager.setWithinActivationWindow(false);
                    AppLogger.logWarn("TranslationFeedbackPopup", "查询-翻译反馈-首激活结果为空，本次不展示");
                }
                showPendingFeedback(activity, anchor, popupTracker, showListener);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                TranslationExperienceFeedbackManager.setWithinActivationWindow(false);
                AppLogger.logError("TranslationFeedbackPopup", "查询-翻译反馈-首激活记录失败，本次不展示，code=" + code);
                showPendingFeedback(activity, anchor, popupTracker, showListener);
            }
        });
    }

    public static void showPendingFeedback(Activity activity, View anchor, PopupTracker popupTracker,
                                            ShowListener showListener) {
        // Checked again because the page may have changed during the network request; the task is
        // not consumed here, so it stays pending.
        if (!canShowPopup(activity, anchor)) {
            AppLogger.logDebug("TranslationFeedbackPopup", "展示-翻译反馈-首页当前不可见，保留待展示任务");
            showListener.onShown(null);
            return;
        }
        TranslationExperiencePendingFeedback feedback =
                TranslationExperienceFeedbackManager.consumePendingFeedback();
        if (feedback == null) {
            showListener.onShown(null);
            return;
        }

        // Runs once a task is consumed, even if the popup then fails to show.
        TransCloudManager.getInstance().scheduleHistoryScan();

        FeedbackPopup controller = new FeedbackPopup(activity, anchor, feedback, popupTracker);
        controller.showRatingDialog();
        // A null popupWindow means showPopup found the page unavailable; exposure is only tracked
        // for a popup that was really shown.
        if (controller.popupWindow == null) {
            showListener.onShown(null);
            return;
        }
        controller.trackExposure();
        showListener.onShown(controller.popupWindow);
    }

    public final void showRatingDialog() {
        // Captured before showPopup so this popup's later dismissal can be matched against the
        // current generation.
        int dialogGeneration = nextGeneration();
        showPopup(PopWindowHelper.createTranslationFeedbackPopup(activity, new PopWindowHelper.FeedbackChoiceListener() {
            @Override
            public void onLike() {
                // Set before dismissPopup so the dismissal handling that follows sees an action
                // and skips the one-day suppression.
                actionHandled = true;
                dismissPopup();
                ToastUtils.showResMessage(R.string.live_translate_feedback_thanks_toast);
                submitFeedback(null, true);
            }

            @Override
            public void onDislike() {
                // The rating popup is not dismissed here; showPopup replaces it, and because the
                // generation was already bumped, its dismissal is ignored.
                showBadReasonDialog();
            }

            @Override
            public void onDismiss() {
                onDismissed(dialogGeneration);
            }
        }));
    }

    public final void showBadReasonDialog() {
        int dialogGeneration = nextGeneration();
        showPopup(PopWindowHelper.createBadReasonFeedbackPopup(activity, new PopWindowHelper.BadReasonListener2() {
            @Override
            public void onContactRequested(AiEvaluateBadReasonEntity reason) {
                // Submits negative feedback with the reason and no contact, which then shows the
                // result popup.
                actionHandled = true;
                dismissPopup();
                submitFeedback(reason, false);
            }

            @Override
            public void onAfterSales(AiEvaluateBadReasonEntity reason) {
                // The reason is kept for submitContact; actionHandled stays false until a contact
                // is submitted.
                selectedReason = reason;
                OpCodeManager.getInstance().onEvent("A0621");
                showPhoneDialog();
            }

            @Override
            public void onDismiss() {
                onDismissed(dialogGeneration);
            }
        }));
    }

    public final void showPhoneDialog() {
        int dialogGeneration = nextGeneration();
        showPopup(PopWindowHelper.createContactFeedbackPop(activity, new PopWindowHelper.ContactListener() {
            @Override
            public void onContactSubmit(String contact) {
                actionHandled = true;
                dismissPopup();
                submitContact(contact);
            }

            @Override
            public void onCancel() {
                // Cancel counts as no action, so the dismissal handling suppresses feedback for a
                // day.
                dismissPopup();
            }

            @Override
            public void onDismiss() {
                onDismissed(dialogGeneration);
            }
        }));
    }

    public final void showResultDialog(boolean contacted) {
        // When the page is gone, state is reset without bumping the generation or showing
        // anything.
        if (!isPageAvailable()) {
            AppLogger.logWarn("TranslationFeedbackPopup", "展示-翻译反馈-页面不可用，跳过结果弹窗");
            resetPopup();
            return;
        }
        int dialogGeneration = nextGeneration();
        // The contact variant is used only when a contact number was submitted.
        int titleResId = contacted
                ? R.string.live_translate_feedback_contact_success_dialog_title
                : R.string.live_translate_feedback_success_dialog_title;
        int descResId = contacted
                ? R.string.live_translate_feedback_contact_success_dialog_desc
                : R.string.live_translate_feedback_success_dialog_desc;
        showPopup(PopWindowHelper.createTitleDescPopup(activity,
                AndroidUtil.getString(titleResId),
                AndroidUtil.getString(descResId),
                AndroidUtil.getString(R.string.common_done),
                null,
                new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppLogger.logDebug("TranslationFeedbackPopup", "点击-翻译反馈-完成");
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDismiss() {
                        // actionHandled is already true on every path that reaches this popup, so
                        // this dismissal only resets state.
                        onDismissed(dialogGeneration);
                    }
                }));
    }

    public final void submitContact(String contact) {
        // Uses the reason chosen in the bad-reason popup; it is sent as negative feedback, so that
        // reason's id is included.
        TranslationFeedbackEntity entity = buildFeedbackEntity(selectedReason, false, contact);
        AppLogger.logDebug("TranslationFeedbackPopup", "提交-翻译体验反馈-客户端已接收联系方式");
        // Suppression is recorded and the result popup shown before the feedback goes to the
        // cloud.
        TranslationExperienceFeedbackManager.suppressAfterContactSuccess(pendingFeedback.getAccountId());
        OpCodeManager.getInstance().onEvent("A0622");
        showResultDialog(true);
        TransCloudManager.getInstance().submitFeedback(entity);
    }

    public final void submitFeedback(AiEvaluateBadReasonEntity reason, boolean like) {
        TranslationFeedbackEntity entity = buildFeedbackEntity(reason, like, "");
        AppLogger.logDebug("TranslationFeedbackPopup", "提交-翻译体验反馈-客户端已接收，positive=" + like);
        // A like ends with the toast from onLike; only negative feedback shows the result popup.
        if (like) {
            TranslationExperienceFeedbackManager.suppressAfterPositiveFeedback(pendingFeedback.getAccountId());
        } else {
            TranslationExperienceFeedbackManager.suppressAfterNegativeFeedback(pendingFeedback.getAccountId());
            showResultDialog(false);
        }
        TransCloudManager.getInstance().submitFeedback(entity);
    }

    public final TranslationFeedbackEntity buildFeedbackEntity(AiEvaluateBadReasonEntity reason, boolean positive, String contact) {
        TranslationFeedbackEntity entity = new TranslationFeedbackEntity();
        entity.setRecordId(pendingFeedback.getRecordId());
        entity.setParagraphIndex(pendingFeedback.getParagraphId());
        // Type is 1 for positive and 0 for negative; the phone is "" when no contact was given.
        entity.setType(positive ? 1 : 0);
        entity.setContentDescription("");
        entity.setPhoneNumber(contact);

        List<Integer> reasonIds = new ArrayList<>();
        // Reason ids are sent only for negative feedback with a reason; otherwise the list is
        // empty, never null.
        if (!positive && reason != null) {
            reasonIds.add(reason.getId());
        }
        entity.setUnlikeIds(reasonIds);
        return entity;
    }

    public final void showPopup(PopupWindow target) {
        // Every caller bumps the generation first, so the dismissal of the popup replaced here
        // carries an older number and is ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // On an unavailable page nothing is shown, the tracker is told null and the background
        // alpha is restored.
        if (!isPageAvailable()) {
            AppLogger.logWarn("TranslationFeedbackPopup", "展示-翻译反馈-页面不可用，取消弹窗切换");
            resetPopup();
            return;
        }
        popupWindow = target;
        // The tracker learns of the new popup before it is placed at the bottom of the anchor's
        // window.
        popupTracker.onPopupChanged(target);
        target.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The page is dimmed to half opacity while a popup shows; resetPopup restores 1.
        setWindowAlpha(0.5f);
    }

    public final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void onDismissed(int dialogGeneration) {
        // Dismissals of popups replaced by a newer one are ignored
        if (dialogGeneration != generation) {
            return;
        }
        resetPopup();
        if (!actionHandled) {
            // Dismissing the newest popup without any submission suppresses feedback for this
            // account for a day.
            TranslationExperienceFeedbackManager.suppressOneDay(pendingFeedback.getAccountId());
        }
        AppLogger.logDebug("TranslationFeedbackPopup", "关闭-翻译反馈-弹窗，actionHandled=" + actionHandled);
    }

    public final void resetPopup() {
        popupWindow = null;
        popupTracker.onPopupChanged(null);
        setWindowAlpha(1f);
    }

    public final int nextGeneration() {
        // Pre-increment, so the first popup of a controller gets 1.
        return ++generation;
    }

    public final void trackExposure() {
        // The exposure event carries the scene and trigger reason, and the task monitor records
        // the show as not yet submitted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", "face_to_face");
        params.put("trigger_reason", pendingFeedback.getTriggerReason());
        OpCodeManager.getInstance().onEvent("A0620", params);
        TaskMonitor.reportTranslationFeedback(pendingFeedback.getRecordId(), "face_to_face",
                "triggered_not_submitted");

        AppLogger.logDebug("TranslationFeedbackPopup",
                "曝光-翻译反馈-评分弹窗，reason=" + pendingFeedback.getTriggerReason());
    }

    public final boolean isPageAvailable() {
        return canShowPopup(activity, anchor);
    }

    public final void setWindowAlpha(float alpha) {
        // Only BaseActivity pages support dimming; other activities keep their background.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBackgroundAlpha(alpha);
        }
    }
}
