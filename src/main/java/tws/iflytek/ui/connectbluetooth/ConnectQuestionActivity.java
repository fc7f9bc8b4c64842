/*
 * Shows a connection troubleshooting screen whose text and animation depend on the shared static
 * errorCount. Each call to start increments the counter, and onCreate treats a value above 1 as a
 * repeated failure. On a repeated failure, non-black headsets get reset instructions and the
 * yellow animation; in every other case the screen shows repair instructions and the white
 * animation. The connect button opens BluetoothConnectActivity when none is in the task, and
 * otherwise restarts the connection, then finishes. The help area opens the customer service
 * screen.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import tws.iflytek.headset.ActivityTaskManager;
import common.core.ui.connect.bluetooth.ConnectionStarter;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * 蓝牙问题处理界面
 */
public class ConnectQuestionActivity extends BaseActivity {

    public View back;
    public TextView titleText;
    public TextView tipText;
    public Button connectButton;

    public LottieAnimationView animationView;

    /**
     * Static, so it is shared by every instance for the life of the process.
     * BluetoothPairFailActivity also writes to it directly.
     */
    public static int errorCount = 0;

    public static final String WHITE_ANIMATION_PATH = "lottie/white.json";
    public static final String YELLOW_ANIMATION_PATH = "lottie/yellow.json";

    /**
     * Static accessor for the animation view.
     */
    public static LottieAnimationView getAnimationView(ConnectQuestionActivity activity) {
        return activity.animationView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_question);


        back = findViewById(R.id.back);

        back.setOnClickListener(v -> finish());
        titleText = findViewById(R.id.tv_error_title);
        tipText = findViewById(R.id.tv_error_tip);
        connectButton = findViewById(R.id.btn_connect);
        animationView = findViewById(R.id.lottie_view_error);
        // For example, the first start from 0 makes errorCount 1, which gives repair text; a
        // second start makes it 2, which gives the connect-error text.
        updateErrorInfo(errorCount > 1);
        connectButton.setOnClickListener(v -> {
            // Checks the task manager by class name; an existing connect screen is reused through
            // ConnectionStarter instead of being opened again.
            if (!ActivityTaskManager.getInstance().hasActivity(BluetoothConnectActivity.class.getName())) {
                AndroidUtil.startActivity(new Intent(getApplicationContext(), BluetoothConnectActivity.class), false);
            } else {
                //开始连接
                ConnectionStarter.getInstance().startConnect();
            }
            finish();
        });
        View qaLayout = findViewById(R.id.qa_layout);
        qaLayout.setOnClickListener(v -> {
            QiyuSetting.openService(this, "连接引导", "连接引导");
        });
    }

    /**
     * 跳转到问题处理页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ConnectQuestionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The increment runs after startActivity returns, but before the new activity's onCreate
        // runs, so that onCreate sees the new value.
        errorCount++;
    }

    public final void updateErrorInfo(boolean isConnectError) {
        // true loads the white animation, false the yellow one.
        boolean green = true;
        if (isConnectError) {
            // Only non-black headsets get the reset wording and the yellow animation. A black
            // headset shows the same content as a first failure.
            if (HeadsetManager.getInstance().getHeadSetType() != HeadsetManager.HeadSetType.black) {
                green = false;
                titleText.setText(getString(R.string.reset_headset));
                connectButton.setText(getString(R.string.text_connect_fail_btn_2));
                tipText.setText(getString(R.string.bluetooth_connect_fail_2));
            } else {
                green = true;
                titleText.setText(getString(R.string.repaire_headset));
                tipText.setText(getString(R.string.bluetooth_connect_fail_1));
                connectButton.setText(getString(R.string.text_connect_fail_btn_1));
            }
        } else {
            titleText.setText(getString(R.string.repaire_headset));
            tipText.setText(getString(R.string.bluetooth_connect_fail_1));
            connectButton.setText(getString(R.string.text_connect_fail_btn_1));
        }
        loadAnimation(green);
    }


    public final void loadAnimation(boolean green) {
        // Loads the composition asynchronously from assets; the view stays empty until a listener
        // fires.
        LottieTask<LottieComposition> lottieTask = LottieCompositionFactory.fromAsset(this, green ? WHITE_ANIMATION_PATH : YELLOW_ANIMATION_PATH, null);
        lottieTask.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                // Loops the loaded animation indefinitely.
                animationView.setComposition(result);
                animationView.setRepeatCount(LottieDrawable.INFINITE);
                animationView.playAnimation();
            }
        });
        // A failed load is ignored, and the view keeps whatever it already showed.
        lottieTask.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {

            }
        });
    }


}
