/*
 * Shows the transparency mode (full or vocal) and lets the user change it. An ANC listener
 * registered under TAG receives the headset state after requestAnc. It closes the screen when ANC
 * is off or unknown, hands over to HeadsetNoiseJZActivity in noise-reduction mode, and otherwise
 * marks the current mode. A click on either option sends setAncByTtType and logs analytics event
 * "A0297". The listener is removed in onDestroy.
 */
package tws.iflytek.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.AncBean;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.common.listener.OnCompleteListener;

import java.util.HashMap;

import analytics.OpCodeManager;
import app.home2.ClickFilter;
import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;

public class HeadsetNoiseTTActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "HeadsetNoiseTTActivity";

    /**
     * Exactly one of the two icons is visible after an update with a non-null mode.
     */
    public ImageView fullIcon, vocalIcon;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HeadsetNoiseTTActivity.class);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "start err: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_headset_noise_tt);

        findViewById(R.id.back).setOnClickListener(this);
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.setting_tt);
        findViewById(R.id.h_noise_tt_full_layout).setOnClickListener(this);
        findViewById(R.id.h_noise_tt_vocal_layout).setOnClickListener(this);
        fullIcon = findViewById(R.id.h_noise_tt_full);
        vocalIcon = findViewById(R.id.h_noise_tt_vocal);
        fullIcon.setOnClickListener(this);
        vocalIcon.setOnClickListener(this);

        // The listener is keyed by TAG, and onDestroy removes it under the same key. Icon changes
        // are posted with runOnUiThread.
        HeadsetManager.getInstance().addAncListener(TAG, new OnCompleteListener<AncEntity>() {
            @Override
            public void onResult(AncEntity entity) {
                if (entity == null) return;
                ANCType ancType = entity.getCurrentAncType();
                // A missing ANC type or Close means there is no transparency mode to show, so the
                // screen closes.
                if (ancType == null || ANCType.Close == ancType) {
                    finish();
                    return;
                }
                // Noise-reduction mode is shown on the other screen, so this one closes and opens
                // that one.
                if (ANCType.NoiseReduction == ancType) {
                    finish();
                    HeadsetNoiseJZActivity.start(HeadsetNoiseTTActivity.this);
                    return;
                }
                AncBean.TTType ttType = entity.getDefaultTtType();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null mode leaves both icons as they were.
                        if (ttType != null) {
                            switch (ttType) {
                                case VOCAL:
                                    fullIcon.setVisibility(View.GONE);
                                    vocalIcon.setVisibility(View.VISIBLE);
                                    break;
                                // FULL and any unlisted value both show the full mark.
                                case FULL:
                                default:
                                    fullIcon.setVisibility(View.VISIBLE);
                                    vocalIcon.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }
                });
            }
        });
        // Sent after registration, so the listener receives the first state.
        HeadsetManager.getInstance().requestAnc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HeadsetManager.getInstance().removeAncListener(TAG);
    }

    @Override
    public void onClick(View v) {
        // ClickFilter.acceptClick takes no view id. Every click here, the back button included,
        // goes through the same filter.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return;
        }

        switch (v.getId()) {
            case R.id.h_noise_tt_full_layout:
            case R.id.h_noise_tt_full:
                // No check is made for the current mode, so each accepted click sends the command
                // and logs the event, even for the mode already selected.
                HeadsetManager.getInstance().setAncByTtType(AncBean.TTType.FULL, false);
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("result", "transparency");
                OpCodeManager.getInstance().onEvent("A0297", map1);
                break;
            case R.id.h_noise_tt_vocal_layout:
            case R.id.h_noise_tt_vocal:
                HeadsetManager.getInstance().setAncByTtType(AncBean.TTType.VOCAL, false);
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("result", "vocal");
                OpCodeManager.getInstance().onEvent("A0297", map2);
                break;
            // Back is routed through onClick, so a rejected fast click also leaves the screen
            // open.
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDisconnectedRefresh() {
        // Without a connected headset the mode cannot be changed, so the screen closes.
        finish();
    }
}
