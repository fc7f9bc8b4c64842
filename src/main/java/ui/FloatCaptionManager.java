/*
 * Shows and hides a floating ball drawn over other apps, which swaps its ball icon for a recording
 * icon and time text while a recording runs. One shared instance holds the host activity, the
 * inflated views, the recording flag and the manual-dismiss flag. setActivity must be called
 * before showFloat, which gives up unless logged in, connected, permitted to draw over apps, not
 * already shown and not manually dismissed. Showing and dismissing happen on the UI thread, posted
 * through the activity when called from another thread. setRecording, updateOfflineRecord and
 * updateTimeText push recording state into the views that showFloat looked up.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineType;

import floatview.FloatViewManager;

import headset.control.ConnectionUtils;
import headset.control.TwsSdkControl;

import settings.SettingsCache;

import bluetooth.DensityUtils;

import log.AppLogger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.captions.floatingview.FloatingView;
import tws.iflytek.headset.captions.floatingview.FloatingViewCallback;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.OfflineRecordingActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.login.LoginHelper;

/**
 * Receives FloatingView callbacks, so the user removing the ball through its close icon comes back
 * here as onFinishFloatingView.
 */
public class FloatCaptionManager implements FloatingViewCallback {

    public Activity activity;
    public FloatingView floatView;
    public boolean shown = false;
    public View floatRootView;
    /**
     * Created lazily by getInstance; every caller shares this one object and its view fields.
     */
    public static FloatCaptionManager instance;
    public ConstraintLayout recordingContainer;
    public ImageView ballIconView, recordingIconView;
    public TextView recordingTimeView;
    public OfflineRecordEntity offlineRecord;
    /**
     * Set only by onFinishFloatingView. It blocks showFloat until a recording ends,
     * clearManuallyDismissedFlag is called, or a show succeeds.
     */
    public boolean manuallyDismissed = false; // 记录用户是否手动删除悬浮球
    public boolean recording = false; // 录音标志
    public static FloatCaptionManager getInstance() {
        if (null == instance){
            instance = new FloatCaptionManager();
        }
        return instance;
    }

    /**
     * Must run on the main thread, since it removes a window view. When floatView is already null,
     * only the references are cleared and shown is left as it was. The icon and time view fields
     * are not cleared here.
     */
    private void dismissFloatView() {
        if (null != floatView) {
            floatView.dismiss();
            shown = false;
        }
        floatView = null;
        floatRootView = null;
    }

    /**
     * UI-thread body that showFloat posts from other threads. It also resets the dismiss flag and
     * applies the current recording state, so the ball opens with the right icon.
     */
    private void showFloatViewAt(FloatingView.Params params) {
        floatView.show(floatRootView, params);
        shown = true;
        manuallyDismissed = false;
        refreshRecordingState();
    }

    //悬浮球删除
    @Override
    public void onFinishFloatingView() {
        // The flag is set before dismissing so that any showFloat call during the same recording
        // is refused.
        manuallyDismissed = true;
        AppLogger.logDebug("FloatCaptionTask", "onFinishFloatingView: 手动删除悬浮球");
        dismissFloat();
    }

    //清除手动删除标志
    public void clearManuallyDismissedFlag() {
        manuallyDismissed = false;
        AppLogger.logDebug("FloatCaptionTask", "clearManuallyDismissedFlag: 清除手动删除标志");
    }

    /**
     * Off the main thread with an activity set, the removal is posted, so this returns before the
     * view is gone. Otherwise it runs inline, including on a background thread when no activity is
     * set.
     */
    public void dismissFloat() {
        if (Looper.myLooper() != Looper.getMainLooper()
                && activity != null) {
            activity.runOnUiThread(this::dismissFloatView);
        } else {
            dismissFloatView();
        }

    }

    //FloatCaptionManager记录录音状态
    public void setRecording(boolean isRecording) {
        // Repeating the same state does nothing, so duplicate notifications neither clear the
        // dismiss flag nor touch the views.
        if (isRecording == recording) return;
        recording = isRecording;
        // Ending a recording lets the ball be shown again after the user removed it during that
        // recording.
        if (!isRecording) {
            manuallyDismissed = false;
            AppLogger.logDebug("FloatCaptionTask", "setRecording: 录音结束，清除手动删除标志");
        }
        refreshRecordingState();
    }


    /**
     * The record is always stored, so a later click can pass its details to
     * OfflineRecordingActivity. Views change only while recording and after showFloat has found
     * them, and then record must not be null. The time length is multiplied by 1000 before
     * formatting, so 75 reaches formatDurationHms as 75000.
     */
    public void updateOfflineRecord(OfflineRecordEntity record) {
        this.offlineRecord = record;
        if (recordingTimeView != null && recording) {
            String durationText = DateUtil.formatDurationHms(record.getTimeLength() * 1000);
            // Both updates are posted through the views so that the text and image changes run on
            // the UI thread whatever thread calls this.
            recordingTimeView.post(() -> applyRecordTime(durationText));
            recordingIconView.post(() -> setRecordingIcon(record));
        }
    }

    /**
     * Same gating as updateOfflineRecord, but the caller supplies the already formatted text.
     */
    public void updateTimeText(String text) {
        if (recordingTimeView != null && recording) {
            recordingTimeView.post(() -> applyTime(text));
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showFloat() {
        AppLogger.logDebug("FloatCaptionTask", "start: Float");
        // The checks run in this order, and the first one that fails logs its reason and returns
        // without inflating anything.
        if (null == activity) {
            AppLogger.logDebug("FloatCaptionTask", "show fail: not init");
            return;
        }
        if (shown()) {
            AppLogger.logDebug("FloatCaptionTask", "show fail: already ing");
            return;
        }
        if (manuallyDismissed) {
            AppLogger.logDebug("FloatCaptionTask", "show fail: manually dismissed during recording");
            return;
        }
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            AppLogger.logDebug("FloatCaptionTask", "show fail: not login");
            return;
        }
        if (!TwsSdkControl.getInstance().isConnected2()) {
            AppLogger.logDebug("FloatCaptionTask", "show fail: not connect");
            return;
        }

        if (!PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance())) {
            AppLogger.logDebug("FloatCaptionTask", "show fail: no permission");
            return;
        }
        // The metrics are used below for the saved-position offset and the padding.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        // The view is inflated with the application context and without a parent. FloatingView
        // later places it in its own window.
        floatRootView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.widget_float_zimi, null, false);
        ballIconView = floatRootView.findViewById(R.id.float_ball_icon);
        recordingContainer = floatRootView.findViewById(R.id.float_ball_recording_container);
        recordingIconView = floatRootView.findViewById(R.id.float_ball_recording_icon);
        recordingTimeView = floatRootView.findViewById(R.id.float_ball_recording_time);
        floatRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no headset: a logged-in user gets a toast and home tab 0; otherwise the
                // login page opens and all tracked activities are finished.
                if (!ConnectionUtils.isHeadsetConnected()) {
                    if (UserAccountManager.getInstance().isLoggedIn()) {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.no_connect));
                        TwsHomeActivity.startTargetTab(0);
                    } else {
                        LoginHelper.getInstance().gotoLoginPage(true);
                        ActivityTaskManager.getInstance().finishAll();
                    }
                    return;
                }
                // During an offline recording, a click opens the recording screen, with the
                // record's headset, time and phone extras when a record is known. Otherwise
                // control passes to FloatViewManager's automatic view, and this ball is removed.
                if (recording && HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.OFFLINE_RECORD) {
                    Intent intent = new Intent(BaseApp.getAppContext(), OfflineRecordingActivity.class);
                    if (offlineRecord != null) {
                        intent.putExtra("TAG_CURRENR_HEADSET", offlineRecord.getHeadSetBean());
                        intent.putExtra("TAG_CURRENR_TIME", offlineRecord.getTime());
                        intent.putExtra("phoneNum", offlineRecord.getPhoneNum());
                    }
                    AndroidUtil.startActivity(intent, false);
                } else {
                    FloatViewManager.getInstance().showFloatViewAuto();
                    dismissFloat();
                }
            }
        });

        floatView = new FloatingView(BaseApp.getAppContext(), this);
        floatView.setCloseIcon(R.mipmap.icon_float_ball_close);
        floatView.setBackgroundRes(R.drawable.shape_cicle_60);
        floatView.setTopOffset(FloatingView.getStatusBarHeight(activity));
        FloatingView.Params params = new FloatingView.Params();
        int x = SettingsCache.getInstance().getInt("FloatButtonPointX");
        int y = SettingsCache.getInstance().getInt("FloatButtonPointY");
        // A saved position is used only when both coordinates are non-zero. Otherwise the ball
        // sits at x 0 and 20% of the display height, e.g. 480 on a 2400-pixel display.
        if (x != 0 && y != 0) {
            // 保存的坐标减去悬浮球的偏移量
            final int offset = (int) (dm.density * 8.0F + 48.0F);
            params.x = x - offset;
            Configuration mConfiguration = ViaFlyApp.getInstance().getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            // The orientation is only written to the log; it does not change the position.
            boolean isPortrait = (ori == Configuration.ORIENTATION_PORTRAIT);
            y = DensityUtils.getDisplayHeight(BaseApp.getAppContext()) - y - offset;
            AppLogger.logDebug("FloatCaptionTask", "isPortrait:" + isPortrait + ",floatingViewY:" + y + "，getSystemHeigh:" + DensityUtils.getDisplayHeight(BaseApp.getAppContext()) + "，initXSettings:" + x);
            params.y = y;
        } else {
            params.x = 0;
            params.y = (int) (DensityUtils.getDisplayHeight(activity) * .2);
        }
        // 8 dp converted to pixels, e.g. 24 at density 3.
        params.padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        floatView.setMode(1);

        // The catch covers the inline show and the posting itself, not a posted show that fails
        // later. If the inline show throws, shown stays false.
        try {
            if (Looper.myLooper() != Looper.getMainLooper()
                    && activity != null) {
                activity.runOnUiThread(() -> showFloatViewAt(params));
            } else {
                floatView.show(floatRootView, params);
                shown = true;
                manuallyDismissed = false;
                refreshRecordingState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drag updates are ignored. Nothing in this class writes FloatButtonPointX or
     * FloatButtonPointY.
     */
    @Override
    public void onFloatingViewUpdated(boolean isFinishing, int x, int y) {

    }

    public boolean shown() {
        return shown;
    }

    // 刷新录音时的状态
    public final void refreshRecordingState() {
        // Returns until showFloat has looked up the views. Once looked up, they stay set after a
        // dismiss.
        if (ballIconView == null || recordingContainer == null) {
            return;
        }
        AppLogger.logVerbose("FloatCaptionTask", "updateRecordingState:" + recording);
        if (recording) {
            ballIconView.setVisibility(View.GONE);
            recordingContainer.setVisibility(View.VISIBLE);
            // The icon comes from the speech controller's current status, not from the stored
            // record's type.
            recordingIconView.setImageResource(getCurrentRecordIconRes());
        } else {
            ballIconView.setVisibility(View.VISIBLE);
            recordingContainer.setVisibility(View.GONE);
        }
    }

    private void applyRecordTime(String timeText) {
        recordingTimeView.setText(timeText);
    }

    /**
     * Chooses the icon from the record's offline type, which gives only a call or mic icon. A
     * later refreshRecordingState can replace it with the status-based icon, which also has music
     * and on-site variants.
     */
    private void setRecordingIcon(OfflineRecordEntity record) {
        int iconRes = getIconResForType(record.getOfflineType());
        recordingIconView.setImageResource(iconRes);
    }

    private void applyTime(String text) {
        recordingTimeView.setText(text);
    }

    //根据录音类型更换录音logo
    public final int getIconResForType(OfflineType type) {
        // A null type and every type other than CALL fall back to the mic icon.
        if (type == null) {
            return R.drawable.ic_mic_record;
        }
        if (type == OfflineType.CALL) {
            return R.drawable.ic_call_record;
        }
        return R.drawable.ic_mic_record;
    }


    /**
     * OFFLINE_RECORD and any status not listed here get the mic icon.
     */
    public final int getCurrentRecordIconRes() {
        switch (HeadSetSpeechController.getInstance().getRecoStatus()) {
            case CALL_RECORD:
                return R.drawable.ic_call_record;
            case MUSIC_RECORD:
                return R.drawable.ic_music_record;
            case ON_SITE_RECORD:
                return R.drawable.ic_site_record;
            default:
                return R.drawable.ic_mic_record;
        }
    }

}
