/*
 * Shows the live state of an offline recording on one headset earbud and lets the user end it or
 * toggle microphone mute. Record state from the FlashRecordingViewModel state flow reaches
 * updateRecordState. That method writes the title, remaining-time tip, elapsed time and mode
 * header, and asks OfflineRecordManager for fresh record info whenever the elapsed minute changes.
 * The offlineListener flash-info callback registered with OfflineRecordManager sets the progress
 * bar and remaining time, reading the recordType field that updateRecordState keeps. Listeners
 * added to OfflineRecordManager and HeadsetManager under TAG in onCreate are removed under the
 * same key in onDestroy.
 */
package tws.iflytek.headset.veldebex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.common.listener.OnCompleteListener;

import kotlin.Unit;

import settings.SettingsCache;
import app.mic.OfflineRecordManager;
import log.AppLogger;
import androidx.core.content.ContextCompat;
import app.util.HandlerProxy;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.FlowExtKt2;
import tws.iflytek.ui.viewmodel.FlashRecordingState;
import tws.iflytek.ui.viewmodel.FlashRecordingViewModel;

public class OfflineRecordingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "OfflineRecordingActivity";

    /**
     * Starts at 139 until the first computeDisplayTime result overwrites it, either from a state
     * update or from the flash-info callback.
     */
    public int lastTime = 139;//离线录音剩余时间
    public TextView titleView;//录音提示
    public ImageView muteButton;//静音按钮
    public TextView muteLabel;//静音提示
    public SeekBar progressBar;//进度条
    public TextView tipView;//录音剩余时间（会通过进度条变色和文字变色提示）
    public TextView timeView;//已经录音时间
    /**
     * Starting at 0 means a first update whose elapsed minute is 0 does not re-query on that
     * ground alone; the null-recordType check in updateRecordState covers that case.
     */
    public int lastMinute = 0;//上一次录音的分钟数，变化时重新查询录音信息
    /**
     * Stays null until the first START_RECORD update, so until then the flash-info callback
     * matches neither warning threshold and keeps the normal look.
     */
    public OfflineType recordType = null;//录音类型，用于区分是否是通话录音

    /**
     * Reading the view-model state and logging happen on the caller's thread, and every view
     * change is posted to the UI thread. Updates apply only when the reported earbud matches the
     * earbud of the record in progress, so info about the other earbud is logged and dropped.
     */
    public final EmptyOfflineCtrlListener offlineListener = new EmptyOfflineCtrlListener() {
        @Override
        public void offlineRecordFlashInfo(String clientId,
                                           boolean result,
                                           HeadSetBean headSetBean,
                                           int flash,
                                           int num,
                                           int count) {
            FlashRecordingState state = FlashRecordingViewModel.Companion.obtainViewModel().getStateFlow().getValue();
            OfflineRecordEntity recordEntity = state.getRecordEntity();
            HeadSetBean currentOfflineHeadSet = recordEntity != null ?  recordEntity.getHeadSetBean() : null;

            AppLogger.logVerbose(TAG,  result +
                    "flash信息："+(null != headSetBean ? headSetBean.getName() : "null") +
                    "  剩余空间：" + flash +
                    "  录音条数：" + num +
                    "  全部：" + count +
                    "  当前：" + (null != currentOfflineHeadSet ? currentOfflineHeadSet.getName() : "null") +
                    "  " + recordType);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != headSetBean && null != currentOfflineHeadSet && currentOfflineHeadSet.getDev() == headSetBean.getDev()) {
                        int maxSpace = 16773120;
                        // A count of -1 or 0 cannot be a divisor, so the fixed maxSpace is used
                        // instead. Otherwise the percentage is flash/count, computed in long so
                        // flash * 100 cannot overflow int; e.g. flash 500 and count 2000 give 25.
                        if (-1 == count || 0 == count) {
                            progressBar.setProgress(flash * 100 / maxSpace);
                        } else {
                            progressBar.setProgress((int) (flash * 100L / count));
                        }

                        // Rounds flash up to whole units of 120000: flash 240001 gives (240001 +
                        // 119999) / 120000 = 3, and flash 0 gives 0. The value goes to the left
                        // earbud when dev is LEFT, otherwise to the right, before
                        // computeDisplayTime queries HeadsetManager.
                        HeadsetManager.getInstance().setLastTime(headSetBean.getDev() == DevSNType.LEFT, (flash + 120000 - 1) / 120000);

                        int lastTime = computeDisplayTime(headSetBean.getDev(), recordType); //当前录音的剩余时间
                        // The local lastTime shadows the field, hence the qualified assignment.
                        OfflineRecordingActivity.this.lastTime = lastTime;
                        AppLogger.logVerbose(TAG,"剩余空间 lastTime：" + OfflineRecordingActivity.this.lastTime + " displayTime："+ lastTime);

                        if (currentOfflineHeadSet.getDev() == DevSNType.LEFT) {
                            titleView.setText(R.string.record_banner_saving_left);
                            tipView.setText(String.format(AndroidUtil.getString(R.string.record_banner_last_left),lastTime));
                        } else {
                            titleView.setText(R.string.record_banner_saving_right);
                            tipView.setText(String.format(AndroidUtil.getString(R.string.record_banner_last_right),lastTime));
                        }
                        // && binds tighter than ||, so the warning look applies to a call record
                        // with 20 or less left or a far-mic record with 10 or less. E.g. MIC_FAR
                        // with 15 keeps the normal look, while CALL with 15 turns to the warning
                        // look.
                        if (recordType == OfflineType.CALL && lastTime <= 20 || recordType == OfflineType.MIC_FAR && lastTime <= 10) {
                            tipView.setTextColor(Color.parseColor("#E34040"));
                            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_shape_ogglinr_4_res));
                        } else {
                            tipView.setTextColor(Color.parseColor("#585D74"));
                            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_shape_ogglinr_4));
                        }
                    }
                }
            });
        }
    };


    public boolean muted;

    /**
     * Collection errors are swallowed. Unit is returned because the collector takes a Kotlin
     * function result.
     */
    private Unit handleError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    private Unit onRecordStateChanged(FlashRecordingState flashRecordingState) {
        updateRecordState(flashRecordingState);
        return Unit.INSTANCE;
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.black);
    }

    /**
     * Only a START_RECORD or END_RECORD state with a non-null record entity has any effect, and
     * END_RECORD closes the activity. The entity's headset bean is dereferenced without a check,
     * so a START_RECORD entity must carry one.
     */
    public final void updateRecordState(FlashRecordingState state) {

        RecordState currentRecordState = state.getRecordState();
        OfflineRecordEntity offlineRecordEntity = state.getRecordEntity();
        if (currentRecordState == RecordState.START_RECORD && offlineRecordEntity != null) {
            HeadSetBean headSetBean = offlineRecordEntity.getHeadSetBean();
            OfflineType offlineType = offlineRecordEntity.getOfflineType();

            // The entity's time is the elapsed time shown in timeView, not the remaining time,
            // which comes from computeDisplayTime.
            int displayTime = offlineRecordEntity.getTime();

            int lastTime = computeDisplayTime(headSetBean.getDev(), offlineType);
            this.lastTime = lastTime;

            if (headSetBean.getDev() == DevSNType.LEFT) {
                titleView.setText(R.string.record_banner_saving_left);
                tipView.setText(String.format(AndroidUtil.getString(R.string.record_banner_last_left),lastTime));
            } else {
                titleView.setText(R.string.record_banner_saving_right);
                tipView.setText(String.format(AndroidUtil.getString(R.string.record_banner_last_right),lastTime));
            }
            if (offlineType == OfflineType.CALL && lastTime <= 20 || offlineType == OfflineType.MIC_FAR && lastTime <= 10) {
                tipView.setTextColor(Color.parseColor("#E34040"));
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_shape_ogglinr_4_res));
            } else {
                tipView.setTextColor(Color.parseColor("#585D74"));
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_shape_ogglinr_4));
            }
            timeView.setText(DateUtil.formatDurationHms(displayTime));

            // Whole minutes of elapsed time: 125000 / 1000 / 60 = 2. A re-query is sent when that
            // minute differs from the last one seen, or on the first update that brings a type
            // while recordType is still null. recordType is assigned only after this check, so the
            // check sees the previous type.
            int m = displayTime / 1000 / 60;
            if (m != lastMinute || (null == recordType && null != offlineType)) {
                lastMinute = m;
                OfflineRecordManager.getInstance().queryRecordInfo();
            }
            recordType = offlineType;

            // The mute control is hidden for MIC_FAR records and shown for any other type, null
            // included.
            if (null != offlineType && offlineType == OfflineType.MIC_FAR) {
                findViewById(R.id.mute_btn_layout).setVisibility(View.GONE);
            } else {
                findViewById(R.id.mute_btn_layout).setVisibility(View.VISIBLE);
            }
            // The comparison never yields null, so from here the header is always shown: far-mic
            // text and icon for MIC_FAR, call-record ones for every other type including null.
            setFarMicMode(offlineType == OfflineType.MIC_FAR);
        } else if (currentRecordState == RecordState.END_RECORD && offlineRecordEntity != null) {
            finish();
        }
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.back) {//录音页面返回
            AppLogger.logDebug( TAG, "点击-闪录录音-返回");
            finish();
        } else if (id == R.id.hangup_btn) {//录音页面结束按钮
            AppLogger.logDebug( TAG, "点击-闪录录音-结束");

            // Ending does not close the screen here; finish happens in updateRecordState when an
            // END_RECORD state arrives.
            OfflineRecordManager.getInstance().controlOffline(1);
        } else if (id == R.id.mute_btn_layout) {
            AppLogger.logDebug( TAG, "点击-闪录录音-静音");
            // Marks the next mute reply as caused by this tap. The cancel-mute reply uses it to
            // decide whether to show a toast and store the cancel flag, then clears it.
            muteRequested = true;
            // The request is chosen by the local muted flag, which applyMuteResult and these
            // replies keep in step.
            if (muted) {
                HeadsetManager.getInstance().cancelMute(new EmptyCommunicationCtrlListener() {
                    @Override
                    public boolean onSetMuteOff(String clientId, boolean result) {
                        // The button, label and toast are updated through runOnUiThread, while the
                        // callback itself returns true at once.
                        runOnUiThread(() -> {
                            if (result) {
                                if (muteRequested) {
                                    ToastUtils.show(AndroidUtil.getString(R.string.headset_cancel_mute));
                                    AppLogger.logVerbose(TAG, "取消mic静音");
                                    SettingsCache.getInstance().putBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", true);
                                } else if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_MUTE", false)) {
                                    SettingsCache.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", false);
                                }
                                muted = false;
                                muteButton.setBackgroundResource(R.mipmap.mic_on);
                                muteLabel.setText(R.string.mute);
                            } else if (muteRequested) {
                                ToastUtils.show("麦克风启动失败");
                            }
                            muteRequested = false;
                        });
                        return true;
                    }
                });
            } else {
                HeadsetManager.getInstance().mute(new EmptyCommunicationCtrlListener() {
                    @Override
                    public boolean onSetMuteOn(String clientId, boolean result) {
                        runOnUiThread(() -> {
                            if (result) {
                                ToastUtils.show(AndroidUtil.getString(R.string.headset_mute));
                                muted = true;
                                muteButton.setBackgroundResource(R.mipmap.mic_off);
                            } else {
                                ToastUtils.show("麦克风静音失败");
                            }
                        });
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes record info on every return to the foreground so the flash-info callback can
        // redraw progress and remaining time.
        OfflineRecordManager.getInstance().queryRecordInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Must match the key used in onCreate, or the listeners stay registered after the activity
        // is gone.
        final String closeKey = TAG;
        OfflineRecordManager.getInstance().removeListener(closeKey);
        HeadsetManager.getInstance().removeMuteListener(closeKey);
    }

    @Override
    public void onDisconnectedRefresh() {

        // A headset disconnect leaves this screen the same way a back press does.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.offline_record_layout);

        findViewById(R.id.mute_btn_layout).setOnClickListener(this);
        findViewById(R.id.hangup_btn).setOnClickListener(this);

        muteButton = findViewById(R.id.mute_btn);
        muteLabel = findViewById(R.id.mute_tv);

        titleView = findViewById(R.id.title_tv);
        findViewById(R.id.back).setOnClickListener(this);
        tipView = findViewById(R.id.tip_title_tv);
        progressBar = findViewById(R.id.seekbar);
        timeView = findViewById(R.id.record_time);

        final String openKey = TAG;

        OfflineRecordManager.getInstance().addListener(openKey, offlineListener);


        // Feeds view-model state into onRecordStateChanged, with errors going to handleError, tied
        // to this activity's lifecycle at the STARTED state.
        FlowExtKt2.collectFlowWithLifecycle(FlashRecordingViewModel.Companion.obtainViewModel().getStateFlow(),
                this,
                Lifecycle.State.STARTED,
                this::handleError,
                this::onRecordStateChanged);

        // Registered before getMute so the mute state it reports reaches applyMuteResult. The
        // result is posted to the main handler because it touches views.
        HeadsetManager.getInstance().addMuteListener(openKey, new OnCompleteListener<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                HandlerProxy.getInstance().getMainHandler().post(() -> {
                    applyMuteResult(aBoolean);
                });
            }
        });
        HeadsetManager.getInstance().getMute();
    }

    public boolean muteRequested;

    private void applyMuteResult(Boolean aBoolean) {
        // A null result counts as unmuted. Only the unmuted branch resets the label text.
        if (null != aBoolean && aBoolean) {
            muted = true;
            muteButton.setBackgroundResource(R.mipmap.mic_off);
        } else {
            muted = false;
            muteButton.setBackgroundResource(R.mipmap.mic_on);
            muteLabel.setText(R.string.mute);
        }
    }

    //计算录音剩余时间
    public final int computeDisplayTime(DevSNType devSNType, OfflineType offlineType) {

        // Any dev other than LEFT, null included, reads the right earbud's remaining time.
        return devSNType == DevSNType.LEFT ?  HeadsetManager.getInstance().getLeftOfflineTime(offlineType) : HeadsetManager.getInstance().getRightOfflineTime(offlineType);
    }

    public final void setFarMicMode(Boolean label) {
        // 录音类型为null时，顶部不显示
        if (label == null) {
            // INVISIBLE hides the title and image while keeping their space in the layout.
            findViewById(R.id.title).setVisibility(View.INVISIBLE);
            findViewById(R.id.title_img).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.title).setVisibility(View.VISIBLE);
            findViewById(R.id.title_img).setVisibility(View.VISIBLE);
            if (label) {
                ((TextView)findViewById(R.id.title)).setText(AndroidUtil.getString(R.string.live_record));
            } else {
                ((TextView)findViewById(R.id.title)).setText(AndroidUtil.getString(R.string.call_record));
            }

            if (label) {
                ((ImageView)findViewById(R.id.title_img)).setImageResource(R.mipmap.ic_float_choose_mic);
            } else {
                ((ImageView)findViewById(R.id.title_img)).setImageResource(R.mipmap.ic_float_choose_dialog);
            }
        }
    }
}
