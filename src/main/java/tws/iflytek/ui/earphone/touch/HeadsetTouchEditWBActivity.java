/*
 * Lets the user choose what a double tap on one earbud does, once for media playback and once
 * during a call, and sends the choice to the headset. onCreate reads the side and the current
 * values from the intent, builds an original and an edit bean for each mode, draws the indicators
 * and subscribes to firmware-version and power updates. A tap in onClick writes the edit bean and
 * sends it. The result comes back through notifySetResult onto the UI thread and into
 * onConfigSaved, which either commits the edit into the original beans and the shared headset
 * entity or rolls it back. refreshConfigViews always redraws from the original beans, and the
 * online flag blocks taps while the side is offline.
 */
package tws.iflytek.ui.earphone.touch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.DoubleClickConfigAttrBean;
import com.garritia.bluetooth.bean.DoubleClickConfigType;
import com.garritia.bluetooth.bean.DoubleClickInDialConfigAttrBean;
import com.garritia.bluetooth.bean.DoubleClickInDialConfigType;
import com.garritia.bluetooth.bean.ThingsType;
import com.garritia.bluetooth.ctrl.HeadsetInfoControl;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.listener.OnCompleteListener;

import app.home2.ClickFilter;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;

public class HeadsetTouchEditWBActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {

    /**
     * The original* beans hold the last values the device confirmed. The edit* beans take the
     * user's pick before it is sent. After a successful save, each original bean takes the values
     * of its edit bean.
     */
    public DoubleClickConfigAttrBean originalMusicConfig;
    public DoubleClickInDialConfigAttrBean originalCallConfig;
    public DoubleClickConfigAttrBean editMusicConfig;
    public DoubleClickInDialConfigAttrBean editCallConfig;
    /**
     * Selection indicators: refreshConfigViews hides them all, then showSelectedConfig shows at
     * most one music indicator and at most one call indicator, so a visible icon marks the current
     * choice.
     */
    public ImageView aiHelperIcon;
    public TextView aiHelperTip;
    public ImageView startStopIcon;
    public ImageView nextIcon;
    public ImageView previousIcon;
    public ImageView closeIcon;
    public ImageView hangUpIcon;
    public ImageView startRecordIcon;
    public TextView startRecordTip;
    public ImageView dialCloseIcon;
    /**
     * Labels of the call-record and dial-close rows, recolored by applyVersionStyle according to
     * the firmware version.
     */
    public TextView startRecordText;
    public TextView dialCloseText;
    public TextView versionTip;
    /**
     * Shown together while this earbud is offline and hidden together while it is online.
     */
    public View upOfflineLayout;
    public View downOfflineLayout;
    /**
     * Last known online state of this side. onClick re-reads it from the headset and ignores every
     * tap while it is false.
     */
    public boolean online;
    /**
     * Expected to be LEFT or RIGHT, since onCreate finishes for any other value. It picks the
     * title, the online flag, the command target and the entity slot that a save updates.
     */
    public ThingsType thingsType;

    /**
     * The extra keys must match the ones onCreate reads. Passing a type other than LEFT or RIGHT
     * makes the screen close at once.
     */
    public static void startEditActivity(ThingsType thingsType, DoubleClickConfigType doubleClickConfigType, DoubleClickInDialConfigType doubleClickInDialConfigType) {
        Intent intent = new Intent(BaseApp.getAppContext(), HeadsetTouchEditWBActivity.class);
        intent.putExtra("CONFIG_TYPE", thingsType);
        intent.putExtra("TOUCH_VAL_CALL", doubleClickInDialConfigType);
        intent.putExtra("TOUCH_VAL_MUSIC", doubleClickConfigType);
        AndroidUtil.startActivity(intent);
    }

    // Call-record and dial-close options are only selectable from firmware 1.6.3.7 on
    private void applyVersionStyle(String version) {
        // A negative result means the reported version is older. The record and dial-close rows
        // then get no click listener, so tapping them does nothing, and the version tip explains
        // why.
        if (HexHelper.compareVersion(version, "1.6.3.7") < 0) {
            this.startRecordText.setTextColor(Color.parseColor("#69697E"));
            this.dialCloseText.setTextColor(Color.parseColor("#69697E"));
            this.versionTip.setVisibility(View.VISIBLE);
        } else {
            // These two rows get their click listeners only here, so they stay inert until the
            // version reply arrives and passes the check.
            this.findViewById(R.id.lf_start_record_lay).setOnClickListener(this);
            this.findViewById(R.id.lf_dial_close_lay).setOnClickListener(this);
            this.startRecordText.setTextColor(Color.parseColor("#FFFFFF"));
            this.dialCloseText.setTextColor(Color.parseColor("#FFFFFF"));
            this.versionTip.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the UI thread, either posted by notifySetResult or called directly from onClick when
     * no controller exists. In both cases it closes the waiting dialog that onClick opened.
     */
    private void onConfigSaved(boolean success) {
        dismissWaitingDialog();
        if (success) {
            // When the shared headset entity is missing, its stored config is skipped, but the
            // original beans below are still committed.
            HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
            if (entity != null) {
                DoubleClickConfigEntity doubleConfig = entity.getDoubleConfig();
                // Any side other than LEFT writes the right slot. Both music and call types are
                // copied, so the mode that did not change rewrites its unchanged value.
                if (ThingsType.LEFT == thingsType) {
                    doubleConfig.setLeft(editMusicConfig.getDoubleClickConfigType());
                } else {
                    doubleConfig.setRight(editMusicConfig.getDoubleClickConfigType());
                }

                if (ThingsType.LEFT == thingsType) {
                    doubleConfig.setLeftCall(editCallConfig.getDoubleClickConfigType());
                } else {
                    doubleConfig.setRightCall(editCallConfig.getDoubleClickConfigType());
                }
            }
            // From here on, the original beans hold the saved values, so later power refreshes
            // draw the value that was just saved.
            originalMusicConfig.setDoubleClickConfigType(editMusicConfig.getDoubleClickConfigType());
            originalCallConfig.setDoubleClickConfigType(editCallConfig.getDoubleClickConfigType());
            refreshConfigViews(originalMusicConfig, originalCallConfig);
            // Tells the caller that a value was changed on the device.
            setResult(Activity.RESULT_OK);
        } else {
            // On failure the edit beans go back to the original values, and the indicators keep
            // the previous one.
            editMusicConfig.setDoubleClickConfigType(originalMusicConfig.getDoubleClickConfigType());
            editCallConfig.setDoubleClickConfigType(originalCallConfig.getDoubleClickConfigType());
            ToastUtils.showResMessage(R.string.operation_failed);
        }
    }

    /**
     * Redraws from the given beans, normally the originals, so a selection appears only after the
     * device confirms it.
     */
    public final void refreshConfigViews(DoubleClickConfigAttrBean doubleClickConfigAttrBean, DoubleClickInDialConfigAttrBean doubleClickInDialConfigAttrBean) {
        this.aiHelperIcon.setVisibility(View.GONE);
        this.aiHelperTip.setVisibility(View.GONE);
        this.startStopIcon.setVisibility(View.GONE);
        this.nextIcon.setVisibility(View.GONE);
        this.previousIcon.setVisibility(View.GONE);
        this.closeIcon.setVisibility(View.GONE);
        this.hangUpIcon.setVisibility(View.GONE);
        this.startRecordIcon.setVisibility(View.GONE);
        this.startRecordTip.setVisibility(View.GONE);
        this.dialCloseIcon.setVisibility(View.GONE);
        // Without both beans or a connected headset there is nothing to show, so the screen
        // closes.
        if (doubleClickConfigAttrBean != null && doubleClickInDialConfigAttrBean != null && HeadsetManager.getInstance().getHeadset() != null) {
            if (ThingsType.LEFT == thingsType) {
                online = HeadsetManager.getInstance().getHeadset().isLeftOnline();
            } else if (ThingsType.RIGHT == thingsType) {
                online = HeadsetManager.getInstance().getHeadset().isRightOnline();
            }
            if (this.online) {
                this.upOfflineLayout.setVisibility(View.GONE);
                this.downOfflineLayout.setVisibility(View.GONE);
            } else {
                this.upOfflineLayout.setVisibility(View.VISIBLE);
                this.downOfflineLayout.setVisibility(View.VISIBLE);
            }

            // Visibility was reset above, so only the current selections end up visible.
            this.showSelectedConfig(doubleClickConfigAttrBean.getDoubleClickConfigType(), doubleClickInDialConfigAttrBean.getDoubleClickConfigType());
        } else {
            this.finish();
        }
    }

    public final void showSelectedConfig(DoubleClickConfigType doubleClickConfigType, DoubleClickInDialConfigType doubleClickInDialConfigType) {
        // An early return here also skips the call indicators, so with no music type neither group
        // shows a selection.
        if (doubleClickConfigType == null) {
            return;
        }
        switch (doubleClickConfigType) {
            case PlayPause:
                this.startStopIcon.setVisibility(View.VISIBLE);
                break;
            case NextMusic:
                this.nextIcon.setVisibility(View.VISIBLE);
                break;
            case PreviousMusic:
                this.previousIcon.setVisibility(View.VISIBLE);
                break;
            case Close:
                this.closeIcon.setVisibility(View.VISIBLE);
                break;
            // PhoneHelp is the last case, so it needs no break. It also shows its tip text.
            case PhoneHelp:
                this.aiHelperIcon.setVisibility(View.VISIBLE);
                this.aiHelperTip.setVisibility(View.VISIBLE);
        }

        // A missing call type is drawn as hang-up. For example, opening the screen with no
        // TOUCH_VAL_CALL extra marks the hang-up row.
        if (doubleClickInDialConfigType == null) {
            this.hangUpIcon.setVisibility(View.VISIBLE);
        } else {
            switch (doubleClickInDialConfigType) {
                case HANGUP:
                    this.hangUpIcon.setVisibility(View.VISIBLE);
                    break;
                case CALL_RECORD:
                    this.startRecordIcon.setVisibility(View.VISIBLE);
                    this.startRecordTip.setVisibility(View.VISIBLE);
                    break;
                case Close:
                    this.dialCloseIcon.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickFilter rejects, so a fast double tap cannot send two commands.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        // Re-reads the online state at tap time instead of trusting the last power event.
        if (this.editMusicConfig != null && HeadsetManager.getInstance().getHeadset() != null) {
            ThingsType callTouchType = null;
            if (ThingsType.LEFT == this.thingsType) {
                this.online = HeadsetManager.getInstance().getHeadset().isLeftOnline();
            } else if (ThingsType.RIGHT == this.thingsType) {
                this.online = HeadsetManager.getInstance().getHeadset().isRightOnline();
            }
            if (!this.online) {
                return;
            }
            // Each tap sets at most one of these flags, so a single command is sent for either the
            // music or the call mode.
            boolean isChangedMusic = false;
            boolean isChangedCall = false;
            switch (v.getId()) {
                case R.id.lf_sys_ai_helper_lay:
                    // A visible indicator means this option is already selected, so the tap
                    // returns without sending. For example, with PlayPause current, tapping the
                    // next row sets the edit bean to NextMusic and sends it, while tapping
                    // play/pause again does nothing.
                    if (this.aiHelperIcon.getVisibility() != View.VISIBLE) {
                        this.editMusicConfig.setDoubleClickConfigType(DoubleClickConfigType.PhoneHelp);
                        isChangedMusic = true;
                    } else {
                        return;
                    }
                    break;
                case R.id.lf_start_stop_lay:
                    if (this.startStopIcon.getVisibility() != View.VISIBLE) {
                        this.editMusicConfig.setDoubleClickConfigType(DoubleClickConfigType.PlayPause);
                        isChangedMusic = true;
                    } else {
                        return;
                    }
                    break;
                case R.id.lf_next_lay:
                    if (this.nextIcon.getVisibility() != View.VISIBLE) {
                        this.editMusicConfig.setDoubleClickConfigType(DoubleClickConfigType.NextMusic);
                        isChangedMusic = true;
                    } else {
                        return;
                    }
                    break;
                case R.id.lf_pre_lay:
                    if (this.previousIcon.getVisibility() != View.VISIBLE) {
                        this.editMusicConfig.setDoubleClickConfigType(DoubleClickConfigType.PreviousMusic);
                        isChangedMusic = true;
                    } else {
                        return;
                    }
                    break;
                case R.id.lf_close_lay:
                    if (this.closeIcon.getVisibility() != View.VISIBLE) {
                        this.editMusicConfig.setDoubleClickConfigType(DoubleClickConfigType.Close);
                        isChangedMusic = true;
                    } else {
                        return;
                    }
                    break;
                // Call-mode rows write editCallConfig and are sent under the call target chosen
                // below.
                case R.id.lf_hang_up_lay:
                    if (this.hangUpIcon.getVisibility() != View.VISIBLE) {
                        this.editCallConfig.setDoubleClickConfigType(DoubleClickInDialConfigType.HANGUP);
                        isChangedCall = true;
                    } else {
                        return;
                    }
                    break;
                case R.id.lf_start_record_lay:
                    if (this.startRecordIcon.getVisibility() != View.VISIBLE) {
                        this.editCallConfig.setDoubleClickConfigType(DoubleClickInDialConfigType.CALL_RECORD);
                        isChangedCall = true;
                    } else {
                        return;
                    }
                    break;
                case R.id.lf_dial_close_lay:
                    if (this.dialCloseIcon.getVisibility() != View.VISIBLE) {
                        this.editCallConfig.setDoubleClickConfigType(DoubleClickInDialConfigType.Close);
                        isChangedCall = true;
                    } else {
                        return;
                    }
            }

            if (isChangedMusic) {
                HeadsetInfoControl headsetInfoHelper = ControllerManager.getInstance().getHeadsetInfo();
                if (headsetInfoHelper != null) {
                    // The callback may arrive off the UI thread, so it only forwards the result
                    // through notifySetResult.
                    headsetInfoHelper.setDoubleClickConfig(this.thingsType, this.editMusicConfig.getDoubleClickConfigType(), new EmptyHeadsetInfoCtrlListener() {
                        @Override
                        public boolean onSetDoubleClickConfig(String targetMac, boolean success) {
                            notifySetResult(success);
                            return true;
                        }
                    });
                }

                // This dialog is closed only in onConfigSaved.
                this.showWaitingDialogDefault("请稍等");
                // Without a controller nothing was sent, so the failure path runs at once, closing
                // the dialog just shown and rolling the edit bean back.
                if (headsetInfoHelper == null) {
                    onConfigSaved(false);
                }
            } else if (isChangedCall) {
                // Call settings use their own target: LEFT maps to LEFT_CALL and every other side
                // to RIGHT_CALL.
                if (this.thingsType == ThingsType.LEFT) {
                    callTouchType = ThingsType.LEFT_CALL;
                } else {
                    callTouchType = ThingsType.RIGHT_CALL;
                }

                HeadsetInfoControl headsetInfoHelper2 = ControllerManager.getInstance().getHeadsetInfo();
                if (headsetInfoHelper2 != null) {
                    headsetInfoHelper2.setDoubleClickConfig(callTouchType, this.editCallConfig.getDoubleClickConfigType(), new EmptyHeadsetInfoCtrlListener() {
                        @Override
                        public boolean onSetDoubleClickConfig(String targetMac, boolean success) {
                            notifySetResult(success);
                            return true;
                        }
                    });
                }

                this.showWaitingDialogDefault("请稍等");
                if (headsetInfoHelper2 == null) {
                    onConfigSaved(false);
                }
            }

        }
    }

    /**
     * Moves a device result onto the UI thread, because onConfigSaved touches views and the
     * dialog.
     */
    public final void notifySetResult(boolean success) {
        this.runOnUiThread(() -> {
            HeadsetTouchEditWBActivity.this.onConfigSaved(success);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_touch_edit_wb);
        this.findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        this.findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        Intent intent = this.getIntent();
        DoubleClickConfigType doubleClickConfigType = (DoubleClickConfigType) intent.getSerializableExtra("TOUCH_VAL_MUSIC");
        DoubleClickInDialConfigType doubleClickInDialConfigType = (DoubleClickInDialConfigType) intent.getSerializableExtra("TOUCH_VAL_CALL");
        this.thingsType = (ThingsType) intent.getSerializableExtra("CONFIG_TYPE");
        // Defaults to true when the intent carries no ONLINE extra. refreshConfigViews overwrites
        // it from the headset right after.
        this.online = intent.getBooleanExtra("ONLINE", true);
        if (ThingsType.LEFT == this.thingsType) {
            ((TextView) this.findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.title_double_left));
        } else {
            // Any other value, including a missing extra, closes the screen before views are bound
            // or listeners registered.
            if (ThingsType.RIGHT != this.thingsType) {
                this.finish();
                return;
            }

            ((TextView) this.findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.title_double_right));
        }

        this.aiHelperIcon = (ImageView) this.findViewById(R.id.lf_sys_ai_helper);
        this.aiHelperTip = (TextView) this.findViewById(R.id.lf_sys_ai_helper_tip);
        this.startStopIcon = (ImageView) this.findViewById(R.id.lf_start_stop);
        this.nextIcon = (ImageView) this.findViewById(R.id.lf_next);
        this.previousIcon = (ImageView) this.findViewById(R.id.lf_pre);
        this.closeIcon = (ImageView) this.findViewById(R.id.lf_close);
        this.hangUpIcon = (ImageView) this.findViewById(R.id.lf_hang_up);
        this.startRecordText = (TextView) this.findViewById(R.id.lf_start_record_tv);
        this.startRecordIcon = (ImageView) this.findViewById(R.id.lf_start_record);
        this.startRecordTip = (TextView) this.findViewById(R.id.lf_start_record_tip);
        this.dialCloseText = (TextView) this.findViewById(R.id.lf_dial_close_tv);
        this.versionTip = (TextView) this.findViewById(R.id.lf_version_tip);
        this.dialCloseIcon = (ImageView) this.findViewById(R.id.lf_dial_close);
        this.upOfflineLayout = this.findViewById(R.id.up_offline_layout);
        this.downOfflineLayout = this.findViewById(R.id.down_offline_layout);
        // Rows that any firmware supports are wired here. The record and dial-close rows are wired
        // in applyVersionStyle once the version is known.
        this.findViewById(R.id.lf_sys_ai_helper_lay).setOnClickListener(this);
        this.findViewById(R.id.lf_start_stop_lay).setOnClickListener(this);
        this.findViewById(R.id.lf_next_lay).setOnClickListener(this);
        this.findViewById(R.id.lf_pre_lay).setOnClickListener(this);
        this.findViewById(R.id.lf_close_lay).setOnClickListener(this);
        this.findViewById(R.id.lf_hang_up_lay).setOnClickListener(this);
        // Each edit bean starts as a copy of its original, so an untouched mode keeps the device's
        // current value when a save commits both.
        this.originalMusicConfig = new DoubleClickConfigAttrBean();
        this.originalMusicConfig.setThingsType(this.thingsType);
        this.originalMusicConfig.setDoubleClickConfigType(doubleClickConfigType);
        this.editMusicConfig = new DoubleClickConfigAttrBean();
        this.editMusicConfig.setThingsType(this.originalMusicConfig.getThingsType());
        this.editMusicConfig.setDoubleClickConfigType(this.originalMusicConfig.getDoubleClickConfigType());
        this.originalCallConfig = new DoubleClickInDialConfigAttrBean();
        this.originalCallConfig.setThingsType(this.thingsType);
        this.originalCallConfig.setDoubleClickConfigType(doubleClickInDialConfigType);
        this.editCallConfig = new DoubleClickInDialConfigAttrBean();
        this.editCallConfig.setThingsType(this.originalCallConfig.getThingsType());
        this.editCallConfig.setDoubleClickConfigType(this.originalCallConfig.getDoubleClickConfigType());
        this.refreshConfigViews(this.originalMusicConfig, this.originalCallConfig);
        // The version reply is posted to the UI thread before it restyles the call rows.
        HeadsetManager.getInstance().requestVersion((String str) -> {
            HeadsetTouchEditWBActivity.this.runOnUiThread(() -> HeadsetTouchEditWBActivity.this.applyVersionStyle(str));
        });
        // Registered under a fixed key that onDestroy uses to remove it. Each power update sets
        // the online flag and redraws from the original beans, so an unsaved pick is never shown.
        HeadsetManager.getInstance().addPowerListener("HeadsetTouchEditWBActivity", new OnCompleteListener<PowerEntity>() {
            private void applyEntity(PowerEntity entity) {
                if (ThingsType.LEFT == HeadsetTouchEditWBActivity.this.thingsType) {
                    HeadsetTouchEditWBActivity.this.online = entity.isLeftOnline();
                } else {
                    HeadsetTouchEditWBActivity.this.online = entity.isRightOnline();
                }

                // refreshConfigViews reads the online flag again from the headset, or closes the
                // screen if the headset is gone.
                HeadsetTouchEditWBActivity.this.refreshConfigViews(HeadsetTouchEditWBActivity.this.originalMusicConfig, HeadsetTouchEditWBActivity.this.originalCallConfig);
            }

            @Override
            public void onResult(final PowerEntity entity) {
                // Power results are posted to the UI thread because applyEntity updates views.
                HeadsetTouchEditWBActivity.this.runOnUiThread(()->{
                    this.applyEntity(entity);
                });
            }
        });
    }

    private void onBackClicked(View v) {
        this.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Uses the same key as addPowerListener in onCreate, so the closed screen receives no more
        // power updates.
        HeadsetManager.getInstance().removePowerListener("HeadsetTouchEditWBActivity");
        super.onDestroy();
    }

}
