/*
 * Lets the user pick the music and call actions for one headset touch gesture and sends the choice
 * to the headset. start packs the gesture attribute and the current music and call actions into an
 * Intent. onCreate reads them back, shapes the screen for that attribute and marks the current
 * choices through resetTouchViews. A click on an unmarked row stores a pending choice, sends it
 * with setAthenaTouch2 and shows a waiting dialog. handleSetAtxTouch then confirms or drops the
 * pending values and redraws the markers, so the confirmed fields change only in onCreate and in
 * that callback.
 */
package tws.iflytek.ui.earphone.touch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.bluetooth.bean.AthenaTouch;

import app.home2.ClickFilter;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;

public class HeadsetTouchEditAirActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    public TextView callTipView, musicTipView, sysAiHelperTipView;
    /**
     * musicTouch and callTouch are the confirmed actions that the markers show. The pending pair
     * holds a choice that has been sent but has not yet been answered through handleSetAtxTouch.
     */
    public AthenaTouch musicTouch, callTouch, pendingMusicTouch, pendingCallTouch;
    /**
     * Gesture attribute from the Intent, kept between 1 and 6 by onCreate. It is sent as is for
     * music actions, or mapped to 7 or 8 for call actions.
     */
    public int touchAttr;
    /**
     * These ImageViews are only selection markers: each one is shown while its action is the
     * current choice, and the clicks go to the surrounding rows.
     */
    public ImageView sysAiHelperIcon, startStopIcon, nextIcon, preIcon, startStopCallRecordIcon;
    public ImageView closeIcon, muteIcon;
    public ImageView volumeUpIcon, volumeDownIcon, closeIcon2;
    public LinearLayout callDoubleLay, callLongClickLay;

    /**
     * AthenaTouch is switched over as an enum, so it travels as a Serializable extra. The keys
     * used here must match the getSerializableExtra and getIntExtra calls in onCreate.
     */
    public static void start(int touchAttr, AthenaTouch athenaTouchMusic, AthenaTouch athenaTouchCall) {
        Intent intent = new Intent(BaseApp.getAppContext(), HeadsetTouchEditAirActivity.class);
        intent.putExtra("TOUCH_ATTR", touchAttr);
        intent.putExtra("TOUCH_VAL_CALL", athenaTouchCall);
        intent.putExtra("TOUCH_VAL_MUSIC", athenaTouchMusic);
        AndroidUtil.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touch_edit_air);
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackClicked(v);
        });
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        Intent intent = getIntent();
        musicTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_MUSIC");
        callTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_CALL");
        // The default of -1 makes a missing extra fail the range check below.
        touchAttr = intent.getIntExtra("TOUCH_ATTR", -1);
        // Only attributes 1 to 6 have a layout. Anything else, including the missing-extra -1,
        // finishes the screen before any view field is looked up or any listener is set, so
        // resetTouchViews and onClick cannot run on null fields.
        if (touchAttr < 1 || touchAttr > 6) {
            finish();
            return;
        }

        musicTipView = findViewById(R.id.lf_music_tip);
        sysAiHelperIcon = findViewById(R.id.lf_sys_ai_helper);
        startStopIcon = findViewById(R.id.lf_start_stop);
        nextIcon = findViewById(R.id.lf_next);
        preIcon = findViewById(R.id.lf_pre);
        startStopCallRecordIcon = findViewById(R.id.lf_start_stop_call_record);
        sysAiHelperTipView = findViewById(R.id.lf_sys_ai_helper_tip);
        closeIcon = findViewById(R.id.lf_close);
        muteIcon = findViewById(R.id.lf_mute);
        // Click listeners go on the row layouts, while the icons fetched above are the markers
        // that onClick and showTouchIcons check.
        findViewById(R.id.lf_sys_ai_helper_lay).setOnClickListener(this);
        findViewById(R.id.lf_start_stop_lay).setOnClickListener(this);
        findViewById(R.id.lf_next_lay).setOnClickListener(this);
        findViewById(R.id.lf_pre_lay).setOnClickListener(this);
        findViewById(R.id.lf_start_stop_call_record_lay).setOnClickListener(this);
        findViewById(R.id.lf_close_lay).setOnClickListener(this);
        findViewById(R.id.lf_mute_lay).setOnClickListener(this);

        findViewById(R.id.lf_close_lay2).setOnClickListener(this);
        findViewById(R.id.lf_volume_up_lay).setOnClickListener(this);
        findViewById(R.id.lf_volume_down_lay).setOnClickListener(this);
        volumeUpIcon = findViewById(R.id.lf_volume_up);
        volumeDownIcon = findViewById(R.id.lf_volume_down);
        closeIcon2 = findViewById(R.id.lf_close2);

        callTipView = findViewById(R.id.lf_call_tip);
        callDoubleLay = findViewById(R.id.call_double_lay);
        callLongClickLay = findViewById(R.id.call_long_click_lay);
        // Attributes 1 and 2, 3 and 4, and 5 and 6 each share the same visibility setup and differ
        // only in title. The default branch cannot be reached after the range check.
        switch (touchAttr) {
            default:
                break;
            case 1:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_double_left);
                // For attributes 1 and 2 the call-record and mute rows are hidden, so their call
                // actions cannot be picked here.
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);

                musicTipView.setVisibility(View.VISIBLE);
                callTipView.setVisibility(View.VISIBLE);
                callDoubleLay.setVisibility(View.VISIBLE);
                callLongClickLay.setVisibility(View.GONE);
                break;
            case 2:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_double_right);
                findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
                findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);

                musicTipView.setVisibility(View.VISIBLE);
                callTipView.setVisibility(View.VISIBLE);
                callDoubleLay.setVisibility(View.VISIBLE);
                callLongClickLay.setVisibility(View.GONE);
                break;
            case 3:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_tripple_left);

                // Attributes 3 and 4 hide both tip texts and both call layouts.
                musicTipView.setVisibility(View.GONE);
                callTipView.setVisibility(View.GONE);
                callDoubleLay.setVisibility(View.GONE);
                callLongClickLay.setVisibility(View.GONE);
                break;
            case 4:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_tripple_right);

                musicTipView.setVisibility(View.GONE);
                callTipView.setVisibility(View.GONE);
                callDoubleLay.setVisibility(View.GONE);
                callLongClickLay.setVisibility(View.GONE);
                break;
            case 5:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_long_left);

                // Attributes 5 and 6 show the long-press call layout instead of the double one.
                // Only these two attributes let onClick send a call action.
                musicTipView.setVisibility(View.VISIBLE);
                callTipView.setVisibility(View.VISIBLE);
                callDoubleLay.setVisibility(View.GONE);
                callLongClickLay.setVisibility(View.VISIBLE);
                break;
            case 6:
                ((TextView) findViewById(R.id.base_title_name)).setText(R.string.title_long_right);

                musicTipView.setVisibility(View.VISIBLE);
                callTipView.setVisibility(View.VISIBLE);
                callDoubleLay.setVisibility(View.GONE);
                callLongClickLay.setVisibility(View.VISIBLE);
                break;
        }
        // Either value may be null here; showTouchIcons handles that.
        resetTouchViews(musicTouch, callTouch);
    }


    /**
     * showTouchIcons only ever sets views VISIBLE, so everything is hidden first to drop the old
     * marker. For example, if music goes from Next to Pre, the Next marker is hidden here and the
     * Pre marker is shown afterwards.
     */
    public final void resetTouchViews(AthenaTouch athenaTouchMusic, AthenaTouch athenaTouchCall) {
        startStopIcon.setVisibility(View.GONE);
        preIcon.setVisibility(View.GONE);
        nextIcon.setVisibility(View.GONE);
        sysAiHelperIcon.setVisibility(View.GONE);
        sysAiHelperTipView.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        muteIcon.setVisibility(View.GONE);

        volumeUpIcon.setVisibility(View.GONE);
        volumeDownIcon.setVisibility(View.GONE);
        closeIcon2.setVisibility(View.GONE);
        startStopCallRecordIcon.setVisibility(View.GONE);
        showTouchIcons(athenaTouchMusic, athenaTouchCall);
    }

    public final void showTouchIcons(AthenaTouch athenaTouchMusic, AthenaTouch athenaTouchCall) {
        // A null music action returns before the call switch, so the call marker stays hidden as
        // well even when a call action is set.
        if (athenaTouchMusic == null) {
            return;
        }
        switch (athenaTouchMusic) {
            // Music values that are not listed, such as Mute or StartRecord, leave every music
            // marker hidden.
            default:
                break;
            case Pre:
                preIcon.setVisibility(View.VISIBLE);
                break;
            case Next:
                nextIcon.setVisibility(View.VISIBLE);
                break;
            case PlayPause:
                startStopIcon.setVisibility(View.VISIBLE);
                break;
            case StartSys:
                sysAiHelperIcon.setVisibility(View.VISIBLE);
                sysAiHelperTipView.setVisibility(View.VISIBLE);
                break;
            case Close:
                closeIcon.setVisibility(View.VISIBLE);
                break;
            case VolumeUp:
                volumeUpIcon.setVisibility(View.VISIBLE);
                break;
            case VolumeDown:
                volumeDownIcon.setVisibility(View.VISIBLE);
                break;
        }
        // Only StartRecord, Close and Mute have call markers. Close here marks the second close
        // row, apart from the music Close marker.
        if (athenaTouchCall != null) {
            switch (athenaTouchCall) {
                default:
                    break;
                case StartRecord:
                    startStopCallRecordIcon.setVisibility(View.VISIBLE);
                    break;
                case Close:
                    closeIcon2.setVisibility(View.VISIBLE);
                    break;
                case Mute:
                    muteIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // A click that ClickFilter rejects is dropped before any pending value is set.
        if (!ClickFilter.acceptClickView(v.getId())) {
            return;
        }

        // Without a connected headset object nothing is stored or sent.
        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }
        // Only the row ids listed below send anything. Any other id clears this flag.
        boolean needUpdate = true;
        switch (v.getId()) {
            default:
                needUpdate = false;
                break;
            case R.id.lf_pre_lay:
                // A visible marker means this row is already the confirmed choice. Picking it
                // again returns early, so no command is sent and no dialog is shown. Each case
                // below follows the same rule.
                if (preIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingMusicTouch = AthenaTouch.Pre;
                break;
            case R.id.lf_next_lay:
                if (nextIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingMusicTouch = AthenaTouch.Next;
                break;
            case R.id.lf_start_stop_lay:
                if (startStopIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingMusicTouch = AthenaTouch.PlayPause;
                break;
            case R.id.lf_sys_ai_helper_lay:
                if (sysAiHelperIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingMusicTouch = AthenaTouch.StartSys;
                break;
            case R.id.lf_start_stop_call_record_lay:
                if (startStopCallRecordIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingCallTouch = AthenaTouch.StartRecord;
                break;
            case R.id.lf_close_lay:
                if (closeIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingMusicTouch = AthenaTouch.Close;
                break;
            case R.id.lf_mute_lay:
                if (muteIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingCallTouch = AthenaTouch.Mute;
                break;

            case R.id.lf_close_lay2:
                if (closeIcon2.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingCallTouch = AthenaTouch.Close;
                break;
            case R.id.lf_volume_down_lay:
                if (volumeDownIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingMusicTouch = AthenaTouch.VolumeDown;
                break;
            case R.id.lf_volume_up_lay:
                if (volumeUpIcon.getVisibility() == View.VISIBLE) {
                    return;
                }
                pendingMusicTouch = AthenaTouch.VolumeUp;
                break;
        }
        if (needUpdate) {
            // A pending music value takes precedence, and the call branch runs only when no music
            // value is pending. Example: with touchAttr 5 and no music pending, a click on the
            // mute row sets pendingCallTouch to Mute and calls setAthenaTouch2(7, Mute).
            if (pendingMusicTouch != null) {
                setAthenaTouch2(touchAttr, pendingMusicTouch);
            } else if (pendingCallTouch != null) {
                // call actions of the long-press attributes 5 and 6 are sent as attributes 7 and 8
                if (touchAttr == 5) {
                    setAthenaTouch2(7, pendingCallTouch);
                }
                if (touchAttr == 6) {
                    setAthenaTouch2(8, pendingCallTouch);
                }
                if (touchAttr != 5 && touchAttr != 6) {
                    // nothing was sent, so no result will arrive and no dialog is shown
                    pendingCallTouch = null;
                    return;
                }
            }
            // The dialog stays up until handleSetAtxTouch dismisses it.
            showWaitingDialogDefault("");
        }
    }

    /**
     * The title-bar back button takes the same path as the system back key.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void handleSetAtxTouch(boolean setResult) {
        runOnUiThread(() -> {
            dismissWaitingDialog();
            // On failure the dialog closes and both pending values are dropped. The markers still
            // show the last confirmed choice.
            if (setResult) {
                // Example: confirmed music Next and pending Pre with a true result make musicTouch
                // Pre. The redraw below then hides the Next marker and shows the Pre one.
                if (pendingMusicTouch != null) {
                    musicTouch = pendingMusicTouch;
                }
                if (pendingCallTouch != null) {
                    callTouch = pendingCallTouch;
                }
                resetTouchViews(musicTouch, callTouch);
            }
            // Both pending values are cleared after every result, so each later click
            // starts from the confirmed state.
            pendingCallTouch = null;
            pendingMusicTouch = null;
        });
    }

}
