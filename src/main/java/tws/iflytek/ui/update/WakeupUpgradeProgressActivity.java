/*
 * Shows the progress of a voice-control upgrade running on both earbuds at once. onCreate
 * registers a wakeupUpgrade listener whose callback stores the latest code and progress for the
 * left or right side, then runs refreshUpgradeUi on the UI thread. refreshUpgradeUi closes the
 * waiting dialog, shows the lower of the two progress values (capped at 99), and finishes the
 * screen with a success or failure toast once the codes settle. Back presses never finish the
 * screen directly: a second press within two seconds sends the app to the desktop.
 */
package tws.iflytek.ui.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDebugInfoCtrlListener;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 语音升级的进度
 */
public class WakeupUpgradeProgressActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "WakeupUpgradeProgressActivity";

    public TextView titleView;

    public SeekBar progressBar;

    public TextView progressTip;

    /**
     * Per-side status code from the listener; -1 means that side has not reported.
     * refreshUpgradeUi treats 1 and -1 as acceptable and any other value as failure.
     */
    public int leftCode = -1;
    public int rightCode = -1;

    /**
     * Both start at -2; refreshUpgradeUi shows the smaller of the two, so the side that is further
     * behind drives the bar.
     */
    public int leftProgress = -2;
    public int rightProgress = -2;

    /**
     * The context only builds the intent; the launch itself goes through
     * AndroidUtil.startActivity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WakeupUpgradeProgressActivity.class);
        AndroidUtil.startActivity(intent);
    }

    public WakeupUpgradeProgressActivity() {

    }


    /**
     * Time of the back press that last showed the exit tip. Starting at 0 makes the first press's
     * interval far above two seconds, so it only shows the tip.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 使进入升级页面后不锁屏
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wakeup_upgrade);
        titleView = findViewById(R.id.base_title_name);
        titleView.setText("升级语音控制");
        findViewById(R.id.back).setVisibility(View.GONE);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

        progressBar = findViewById(R.id.firmware_update_progress_bar);
        progressTip = findViewById(R.id.firmware_update_progress_tip);

        // Callbacks may arrive off the main thread, which is why each update is posted with
        // runOnUiThread before any view is touched.
        ControllerManager.getInstance().getDebugInfo().wakeupUpgrade(new EmptyDebugInfoCtrlListener() {


                @Override
                public boolean onWakeupUpgrade(String mac, boolean isLeft, int code, int progress) {


                    if (isLeft) {
                        leftCode = code;
                        leftProgress = progress;
                    } else {
                        rightCode = code;
                        rightProgress = progress;
                    }
                    runOnUiThread(() -> refreshUpgradeUi());
                    return false;
                }
            }

        );
        // The dialog stays up until the first upgrade callback, when refreshUpgradeUi dismisses
        // it.
        showWaitingDialogDefault("");
    }

    private void refreshUpgradeUi() {
        if (isWaitingDialogShowing()) {
            dismissWaitingDialog();
        }
        // Example: left=1, right=1 succeeds; left=1, right=-1 keeps showing progress; left=0 with
        // any right value fails and closes the screen.
        if (1 == leftCode && 1 == rightCode) {
            Toast.makeText(getApplicationContext(), "升级语音控制成功", Toast.LENGTH_LONG).show();
            finish();
        } else if ((1 == leftCode || -1 == leftCode) && (1 == rightCode || -1 == rightCode)) {
            if (progressBar != null) {
                // Example: left 40 and right 75 show 40%; 100 on both is clamped to 99, so 100% is
                // never drawn and completion shows only as the success toast.
                int progress = Math.min(leftProgress, rightProgress);
                if (progress >= 99) {
                    progress = 99;
                }
                if (-1 == progress) {
                    return;
                }
                progressBar.setProgress(progress);
                progressTip.setText(progress + "%");
            }
        } else {
            Toast.makeText(getApplicationContext(), "升级语音控制失败", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both back-key paths return true, so the key never reaches the default handling that
        // would close this screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (confirmExit()) {
                    AppLogger.logInfo(TAG, " onKeyDown : HandleBlackboard.reset()");
                    AndroidUtil.backToDesktop();
                    return true;
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Example: a press at t shows the tip and records t; a press at t+1500 ms gives 1500 ≤ 2000
     * and returns true, while one at t+3000 ms shows the tip again and restarts the window.
     */
    public final boolean confirmExit() {
        long intervalTime = System.currentTimeMillis() - lastBackPressTime;
        AppLogger.logDebug(TAG, "---->> click to exit app : interval time = " + (double) intervalTime / 1000);
        if (intervalTime > 2 * 1000) {
            showToast(R.string.upgrading_exit_tips);
            lastBackPressTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    @Override
    public boolean isWaitingDialogCancelable() {
        return false;
    }
}
