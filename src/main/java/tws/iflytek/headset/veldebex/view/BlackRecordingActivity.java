/*
 * Runs the call-recording screen for a headset. It binds to the CallRecognizerService held by
 * HeadSetSpeechController, shows that service's sentences in a list and draws its audio buffer as
 * a waveform. It also reports mute, battery, wear, network and packet-loss states. Input comes
 * from EventManager events in eventComing, from recognition, network and audio-data callbacks, and
 * from clicks. Work that touches views is moved onto the UI thread through the shared handler or
 * runOnUiThread. The error flags are shared state read by refreshErrorView, which shows at most
 * one banner at a time. initView must run before initTransParams. Back is disabled, so the screen
 * closes only through finishDelayed.
 */
package tws.iflytek.headset.veldebex.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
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

import event.EventMessage;
import ext.lib.bus.api.event.EventData;
import common.lib.base.util.HexUtil;
import org.greenrobot.eventbus.EventBus;
import platform.headset.app.EventManager;
import platform.headset.app.RecognitionListener;
import platform.headset.app.RecognitionManager;
import log.AppLogger;
import platform.headset.app.network.FeedBackResponseListener;
import platform.headset.app.network.NetworkMonitor;
import platform.headset.app.stats.EventTracker;
import platform.headset.app.statecard.AudioDataListener;
import platform.headset.app.statecard.StateCardManager;
import platform.headset.app.ui.record.LanguageSelectListener;
import platform.headset.app.ui.record.TransAdapter;
import platform.headset.app.ui.record.TransSwitchListener;
import platform.headset.app.util.DateFormatUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.headset.utils.StatusBarUtil;
import platform.headset.app.view.wave.WaveBuffer;
import platform.headset.data.AttrListData;
import platform.headset.data.AudioDetectionResult;
import platform.headset.device.HeadsetConfig;
import lib.core.data.settings.ConfigStore;
import platform.headset.lifecycle.ForegroundMonitor;
import platform.headset.lifecycle.listener.ForegroundListener;
import platform.headset.widget.popup.ConnectionCallbacks;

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
import tws.iflytek.headset.ui.waveview2.WaveNewSingleView;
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
 * Acts as its own click, network, audio-data and recognition listener. Each registration made in
 * initView and onCreate has a matching removal in onDestroy, and any new one needs one too.
 */
public class BlackRecordingActivity extends BaseActivity implements View.OnClickListener, FeedBackResponseListener, AudioDataListener, RecognitionListener {

	private static final String TAG = "RecordingActivity";
	/**
	 * Sent after a hangup so the screen still closes if recognition never reports finishing: 5 s
	 * after the hangup button, 3 s after hangUp. finishDelayed cancels it.
	 */
	private static final int MSG_STOP_TIME_OUT = 1;
	// 检查存储空间
	private static final int MSG_CHECK_STORY = 2;
	/**
	 * Carries the recording duration in milliseconds as a Long in msg.obj. onAudioData sends it
	 * once per whole second.
	 */
	private static final int MSG_REFRESH_TITLE = 3;

	// 通知挂断超时。
	private static final int MSG_HEART_BEAT_TIME_OUT = 4;
	/**
	 * Handled in the same case as MSG_REFRESH, so either one runs the same transcript refresh.
	 */
	private static final int MSG_UPDATE_LAYOUT = 5;
	/**
	 * Posted by the service's refreshCallback with the channel in arg1 and the error code in arg2.
	 * Both are passed on to TransAdapter.update.
	 */
	private static final int MSG_REFRESH = 6;

	/**
	 * Clears listTouched 3 s after a finger leaves the transcript list, which turns auto-scroll
	 * back on.
	 */
	private static final int MSG_NETWORK_ERROR_GONE = 8;

	/**
	 * This message, MSG_ALL_RIGHT and MSG_REFRESH_RECOGNIZE_ERROR all go through postStateMessage.
	 * A newer one cancels any other of the three still waiting out its 500 ms delay.
	 */
	private static final int MSG_POOR_NET = 10;

	/**
	 * Raised 500 ms after event 9002 while recording. It sets packetLossError and starts the wave
	 * cover blink.
	 */
	private static final int MSG_PACKET_LOSS = 13;

	/**
	 * Both switch messages come from applyLanguage, which picks one by language code.
	 */
	private static final int MSG_SHOW_TRANS_SWITCH = 7;
	private static final int MSG_HIDE_TRANS_SWITCH = 15;

	// 通知更新界面错误状态。
	private static final int MSG_REFRESH_RECOGNIZE_ERROR = 11;

	/**
	 * Clears the packet-loss display only when packetLossError is set, so repeated OK messages do
	 * nothing.
	 */
	private static final int MSG_PACKET_LOSS_OK = 14;

	// 通知佩戴异常
	private static final int MSG_REFRESH_WEAR_ERROR = 16;

	/**
	 * Clears only poorNetError; the wear and ASR flags are left as they are.
	 */
	private static final int MSG_ALL_RIGHT = 12;

	public LinearLayout errorToastLayout;

	// 网络异常提示布局
	public LinearLayout packetLossLayout;
	public TextView errorToastText;
	/**
	 * Top priority in refreshErrorView: while it is set, no other banner can show.
	 */
	public boolean packetLossError;

	/**
	 * True when the master earbud's position is known and is not InEar. It is set while handling
	 * event 4007.
	 */
	public boolean wearError;

	/**
	 * Set in onDestroy. onAsrError then also routes to onRecognitionFinished.
	 */
	public boolean destroyed = false;

	public ForegroundListener foregroundListener;

	/**
	 * Set by MSG_POOR_NET and cleared by MSG_ALL_RIGHT, both on the UI thread.
	 */
	public boolean poorNetError;

	/**
	 * Set when the mic engine fails outside speaker mode; speakerAsrError is the speaker-side
	 * flag.
	 */
	public boolean micAsrError = false;

	public boolean speakerAsrError = false;

	/**
	 * Taken from HeadSetSpeechController in initTransParams. If it is null there, the activity
	 * closes.
	 */
	public CallRecognizerService recognizerService;

	/**
	 * The service's card, or a new WAV card keyed by the current time when the service has none.
	 */
	public RecordCardEntity cardEntity;

	public TransAdapter transAdapter;
	public TextView titleText;
	public ListView transListView;
	public WaveNomalView upWave;

	public LinearLayout notRecLayout;
	public WaveNewSingleView waveNewView;
	public TextView notRecTimeText;

	public LinearLayout languageLayout;

	public LinearLayout transSwitchLayout;

	public ImageView transSwitchImg;

	public View waveCoverView;

	/**
	 * Receives copies of incoming audio in onAudioData. Its max size is copied from whichever wave
	 * view is running.
	 */
	public WaveBuffer waveBuffer;

	public RelativeLayout titleLayout;

	public LinearLayout asrLayout;

	public View recBackground;

	/**
	 * Changed in place to set a bottom margin of 0 dp in record-only mode and 6 dp otherwise.
	 */
	public FrameLayout.LayoutParams recBackgroundParams;

	public TextView languageText;

	/**
	 * finishDelayed asks HeadSetSpeechController to save the record only when this is true.
	 */
	public boolean saveOnFinish;

	/**
	 * One slot shared by the translation, language and tip popups. Each new popup dismisses the
	 * previous one first, so only one is open at a time.
	 */
	public PopupWindow popupWindow;

	public LanguageEntity language;

	/**
	 * Set to null again by the dismiss listener that showDialog installs.
	 */
	public SimpleDialog dialog;

	public LinearLayout floatLayout;

	public ImageView floatStateImage;

	/**
	 * While true, a transcript refresh does not auto-scroll the list.
	 */
	public boolean listTouched;

	public TextView packetLossText;

	/**
	 * Last whole second shown in the title; it limits title updates to one per second.
	 */
	public long lastShownSecond;

	public View rootView;

	public View loadingView;

	public TextView muteTipText;

	public LinearLayout muteTipLayout;

	/**
	 * Marks the next mute result as started by the user's tap, so event 3014 shows toasts and
	 * stores the choice. It is reset after every 3014 result.
	 */
	public boolean userMuteToggle;

	/**
	 * Mirrors the headset mute state reported by events 3013, 3014 and 3016. It decides which
	 * request the mute button posts.
	 */
	public boolean muted;

	public ImageView muteBtn;

	/**
	 * Set by both hangup paths; finishDelayed only logs it.
	 */
	public boolean hangupClicked;

	public LinearLayout lowBatteryLayout;

	public ImageView lowBatteryImage;

	public TextView lowBatteryText;

	/**
	 * The single running blink animator, kept so a new blink, a packet-loss recovery or onDestroy
	 * can cancel it.
	 */
	private ObjectAnimator coverAnimator;

	@Override
	public void eventComing(EventMessage<EventData> event) {
		// The base handling runs first; the switch below only adds this screen's reactions.
		super.eventComing(event);
		switch (event.getEventId()) {
			// 静音结果
			case 3013:
				AudioDetectionResult result = (AudioDetectionResult) event.getData();
				// A null result or a non-zero code counts as failure.
				if (result != null && result.getCode() == 0) {
					ToastUtil.show("耳机麦克风已静音");
					recognizerService.setMute(true);
					muted = true;
					muteBtn.setBackgroundResource(R.mipmap.mic_off);
					// The stored mute flag lets initView choose the tip's visibility next time.
					// The tip is shown now only if the user has never unmuted by hand, which is
					// what sets CALL_RECORD_CANCEL_MUTE.
					ConfigStore.getInstance().setSetting("tws.iflytek.headsetCALL_RECORD_MUTE", true);
					if (!ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", false)) {
						muteTipLayout.setVisibility(View.VISIBLE);
						muteTipText.setText("已静音，点击恢复");
					} else {
						muteTipLayout.setVisibility(View.GONE);
					}
				} else {
					ToastUtil.show("麦克风静音失败");
				}
				break;
			// 取消静音结果
			case 3014:
				result = (AudioDetectionResult) event.getData();
				if ((result != null) && (result.getCode() == 0)) {
					// Only a user-started unmute shows a toast and stores CALL_RECORD_CANCEL_MUTE,
					// which hides the mute tip from then on. In every success case the service and
					// the button go back to unmuted.
					if (userMuteToggle) {
						ToastUtil.show("耳机麦克风已恢复");
						AppLogger.d(TAG, "取消mic静音");
						ConfigStore.getInstance().setSetting("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", true);
						muteTipLayout.setVisibility(View.GONE);
					} else if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_MUTE", false)) {
						if (!ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", false)) {

						}
					}
					recognizerService.setMute(false);
					muted = false;
					muteBtn.setBackgroundResource(R.mipmap.mic_on);
				} else {
					if (userMuteToggle) {
						ToastUtil.show("麦克风启动失败");
					}
				}
				// Reset on success and on failure, so a later 3014 that nobody tapped for is not
				// treated as a tap.
				userMuteToggle = false;
				break;
			// 静音状态
			case 3016:
				MuteAttrBean bean = (MuteAttrBean) event.getData();
				// A null bean is treated as unmuted.
				if (bean != null && bean.isMute()) {
					muted = true;
					muteBtn.setBackgroundResource(R.mipmap.mic_off);
				} else {
					muted = false;
					muteBtn.setBackgroundResource(R.mipmap.mic_on);
				}
				break;
			case 3024:
				// 丢包率
				if (event.getData() instanceof DialogPacketLossAttrBean) {
					int packetLoss = ((DialogPacketLossAttrBean) event.getData()).getPacketLoss();
					// The percentage appears only while VeldeBexManager.showPacketLoss is set;
					// otherwise the value is dropped.
					if (VeldeBexManager.showPacketLoss) {
						packetLossText.setVisibility(View.VISIBLE);
						packetLossText.setText("丢包率：" + packetLoss + "%");
					}
				}
				break;
			// 热切换结果
			case 9005:
				AppLogger.d(TAG, "收到热切换结果");
				result = (AudioDetectionResult) event.getData();
				if (result != null) {
					if (result.getCode() == 0) {
						AppLogger.d(TAG, "热切换8k 成功");
					} else {
						AppLogger.d(TAG, "热切换8k 失败：" + result.getMessage());
					}
				}
				break;
			case 9002:
				// Acts only while recording. The loss and OK paths both wait 500 ms and neither
				// removes the other's pending message, so whichever was queued last decides the
				// final state.
				if (HeadSetSpeechController.getInstance().isRecording()) {
					AppLogger.i(TAG, "bit tip error when speed low");
					handler.sendEmptyMessageDelayed(MSG_PACKET_LOSS, 500);
				}
				break;
			case 9003:
				AppLogger.i(TAG, "bit tip ok");
				handler.sendEmptyMessageDelayed(MSG_PACKET_LOSS_OK, 500);
				break;
			case 4007:
				// 获取设备状态
				// 判断是否佩戴了
				MasterSlaveType type = null;
				// The wear check reads the stored HeadsetConfig, not the event's attributes, and
				// looks at the position of whichever earbud is master. A null position, or a
				// master type that is neither Left nor Right, counts as worn. Example: master
				// Right with the right position not InEar sets wearError to true.
				if (event.getData() instanceof AttrListData) {
					HeadsetConfig headsetConfig = HeadsetManager.getInstance().getHeadsetConfig();
					if (headsetConfig != null) {
						// 主从类型
						MasterSlaveType masterSlaveType = headsetConfig.getMasterSlaveType();
						PositionType innerType = null;
						if (MasterSlaveType.Left == masterSlaveType) {
							innerType = headsetConfig.getLeftPosition();
						} else if (MasterSlaveType.Right == masterSlaveType) {
							innerType = headsetConfig.getRightPosition();
						}
						if (PositionType.InEar == innerType || innerType == null) {
							wearError = false;
						} else {
							wearError = true;
						}
					}
					// Sent even when HeadsetConfig is null; wearError then keeps its previous
					// value.
					handler.sendEmptyMessageDelayed(MSG_REFRESH_WEAR_ERROR, 500);
				}
				if (event.getData() instanceof AttrListData) {
					AttrListData attrListData = (AttrListData) event.getData();
					// The defaults of 100 keep the warning hidden when a power attribute is
					// missing from the list.
					int leftPower = 100;
					int rightPower = 100;
					List<AttrBean> attrBeanList = attrListData.getAttrList();
					if (attrBeanList != null) {
						for (AttrBean attrbean : attrBeanList) {
							if (attrbean instanceof DeviceStatusAttrBean.LeftPowerAttrBean) {
								leftPower = ((PowerBean) attrbean).getPower();
							} else if (attrbean instanceof DeviceStatusAttrBean.RightPowerAttrBean) {
								rightPower = ((PowerBean) attrbean).getPower();
							}
							if (attrbean instanceof DeviceStatusAttrBean.PositionAttrBean) {
								DeviceStatusAttrBean.PositionAttrBean positionBean = (DeviceStatusAttrBean.PositionAttrBean) attrbean;
								type = positionBean.getMasterSlave();
							}
						}
						// Here the master side comes from the PositionAttrBean in this list. If
						// there is none, type stays null and the battery layout is left untouched.
						// The warning shows at 10 or below: a left master at 8 shows the left icon
						// and "8%", while at 11 the layout is hidden.
						if (type != null) {
							if (type == MasterSlaveType.Left) {
								if (leftPower <= 10) {
									lowBatteryLayout.setVisibility(View.VISIBLE);
									lowBatteryImage.setImageResource(R.mipmap.record_left);
									lowBatteryText.setText(leftPower + "%");
								} else {
									lowBatteryLayout.setVisibility(View.GONE);
								}
							} else if (type == MasterSlaveType.Right) {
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
		}
	}

	/**
	 * Must run after setContentView, because it looks up every view in the layout. initTransParams
	 * relies on the fields set here.
	 */
	public void initView() {
		AppLogger.i(TAG, "initView");
		NetworkMonitor.getInstance(BaseApp.getAppContext()).addListener(this);
		NetworkMonitor.getInstance(BaseApp.getAppContext()).setActive(false);
		// Inflated without a parent and added as the list footer. Each refresh hides it, and a
		// speaker-side ASR error shows it again.
		loadingView = LayoutInflater.from(this).inflate(R.layout.call_record_loading_view, null, false);
		errorToastLayout = (LinearLayout) findViewById(R.id.error_toast_layout);
		errorToastText = (TextView) findViewById(R.id.error_toast_tv);
		rootView = findViewById(R.id.rootview);
		titleLayout = (RelativeLayout) findViewById(R.id.recording_title_layout);
		TextView backBtn = (TextView) findViewById(R.id.recording_tv);
		titleText = (TextView) findViewById(R.id.base_title_name);
		transListView = (ListView) findViewById(R.id.up_list_view);
		transListView.addFooterView(loadingView);
		upWave = (WaveNomalView) findViewById(R.id.up_wavesfv);
		waveCoverView = findViewById(R.id.up_wavesfv_cover);
		transSwitchLayout = (LinearLayout) findViewById(R.id.trans_switch_layout);
		transSwitchLayout.setOnClickListener(this);
		transSwitchImg = (ImageView) findViewById(R.id.trans_switch_img);
		LinearLayout noNetworkBtn = (LinearLayout) findViewById(R.id.no_network_call_layout);
		notRecLayout = (LinearLayout) findViewById(R.id.not_rec_layout);
		notRecTimeText = (TextView) findViewById(R.id.not_rec_time);
		asrLayout = (LinearLayout) findViewById(R.id.call_record_asr_layout);
		recBackground = findViewById(R.id.call_recording_rec_bg);
		recBackgroundParams = (FrameLayout.LayoutParams) recBackground.getLayoutParams();
		languageLayout = (LinearLayout) findViewById(R.id.language_layout);
		languageText = (TextView) findViewById(R.id.language);

		packetLossLayout = (LinearLayout) findViewById(R.id.packet_loss_layout);
		muteBtn = findViewById(R.id.mute_btn);

		muteTipText = (TextView) findViewById(R.id.mute_tip);
		muteTipLayout = (LinearLayout) findViewById(R.id.mute_tip_lay);
		findViewById(R.id.mute_btn_layout).setOnClickListener(this);
		findViewById(R.id.mute_btn_layout).setOnClickListener(this);
		View hangupView = findViewById(R.id.hangup_btn);
		View openVotePage = findViewById(R.id.how_to_open_volte_layout);
		hangupView.setOnClickListener(this);
		asrLayout.setOnClickListener(this);
		languageLayout.setOnClickListener(this);
		RecognitionManager.getInstance().register(this);
		EventManager.getInstance().register(this);
		openVotePage.setOnClickListener(this);
		floatStateImage = findViewById(R.id.float_state);
		floatLayout = (LinearLayout) findViewById(R.id.float_layout);
		floatLayout.setOnClickListener(this);
		// Touching the list pauses auto-scroll. Lifting the finger schedules
		// MSG_NETWORK_ERROR_GONE in 3 s to resume it, and a new touch cancels that. Returning
		// false leaves normal scrolling to the ListView.
		transListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						handler.removeMessages(MSG_NETWORK_ERROR_GONE);
						listTouched = true;
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						handler.removeMessages(MSG_NETWORK_ERROR_GONE);
						handler.sendEmptyMessageDelayed(MSG_NETWORK_ERROR_GONE, 3 * 1000);
						break;
				}
				return false;
			}
		});
		packetLossText = (TextView) findViewById(R.id.packet_loss);
		waveNewView = (WaveNewSingleView) findViewById(R.id.wave_new_norec);
		// The tip stays hidden only when the user has both muted and later unmuted by hand; in
		// every other case it shows.
		boolean isMute = ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_MUTE", false);
		boolean dialogCancel = ConfigStore.getInstance().getBoolean("tws.iflytek.headsetCALL_RECORD_CANCEL_MUTE", false);
		if (isMute && dialogCancel) {
			muteTipLayout.setVisibility(View.GONE);
		} else {
			muteTipLayout.setVisibility(View.VISIBLE);
		}

		lowBatteryLayout = (LinearLayout) findViewById(R.id.low_battery_layout);
		lowBatteryImage = (ImageView) findViewById(R.id.low_battery_image);
		lowBatteryText = (TextView) findViewById(R.id.low_battery_tv);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 and 2 are the permission guide and the float setting screen, both started from
		// the float button. Success on either sends the user to the home screen.
		if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
			AndroidUtil.backToDesktop();
		}
	}

	@Override
	public void onBackPressed() {
		AppLogger.d(TAG, "不允许退出");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mute_btn_layout:
				// Set before posting so the result event is handled as a user action. 3012 is
				// posted while muted and 3011 otherwise.
				userMuteToggle = true;
				if (muted){
					EventBus.getDefault().post(new EventMessage(3012, null));
				}else {
					EventBus.getDefault().post(new EventMessage(3011, null));
				}
				break;
			case R.id.hangup_btn:
				hangupClicked = true;
				// End type 1 is set only when a service exists; stopRecord runs either way.
				if (HeadSetSpeechController.getInstance().getCallRecognizerService() != null) {
					HeadSetSpeechController.getInstance().getCallRecognizerService().setEndType(1);
				}
				HeadSetSpeechController.getInstance().stopRecord(true);
				EventTracker.getInstance().onEvent(HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ? "A0104" : "A0103");
				// The 5 s stop timeout closes the screen. The 3 s heartbeat timeout calls
				// stopRecord again, unless onForeground or onDestroy removes it first.
				handler.sendEmptyMessageDelayed(MSG_STOP_TIME_OUT, 5 * 1000);
				handler.sendEmptyMessageDelayed(MSG_HEART_BEAT_TIME_OUT, 3 * 1000);
				break;
			case R.id.call_record_asr_layout: {
				// With no network the popup is refused. A network that is merely not excellent
				// still opens it, but also queues the poor-network banner.
				if (!NetworkMonitor.getInstance(this).isNetworkAvailable()) {
					ToastUtil.show("当前网络不可用，请检查你的网络设置");
					return;
				}

				if (NetworkMonitor.getInstance(BaseApp.getAppContext()).getNetworkQuality() != NetworkQuality.EXCELLENT) {
					AppLogger.d(TAG, "start rec click MSG_POOR_NET");
					postStateMessage(MSG_POOR_NET);
				}
				final HeadsetConfig headsetConfig = HeadsetManager.getInstance().getHeadsetConfig();
				if (headsetConfig == null) {
					return;
				}
				HeadsetManager.getInstance().getFirmwareVersion(new HeadsetManager.VersionCallback() {
					@Override
					public void callback(String leftVersion, String rightVersion, String caseVersion) {
						AppLogger.i(TAG, "got leftVersion:" + leftVersion + " rightVersion:" + rightVersion + " caseVersion:" + caseVersion);
						String version = "";
						if (!TextUtils.isEmpty(leftVersion)) {
							if (!TextUtils.isEmpty(rightVersion) && (HexUtil.compareVersion(leftVersion, rightVersion) >= 0)) {
								version = rightVersion;
							} else {
								version = leftVersion;
							}
						} else {
							if (TextUtils.isEmpty(rightVersion)) {

							} else {
								version = rightVersion;
							}
						}
						boolean supportTrans = (HexUtil.compareVersion(version, "1.6.3.7") >= 0);
						boolean transTypeOn = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0;
						headsetConfig.isTransSupported();
						if (popupWindow != null) {
							popupWindow.dismiss();
						}
						// Any earlier popup is dismissed first, and the background is dimmed to
						// 0.5 while this one shows.
						popupWindow = ConnectionCallbacks.createLanguagePopup(BaseApp.getAppContext(), false, supportTrans && transTypeOn, "", new TransSwitchListener(BlackRecordingActivity.this));
						popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
						setBackgroundAlpha(0.5f);
					}
				});
				break;
			}
			case R.id.language_layout: {
				// The service is required because the current language is read from it inside the
				// callback and handed to the popup.
				if (recognizerService == null) {
					return;
				}
				final HeadsetConfig headsetConfig = HeadsetManager.getInstance().getHeadsetConfig();
				if (headsetConfig == null) {
					return;
				}
				HeadsetManager.getInstance().getFirmwareVersion(new HeadsetManager.VersionCallback() {
					@Override
					public void callback(String leftVersion, String rightVersion, String caseVersion) {
						AppLogger.i(TAG, "got leftVersion:" + leftVersion + " rightVersion:" + rightVersion + " caseVersion:" + caseVersion);
						String version = "";
						if (!TextUtils.isEmpty(leftVersion)) {
							if (!TextUtils.isEmpty(rightVersion) && (HexUtil.compareVersion(leftVersion, rightVersion) >= 0)) {
								version = rightVersion;
							} else {
								version = leftVersion;
							}
						} else {
							if (TextUtils.isEmpty(rightVersion)) {
							} else {
								version = rightVersion;
							}
						}
						boolean supportTrans = (HexUtil.compareVersion(version, "1.6.3.7") >= 0);
						boolean transTypeOn = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0;
						headsetConfig.isTransSupported();
						String language = recognizerService.getLanguage();
						if (popupWindow != null) {
							popupWindow.dismiss();
						}
						popupWindow = ConnectionCallbacks.createLanguagePopup(BaseApp.getAppContext(), false, supportTrans && transTypeOn, language, new LanguageSelectListener(BlackRecordingActivity.this));
						popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
						setBackgroundAlpha(0.5f);
					}
				});
				break;
			}
			case R.id.trans_switch_layout:
				// Flips the card's translation flag and passes the new value to the service. Only
				// turning it on shows a toast.
				if (cardEntity != null) {
					cardEntity.setTransSwitch(!cardEntity.isTransSwitch());
					if (cardEntity.isTransSwitch()) {
						ToastUtil.show("对方的话将被翻译为中文");
						transSwitchImg.setImageResource(R.mipmap.trans_on);
						recognizerService.setTransEnabled(true);
					} else {
						transSwitchImg.setImageResource(R.mipmap.trans_off);
						recognizerService.setTransEnabled(false);
					}
				}
				break;
			case R.id.how_to_open_volte_layout:
				AndroidUtil.startActivity(new Intent(getApplicationContext(), RecordHelpActivity.class),false);
				break;
			case R.id.float_layout:
				// With overlay permission, the stored float state (default on) decides between
				// going home and opening the setting screen. Without permission, the guide opens.
				// Both screens report back to onActivityResult.
				if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())) {
					boolean state = ConfigStore.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true);
					if (state) {
						AndroidUtil.backToDesktop();
					} else {
						Intent intent = new Intent(BlackRecordingActivity.this, CallRecordSettingActivity.class);
						startActivityForResult(intent, 2);
					}
				} else {
					startActivityForResult(new Intent(getApplicationContext(), CaptionsGuidePermissionActivity.class), 1);
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent navigation is added only from API 23. Keep-screen-on holds for the whole
		// session.
		if (Build.VERSION.SDK_INT >= 23) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		StatusBarUtil.setLightStatusBar(this, false);
		// Order matters: the layout must exist before initView, and initTransParams needs the
		// views and registrations made there.
		setContentView(R.layout.translation_interpter_record_layout_black);
		initView();
		// Returning to the foreground removes the pending heartbeat timeout set by the hangup
		// button, so stopRecord is not called a second time.
		ForegroundMonitor.getInstance().addListener(foregroundListener = new ForegroundListener() {
			@Override
			public void onForeground() {
				handler.removeMessages(MSG_HEART_BEAT_TIME_OUT);
			}
		});
		EventBus.getDefault().post(new EventMessage(3015, null));
		StateCardManager.getInstance().addListener(this);
		initTransParams();
	}

	// 剩余存储空间可录制的秒数
	public final int computeSecondsLeft() {
		// Free size minus a reserve of 500, divided by the data rate of 16-bit mono audio in MiB
		// per second. Example: at 16000 Hz the rate is 32000 bytes/s, about 0.0305 MiB/s, so 1500
		// free gives (1500 - 500) / 0.0305 = 32768 s. This needs a non-null cardEntity, and a free
		// size under 500 gives a negative result.
		return (int) ((float) (AndroidUtil.getSDFreeSize() - 500L) / (cardEntity.getSampleRate() * 16 * 1 / 8 / 1024f / 1024f));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLogger.i(TAG, "onActivityDestroy");
		// The heartbeat and stop timeouts are removed so neither fires after the activity is
		// destroyed.
		handler.removeMessages(MSG_HEART_BEAT_TIME_OUT);
		dismissWaitingDialog();
		destroyed = true;
		EventManager.getInstance().unregister(this);
		StateCardManager.getInstance().removeListener(this);
		ForegroundMonitor.getInstance().removeListener(foregroundListener);
		RecognitionManager.getInstance().unregister(this);
		handler.removeMessages(MSG_STOP_TIME_OUT);
		NetworkMonitor.getInstance(BaseApp.getAppContext()).removeListener(this);
		if (upWave != null) {
			upWave.stop(true);
		}
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		// The blink repeats forever, so it has to be cancelled here along with the popup.
		if (coverAnimator != null) {
			coverAnimator.cancel();
		}
	}

	@Override
	public void onError(final int errorcode, String errordesc) {
		// Only code 1 is handled; any other code is ignored. The dialog has no confirm action and
		// no dismiss action.
		if (errorcode == 1) {
			// 表示存储空间不足，展示提示框
			AppLogger.d(TAG, "存储空间不足，展示提示框");
			showDialog(("提示"), ("手机存储空间不足，继续传译将不保存音频"), null, true, true, null);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reuses the language row's click path, including its service and HeadsetConfig checks.
		boolean helpOpenLanguage = intent.getBooleanExtra("openLanguage", false);
		if (helpOpenLanguage) {
			findViewById(R.id.language_layout).performClick();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Both wave views are paused with the activity and resumed in onResume.
		if (upWave != null) {
			upWave.pause();
		}
		if (waveNewView != null) {
			waveNewView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (upWave != null) {
			upWave.resume();
		}
		if (waveNewView != null) {
			waveNewView.resume();
		}
		// The float icon is refreshed on every resume, because the permission or stored state may
		// have changed in the screens opened from the float button.
		EventBus.getDefault().post(new EventMessage(4008, null));
		if ((PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())) && (ConfigStore.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE",
				true))) {
			floatStateImage.setImageResource(R.mipmap.has_per_float);
		} else {
			floatStateImage.setImageResource(R.mipmap.no_per_float);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Shows the recording tip once. It appears only while recognizing, and the flag stored
			// right after makes later focus gains skip it. Confirm dismisses the popup, and
			// dismissal restores full alpha.
			if (cardEntity != null && !cardEntity.isNoneRecognize() && !ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_RECORD_TIP")) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				popupWindow = ConnectionCallbacks.createTipPopup(BaseApp.getAppContext(), new ConnectionCallbacks.DialogListener() {
					@Override
					public void onConfirm() {
						popupWindow.dismiss();
					}

					@Override
					public void onDismiss() {
						setBackgroundAlpha(1f);
					}
				});
				popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
				setBackgroundAlpha(0.5f);
				ConfigStore.getInstance().setSetting("tws.iflytek.headsetIFLY_RECORD_TIP", true);
			}
		}
	}

	/**
	 * Also rerun by onRecognizerRestart, so each call rebinds the adapter, wave input and refresh
	 * callback to the current service.
	 */
	public final void initTransParams() {
		AppLogger.d(TAG, "initTransParams");
		recognizerService = HeadSetSpeechController.getInstance().getCallRecognizerService();
		if (recognizerService == null) {
			// With no service there is nothing to show, so the screen closes after 500 ms.
			finishDelayed();
			return;
		}
		cardEntity = recognizerService.getCardEntity();
		if (cardEntity == null) {
			// A placeholder card whose id and creation time both come from
			// System.currentTimeMillis.
			cardEntity = new RecordCardEntity();
			cardEntity.setRecordId(System.currentTimeMillis() + "");
			cardEntity.setCreateTime(System.currentTimeMillis());
			cardEntity.setAudioType("WAV");
		}
		transAdapter = new TransAdapter(this, cardEntity);
		transListView.setAdapter(transAdapter);
		// Jumps to the last row now and again after 1 s, so the newest sentences are in view on
		// entry.
		transListView.setSelection(transAdapter.getCount());
		transListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				transListView.setSelection(transAdapter.getCount());
			}
		}, 1000);

		transAdapter.setSentences(recognizerService.sentences);
		AppLogger.d(TAG, " 引擎启动状态:" + recognizerService.isRecording());
		applyLanguage(recognizerService.getLanguage());
		// Record-only mode hides the title, language and float controls and shows the
		// not-recognizing panel. The other mode does the reverse, with the background at full
		// alpha and a 6 dp margin.
		if (recognizerService.isRecordOnly()) {
			titleLayout.setVisibility(View.GONE);
			asrLayout.setVisibility(View.VISIBLE);
			notRecLayout.setVisibility(View.VISIBLE);
			languageLayout.setVisibility(View.GONE);
			recBackground.setAlpha(0.48f);
			if (recBackgroundParams != null) {
				recBackgroundParams.bottomMargin = AndroidUtil.dip2px(getApplicationContext(), 0);
			}
			floatLayout.setVisibility(View.GONE);
		} else {
			titleLayout.setVisibility(View.VISIBLE);
			notRecLayout.setVisibility(View.GONE);
			asrLayout.setVisibility(View.GONE);
			languageLayout.setVisibility(View.VISIBLE);
			floatLayout.setVisibility(View.VISIBLE);
			recBackground.setAlpha(1.0f);
			if (recBackgroundParams != null) {
				recBackgroundParams.bottomMargin = AndroidUtil.dip2px(getApplicationContext(), 6);
			}
			// A mic error counts only outside speaker mode; otherwise the speaker engine is
			// checked. At most one flag is set here.
			if (EngineState.Error == recognizerService.getEngineState()) {
				if (EngineState.Error == recognizerService.getMicEngineState() && !recognizerService.isSpeakerMode()) {
					micAsrError = true;
				} else if (EngineState.Error == recognizerService.getSpeakerEngineState()) {
					speakerAsrError = true;
				}
				if (micAsrError || speakerAsrError) {
					postStateMessage(MSG_REFRESH_RECOGNIZE_ERROR);
				}
			}
		}

		// The network is checked once here; later changes arrive through onNetworkQualityChanged.
		if (!NetworkMonitor.getInstance(BaseApp.getAppContext()).isNetworkAvailable()) {
			postStateMessage(MSG_POOR_NET);
		}
		if (recognizerService.getEngineState() == EngineState.Starting) {
			showWaitingDialog("正在启动");
		} else if (recognizerService.getEngineState() == EngineState.Listenering) {

		}
		// waveBuffer and upWave both take the service's audioBuffer as input.
		waveBuffer = new WaveBuffer();
		waveBuffer.setInBuf(recognizerService.audioBuffer);
		upWave.setInBuf(recognizerService.audioBuffer);
		// In record-only mode the single wave view runs and upWave is stopped; otherwise it is the
		// reverse. In both cases waveBuffer's max size is copied from the running view inside a
		// posted runnable.
		if (recognizerService.isRecordOnly()) {
			AppLogger.d(TAG, " 只录音不转写");
			notRecLayout.setVisibility(View.VISIBLE);
			waveNewView.setSpeakerName(cardEntity.getCallerNameOrg());
			waveNewView.setBuf1(recognizerService.audioBuffer);
			upWave.stop(false);
			waveNewView.start();
			upWave.postDelayed(new Runnable() {
				@Override
				public void run() {
					AppLogger.d("WaveNewNomalView", " 复制 buf1");
					waveBuffer.setMaxSize(waveNewView.getMaxDateSize());
				}
			}, 0);

		} else {
			AppLogger.d(TAG, " 录音并转写");
			notRecLayout.setVisibility(View.GONE);
			waveNewView.stop(false);
			upWave.start();

			upWave.post(new Runnable() {
				@Override
				public void run() {
					waveBuffer.setMaxSize(upWave.getMaxDateSize());
					upWave.setCenterLineColor(R.color.playback_indicator);
					AppLogger.d("WaveNewNomalView", " up_waveSfv 复制 buf :" + waveBuffer.getSize());
				}
			});
		}
		// Forwards each refresh to the handler as MSG_REFRESH, so the adapter is always updated on
		// the UI thread.
		recognizerService.refreshCallback = new CallRecognizerService.RefreshCallback() {
			@Override
			public void onRefresh(int channel, int errorCode) {
				handler.sendMessage(handler.obtainMessage(MSG_REFRESH, channel, errorCode));
			}
		};
	}

	/**
	 * Built with the no-argument constructor when the activity object is created, so it uses the
	 * main looper. Background callbacks reach the views through it.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_STOP_TIME_OUT:
					AppLogger.d(TAG, "STOP 超时");
					// Closes the same way a normal finish does, for a hangup that never completed.
					finishDelayed();
					break;
				case MSG_HEART_BEAT_TIME_OUT:
					AppLogger.d(TAG, "通话速记 挂断超时，自动结束通话速记");
					HeadSetSpeechController.getInstance().stopRecord(true);
					break;
				case MSG_CHECK_STORY:
					AppLogger.d(TAG, "MSG_CHECK_STORY");
					AppLogger.d(TAG, "查询内存大小");
					// Below 500 free while recording, the recording stops and a dialog shows. With
					// more than 10000 s of room, no further check is scheduled. Otherwise it
					// checks again once that many seconds have passed: 200 s left reschedules
					// after 200000 ms.
					if (AndroidUtil.getSDFreeSize() < 500) {
						AppLogger.d(TAG, "内存小于500");
						if (recognizerService != null && recognizerService.isRecording()) {
							//正在录音，停止翻译，提示内存不足
							AppLogger.d(TAG, "录音中，停止翻译，提示内存不足");
							hangUp();
							showDialog(("提示"), ("手机内存不足500M，无法继续录制"), null, true, true, new Runnable() {
								@Override
								public void run() {
									onBackPressed();
								}
							});
						}
					} else if (computeSecondsLeft() > 10000) {
						AppLogger.d(TAG, "内存充裕，不做检查");
					} else {
						AppLogger.d(TAG, "内存超过500  " + computeSecondsLeft() + "s后查询内存值");
						handler.sendEmptyMessageDelayed(MSG_CHECK_STORY, computeSecondsLeft() * 1000);
					}
					break;
				case MSG_REFRESH_TITLE:
					AppLogger.d(TAG, "MSG_REFRESH_TITLE");
					long timeDelta = (Long) msg.obj;
					// Durations of zero or less are not shown.
					if (0 < timeDelta) {
						String title = DateFormatUtil.formatDuration((int) timeDelta);
						titleText.setText(title);
						notRecTimeText.setText(title);
					}
					break;
				case MSG_REFRESH:
				case MSG_UPDATE_LAYOUT:
					AppLogger.d(TAG, "刷新  结果 isMicAsrError: " + micAsrError + "|isSpeakerAsrError: " + speakerAsrError);
					loadingView.setVisibility(View.GONE);
					// If the adapter's data is no longer valid, it is reattached to the service's
					// sentence list before the update.
					if (!transAdapter.isDataValid()) {
						AppLogger.d(TAG, "检查数据展示异常");
						transAdapter.setSentences(recognizerService.sentences);
					}
					transAdapter.update(msg.arg1, msg.arg2);
					// Auto-scroll is skipped while the user is touching the list or has touched it
					// in the last 3 s.
					if (!listTouched)
						transListView.setSelection(transAdapter.getCount());
					refreshErrorView();
					break;
				case MSG_NETWORK_ERROR_GONE:
					listTouched = false;
					break;
				case MSG_SHOW_TRANS_SWITCH:
					AppLogger.d(TAG, "显示开关按钮");
					// Visibility changes only when needed, while the icon always follows the
					// card's translation flag.
					if (transSwitchLayout.getVisibility() == View.GONE) {
						transSwitchLayout.setVisibility(View.VISIBLE);
					}
					if (cardEntity.isTransSwitch()) {
						transSwitchImg.setImageResource(R.mipmap.trans_on);
					} else {
						transSwitchImg.setImageResource(R.mipmap.trans_off);
					}
					break;
				case MSG_HIDE_TRANS_SWITCH:
					AppLogger.d(TAG, "隐藏开关按钮");
					if (transSwitchLayout.getVisibility() == View.VISIBLE) {
						transSwitchLayout.setVisibility(View.GONE);
					}
					break;
				case MSG_POOR_NET:
					AppLogger.d(TAG, "MSG_POOR_NET isErrorPacketLoss: " + packetLossError);
					poorNetError = true;
					refreshErrorView();
					break;
				case MSG_REFRESH_RECOGNIZE_ERROR:
					AppLogger.d(TAG, "MSG_ASR_ERROR isErrorPacketLoss: " + packetLossError);
					refreshErrorView();
					break;
				case MSG_ALL_RIGHT:
					AppLogger.d(TAG, "MSG_ALL_RIGHT isErrorPacketLoss: " + packetLossError);
					poorNetError = false;
					refreshErrorView();
					break;
				case MSG_PACKET_LOSS:
					AppLogger.d(TAG, "MSG_PACKET_LOSS");
					packetLossError = true;
					refreshErrorView();
					// Restarting the blink cancels any running one, so repeated loss messages do
					// not stack animators.
					startCoverBlink();
					waveNewView.setPacketLoss(true);
					// The service may be null if initTransParams returned early; cardEntity is
					// then not read.
					if (recognizerService != null) {
						recognizerService.markPacketLoss();
						AppLogger.d(TAG, "丢包提示：" + cardEntity.isHasLessError() + "   " + cardEntity.hashCode());
					}
					break;
				case MSG_PACKET_LOSS_OK:
					AppLogger.d(TAG, "MSG_PACKET_LOSS_OK");
					if (packetLossError) {
						packetLossError = false;
						if (coverAnimator != null) {
							coverAnimator.cancel();
						}
						waveCoverView.setVisibility(View.GONE);
						waveNewView.setPacketLoss(false);
						refreshErrorView();
					}
					break;
				case MSG_REFRESH_WEAR_ERROR:
					AppLogger.d(TAG, "MSG_ERROR_WEAR isErrorPacketLoss: " + packetLossError);
					refreshErrorView();
					break;
				default:
					break;
			}
		}

	};

	/**
	 * Hides both banners, then shows at most one in priority order: packet loss, wear, poor
	 * network, ASR error. The poor-network and ASR banners apply only when the service is
	 * transcribing, not recording only. Example: with wearError and poorNetError both true, only
	 * the wear text shows.
	 */
	public  void refreshErrorView() {
		AppLogger.i(TAG, "onException l:[" + packetLossError + "]|w:[" + wearError + "]|p:[" + poorNetError + "]|me:[" + micAsrError + "]|se:[" + speakerAsrError + "]");
		errorToastLayout.setVisibility(View.GONE);
		packetLossLayout.setVisibility(View.GONE);
		if (packetLossError) {
			packetLossLayout.setVisibility(View.VISIBLE);
		} else if (wearError) {
			errorToastLayout.setVisibility(View.VISIBLE);
			HeadsetConfig headsetConfig = HeadsetManager.getInstance().getHeadsetConfig();
			if (headsetConfig != null) {
				MasterSlaveType type = headsetConfig.getMasterSlaveType();
				// A master type other than Left or Right leaves the previous banner text in place.
				if (MasterSlaveType.Left == type) {
					errorToastText.setText("推荐佩戴左耳机，以保障录音质量");
				} else if (MasterSlaveType.Right == type) {
					errorToastText.setText("推荐佩戴右耳机，以保障录音质量");
				}
			}
		} else if (poorNetError) {
			if (recognizerService != null && !recognizerService.isRecordOnly()) {
				errorToastLayout.setVisibility(View.VISIBLE);
				errorToastText.setText(getResources().getString(R.string.record_poor_net_error));
			}
		} else if (micAsrError || speakerAsrError) {
			if (recognizerService != null && !recognizerService.isRecordOnly()) {
				errorToastLayout.setVisibility(View.VISIBLE);
				errorToastText.setText(getResources().getString(R.string.record_asr_error));
			}
		}
	}

	public final void startCoverBlink() {
		waveCoverView.setVisibility(View.VISIBLE);
		if (coverAnimator != null) {
			coverAnimator.cancel();
		}
		// Alpha goes 1, 0.48, 1 over 2 s and restarts forever, until MSG_PACKET_LOSS_OK or
		// onDestroy cancels it.
		ObjectAnimator animator = ObjectAnimator.ofFloat(waveCoverView, "alpha", 1.0f, 0.48f, 1.0f);
		animator.setDuration(2000);
		animator.setRepeatMode(ObjectAnimator.RESTART);
		animator.setRepeatCount(ObjectAnimator.INFINITE);
		animator.start();
		coverAnimator = animator;
	}

	/**
	 * The storage-driven hangup. Unlike the button, it sets no end type, tracks no event, uses a 3
	 * s stop timeout and schedules no heartbeat timeout.
	 */
	public final void hangUp() {
		hangupClicked = true;
		HeadSetSpeechController.getInstance().stopRecord(true);
		handler.sendEmptyMessageDelayed(MSG_STOP_TIME_OUT, 3 * 1000);
	}

	/**
	 * An unknown code leaves the label unchanged. The translation switch shows for any non-empty
	 * code that does not start with "cn", such as "en", "ja" or "ko". "cn_cantonese", null and
	 * empty all hide it.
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
			handler.sendEmptyMessage(MSG_SHOW_TRANS_SWITCH);
		} else {
			handler.sendEmptyMessage(MSG_HIDE_TRANS_SWITCH);
		}

	}

	@Override
	public void onWaitingDialogDismiss() {
		super.onWaitingDialogDismiss();
		AppLogger.d(TAG, "等待框消失");
	}

	/**
	 * Acts 500 ms later. It removes MSG_STOP_TIME_OUT first, so the timeout cannot schedule a
	 * second finish. Saving runs after finish() and needs both a card and saveOnFinish.
	 */
	public void finishDelayed() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				handler.removeMessages(MSG_STOP_TIME_OUT);
				finish();
				if (cardEntity == null) {
					AppLogger.i(TAG, "finish mCurrentCardEntity is null, return");
					return;
				}

				AppLogger.i(TAG, "finish isHangupClicked: " + hangupClicked + " size: " + cardEntity.getSentenceList().size());
				if (saveOnFinish) {
					HeadSetSpeechController.getInstance().saveRecord(cardEntity.getRecordId(), language);
				}
			}
		}, 500);
	}

	/**
	 * Confirm dismisses through the builder and then runs runnable. Any dismissal clears dialog
	 * and then runs dismissAction. Either runnable may be null.
	 */
	public final void showDialog(String title, String description, final Runnable runnable,
			boolean isShowCloseBtn, boolean isCanceled, final Runnable dismissAction) {
		final SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
		dialog = builder.setDescription(description).setTitle(title).
				setIsCanceled(isCanceled).
				setIsCanceledOnTouchOutside(isShowCloseBtn).
				setRightButton("确定", SimpleDialog.Builder.ButtonStatus.CONFIRM,
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								builder.dismiss();
								if (runnable != null) {
									runnable.run();
								}
							}
						}).
				setIsCanceledOnTouchOutside(true).
				show(Gravity.CENTER, 0, 0);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				dialog = null;
				if (dismissAction != null) {
					dismissAction.run();
				}
			}
		});
	}

	@Override
	public void onAudioData(int channel, byte[] buf) {
		// The wave buffer is fed only in CALL_RECORD status with a service; the duration update
		// below runs in every case.
		if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
			if (recognizerService != null) {
				byte[] hasDemoData = null;
				byte[] noDemoData = null;
				// Channel 1 fills noDemoData, channel 2 fills hasDemoData and channel 0 fills
				// both, each as a fresh copy of buf. Any other channel fills neither.
				if (channel == 1) {
					// mic
					noDemoData = new byte[buf.length];
					System.arraycopy(buf, 0, noDemoData, 0, buf.length);
				} else if (channel == 2) {
					hasDemoData = new byte[buf.length];
					System.arraycopy(buf, 0, hasDemoData, 0, buf.length);
				} else if (channel == 0) {
					noDemoData = new byte[buf.length];
					System.arraycopy(buf, 0, noDemoData, 0, buf.length);
					hasDemoData = new byte[buf.length];
					System.arraycopy(buf, 0, hasDemoData, 0, buf.length);
				}
				// With both multiChannelWave and showSecondChannelWave set, only channel 0 data is
				// written, as hasDemoData. Otherwise noDemoData is written, which covers channels
				// 1 and 0, so channel 2 data alone is never written.
				if (VeldeBexManager.multiChannelWave) {
					if (VeldeBexManager.showSecondChannelWave) {
						if (hasDemoData != null && noDemoData != null) {
							if (waveBuffer != null) {
								waveBuffer.write(hasDemoData);
							}
						}
					} else {
						if (noDemoData != null) {
							byte[] b3 = new byte[noDemoData.length];
							System.arraycopy(noDemoData, 0, b3, 0, noDemoData.length);
							if (waveBuffer != null) {
								waveBuffer.write(noDemoData);
							}
						}
					}
				} else {
					if (noDemoData != null) {
						if (waveBuffer != null) {
							waveBuffer.write(noDemoData);
						}
					}
				}
			}
		}
		long recDuration = 0;
		if (recognizerService != null) {
			recDuration = recognizerService.getRecordDuration();
		}
		if (waveNewView != null) {
			waveNewView.setTimeNow(recDuration);
		}
		// A title message goes out only when the whole second changes. For example, 2999 ms gives
		// 2 and 3000 ms gives 3, so only the second of those sends one.
		long s = recDuration / 1000;
		if (s != lastShownSecond) {
			lastShownSecond = s;
			handler.sendMessage(handler.obtainMessage(MSG_REFRESH_TITLE, recDuration));
		}

	}

	@Override
	public void onAsrError(final int type, final String error, String des) {
		AppLogger.d(TAG, "onAsrError type:" + type + " error:" + error + " des:" + des);
		// Tracking runs on the UI thread. Type 1 is reported as the mic channel; any other type is
		// reported as speaker and also shows the loading footer.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 上报 asr 异常
				HashMap<String, Object> params = new HashMap<>();
				params.put("fail", error);
				if (1 == type) {
					params.put("error_channel", "mic");
				} else {
					loadingView.setVisibility(View.VISIBLE);
					params.put("error_channel", "speaker");
				}
				EventTracker.getInstance().onEvent("A0023", params);

			}
		});
		// "10118" maps to 0 and is ignored. "20001", "20002", "10114" and "-11111" take the
		// network branch. Unlisted codes starting with "102" take the same branch, and any other
		// code only shows des as a toast.
		int errorType = -1;
		switch (error) {
			case "10118":
				errorType = 0;
				break;
			case "10114":
				errorType = 3;
				break;
			case "20001":
				errorType = 1;
				break;
			case "20002":
				errorType = 2;
				break;
			case "-11111":
				errorType = 4;
				break;
		}
		switch (errorType) {
			case 0:
				break;
			case 1:
			case 3:
			case 2:
			case 4:
				// On an excellent network this counts as an ASR error, except a mic error in
				// speaker mode, which is dropped. On any other network the poor-network banner is
				// queued instead. The flag is set after posting, but the message runs 500 ms
				// later, so refreshErrorView still sees it.
				if (NetworkMonitor.getInstance(BaseApp.getAppContext()).getNetworkQuality() == NetworkQuality.EXCELLENT) {
					if (1 != type || !recognizerService.isSpeakerMode()) {
						postStateMessage(MSG_REFRESH_RECOGNIZE_ERROR);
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
				if (error.startsWith("102")) {
					if (NetworkMonitor.getInstance(BaseApp.getAppContext()).getNetworkQuality() == NetworkQuality.EXCELLENT) {
						if (1 != type || !recognizerService.isSpeakerMode()) {
							postStateMessage(MSG_REFRESH_RECOGNIZE_ERROR);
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

		// After onDestroy, an ASR error still leads to the finish path.
		if (destroyed) {
			onRecognitionFinished(cardEntity, HeadSetSpeechController.RecoStatus.CALL_RECORD);
		}
	}

	@Override
	public void onRecognizerRestart() {
		// Drops any waiting dialog, then rebinds to the restarted service on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissWaitingDialog();
				initTransParams();
			}
		});
	}

	/**
	 * Debounces the three state messages: it removes any pending one and queues the new one after
	 * 500 ms, so of several calls within 500 ms only the last is handled. Example: POOR_NET
	 * followed 100 ms later by ALL_RIGHT leaves only ALL_RIGHT.
	 */
	public final void postStateMessage(int type) {
		handler.removeMessages(MSG_ALL_RIGHT);
		handler.removeMessages(MSG_REFRESH_RECOGNIZE_ERROR);
		handler.removeMessages(MSG_POOR_NET);
		handler.sendEmptyMessageDelayed(type, 500);
	}

	@Override
	public void onRecognitionFinished(RecordCardEntity cardEntity, HeadSetSpeechController.RecoStatus status) {
		AppLogger.d(TAG, "结束：");
		// Ignores both arguments; it dismisses the waiting dialog and closes the screen after 500
		// ms.
		dismissWaitingDialog();
		finishDelayed();
	}

	@Override
	public void onStateCardUpdate(final IStateCardEntity stateCardEntity) {
	}

	@Override
	public void onCardUpdate(final RecordCardEntity recordCardEntity) {

	}

	@Override
	public void onEngineStateChanged(final EngineState state) {
		// Posted to the handler so it runs on the UI thread. Starting shows the waiting dialog,
		// Idel leaves it as it is, and every other state dismisses it.
		handler.post(new Runnable() {
			@Override
			public void run() {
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

	@Override
	public void onStateCardRemoved(final IStateCardEntity stateCardEntity) {

	}

	@Override
	public void onNetworkQualityChanged(NetworkQuality quality) {
		AppLogger.i(TAG, "onNetworkQualityChange: type = [" + quality + "]");
		// Only EXCELLENT clears the poor-network flag and any other quality sets it, both through
		// the 500 ms debounce.
		if (quality == NetworkQuality.EXCELLENT) {
			postStateMessage(MSG_ALL_RIGHT);
		} else {
			postStateMessage(MSG_POOR_NET);
			HeadsetManager.getInstance().getFirmwareVersion(new HeadsetManager.VersionCallback() {
				@Override
				public void callback(String leftVersion, String rightVersion, String caseVersion) {
					if (TextUtils.isEmpty(leftVersion)) {
						TextUtils.isEmpty(rightVersion);
					}
				}
			});
		}
	}
}
