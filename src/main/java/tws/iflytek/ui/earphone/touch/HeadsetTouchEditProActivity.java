/*
 * Screen for choosing what one earphone touch gesture does, picked by an integer gesture code
 * passed in the launch intent. onCreate first hides every music and call action row, then shows
 * only the rows, icons and title for that code, and asks for the current noise-control and
 * three-press settings through requestAncChange and requestThreePress. Replies come back through
 * the handle callbacks, which switch to the UI thread, close the waiting dialog and update the
 * checkboxes or call icons. Taps on the noise-control rows or the mute/close call rows show a
 * waiting dialog and send a new setting with setAncChange2 or setThreePress2. The screen state
 * changes only when the matching reply arrives.
 */
package tws.iflytek.ui.earphone.touch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home2.ClickFilter;

import log.AppLogger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;

public class HeadsetTouchEditProActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    /**
     * Gesture code read from the "TOUCH_ATTR" extra, or -1 when it is missing. onCreate handles
     * codes 1 to 6, 9 and 10; any other value leaves every action row hidden and the title
     * unchanged.
     */
    public int touchAttr;
    public TextView musicTipText;
    public LinearLayout callLayout;
    public ImageView musicPlayPauseIcon;
    public ImageView musicStartStopRecordIcon;
    public ImageView musicAncSwitchIcon;
    public ImageView musicNextIcon;
    public ImageView musicPreIcon;
    public ImageView musicVolumeUpIcon;
    public ImageView musicVolumeDownIcon;
    public ImageView callHangUpIcon;
    public ImageView callMuteIcon;
    public ImageView callStartStopRecordIcon;
    public ImageView callAncSwitchIcon;
    public ImageView callCloseIcon;
    public LinearLayout ancCheckLayout;
    public CheckBox noiseReductionCheck;
    public CheckBox transparencyCheck;
    public CheckBox closeCheck;
    /**
     * Last three-press mode reported by the headset, or -1 before the first successful reply. 1
     * shows the mute icon, and any other value shows the close icon.
     */
    public int currentMode = -1;

    /**
     * Builds the intent from the application context and carries the gesture code as "TOUCH_ATTR",
     * which onCreate reads back with -1 as its default.
     */
    public static void launch(int touchAttr) {
        Intent intent = new Intent(BaseApp.getAppContext(), HeadsetTouchEditProActivity.class);
        intent.putExtra("TOUCH_ATTR", touchAttr);
        AndroidUtil.startActivity(intent);
    }

    /**
     * Puts all three boxes into the state reported by the headset. setChecked does not fire the
     * OnClickListener, so showing device state here never sends a new request.
     */
    public final void setCheckStates(boolean noiseReduction, boolean transparency, boolean close) {
        noiseReductionCheck.setChecked(noiseReduction);
        transparencyCheck.setChecked(transparency);
        closeCheck.setChecked(close);
    }

    @Override
    public void onClick(View view) {
        // By the time onClick runs, a CheckBox has already toggled itself. Calling toggle() turns
        // it back, so a filtered tap leaves the box showing the last state the headset reported.
        if (!ClickFilter.acceptClickView(view.getId())) {
            if (view instanceof CheckBox) {
                ((CheckBox) view).toggle();
            }
            return;
        }
        // With no headset connected, nothing can be sent, so the checkbox toggle is reverted in
        // the same way and the tap is dropped.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            if (view instanceof CheckBox) {
                ((CheckBox) view).toggle();
            }
            return;
        }
        switch (view.getId()) {
            // a checkbox click undoes its own toggle, then is handled like a click on its row
            case R.id.checkbox_jz:
                noiseReductionCheck.setChecked(!noiseReductionCheck.isChecked());
            case R.id.jz_on_lay://降噪开
                // After the revert in the checkbox case, the box holds the device state, so it can
                // be read directly. The rule is that at most one of the three modes may be off.
                // Turning this one off is refused unless both others are still on. Example: noise
                // reduction on, transparency off, close on; tapping here finds transparencyCheck
                // unchecked, shows the toast and sends nothing.
                if (noiseReductionCheck.isChecked()) {
                    if (!transparencyCheck.isChecked() || !closeCheck.isChecked()) { //必须保持两个選中
                        ToastUtil.showResMessage(R.string.t_plz_keep_two);
                        return;
                    }
                }
                showWaitingDialogDefault("");
                // Sends the flipped value for noise reduction and the current values for the other
                // two. The box itself is left alone until handleSetAncChange applies the headset's
                // reply.
                setAncChange2(!noiseReductionCheck.isChecked(), transparencyCheck.isChecked(), closeCheck.isChecked());
                break;
            case R.id.checkbox_jzoff:
                closeCheck.setChecked(!closeCheck.isChecked());
            case R.id.jz_off_lay://降噪关
                // Logs the current close state before the same at-most-one-off check used for the
                // noise-reduction row.
                AppLogger.logVerbose("HeadsetTouchEditProActivity", "降噪关：" + closeCheck.isChecked());
                if (closeCheck.isChecked()) {
                    if (!transparencyCheck.isChecked() || !noiseReductionCheck.isChecked()) {//必须保持两个選中
                        ToastUtil.showResMessage(R.string.t_plz_keep_two);
                        return;
                    }
                }
                showWaitingDialogDefault("");
                // Only the close flag is flipped in the request. The checkbox follows once the
                // reply arrives.
                setAncChange2(noiseReductionCheck.isChecked(), transparencyCheck.isChecked(), !closeCheck.isChecked());
                break;
            case R.id.checkbox_tt:
                transparencyCheck.setChecked(!transparencyCheck.isChecked());
            case R.id.tt_lay://透传
                // Transparency follows the same rule: it can be turned off only while noise
                // reduction and close are both still on.
                if (transparencyCheck.isChecked()) {
                    if (!noiseReductionCheck.isChecked() || !closeCheck.isChecked()) {//必须保持两个選中
                        ToastUtil.showResMessage(R.string.t_plz_keep_two);
                        return;
                    }
                }
                showWaitingDialogDefault("");
                setAncChange2(noiseReductionCheck.isChecked(), !transparencyCheck.isChecked(), closeCheck.isChecked());
                break;
            // Selects mute (mode 1) for the triple press during a call. The tap is ignored when
            // the headset already reports mode 1. While currentMode is still -1, a tap here does
            // send a request.
            case R.id.h_call_mute_layout:
                if (currentMode == 1) {
                    return;
                }
                showWaitingDialogDefault("");
                setThreePress2(1);
                break;
            // Selects mode 0 only when the current mode is 1. This means a tap here is ignored
            // while currentMode is still -1 or any value other than 1.
            case R.id.h_call_close_layout:
                if (currentMode != 1) {
                    return;
                }
                showWaitingDialogDefault("");
                setThreePress2(0);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_edit_pro);
        // The back arrow in the title bar behaves like the system back key.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        touchAttr = getIntent().getIntExtra("TOUCH_ATTR", -1);
        musicTipText = findViewById(R.id.h_music_tip);
        musicPlayPauseIcon = findViewById(R.id.h_music_play_pause);
        musicStartStopRecordIcon = findViewById(R.id.h_music_start_stop_record);
        musicAncSwitchIcon = findViewById(R.id.h_music_anc_switch);
        musicNextIcon = findViewById(R.id.h_music_next);
        musicPreIcon = findViewById(R.id.h_music_pre);
        musicVolumeUpIcon = findViewById(R.id.h_music_volume_up);
        musicVolumeDownIcon = findViewById(R.id.h_music_volume_down);
        callLayout = findViewById(R.id.h_call_layout);
        callHangUpIcon = findViewById(R.id.h_call_hang_up);
        callMuteIcon = findViewById(R.id.h_call_mute);
        callStartStopRecordIcon = findViewById(R.id.h_call_start_stop_record);
        callAncSwitchIcon = findViewById(R.id.h_call_anc_switch);
        callCloseIcon = findViewById(R.id.h_call_close);
        findViewById(R.id.h_call_mute_layout).setOnClickListener(this);
        findViewById(R.id.h_call_close_layout).setOnClickListener(this);
        // Every music and call row starts hidden, so each gesture case below only has to make its
        // own rows visible.
        musicTipText.setVisibility(View.GONE);
        findViewById(R.id.h_music_play_pause_layout).setVisibility(View.GONE);
        findViewById(R.id.h_music_start_stop_record_layout).setVisibility(View.GONE);
        findViewById(R.id.h_music_anc_switch_layout).setVisibility(View.GONE);
        findViewById(R.id.h_music_next_layout).setVisibility(View.GONE);
        findViewById(R.id.h_music_pre_layout).setVisibility(View.GONE);
        findViewById(R.id.h_music_volume_up_layout).setVisibility(View.GONE);
        findViewById(R.id.h_music_volume_down_layout).setVisibility(View.GONE);
        callLayout.setVisibility(View.GONE);
        findViewById(R.id.h_call_hang_up_layout).setVisibility(View.GONE);
        findViewById(R.id.h_call_mute_layout).setVisibility(View.GONE);
        findViewById(R.id.h_call_start_stop_record_layout).setVisibility(View.GONE);
        findViewById(R.id.h_call_anc_switch_layout).setVisibility(View.GONE);
        findViewById(R.id.h_call_close_layout).setVisibility(View.GONE);


        ancCheckLayout = findViewById(R.id.anc_check_lay);
        noiseReductionCheck = findViewById(R.id.checkbox_jz);
        closeCheck = findViewById(R.id.checkbox_jzoff);
        transparencyCheck = findViewById(R.id.checkbox_tt);
        // Both the checkboxes and their rows share this listener. onClick falls through from each
        // checkbox case into its row case, so the two paths run the same logic.
        noiseReductionCheck.setOnClickListener(this);
        transparencyCheck.setOnClickListener(this);
        closeCheck.setOnClickListener(this);
        findViewById(R.id.jz_on_lay).setOnClickListener(this);
        findViewById(R.id.tt_lay).setOnClickListener(this);
        findViewById(R.id.jz_off_lay).setOnClickListener(this);
        // The noise-control checkbox panel stays hidden for every code except 1.
        ancCheckLayout.setVisibility(View.GONE);
        // Code 1 is double press left, with noise-control switching and the checkbox panel. Code 2
        // is double press right, with play/pause and hang up. Codes 3 and 4 are triple press left
        // and right, with previous or next track plus the mute/close call choice. Codes 5 and 6
        // are long press, with recording. Codes 9 and 10 are single press, with volume down or up
        // and no call section.
        switch (touchAttr) {
            case 1:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_double_left);
                musicTipText.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.h_music_anc_switch_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_anc_switch_layout).setVisibility(View.VISIBLE);
                musicAncSwitchIcon.setVisibility(View.VISIBLE);
                callAncSwitchIcon.setVisibility(View.VISIBLE);
                ancCheckLayout.setVisibility(View.VISIBLE);
                requestAncChange();
                break;
            case 2:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_double_right);
                musicTipText.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.h_music_play_pause_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_hang_up_layout).setVisibility(View.VISIBLE);
                musicPlayPauseIcon.setVisibility(View.VISIBLE);
                callHangUpIcon.setVisibility(View.VISIBLE);
                requestAncChange();
                break;
            case 3:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_tripple_left);
                musicTipText.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.h_music_pre_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_mute_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_close_layout).setVisibility(View.VISIBLE);
                musicPreIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_tripple_right);
                musicTipText.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.h_music_next_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_mute_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_close_layout).setVisibility(View.VISIBLE);
                musicNextIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_long_left);
                musicTipText.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.h_music_start_stop_record_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_start_stop_record_layout).setVisibility(View.VISIBLE);
                musicStartStopRecordIcon.setVisibility(View.VISIBLE);
                callStartStopRecordIcon.setVisibility(View.VISIBLE);
                break;
            case 6:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_long_right);
                musicTipText.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.h_music_start_stop_record_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.h_call_start_stop_record_layout).setVisibility(View.VISIBLE);
                musicStartStopRecordIcon.setVisibility(View.VISIBLE);
                callStartStopRecordIcon.setVisibility(View.VISIBLE);
                break;
            case 9:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_single_left);
                musicTipText.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
                findViewById(R.id.h_music_volume_down_layout).setVisibility(View.VISIBLE);
                musicVolumeDownIcon.setVisibility(View.VISIBLE);
                break;
            case 10:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_single_right);
                musicTipText.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
                findViewById(R.id.h_music_volume_up_layout).setVisibility(View.VISIBLE);
                musicVolumeUpIcon.setVisibility(View.VISIBLE);
                break;
        }
        // Both settings are queried for every code, whichever rows are visible. A failed reply to
        // either query makes the screen close itself.
        requestThreePress();
        requestAncChange();
    }

    /**
     * Used as the back button's click listener through a method reference.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }


    /**
     * Reply to the noise-control query. runOnUiThread makes the view updates run on the main
     * thread whichever thread delivers the reply. Without a state to show, a failure leaves the
     * screen after a toast.
     */
    @Override
    public void handleAncChange(boolean success, boolean noiseReduction, boolean transparency, boolean close) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if (!success) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.try_again_later));
                    HeadsetTouchEditProActivity.this.onBackPressed();
                    return;
                }
                // On success, the checkboxes take the values the headset reports.
                setCheckStates(noiseReduction, transparency, close);
            }
        });
    }

    /**
     * Reply to a noise-control change. On failure the screen stays open and the boxes keep their
     * previous state, because the tap did not change them.
     */
    @Override
    public void handleSetAncChange(boolean success, boolean noiseReduction, boolean transparency, boolean close) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if (!success) {
                    ToastUtil.showResMessage(R.string.settings_failed);
                    return;
                }
                // On success, the boxes are set from the returned values rather than from what was
                // requested, so they always show the headset's actual state.
                setCheckStates(noiseReduction, transparency, close);
            }
        });
    }

    @Override
    public void handleGetThreePress(boolean success, int mode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if (success) {
                    if (mode == 1) {
                        callMuteIcon.setVisibility(View.VISIBLE);
                        callCloseIcon.setVisibility(View.GONE);
                    } else {
                        callMuteIcon.setVisibility(View.GONE);
                        callCloseIcon.setVisibility(View.VISIBLE);
                    }
                    currentMode = mode;
                } else {
                    ToastUtil.showResMessage(R.string.request_status_failed);
                    HeadsetTouchEditProActivity.this.onBackPressed();
                }
            }
        });
    }

    @Override
    public void handleSetThreePress(boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if (success) {
                    requestThreePress();
                }
            }
        });
    }
}
