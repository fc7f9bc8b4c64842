/*
 * Shows the spatial audio settings screen, which has a back button and one on/off switch drawn
 * from a state-to-image map. The switch always starts unchecked. Clicks pass through ClickFilter
 * first, and only the back button then does anything.
 */
package tws.iflytek.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.EnumMap;

import app.home2.ClickFilter;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;

/**
 * 空间音频界面
 */
public class HeadsetSpatialAudioActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HeadsetSpatialAudioActivity";
    public EnumMap<State, Integer> stateDrawables;

    public XCheckBox spatialCheckBox;

    /**
     * 启动空间音频界面
     *
     * @param activity Activity
     */
    public static void launch(Activity activity) {
        // Any exception from startActivity is logged rather than rethrown, so the calling screen
        // keeps running if the launch fails.
        Intent intent = new Intent(activity, HeadsetSpatialAudioActivity.class);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "start err: ", e);
        }
    }

    /**
     * @see BaseActivity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headset_spatial_audio);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_spatial_audio);

        // This must run before setStateList below, or stateDrawables would still be null when
        // handed to the switch.
        initStateDrawables();
        spatialCheckBox = findViewById(R.id.h_t_spatial_audio_check);
        spatialCheckBox.setOnClickListener(this);
        spatialCheckBox.setStateList(stateDrawables);
        // Clearing the touch listener leaves the switch reacting only through the click listener
        // set above.
        spatialCheckBox.setOnTouchListener(null);
        spatialCheckBox.setChecked(false);
    }

    /**
     * Builds a fresh map that covers all four enabled/checked combinations. Disabled states reuse
     * the enabled images, so the switch looks the same whether or not it is enabled.
     */
    public final void initStateDrawables() {
        stateDrawables = new EnumMap<>(State.class);
        stateDrawables.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateDrawables.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateDrawables.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateDrawables.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    @Override
    public void onClick(View v) {
        // Rejected rapid clicks are only logged and otherwise ignored.
        if(!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return;
        }

        int i = v.getId();
        if (i == R.id.back) {
            finish();
        }
    }
}
