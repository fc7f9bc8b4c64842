/*
 * Lets the user choose which action one earphone touch gesture performs, from a list of options in
 * which a visible check icon marks the confirmed choice. launch passes the gesture code and the
 * current music-side and call-side actions as extras. onCreate reads them, hides the rows that
 * gesture does not offer and draws the marks. A tap in onClick stores a pending choice in
 * musicTouch or callTouch and sends it through setAthenaTouch2; handleSetAtxTouch later promotes
 * it to musicConfig or callConfig and redraws. The three ANC check boxes use their own request and
 * reply path through setAncChange2 and handleSetAncChange, and change only from the reply.
 */
package tws.iflytek.ui.earphone.touch;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * @功能 编辑触控
 **/
public class HeadsetTouchEditAresActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    /**
     * Check icons, one per option row. refreshTouchViews hides them all and showTouchIcons shows
     * the confirmed ones, and onClick reads that visibility to ignore a tap on the option that is
     * already chosen.
     */
    public ImageView musicPreNextImage,
            callCloseImage,
            callOpenImage,
            callRecordImage,
            startStopImage,
            nextImage,
            preImage,
            ancSwitchImage,
            closeImage,
            muteImage,
            siriImage,
            volumeImage;

    /**
     * Holds the three ANC mode check boxes; it is made visible only while the ANC switch option is
     * the confirmed music-side action.
     */
    public LinearLayout ancCheckLayout;
    /**
     * These boxes only show headset-reported state: onClick reverts their automatic toggle, and
     * only setCheckStates, called from the reply handlers, changes them.
     */
    public CheckBox noiseReductionCheckBox, ancOffCheckBox, transparentCheckBox;

    /**
     * musicTip and inCallLayout are hidden in onCreate for gesture codes 1, 2, 5 and 6 and for
     * isPro3 headsets, and for isPro2 headsets on codes 3 and 4 once the firmware version reply
     * allows it.
     */
    public TextView musicTip;
    public LinearLayout inCallLayout;
    /**
     * Gesture code from the TOUCH_ATTR extra, or -1 when it is absent. It picks the title and the
     * visible rows in onCreate and is sent unchanged for music-side changes.
     */
    public int touchAttr;

    /**
     * musicTouch and callTouch hold a choice that was sent but not yet acknowledged, while
     * musicConfig and callConfig hold the last confirmed ones. applySavedSelection moves a pending
     * choice into the confirmed pair and then clears both pending fields.
     */
    public AthenaTouch musicTouch,callTouch, musicConfig,callConfig;

    /**
     * Version callback for gesture code 3. View changes go through runOnUiThread because the
     * callback may arrive off the main thread.
     */
    private void hideInCallIfNewFirmwareLeft(String version) {
        //Hide the in-call options and music tip if firmware version is 5.0.5.5 or higher
        if (HexHelper.compareVersion(version, "5.0.5.5") >= 0) {
            runOnUiThread(() -> {
                inCallLayout.setVisibility(View.GONE);
                musicTip.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Same test as hideInCallIfNewFirmwareLeft, registered with requestVersion for gesture code 4.
     */
    private void hideInCallIfNewFirmwareRight(String version) {
        //Hide the in-call options and music tip if firmware version is 5.0.5.5 or higher
        if (HexHelper.compareVersion(version, "5.0.5.5") >= 0) {
            runOnUiThread(() -> {
                inCallLayout.setVisibility(View.GONE);
                musicTip.setVisibility(View.GONE);
            });
        }
    }
    /**
     * On success, the choice that was sent becomes the confirmed one. In both cases the pending
     * ones are cleared, so the next tap starts clean. On failure, the views still show
     * the previous confirmed choice.
     */
    private void applySavedSelection(boolean success) {
        // The dialog was opened in onClick right after setAthenaTouch2, so it closes on either
        // outcome.
        dismissWaitingDialog();
        if(success){
            // The music-side pending choice is tested first, so if both were pending only
            // musicTouch is promoted; both are still cleared below.
            if(null!=musicTouch){
                musicConfig = musicTouch;
            } else if(null!=callTouch){
                callConfig = callTouch;
            }
            // Redraws from the confirmed pair, so the new mark appears and the old one goes away.
            // For example, confirmed Next plus pending Pre leaves only preImage visible.
            refreshTouchViews(musicConfig, callConfig);
        }
        callTouch = null;
        musicTouch = null;
    }

    /**
     * Touches views directly, so it must run on the main thread; hideCloseViewsIfOldFirmware posts
     * it with runOnUiThread.
     */
    private void hideCloseCallDividers() {
        findViewById(R.id.lf_close_lay2).setVisibility(View.GONE);
        findViewById(R.id.lf_call_divider).setVisibility(View.GONE);
    }

    /**
     * Version callback registered at the end of onCreate for every gesture code.
     */
    private void hideCloseViewsIfOldFirmware(String version) {
        //Hide the in-call close option and its divider if version is less than 5.0.6.12
        if (HexHelper.compareVersion(version, "5.0.6.12") < 0) {
            runOnUiThread(this::hideCloseCallDividers);
        }
    }


    /**
     * Starts this screen from the application context, so no calling Activity is needed. music and
     * call are read back with getSerializableExtra in onCreate and may be null.
     */
    public static void launch(int val, AthenaTouch music, AthenaTouch call) {
        Intent intent = new Intent(BaseApp.getAppContext(), HeadsetTouchEditAresActivity.class);
        intent.putExtra("TOUCH_ATTR", val);
        intent.putExtra("TOUCH_VAL_CALL", call);
        intent.putExtra("TOUCH_VAL_MUSIC", music);
        AndroidUtil.startActivity(intent);
    }

    /**
     * Hides every check icon and the ANC box group first, so that showTouchIcons only has to turn
     * the matching ones on. Without this reset, an earlier mark would stay visible next to the new
     * one.
     */
    public final void refreshTouchViews(AthenaTouch valusic, AthenaTouch valCall) {
        callRecordImage.setVisibility(View.GONE);
        startStopImage.setVisibility(View.GONE);
        nextImage.setVisibility(View.GONE);
        preImage.setVisibility(View.GONE);
        closeImage.setVisibility(View.GONE);
        muteImage.setVisibility(View.GONE);
        siriImage.setVisibility(View.GONE);
        volumeImage.setVisibility(View.GONE);
        musicPreNextImage.setVisibility(View.GONE);
        callCloseImage.setVisibility(View.GONE);
        callOpenImage.setVisibility(View.GONE);

        ancSwitchImage.setVisibility(View.GONE);
        ancCheckLayout.setVisibility(View.GONE);
        showTouchIcons(valusic, valCall);
    }

    /**
     * Arguments are in the order noise reduction, transparent, off, which is the same order that
     * setAncChange2 and the two ANC handlers use.
     */
    public final void setCheckStates(boolean NoiseReduction, boolean Transparent, boolean Close) {
        noiseReductionCheckBox.setChecked(NoiseReduction);
        transparentCheckBox.setChecked(Transparent);
        ancOffCheckBox.setChecked(Close);
    }

    /**
     * A null music action returns at once, so no call-side mark is drawn either. A music value
     * that matches none of the cases leaves every music mark hidden.
     */
    public final void showTouchIcons(AthenaTouch athenaTouch, AthenaTouch callState) {
        if (null == athenaTouch) {
            return;
        }
        switch (athenaTouch) {
            case StartRecord://启动/停止通话录音
                callRecordImage.setVisibility(View.VISIBLE);
                break;
            case PlayPause://播放/暂停
                startStopImage.setVisibility(View.VISIBLE);
                break;
            case Pre://播放上一首
                preImage.setVisibility(View.VISIBLE);
                break;
            case Next://播放下一首
                nextImage.setVisibility(View.VISIBLE);
                break;
            case Close:
                closeImage.setVisibility(View.VISIBLE);
                break;
            case Mute:
                muteImage.setVisibility(View.VISIBLE);
                break;
            case StartSys:
                siriImage.setVisibility(View.VISIBLE);
                break;
            case VolumeChange:
                volumeImage.setVisibility(View.VISIBLE);
                break;
            case MusicChange:
                musicPreNextImage.setVisibility(View.VISIBLE);
                break;
            case AncChage:
                ancSwitchImage.setVisibility(View.VISIBLE);
                ancCheckLayout.setVisibility(View.VISIBLE);
                // Choosing the ANC switch also refreshes the mode boxes from the headset through
                // the inherited requestAncChange, because the boxes are shown from this point on.
                requestAncChange();
                break;
        }
        // With no call-side value, answer/hang-up is marked as the default. Call-side Mute shares
        // muteImage with the music-side Mute case.
        if (null!=callState){
            switch (callState){
                case PlayPause:
                    callOpenImage.setVisibility(View.VISIBLE);
                    break;
                case Close:
                    callCloseImage.setVisibility(View.VISIBLE);
                    break;
                case Mute:
                    muteImage.setVisibility(View.VISIBLE);
                    break;
            }
        }else {
            callOpenImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // ClickFilter decides by view id whether the tap is accepted. On rejection, or when no
        // headset is connected, a CheckBox has already toggled itself, so toggle() undoes that and
        // the box keeps the reported state.
        boolean canClick = ClickFilter.acceptClickView(view.getId());
        if (!canClick) {
            if (view instanceof CheckBox) ((CheckBox) view).toggle();
            return;
        }
        if (null == HeadsetManager.getInstance().getHeadset()) {
            if (view instanceof CheckBox) ((CheckBox) view).toggle();
            return;
        }
        // Each option branch returns early when its icon is already visible, which means the
        // option is the confirmed choice. Otherwise it only records the pending choice, and
        // sending happens after the chain.
        if (view.getId() == R.id.lf_anc_switch_lay) {//ANC选择
            if (ancSwitchImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.AncChage;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if (view.getId() == R.id.lf_start_stop_lay) {//启动/停止
            if (startStopImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.PlayPause;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if (view.getId() == R.id.lf_start_stop_call_record_lay) {//启动/停止通话录音
            if (callRecordImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.StartRecord;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if (view.getId() == R.id.lf_next_lay) {//下一曲
            if (nextImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.Next;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if (view.getId() == R.id.lf_pre_lay) {//上一曲
            if (preImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.Pre;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if (view.getId() == R.id.lf_siri_layout) {//唤醒系统
            if (siriImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.StartSys;
            // The system tip appears as soon as StartSys is picked, before the headset confirms;
            // every other music-side branch hides it.
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.lf_volume_up_down_lay) {//音量增减
            if (volumeImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.VolumeChange;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if (view.getId() == R.id.lf_music_pre_next_lay) {//切换音乐
            if (musicPreNextImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.MusicChange;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if (view.getId() == R.id.lf_close_lay) {//关闭
            if (closeImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            musicTouch = AthenaTouch.Close;
            findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
        } else if(view.getId() == R.id.lf_close_lay2){
            AppLogger.logVerbose("HeadsetTouchEditAresActivity", "点击-关闭");

            if (callCloseImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            callTouch = AthenaTouch.Close;
        } else if (view.getId() == R.id.lf_call_op_lay) {//接听/挂断
            AppLogger.logVerbose("HeadsetTouchEditAresActivity", "点击-接听/挂断");

            if (callOpenImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            callTouch = AthenaTouch.PlayPause;
        } else if (view.getId() == R.id.lf_mute_lay) {//静音
            if (muteImage.getVisibility() == View.VISIBLE) {//与已经选中的功能一样，不响应点击
                return;
            }
            callTouch = AthenaTouch.Mute;
        } else if (view.getId() == R.id.checkbox_jz) {
            // The click already flipped the box. Flipping it back restores the confirmed state, so
            // the box changes only when a reply arrives, and the test below sees the state from
            // before the tap.
            noiseReductionCheckBox.setChecked(!noiseReductionCheckBox.isChecked());
            // At least two of the three modes must stay selected, so unchecking a box is refused
            // when either other box is unchecked. Example: noise on, transparent on, off
            // unchecked; tapping noise shows the toast and sends nothing.
            if(noiseReductionCheckBox.isChecked() && (!transparentCheckBox.isChecked() || !ancOffCheckBox.isChecked())){
                ToastUtil.showResMessage(R.string.t_plz_keep_two);
                return;
            }
            showWaitingDialogDefault("");
            // Sends the proposed set with only this mode inverted; for example, all three on and
            // noise tapped sends (false, true, true). The waiting dialog is closed in
            // handleSetAncChange.
            setAncChange2(!noiseReductionCheckBox.isChecked(),transparentCheckBox.isChecked(),ancOffCheckBox.isChecked());
            return;
        } else if (view.getId() == R.id.checkbox_tt) {
            transparentCheckBox.setChecked(!transparentCheckBox.isChecked());
            if(transparentCheckBox.isChecked() && (!noiseReductionCheckBox.isChecked() || !ancOffCheckBox.isChecked())){
                ToastUtil.showResMessage(R.string.t_plz_keep_two);
                return;
            }
            showWaitingDialogDefault("");
            setAncChange2(noiseReductionCheckBox.isChecked(),!transparentCheckBox.isChecked(),ancOffCheckBox.isChecked());
            return;
        } else if (view.getId() == R.id.checkbox_jzoff) {
            ancOffCheckBox.setChecked(!ancOffCheckBox.isChecked());
            AppLogger.logVerbose("HeadsetTouchEditAresActivity","降噪关："+ancOffCheckBox.isChecked());
            if(ancOffCheckBox.isChecked() && (!transparentCheckBox.isChecked() || !noiseReductionCheckBox.isChecked())){
                ToastUtil.showResMessage(R.string.t_plz_keep_two);
                return;
            }
            showWaitingDialogDefault("");
            setAncChange2(noiseReductionCheckBox.isChecked(),transparentCheckBox.isChecked(),!ancOffCheckBox.isChecked());
            return;
        } else if (view.getId() == R.id.jz_on_lay) {
            // A row tap does not toggle the box, so these branches skip the flip-back and apply
            // the same two-of-three rule to the current state.
            if(noiseReductionCheckBox.isChecked() && (!transparentCheckBox.isChecked() || !ancOffCheckBox.isChecked())){
                ToastUtil.showResMessage(R.string.t_plz_keep_two);
                return;
            }
            showWaitingDialogDefault("");
            setAncChange2(!noiseReductionCheckBox.isChecked(),transparentCheckBox.isChecked(),ancOffCheckBox.isChecked());
            return;
        } else if (view.getId() == R.id.tt_lay) {
            if(transparentCheckBox.isChecked() && (!noiseReductionCheckBox.isChecked() || !ancOffCheckBox.isChecked())){
                ToastUtil.showResMessage(R.string.t_plz_keep_two);
                return;
            }
            showWaitingDialogDefault("");
            setAncChange2(noiseReductionCheckBox.isChecked(),!transparentCheckBox.isChecked(),ancOffCheckBox.isChecked());

            return;
        } else if (view.getId() == R.id.jz_off_lay) {
            AppLogger.logVerbose("HeadsetTouchEditAresActivity","降噪关："+ancOffCheckBox.isChecked());
            if(ancOffCheckBox.isChecked() && (!transparentCheckBox.isChecked() || !noiseReductionCheckBox.isChecked())){
                ToastUtil.showResMessage(R.string.t_plz_keep_two);
                return;
            }
            showWaitingDialogDefault("");
            setAncChange2(noiseReductionCheckBox.isChecked(),transparentCheckBox.isChecked(),!ancOffCheckBox.isChecked());
            return;
        } else {
            // Unknown ids return here, so nothing is sent and no dialog opens.
            return;
        }

        // Reached only from an option branch that set a pending choice. A music-side choice is
        // sent with touchAttr itself.
        if(null!=musicTouch || null!=callTouch){
            if (null == musicTouch) {
                if (null != callTouch) {
                    // Call-side choices go out under a separate code for each gesture: 3 becomes
                    // 13, 4 becomes 14, 9 becomes 15 and 10 becomes 16. For any other touchAttr no
                    // call change is sent; onCreate hides inCallLayout for codes 1, 2, 5 and 6.
                    if (touchAttr == 3) {
                        setAthenaTouch2(13, callTouch);
                    } else if (touchAttr == 4) {
                        setAthenaTouch2(14, callTouch);
                    } else if (touchAttr == 9) {
                        setAthenaTouch2(15, callTouch);
                    } else if (touchAttr == 10) {
                        setAthenaTouch2(16, callTouch);
                    }
                }
            } else {
                setAthenaTouch2(touchAttr, musicTouch);
            }
            // The dialog stays up until handleSetAtxTouch runs applySavedSelection.
            showWaitingDialogDefault("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_edit_ares);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);

        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

        Intent intent = getIntent();
        // -1 matches no case in the switch below, which leaves every row at the visibility set by
        // the layout.
        touchAttr = intent.getIntExtra("TOUCH_ATTR", -1);
        // Either extra may be null. A null music value leaves no mark at all, and a null call
        // value draws the answer/hang-up mark.
        musicConfig = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_MUSIC");
        callConfig = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_CALL");

        findViewById(R.id.lf_start_stop_lay).setOnClickListener(this);
        findViewById(R.id.lf_start_stop_call_record_lay).setOnClickListener(this);
        findViewById(R.id.lf_anc_switch_lay).setOnClickListener(this);
        findViewById(R.id.lf_next_lay).setOnClickListener(this);
        findViewById(R.id.lf_pre_lay).setOnClickListener(this);
        findViewById(R.id.lf_siri_layout).setOnClickListener(this);
        findViewById(R.id.lf_volume_up_down_lay).setOnClickListener(this);
        findViewById(R.id.lf_music_pre_next_lay).setOnClickListener(this);
        findViewById(R.id.lf_close_lay).setOnClickListener(this);

        findViewById(R.id.lf_call_op_lay).setOnClickListener(this);
        findViewById(R.id.lf_mute_lay).setOnClickListener(this);
        findViewById(R.id.lf_close_lay2).setOnClickListener(this);

        // These lookups must come before refreshTouchViews at the end of onCreate, which uses
        // every icon field.
        musicTip = findViewById(R.id.music_tip);
        startStopImage = findViewById(R.id.lf_start_stop);
        callRecordImage = findViewById(R.id.lf_start_stop_call_record);
        ancSwitchImage = findViewById(R.id.lf_anc_switch);
        nextImage = findViewById(R.id.lf_next);
        preImage = findViewById(R.id.lf_pre);
        closeImage = findViewById(R.id.lf_close);
        siriImage = findViewById(R.id.lf_siri);
        volumeImage = findViewById(R.id.lf_volume_up_down);
        musicPreNextImage = findViewById(R.id.lf_music_pre_next);
        inCallLayout = findViewById(R.id.in_call_layout);


        muteImage = findViewById(R.id.lf_mute);
        callCloseImage = findViewById(R.id.lf_close2);
        callOpenImage = findViewById(R.id.lf_call_open);


        ancCheckLayout = findViewById(R.id.anc_check_lay);
        noiseReductionCheckBox = findViewById(R.id.checkbox_jz);//降噪
        ancOffCheckBox = findViewById(R.id.checkbox_jzoff);//关
        transparentCheckBox = findViewById(R.id.checkbox_tt);//通透
        // The boxes share this activity's listener, and onClick undoes their automatic toggle
        // before deciding.
        noiseReductionCheckBox.setOnClickListener(this);
        transparentCheckBox.setOnClickListener(this);
        ancOffCheckBox.setOnClickListener(this);

        findViewById(R.id.jz_on_lay).setOnClickListener(this);
        findViewById(R.id.tt_lay).setOnClickListener(this);
        findViewById(R.id.jz_off_lay).setOnClickListener(this);


        // By their title strings, odd codes are the left-ear and even codes the right-ear version
        // of the same gesture, and each pair gets the same set of rows.
        switch (touchAttr) {

            case 1:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_left);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTip.setVisibility(View.GONE);
                break;
            case 2:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTip.setVisibility(View.GONE);
                break;
            case 3:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_three_left);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                ancCheckLayout.setVisibility(View.GONE);

                inCallLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.lf_call_op_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);

                musicTip.setVisibility(View.VISIBLE);


                if (HeadsetManager.getInstance().isPro2()) {
                    HeadsetManager.getInstance().requestVersion(this::hideInCallIfNewFirmwareLeft);
                } else if (HeadsetManager.getInstance().isPro3()) {
                    inCallLayout.setVisibility(View.GONE);
                    musicTip.setVisibility(View.GONE);
                }

                break;
            case 4:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_three_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                ancCheckLayout.setVisibility(View.GONE);

                inCallLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.lf_call_op_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);

                musicTip.setVisibility(View.VISIBLE);


                if (HeadsetManager.getInstance().isPro2()) {
                    HeadsetManager.getInstance().requestVersion(this::hideInCallIfNewFirmwareRight);
                } else if (HeadsetManager.getInstance().isPro3()) {
                    inCallLayout.setVisibility(View.GONE);
                    musicTip.setVisibility(View.GONE);
                }

                break;
            case 5:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_long_left);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTip.setVisibility(View.GONE);
                break;
            case 6:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_long_right);
                findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_siri_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
                inCallLayout.setVisibility(View.GONE);
                musicTip.setVisibility(View.GONE);
                break;
            // The single-press gesture leaves inCallLayout as it is but removes the mute row and
            // the call divider.
            case 9:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_once_left);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);

                findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);
                findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);

                break;
            case 10:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_once_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);

                findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);
                findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);


                break;
        }
        // Runs after the switch so the marks show the confirmed values taken from the extras.
        refreshTouchViews(musicConfig, callConfig);
        // Runs for every gesture, separately from the isPro2 request above, so codes 3 and 4 can
        // have two version requests in flight.
        HeadsetManager.getInstance().requestVersion(this::hideCloseViewsIfOldFirmware);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Static forwarder used from the anonymous Runnables below; it only calls setCheckStates on
     * the given activity.
     */
    public static void updateCheckStatesFromDevice(HeadsetTouchEditAresActivity activity, boolean noiseReduction, boolean transparent, boolean close) {
        activity.setCheckStates(noiseReduction, transparent, close);
    }

    @Override
    public void handleAncChange(boolean success, boolean ancNr, boolean ancPt, boolean ancOff) {
        //更新降噪状态
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed read shows a toast and closes the page, while a success copies the
                // three reported modes into the boxes.
                dismissWaitingDialog();
                if (!success) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.try_again_later));
                    //失败直接退出此页面
                    onBackPressed();
                    return;
                }
                updateCheckStatesFromDevice(HeadsetTouchEditAresActivity.this, ancNr, ancPt, ancOff);
            }
        });
    }

    @Override
    public void handleSetAncChange(boolean success, boolean ancNr, boolean ancPt, boolean ancOff) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed write leaves the boxes untouched, and because onClick reverted the tap
                // they still show the previous modes.
                dismissWaitingDialog();
                if (!success) {
                    ToastUtil.showResMessage(R.string.settings_failed);
                } else {
                    updateCheckStatesFromDevice(HeadsetTouchEditAresActivity.this, ancNr, ancPt, ancOff);
                }
            }
        });
    }

    @Override
    public void handleSetAtxTouch(boolean success) {
        // Posted to the main thread because applySavedSelection closes a dialog and redraws views.
        runOnUiThread(() -> applySavedSelection(success));
    }

}
