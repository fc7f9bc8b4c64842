/*
 * Shows the noise-reduction strength (auto, weak, middle, strong) and lets the user change it. An
 * ANC listener registered under TAG receives the headset state after requestAnc. It closes the
 * screen when there is no ANC type, hands over to HeadsetNoiseTTActivity in transparent mode, and
 * otherwise marks the current level by showing exactly one check icon. A click sends
 * setAncByJzType and logs analytics event "A0296". A visible icon means that level is already
 * selected, so clicking it again does nothing. A call-dialog listener disables the auto option
 * while a call is active. Both listeners are removed in onDestroy under the same TAG.
 */
package tws.iflytek.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.AncBean;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.common.listener.OnCompleteListener;

import java.util.HashMap;

import analytics.OpCodeManager;
import app.call.HeadsetCallManager;
import app.home2.ClickFilter;
import app.dialog.EmptyDialogListener;
import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;

public class HeadsetNoiseJZActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "HeadsetNoiseJZActivity";

    /**
     * Each icon marks whether its level is the current one, and onClick reads its visibility as
     * the selection state.
     */
    public ImageView autoIcon, weakIcon, middleIcon, strongIcon;
    public View autoLayout, weakLayout, middleLayout, strongLayout;
    public TextView autoText;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HeadsetNoiseJZActivity.class);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "start err: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headset_noise_jz);

        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_jz_level);
        autoLayout = findViewById(R.id.h_noise_jz_auto_layout);
        autoText = findViewById(R.id.h_noise_jz_auto_tv);
        autoIcon = findViewById(R.id.h_noise_jz_auto_iv);
        weakLayout = findViewById(R.id.h_noise_jz_manual_weak_layout);
        weakIcon = findViewById(R.id.h_noise_jz_manual_weak_iv);
        middleLayout = findViewById(R.id.h_noise_jz_manual_middle_layout);
        middleIcon = findViewById(R.id.h_noise_jz_manual_middle_iv);
        strongLayout = findViewById(R.id.h_noise_jz_manual_strong_layout);
        strongIcon = findViewById(R.id.h_noise_jz_manual_strong_iv);

        autoLayout.setOnClickListener(this);
        autoIcon.setOnClickListener(this);
        weakLayout.setOnClickListener(this);
        weakIcon.setOnClickListener(this);
        middleLayout.setOnClickListener(this);
        middleIcon.setOnClickListener(this);
        strongLayout.setOnClickListener(this);
        strongIcon.setOnClickListener(this);


        // The listener is keyed by TAG, and onDestroy removes it under that same key. View changes
        // are posted with runOnUiThread.
        HeadsetManager.getInstance().addAncListener(TAG, new OnCompleteListener<AncEntity>() {
            @Override
            public void onResult(AncEntity entity) {
                // A null result is ignored and the current marks stay as they are.
                if (entity == null) return;
                ANCType ancType = entity.getCurrentAncType();
                if (ancType == null) {
                    finish();
                    return;
                }
                // Transparent mode is shown on the other screen, so this one closes and opens that
                // one instead.
                if (ANCType.Transparent == ancType) {
                    finish();
                    HeadsetNoiseTTActivity.start(HeadsetNoiseJZActivity.this);
                    return;
                }
                AncBean.JZType jzType = entity.getDefaultJzType();
                entity.getDefaultTtType();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null level leaves all four icons as they were.
                        if (jzType != null) {
                            switch (jzType) {
                                case AUTO:
                                    autoIcon.setVisibility(View.VISIBLE);
                                    weakIcon.setVisibility(View.GONE);
                                    middleIcon.setVisibility(View.GONE);
                                    strongIcon.setVisibility(View.GONE);
                                    break;
                                case WEAK:
                                    autoIcon.setVisibility(View.GONE);
                                    weakIcon.setVisibility(View.VISIBLE);
                                    middleIcon.setVisibility(View.GONE);
                                    strongIcon.setVisibility(View.GONE);
                                    break;
                                case MIDDLE:
                                    autoIcon.setVisibility(View.GONE);
                                    weakIcon.setVisibility(View.GONE);
                                    middleIcon.setVisibility(View.VISIBLE);
                                    strongIcon.setVisibility(View.GONE);
                                    break;
                                // STRONG and any value not listed above both show the strong mark.
                                case STRONG:
                                default:
                                    autoIcon.setVisibility(View.GONE);
                                    weakIcon.setVisibility(View.GONE);
                                    middleIcon.setVisibility(View.GONE);
                                    strongIcon.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                });
            }
        });
        // The request is sent after the listener is registered, so the reply can reach it and set
        // the first marks.
        HeadsetManager.getInstance().requestAnc();

        // Sets the auto row from the current call state before the dialog listener starts
        // reporting changes.
        updateEnabledState();
        // Call start and end both re-run updateEnabledState on the UI thread, so the auto row
        // follows the call state while the screen is open.
        HeadsetCallManager.getInstance().addDialogListener(TAG, new EmptyDialogListener() {
            @Override
            public void dialogActive(String mac, DialogAttrEntity attrEntity) {
                runOnUiThread(HeadsetNoiseJZActivity.this::refreshAfterDialogActive);
            }

            @Override
            public void dialogInActive(String mac, String phoneNumber) {
                runOnUiThread(HeadsetNoiseJZActivity.this::refreshAfterDialogInactive);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HeadsetManager.getInstance().removeAncListener(TAG);
        HeadsetCallManager.getInstance().removeDialogListener(TAG);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickFilter.acceptClickView rejects for this view id are dropped before any
        // command is sent.
        if (!ClickFilter.acceptClickView(v.getId())) return;

        // Without a headset, no command is sent and no event is logged.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.h_noise_jz_auto_layout:
            case R.id.h_noise_jz_auto_iv:
                // The level is already selected, so no command or analytics event is sent.
                if (autoIcon.getVisibility() == View.VISIBLE) return;
                HeadsetManager.getInstance().setAncByJzType(AncBean.JZType.AUTO, false);
                // Only the auto branch asks for fresh ANC state straight away, and the reply
                // updates the marks through the listener.
                HeadsetManager.getInstance().requestAnc();
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("result", "auto");
                // The "result" value differs from the enum name for two levels: WEAK is logged as
                // "low" and STRONG as "high", while AUTO and MIDDLE are logged as "auto" and
                // "middle".
                OpCodeManager.getInstance().onEvent("A0296", map1);
                break;
            case R.id.h_noise_jz_manual_weak_layout:
            case R.id.h_noise_jz_manual_weak_iv:
                if (weakIcon.getVisibility() == View.VISIBLE) return;
                HeadsetManager.getInstance().setAncByJzType(AncBean.JZType.WEAK, false);
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("result", "low");
                OpCodeManager.getInstance().onEvent("A0296", map2);
                break;
            case R.id.h_noise_jz_manual_middle_layout:
            case R.id.h_noise_jz_manual_middle_iv:
                if (middleIcon.getVisibility() == View.VISIBLE) return;
                HeadsetManager.getInstance().setAncByJzType(AncBean.JZType.MIDDLE, false);
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("result", "middle");
                OpCodeManager.getInstance().onEvent("A0296", map3);
                break;
            case R.id.h_noise_jz_manual_strong_layout:
            case R.id.h_noise_jz_manual_strong_iv:
                if (strongIcon.getVisibility() == View.VISIBLE) return;
                HeadsetManager.getInstance().setAncByJzType(AncBean.JZType.STRONG, false);
                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("result", "high");
                OpCodeManager.getInstance().onEvent("A0296", map4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDisconnectedRefresh() {
        // Without a connected headset the levels cannot be changed, so the screen closes.
        finish();
    }

    private void refreshAfterDialogInactive() {
        updateEnabledState();
    }

    private void refreshAfterDialogActive() {
        updateEnabledState();
    }

    // Automatic mode is unavailable while a call is active
    public final void updateEnabledState() {
        // During a call, the auto row and icon are disabled and the label is dimmed to white at
        // alpha 0x33 (about 20%). Otherwise they are enabled and the label is opaque white. The
        // manual levels are not affected.
        if (HeadsetCallManager.getInstance().isDialogActive()) {
            autoLayout.setEnabled(false);
            autoIcon.setEnabled(false);
            autoText.setTextColor(Color.parseColor("#33FFFFFF"));
        } else {
            autoLayout.setEnabled(true);
            autoIcon.setEnabled(true);
            autoText.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
    }
}
