/*
 * Drives the call-recording screen: initTransParams takes the call recognizer from
 * HeadSetSpeechController, lists its sentences and draws its mic and speaker audio as waveforms,
 * and finishDelayed closes the screen once recognition ends or a hang-up timer fires. Recognizer,
 * network, storage and headset callbacks are mostly turned into messages for the single handler,
 * so UI changes run on the main thread, often after a 500 ms delay. Error state lives in the flags
 * packetLossError, wearError, poorNetError, micAsrError and speakerAsrError, and refreshErrorView
 * shows at most one banner from them by fixed priority. Mute is toggled by sending event 3011 or
 * 3012, while the muted flag itself changes only when events 3013, 3014 or 3016 come back through
 * eventComing.
 */
package tws.iflytek.headset.veldebex.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import app.core.call.PhoneCallMonitor;
import tws.iflytek.base.call.CallStateListener;
import app.core.data.AudioDetectionResult;
import app.core.data.DeviceStatusInfo;
import app.core.device.HeadsetConfig;
import lib.core.data.settings.ConfigStore;
import app.core.main.MenuItemEntity;
import app.core.main.RecognizeListener;
import app.core.main.SpeechEventDispatcher;
import log.AppLogger;
import app.core.main.network.FeedBackResponseListener;
import app.core.main.network.NetworkMonitor;
import app.core.main.record.view.LanguageSelectListener;
import app.core.main.record.view.RecordSentenceAdapter;
import app.core.main.record.view.StartAsrListener;
import app.core.main.stats.EventTracker;
import app.core.main.storage.StorageListener;
import app.core.main.storage.StorageMonitor;
import app.core.main.util.DateFormatUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.headset.utils.StatusBarUtil;
import app.core.main.widget.wave.WaveBuffer;
import app.core.ui.popup.ConnectionCallbacks;
import k.c.a.c_2;
import event.EventMessage;
import ext.lib.bus.api.event.EventData;
import shared.lib.base.util.HexUtil;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.engien.EngineState;
import tws.iflytek.headset.network.NetworkQuality;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.CallRecognizerService;
import tws.iflytek.headset.veldebex.CallRecordSettingActivity;
import tws.iflytek.headset.veldebex.CaptionsGuidePermissionActivity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.VeldeBexManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.ui.waveview2.WaveNewNomalView;
import tws.iflytek.headset.ui.waveview2.WaveNomalView;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.permission.sdk23.SimpleDialog;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.star.bean.AttrBean;
import com.garritia.bluetooth.bean.DeviceStatusAttrBean;
import tws.iflytek.star.bean.DialogPacketLossAttrBean;
import tws.iflytek.star.bean.MasterSlaveType;
import tws.iflytek.star.bean.MuteAttrBean;
import tws.iflytek.star.bean.PositionType;
import tws.iflytek.star.bean.PowerBean;

/**
 * 录音转写界面
 */
public class RecordingActivity extends BaseActivity implements View.OnClickListener, FeedBackResponseListener, StorageListener, RecognizeListener {

    /**
     * Handler message that calls finishDelayed; it is sent delayed after a hang-up so the screen
     * still closes if no finish callback has come by then.
     */
    private static final int STOP = 1;
    /**
     * Storage check message; while free space is tight the handler sends it to itself again, see
     * the MSG_CHECK_STORY case.
     */
    private static final int MSG_CHECK_STORY = 2;
    /**
     * Carries the elapsed time in milliseconds as a boxed Long in msg.obj; onAudioData posts it
     * once for each new whole second.
     */
    public static final int MSG_REFRESH_TITLE = 3;
    // 通话速记挂断超时
    private static final int MSG_CALL_RECORD_HANG_UP_TIMEOUT = 4;
    // 刷新
    private static final int MSG_DISPLAY = 5;
    /**
     * Sent by the recognizer's display listener with the changed range in arg1 and arg2, and
     * handled exactly like MSG_DISPLAY.
     */
    public static final int MSG_FOOTER_LOADING = 6;
    // 显示/隐藏开关布局
    private static final int MSG_SHOW_AUTO_PLAY = 7;

    /**
     * Clears listTouched so the list follows new sentences again; it fires 3000 ms after the
     * finger leaves the list.
     */
    private static final int MSG_LIST_FOOTER_NORMAL = 8;

    // 网络差
    private static final int MSG_POOR_NET = 10;
    // 识别错误
    private static final int MSG_ASR_ERROR = 11;
    //恢复正常
    private static final int MSG_ALL_RIGHT = 12;
    // 丢包
    private static final int MSG_PACKET_LOSS = 13;
    // 丢包恢复正常
    private static final int MSG_PACKET_LOSS_OK = 14;

    // 隐藏开关按钮
    private static final int MSG_HIDE_AUTO_PLAY = 15;
    /**
     * Posted 500 ms after a device status event so the banner reflects the wearError just
     * computed.
     */
    private static final int MSG_ERROR_WEAR = 16;

    /**
     * Event id reported to EventTracker together with the error channel and error code in
     * onAsrError.
     */
    private static final String EVENT_ID_RECORD_START = "A0023";

    private static final String TAG = "RecordingActivity";

    /**
     * Anchor for every popup shown at the bottom of the screen.
     */
    public View rootView;
    // 标题
    public TextView titleText;
    public ListView listView;
    public View loadingView;
    public LinearLayout languageLayout;
    public TextView languageText;

    /**
     * Local WaveBuffers bound to the recognizer's mic and speaker buffers in initTransParams;
     * onAudioData writes into them, and their maximum size is taken from a wave view's
     * getMaxDateSize in a posted runnable.
     */
    public WaveBuffer micBuf;
    public WaveBuffer speakerBuf;

    public RelativeLayout titleLayout;
    public LinearLayout asrLayout;
    /**
     * Layout params of recBackground, whose bottom margin initTransParams sets to 0 dp in
     * record-only mode and 6 dp otherwise.
     */
    public FrameLayout.LayoutParams recBackgroundParams;
    public View recBackground;

    /**
     * True from MSG_PACKET_LOSS until MSG_PACKET_LOSS_OK; it has the top priority in
     * refreshErrorView and keeps the wave covers blinking.
     */
    public boolean packetLossError;

    /**
     * At most one popup is kept here; every place that assigns it dismisses the previous one
     * first.
     */
    public PopupWindow popupWindow;

    /**
     * Recognizer fetched from HeadSetSpeechController; when there is none, initTransParams
     * schedules the finish and sets nothing else up.
     */
    public CallRecognizerService recognizer;
    /**
     * Last whole second seen by onAudioData, so the title is refreshed only when the second
     * changes.
     */
    public long lastSecond;

    public RecordSentenceAdapter adapter;
    /**
     * Card of the current recording, taken from the recognizer or created locally when the
     * recognizer has none.
     */
    public RecordCardEntity cardEntity;

    /**
     * Language passed to transcribe when the screen finishes with saveOnFinish set.
     */
    public LanguageEntity language;

    /**
     * Created while the activity is constructed on the main thread, so its messages and posted
     * runnables run there; every deferred UI change in this class goes through it.
     */
    public Handler handler = new Handler() {

        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STOP:
                    AppLogger.d(TAG, "STOP 超时");
                    finishDelayed();
                    break;
                case MSG_CHECK_STORY:
                    AppLogger.d(TAG, "MSG_CHECK_STORY");
                    AppLogger.d(TAG, "查询内存大小");
                    long freeSpace = AndroidUtil.getSDFreeSize();
                    // Below 500 of free space an active recording is hung up and a dialog shown;
                    // this branch and the plentiful branch below both return without scheduling
                    // another check.
                    if (freeSpace < 500) {
                        AppLogger.d(TAG, "内存小于500");
                        if (null != recognizer) {
                            if (recognizer.isRecording()) {
                                AppLogger.d(TAG, "录音中，停止翻译，提示内存不足");
                                hangUp();
                                showDialog("提示", "手机内存不足500M，无法继续录制", null, true, true, new Runnable() {
                                    @Override public void run() {
                                        onBackPressed();
                                    }
                                });
                            }
                        }
                        return;

                    } else if (computeSecondsLeft() > 10000) {
                        // computeSecondsLeft estimates how long recording can go on before free
                        // space drops to 500; above 10000 s no recheck is scheduled at all.
                        AppLogger.d(TAG, "内存充裕，不做检查");
                        return;

                    }

                    AppLogger.d(TAG, "内存超过500  " + computeSecondsLeft() + "s后查询内存值");
                    // Rechecks when the estimated time is used up; the value is at most 10000
                    // here, so the product of at most 10,000,000 ms stays within int range.
                    // Example: 300 spare at 16000 Hz gives about 9830 s, so the next check comes
                    // about 9830000 ms later.
                    handler.sendEmptyMessageDelayed(MSG_CHECK_STORY, computeSecondsLeft() * 1000);
                    break;
                case MSG_REFRESH_TITLE:
                    AppLogger.d(TAG, "MSG_REFRESH_TITLE");
                    // msg.obj holds a boxed Long, so the cast unboxes it; a zero or negative
                    // duration leaves both time texts unchanged.
                    long time = (long) msg.obj;
                    if (0 < time) {
                        // The same formatted text goes to the title used while transcribing and to
                        // the record-only time label.
                        final String timeText = DateFormatUtil.formatDuration((int) time);
                        titleText.setText(timeText);
                        notRecTime.setText(timeText);
                    }

                    break;

                case MSG_CALL_RECORD_HANG_UP_TIMEOUT:
                    AppLogger.d(TAG, "通话速记 挂断超时，自动结束通话速记");
                    // Fires 3000 ms after the hang-up button unless backgroundListener removes it
                    // when the call ends, and stops recognition a second time.
                    HeadSetSpeechController.getInstance().stopRecognize(true);
                    break;
                case MSG_LIST_FOOTER_NORMAL:
                    // 手动滑动之后 过三秒恢复自动滚动
                    listTouched = false;
                    break;

                case MSG_DISPLAY:
                case MSG_FOOTER_LOADING: {

                    AppLogger.d(TAG, "刷新 "+" 结果 isMicAsrError: " + micAsrError + "|isSpeakerAsrError: " + speakerAsrError);
                    // Hides the footer that onAsrError shows for speaker errors as soon as new
                    // results arrive.
                    loadingView.setVisibility(View.GONE);

                    // 若列表数据为空，重新设置数据
                    if (!adapter.hasData()) {
                        AppLogger.d(TAG, "检查数据展示异常");
                        adapter.setData(recognizer.sentenceList);
                    }

                    // arg1 and arg2 carry the offset and count passed to the display listener set
                    // in initTransParams.
                    adapter.refresh(msg.arg1, msg.arg2);
                    // Jumps to the last row only while the user is not touching the list and has
                    // not released it within the last 3000 ms.
                    if (!listTouched) {
                        listView.setSelection(adapter.getCount());
                    }

                    refreshErrorView();
                    break;
                }

                case MSG_SHOW_AUTO_PLAY:
                    AppLogger.d(TAG, "显示开关按钮");
                    if (transSwitchLayout.getVisibility() == View.GONE) {
                        transSwitchLayout.setVisibility(View.VISIBLE);
                    }
                    // The icon follows the card's current switch state each time the layout is
                    // shown.
                    if (cardEntity.isTransSwitch()) {
                        transSwitchImg.setImageResource(R.mipmap.ic_switch_on);
                    } else {
                        transSwitchImg.setImageResource(R.mipmap.ic_switch_off);
                    }
                    break;

                case MSG_HIDE_AUTO_PLAY:
                    AppLogger.d(TAG, "隐藏开关按钮");
                    if (transSwitchLayout.getVisibility() == View.VISIBLE) {
                        transSwitchLayout.setVisibility(View.GONE);
                    }
                    break;

                case MSG_POOR_NET:
                    AppLogger.d(TAG, "MSG_POOR_NET" + " isErrorPacketLoss: " + packetLossError);
                    // The flag is set before refreshing so the poor-network banner shows when no
                    // packet-loss or wear error outranks it.
                    poorNetError = true;
                    refreshErrorView();
                    break;

                case MSG_PACKET_LOSS:
                    AppLogger.d(TAG, "MSG_PACKET_LOSS");
                    packetLossError = true;
                    refreshErrorView();
                    // Besides the banner, both wave covers blink, the combined waveform switches
                    // to its packet-loss look and the recognizer's markPacketLoss is called.
                    startCoverBlink();
                    waveNewView.setPacketLoss(true);

                    if (null != recognizer) {
                        recognizer.markPacketLoss();
                        AppLogger.d(TAG, "丢包提示：" + cardEntity.isHasLessError() + "   " + cardEntity.hashCode());
                    }

                    break;

                case MSG_PACKET_LOSS_OK:
                    AppLogger.d(TAG, "MSG_PACKET_LOSS_OK");
                    // Returns early when no loss is active, so repeated recovery events do not
                    // touch the covers or the banner.
                    if (!packetLossError) {
                        return;
                    }
                    packetLossError = false;
                    // Cancelling leaves the covers at whatever alpha the animation had reached, so
                    // they are also hidden explicitly.
                    cancelCoverBlink();
                    upWaveCover.setVisibility(View.GONE);
                    downWaveCover.setVisibility(View.GONE);

                    waveNewView.setPacketLoss(false);

                    refreshErrorView();
                    break;

                case MSG_ASR_ERROR:
                    AppLogger.d(TAG, "MSG_ASR_ERROR" + " isErrorPacketLoss: " + packetLossError);
                    // The ASR error flags are already set by onAsrError or initTransParams before
                    // this message fires, so only a refresh is needed here.
                    refreshErrorView();
                    break;
                case MSG_ALL_RIGHT:
                    AppLogger.d(TAG, "MSG_ALL_RIGHT" + " isErrorPacketLoss: " + packetLossError);
                    // Only the network flag is cleared; packet-loss, wear and ASR flags keep their
                    // values.
                    poorNetError = false;
                    refreshErrorView();
                    break;

                case MSG_ERROR_WEAR: {
                    AppLogger.d(TAG, "MSG_ERROR_WEAR" + " isErrorPacketLoss: " + packetLossError);
                    refreshErrorView();
                }
                    break;
                default:
                    break;

            }
        }
    };

    public TextView muteTip;
    public ImageView muteBtn;
    /**
     * Mirror of the headset mic mute state, written only from events 3013, 3014 and 3016 in
     * eventComing; both mute controls read it to choose between sending 3012 and 3011.
     */
    public boolean muted;
    public LinearLayout transSwitchLayout;
    public ImageView transSwitchImg;
    public boolean listTouched; // 触摸列表后暂停自动滚动，3000 毫秒后恢复

    public WaveNomalView upWave;
    public View upWaveCover;
    public View downWaveCover;
    public WaveNomalView downWave;

    public LinearLayout muteTipLayout;
    public LinearLayout notRecLayout;
    public TextView notRecTime;

    /**
     * Set in onDestroy; onAsrError then ends the session directly through onRecognitionFinished.
     */
    public boolean destroyed = false;

    /**
     * Set by the hang-up button and by hangUp; in this class it is only written to the log in
     * finishDelayed.
     */
    public boolean hangupClicked;

    public LinearLayout errorToastLayout;

    /**
     * When true, finishDelayed starts transcribe for the card after requesting finish.
     */
    public boolean saveOnFinish;


    public TextView errorToastText;

    public LinearLayout packetLossLayout;

    public TextView packetLossText;

    /**
     * Registered with PhoneCallMonitor in onCreate and removed in onDestroy; when the call ends
     * before the 3000 ms hang-up timeout, the timeout is dropped so recognition is not stopped
     * again.
     */
    public CallStateListener backgroundListener = new CallStateListener() {
        @Override public void onCallEnded() {
            // 取消挂断超时
            handler.removeMessages(MSG_CALL_RECORD_HANG_UP_TIMEOUT);
        }
    };

    public LinearLayout floatLayout;
    public ImageView floatStateImage;
    /**
     * Mic and speaker recognition error flags; refreshErrorView shows the ASR banner when either
     * is set, below packet loss, wear and network errors in priority.
     */
    public boolean micAsrError = false;
    public boolean speakerAsrError = false;


    /**
     * Combined waveform used in record-only mode; it also carries the mute tip, the mute state and
     * the packet-loss look.
     */
    public WaveNewNomalView waveNewView;

    /**
     * True from a user tap on a mute control until the next 3014 event, letting 3014 tell a
     * user-started unmute from other 3014 results.
     */
    public boolean userMuteToggle;

    /**
     * wearError is true when the master earbud's position is known and is not in the ear;
     * poorNetError is set by MSG_POOR_NET and cleared by MSG_ALL_RIGHT.
     */
    public boolean wearError;
    public boolean poorNetError;

    /**
     * Low-battery indicator for the master earbud, shown at 10 percent or less from event 4007.
     */
    public LinearLayout lowBatteryLayout;
    public TextView lowBatteryText;
    public ImageView lowBatteryImage;


    /**
     * Dispatches events by id after the superclass has seen them; ids without a case here are
     * ignored.
     */
    @Override public void eventComing(EventMessage<EventData> event) {
        super.eventComing(event);
        switch (event.getId()) {
            // 静音结果
            case 3013:
                AudioDetectionResult mi = (AudioDetectionResult) event.getData();
                // Code 0 is the success case; on success the recognizer mic is muted, the UI
                // switches to muted and the mute flag is persisted.
                if (mi != null && mi.getCode() == 0) {
                    ToastUtil.show("耳机麦克风已静音");
                    recognizer.setMicMute(true);
                    downWave.setCenterLineColor(R.color.record_in_mine);
                    muted = true;
                    muteBtn.setBackgroundResource(R.drawable.but_cancel_mute_selector);
                    ConfigStore.getInstance().setSetting("tws.iflytek.headsetCALL_RECORD_MUTE", true);
                    // The hint stays visible until the user has unmuted at least once, which the
                    // 3014 branch records in the CANCEL_MUTE flag.
                    if (!ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", false)) {
                        muteTipLayout.setVisibility(View.VISIBLE);
                        muteTip.setText("已静音，点击恢复");
                        waveNewView.setMuteTip("已静音，点击恢复");

                    } else {

                        waveNewView.setMuteTip("");
                        muteTipLayout.setVisibility(View.GONE);
                    }
                    waveNewView.setMute(muted);
                } else {
                    ToastUtil.show("麦克风静音失败");
                }
                break;

            // 静音状态
            case 3016:
                MuteAttrBean muteAttrBean = (MuteAttrBean) event.getData();
                // A null payload counts as unmuted.
                if (muteAttrBean != null && muteAttrBean.isMute()) {
                    downWave.setCenterLineColor(R.color.record_in_mine);
                    muted = true;
                    muteBtn.setBackgroundResource(R.drawable.but_cancel_mute_selector);
                } else {
                    // Muted uses record_in_mine and unmuted uses record_in_mine_mute as the center
                    // line color, the same pairing as in 3013 and 3014.
                    downWave.setCenterLineColor(R.color.record_in_mine_mute);
                    muted = false;
                    muteBtn.setBackgroundResource(R.drawable.but_mute_selector);
                }
                waveNewView.setMute(muted);
                break;
            // 取消静音结果
            case 3014:
                AudioDetectionResult result = (AudioDetectionResult) event.getData();
                if (result != null && result.getCode() == 0) {
                    // Only a user-started result unmutes the recognizer, shows a toast and records
                    // that the user has unmuted once; otherwise only the hint may change.
                    if (userMuteToggle) {
                        recognizer.setMicMute(false);
                        ToastUtil.show("耳机麦克风已恢复");
                        AppLogger.d(TAG, "取消mic静音");
                        ConfigStore.getInstance().setSetting("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", true);
                        waveNewView.setMuteTip("");
                        muteTipLayout.setVisibility(View.GONE);
                    } else {
                        // The hint is restored unless both the mute and the cancel-mute flags are
                        // stored as true, the same rule initView uses.
                        if (!ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_MUTE", false) || !ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", false)) {
                            waveNewView.setMuteTip("点击静音麦克风");
                        }
                    }
                    // The UI switches to unmuted on any successful 3014, whoever started it.
                    downWave.setCenterLineColor(R.color.record_in_mine_mute);
                    muted = false;
                    muteBtn.setBackgroundResource(R.drawable.but_mute_selector);
                } else {
                    if (userMuteToggle) {
                        ToastUtil.show("麦克风启动失败");
                    }
                }
                waveNewView.setMute(muted);
                // This is the only place the flag is cleared.
                userMuteToggle = false;
                break;

            // 丢包
            case 9002:
                // Loss is reported only while the speech controller runs; loss and recovery both
                // wait 500 ms, so a quick loss followed by recovery is handled in that order.
                if (HeadSetSpeechController.getInstance().isRunning()) {
                    AppLogger.i(TAG, "bit tip error when speed low");
                    handler.sendEmptyMessageDelayed(MSG_PACKET_LOSS, 500);
                }
                break;

            // 丢包恢复
            case 9003:
                AppLogger.i(TAG, "bit tip ok");
                handler.sendEmptyMessageDelayed(MSG_PACKET_LOSS_OK, 500);
                break;

            // 热切换结果
            case 9005:
                AppLogger.d(TAG, "收到热切换结果");
                AudioDetectionResult instance = (AudioDetectionResult) event.getData();
                if (instance != null) {
                    if (instance.getCode() == 0) {
                        AppLogger.d(TAG, "热切换8k 成功");
                    } else {
                        AppLogger.d(TAG, "热切换8k 失败：" + instance.getMessage());
                    }
                }
                break;
            // 设备状态
            case 4007:
                // The master earbud is taken from the stored headset info; a null position, or a
                // type that is neither Left nor Right, gives no wear error, and with no headset
                // info the previous wearError is kept.
                if (event.getData() instanceof DeviceStatusInfo) {
                    HeadsetConfig headsetConfig = HeadsetManager.getInstance().getHeadsetInfo();
                    if (headsetConfig != null) {
                        MasterSlaveType type = headsetConfig.getMasterSlaveType();
                        PositionType position = null;
                        if (MasterSlaveType.Left == type) {
                            position = headsetConfig.getLeftPosition();
                        } else if (MasterSlaveType.Right == type) {
                            position = headsetConfig.getRightPosition();
                        }
                        wearError = position != null && !(position == PositionType.InEar);
                    }
                    handler.sendEmptyMessageDelayed(MSG_ERROR_WEAR, 500);
                }
                if (event.getData() instanceof DeviceStatusInfo) {
                    List<AttrBean> deviceStatusAttrBeans = ((DeviceStatusInfo) event.getData()).getAttrList();
                    if (deviceStatusAttrBeans != null) {
                        // Power defaults to 100, so a missing power attribute never counts as low.
                        int leftPower = 100;
                        int rightPower = 100;
                        MasterSlaveType masterSlaveType = null;
                        for (AttrBean deviceStatusAttrBean : deviceStatusAttrBeans) {
                            if (deviceStatusAttrBean instanceof DeviceStatusAttrBean.LeftPowerAttrBean) {
                                leftPower = ((PowerBean) deviceStatusAttrBean).getPower();
                            } else if (deviceStatusAttrBean instanceof DeviceStatusAttrBean.RightPowerAttrBean) {
                                rightPower = ((PowerBean) deviceStatusAttrBean).getPower();
                            }
                            // The position attribute names the master earbud; only that earbud's
                            // power decides the indicator, and with no position attribute the
                            // indicator is left as it was.
                            if (deviceStatusAttrBean instanceof DeviceStatusAttrBean.PositionAttrBean) {
                                masterSlaveType = ((DeviceStatusAttrBean.PositionAttrBean) deviceStatusAttrBean).getMasterSlave();
                            }
                        }
                        if (masterSlaveType != null) {
                            if (masterSlaveType == MasterSlaveType.Left) {
                                // Example: master Left with leftPower 8 shows the left icon and
                                // 8%, while leftPower 11 hides the indicator.
                                if (leftPower <= 10) {
                                    lowBatteryLayout.setVisibility(View.VISIBLE);
                                    lowBatteryImage.setImageResource(R.mipmap.record_left);
                                    lowBatteryText.setText(leftPower + "%");
                                } else {
                                    lowBatteryLayout.setVisibility(View.GONE);
                                }
                            } else if (masterSlaveType == MasterSlaveType.Right) {
                                if (rightPower <= 10) {
                                    lowBatteryLayout.setVisibility(View.VISIBLE);
                                    lowBatteryImage.setImageResource(R.mipmap.record_right);
                                    lowBatteryText.setText(rightPower + "%");
                                } else {
                                    lowBatteryLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                break;
            // 丢包率
            case 3024:
                if (event.getData() instanceof DialogPacketLossAttrBean) {
                    int packetLoss = ((DialogPacketLossAttrBean) event.getData()).getPacketLoss();
                    // The rate is shown only in debug mode and is never hidden again here.
                    if (VeldeBexManager.sDebugMode) {
                        packetLossText.setVisibility(View.VISIBLE);
                        packetLossText.setText("丢包率：" + packetLoss + "%");
                    }
                }
                break;

        }
    }


    /**
     * Finds and wires the views and must run before initTransParams, which uses them.
     */
    public void initView() {
        AppLogger.i(TAG, "initView");

        // Registers for network quality callbacks; the matching removal is in onDestroy.
        NetworkMonitor.getInstance(BaseApp.getContext()).addListener((FeedBackResponseListener) this);
        NetworkMonitor.getInstance(BaseApp.getContext()).setActive(false);

        // Inflated without a parent and used as the list footer; the handler hides it when results
        // arrive and onAsrError shows it on speaker errors.
        loadingView = LayoutInflater.from(this).inflate(R.layout.call_record_loading_view, null, false);

        errorToastLayout = findViewById(R.id.error_toast_layout);
        errorToastText = findViewById(R.id.error_toast_tv);

        rootView = findViewById(R.id.rootview);

        titleLayout = (RelativeLayout) findViewById(R.id.recording_title_layout);
        TextView recordingText = (TextView) findViewById(R.id.recording_tv);
        titleText = (TextView) findViewById(R.id.base_title_name);

        listView = (ListView) findViewById(R.id.up_list_view);
        // The footer is added before initTransParams sets the adapter.
        listView.addFooterView(loadingView);

        upWave = (WaveNomalView) findViewById(R.id.up_wavesfv);
        upWaveCover = findViewById(R.id.up_wavesfv_cover);
        downWaveCover = findViewById(R.id.down_wavesfv_cover);
        downWave = (WaveNomalView) findViewById(R.id.down_wavesfv);

        transSwitchLayout = (LinearLayout) findViewById(R.id.trans_switch_layout);
        transSwitchImg = (ImageView) findViewById(R.id.trans_switch_img);

        LinearLayout noNetworkCallLayout = (LinearLayout) findViewById(R.id.no_network_call_layout);

        notRecLayout = (LinearLayout) findViewById(R.id.not_rec_layout);
        notRecTime = (TextView) findViewById(R.id.not_rec_time);

        asrLayout = (LinearLayout) findViewById(R.id.call_record_asr_layout);
        recBackground = findViewById(R.id.call_recording_rec_bg);
        recBackgroundParams = (FrameLayout.LayoutParams) recBackground.getLayoutParams();
        languageLayout = (LinearLayout) findViewById(R.id.language_layout);
        languageText = (TextView) findViewById(R.id.language);
        packetLossLayout = findViewById(R.id.packet_loss_layout);
        muteBtn = findViewById(R.id.mute_btn);
        muteTip = (TextView) findViewById(R.id.mute_tip);
        muteTipLayout = (LinearLayout) findViewById(R.id.mute_tip_lay);

        transSwitchLayout.setOnClickListener(this);
        muteBtn.setOnClickListener(this);
        findViewById(R.id.hangup_btn).setOnClickListener(this);
        asrLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);

        // Both registrations are undone in onDestroy.
        MenuItemEntity.getInstance().addListener(this);
        SpeechEventDispatcher.getInstance().addListener(this);
        findViewById(R.id.how_to_open_volte_layout).setOnClickListener(this);
        floatStateImage = (ImageView) findViewById(R.id.float_state);
        floatLayout = (LinearLayout) findViewById(R.id.float_layout);
        floatLayout.setOnClickListener(this);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {

                // A touch pauses auto-scroll; lifting or cancelling schedules
                // MSG_LIST_FOOTER_NORMAL 3000 ms later, and any pending one is removed first so
                // only the latest release counts.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeMessages(MSG_LIST_FOOTER_NORMAL);
                        handler.sendEmptyMessageDelayed(MSG_LIST_FOOTER_NORMAL, 3000);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        handler.removeMessages(MSG_LIST_FOOTER_NORMAL);
                        listTouched = true;
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event to the ListView, so scrolling still works.
                return false;
            }
        });

        packetLossText = (TextView) findViewById(R.id.packet_loss);

        waveNewView = (WaveNewNomalView) findViewById(R.id.wave_new_norec);

        // Behaves like the mute button in onClick: it marks a user toggle and sends 3012 when
        // muted, 3011 otherwise, without changing muted itself.
        waveNewView.setMuteButtonClickListener(new WaveNewNomalView.OnMuteButtonClickListener() {
            @Override public void onClick(boolean mute) {
                userMuteToggle = true;

                if (muted) {
                    c_2.d().b(new EventMessage<>(3012, null));

                } else {
                    c_2.d().b(new EventMessage<>(3011, null));

                }
            }
        });

        // Initial hint: hidden only after the user has both muted and unmuted once, otherwise the
        // tap-to-mute hint is shown.
        if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_MUTE", false) && ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", false)) {
            waveNewView.setMuteTip("");
            muteTipLayout.setVisibility(View.GONE);
        } else {
            muteTipLayout.setVisibility(View.VISIBLE);
            waveNewView.setMuteTip("点击静音麦克风");

        }
        lowBatteryLayout = findViewById(R.id.low_battery_layout);
        lowBatteryImage = findViewById(R.id.low_battery_image);
        lowBatteryText = findViewById(R.id.low_battery_tv);

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 come from the float_layout click; either one returning RESULT_OK
        // sends the user to the home screen.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    AndroidUtil.backToDesktop();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    AndroidUtil.backToDesktop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back does nothing; the screen closes only through finishDelayed.
     */
    @Override public void onBackPressed() {
        AppLogger.d(TAG, "不允许退出");
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hangup_btn:
                // Ends the call through the recognizer, stops recognition, then arms two timers:
                // after 3000 ms recognition is stopped again unless the call has ended, and after
                // 5000 ms the screen finishes even if no finish callback came.
                hangupClicked = true;
                // 告知服务断开电话
                if (null != HeadSetSpeechController.getInstance().getCallRecognizer()) {
                    HeadSetSpeechController.getInstance().getCallRecognizer().endCall(1);
                }
                HeadSetSpeechController.getInstance().stopRecognize(true);
                // The tracking id depends on the headset type.
                EventTracker.getInstance().onEvent(HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ? "A0104" : "A0103");

                handler.sendEmptyMessageDelayed(RecordingActivity.STOP, 5000);
                handler.sendEmptyMessageDelayed(MSG_CALL_RECORD_HANG_UP_TIMEOUT, 3000);
                break;
            case R.id.call_record_asr_layout:
                // Without a network the popup is not shown at all; a network that is not EXCELLENT
                // still opens it but posts the poor-network state.
                if (!NetworkMonitor.getInstance((Context) this).isAvailable()) {
                    ToastUtil.show("当前网络不可用，请检查你的网络设置");
                    return;
                }
                NetworkQuality level = NetworkMonitor.getInstance(BaseApp.getContext()).getQuality();
                if (level != NetworkQuality.EXCELLENT) {
                    AppLogger.d(TAG, "start rec click MSG_POOR_NET");
                    postStateMessage(MSG_POOR_NET);
                }
                HeadsetConfig deviceStatus = HeadsetManager.getInstance().getHeadsetInfo();
                // No headset info means no popup.
                if (deviceStatus == null) return;
                HeadsetManager.getInstance().getFirmwareVersion((leftVersion, rightVersion, caseVersion) -> {
                    AppLogger.i(TAG, "got leftVersion:" + leftVersion + " rightVersion:" + rightVersion + " caseVersion:" + caseVersion);
                    // commonVersion takes rightVersion when compareVersion ranks left at or above
                    // right, leftVersion otherwise, or whichever single version is non-empty.
                    String commonVersion = "";
                    if (!TextUtils.isEmpty(leftVersion)) {
                        if (!TextUtils.isEmpty(rightVersion)) {
                            if (HexUtil.compareVersion(leftVersion, rightVersion) >= 0) {
                                commonVersion = rightVersion;
                            } else {
                                commonVersion = leftVersion;
                            }
                        } else {
                            commonVersion = leftVersion;
                        }
                    } else {
                        if (!TextUtils.isEmpty(rightVersion)) {
                            commonVersion = rightVersion;
                        }
                    }
                    boolean isCurVersionSupport = HexUtil.compareVersion(commonVersion, "1.6.3.7") >= 0;

                    // A stored type of 0, which is also the default, turns the long-press option
                    // off; it is passed on only when commonVersion also ranks at or above the
                    // fixed threshold.
                    boolean isLongPressHelpOpen = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0;
                    deviceStatus.getVersion();

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // An empty language string is passed, StartAsrListener receives the choice,
                    // and the rest of the screen is dimmed to 0.5.
                    popupWindow = ConnectionCallbacks.createLanguagePopup(BaseApp.getContext(), false, isCurVersionSupport && isLongPressHelpOpen, "", new StartAsrListener(this));

                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                });
                break;
            case R.id.trans_switch_layout:
                // The switch acts only when a card exists; turning it on also tells the recognizer
                // to translate.
                if (cardEntity != null) {
                    cardEntity.setTransSwitch(!cardEntity.isTransSwitch());
                    if (cardEntity.isTransSwitch()) {
                        ToastUtil.show("对方的话将被翻译为中文");
                        transSwitchImg.setImageResource(R.mipmap.ic_switch_on);
                        recognizer.setTransEnabled(true);

                    } else {
                        transSwitchImg.setImageResource(R.mipmap.ic_switch_off);
                    }
                }

                break;
            case R.id.how_to_open_volte_layout:
                AndroidUtil.startActivity(new Intent(getApplicationContext(), RecordHelpActivity.class), false);
                break;
            case R.id.language_layout:
                // Needs a running recognizer for the current language and headset info for the
                // version check.
                if (null == recognizer) return;
                HeadsetConfig deviceStatus1 = HeadsetManager.getInstance().getHeadsetInfo();
                if (deviceStatus1 == null) return;

                HeadsetManager.getInstance().getFirmwareVersion(new HeadsetManager.VersionCallback() {
                    @Override public void onResult(String leftVersion, String rightVersion, String caseVersion) {
                        AppLogger.i(TAG, "got leftVersion:" + leftVersion + " rightVersion:" + rightVersion + " caseVersion:" + caseVersion);
                        // The version callback can arrive after the screen has started finishing,
                        // so it stops there.
                        if (isFinishing()) {
                            AppLogger.d(TAG, " activity 已关闭");
                            return;
                        }
                        String commonVersion = "";
                        if (!TextUtils.isEmpty(leftVersion)) {
                            if (!TextUtils.isEmpty(rightVersion)) {
                                if (HexUtil.compareVersion(leftVersion, rightVersion) >= 0) {
                                    commonVersion = rightVersion;
                                } else {
                                    commonVersion = leftVersion;
                                }
                            } else {
                                commonVersion = leftVersion;
                            }
                        } else {
                            if (!TextUtils.isEmpty(rightVersion)) {
                                commonVersion = rightVersion;
                            }
                        }
                        boolean isCurVersionSupport = HexUtil.compareVersion(commonVersion, "1.6.3.7") >= 0;

                        boolean isLongPressHelpOpen = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0;
                        deviceStatus1.getVersion();
                        // The recognizer's current language is passed to the popup, and
                        // LanguageSelectListener receives the choice.
                        String lan = recognizer.getLanguage();

                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        popupWindow = ConnectionCallbacks.createLanguagePopup(BaseApp.getContext(), false, isCurVersionSupport && isLongPressHelpOpen, lan, new LanguageSelectListener(RecordingActivity.this));

                        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                    }
                });
                break;
            case R.id.mute_btn:
                userMuteToggle = true;

                if (muted) {
                    c_2.d().b(new EventMessage<>(3012, null));

                } else {
                    c_2.d().b(new EventMessage<>(3011, null));

                }
                break;
            case R.id.float_layout:
                // With float permission and the float view setting on (default true) the user goes
                // to the home screen; with the setting off, CallRecordSettingActivity opens with
                // request 2; without permission the guide opens with request 1.
                if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getContext())) {
                    if (ConfigStore.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true)) {
                        AndroidUtil.backToDesktop();
                    } else {
                        startActivityForResult(new Intent(this, CallRecordSettingActivity.class), 2);
                    }
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), CaptionsGuidePermissionActivity.class), 1);
                }
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent navigation from API 23 on, and the screen stays on while this activity is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StatusBarUtil.setLightStatusBar(this, false);
        // initView must follow setContentView and precede initTransParams, since it looks up the
        // inflated views that initTransParams uses.
        setContentView(R.layout.translation_interpter_record_layout2);
        initView();

        PhoneCallMonitor.getInstance().addListener(backgroundListener);
        c_2.d().b(new EventMessage<>(3015, null));
        StorageMonitor.getInstance().addListener(this);
        initTransParams();

    }

    @Override public void onDestroy() {
        super.onDestroy();
        AppLogger.i(TAG, "onActivityDestroy");
        // Pending hang-up timeout and STOP messages are removed so they cannot act after
        // destruction.
        handler.removeMessages(MSG_CALL_RECORD_HANG_UP_TIMEOUT);
        dismissWaitingDialog();
        // Set before the listeners are removed; onAsrError checks it.
        destroyed = true;
        if (recognizer != null) {
            // Clearing the display listener stops the recognizer from posting list refreshes to
            // this handler.
            recognizer.displayListener = null;
        }

        PhoneCallMonitor.getInstance().removeListener(backgroundListener);

        SpeechEventDispatcher.getInstance().removeListener(this);
        StorageMonitor.getInstance().removeListener(this);
        MenuItemEntity.getInstance().removeListener(this);
        handler.removeMessages(RecordingActivity.STOP);
        NetworkMonitor.getInstance(BaseApp.getContext()).removeListener((FeedBackResponseListener) this);
        if (upWave != null) upWave.stopDraw(true);
        if (downWave != null) downWave.stopDraw(true);
        // The infinite cover animations are cancelled so they do not keep running on destroyed
        // views.
        cancelCoverBlink();

    }

    @Override public void onError(int type, String message) {
        switch (type) {
            // Type 1 shows a dismissible storage warning; other types are ignored.
            case 1:
                AppLogger.d(TAG, "存储空间不足，展示提示框");
                showDialog("提示", "手机存储空间不足，继续传译将不保存音频", null, true, true, null);
                break;
        }
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 需要时直接打开语言选择
        if (intent.getBooleanExtra("openLanguage", false)) {
            // performClick runs the language_layout branch of onClick, including its recognizer
            // and headset checks.
            findViewById(R.id.language_layout).performClick();
        }
    }

    /**
     * Pauses all three wave views; onResume resumes them.
     */
    @Override public void onPause() {
        super.onPause();
        if (upWave != null) {
            upWave.onPause();
        }
        if (downWave != null) {
            downWave.onPause();
        }
        if (waveNewView != null) {
            waveNewView.onPause();
        }

    }

    @Override public void onResume() {
        super.onResume();
        if (upWave != null) {
            upWave.onResume();
        }
        if (downWave != null) {
            downWave.onResume();
        }
        if (waveNewView != null) {
            waveNewView.onResume();
        }
        c_2.d().b(new EventMessage<>(4008, null));

        // The float icon shows the enabled state only with both the permission and the float view
        // setting, the same test as the float_layout click.
        if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getContext()) && ConfigStore.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true)) {
            floatStateImage.setImageResource(R.mipmap.has_per_float);
        } else {
            floatStateImage.setImageResource(R.mipmap.no_per_float);
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Shows the record tip popup once: only with focus, a card not marked isNoneRecognize and
        // the tip flag unset; the flag is stored right after showing, so later focus changes do
        // not show it again.
        if (hasFocus) {
            if (null != cardEntity) {
                if (!cardEntity.isNoneRecognize()) {
                    if (!ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_RECORD_TIP")) {

                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        popupWindow = ConnectionCallbacks.createRecordTipPopup(BaseApp.getContext(), new ConnectionCallbacks.DialogListener() {
                            @Override public void onConfirm() {
                                popupWindow.dismiss();
                            }

                            @Override public void onDismiss() {
                                // Dismissal restores the full opacity that showing set to 0.5.
                                setBackgroundAlpha(1.0f);
                            }
                        });

                        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                        ConfigStore.getInstance().setSetting("tws.iflytek.headsetIFLY_RECORD_TIP", true);
                    }
                }
            }
        }
    }

    /**
     * Binds the screen to the current call recognizer; onRecognizerRestart calls it again, so it
     * recreates the adapter, wave buffers and display listener each time.
     */
    public final void initTransParams() {
        AppLogger.d(TAG, "initTransParams");
        recognizer = HeadSetSpeechController.getInstance().getCallRecognizer();
        if (null == recognizer) {
            // No recognizer: the screen closes after 500 ms and nothing else is set up.
            finishDelayed();
            return;
        }
        cardEntity = recognizer.getCardEntity();
        // Fallback card: its record id and create time both come from the current time in
        // milliseconds, and its audio type is WAV.
        if (cardEntity == null) {
            cardEntity = new RecordCardEntity();
            cardEntity.setRecordId(System.currentTimeMillis() + "");
            cardEntity.setCreateTime(System.currentTimeMillis());
            cardEntity.setAudioType("WAV");
        }

        adapter = new RecordSentenceAdapter(this, cardEntity);
        listView.setAdapter(adapter);
        // Scrolled to the end now and again after 1000 ms.
        listView.setSelection(adapter.getCount());
        listView.postDelayed(new Runnable() {
            @Override public void run() {
                listView.setSelection(adapter.getCount());
            }
        }, 1000);
        adapter.setData(recognizer.sentenceList);
        AppLogger.d(TAG, " 引擎启动状态:" + recognizer.isRecording());

        applyLanguage(recognizer.getLanguage());
        // Record-only mode hides the title, language and float controls, shows the record layout
        // and the ASR start entry, and dims the background with no bottom margin; the other mode
        // does the reverse.
        if (recognizer.isRecordOnly()) {
            titleLayout.setVisibility(View.GONE);
            asrLayout.setVisibility(View.VISIBLE);

            notRecLayout.setVisibility(View.VISIBLE);
            languageLayout.setVisibility(View.GONE);
            recBackground.setAlpha(0.48f);
            if (null != recBackgroundParams) {
                recBackgroundParams.bottomMargin = AndroidUtil.dip2px(getApplicationContext(), 0);
            }
            floatLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            notRecLayout.setVisibility(View.GONE);
            asrLayout.setVisibility(View.GONE);
            languageLayout.setVisibility(View.VISIBLE);
            floatLayout.setVisibility(View.VISIBLE);
            recBackground.setAlpha(1f);
            if (null != recBackgroundParams) {
                recBackgroundParams.bottomMargin = AndroidUtil.dip2px(getApplicationContext(), 6);
            }
            // An existing engine error becomes a flag: a mic error counts unless the recognizer
            // ignores mic errors, and only when it does not count is the speaker state checked, so
            // at most one flag is set here.
            if (recognizer.getEngineState() == EngineState.Error) {
                if ((EngineState.Error == recognizer.getMicEngineState()) && !recognizer.isMicErrorIgnored()) {
                    micAsrError = true;
                } else if (EngineState.Error == recognizer.getSpeakerEngineState()) {
                    speakerAsrError = true;
                }
                if (micAsrError || speakerAsrError) {
                    postStateMessage(MSG_ASR_ERROR);
                }
            }
        }
        // No network at all is shown as the poor-network state.
        if (!NetworkMonitor.getInstance(BaseApp.getContext()).isAvailable()) {
            postStateMessage(MSG_POOR_NET);
        }
        // A starting engine shows the waiting dialog; a later onEngineStateChanged or
        // onRecognizerRestart can dismiss it.
        if (recognizer.getEngineState() == EngineState.Starting) {
            showWaitingDialog("正在启动");
        } else if (recognizer.getEngineState() == EngineState.Listenering) {
            // 监听中无需处理
        }
        // Fresh WaveBuffers are bound to the recognizer's buffers, while the wave views read the
        // recognizer's buffers directly.
        micBuf = new WaveBuffer();
        speakerBuf = new WaveBuffer();
        micBuf.bind(recognizer.micBuffer);
        speakerBuf.bind(recognizer.speakerBuffer);

        upWave.setInBuf(recognizer.micBuffer);
        downWave.setInBuf(recognizer.speakerBuffer);

        // Record-only draws the combined waveform and stops the two separate ones, the other mode
        // does the reverse; buffer sizes are set in posted runnables that run after this method
        // returns.
        if (recognizer.isRecordOnly()) {
            AppLogger.d(TAG, " 只录音不转写");
            notRecLayout.setVisibility(View.VISIBLE);
            waveNewView.setSpeakerName(cardEntity.getCallerNameOrg());
            waveNewView.setMineName(cardEntity.getMineName());
            waveNewView.setBuf1(recognizer.micBuffer);
            waveNewView.setBuf2(recognizer.speakerBuffer);
            upWave.stopDraw(false);
            downWave.stopDraw(false);
            waveNewView.startDraw();
            upWave.postDelayed(new Runnable() {
                @Override public void run() {
                    AppLogger.d("WaveNewNomalView", " 复制 buf1");
                    // Both local buffers take the combined view's maximum data size.
                    micBuf.setMaxSize(waveNewView.getMaxDateSize());
                    speakerBuf.setMaxSize(waveNewView.getMaxDateSize());
                }
            }, 0);

        } else {
            AppLogger.d(TAG, " 录音并转写");
            notRecLayout.setVisibility(View.GONE);
            waveNewView.stopDraw(false);

            upWave.startDraw();
            downWave.startDraw();
            // Each separate view sizes its own buffer and sets its center line color.
            upWave.post(new Runnable() {
                @Override public void run() {
                    micBuf.setMaxSize(upWave.getMaxDateSize());
                    upWave.setCenterLineColor(R.color.playback_indicator);
                    AppLogger.d("WaveNewNomalView", " up_waveSfv 复制 buf :" + micBuf.size());
                }
            });
            downWave.post(new Runnable() {
                @Override public void run() {
                    speakerBuf.setMaxSize(downWave.getMaxDateSize());
                    downWave.setCenterLineColor(R.color.record_in_mine_mute);
                    AppLogger.d("WaveNewNomalView", " down_waveSfv 复制 buf:" + speakerBuf.size());
                }
            });

        }

        // The listener only posts a message, so the list refresh runs on the handler's thread
        // whichever thread calls it.
        recognizer.displayListener = new CallRecognizerService.OnDisplayListener() {
            @Override public void onDisplay(int offset, int count) {
                handler.sendMessage(handler.obtainMessage(MSG_FOOTER_LOADING, offset, count));
            }
        };

    }

    /**
     * Shows at most one banner by priority: packet loss, wear, poor network, then ASR error. Both
     * layouts are hidden first, so clearing every flag hides everything; poor-network and ASR
     * banners appear only in transcribe mode with a recognizer.
     */
    public void refreshErrorView() {
        AppLogger.i(TAG, "onException l:[" + packetLossError + "]|w:[" + wearError + "]|p:[" + poorNetError + "]|me:[" + micAsrError + "]|se:[" + speakerAsrError + "]");

        errorToastLayout.setVisibility(View.GONE);
        packetLossLayout.setVisibility(View.GONE);

        // 丢包
        if (packetLossError) {
            packetLossLayout.setVisibility(View.VISIBLE);
            // 佩戴错误
        } else if (wearError) {
            errorToastLayout.setVisibility(View.VISIBLE);
            // The wear text names the master side; with no headset info or an unknown side the
            // previous text stays.
            HeadsetConfig deviceStatus = HeadsetManager.getInstance().getHeadsetInfo();
            if (deviceStatus != null) {
                MasterSlaveType masterSlaveType = deviceStatus.getMasterSlaveType();
                if (MasterSlaveType.Left == masterSlaveType) {
                    errorToastText.setText("推荐佩戴左耳机，以保障录音质量");
                } else if (MasterSlaveType.Right == masterSlaveType) {
                    errorToastText.setText("推荐佩戴右耳机，以保障录音质量");
                }
            }
            // 网络异常
        } else if (poorNetError) {
            if (recognizer != null && !recognizer.isRecordOnly()) {
                errorToastLayout.setVisibility(View.VISIBLE);
                errorToastText.setText(getResources().getString(R.string.record_poor_net_error));
            }
            // asr 识别错误
        } else if (micAsrError || speakerAsrError) {
            if (recognizer != null && !recognizer.isRecordOnly()) {
                errorToastLayout.setVisibility(View.VISIBLE);
                errorToastText.setText(getResources().getString(R.string.record_asr_error));
            }
        }
    }

    private ObjectAnimator coverAnimatorUp;
    private ObjectAnimator coverAnimatorDown;

    /**
     * Cancelling and nulling both animators lets startCoverBlink start again without stacking
     * animations.
     */
    private void cancelCoverBlink() {
        if (coverAnimatorUp != null) coverAnimatorUp.cancel();
        if (coverAnimatorDown != null) coverAnimatorDown.cancel();
        coverAnimatorUp = null;
        coverAnimatorDown = null;
    }

    public final void startCoverBlink() {
        cancelCoverBlink();
        upWaveCover.setVisibility(View.VISIBLE);
        // Each cover's alpha runs from 1 to 0.48 and back to 1 over 2000 ms, repeating from the
        // start until cancelled.
        ObjectAnimator objectAnimatorUpIn = ObjectAnimator.ofFloat(upWaveCover, "alpha", 1, 0.48f, 1);
        objectAnimatorUpIn.setDuration(2000);
        objectAnimatorUpIn.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorUpIn.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorUpIn.start();
        coverAnimatorUp = objectAnimatorUpIn;

        downWaveCover.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimatorDownIn = ObjectAnimator.ofFloat(downWaveCover, "alpha", 1, 0.48f, 1);
        objectAnimatorDownIn.setDuration(2000);
        objectAnimatorDownIn.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorDownIn.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorDownIn.start();
        coverAnimatorDown = objectAnimatorDownIn;
    }

    /**
     * Used by the storage check: stops recognition and finishes after 3000 ms if nothing finishes
     * earlier; unlike the hang-up button it does not end the call or arm the hang-up timeout.
     */
    public final void hangUp() {
        hangupClicked = true;
        HeadSetSpeechController.getInstance().stopRecognize(true);
        handler.sendEmptyMessageDelayed(RecordingActivity.STOP, 3000);

    }

    /**
     * Unknown codes leave the label unchanged. Any non-empty code not starting with cn shows the
     * translate switch: en, ja or ko show it, while cn_x_en, an empty or a null code hide it.
     */
    public final void applyLanguage(String language) {
        if ("cn".equals(language)) {
            languageText.setText("普通话");
        } else if ("en".equals(language)) {
            languageText.setText("英语");
        } else if ("cn_x_en".equals(language)) {
            languageText.setText("中英混合");
        } else if ("cn_xinanese_sc".equals(language)) {
            languageText.setText("四川话");
        } else if ("cn_cantonese".equals(language)) {
            languageText.setText("广东话");
        } else if ("cn_xinanese_cq".equals(language)) {
            languageText.setText("重庆话");
        } else if ("cn_henanese".equals(language)) {
            languageText.setText("河南话");
        } else if ("cn_xinanese_gz".equals(language)) {
            languageText.setText("贵州话");
        } else if ("cn_xinanese_yn".equals(language)) {
            languageText.setText("云南话");
        } else if ("ja".equals(language)) {
            languageText.setText("日语");
        } else if ("ko".equals(language)) {
            languageText.setText("韩语");
        }

        if (!TextUtils.isEmpty(language) && !language.startsWith("cn")) {
            // Sent as messages, so the switch changes on the handler after this call returns.
            handler.sendEmptyMessage(MSG_SHOW_AUTO_PLAY);
        } else {
            handler.sendEmptyMessage(MSG_HIDE_AUTO_PLAY);
        }
    }

    @Override public void onWaitingDialogDismiss() {
        super.onWaitingDialogDismiss();
        AppLogger.d(TAG, "等待框消失");
    }

    /**
     * Finishes 500 ms later; a still pending STOP is removed first so it cannot schedule this
     * again.
     */
    public void finishDelayed() {
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                handler.removeMessages(STOP);
                RecordingActivity.this.finish();
                if (cardEntity == null) {
                    AppLogger.i(TAG, "finish mCurrentCardEntity is null, return");
                    return;
                }
                AppLogger.i(TAG, "finish isHangupClicked: " + hangupClicked + " size: " + cardEntity.getSentenceList().size());
                // transcribe runs only when saveOnFinish is set and a card exists, after finish
                // has been requested.
                if (saveOnFinish) {
                    HeadSetSpeechController.getInstance().transcribe(cardEntity.getRecordId(), language);
                }
            }
        }, 500);
    }

    /**
     * Estimates how many seconds of recording fit in the free space above 500, using the card's
     * sample rate. Example: 800 free at 16000 Hz gives 16000 × 16 × 1 / 8 = 32000 bytes per
     * second, about 0.0305 after the two divisions, so 300 / 0.0305 is about 9830.
     */
    public final int computeSecondsLeft() {
        long leftSpace = AndroidUtil.getSDFreeSize() - 500;
        // The byte rate assumes 16-bit mono PCM: sample rate × 16 bits × 1 channel ÷ 8 gives bytes
        // per second, and two divisions by 1024 turn that into megabytes. The divisions by 1024
        // use float arithmetic, so the fractional rate is kept.
        float audioSpeedMBPerSecond = cardEntity.getSampleRate() * 16 * 1 / 8 / 1024f / 1024f;
        // A sample rate of 0 makes the rate 0; float division of positive spare space then gives
        // infinity, which the int cast turns into Integer.MAX_VALUE.
        float left = leftSpace / (float) audioSpeedMBPerSecond;
        return (int) left;
    }

    public SimpleDialog dialog;

    /**
     * Keeps the shown dialog in the dialog field until it is dismissed; confirming dismisses
     * through the builder and then runs onConfirm, and any dismissal clears the field before
     * running onDismissRunnable.
     */
    public final void showDialog(String title, String description, Runnable onConfirm, boolean canceledOnTouchOutside, boolean canceled, final Runnable onDismissRunnable) {

        SimpleDialog.Builder builder = new SimpleDialog.Builder(RecordingActivity.this);
        dialog = builder.setDescription(description).setTitle(title).setIsCanceled(canceled).setIsCanceledOnTouchOutside(canceledOnTouchOutside).setRightButton("确定", SimpleDialog.Builder.ButtonStatus.CONFIRM, new View.OnClickListener() {
            @Override public void onClick(View v) {
                builder.dismiss();
                if (null != onConfirm) {
                    onConfirm.run();
                }
            }
        }).setIsCanceledOnTouchOutside(true).show(Gravity.CENTER, 0, 0);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface arg0) {
                dialog = null;
                if (null != onDismissRunnable) onDismissRunnable.run();
            }
        });
    }

    /**
     * Debounces the three state messages: any pending ALL_RIGHT, ASR_ERROR or POOR_NET is dropped
     * and only the new one fires 500 ms later. Example: POOR_NET then ALL_RIGHT 200 ms later
     * leaves only ALL_RIGHT, so poorNetError ends false.
     */
    public final void postStateMessage(int what) {
        handler.removeMessages(MSG_ALL_RIGHT);
        handler.removeMessages(MSG_ASR_ERROR);
        handler.removeMessages(MSG_POOR_NET);
        handler.sendEmptyMessageDelayed(what, 500);
    }

    /**
     * The dialog dismissal and rebinding run on the UI thread whichever thread calls this.
     */
    @Override public void onRecognizerRestart() {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                dismissWaitingDialog();
                initTransParams();
            }
        });
    }

    @Override public void onAsrError(int type, String error, String des) {
        AppLogger.d(TAG, "onAsrError type:" + type + " error:" + error + " des:" + des);
        // Tracking runs on the UI thread because the speaker branch also shows the loading footer.
        runOnUiThread(() -> {
            HashMap<String, Object> params = new HashMap<>();

            // fail为错误码
            params.put("fail", error);
            if (1 == type) {
                params.put("error_channel", "mic");
            } else {
                loadingView.setVisibility(View.VISIBLE);
                params.put("error_channel", "speaker");
            }

            EventTracker.getInstance().onEvent(EVENT_ID_RECORD_START, params);
        });


        // Known codes map to a small index: 10118 maps to 0 and is ignored, the other four share
        // one handling, and anything else falls to the default branch.
        int errorType = -1;
        if ("10118".equals(error)) {
            errorType = 0;
        } else if ("20001".equals(error)) {
            errorType = 1;
        } else if ("20002".equals(error)) {
            errorType = 2;
        } else if ("10114".equals(error)) {
            errorType = 3;
        } else if ("-11111".equals(error)) {
            errorType = 4;
        }

        switch (errorType) {
            case 0:
                break;
            case 1:
            case 2:
            case 4:
            case 3:
                // With an EXCELLENT network the error counts as a recognition error, otherwise as
                // poor network; a mic error is dropped when the recognizer ignores mic errors. The
                // flag is set after posting, but the message fires only 500 ms later, so the flag
                // is set by then.
                if (NetworkMonitor.getInstance(BaseApp.getContext()).getQuality() == NetworkQuality.EXCELLENT) {
                    if (1 != type || !recognizer.isMicErrorIgnored()) {
                        postStateMessage(MSG_ASR_ERROR);
                        if (1 == type) {
                            micAsrError = true;
                        } else {
                            speakerAsrError = true;
                        }
                    }
                } else {
                    postStateMessage(MSG_POOR_NET);
                }
                break;
            default:
                // Other codes starting with 102 get the same network-dependent handling; any
                // remaining code only shows des as a toast.
                if (error.startsWith("102")) {
                    NetworkQuality level = NetworkMonitor.getInstance(BaseApp.getContext()).getQuality();
                    if (level == NetworkQuality.EXCELLENT) {
                        if (1 != type || !recognizer.isMicErrorIgnored()) {
                            postStateMessage(MSG_ASR_ERROR);
                            if (1 == type) {
                                micAsrError = true;
                            } else {
                                speakerAsrError = true;
                            }
                        }
                    } else {
                        postStateMessage(MSG_POOR_NET);
                    }
                } else {
                    ToastUtil.show(des);
                }
                break;
        }

        // After destruction the error also ends the session through onRecognitionFinished.
        if (destroyed) {
            onRecognitionFinished(cardEntity, HeadSetSpeechController.RecoStatus.CALL_RECORD);
        }
    }

    @Override public void onRecognitionFinished(RecordCardEntity cardEntity, HeadSetSpeechController.RecoStatus status) {
        AppLogger.d(TAG, "结束：");
        dismissWaitingDialog();
        finishDelayed();

    }

    @Override public void onStateCardUpdate(IStateCardEntity cardEntity) {

    }

    /**
     * Posted to the handler so dialogs change on its thread; Idel leaves the dialog as is, and
     * every state other than Starting and Idel dismisses it.
     */
    @Override public void onEngineStateChanged(final EngineState state) {

        handler.post(new Runnable() {
            @Override public void run() {
                AppLogger.d(TAG, "  onEngineStateChanged :" + String.valueOf(state));
                if (state == EngineState.Starting) {
                    showWaitingDialog("正在启动");
                } else if (state == EngineState.Listenering) {
                    dismissWaitingDialog();
                } else if (state == EngineState.Idel) {
                } else {
                    dismissWaitingDialog();
                }
            }
        });
    }

    @Override public void onNetworkQualityChanged(NetworkQuality level) {
        AppLogger.i(TAG, "onNetworkQualityChange: type = [" + level + "]");
        // EXCELLENT posts ALL_RIGHT, which clears poorNetError; every other level posts POOR_NET,
        // both debounced by postStateMessage.
        if (level == NetworkQuality.EXCELLENT) {
            postStateMessage(MSG_ALL_RIGHT);
        } else {
            postStateMessage(MSG_POOR_NET);
            HeadsetManager.getInstance().getFirmwareVersion((leftVersion, rightVersion, caseVersion) -> {
                if (!TextUtils.isEmpty(leftVersion) || TextUtils.isEmpty(rightVersion)) return;

            });
        }

    }

    @Override public void onCardUpdate(RecordCardEntity cardEntity) {
    }

    @Override public void onStateCardRemoved(IStateCardEntity cardEntity) {

    }

    /**
     * Copies audio into the local wave buffers only during CALL_RECORD while the recognizer is
     * recording; type 1 is mic, 2 is speaker, and 0 fills both from the same bytes.
     */
    @Override public void onAudioData(int type, byte[] data) {
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            if (null != recognizer) {

                if (recognizer.isRecording()) {
                    byte[] mic = null;
                    byte[] speaker = null;
                    if (type == 1) {
                        mic = new byte[data.length];
                        System.arraycopy(data, 0, mic, 0, data.length);
                    } else if (type == 2) {
                        speaker = new byte[data.length];
                        System.arraycopy(data, 0, speaker, 0, data.length);
                    } else if (type == 0) {
                        mic = new byte[data.length];
                        System.arraycopy(data, 0, mic, 0, data.length);
                        speaker = new byte[data.length];
                        System.arraycopy(data, 0, speaker, 0, data.length);
                    }

                    // With translation on and auto record, only a type 0 chunk has both arrays,
                    // and its speaker copy goes into micBuf. With translation on and no auto
                    // record, mic data goes into both buffers as separate copies. With translation
                    // off each stream goes to its own buffer.
                    if (VeldeBexManager.sTransEnabled) {
                        if (VeldeBexManager.sAutoRecord) {
                            if ((null != speaker) && (null != mic)) {
                                if (null != micBuf) {
                                    micBuf.write(speaker);
                                }
                            }
                        } else {
                            if (null != mic) {
                                byte[] micBufData = new byte[mic.length];
                                System.arraycopy(mic, 0, micBufData, 0, mic.length);
                                if (null != micBuf) {
                                    micBuf.write(mic);
                                }
                                if (null != speakerBuf) {
                                    speakerBuf.write(micBufData);
                                }
                            }
                        }
                    } else {
                        if (null != mic) {
                            if (null != micBuf) {
                                micBuf.write(mic);
                            }
                        }
                        if (null != speaker) {
                            if (null != speakerBuf) {
                                speakerBuf.write(speaker);
                            }
                        }
                    }
                }

            }
        }

        // The time update runs for every chunk whatever the status; without a recognizer the time
        // is 0.
        long time = recognizer != null ? recognizer.getDuration() : 0;
        if (null != waveNewView) {
            waveNewView.setTimeNow(time);
        }
        // Example: 65400 ms gives second 65, 65900 sends nothing more, and 66010 sends one
        // MSG_REFRESH_TITLE with the long time boxed into msg.obj.
        long currentSec = time / 1000L;
        if (currentSec != lastSecond) {
            lastSecond = currentSec;
            handler.sendMessage(handler.obtainMessage(RecordingActivity.MSG_REFRESH_TITLE, time));
        }

    }
}
