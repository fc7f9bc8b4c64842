/*
 * Lets the user pick which action an earphone touch gesture performs and, for some gestures, which
 * noise-control modes it cycles through. start packs the gesture code and the current music and
 * call actions into an Intent. onCreate reads them back, hides the option rows that do not apply
 * to that gesture code, and draws the current choice through resetViews and showTouchIcons.
 * onClick records a tapped option in pendingTouch or pendingCallTouch and sends it with
 * setAthenaTouch2, or sends a new three-box mode set with setAncChange2. The handle* callbacks
 * then run on the UI thread, close the waiting dialog, and commit or drop the pending values. The
 * visible check icons also record the current selection, so tapping an option whose icon already
 * shows sends nothing.
 */
package tws.iflytek.ui.earphone.touch;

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
import tws.iflytek.headset.utils.ToastUtil;

public class HeadsetTouchEditNanoActivity extends HeadsetTouchBaseActivity implements View.OnClickListener{
    /**
     * Gesture code read from the Intent, -1 when absent. onCreate maps 1–6, 9 and 10 to titles and
     * visible rows. showTouchIcons treats 1 and 2 specially, and onClick maps call-row choices for
     * 3 and 4.
     */
    public int touchAttr;
    /**
     * Confirmed music and call actions. They change only in handleSetAtxTouch after a successful
     * set, and they are what resetViews redraws from.
     */
    public AthenaTouch musicTouch;
    public AthenaTouch callTouch;
    /**
     * Music-side choice that has been sent but not yet confirmed. It stays set until
     * handleSetAtxTouch clears it on either outcome.
     */
    public AthenaTouch pendingTouch;
    /**
     * Call-row choice awaiting confirmation, kept apart from pendingTouch because onClick sends it
     * under a different code.
     */
    public AthenaTouch pendingCallTouch;
    /**
     * Set in onResume to whether the headset firmware version compares at or above 3.0.5.5.
     */
    public boolean isVersionSupported;

    public TextView recordText;
    public ImageView playPauseIcon;
    public ImageView nextIcon;
    public ImageView preIcon;
    public ImageView recordIcon;
    public ImageView closeIcon;
    public ImageView muteIcon;
    public ImageView volumeDownIcon;
    public ImageView volumeUpIcon;
    public ImageView ancSwitchIcon;
    public ImageView closeSecondIcon;
    /**
     * Row of the three mode checkboxes; showTouchIcons makes it visible only when the music action
     * is AncChage.
     */
    public LinearLayout ancCheckLayout;
    public CheckBox noiseReductionBox;
    public CheckBox transparentBox;
    public CheckBox closeBox;
    /**
     * Call-time action row. onCreate first sets its visibility from the gesture code, then
     * showTouchIcons may change it for gestures 1 and 2.
     */
    public LinearLayout inCallLayout;
    public TextView musicTipText;

    /**
     * The keys written here must match the ones onCreate reads. The AthenaTouch values travel as
     * Serializable extras, and the Intent is built on the application context rather than an
     * activity.
     */
    public static void start(int touchAttr,AthenaTouch music, AthenaTouch call){
        Intent intent = new Intent(BaseApp.getAppContext(),HeadsetTouchEditNanoActivity.class);
        intent.putExtra("TOUCH_ATTR",touchAttr);
        intent.putExtra("TOUCH_VAL_CALL",call);
        intent.putExtra("TOUCH_VAL_MUSIC",music);
        AndroidUtil.startActivity(intent);
    }

    /**
     * Hides every check icon and the mode row before showTouchIcons marks the current ones, so
     * calling it after a change leaves only the new selection visible. Every view field must
     * already be bound by onCreate.
     */
    public final void resetViews(AthenaTouch music, AthenaTouch call){
        recordIcon.setVisibility(View.GONE);
        playPauseIcon.setVisibility(View.GONE);
        nextIcon.setVisibility(View.GONE);
        preIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        muteIcon.setVisibility(View.GONE);
        volumeUpIcon.setVisibility(View.GONE);
        volumeDownIcon.setVisibility(View.GONE);
        closeSecondIcon.setVisibility(View.GONE);
        ancSwitchIcon.setVisibility(View.GONE);
        ancCheckLayout.setVisibility(View.GONE);
        showTouchIcons(music,call);
    }

    /**
     * Copies a device-reported mode set into the three boxes. It is called only from the handle
     * callbacks, so the boxes reflect confirmed state rather than the tap itself.
     */
    public final void setCheckBoxes(boolean jz, boolean tt, boolean jzoff){
        noiseReductionBox.setChecked(jz);
        transparentBox.setChecked(tt);
        closeBox.setChecked(jzoff);
    }

    /**
     * Marks v as the music action and c as the call action. A null v returns at once, so no call
     * icon is shown even when c is set. Mute is shared: a music Mute and a call Mute both light
     * muteIcon, while a call Close uses closeSecondIcon instead of closeIcon.
     */
    public final void showTouchIcons(AthenaTouch v, AthenaTouch c){
        if(v==null){
            return;
        }
        switch (v){
            case StartRecord:
                recordIcon.setVisibility(View.VISIBLE);
                break;
            case PlayPause:
                playPauseIcon.setVisibility(View.VISIBLE);
                // For gestures 1 and 2, the call row appears only with PlayPause or AncChage, and
                // each shows a different sub-row. PlayPause shows call_double_lay, AncChage shows
                // lf_anc_switch_lay_call, and Pre, Next and Close hide the whole row.
                if((1==touchAttr)||(2==touchAttr)){
                    inCallLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.call_double_lay).setVisibility(View.VISIBLE);
                    findViewById(R.id.lf_anc_switch_lay_call).setVisibility(View.GONE);
                    findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);
                    findViewById(R.id.lf_close_lay2).setVisibility(View.GONE);
                }
                break;
            case Pre:
                preIcon.setVisibility(View.VISIBLE);
                if((1==touchAttr)||(2==touchAttr)){
                    inCallLayout.setVisibility(View.GONE);
                }
                break;
            case Next:
                nextIcon.setVisibility(View.VISIBLE);
                if((1==touchAttr)||(2==touchAttr)){
                    inCallLayout.setVisibility(View.GONE);
                }
                break;
            case Close:
                closeIcon.setVisibility(View.VISIBLE);
                if((1==touchAttr)||(2==touchAttr)){
                    inCallLayout.setVisibility(View.GONE);
                }
                break;
            case Mute:
                muteIcon.setVisibility(View.VISIBLE);
                break;
            case VolumeUp:
                volumeUpIcon.setVisibility(View.VISIBLE);
                break;
            case VolumeDown:
                volumeDownIcon.setVisibility(View.VISIBLE);
                break;
            case AncChage:
                ancSwitchIcon.setVisibility(View.VISIBLE);
                ancCheckLayout.setVisibility(View.VISIBLE);
                // Calls the inherited requestAncChange each time AncChage is drawn, which includes
                // every redraw after a successful set.
                requestAncChange();
                if((1==touchAttr)||(2==touchAttr)){
                    inCallLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.lf_anc_switch_lay_call).setVisibility(View.VISIBLE);
                    findViewById(R.id.call_double_lay).setVisibility(View.GONE);
                    findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);
                    findViewById(R.id.lf_close_lay2).setVisibility(View.GONE);
                }
                break;
        }

        // Only StartRecord, Close and Mute have a call-side icon; any other call value leaves the
        // call icons hidden.
        if(c!=null){
            switch (c){
                case StartRecord:
                    recordIcon.setVisibility(View.VISIBLE);
                    break;
                case Close:
                    closeSecondIcon.setVisibility(View.VISIBLE);
                    break;
                case Mute:
                    muteIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A CheckBox has already flipped itself before onClick runs, so each early exit toggles it
        // back to keep the box matching the device state.
        if (!ClickFilter.acceptClickView(v.getId())) {
            if (v instanceof CheckBox) ((CheckBox) v).toggle();
            return;
        }
        // With no headset object there is nothing to send to, so the tap is dropped.
        if(null==HeadsetManager.getInstance().getHeadset()) {
            if (v instanceof CheckBox) ((CheckBox) v).toggle();
            return;
        }
        // Cleared by the mode-box branches and by unknown ids so that the setAthenaTouch2 step
        // below is skipped for them.
        boolean doTouch=true;
        switch (v.getId()) {
            case R.id.lf_anc_switch_lay:
                // A visible check icon means this action is already current, so the tap is
                // ignored.
                if(ancSwitchIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.AncChage;
                break;
            case R.id.checkbox_jz:
                // Undoes the automatic toggle so isChecked again reports the state before the tap,
                // then falls through to the row handler, which reads that state. Tapping the row
                // itself skips this line and sees the same unchanged value.
                noiseReductionBox.setChecked(!noiseReductionBox.isChecked());
            case R.id.jz_on_lay:
                // At least two of the three modes must stay on. Example: noise reduction and
                // transparent are on and the off mode is off. Tapping noise reduction finds
                // closeBox unchecked, shows the toast and sends nothing.
                if(noiseReductionBox.isChecked()){//只能当其他两个打开的时候能关闭
                    if(!(transparentBox.isChecked())||!(closeBox.isChecked())){
                        ToastUtil.showResMessage(R.string.t_plz_keep_two);
                        return;
                    }
                }
                showWaitingDialogDefault("");
                // Sends the full set with only this box flipped. The boxes are not changed here;
                // handleSetAncChange updates them only if the device accepts.
                setAncChange2(!noiseReductionBox.isChecked(),transparentBox.isChecked(),closeBox.isChecked());
                doTouch = false;
                break;
            case R.id.checkbox_tt:
                transparentBox.setChecked(!transparentBox.isChecked());
            case R.id.tt_lay:
                // Same two-of-three rule as above, with transparentBox as the box being turned
                // off.
                if(transparentBox.isChecked()){//只能当其他两个打开的时候能关闭
                    if(!(noiseReductionBox.isChecked())||!(closeBox.isChecked())){
                        ToastUtil.showResMessage(R.string.t_plz_keep_two);
                        return;
                    }
                }
                showWaitingDialogDefault("");
                setAncChange2(noiseReductionBox.isChecked(),!transparentBox.isChecked(),closeBox.isChecked());
                doTouch = false;
                break;
            case R.id.checkbox_jzoff:
                closeBox.setChecked(!closeBox.isChecked());
            case R.id.jz_off_lay:
                AppLogger.logVerbose("HeadsetTouchEditNanoActivity","降噪关："+closeBox.isChecked());
                // Same two-of-three rule, with closeBox as the box being turned off.
                if(closeBox.isChecked()){//只能当其他两个打开的时候能关闭
                    if(!(transparentBox.isChecked())||!(noiseReductionBox.isChecked())){
                        ToastUtil.showResMessage(R.string.t_plz_keep_two);
                        return;
                    }
                }
                showWaitingDialogDefault("");
                setAncChange2(noiseReductionBox.isChecked(),transparentBox.isChecked(),!closeBox.isChecked());
                doTouch = false;
                break;
            case R.id.lf_start_stop_lay:
                if(playPauseIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.PlayPause;
                break;
            case R.id.lf_next_lay:
                if(nextIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.Next;
                break;
            case R.id.lf_pre_lay:
                if(preIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.Pre;
                break;
            case R.id.lf_start_stop_call_record_lay:
                if(recordIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.StartRecord;
                break;
            case R.id.lf_close_lay:
                if(closeIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.Close;
                break;
            case R.id.lf_mute_lay:
                if(muteIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                // Call-row choices go to pendingCallTouch rather than pendingTouch, and are sent
                // with a different code below.
                pendingCallTouch = AthenaTouch.Mute;
                break;
            case R.id.lf_close_lay2:
                if(closeSecondIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingCallTouch = AthenaTouch.Close;
                break;
            case R.id.lf_volume_up_lay:
                if(volumeUpIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.VolumeUp;
                break;
            case R.id.lf_volume_down_lay:
                if(volumeDownIcon.getVisibility()== View.VISIBLE){
                    return;
                }
                pendingTouch = AthenaTouch.VolumeDown;
                break;
            default:
                doTouch = false;
                break;
        }
        // With a pending music choice, both branches send that value under touchAttr. A call-only
        // choice is sent under 13 for gesture 3 and under 14 for gesture 4. The waiting dialog is
        // shown in every doTouch case and closed by handleSetAtxTouch.
        if(doTouch) {
            if (null != pendingTouch) {
                if (null != pendingCallTouch) {
                    setAthenaTouch2(touchAttr,pendingTouch);
                } else {
                    setAthenaTouch2(touchAttr, pendingTouch);
                }
            } else if (null != pendingCallTouch) {
                if (3 == touchAttr) {
                    setAthenaTouch2(13, pendingCallTouch);
                } else if (4 == touchAttr) {
                    setAthenaTouch2(14, pendingCallTouch);
                }
            }
            showWaitingDialogDefault("");
        }

    }

    @Override
    public void handleAncChange(boolean successful, boolean jz, boolean tt, boolean jzoff) {
        // runOnUiThread moves the dialog and checkbox work to the main thread, whatever thread
        // calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                // A failed read shows a retry toast and leaves the screen; a successful one loads
                // the reported modes into the boxes.
                if(!successful){
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.try_again_later));
                    onBackPressed();
                }else{
                    setCheckBoxes(jz, tt, jzoff);
                }
            }
        });
    }

    @Override
    public void handleSetAncChange(boolean successful, boolean jz, boolean tt, boolean jzoff) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                // A failed write only shows a toast. The boxes keep the pre-tap state because
                // onClick reverted the automatic toggle.
                if(!successful){
                    ToastUtil.showResMessage(R.string.settings_failed);
                }else{
                    setCheckBoxes(jz, tt, jzoff);
                }
            }
        });
    }

    @Override
    public void handleSetAtxTouch(boolean successful) {
        // Runs on the main thread for the same reason as the ANC callbacks, since it touches
        // dialogs and views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
                if(successful){
                    // Pending choices become current only on success; a failed set clears them.
                    // resetViews then redraws from the confirmed values.
                    if(null!=pendingTouch){
                        musicTouch=pendingTouch;
                    }
                    if(null!=pendingCallTouch){
                        callTouch=pendingCallTouch;
                    }
                    pendingCallTouch=null;
                    pendingTouch=null;
                    resetViews(musicTouch, callTouch);
                }else{
                    pendingCallTouch=null;
                    pendingTouch=null;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_edit_nano);
        // The back arrow closes the screen, and the right-side header area is hidden.
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        Intent intent = getIntent();
        musicTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_MUSIC");
        callTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_CALL");
        // A missing value gives -1, which matches no case in the switch below, so every row keeps
        // its layout default.
        touchAttr = intent.getIntExtra("TOUCH_ATTR",-1);

        // All view fields must be bound before resetViews runs at the end of this method, since it
        // touches each of them.
        ancSwitchIcon = findViewById(R.id.lf_anc_switch);
        ancCheckLayout = findViewById(R.id.anc_check_lay);
        noiseReductionBox = findViewById(R.id.checkbox_jz);
        closeBox = findViewById(R.id.checkbox_jzoff);
        transparentBox = findViewById(R.id.checkbox_tt);
        playPauseIcon = findViewById(R.id.lf_start_stop);
        nextIcon = findViewById(R.id.lf_next);
        preIcon = findViewById(R.id.lf_pre);
        recordText = findViewById(R.id.lf_start_stop_call_record_text);
        recordText.setText(AndroidUtil.getString(R.string.t_nano_pinch_record_tip));
        //支持闪录做特殊处理
        if(HeadsetManager.getInstance().hasFlashRecord()){
            recordText.setText(AndroidUtil.getString(R.string.ges_start_record));
        }else{
            recordText.setText(AndroidUtil.getString(R.string.t_nano_pinch_record_tip));
        }

        recordIcon = findViewById(R.id.lf_start_stop_call_record);
        closeIcon = findViewById(R.id.lf_close);
        muteIcon = findViewById(R.id.lf_mute);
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

        volumeUpIcon = findViewById(R.id.lf_volume_up);
        volumeDownIcon = findViewById(R.id.lf_volume_down);
        closeSecondIcon = findViewById(R.id.lf_close2);
        inCallLayout=findViewById(R.id.in_call);
        musicTipText=findViewById(R.id.music_tip);

        // The checkbox and its surrounding row are both wired to onClick, which handles each pair
        // through one fall-through path.
        noiseReductionBox.setOnClickListener(this);
        transparentBox.setOnClickListener(this);
        closeBox.setOnClickListener(this);
        findViewById(R.id.jz_on_lay).setOnClickListener(this);
        findViewById(R.id.tt_lay).setOnClickListener(this);
        findViewById(R.id.jz_off_lay).setOnClickListener(this);
        // Per-gesture layout: sets the title and hides the rows for actions that gesture cannot
        // take. Gestures 3 and 4 show the call row with mute and hide the mode switch. Gestures 9
        // and 10 keep the volume rows, which every other listed gesture hides.
        switch (touchAttr) {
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
        }
        // Draws the starting selection after the per-gesture layout, so showTouchIcons can
        // override the call row for gestures 1 and 2.
        resetViews(musicTouch, callTouch);
    }



    @Override
    public void onResume() {
        super.onResume();

        String version = "0.0.0.0";
        if (null != HeadsetManager.getInstance().getHeadset()) {
            if(!TextUtils.isEmpty(HeadsetManager.getInstance().getHeadset().getLeftVersion())){
                version = HeadsetManager.getInstance().getHeadset().getLeftVersion();
            }else{
                version = HeadsetManager.getInstance().getHeadset().getRightVersion();
            }
        }
        // A compareVersion result of zero or more counts as supported. The check is repeated on
        // every resume, so a headset connected meanwhile is picked up.
        if (0 <= HexHelper.compareVersion( version, "3.0.5.5")) {
            isVersionSupported = true;
        } else {
            isVersionSupported = false;
        }
    }

    /**
     * Method-reference target for the back arrow, routed through onBackPressed so it behaves like
     * the system back key.
     */
    private void onBackClick(View v) {
        this.onBackPressed();
    }

}
