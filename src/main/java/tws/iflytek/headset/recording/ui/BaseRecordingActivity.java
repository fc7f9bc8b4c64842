/*
 * Shared base for recording screens: it keeps the current record card, the title and live-state
 * views, and the share and confirm popups. Subclasses fill in the view fields and override the
 * empty hooks for mute changes, TTS speed changes and engine type. Sharing starts in onShareClick,
 * which may show a one-time intro popup and then the share sheet. Picking a share channel both
 * requests a share URL from the server and starts live sending through ShareManager. When live
 * sending stops, the dark animation and an error popup are shown, and that popup can start the
 * share flow again.
 */
package tws.iflytek.headset.recording.ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;

import java.util.HashMap;

import app.net.ResponseCallback2;
import app.recordcard.RecordCardDbHelper;
import app.recordshare.CallRecordShareUtil;
import app.share2.ShareVibrateHelper;
import app.wechat.WeChatHelper;
import analytics.OpCodeManager;
import tts.SpeedMessage;
import log.AppLogger;
import dialog.ConfirmDialog;
import settings.SettingsCache;
import share.ShareManager;
import event.EventMessage;
import event.EventPayload;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.view.StateIconView;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ShareContextRequest;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

import adapter.SetCallerNameDialog;

/**
 * Most UI work is posted with runOnUiThread, so headset, network and ShareManager callbacks can
 * call these methods from any thread.
 */
public class BaseRecordingActivity extends BaseActivity {
    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    public final String logTag = this.getClass().getSimpleName();
    /**
     * Most share and title code reads this without a null check, so a subclass should set it
     * before those paths run; showSharePopWindow checks it before building the sheet.
     */
    public RecordCardEntity recordEntity;
    public StateIconView stateIcon;
    public TextView titleView;
    public View liveImageView;
    public View liveAnimView;
    public LottieAnimationView lottieView;
    /**
     * Set while the recording share sheet exists and cleared again in that sheet's onDismiss.
     */
    public PopupWindow sharePopWindow;
    /**
     * Holds the most recent confirm dialog so the next call can dismiss it first.
     */
    public ConfirmDialog confirmDialog;

    /**
     * Used as a dismiss listener that does nothing.
     */
    public static void noOp() {

    }

    /**
     * Nudges the scroll view right and back once, so the user can see there is hidden content. It
     * exits early if the activity is going away, there is no child, or the child fits in the view.
     */
    private void playScrollHint(HorizontalScrollView hsv) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        View content = hsv.getChildAt(0);
        if (content == null) {
            return;
        }
        // Example: with a view 900 px wide and content 1500 px wide, the most it can scroll is 600
        // px.
        int maxScroll = content.getWidth() - hsv.getWidth();
        if (maxScroll <= 0) {
            return;
        }
        // Continuing the example: min(600, 900/3) = 300 px, so the hint never goes past a third of
        // the visible width.
        int forwardDistance = Math.min(maxScroll, hsv.getWidth() / 3);

        // The scroll hint is only played once
        final String KEY = "tws.iflytek.headset.IFLY_PLAY_SCROLL_HINT";
        boolean hasShow = SettingsCache.getInstance()
                .getBoolean(KEY, false);
        if (hasShow) {
            return;
        }
        // The flag is saved before the animation starts, so a hint that is cut off still counts as
        // shown.
        SettingsCache.getInstance().putBoolean(KEY, true);
        // Over 1400 ms the keyframes move scrollX from 0 to the forward distance by about 800 ms,
        // hold it until about 1000 ms, and return to 0 at 1400 ms.
        Keyframe kf0 = Keyframe.ofInt(0f, 0);
        Keyframe kf1 = Keyframe.ofInt(0.5714f, forwardDistance);
        kf1.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f));
        Keyframe kf2 = Keyframe.ofInt(0.7143f, forwardDistance);
        Keyframe kf3 = Keyframe.ofInt(1f, 0);
        kf3.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.8f, 1.0f));
        PropertyValuesHolder pvh = PropertyValuesHolder.ofKeyframe("scrollX", kf0, kf1, kf2, kf3);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(hsv, pvh);
        oa.setDuration(1400);
        oa.start();
    }

    /**
     * A null runnable is ignored; the view argument is not read.
     */
    public static void runOnClick(Runnable runnable, View v) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Can be called from any thread, because the dialog is built on the UI thread.
     */
    public void showConfirm(String title, String content, Runnable yesAction) {
        runOnUiThread(() -> showConfirmDialog(yesAction, title, content));
    }

    /**
     * Any dialog still showing is dismissed before the field is replaced, so only one confirm
     * dialog is on screen at a time.
     */
    private void showConfirmDialog(Runnable yesAction, String title, String content) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismissDialog();
        }
        // The confirm button runs yesAction, if one was given.
        confirmDialog = new ConfirmDialog(this,
                v -> runOnClick(yesAction, v));
        confirmDialog.setTitleText(title);
        confirmDialog.setContentText(content);
        confirmDialog.showDialog();
    }

    /**
     * Does nothing for a null view. The hint is posted to the view, so it runs after a layout
     * pass, when the child and view widths are known.
     */
    public void scheduleScrollHint(HorizontalScrollView hsv, boolean firstTimes) {
        if (hsv == null) {
            return;
        }
        // The first time waits 800 ms and later times wait 400 ms before playPlayScrollHint is
        // asked to run.
        long delay = firstTimes ? 800 : 400;
        hsv.postDelayed(() -> playScrollHint(hsv), delay);
    }

    /**
     * Asks the headset to unmute and sends the result to onMuteOffChanged on the UI thread.
     */
    public void listenMuteOff() {
        HeadsetManager.getInstance().cancelMute(new EmptyCommunicationCtrlListener() {
            private void notifyMuteOff(boolean suc) {
                onMuteOffChanged(suc);
            }

            @Override
            public boolean onSetMuteOff(String mac, boolean suc) {
                // Returning true reports that this listener handled the event.
                runOnUiThread(() -> notifyMuteOff(suc));
                return true;
            }
        });
    }

    /**
     * Hook for subclasses; it is called on the UI thread with the unmute result.
     */
    public void onMuteOffChanged(boolean suc) {

    }

    /**
     * Mirror of listenMuteOff for muting; the result goes to onMuteOnChanged on the UI thread.
     */
    public void listenMuteOn() {
        HeadsetManager.getInstance().mute(new EmptyCommunicationCtrlListener() {
            private void notifyMuteOn(boolean suc) {
                onMuteOnChanged(suc);
            }

            @Override
            public boolean onSetMuteOn(String mac, boolean suc) {
                runOnUiThread(() -> notifyMuteOn(suc));
                return true;
            }
        });
    }

    /**
     * Hook for subclasses; it is called on the UI thread with the mute result.
     */
    public void onMuteOnChanged(boolean suc) {

    }

    /**
     * Runs after the edit-title dialog finishes. It reloads the card from the database and copies
     * the title, the edit flag and the category onto the existing recordEntity object, so other
     * holders of that object see the changes.
     */
    private void reloadRecordCard() {
        RecordCardDbHelper dbHelper = new RecordCardDbHelper(getApplicationContext());
        // Needs a non-null recordEntity; the query result is used without a null check.
        RecordCardEntity entity = dbHelper.queryCardForViewById(recordEntity.getRecordId());
        recordEntity.setTitle(entity.getTitle());
        recordEntity.setIsTitleEdit(entity.isIsTitleEdit());
        AppLogger.logDebug(logTag, "录音中修改标题 title: " + entity.getTitle() + " cid: " + entity.getCategory_id());
        recordEntity.setCategory_id(entity.getCategory_id());
        updateTitleView();
    }

    /**
     * Sent as the engine field of the share request; the default is 0 and subclasses may return
     * another value.
     */
    public int getEngineType() {
        return 0;
    }

    /**
     * Shows an empty title when there is no record card yet.
     */
    public void updateTitleView() {
        if (titleView != null) {
            titleView.setText(recordEntity != null ? recordEntity.getTitle() : "");
        }
    }

    /**
     * Final and posted to the UI thread, so network or ShareManager callbacks can call it
     * directly.
     */
    public final void startLiveAnim() {
        runOnUiThread(this::playLiveAnim);
    }

    /**
     * The check is on stateIcon, but lottieView is also used, so a subclass that sets stateIcon
     * must set lottieView too.
     */
    private void playLiveAnim() {

        if (stateIcon != null) {
            stateIcon.setSelect(true);
            lottieView.setAnimation("lottie/recording_live_night.json");
            // A repeat count of -1 makes Lottie loop the animation without end.
            lottieView.setRepeatCount(-1);
            lottieView.playAnimation();
        }
    }

    /**
     * Switches the icon to the unselected state and loops the dark animation, again posted to the
     * UI thread.
     */
    public final void stopLiveAnim() {
        runOnUiThread(this::playDarkAnim);
    }

    private void playDarkAnim() {
        if (stateIcon != null) {
            stateIcon.setSelect(false);
            lottieView.setAnimation("lottie/recording_dark.json");
            lottieView.setRepeatCount(-1);
            lottieView.playAnimation();
        }
    }

    /**
     * Shows the live-error popup at the bottom and dims the window. Its confirm button goes back
     * through onShareClick, so the user can start sharing again.
     */
    public final void showLivePopWindow() {
        if (isFinishing()) {
            AppLogger.logDebug(logTag, "popLiveErr isFinishing");
            return;
        }
        PopupWindow popupWindow = PopWindowHelper.createLiveErrPopup(BaseApp.getAppContext(),
                new PopWindowHelper.ConfirmListener3() {
                    @Override
                    public void onConfirm() {
                        onShareClick();
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
        // contentView is checked only after the popup is built, so when it is null the popup is
        // simply never shown.
        if (contentView == null) {
            AppLogger.logError(logTag, "popLiveErr rootView is null");
            return;
        }
        try {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            // The window is dimmed only after showing succeeds. An exception is logged instead of
            // crashing.
            setBackgroundAlpha(0.5f);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(logTag, "popLiveErr err: ", e);
        }
    }

    /**
     * Builds and shows the recording share sheet. Its callbacks handle the expiry and password
     * options and the channel chosen for the share.
     */
    public final void showSharePopWindow() {
        if (isFinishing()) {
            AppLogger.logDebug(logTag, "popLiveErr isFinishing");
            return;
        }
        if (recordEntity == null) {
            AppLogger.logError(logTag, "showSharePopWindow entity is null");
            return;
        }
        AppLogger.logDebug(logTag, "showSharePopWindow");
        sharePopWindow = PopWindowHelper.createRecordingSharePopup(BaseApp.getAppContext(),
                new PopWindowHelper.ShareListener2() {
                    private void showLiveErrPopup() {
                        showLivePopWindow();
                    }

                    // Called by ShareManager when live sending ends. It switches back to the dark
                    // animation, then posts the error popup to the UI thread.
                    private void onLiveStopped() {
                        stopLiveAnim();
                        runOnUiThread(this::showLiveErrPopup);
                    }

                    @Override
                    public void onExpirationClick(TextView textView) {
                        // The expiry popup is shown directly, without dimming the window.
                        PopupWindow popupWindow3 = PopWindowHelper.createExpirationDatePopup(BaseApp.getAppContext(),
                                new PopWindowHelper.ConfirmListener3() {
                                    @Override
                                    public void onConfirm() {
                                        // Shares the settings key with the share request. -1 is
                                        // the default and shows the forever label; 7, 30 and 365
                                        // have their own labels, and any other value leaves the
                                        // text as it was.
                                        int viewDays = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
                                        if (viewDays == -1) {
                                            textView.setText(AndroidUtil.getString(R.string.t_valid_forever));
                                        } else if (viewDays == 7) {
                                            textView.setText(AndroidUtil.getString(R.string.t_valid_for_7));
                                        } else if (viewDays == 30) {
                                            textView.setText(AndroidUtil.getString(R.string.t_valid_for_30));
                                        } else if (viewDays == 365) {
                                            textView.setText(AndroidUtil.getString(R.string.t_valid_for_365));
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                        popupWindow3.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }

                    @Override
                    public void onShareItemSelected(int shareType) {
                        // These settings are read at selection time, so changes made in the
                        // password and expiry popups apply to the next share. The password setting
                        // is sent as the none field.
                        int f = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
                        int c = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_CAN_SEE_WHILE_END", 0);
                        int d = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
                        ShareContextRequest request = ShareContextRequest.builder()
                                .app_record_id(recordEntity.getRecordId())
                                .days(d)
                                .none(f)
                                .online(c)
                                .title(recordEntity.getTitle())
                                .engine(getEngineType())
                                .build();
                        // Asynchronous request for a share URL. At the same time, the ShareManager
                        // calls below start live sending without waiting for the response.
                        RequestUtils.shareContext(BaseApp.getAppContext(), request, new ResponseCallback2<GetShareUrlRespose>(BaseApp.getAppContext(), false) {
                            @Override
                            public void onSuccess(GetShareUrlRespose getShareUrlRespose) {
                                // The live animation starts on any successful response, even one
                                // with an empty URL.
                                startLiveAnim();
                                final String url = getShareUrlRespose.getShare_url();
                                String title = recordEntity.getTitle();
                                final String password = getShareUrlRespose.getRandom_key();
                                // An empty URL shows a loading-failed toast instead of sharing.
                                if (!TextUtils.isEmpty(url)) {
                                    String msg = CallRecordShareUtil.buildShareText(recordEntity.getTitle(), url, password);
                                    switch (shareType) {
                                        // Each case records the analytics event with a result
                                        // naming the channel used, as in the map values below.
                                        // WeChat needs its app to be installed; if not, a failure
                                        // toast is shown.
                                        case 2:
                                            HashMap<String, Object> map1 = new HashMap<>();
                                            map1.put("result", "wechat");
                                            OpCodeManager.getInstance().onEvent("A0308", map1);
                                            if (AndroidUtil.isApplicationInstalled(getApplicationContext(), "com.tencent.mm")) {
                                                try {
                                                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_iflybuds);
                                                    // Without a password the description is only the
                                                    // content text. With one, a line with the password
                                                    // label and the password comes first, for example
                                                    // "<label>：1234\n<content>".
                                                    String desc = TextUtils.isEmpty(password) ? getResources().getString(R.string.content_by_ifl) :
                                                            AndroidUtil.getString(R.string.naccess_password) + "：" + password + "\n" +
                                                                    getResources().getString(R.string.content_by_ifl);
                                                    WeChatHelper.getInstance().shareWebpageWithThumb(url, title, desc, thumb, 0);
                                                } catch (Exception e) {
                                                    AppLogger.logErrorThrowable(logTag, "shareUrlWithThum err: ", e);
                                                }
                                            } else {
                                                ToastUtil.showMessage(getResources().getString(R.string.shared_wechat_fail_tips));
                                            }
                                            break;
                                        // Shows a QR code popup for the URL and password, dims the
                                        // window, and restores it when the popup closes.
                                        case 1:
                                            PopupWindow popupWindow = PopWindowHelper.createShareQrcodePopup(BaseRecordingActivity.this, url, password,
                                                    new PopWindowHelper.ConfirmListener3() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }

                                                        @Override
                                                        public void onDismiss() {
                                                            setBackgroundAlpha(1.0f);
                                                        }
                                                    });
                                            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                                            setBackgroundAlpha(0.5f);
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("result", "twodim");
                                            OpCodeManager.getInstance().onEvent("A0308", map);
                                            break;
                                        // The email body holds the URL with the password added by
                                        // CallRecordShareUtil, not the full share text. The
                                        // chooser lets the user pick a mail app.
                                        case 5:
                                            String newUrl = CallRecordShareUtil.buildUrlWithPassword(url, password);
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.setType("message/rfc822");
                                            intent.putExtra(
                                                    Intent.EXTRA_EMAIL, new String[]{""});
                                            intent.putExtra(Intent.EXTRA_SUBJECT, title);
                                            intent.putExtra(Intent.EXTRA_TEXT, newUrl);
                                            startActivity(Intent.createChooser(intent,
                                                    "Select email application."));
                                            HashMap<String, Object> map2 = new HashMap<>();
                                            map2.put("result", "email");
                                            OpCodeManager.getInstance().onEvent("A0308", map2);
                                            break;
                                        // Shares the same text as the copied link, targeted at the
                                        // QQ package.
                                        case 3:
                                            ShareVibrateHelper.share(BaseRecordingActivity.this, 2, msg, null, "", "com.tencent.mobileqq");
                                            HashMap<String, Object> map3 = new HashMap<>();
                                            map3.put("result", "qq");
                                            OpCodeManager.getInstance().onEvent("A0308", map3);
                                            break;
                                        // With an empty package name, the text is shared without a
                                        // fixed target app.
                                        case 7:
                                            ShareVibrateHelper.share(BaseRecordingActivity.this, 2, msg, null, "", "");
                                            HashMap<String, Object> map4 = new HashMap<>();
                                            map4.put("result", "more");
                                            OpCodeManager.getInstance().onEvent("A0308", map4);
                                            break;
                                        // Copies the full share text (title, URL and password) to
                                        // the clipboard and confirms with a toast.
                                        case 0:
                                            AndroidUtil.copyToClipboard(getApplicationContext(), msg);
                                            showToast(R.string.t_link_has_been_copied);
                                            HashMap<String, Object> map5 = new HashMap<>();
                                            map5.put("result", "link");
                                            OpCodeManager.getInstance().onEvent("A0308", map5);
                                            break;
                                        default:
                                    }
                                } else {
                                    ToastUtil.showMessage(AndroidUtil.getString(R.string.loading_failed));
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable, String code, String msg) {
                                // Shows the message that came with the failure as a toast.
                                ToastUtil.showMessage(msg);
                            }
                        });
                        // Runs each time a channel is picked, whatever the share request returns.
                        ShareManager instance = ShareManager.getInstance();
                        // When the live sending stops, switch back to the dark animation and show the error popup
                        instance.startSend(recordEntity.getRecordId(), () -> onLiveStopped());
                        ShareManager.getInstance().connect();
                    }

                    @Override
                    public void onPasswordClick(TextView textView) {
                        // Like the expiry popup, this is shown without dimming the window.
                        PopupWindow popupWindow2 = PopWindowHelper.createSharePasswordPopup(BaseApp.getAppContext(),
                                new PopWindowHelper.ConfirmListener3() {
                                    @Override
                                    public void onConfirm() {
                                        // A stored 0 shows the randomly-generated label; any other
                                        // value, including the default of 1, shows the no-password
                                        // label.
                                        if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1) == 0) {
                                            textView.setText(AndroidUtil.getString(R.string.t_randomly_generated));
                                        } else {
                                            textView.setText(AndroidUtil.getString(R.string.t_password_no));
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                        popupWindow2.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    }


                    // Restores the window dimming and drops the sheet reference, so a later call
                    // builds a new one.
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                        sharePopWindow = null;
                    }
                });
        if (contentView == null) {
            AppLogger.logError(logTag, "showSharePopWindow rootView is null");
            return;
        }
        try {
            sharePopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(logTag, "popLiveErr err: ", e);
        }
    }

    /**
     * Shares only when the auto-upload setting is true; otherwise it shows a toast about cloud
     * upload and stops.
     */
    public void onShareClick() {
        boolean isValidShareAccount = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
        if (!isValidShareAccount) {
            ToastUtil.showMessage(AndroidUtil.getString(R.string.todo_cloud_close));
            return;
        }
        // The intro popup shows only before its flag is set. Its confirm button opens the share
        // sheet; later calls go straight to the sheet.
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_SHARE_HAS_SHOW", false)) {
            PopupWindow popupWindow2 = PopWindowHelper.createPreSharePopup(BaseApp.getAppContext(),
                    new PopWindowHelper.ConfirmListener3() {
                        @Override
                        public void onConfirm() {
                            showSharePopWindow();
                        }

                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
            popupWindow2.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
            // The flag is set as soon as the intro is shown, so dismissing it without confirming
            // still counts as seen.
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_SHARE_HAS_SHOW", true);
        } else {
            showSharePopWindow();
        }
    }

    /**
     * Other event codes are ignored. For this code the payload is cast to SpeedMessage, so any
     * other payload type would throw here.
     */
    @Override
    public void eventComing(EventMessage<EventPayload> message) {
        // 9403: tts speed changed
        if (message.getCode() == 9403) {
            SpeedMessage msg = (SpeedMessage) message.getData();
            HashMap<String, Integer> speedMap = msg.getSpeedMap();
            AppLogger.logVerbose(logTag, "tts speed: " + speedMap);
            onSpeedChanged(speedMap);
        }
    }

    /**
     * Hook for subclasses; it gets the speed map from the event.
     */
    public void onSpeedChanged(HashMap<String, Integer> speedMap) {

    }

    /**
     * A new intent with RECORD_TYPE 4 shows the translating toast; a missing extra reads as -1 and
     * does nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        if (4 == intent.getIntExtra("RECORD_TYPE", -1)) {
            ToastUtil.showResMessage(R.string.record_translating_tips);
        }
    }

    /**
     * When a key was not saved, the view's current visibility is used as the default, so it is
     * left unchanged.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (liveImageView != null) {
            liveImageView
                    .setVisibility(savedInstanceState.getInt("live_img_visible", liveImageView.getVisibility()));
        }
        if (liveAnimView != null) {
            liveAnimView
                    .setVisibility(savedInstanceState.getInt("live_anim_visible", liveAnimView.getVisibility()));
        }
    }

    /**
     * Saves the visibility of each live view that exists, under the keys read back on restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (liveImageView != null) {
            outState.putInt("live_img_visible", liveImageView.getVisibility());
        }
        if (liveAnimView != null) {
            outState.putInt("live_anim_visible", liveAnimView.getVisibility());
        }
    }

    /**
     * Opens the title editor for the current card and records analytics event A0310.
     */
    public void showEditTitleDialog() {
        SetCallerNameDialog dialog = new SetCallerNameDialog(this,
                null, recordEntity, true, this::reloadRecordCard);
        dialog.showDialog();
        dialog.setDismissListener(BaseRecordingActivity::noOp);
        OpCodeManager.getInstance().onEvent("A0310");
    }
}
