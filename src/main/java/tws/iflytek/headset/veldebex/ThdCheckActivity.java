/*
 * Runs an earbud fit test screen: a start button asks the connected device to begin a wear test,
 * and a device listener reports the test starting and ending and then the left and right readings.
 * The listener swaps the intro and progress layouts, marks each side passed or failed from its
 * reading, and records an analytics event once both sides have a result. The click handler and the
 * listener share the testing flag and the two result fields: clicks reset the results and the
 * listener fills them. Popups warn when the earbuds are not both online and worn, or explain a
 * failed side, and are dismissed on destroy, where the device wear test is also deleted.
 */
package tws.iflytek.headset.veldebex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.bean.ThdTestErrorBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;

import java.util.HashMap;

import analytics.OpCodeManager;
import headset.control.TwsSdkControl;
import log.AppLogger;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class ThdCheckActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ThdCheckActivity";
    /**
     * Intent extra key for the caller's entry value, read in onCreate and sent as the analytics
     * type.
     */
    private static final String EXTRA_ENTRY = "ENTRY";


    public String entry;

    public ImageView leftIcon;
    public ImageView rightIcon;

    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public LinearLayout layoutIntro;
    public TextView startButton;

    public LinearLayout layoutProgress;
    public LinearLayout leftTestingLayout;
    public LinearLayout rightTestingLayout;

    public LinearLayout leftSuccessLayout;
    public LinearLayout rightSuccessLayout;

    public LinearLayout leftFailedLayout;
    public LinearLayout rightFailedLayout;

    public TextView completeButton;
    public TextView titleText;
    public TextView subtitleText;

    public TextView restartButton;

    /**
     * True between the listener's start and end callbacks; decides whether cancel stops the test
     * or leaves the screen.
     */
    public boolean testing;

    /**
     * Per-side outcome: -1 means no result since the last start or restart click, 0 means failed
     * and 1 means passed. The analytics event is sent only when both are at least 0.
     */
    public int leftResult = -1;
    public int rightResult = -1;

    /**
     * Only one popup is tracked at a time. Each popup's onDismiss sets this back to null, and the
     * click handler dismisses any open one before opening another.
     */
    public PopupWindow popupWindow;

    /**
     * Both callbacks post their work through runOnUiThread because Android views may only be
     * changed from the UI thread.
     */
    public EmptyDeviceCtrlListener wearTestListener = new EmptyDeviceCtrlListener() {
        @Override
        public boolean onWearTest(String mac, boolean isSuccess, final int isStart, ThdTestErrorBean err) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logVerbose(TAG, "wearTest  isStart:" + isStart);
                    if (isSuccess) {
                        // An isStart of 1 marks the test as begun and puts both sides back in the
                        // testing state with the plain background. Any other value is handled as
                        // the end of the test and returns to the intro layout.
                        if (isStart == 1) {
                            //开始测试
                            testing = true;
                            layoutIntro.setVisibility(View.GONE);
                            completeButton.setVisibility(View.GONE);
                            layoutProgress.setVisibility(View.VISIBLE);


                            titleText.setText(AndroidUtil.getString(R.string.setting_earphone_fit_dont_take_off));
                            subtitleText.setText(AndroidUtil.getString(R.string.setting_earphone_fit_select_better));

                            leftTestingLayout.setVisibility(View.VISIBLE);
                            leftSuccessLayout.setVisibility(View.GONE);
                            leftFailedLayout.setVisibility(View.GONE);

                            rightTestingLayout.setVisibility(View.VISIBLE);
                            rightSuccessLayout.setVisibility(View.GONE);
                            rightFailedLayout.setVisibility(View.GONE);

                            leftLayout.setBackgroundResource(R.drawable.shape_radius_thd_8);
                            rightLayout.setBackgroundResource(R.drawable.shape_radius_thd_8);

                            restartButton.setText(AndroidUtil.getString(R.string.setting_earphone_fit_testing));
                            restartButton.setBackgroundResource(R.drawable.shape_testing_bg_24);
                        } else {
                            //结束测试
                            testing = false;
                            layoutIntro.setVisibility(View.VISIBLE);
                            layoutProgress.setVisibility(View.GONE);
                        }
                    } else {
                        // On failure, error number 1 shows a message asking the user to stop music
                        // playback first, and 2 or 3 show a message that the fit test cannot run
                        // during a call. Any other number, or a null error, shows the generic
                        // unknown-error text.
                        if (err != null) {
                            switch (err.getNum()) {
                                case 1:
                                    ToastUtils.showMessage("请先停止音乐播放");
                                    break;
                                case 2:
                                case 3:
                                    ToastUtils.showMessage("通话中无法进行贴合度测试");
                                    break;
                                default:
                                    ToastUtils.showMessage(AndroidUtil.getString(R.string.unknown_error));
                                    break;
                            }
                        } else {
                            ToastUtils.showMessage(AndroidUtil.getString(R.string.unknown_error));
                        }
                    }

                }
            });
            return false;
        }

        @Override
        public boolean onWearTestValue(String mac, boolean isSuccess, final int left, final int right) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logVerbose(TAG, "wearTestValue  left:" + left + " right:" + right);
                    layoutIntro.setVisibility(View.GONE);
                    layoutProgress.setVisibility(View.VISIBLE);
                    // The complete button shows only once readings arrive; the start callback
                    // hides it again.
                    completeButton.setVisibility(View.VISIBLE);

                    titleText.setText(AndroidUtil.getString(R.string.setting_earphone_fit_test_result));
                    subtitleText.setText(AndroidUtil.getString(R.string.setting_earphone_fit_select_better));

                    // A side with a positive reading passes when it exceeds 10000 and fails
                    // otherwise, and a side reading 0 or less is left unchanged here. For example,
                    // left 12000 and right 8000 mark left passed and right failed, giving results
                    // 1 and 0.
                    if (left > 0) {

                        if (left > 10000) {
                            leftTestingLayout.setVisibility(View.GONE);
                            leftSuccessLayout.setVisibility(View.VISIBLE);
                            leftFailedLayout.setVisibility(View.GONE);

                            leftLayout.setBackgroundResource(R.drawable.shape_radius_thd_success_8);


                            leftResult = 1;
                        } else {
                            leftTestingLayout.setVisibility(View.GONE);
                            leftSuccessLayout.setVisibility(View.GONE);
                            leftFailedLayout.setVisibility(View.VISIBLE);

                            leftLayout.setBackgroundResource(R.drawable.shape_radius_thd_failed_8);

                            leftResult = 0;
                        }
                    }
                    if (right > 0) {
                        if (right > 10000) {
                            rightTestingLayout.setVisibility(View.GONE);
                            rightSuccessLayout.setVisibility(View.VISIBLE);
                            rightFailedLayout.setVisibility(View.GONE);

                            rightLayout.setBackgroundResource(R.drawable.shape_radius_thd_success_8);

                            rightResult = 1;
                        } else {
                            rightTestingLayout.setVisibility(View.GONE);
                            rightSuccessLayout.setVisibility(View.GONE);
                            rightFailedLayout.setVisibility(View.VISIBLE);

                            rightLayout.setBackgroundResource(R.drawable.shape_radius_thd_failed_8);

                            rightResult = 0;
                        }
                    }
                    // A single side reading 0 changes nothing, but when both read 0 both sides are
                    // shown as failed and given result 0.
                    if (left == 0 && right == 0) {
                        leftTestingLayout.setVisibility(View.GONE);
                        leftSuccessLayout.setVisibility(View.GONE);
                        leftFailedLayout.setVisibility(View.VISIBLE);

                        leftLayout.setBackgroundResource(R.drawable.shape_radius_thd_failed_8);

                        leftResult = 0;

                        rightTestingLayout.setVisibility(View.GONE);
                        rightSuccessLayout.setVisibility(View.GONE);
                        rightFailedLayout.setVisibility(View.VISIBLE);

                        rightLayout.setBackgroundResource(R.drawable.shape_radius_thd_failed_8);

                        rightResult = 0;
                    }
                    // The event is sent only after both sides have a result since the last start
                    // click. The result string joins the two digits with left first, so left
                    // passed and right failed gives "10". With left 0 and right 15000 after a
                    // fresh start, leftResult stays -1 and no event is sent.
                    if (leftResult >= 0 && rightResult >= 0) {
                        HashMap param = new HashMap();
                        param.put("result", "" + leftResult + rightResult);
                        param.put("type", entry);
                        OpCodeManager.getInstance().onEvent("A0209", param);
                    }

                    restartButton.setText(AndroidUtil.getString(R.string.setting_earphone_fit_test_again));
                    restartButton.setBackgroundResource(R.drawable.shape_test_end_bg_24);
                }
            });
            return false;
        }
    };

    /**
     * Launches this screen with the given entry string stored under EXTRA_ENTRY, which later
     * becomes the analytics type.
     */
    public static void start(Context context, String entry) {
        Intent intent = new Intent(context, ThdCheckActivity.class);
        intent.putExtra(EXTRA_ENTRY, entry);
        AndroidUtil.startActivity(intent, false);
    }


    /**
     * Must run after setContentView, since every lookup reads the inflated thd_layout. It wires
     * the start, restart and complete buttons and both failed layouts to this click handler.
     */
    public final void initView() {
        layoutIntro = findViewById(R.id.layout1);
        startButton = findViewById(R.id.start);
        completeButton = findViewById(R.id.complet);
        completeButton.setOnClickListener(this);

        layoutProgress = findViewById(R.id.layout2);
        leftTestingLayout = findViewById(R.id.left_testing_layout);
        rightTestingLayout = findViewById(R.id.right_testing_layout);

        leftSuccessLayout = findViewById(R.id.left_test_success_layout);
        rightSuccessLayout = findViewById(R.id.right_test_success_layout);

        leftFailedLayout = findViewById(R.id.left_test_failed_layout);
        rightFailedLayout = findViewById(R.id.right_test_failed_layout);


        titleText = findViewById(R.id.title_tip);
        subtitleText = findViewById(R.id.title_tip_2);
        restartButton = findViewById(R.id.restart);

        leftLayout = findViewById(R.id.left_layout);
        rightLayout = findViewById(R.id.right_layout);

        startButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);

        leftFailedLayout.setOnClickListener(this);
        rightFailedLayout.setOnClickListener(this);

        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(R.id.right_icon);

        // 1 = left earbud, 2 = right earbud
        leftIcon.setImageResource(PicFactory.getSideIcon(1));
        rightIcon.setImageResource(PicFactory.getSideIcon(2));

    }

    @Override
    public void onDisconnectedRefresh() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.start:
            case R.id.restart:
                // Clearing both results makes the analytics event wait for a full new pair of
                // readings.
                leftResult = -1;
                rightResult = -1;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Without a connection only a toast is shown; with a connection but no headset
                // record, the click does nothing.
                if (TwsSdkControl.getInstance().isConnected2()) {
                    HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                    if (headset == null) {
                        return;
                    }
                    // The test starts only when both earbuds are online and both report InEar.
                    // deleteWearTest is called on the device before startWearTest with the shared
                    // listener.
                    if (headset.isRightOnline() && headset.isLeftOnline() && headset.getLeftPosition() == PositionType.InEar && headset.getRightPosition() == PositionType.InEar) {
                        ControllerManager.getInstance().getDevice().deleteWearTest();
                        ControllerManager.getInstance().getDevice().startWearTest(wearTestListener);
                    } else if (!headset.isRightOnline() || !headset.isLeftOnline()) {
                        // The popup is anchored at the bottom of contentView with background alpha
                        // 0.5. Its onDismiss nulls popupWindow and restores alpha 1, and both of
                        // its buttons just dismiss it.
                        popupWindow = PopWindowHelper.getTitledConfirmationPopWindow(ThdCheckActivity.this, R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.setting_earphone_alert_before_test), AndroidUtil.getString(R.string.i__know), "", new PopWindowHelper.ConfirmListener() {
                            @Override
                            public void onDismiss() {
                                popupWindow = null;
                                setBackgroundAlpha(1);
                            }

                            @Override
                            public void onCancel2(View view) {
                                popupWindow.dismiss();

                            }

                            @Override
                            public void onConfirm(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                    } else {
                        popupWindow = PopWindowHelper.getTitledConfirmationPopWindow(ThdCheckActivity.this, R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.setting_earphone_alert_before_test), AndroidUtil.getString(R.string.i__know), "", new PopWindowHelper.ConfirmListener() {
                            @Override
                            public void onDismiss() {
                                popupWindow = null;
                                setBackgroundAlpha(1);
                            }

                            @Override
                            public void onCancel2(View view) {
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onConfirm(View view) {
                                popupWindow.dismiss();

                            }
                        });
                        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                    }
                } else {
                    ToastUtils.showResMessage(R.string.please_connect);
                }
                break;
            case R.id.cancel:
                // While a test is running, cancel deletes and stops the device wear test with the
                // shared listener instead of leaving; otherwise it acts as back.
                if (testing) {
                    ControllerManager.getInstance().getDevice().deleteWearTest();
                    ControllerManager.getInstance().getDevice().stopWearTest(wearTestListener);
                } else {
                    onBackPressed();
                }

                break;
            case R.id.complet:
                onBackPressed();
                break;
            // Tapping a failed side opens the failed-result popup, after dismissing any popup
            // already open so that only one is tracked.
            case R.id.left_test_failed_layout:
            case R.id.right_test_failed_layout:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.createFailedWindow(this, new PopWindowHelper.CloseListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1);
                    }

                    @Override
                    public void onCloseClick(View v) {
                        popupWindow.dismiss();

                    }
                });


                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thd_layout);
        // contentView is the anchor for every popup the click handler shows. The cancel button is
        // wired here rather than in initView.
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.cancel).setOnClickListener(this);
        entry = getIntent().getStringExtra(EXTRA_ENTRY);
        initView();
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed while the window still exists. deleteWearTest then runs after
        // super.onDestroy, the same device call made before each start and on cancel.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        ControllerManager.getInstance().getDevice().deleteWearTest();
    }
}
