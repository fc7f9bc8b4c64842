/*
 * Lets the user choose which action one earphone touch gesture triggers, plus a separate in-call
 * action for some gestures. launch packs a gesture code and the current music and call actions
 * into an Intent. onCreate reads them, shows only the option rows that code allows, marks the
 * current choices through refreshTouchViews, then asks the headset for its firmware version so
 * checkFirmwareVersion can hide options. A click stores a pending choice in selectedTouch or
 * selectedCallTouch, writes it with setAthenaTouch2 and shows a waiting dialog. handleSetAtxTouch
 * takes the outcome, and applyPendingTouch commits the pending choice on success and clears both
 * pending fields.
 */
package tws.iflytek.ui.earphone.touch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.bluetooth.bean.AthenaTouch;
import com.garritia.bluetooth.utils.HexHelper;

import app.home2.ClickFilter;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * Air2 耳机触摸手势编辑页面。
 */
public class HeadsetTouchEditAir2Activity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    /**
     * Marker icons, one per option row. After refreshTouchViews only the markers matching the
     * current actions are VISIBLE, and onClick reads that visibility to ignore a tap on the option
     * that is already active.
     */
    public ImageView startStopIcon, startStopCallRecordIcon;
    public ImageView nextIcon, preIcon, closeIcon, siriIcon, welverixIcon, volumeUpDownIcon, musicPreNextIcon, volumeUpIcon, volumeDownIcon, callOpenIcon, closeCallIcon;
    public TextView musicTipText;
    public LinearLayout inCallLayout;
    /**
     * Gesture code read from the "TOUCH_ATTR" extra, or -1 when the extra is absent. onCreate uses
     * it to pick the title and the visible rows, checkFirmwareVersion tests it for 3 and 4, and
     * onClick uses it as the attribute to write or maps it to an in-call attribute.
     */
    public int touchAttr;
    /**
     * Committed music and call actions, first taken from the Intent and afterwards replaced only
     * by applyPendingTouch on success; either may be null, which showTouchIcons handles.
     */
    public AthenaTouch musicTouch;
    public AthenaTouch callTouch;

    /**
     * Pending choices set by onClick and read by applyPendingTouch; both go back to null after
     * every result, successful or not.
     */
    public AthenaTouch selectedTouch;
    public AthenaTouch selectedCallTouch;

    /**
     * Hides the in-call close row and its divider; called only from checkFirmwareVersion, through
     * runOnUiThread.
     */
    private void hideCallCloseViews() {
        this.findViewById(R.id.lf_close_lay2).setVisibility(View.GONE);
        this.findViewById(R.id.lf_call_divider).setVisibility(View.GONE);
    }


    private void checkFirmwareVersion(String version) {
        if (HexHelper.compareVersion(version, "7.0.0.72") < 0) {
            runOnUiThread(() -> hideWelverixLayout());
        }
        if (HexHelper.compareVersion(version, "7.0.0.72") < 0) {
            runOnUiThread(() -> hideCallCloseViews());
        }
        if (HexHelper.compareVersion(version, "7.0.0.88") < 0
                && (touchAttr == 3 || touchAttr == 4)) {
            runOnUiThread(() -> hideRecordLayout());
        }
    }

    /**
     * Runs on the UI thread, posted by handleSetAtxTouch. The waiting dialog is dismissed whatever
     * the outcome. On success, only the pending fields that are non-null overwrite the committed
     * ones, so a music change leaves callTouch as it was, and the markers are redrawn. On failure
     * the committed values and the markers stay on the previous choice.
     */
    private void applyPendingTouch(boolean success) {
        dismissWaitingDialog();
        if (success) {
            if (selectedTouch != null) musicTouch = selectedTouch;
            if (selectedCallTouch != null) callTouch = selectedCallTouch;
            refreshTouchViews(musicTouch, callTouch);
        }
        // Both pending values are cleared after every result, so the next click starts from
        // nothing pending.
        selectedCallTouch = null;
        selectedTouch = null;
    }

    /**
     * Static entry point. The three extra keys must match the ones onCreate reads, otherwise
     * touchAttr falls back to -1 and both actions arrive as null. The Intent is built from the
     * application context rather than from an Activity.
     */
    public static void launch(int type, AthenaTouch valMusic, AthenaTouch valCall) {
        Intent intent = new Intent(BaseApp.getAppContext(), HeadsetTouchEditAir2Activity.class);
        intent.putExtra("TOUCH_ATTR", type);
        intent.putExtra("TOUCH_VAL_CALL", valCall);
        intent.putExtra("TOUCH_VAL_MUSIC", valMusic);
        AndroidUtil.startActivity(intent);
    }

    /**
     * All 13 markers are hidden first so the marker of a previous choice cannot stay lit, then
     * showTouchIcons turns on the ones for the given actions. Needs the icon fields bound by
     * onCreate, or the setVisibility calls throw NullPointerException.
     */
    public final void refreshTouchViews(AthenaTouch config, AthenaTouch configCall) {
        startStopCallRecordIcon.setVisibility(View.GONE);
        startStopIcon.setVisibility(View.GONE);
        nextIcon.setVisibility(View.GONE);
        preIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        siriIcon.setVisibility(View.GONE);
        welverixIcon.setVisibility(View.GONE);
        volumeUpDownIcon.setVisibility(View.GONE);
        musicPreNextIcon.setVisibility(View.GONE);
        volumeUpIcon.setVisibility(View.GONE);
        volumeDownIcon.setVisibility(View.GONE);
        callOpenIcon.setVisibility(View.GONE);
        closeCallIcon.setVisibility(View.GONE);
        showTouchIcons(config, configCall);
    }

    /**
     * Assumes every marker is already GONE, as refreshTouchViews leaves them. A null config
     * returns before the call side is looked at, so no call marker is shown either. A music value
     * missing from the switch lights no marker. A null configCall lights callOpenIcon as the
     * default, while a call value other than PlayPause or Close lights none. Example: config Next
     * with configCall null leaves nextIcon and callOpenIcon visible.
     */
    public final void showTouchIcons(AthenaTouch config, AthenaTouch configCall) {
        if (config == null) return;
        switch (config) {
            case StartRecord:
                startStopCallRecordIcon.setVisibility(View.VISIBLE);
                break;
            case PlayPause:
                startStopIcon.setVisibility(View.VISIBLE);
                break;
            case Pre:
                preIcon.setVisibility(View.VISIBLE);
                break;
            case Next:
                nextIcon.setVisibility(View.VISIBLE);
                break;
            case Close:
                closeIcon.setVisibility(View.VISIBLE);
                break;
            case StartSys:
                siriIcon.setVisibility(View.VISIBLE);
                break;
            case VITANA:
                welverixIcon.setVisibility(View.VISIBLE);
                break;
            case VolumeChange:
                volumeUpDownIcon.setVisibility(View.VISIBLE);
                break;
            case MusicChange:
                musicPreNextIcon.setVisibility(View.VISIBLE);
                break;
            case VolumeUp:
                volumeUpIcon.setVisibility(View.VISIBLE);
                break;
            case VolumeDown:
                volumeDownIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if (configCall != null) {
            switch (configCall) {
                case PlayPause:
                    callOpenIcon.setVisibility(View.VISIBLE);
                    break;
                case Close:
                    closeCallIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            callOpenIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickFilter.acceptClickView rejects the view id.
        if (!ClickFilter.acceptClickView(v.getId())) {
            return;
        }
        // With no headset connected the click does nothing: no write, no pending value and no
        // dialog.
        if (HeadsetManager.getInstance().getHeadset() == null) return;

        // Stays false for ids not in the switch, so unknown views neither write nor show the
        // dialog.
        boolean toTouch = false;
        switch (v.getId()) {
            case R.id.lf_start_stop_lay:
                // A visible marker means this action is already active, so the click returns
                // before any pending value or dialog is set up; the same check opens every case
                // below.
                if (startStopIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.PlayPause;
                toTouch = true;
                // The lf_sys_lay_tip row is shown only for StartSys and hidden by the other music
                // cases; the volume-up, volume-down and call cases leave it as it is.
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            case R.id.lf_start_stop_call_record_lay:
                if (startStopCallRecordIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.StartRecord;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            case R.id.lf_next_lay:
                if (nextIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.Next;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            case R.id.lf_pre_lay:
                if (preIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.Pre;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            case R.id.lf_siri_layout:
                if (siriIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.StartSys;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.VISIBLE);
                break;
            case R.id.lf_welverix_lay:
                if (welverixIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.VITANA;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            case R.id.lf_volume_up_down_lay:
                if (volumeUpDownIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.VolumeChange;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            case R.id.lf_music_pre_next_lay:
                if (musicPreNextIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.MusicChange;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            case R.id.lf_volume_up_lay:
                if (volumeUpIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.VolumeUp;
                toTouch = true;
                break;
            case R.id.lf_volume_down_lay:
                if (volumeDownIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.VolumeDown;
                toTouch = true;
                break;
            case R.id.lf_close_lay:
                if (closeIcon.getVisibility() == View.VISIBLE) return;
                selectedTouch = AthenaTouch.Close;
                toTouch = true;
                findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
                break;
            // The two call cases set only selectedCallTouch, so the music branch below is skipped
            // and the gesture code is mapped to an in-call attribute.
            case R.id.lf_call_op_lay:
                if (callOpenIcon.getVisibility() == View.VISIBLE) return;
                selectedCallTouch = AthenaTouch.PlayPause;
                toTouch = true;
                break;
            case R.id.lf_close_lay2:
                if (closeCallIcon.getVisibility() == View.VISIBLE) return;
                selectedCallTouch = AthenaTouch.Close;
                toTouch = true;
                break;
            default:
                break;
        }
        // selectedTouch is tested first, so if both pending fields were set only the music choice
        // would be written. Because applyPendingTouch clears both after each result, a new click
        // normally finds only the one it set.
        if (toTouch) {
            if (selectedTouch != null) {
                setAthenaTouch2(touchAttr, selectedTouch);
            } else if (selectedCallTouch != null) {
                // 通话中的触摸动作使用单独的属性编号
                if (touchAttr == 3) {
                    // Gesture codes map to in-call attribute codes as 3→13, 4→14, 9→15 and 10→16;
                    // for any other touchAttr no call write is sent.
                    setAthenaTouch2(13, selectedCallTouch);
                } else if (touchAttr == 4) {
                    setAthenaTouch2(14, selectedCallTouch);
                } else if (touchAttr == 9) {
                    setAthenaTouch2(15, selectedCallTouch);
                } else if (touchAttr == 10) {
                    setAthenaTouch2(16, selectedCallTouch);
                }
            }
            // Stays up until applyPendingTouch dismisses it once handleSetAtxTouch reports a
            // result.
            showWaitingDialogDefault("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_edit_air2);
        // Only the back button is wired here; base_right_lay is hidden because this screen does
        // not use it.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

        Intent intent = getIntent();
        // -1 matches no case in the switch below, so every row keeps the visibility the layout
        // gives it.
        touchAttr = intent.getIntExtra("TOUCH_ATTR", -1);
        // The casts assume the extras hold AthenaTouch values, as launch puts them; absent extras
        // give null, which showTouchIcons tolerates.
        musicTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_MUSIC");
        callTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_CALL");


        // All 13 option rows share this onClick, which tells them apart by view id.
        findViewById(R.id.lf_start_stop_lay).setOnClickListener(this);
        findViewById(R.id.lf_start_stop_call_record_lay).setOnClickListener(this);
        findViewById(R.id.lf_next_lay).setOnClickListener(this);
        findViewById(R.id.lf_pre_lay).setOnClickListener(this);
        findViewById(R.id.lf_siri_layout).setOnClickListener(this);
        findViewById(R.id.lf_welverix_lay).setOnClickListener(this);
        findViewById(R.id.lf_volume_up_down_lay).setOnClickListener(this);
        findViewById(R.id.lf_music_pre_next_lay).setOnClickListener(this);
        findViewById(R.id.lf_volume_up_lay).setOnClickListener(this);
        findViewById(R.id.lf_volume_down_lay).setOnClickListener(this);
        findViewById(R.id.lf_close_lay).setOnClickListener(this);
        findViewById(R.id.lf_call_op_lay).setOnClickListener(this);
        findViewById(R.id.lf_close_lay2).setOnClickListener(this);

        // Fields must be bound before the switch and before refreshTouchViews, since both use them
        // directly.
        musicTipText = (TextView) findViewById(R.id.music_tip);


        startStopIcon = (ImageView) findViewById(R.id.lf_start_stop);
        startStopCallRecordIcon = (ImageView) findViewById(R.id.lf_start_stop_call_record);
        nextIcon = (ImageView) findViewById(R.id.lf_next);
        preIcon = (ImageView) findViewById(R.id.lf_pre);
        closeIcon = (ImageView) findViewById(R.id.lf_close);
        siriIcon = (ImageView) findViewById(R.id.lf_siri);
        welverixIcon = (ImageView) findViewById(R.id.lf_welverix);
        volumeUpDownIcon = (ImageView) findViewById(R.id.lf_volume_up_down);
        musicPreNextIcon = (ImageView) findViewById(R.id.lf_music_pre_next);
        volumeUpIcon = (ImageView) findViewById(R.id.lf_volume_up);
        volumeDownIcon = (ImageView) findViewById(R.id.lf_volume_down);
        inCallLayout = (LinearLayout) findViewById(R.id.in_call_layout);
        callOpenIcon = (ImageView) findViewById(R.id.lf_call_open);
        closeCallIcon = (ImageView) findViewById(R.id.lf_close2);

        // Each gesture code sets a title and decides which option rows appear. Codes come in pairs
        // that differ only in the title, 9/10, 1/2, 3/4 and 5/6, except that 19 hides the
        // volume-up row and keeps volume-down, while 20 does the reverse. Rows a case does not
        // mention keep the layout default, and 9 and 10 leave inCallLayout and musicTipText
        // untouched.
        switch (touchAttr) {
            case 9:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_once_left);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);

                break;
            case 10:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_once_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
                break;
            case 1:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_left);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);

                break;
            case 2:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);

                break;
            case 3:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_three_left);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                // Both views are set VISIBLE and then GONE a few lines later; the later calls take
                // effect, so for codes 3 and 4 the in-call area and the music tip end up hidden,
                // as for 1, 2, 5 and 6.
                inCallLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.lf_call_op_lay).setVisibility(View.GONE);
                musicTipText.setVisibility(View.VISIBLE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            case 4:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_three_right);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.lf_call_op_lay).setVisibility(View.GONE);
                musicTipText.setVisibility(View.VISIBLE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            case 5:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_long_left);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            case 6:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_long_right);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            // Besides the rows hidden here, code 19 leaves the volume-down and close rows visible
            // as far as this switch goes.
            case 19:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_and_long_left);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);

                break;
            case 20:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_and_long_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
                findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_down_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTipText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Marks the actions received from the Intent; this must come after the icon fields are
        // bound above.
        refreshTouchViews(musicTouch, callTouch);
        // The version answer arrives later through checkFirmwareVersion, so options can disappear
        // after the screen is first drawn.
        HeadsetManager.getInstance().requestVersion(this::checkFirmwareVersion);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void hideRecordLayout() {
        findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
    }

    /**
     * Hides the option row tied to AthenaTouch.VITANA, overriding the VISIBLE some switch cases
     * gave it.
     */
    private void hideWelverixLayout() {
        findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE);
    }

    /**
     * applyPendingTouch touches the dialog and views, so it is posted with runOnUiThread, which
     * runs it at once when already on the UI thread and queues it otherwise.
     */
    @Override
    public void handleSetAtxTouch(boolean isOk) {
        runOnUiThread(() -> {
            applyPendingTouch(isOk);
        });
    }
}
