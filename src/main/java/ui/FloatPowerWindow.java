/*
 * Shows a floating overlay with the battery levels of the left and right earbuds and the charging
 * case, and hides it after five seconds, on a tap, or on request. The shared instance first needs
 * setActivity, which also supplies the WindowManager. show then checks overlay permission and a
 * user setting, inflates and binds a fresh layout, adds it to the window manager and calls
 * startPowerUpdates. That method draws the current headset state through showPower and registers a
 * power listener under TAG that re-runs showPower on the view's thread. dismiss removes the view,
 * unregisters that listener and cancels the pending auto-dismiss message, so show can run again.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import bluetooth.DensityUtils;
import headset.control.TwsSdkControl;
import log.AppLogger;
import settings.SettingsCache;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.captions.floatingview.FloatingViewCallback;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ChargingCaseBatteryManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

public  class FloatPowerWindow implements FloatingViewCallback {

    private static final String TAG = "FloatTwsStateTask";

    /**
     * Created lazily by getInstance; every caller shares this one object, its view fields and its
     * single listener registration.
     */
    public static FloatPowerWindow instance;

    /**
     * Set by setActivity, or fetched from the application context by dismiss when still null; show
     * uses it for display metrics and addView.
     */
    public WindowManager windowManager;

    /**
     * Source of colors, dimensions, dp conversion and the inflater context; show returns early
     * while it is null.
     */
    public Activity activity;

    /**
     * Root of the inflated overlay; non-null with a parent means the overlay is attached, and
     * dismiss sets it back to null after removal.
     */
    public LinearLayout rootView;

    public ImageView caseTipImage;
    public LinearLayout leftTipLayout;
    public LinearLayout rightTipLayout;
    public LinearLayout caseTipLayout;
    public LinearLayout leftLayout;
    public ImageView leftBatteryImage;
    public ImageView leftChargeImage;
    public TextView leftPowerText;
    public TextView leftPowerPercentText;
    public RelativeLayout leftTwsLayout;
    public LinearLayout rightLayout;
    public RelativeLayout rightTwsLayout;
    public ImageView rightBatteryImage;
    public ImageView rightChargeImage;
    public TextView rightPowerText;
    public TextView rightPowerPercentText;
    public LinearLayout caseLayout;
    public ImageView caseBatteryImage;
    public ImageView caseChargeImage;
    public TextView casePowerText;
    public TextView casePowerPercentText;

    public ImageView leftDevice,rightDevice;

    public ImageView caseIcon, leftIcon, rightIcon;

    /**
     * Overwritten from the headset on every showPower call; the true start values only hold until
     * the first update.
     */
    public boolean leftOnline = true;
    public boolean rightOnline = true;
    /**
     * True only when that side reports PositionType.InCase and the case state is realtime;
     * recomputed in showPower.
     */
    public boolean leftInCase;
    public boolean rightInCase;

    /**
     * Message 1 is the auto-dismiss that show schedules five seconds after adding the view;
     * dismiss removes any pending one so the next show starts a fresh timer.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dismiss();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Builds the base overlay parameters that createVerticalParams then sizes and positions.
     */
    public static WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves input focus with the app below, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the overlay reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With a top-left origin, the x and y set later are absolute pixel offsets from the
        // screen's top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.windowAnimations = R.style.MyAnimationWindowIn;
        return params;
    }

    public static FloatPowerWindow getInstance() {
        if (instance == null) {
            instance = new FloatPowerWindow();
        }

        return instance;
    }

    /**
     * Each guard returns silently after logging, so a caller cannot tell whether the overlay
     * appeared.
     */
    public void show() {
        AppLogger.logDebug(TAG, "start: Float");
        if (activity == null) {
            AppLogger.logDebug(TAG, "show fail: not init");
            return;
        }
        // Adding an overlay window requires this permission, so nothing is attempted without it.
        if (!PermissionUtils.isFloatWindowPermissionGranted(ViaFlyApp.getInstance())) {
            AppLogger.logVerbose(TAG,"悬浮窗权限未开启");
            return;
        }
        // User switch for this popup; when it reads false nothing is shown.
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_OPEN_SHOW_POWER")) {
            AppLogger.logVerbose(TAG,"用户关闭此功能");
            return;
        }
        // Prevents adding the same view a second time while it is still attached.
        if (rootView != null && rootView.getParent() != null) {
            AppLogger.logDebug(TAG, "show fail: already show");
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        // Replaces rootView with a new layout on every show; it must run before
        // createVerticalParams, which reads rootView's height.
        inflateView();
        WindowManager.LayoutParams rootParams = createVerticalParams(ViaFlyApp.getInstance());
        if (rootView != null && rootView.getParent() == null) {
            if (windowManager != null) {
                windowManager.addView(rootView, rootParams);
            }
        }
        // The listener is registered only on this path, and dismiss removes it through stopTask.
        startPowerUpdates();
        // Auto-dismiss after 5000 ms through the handler's message 1.
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * Draws once immediately, then relies on the listener and, when connected, a fresh power
     * request to redraw.
     */
    public void startPowerUpdates() {
        AppLogger.logVerbose(TAG, "  onBaseShow");
        showPower();
        // Registered under TAG, the same key stopTask passes to removePowerListener.
        HeadsetManager.getInstance().addPowerListener(TAG, new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity waitingNode) {
                // post runs the refresh on rootView's message queue, where view changes belong;
                // once dismiss has nulled rootView, updates are dropped.
                if (rootView != null) {
                    rootView.post(() -> refresh());
                }
            }

            private void refresh() {
                showPower();
            }
        });
        // Asks the headset for current power and position only when connected; the answer reaches
        // the listener above and triggers another showPower.
        if (TwsSdkControl.getInstance().isConnected2()) {
            HeadsetManager.getInstance().requestPowerPositionConnection();
        }
    }

    /**
     * Both parameters mean offline, not online. An offline side is dimmed to 0.2 alpha, gets the
     * offline battery icon and the disconnect text at 14 sp, and hides its percent view. The
     * online branch restores only alpha, 20 sp text and percent visibility; the icon, number and
     * colors come from updateBatteryLevel, which showPower calls afterwards for online sides.
     */
    public final void updateOnlineState(boolean isLeftOffline, boolean isRightOffline) {
        AppLogger.logVerbose(TAG, "在线状态   左：" + isLeftOffline + "  右" + isRightOffline);
        if (isLeftOffline) {
            leftTipLayout.setAlpha(0.2f);
            leftBatteryImage.setImageResource(R.mipmap.icon_home_battery_offline);
            leftPowerText.setText(R.string.disconnect);
            leftPowerText.setTextSize(14);
            leftPowerText.setTextColor(Color.parseColor("#7AF7F7FC"));
            leftPowerPercentText.setTextColor(Color.parseColor("#7AF7F7FC"));
            leftPowerPercentText.setVisibility(View.GONE);
        } else {
            leftTipLayout.setAlpha(1.0f);
            leftPowerText.setTextSize(20);
            leftPowerPercentText.setVisibility(View.VISIBLE);
        }
        if (isRightOffline) {
            rightTipLayout.setAlpha(0.2f);
            rightBatteryImage.setImageResource(R.mipmap.icon_home_battery_offline);
            rightPowerText.setText(R.string.disconnect);
            rightPowerText.setTextSize(14);
            rightPowerText.setTextColor(Color.parseColor("#7AF7F7FC"));
            rightPowerPercentText.setTextColor(Color.parseColor("#7AF7F7FC"));
            rightPowerPercentText.setVisibility(View.GONE);
        } else {
            rightTipLayout.setAlpha(1.0f);
            rightPowerText.setTextSize(20);
            rightPowerPercentText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clamps values above 100, then picks the icon and color band: up to 20 uses the empty color;
     * 21–70 uses the low color with three icon steps; 71 and above uses the full color. For
     * example, 65 gives icon de_3 in the low color, and 120 is clamped to 100 and gives de_5.
     * Values below 0 fall into the first band and are shown unchanged.
     */
    public final void updateBatteryLevel(ImageView mBatteryImage, TextView mPowerText, TextView mPowerPercentText, int power) {
        if (power > 100) {
            power = 100;
        }
        if (power <= 20) {
            mBatteryImage.setImageResource(R.mipmap.icon_home_battery_de_0);
            mPowerText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_emp));
            mPowerPercentText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_emp));
        } else if (power <= 40) {
            mBatteryImage.setImageResource(R.mipmap.icon_home_battery_de_1);
            mPowerText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_low));
            mPowerPercentText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_low));
        } else if (power <= 60) {
            mBatteryImage.setImageResource(R.mipmap.icon_home_battery_de_2);
            mPowerText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_low));
            mPowerPercentText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_low));
        } else if (power <= 70) {
            mBatteryImage.setImageResource(R.mipmap.icon_home_battery_de_3);
            mPowerText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_low));
            mPowerPercentText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_low));
        } else if (power <= 80) {
            mBatteryImage.setImageResource(R.mipmap.icon_home_battery_de_4);
            mPowerText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_full));
            mPowerPercentText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_full));
        } else {
            mBatteryImage.setImageResource(R.mipmap.icon_home_battery_de_5);
            mPowerText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_full));
            mPowerPercentText.setTextColor(activity.getResources().getColor(R.color.device_iflybuds_cicle_full));
        }

        // Only the number is written; mPowerPercentText is recolored but its text is never set
        // here.
        mPowerText.setText(power + "");
    }

    /**
     * Redraws the level, then shows the charge icon only while charging; a null charge image skips
     * that step.
     */
    public final void updateBatteryWithCharge(ImageView mBatteryImage, TextView mPowerText, TextView mPowerPercentText, ImageView mChargeImage,
            int power, boolean isCharging) {
        // 电池更新
        updateBatteryLevel(mBatteryImage, mPowerText, mPowerPercentText, power);
        if (mChargeImage == null) {
            return;
        }
        if (isCharging) {
            mChargeImage.setVisibility(View.VISIBLE);
        } else {
            mChargeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a snapshot of the headset and case state and redraws every panel; returns with no
     * change when no headset is known. The steps go in this order: online state, case panel and
     * spacing, per-side batteries, then updateCaseState last, so its history color wins over the
     * band colors.
     */
    public final void showPower() {
        AppLogger.logVerbose(TAG, "showPower");
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity == null) {
            return;
        }

        int leftEar = headsetEntity.getLeftPower();
        boolean leftCharge = headsetEntity.isLeftCharge();
        int rightEar = headsetEntity.getRightPower();
        boolean rightCharge = headsetEntity.isRightCharge();
        ChargingCaseBatteryManager.CaseBatteryState caseBatteryState = HeadsetManager.getInstance().getCaseBatteryState();
        int caseBattery = caseBatteryState.getDisplayPower();
        boolean isCharging = caseBatteryState.isRealtimeCharging();
        leftOnline = headsetEntity.isLeftOnline();
        rightOnline = headsetEntity.isRightOnline();
        boolean isLeftOffline = !leftOnline;
        boolean isRightOffline = !rightOnline;
        updateOnlineState(isLeftOffline, isRightOffline);
        // A side counts as in the case only if the case state is realtime, not just because the
        // position says InCase.
        leftInCase = headsetEntity.getLeftPosition() == PositionType.InCase && caseBatteryState.isRealtime();
        rightInCase = headsetEntity.getRightPosition() == PositionType.InCase && caseBatteryState.isRealtime();

        // 左右耳机中间的间距
        LinearLayout.LayoutParams leftParams = ((LinearLayout.LayoutParams) leftTipLayout.getLayoutParams());
        // When the case panel is visible, the left panel's right margin is float_device_margin;
        // when it is hidden, float_nobox_device_margin adjusts the spacing for two panels.
        if (caseBatteryState.isShow()) {
            caseTipLayout.setVisibility(View.VISIBLE);
            leftParams.rightMargin = activity.getResources().getDimensionPixelOffset(R.dimen.float_device_margin);
        } else {
            caseTipLayout.setVisibility(View.GONE);
            leftParams.rightMargin = activity.getResources().getDimensionPixelOffset(R.dimen.float_nobox_device_margin);
        }
        // Re-applying the params makes the changed margin take effect.
        leftTipLayout.setLayoutParams(leftParams);

        // Offline sides are skipped so the disconnect look set by updateOnlineState stays.
        if (leftOnline) {
            updateBatteryWithCharge(leftBatteryImage, leftPowerText, leftPowerPercentText, leftChargeImage, leftEar, leftCharge);
        }
        if (rightOnline) {
            updateBatteryWithCharge(rightBatteryImage, rightPowerText, rightPowerPercentText, rightChargeImage, rightEar, rightCharge);
        }
        if (caseBatteryState.isShow()) {
            updateBatteryWithCharge(caseBatteryImage, casePowerText, casePowerPercentText, caseChargeImage, caseBattery,
                    isCharging);
        }

        updateCaseState(caseBatteryState);
    }

    /**
     * Must run after the case battery update, or that update's band colors would replace the
     * history color. History values tint the case icons and text and hide the charge icon.
     * Realtime values only clear the tint, and the text keeps the band color just set.
     */
    public final void updateCaseState(ChargingCaseBatteryManager.CaseBatteryState caseBatteryState) {
        // 历史电量使用历史颜色显示
        if (caseBatteryState.isHistory()) {
            int color = activity.getResources().getColor(R.color.device_case_battery_history);
            caseBatteryImage.setColorFilter(color);
            caseIcon.setColorFilter(color);
            casePowerText.setTextColor(color);
            casePowerPercentText.setTextColor(color);
            caseChargeImage.setVisibility(View.GONE);
        } else {
            caseBatteryImage.clearColorFilter();
            caseIcon.clearColorFilter();
        }
    }

    /**
     * A tap anywhere on the overlay closes it.
     */
    private void onRootClick(View v) {
        dismiss();
    }

    /**
     * Works even if the overlay was never shown: it fetches a WindowManager when none is set, and
     * each step checks for null.
     */
    public void dismiss() {
        if (windowManager == null) {
            windowManager = (WindowManager) ViaFlyApp.getInstance().getSystemService(ViaFlyApp.getInstance().WINDOW_SERVICE);
        }
        // Errors from removeView are logged, not thrown, so listener removal and timer
        // cancellation still run.
        try {
            if (rootView != null) {
                if (rootView.getParent() != null && windowManager != null) {
                    windowManager.removeView(rootView);
                }
                // With rootView null, the next show inflates a new layout and the power listener
                // stops posting refreshes.
                rootView = null;
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }

        stopTask();

        handler.removeMessages(1);
    }

    /**
     * Must be called before show; it also takes the WindowManager from this Activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
    }

    /**
     * Inflates with the application context and no parent, so layout params come from the window
     * manager when the view is added.
     */
    public final void inflateView() {
        LayoutInflater layoutInflater = LayoutInflater.from(activity.getApplicationContext());
        rootView = (LinearLayout) layoutInflater.inflate(R.layout.tws_state_floastview, null, true);
        bindViews(rootView);
    }

    /**
     * Caches every child view in fields used by the update methods, then sets icons, click
     * handlers and device-specific image sizes.
     */
    public void bindViews(View view) {
        caseTipImage = (ImageView) view.findViewById(R.id.state_case_tip_image);
        caseTipLayout = (LinearLayout) view.findViewById(R.id.state_case_tip_layout);
        leftTipLayout = (LinearLayout) view.findViewById(R.id.state_left_tip_layout);
        rightTipLayout = (LinearLayout) view.findViewById(R.id.state_right_tip_layout);
        leftLayout = (LinearLayout) view.findViewById(R.id.state_left_layout);
        leftBatteryImage = (ImageView) view.findViewById(R.id.state_left_battery_image);
        leftChargeImage = (ImageView) view.findViewById(R.id.state_left_charge_image);
        leftPowerText = (TextView) view.findViewById(R.id.state_left_power);
        leftPowerPercentText = (TextView) view.findViewById(R.id.state_left_power_percent);
        leftTwsLayout = (RelativeLayout) view.findViewById(R.id.state_left_tws_layout);
        rightLayout = (LinearLayout) view.findViewById(R.id.state_right_layout);
        rightBatteryImage = (ImageView) view.findViewById(R.id.state_right_battery_image);
        rightChargeImage = (ImageView) view.findViewById(R.id.state_right_charge_image);
        rightPowerText = (TextView) view.findViewById(R.id.state_right_power);
        rightPowerPercentText = (TextView) view.findViewById(R.id.state_right_power_percent);
        rightTwsLayout = (RelativeLayout) view.findViewById(R.id.state_right_tws_layout);
        caseLayout = (LinearLayout) view.findViewById(R.id.state_case_layout);
        caseBatteryImage = (ImageView) view.findViewById(R.id.state_case_battery_image);
        caseChargeImage = (ImageView) view.findViewById(R.id.state_case_charge_image);
        casePowerText = (TextView) view.findViewById(R.id.state_case_power);
        casePowerPercentText = (TextView) view.findViewById(R.id.state_case_power_percent);

        leftDevice = (ImageView) view.findViewById(R.id.dev_left);
        rightDevice = (ImageView) view.findViewById(R.id.dev_right);

        caseIcon = (ImageView) view.findViewById(R.id.case_icon);
        leftIcon = (ImageView) view.findViewById(R.id.left_icon);
        rightIcon = (ImageView) view.findViewById(com.vl.sbc.R.id.right_icon);

        // PicFactory is called with 1 for left, 2 for right and 3 for case here and in the
        // getSideIcon calls below.
        caseIcon.setImageResource(PicFactory.getPowerIconCircle(3));
        leftIcon.setImageResource(PicFactory.getPowerIconCircle(1));
        rightIcon.setImageResource(PicFactory.getPowerIconCircle(2));

        // The root and the close button both lead to dismiss.
        view.setOnClickListener(v -> onRootClick(v));

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The params are edited in place and re-applied for each device type. BUDS and LITE share
        // sizes but use different case images, while PRO keeps the PicFactory case image. Other
        // types keep the layout's own sizes.
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) caseTipImage.getLayoutParams();
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftDevice.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightDevice.getLayoutParams();
        leftDevice.setImageResource(PicFactory.getSideIcon(1));
        rightDevice.setImageResource(PicFactory.getSideIcon(2));
        caseTipImage.setImageResource(PicFactory.getSideIcon(3));
        switch (HeadsetManager.getInstance().getDeviceType2()) {
            case BUDS:
                leftParams.height = AndroidUtil.dip2px(activity,108);
                leftParams.width = AndroidUtil.dip2px(activity,54);
                rightParams.height = AndroidUtil.dip2px(activity,108);
                rightParams.width = AndroidUtil.dip2px(activity,54);
                leftDevice.setLayoutParams(leftParams);
                rightDevice.setLayoutParams(rightParams);
                caseTipImage.setImageResource(R.mipmap.float_case_white);
                imgParams.width = AndroidUtil.dip2px(activity,120);
                imgParams.height = AndroidUtil.dip2px(activity,144);
                caseTipImage.setLayoutParams(imgParams);
                break;
            case LITE:
                leftParams.height = AndroidUtil.dip2px(activity,108);
                leftParams.width = AndroidUtil.dip2px(activity,54);
                rightParams.height = AndroidUtil.dip2px(activity,108);
                rightParams.width = AndroidUtil.dip2px(activity,54);
                leftDevice.setLayoutParams(leftParams);
                rightDevice.setLayoutParams(rightParams);
                caseTipImage.setImageResource(R.mipmap.float_case_black);
                imgParams.width = AndroidUtil.dip2px(activity,120);
                imgParams.height = AndroidUtil.dip2px(activity,144);
                caseTipImage.setLayoutParams(imgParams);
                break;
            case PRO:
                leftParams.height = AndroidUtil.dip2px(activity,80);
                leftParams.width = AndroidUtil.dip2px(activity,60);
                rightParams.height = AndroidUtil.dip2px(activity,80);
                rightParams.width = AndroidUtil.dip2px(activity,60);
                leftDevice.setLayoutParams(leftParams);
                rightDevice.setLayoutParams(rightParams);
                imgParams.width = AndroidUtil.dip2px(activity,108);
                imgParams.height = AndroidUtil.dip2px(activity,180);
                caseTipImage.setLayoutParams(imgParams);
                break;
            default:
                break;
        }
    }

    /**
     * Width is the shorter screen side, height wraps the content, x is 0, and y is the display
     * height minus rootView's current height. For example, with a 1080×2340 screen and a root
     * height of 600, the result is width 1080 and y 1740. rootView must already be inflated.
     */
    public final WindowManager.LayoutParams createVerticalParams(Context context) {
        final WindowManager.LayoutParams params = createLayoutParams();
        int screenWidth = Environment.getScreenWidth(context);
        int screenHeight = Environment.getScreenHeight(context);
        AppLogger.logDebug(TAG, "createVerticalParams: screenWidth = [" + screenWidth + "], screenHeight = [" + screenHeight + "]");

        final int maxScreenSize = Math.min(screenWidth, screenHeight);
        params.width = maxScreenSize;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int positionX = 0;
        int positionY = 0;
        DensityUtils.getDisplayHeight(context);
        AppLogger.logDebug(TAG, "positionY:" + positionY);
        positionY = DensityUtils.getDisplayHeight(context) - rootView.getHeight();
        AppLogger.logDebug(TAG, "positionY:" + positionY);
        params.y = positionY;
        params.x = positionX;
        return params;
    }

    @Override
    public void onFloatingViewUpdated(boolean isFinishing, int x, int y) {

    }

    /**
     * When the floating view finishes, this overlay closes with it.
     */
    @Override
    public void onFinishFloatingView() {
        dismiss();
    }

    /**
     * Unregisters the power listener by its TAG key; dismiss calls this each time.
     */
    public void stopTask() {
        HeadsetManager.getInstance().removePowerListener(TAG);
    }
}
