/*
 * Lets the user choose what one headset touch gesture does. The gesture kind comes in as the
 * integer touchAttr, together with the current music-mode and in-call actions. onCreate hides the
 * option rows that do not apply to that gesture, then resetViews marks the current choices. A tap
 * on an option stores it in pendingTouch or pendingCallTouch, sends it with setAthenaTouch2 and
 * shows a waiting dialog; handleSetAtxTouch later commits or drops it. When the gesture is set to
 * ANC switching, three checkboxes pick the ANC modes it cycles through: requestAncChange loads
 * them, setAncChange2 writes them, and the two ANC callbacks refresh them on the UI thread.
 */
package tws.iflytek.ui.earphone.touch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.utils.HexHelper;

import app.home2.ClickFilter;
import log.AppLogger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;

public class HeadsetTouchEditTitanActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by launch, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_MUSIC_VAL = "TOUCH_VAL_MUSIC";
    private static final String ARG_CALL_VAL = "TOUCH_VAL_CALL";
    private static final String ARG_TOUCH_ATTR = "TOUCH_ATTR";
    private static final String TAG = "HeadsetTouchEditTitanActivity";
    public ImageView playPauseImage;
    public ImageView callRecordImage;
    public ImageView nextImage;
    public ImageView preImage;
    public LinearLayout inCallLayout;
    public LinearLayout ancCheckLayout;
    public ImageView ancSwitchImage;
    public TextView musicTipText;
    public ImageView lfClose2Image;
    public ImageView closeImage;
    public ImageView muteImage;
    public ImageView volumeUpImage;
    public ImageView volumeDownImage;
    public CheckBox noiseReductionBox;
    public CheckBox closeBox;
    public CheckBox transparentBox;

    /**
     * Gesture code from the launching intent, or -1 if the extra is missing; it picks the title
     * and visible rows and is sent as the attribute in setAthenaTouch2.
     */
    public int touchAttr;
    /**
     * Committed music-mode action, replaced only by handleSetAtxTouch after a successful write.
     */
    public AthenaTouch musicTouch;
    /**
     * Committed in-call action; null skips the in-call markers in showTouchViews.
     */
    public AthenaTouch callTouch;
    /**
     * Recomputed on each onResume from the headset firmware version.
     */
    public boolean versionSupported;

    /**
     * Music-mode action sent by the last option tap and still awaiting handleSetAtxTouch; null
     * when the tap set an in-call action instead.
     */
    public AthenaTouch pendingTouch;
    /**
     * In-call action awaiting confirmation; it is sent only when pendingTouch is null, and
     * handleSetAtxTouch clears it.
     */
    public AthenaTouch pendingCallTouch;

    /**
     * 打开该头戴对应的编辑界面。
     */
    public static void launch(int TouchAttr, AthenaTouch musicTouch, AthenaTouch callTouch) {
        // Builds the intent from the application context, so callers need no Activity; AthenaTouch
        // is an enum, so each value goes in as a Serializable extra and comes back through
        // getSerializableExtra.
        Context appContext = BaseApp.getAppContext();
        Intent intent = new Intent(appContext, HeadsetTouchEditTitanActivity.class);
        intent.putExtra(ARG_TOUCH_ATTR, TouchAttr);
        intent.putExtra(ARG_CALL_VAL, callTouch);
        intent.putExtra(ARG_MUSIC_VAL, musicTouch);
        AndroidUtil.startActivity(intent);
    }

    /**
     * Reads the extras, binds the marker images and checkboxes, and sends every option row and ANC
     * control to onClick. The touchAttr switch then trims the rows, and resetViews marks the
     * current choices last, so its visibility changes win over the defaults set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_edit_titan);

        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

        Intent intent = getIntent();
        musicTouch = (AthenaTouch) intent.getSerializableExtra(ARG_MUSIC_VAL);
        callTouch = (AthenaTouch) intent.getSerializableExtra(ARG_CALL_VAL);
        // Any value outside the switch cases below matches no branch, so the title stays unchanged
        // and every row stays visible.
        touchAttr = intent.getIntExtra(ARG_TOUCH_ATTR, -1);

        ancSwitchImage = findViewById(R.id.lf_anc_switch);
        ancCheckLayout = findViewById(R.id.anc_check_lay);
        noiseReductionBox = findViewById(R.id.checkbox_jz);
        closeBox = findViewById(R.id.checkbox_jzoff);
        transparentBox = findViewById(R.id.checkbox_tt);

        playPauseImage = findViewById(R.id.lf_start_stop);
        nextImage = findViewById(R.id.lf_next);
        preImage = findViewById(R.id.lf_pre);
        callRecordImage = findViewById(R.id.lf_start_stop_call_record);
        closeImage = findViewById(R.id.lf_close);
        muteImage = findViewById(R.id.lf_mute);

        findViewById(R.id.lf_start_stop_lay).setOnClickListener(this);
        findViewById(R.id.lf_next_lay).setOnClickListener(this);
        findViewById(R.id.lf_pre_lay).setOnClickListener(this);
        findViewById(R.id.lf_start_stop_call_record_lay).setOnClickListener(this);
        findViewById(R.id.lf_close_lay).setOnClickListener(this);
        findViewById(R.id.lf_mute_lay).setOnClickListener(this);
        findViewById(R.id.lf_anc_switch_lay).setOnClickListener(this);
        findViewById(R.id.lf_close_lay2).setOnClickListener(this);

        findViewById(R.id.lf_volume_up_lay).setOnClickListener(this);
        findViewById(R.id.lf_volume_down_lay).setOnClickListener(this);
        volumeUpImage = findViewById(R.id.lf_volume_up);
        volumeDownImage = findViewById(R.id.lf_volume_down);

        lfClose2Image = findViewById(R.id.lf_close2);
        inCallLayout = findViewById(R.id.in_call);
        musicTipText = findViewById(R.id.music_tip);

        noiseReductionBox.setOnClickListener(this);
        transparentBox.setOnClickListener(this);
        closeBox.setOnClickListener(this);

        findViewById(R.id.jz_on_lay).setOnClickListener(this);
        findViewById(R.id.tt_lay).setOnClickListener(this);
        findViewById(R.id.jz_off_lay).setOnClickListener(this);


        // Each case sets a title string and hides the actions the gesture cannot take; lf_mute_lay
        // and the in-call section are shown only for codes 3 and 4.
        switch (touchAttr) {
            // Code 9 uses title_single_left and keeps only the close, mute and volume rows; code
            // 10 below does the same with title_single_right.
            case 9:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_single_left);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);

                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            // Code 5 uses title_long_left and keeps record, ANC switch, close and mute; code 6
            // mirrors it with title_long_right.
            case 5:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_long_left);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);

                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            case 10:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_single_right);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);

                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            case 6:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_long_right);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);

                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            // Codes 1 and 2 use the double-tap titles and drop record and volume; the in-call
            // section starts hidden, and showTouchViews reopens it only for PlayPause or AncChage.
            case 1:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_double_left);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_double_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.VISIBLE);
                break;
            // Codes 3 and 4 show the in-call section, whose close and mute rows set
            // pendingCallTouch; onClick sends those under 0x0D or 0x0E instead of touchAttr.
            case 3:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_tripple_left);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_mute_lay).setVisibility(View.VISIBLE);

                ancCheckLayout.setVisibility(View.GONE);
                inCallLayout.setVisibility(View.VISIBLE);
                musicTipText.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_tripple_right);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_mute_lay).setVisibility(View.VISIBLE);

                ancCheckLayout.setVisibility(View.GONE);
                inCallLayout.setVisibility(View.VISIBLE);
                musicTipText.setVisibility(View.VISIBLE);
                break;

        }
        // Marks the current actions; an AncChage music action also triggers the ANC query here.
        resetViews(musicTouch, callTouch);
    }

    @Override
    public void onResume() {
        super.onResume();

        String version;
        if(HeadsetManager.getInstance().getHeadset() == null) {
            version = "0.0.0.0";
        } else {
            String leftVersion = HeadsetManager.getInstance().getHeadset().getLeftVersion();
            version = TextUtils.isEmpty(leftVersion) ? HeadsetManager.getInstance().getHeadset().getRightVersion() : leftVersion;
        }
        int cvs = HexHelper.compareVersion(version, "3.0.5.5");
        if (cvs >= 0) {
            versionSupported = true;
        } else {
            versionSupported = false;
        }
    }

    private void onBackClick(View v){
        onBackPressed();
    }

    /**
     * Hides every marker and the ANC checkbox block before showTouchViews shows the current ones;
     * without this, the marker for an old choice would stay visible next to the new one after a
     * change.
     */
    public final void resetViews(AthenaTouch musicValue, AthenaTouch callValue) {
        callRecordImage.setVisibility(View.GONE);
        playPauseImage.setVisibility(View.GONE);
        nextImage.setVisibility(View.GONE);
        preImage.setVisibility(View.GONE);
        closeImage.setVisibility(View.GONE);
        muteImage.setVisibility(View.GONE);
        volumeUpImage.setVisibility(View.GONE);
        volumeDownImage.setVisibility(View.GONE);
        lfClose2Image.setVisibility(View.GONE);
        ancSwitchImage.setVisibility(View.GONE);
        ancCheckLayout.setVisibility(View.GONE);
        showTouchViews(musicValue, callValue);
    }

    /**
     * The music value marks one image and may open the in-call section on double-tap screens
     * (codes 1 and 2); the call value then marks the in-call choice. The mute and record images
     * are shared by both modes, so either value can mark them.
     */
    public final void showTouchViews(AthenaTouch musicValue, AthenaTouch callValue) {
        // A null music value returns before the call value is read, so no marker is shown at all.
        if(musicValue == null) return;
        switch (musicValue) {
            case PlayPause:
                playPauseImage.setVisibility(View.VISIBLE);
                // For PlayPause on a double tap, the in-call section shows only call_double_lay;
                // for AncChage below, it shows only lf_anc_switch_lay_call.
                if(1 == touchAttr || 2 == touchAttr) {
                    // 在左右双耳界面中，存在通话时的播放暂停时的操作的设定
                    inCallLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.call_double_lay).setVisibility(View.VISIBLE);
                    findViewById(R.id.lf_anc_switch_lay_call).setVisibility(View.GONE);
                    findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);
                    findViewById(R.id.lf_close_lay2).setVisibility(View.GONE);
                }
                break;
            case Pre:
                preImage.setVisibility(View.VISIBLE);

                // Pre, Next and Close on a double tap take no in-call option, so the section is
                // hidden.
                if(1 == touchAttr || 2 == touchAttr) {
                    inCallLayout.setVisibility(View.GONE);
                }
                break;
            case Next:
                nextImage.setVisibility(View.VISIBLE);
                if (1 == touchAttr || 2 == touchAttr) {
                    inCallLayout.setVisibility(View.GONE);
                }
                break;
            case StartRecord:
                callRecordImage.setVisibility(View.VISIBLE);
                break;
            case Close:
                closeImage.setVisibility(View.VISIBLE);
                if (1 == touchAttr || 2 == touchAttr) {
                    inCallLayout.setVisibility(View.GONE);
                }
                break;
            case Mute:
                muteImage.setVisibility(View.VISIBLE);
                break;
            case AncChage:
                ancSwitchImage.setVisibility(View.VISIBLE);
                ancCheckLayout.setVisibility(View.VISIBLE);
                // Asks the headset for the current ANC modes; the answer arrives in
                // handleAncChange, which fills the checkboxes shown on the previous line.
                requestAncChange();

                if(1 == touchAttr || 2 == touchAttr) {
                    // 在左右双耳界面中，存在通话时的降噪转换设定
                    inCallLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.lf_anc_switch_lay_call).setVisibility(View.VISIBLE);
                    findViewById(R.id.call_double_lay).setVisibility(View.GONE);
                    findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);
                    findViewById(R.id.lf_close_lay2).setVisibility(View.GONE);
                }
                break;
            case VolumeUp:
                volumeUpImage.setVisibility(View.VISIBLE);
                break;
            case VolumeDown:
                volumeDownImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        if (callValue != null) {
            switch (callValue) {
                case Close:
                    lfClose2Image.setVisibility(View.VISIBLE);
                    break;
                case Mute:
                    muteImage.setVisibility(View.VISIBLE);
                    break;
                case StartRecord:
                    callRecordImage.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets all three boxes from headset-reported state; it is called only from the ANC callbacks,
     * never from a user tap.
     */
    public final void setCheckBoxes(boolean nr, boolean t, boolean close) {
        noiseReductionBox.setChecked(nr);
        transparentBox.setChecked(t);
        closeBox.setChecked(close);
    }

    /**
     * Handles option taps and ANC checkbox taps. Option taps leave valid true and send a touch
     * setting. ANC taps clear valid and send setAncChange2 instead. Unknown ids also clear valid,
     * so nothing is sent.
     */
    @Override
    public void onClick(View v) {
        boolean valid = true;
        // When ClickFilter rejects the click or no headset is connected, nothing is sent. A
        // CheckBox has already toggled itself before onClick runs, so it is flipped back to its
        // old state.
        if (!ClickFilter.acceptClickView(v.getId()) || HeadsetManager.getInstance().getHeadset() == null) {
            if (v instanceof CheckBox) ((CheckBox) v).setChecked(!((CheckBox) v).isChecked());
            return;
        }


        switch (v.getId()) {
            case R.id.lf_start_stop_lay:
                // A visible marker means the option is already the current choice, so the tap
                // returns before anything is sent or a dialog is shown.
                if(playPauseImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.PlayPause;
                break;
            case R.id.lf_next_lay:
                if(nextImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.Next;
                break;
            case R.id.lf_pre_lay:
                if(preImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.Pre;
                break;
            case R.id.lf_start_stop_call_record_lay:
                if(callRecordImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.StartRecord;
                break;
            case R.id.lf_close_lay:
                if(closeImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.Close;
                break;
            // The in-call close and mute rows clear pendingTouch so that the send step below picks
            // pendingCallTouch.
            case R.id.lf_close_lay2:
                if(lfClose2Image.getVisibility() == View.VISIBLE) return;
                pendingTouch = null;
                pendingCallTouch = AthenaTouch.Close;
                break;
            case R.id.lf_mute_lay:
                if (muteImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = null;
                pendingCallTouch = AthenaTouch.Mute;
                break;
            case R.id.lf_anc_switch_lay:
                if (ancSwitchImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.AncChage;
                break;
            case R.id.lf_volume_up_lay:
                if (volumeUpImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.VolumeUp;
                break;
            case R.id.lf_volume_down_lay:
                if (volumeDownImage.getVisibility() == View.VISIBLE) return;
                pendingTouch = AthenaTouch.VolumeDown;
                break;

            // The box has already toggled itself, so it is flipped back and falls through to the
            // row case. Either way the check below sees the state from before the tap.
            case R.id.checkbox_jz:
                noiseReductionBox.setChecked(!noiseReductionBox.isChecked());
            case R.id.jz_on_lay:
                // A mode can be turned off only while the other two are on, so at least two stay
                // enabled. Example: noise reduction and transparent on, close off; tapping noise
                // reduction makes the condition true, shows the toast and sends nothing.
                if(noiseReductionBox.isChecked() && (!(transparentBox.isChecked() && closeBox.isChecked()))){
                    ToastUtils.showResMessage(R.string.t_plz_keep_two);
                    return;
                }
                valid = false;
                showWaitingDialogDefault("");
                // Only the tapped mode is inverted. The box itself stays unchanged until
                // handleSetAncChange reports the result. Example: all three on, tap noise
                // reduction, and this sends (false, true, true).
                setAncChange2(!noiseReductionBox.isChecked(), transparentBox.isChecked(), closeBox.isChecked());
                break;


            case R.id.checkbox_tt:
                transparentBox.setChecked(!transparentBox.isChecked());
            case R.id.tt_lay:
                // Same rule and flow as the noise-reduction case, applied to the transparent mode.
                if(transparentBox.isChecked() && (!(noiseReductionBox.isChecked() && closeBox .isChecked()))) {
                    ToastUtils.showResMessage(R.string.t_plz_keep_two);
                    return;
                }
                valid = false;
                showWaitingDialogDefault("");
                setAncChange2(noiseReductionBox.isChecked(), !transparentBox.isChecked(), closeBox.isChecked());
                break;


            case R.id.checkbox_jzoff:
                closeBox.setChecked(!closeBox.isChecked());
            case R.id.jz_off_lay:
                AppLogger.logVerbose(TAG, "降噪关：" + closeBox.isChecked());
                // Same rule and flow for the ANC-off mode.
                if(closeBox.isChecked() && (!(transparentBox.isChecked() && noiseReductionBox.isChecked()))) {
                    ToastUtils.showResMessage(R.string.t_plz_keep_two);
                    return;
                }

                valid = false;
                showWaitingDialogDefault("");
                setAncChange2(noiseReductionBox.isChecked(), transparentBox.isChecked(), !closeBox.isChecked());
                break;

            default:
                valid = false;
                break;
        }

        // Reached only for option taps. A music action is sent under touchAttr; an in-call action
        // goes under 0x0D for code 3 or 0x0E for code 4, and other codes send nothing for it.
        if(valid) {
            if(pendingTouch != null) {
                setAthenaTouch2(touchAttr, pendingTouch);
            } else if(pendingCallTouch != null) {
                // the in-call option of a triple tap is sent under its own attribute
                switch (touchAttr) {
                    case 3:
                        setAthenaTouch2(0x0D, pendingCallTouch);
                        break;
                    case 4:
                        setAthenaTouch2(0x0E, pendingCallTouch);
                        break;
                }
            }

            // Stays up until handleSetAtxTouch dismisses it.
            showWaitingDialogDefault("");
        }

    }

    /**
     * Result of requestAncChange, which may arrive off the main thread, so the UI work is posted
     * to it. If ANC is not available the screen shows a retry toast and closes; otherwise the
     * boxes show the reported modes.
     */
    @Override
    public void handleAncChange(boolean available, boolean on,boolean transparent,boolean rest) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if(!available) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.try_again_later));
                    onBackPressed();
                } else {
                    setCheckBoxes(on,transparent,rest);
                }
            }
        });
    }

    /**
     * Result of setAncChange2. On failure the boxes keep their old state, since onClick restored
     * any self-toggle before sending.
     */
    @Override
    public void handleSetAncChange(boolean success,boolean on,boolean transparent, boolean rest) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if(!success) {
                    ToastUtils.showResMessage(R.string.settings_failed);
                } else {
                    setCheckBoxes(on,transparent,rest);
                }
            }
        });
    }

    /**
     * Result of setAthenaTouch2, posted to the UI thread. The marker views are redrawn only on
     * success.
     */
    @Override
    public void handleSetAtxTouch(boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if(success) {
                    // The pending values are committed only on success. On failure the markers
                    // keep showing the old choice. Either way the pending values are cleared.
                    if(pendingTouch != null) {
                        musicTouch = pendingTouch;
                    }
                    if(pendingCallTouch != null) callTouch = pendingCallTouch;
                    resetViews(musicTouch, callTouch);
                }
                pendingCallTouch = null;
                pendingTouch = null;
            }
        });
    }
}
