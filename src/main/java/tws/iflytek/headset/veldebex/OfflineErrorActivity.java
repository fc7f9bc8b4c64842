/*
 * Shows an offline error page whose only actions are going back and continuing a download, and
 * reports which one the user chose through EventBus. Continuing posts an EventMessage with code
 * 9302 and closes the page. Going back, by the toolbar control or the system key, posts code 9303
 * after the page starts finishing. Every click passes through ClickFilter first, so rapid repeated
 * taps are logged and dropped.
 */
package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import app.home2.ClickFilter;
import event.EventMessage;
import log.AppLogger;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;

/**
 * @desc 离线错误提醒页面
 */
public class OfflineErrorActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "InEarCheckActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_error_activity);
        findViewById(R.id.back).setOnClickListener(this);
        contentView = findViewById(R.id.rootview);
        // The right-hand toolbar area and the title text are hidden, leaving only the back control
        // in the bar.
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setVisibility(View.GONE);
        findViewById(R.id.download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Throttling runs before the switch, so it applies to both buttons.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                //返回
                AppLogger.logDebug(TAG, "点击-back");
                // Routing through onBackPressed means the toolbar back also posts 9303.
                onBackPressed();
                break;
            case R.id.download:
                AppLogger.logDebug(TAG, "点击-继续下载");
                EventBus.getDefault().post(new EventMessage<>(9302, null));
                // finish() is called directly instead of onBackPressed, so continuing does not
                // also post 9303.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new EventMessage<>(9303, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
