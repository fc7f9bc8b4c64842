/*
 * Connection page that mirrors BluetoothConnectManager's progress in an integer state. It
 * registers itself as the manager's ConnectListener, and every callback funnels into setState,
 * which shows one of the preparing, connecting, failure or manual-pairing layouts. onResume and
 * onWindowFocusChanged either route an existing connection through checkConnection or ask the
 * manager to check Bluetooth again. Once connected, the saved "has connected" preference decides
 * between the first-pairing guide and returning home. errorCount cycles through retries and
 * decides which failure layout appears, and the static resumed flag limits view changes to while
 * the page is in the foreground.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import common.app.call.CallState;
import lib.core.data.settings.ConfigStore;
import app.ui2.LoadingDialog;
import common.app.ui.connect.bluetooth.BluetoothConnectManager;
import log.AppLogger;
import common.service.report.RecordStore;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.fastgiude.FastGuideActivity;

/**
 * 连接蓝牙页面
 */
public class BluetoothConnectActivity extends BaseActivity implements BluetoothConnectManager.ConnectListener {

    private static final String TAG = "BluetoothConnectActivity";

    public LinearLayout connectLayout;
    public TextView titleText;
    public WaterRippleView waveView;
    public ImageView headsetImage;
    public LinearLayout topTitleLayout;
    public LinearLayout tipLayout;
    public TextView tipText;
    public LinearLayout userConnectLayout;//提示重新连接布局
    public LinearLayout connectFailLayout;//失败提示布局

    public Button gotoSettingButton;
    public TextView questionText;

    public TextView errorTitleText;
    public ImageView errorImage;
    public TextView errorTipText;
    public Button connectButton;
    public LottieAnimationView lottieErrorWhite;
    public LottieAnimationView lottieErrorYellow;

    public LinearLayout qaLayout;
    public LottieAnimationView lottiePair;
    public LinearLayout connectFailNewLayout;//连接失败后弹出
    public ImageView qaImage;//在线客服
    public TextView baseTitleRightText;
    public boolean fromGuide;//从向导进来的标识
    /**
     * Starts at 0, and only setState writes it. onWindowFocusChanged treats 0 as needing a
     * Bluetooth check, so the first focus after creation starts the connection flow.
     */
    public int state = 0;//当前页面状态
    public View closeLayout;
    public LoadingDialog loadingDialog;//加载弹框
    /**
     * Set once the loading dialog has been shown and never cleared in this class, so
     * showLoadingDialog shows the dialog at most once per page instance.
     */
    public boolean dialogShown = false;
    /**
     * Retry counter that the retry buttons and onStateChanged cycle as 0, 1, 2, 0. Failure states
     * read it to choose the layout and then add one. Reason 3 in onBlueToothSppConnected forces it
     * to 2.
     */
    public int errorCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.d(TAG, " ----- onCreate  --- ");
        setCheckConnect(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetoothconnect);
        // Defaults to false when the page was not opened from the guide, and is later passed to
        // TwsHomeActivity.showConnected.
        fromGuide = getIntent().getBooleanExtra("TAG_GUIDE_LANCHER", false);
        closeLayout = findViewById(R.id.close_layout);
        connectLayout = findViewById(R.id.layout_connect);
        titleText = findViewById(R.id.titleprepare);
        waveView = findViewById(R.id.wave_view);
        headsetImage = findViewById(R.id.imv_headset);
        topTitleLayout = findViewById(R.id.layoutTopTitle);
        tipLayout = findViewById(R.id.layout_tip);
        tipText = findViewById(R.id.tv_tip);
        userConnectLayout = findViewById(R.id.layout_userconnect);
        connectFailLayout = findViewById(R.id.layout_connectfail);
        gotoSettingButton = findViewById(R.id.btn_gotosettingconnet);
        questionText = findViewById(R.id.tv_question);

        errorTitleText = findViewById(R.id.tv_error_title);
        errorImage = findViewById(R.id.imv_error);
        errorTipText = findViewById(R.id.tv_error_tip);
        connectButton = findViewById(R.id.btn_connect);
        lottieErrorWhite = findViewById(R.id.lottie_view_error_white);
        lottieErrorYellow = findViewById(R.id.lottie_view_error_yellow);
        qaLayout = findViewById(R.id.qa_layout);
        lottiePair = findViewById(R.id.lottieimv_bluetooth_pair);
        connectFailNewLayout = findViewById(R.id.layout_connectfail_new);
        qaImage = findViewById(R.id.qa);
        baseTitleRightText = findViewById(R.id.base_title_right_tv);

        // The same preference decides in checkConnection whether a new connection goes to the
        // guide. Hiding the close button also blocks the back key, because onBackPressed checks
        // this view's visibility.
        if (!ConfigStore.getPreferences().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {//未配对过时隐藏关闭按钮
            closeLayout.setVisibility(View.GONE);
        } else {
            closeLayout.setVisibility(View.VISIBLE);
        }


        closeLayout.setOnClickListener(v -> {
            // The home page index is set before finishing, so home shows its first page when this
            // page closes.
            TwsHomeActivity.setPageIndex(0);
            finish();
        });


        findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the counter, for example 0→1, 1→2, 2→0, then switches to the connecting
                // layout before asking the manager to connect.
                if (errorCount < 2) {
                    errorCount++;
                } else {
                    errorCount = 0;
                }
                AppLogger.d(TAG, "next_btn.setOnClickListener  errorCount:" + errorCount);
                setState(5);
                BluetoothConnectManager.getInstance().startConnect();
            }
        });
        // Same retry behaviour as the next button, so both buttons share one counter.
        connectButton.setOnClickListener(v -> {
            if (errorCount < 2) {
                errorCount++;
            } else {
                errorCount = 0;
            }
            AppLogger.d(TAG, "mBtnConnect.setOnClickListener  errorCount:" + errorCount);
            setState(5);
            BluetoothConnectManager.getInstance().startConnect();
        });


        questionText.setOnClickListener(v -> ConnectQuestionActivity.start(getApplicationContext()));
        // The listener is removed in finish(), so callbacks stop as soon as this page starts
        // closing, and again in onDestroy for a page destroyed without finishing.
        BluetoothConnectManager.getInstance().addListener(this);
        // Resets the static counter on ConnectQuestionActivity each time this page is created.
        ConnectQuestionActivity.errorCount = 0;

        qaLayout.setOnClickListener(view -> {
            QiyuSetting.openCustomerService(BluetoothConnectActivity.this, "连接失败", "连接失败");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.d(TAG, " ----- onDestroy  --- ");
        BluetoothConnectManager.getInstance().removeListener(this);
    }

    public boolean sppErrorReported;


    @Override
    public void finish() {
        AppLogger.d(TAG, " ----- finish  --- ");
        super.finish();
        // The listener is removed after super.finish(), so callbacks that arrive while the page is
        // closing no longer drive setState.
        BluetoothConnectManager.getInstance().removeListener(this);
    }

    @Override

    public void onBackPressed() {//关闭按钮可见时才允许返回
        // While the close button is hidden, back presses are ignored and the user stays on this
        // page.
        if (closeLayout.getVisibility() == View.VISIBLE)
            finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.d(TAG, " ----- onResume  --- ");
        // The static flag is shared by every instance of this class, and setState,
        // showConnectError, showLoadingDialog and checkConnection read it before touching views.
        resumed = true;
        // An existing connection goes straight to checkConnection. After a failure (13) or a
        // manual-pair prompt (10) was recorded, returning here, for example from system settings,
        // starts a fresh Bluetooth check.
        if (CallState.getInstance().isConnected()) {//如果已连上耳机
            checkConnection();
        } else if (state == 13 || state == 10) {
            checkBluetooth();
        }
    }

    /**
     * 已连接后根据是否配对过进行跳转
     */
    public final void checkConnection() {
        // Does nothing while paused. onResume calls this again if the connection is still up, so
        // the routing is not lost.
        if (resumed) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.hideLoading();
            }
            if (!ConfigStore.getPreferences().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {//如果未配对过
                AppLogger.d(TAG, "触发配对");
                showFastGuide();
            } else {//连接成功
                onConnectSuccess();
            }
        }

    }

    /**
     * 连接成功
     */
    public final void onConnectSuccess() {
        AppLogger.d(TAG, "connectSuccessShowLottieAnim");
        TwsHomeActivity.showConnected(fromGuide);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.d(TAG, " ----- onPause  --- ");
        resumed = false;
    }


    /**
     * Shows the dialog only while resumed and only if it is not already up. checkConnection hides
     * it once the connection arrives.
     */
    public final void showLoadingDialog() {
        if (dialogShown) {
            return;
        }
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            if (resumed) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.showLoading(1);
                dialogShown = true;
            }

        }

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus in states 0, 1, 2 or 4 without a connection re-runs the Bluetooth check.
        // Connecting, failure and manual-pair states are left alone.
        if (hasFocus
                && (state == 0 || state == 1
                || state == 4 || state == 2)
                && !CallState.getInstance().isConnected()) {
            AppLogger.d(TAG, "   onWindowFocusChanged ：" + state);
            checkBluetooth();
        }

    }


    /**
     * 检查蓝牙
     */
    public final void checkBluetooth() {
        AppLogger.d(TAG, " checkBluetooh()");
        // This page is passed to the manager, and the progress of the check reaches setState
        // through the ConnectListener callbacks below.
        BluetoothConnectManager.getInstance().checkBluetooth(this);
    }

    /**
     * 没配对过  触发配对向导
     */
    public final void showFastGuide() {
        AppLogger.d(TAG, "connectShowFastGuide");
        Intent intent = new Intent(this, FastGuideActivity.class);
        // The guide is started with the false flag and this page finishes right away, so back from
        // the guide does not return here.
        AndroidUtil.startActivity(intent, false);
        finish();
    }

    /**
     * One flag for all instances, set in onResume and cleared in onPause.
     */
    public static boolean resumed;


    @Override
    public void onBlueToothSppConnected(boolean connected, int reason) {

        if (connected) {
            AppLogger.d(TAG, " ----- onBlueToothSppConnected yes  --- " + state);
            checkConnection();
        } else {
            AppLogger.d(TAG, " ----- onBlueToothSppConnected no  --- " + state);
            // 3: 绑定失败, 2: 连接失败
            if (reason == 3) {
                // Example: reason 3 sets the counter to 2, so setState(13) below calls
                // showConnectError(true), and the counter becomes 3. The next retry click then
                // resets it to 0.
                errorCount = 2;
            }
            // A failure that is already on screen is not redrawn or reported again.
            if (state != 13 && connectFailLayout.getVisibility() != View.VISIBLE) {
                setState(13);

                String eType = null;
                // Reasons other than 2 and 3 are reported as "timeout".
                if (reason == 3) {
                    eType = "binding_failure";
                } else if (reason == 2) {
                    eType = "connection_failure";
                } else {
                    eType = "timeout";
                }
                // sppErrorReported is shared with onBluetoothDeviceFind, so at most one
                // failed-connect report is sent per page instance. The reported reason is
                // the computed eType.
                if (!TextUtils.isEmpty(eType) && !sppErrorReported) {
                    sppErrorReported = true;
                    RecordStore.getInstance().reportConnect(false, eType, HeadsetManager.getInstance().getProductVersion());
                }

            }
        }

    }


    @Override
    public void onBluetoothDeviceFind(boolean yes) {
        if (yes) {
            AppLogger.d(TAG, " ----- onBluetoothDeviceFind has  --- " + state);
            // A found device moves to state 6, which only shows the loading dialog. It is skipped
            // while the failure layout is showing.
            if (state != 13 && connectFailLayout.getVisibility() != View.VISIBLE) {
                setState(6);
            }
        } else {
            AppLogger.d(TAG, " ----- onBluetoothDeviceFind no  --- " + state);
            if (state != 13 && connectFailLayout.getVisibility() != View.VISIBLE) {
                setState(13);
            }
            // A device that is not found is reported as "timeout" at most once, sharing the flag
            // with SPP failures.
            if (!sppErrorReported) {
                sppErrorReported = true;
                RecordStore.getInstance().reportConnect(false, "timeout", HeadsetManager.getInstance().getProductVersion());
            }

        }
    }

    @Override
    public void onBluetoothStartFindDevice() {
        AppLogger.d(TAG, " ----- onBluetoothStartFindDevice  --- " + state);
        // Switches to connecting unless the failure layout is visible in state 13 or the
        // manual-pair layout is visible in state 10, so a fresh search does not hide a prompt the
        // user is reading.
        if ((state != 13 || connectFailLayout.getVisibility() != View.VISIBLE) && (state != 10 || userConnectLayout.getVisibility() != View.VISIBLE)) {
            setState(5);
        }
    }

    @Override
    public void onBlueToothStartDeviceConnect() {
        AppLogger.d(TAG, " ----- onBlueToothStartDeviceConnect    --- " + state);
        // Device connect and SPP connect (below) both land in the connecting group of setState.
        setState(8);
    }

    @Override
    public void onBlueToothStartSppConnect() {
        AppLogger.d(TAG, " ----- onBlueToothStartSppConnect  --- " + state);
        setState(11);

    }

    @Override
    public void onBlueToothDeviceConnected(boolean yes) {
        if (yes) {
            AppLogger.d(TAG, " ----- onBlueToothDeviceConnected   yes --- " + state);
            setState(11);
        } else {
            AppLogger.d(TAG, " ----- onBlueToothDeviceConnected   no --- " + state);
            // A failed device connection moves to state 10, which asks the user to pair by hand in
            // system settings.
            setState(10);
        }
    }

    @Override
    public void onRequestCheckBluetooth() {
        checkBluetooth();
    }

    @Override
    public void onStateChanged(int state) {
        AppLogger.d(TAG, " ----- onStateChanged no  --- state：" + state + ",当前mState" + this.state);
        // Uses the same guard as onBluetoothStartFindDevice. While a failure or manual-pair layout
        // is showing, the counter cycles and states up to 6 are dropped, while higher states still
        // reach setState. Example: on the failure screen, 5 is ignored but 8 switches to
        // connecting.
        if ((this.state != 13 || connectFailLayout.getVisibility() != View.VISIBLE) && (this.state != 10 || userConnectLayout.getVisibility() != View.VISIBLE)) {
        } else {
            if (errorCount < 2) {
                errorCount++;
            } else {
                errorCount = 0;
            }
            if (state <= 6) {
                AppLogger.d(TAG, " 当前异常界面，不跟新状态");
                return;
            }
        }
        setState(state);
    }


    public final void playIntroAnimation() {
        // The black headset type gets its own intro animation, and every other type uses the
        // default asset.
        String jsonZip = (HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black)?
                "lottie/bluetooth_intro_black.json":"lottie/bluetooth_intro.json";
        LottieTask<LottieComposition> composition = LottieCompositionFactory.a(this, jsonZip, jsonZip);
        // On success the composition is set on lottiePair with repeat count -1. The failure
        // listener is empty, so a load error leaves the view as it was.
        composition.b(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                lottiePair.setComposition(result);
                lottiePair.setRepeatCount(-1);
                lottiePair.k();
            }
        });
        composition.a(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
            }
        });
    }


    /**
     * Synchronized on the activity so that callbacks on different threads apply one transition at
     * a time.
     */
    public final synchronized void setState(int s) {
        AppLogger.d(TAG, "状态改变：" + this.state + " to state:" + s + "," + resumed + " 线程 " + Thread.currentThread().getName());
        // A repeated state is skipped only while paused. While resumed the same state is applied
        // again, for example a second setState(5) redraws the connecting layout.
        if (this.state != s || resumed) {
            AppLogger.d(TAG, "状态改变：now  state:" + s);
            this.state = s;
            switch (s) {
                // 准备连接
                case 1:
                // States 1 to 3 show the "preparing" layout with the ripple hidden.
                case 2:
                case 3: {
                    connectFailLayout.setVisibility(View.GONE);
                    userConnectLayout.setVisibility(View.GONE);
                    connectLayout.setVisibility(View.VISIBLE);
                    qaLayout.setVisibility(View.GONE);
                    tipLayout.setVisibility(View.GONE);
                    topTitleLayout.setVisibility(View.VISIBLE);
                    tipText.setVisibility(View.VISIBLE);
                    titleText.setText("准备连接...");
                    waveView.setVisibility(View.GONE);
                }
                break;
                // 正在连接
                case 5:
                case 7:
                case 8:
                case 11: {
                    connectFailLayout.setVisibility(View.GONE);
                    connectFailNewLayout.setVisibility(View.GONE);
                    baseTitleRightText.setVisibility(View.GONE);
                    userConnectLayout.setVisibility(View.GONE);
                    connectLayout.setVisibility(View.VISIBLE);
                    qaLayout.setVisibility(View.GONE);
                    topTitleLayout.setVisibility(View.VISIBLE);
                    tipLayout.setVisibility(View.GONE);
                    headsetImage.setVisibility(View.VISIBLE);

                    // Picks the connecting picture by headset type. There is no default branch, so
                    // any other type keeps the previous image.
                    switch (HeadsetManager.getInstance().getHeadSetType()) {
                        case white: {
                            headsetImage.setImageResource(R.mipmap.pic_iflybuds_connect_w);
                        }
                        break;
                        case black: {
                            headsetImage.setImageResource(R.mipmap.pic_iflybuds_connect_b);
                        }
                        break;
                        case unKnow: {
                            headsetImage.setImageResource(R.mipmap.pic_iflybuds_connect_n);
                        }
                        break;
                    }
                    // Posted so that it runs after layout, when the image has a measured width.
                    // sqrt(pow(w, 2)) equals w, so a 300 px image gives a ripple start width of
                    // 100, and 301 px also gives 100 after integer division.
                    headsetImage.post(() -> {
                        double l = Math.sqrt(Math.pow(headsetImage.getWidth(), 2));
                        int to = (int) l / 3;
                        AppLogger.print(TAG, "startWith:" + to);
                        waveView.setStartWith(to);
                    });

                    waveView.setVisibility(View.VISIBLE);
                    titleText.setText("正在连接...");
                }
                break;
                // 连接失败
                case 13:
                case 15: {
                    AppLogger.d(TAG, "STATE_CONNECT_SPP_TIMEOUT  errorCount:" + errorCount);
                    // Example: errorCount 0 gives showConnectError(false) and then 1, while
                    // errorCount 1 gives showConnectError(true) and then 2.
                    showConnectError(errorCount != 0);
                    errorCount++;
                }
                break;
                case 14:
                    // State 14 always shows the failure layout with the tip and does not change
                    // the counter.
                    showConnectError(true);
                    break;
                case 6:
                    showLoadingDialog();
                    break;
                // 需要用户手动配对
                case 9:
                case 10: {
                    // If the connection arrived anyway, routing goes through checkConnection
                    // instead of showing the manual-pair prompt.
                    if (CallState.getInstance().isConnected()) {
                        AppLogger.d(TAG, " 连接失败，用户主动设置配对  当前已连接成功");
                        checkConnection();
                    } else {
                        // While paused, only the state number is kept. onResume sees state 10 and
                        // re-checks Bluetooth instead of drawing this layout.
                        if (resumed) {
                            playIntroAnimation();
                            connectFailLayout.setVisibility(View.GONE);
                            userConnectLayout.setVisibility(View.VISIBLE);
                            qaLayout.setVisibility(View.VISIBLE);
                            connectLayout.setVisibility(View.GONE);
                            // The listener is set again on each entry, and it opens the system
                            // Bluetooth settings screen.
                            gotoSettingButton.setOnClickListener(v -> {
                                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                startActivity(intent);
                            });
                        }
                    }

                }
                break;
            }
        }
    }


    //显示错误页面
    public final void showConnectError(boolean showTip) {
        AppLogger.print(TAG, "setErrorLayout " + showTip + "," + resumed);
        // While paused, nothing is drawn. The state is already 13, so onResume re-checks Bluetooth
        // later.
        if (resumed) {
            connectFailLayout.setVisibility(View.VISIBLE);
            switch (HeadsetManager.getInstance().getHeadSetType()) {
                case white: {
                    errorImage.setImageResource(R.mipmap.pic_connect_fail_w);
                }
                break;
                case black: {
                    errorImage.setImageResource(R.mipmap.pic_connect_fail_b);
                }
                break;
                case unKnow: {
                    errorImage.setImageResource(R.mipmap.pic_connect_fail_n);
                }
                break;
            }

            qaLayout.setVisibility(View.VISIBLE);

            connectLayout.setVisibility(View.GONE);
            userConnectLayout.setVisibility(View.GONE);
            // Without the tip, or for a black headset, the newer failure layout is shown with
            // qaImage hidden, and the QA layout only appears when showTip is true. Otherwise the
            // older layout gets the reset-headset texts and the yellow animation.
            if (!showTip || HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) {
                connectFailLayout.setVisibility(View.GONE);
                connectFailNewLayout.setVisibility(View.VISIBLE);
                if (showTip) {
                    qaLayout.setVisibility(View.VISIBLE);
                } else {
                    qaLayout.setVisibility(View.GONE);
                }
                qaImage.setVisibility(View.GONE);
                baseTitleRightText.setVisibility(View.VISIBLE);
            } else {
                errorTitleText.setText(getString(R.string.reset_headset));
                connectButton.setText(getString(R.string.text_connect_fail_btn_2));
                errorTipText.setText(getString(R.string.bluetooth_connect_fail_2));
                playStatusAnimation(false);
            }

        } else {
            AppLogger.print(TAG, "setErrorLayout " + showTip);
        }

    }

    /**
     * true shows the white animation and false shows the yellow one. Each loads its asset and
     * loops it with repeat count -1, and load errors are ignored.
     */
    public final void playStatusAnimation(boolean start) {
        if (start) {
            lottieErrorYellow.setVisibility(View.GONE);
            lottieErrorWhite.setVisibility(View.VISIBLE);

            String jsonName = "lottie/white.json";
            LottieTask<LottieComposition> composition = LottieCompositionFactory.a(this, jsonName, jsonName);


            composition.b(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    lottieErrorWhite.setComposition(result);
                    lottieErrorWhite.setRepeatCount(-1);
                    lottieErrorWhite.k();
                }
            });
            composition.a(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                }
            });
        } else {
            lottieErrorYellow.setVisibility(View.VISIBLE);
            lottieErrorWhite.setVisibility(View.GONE);
            String jsonName = "lottie/yellow.json";
            LottieTask<LottieComposition> composition = LottieCompositionFactory.a(this, jsonName, jsonName);


            composition.b(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    lottieErrorYellow.setComposition(result);
                    lottieErrorYellow.setRepeatCount(-1);
                    lottieErrorYellow.k();
                }
            });
            composition.a(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable throwable) {
                }
            });
        }
    }


}
