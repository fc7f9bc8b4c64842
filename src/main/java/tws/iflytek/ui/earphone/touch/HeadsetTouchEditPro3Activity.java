/*
 * Lets the user choose what one earbud touch gesture does, both during music and during calls, and
 * what the ANC-switch gesture cycles through. launch passes the gesture code and the current music
 * and call actions as Intent extras. onCreate shows only the rows that fit that gesture and then
 * marks the current choices. A row click stores a pending choice, sends it through setAthenaTouch2
 * and shows a waiting dialog. handleSetAtxTouch then commits or drops that choice. The ANC
 * checkboxes go through setAncChange2 in the same way, and their result arrives in
 * handleSetAncChange.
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
import tws.iflytek.headset.utils.ToastUtils;

/**
 * 双击和长按-设置 pro3
 */
public class HeadsetTouchEditPro3Activity extends HeadsetTouchBaseActivity implements View.OnClickListener {

	private static final String TAG = "HeadsetTouchEditPro3Activity";

	/**
	 * Gesture code taken from the TOUCH_ATTR extra. It is -1 when the extra is missing, and then
	 * the layout switch in onCreate changes nothing. Codes 1–6, 9 and 10 have their own layouts.
	 * For codes 3, 4, 9 and 10 it also picks the call-side code in onClick.
	 */
	public int mTouchAttr;
	// music touch val 默认值，和UI匹配
	public AthenaTouch mOldMusicTouch;
	/**
	 * The pending music choice. It is cleared once handleSetAtxTouch reports a result.
	 */
	public AthenaTouch mNewMusicTouch;
	// call touch val 默认值，和UI匹配
	public AthenaTouch mOldCallTouch;
	/**
	 * Pending call-time action, set only by the mute, second close and answer/hang-up rows. It is
	 * sent only when no music choice is pending. handleSetAtxTouch clears it together with
	 * mNewMusicTouch, whatever the result.
	 */
	public AthenaTouch mNewCalltouch;
	/**
	 * The ImageView fields are selection marks. A visible icon means that option is the current
	 * setting. onClick reads that visibility to ignore a click on the option that is already
	 * chosen.
	 */
	public ImageView mStartStopIcon;
	public ImageView mPreIcon;
	public ImageView mNextIcon;
	public ImageView mCloseIcon;
	public ImageView mSiriIcon;
	public ImageView mVitanaIcon;
	public ImageView mCallRecordingIcon;
	public ImageView mVolumeChangeIcon;
	public ImageView mMusicPreNextIcon;
	public ImageView mMuteIcon;
	public ImageView mCloseIcon2;
	public ImageView mCallOpenIcon;
	public TextView mMusicTip;
	public LinearLayout mInCallLayout;
	public ImageView mAncSwitchIcon;
	public LinearLayout mAncCheckLayout;
	/**
	 * The three ANC mode checkboxes shown when the music action is AncChage. Their states come
	 * from device results in handleAncChange and handleSetAncChange, not only from user taps.
	 */
	public CheckBox mCheckBoxJz;
	public CheckBox mCheckBoxJzOff;
	public CheckBox mCheckBoxTt;

	/**
	 * Builds the Intent from the application context rather than an Activity. The two AthenaTouch
	 * values are read back with getSerializableExtra, so they travel as Serializable extras. A
	 * null music value makes updateIcons leave every mark hidden.
	 */
	public static void launch(int attr, AthenaTouch valMusic, AthenaTouch valCall) {
		Intent intent = new Intent(BaseApp.getContext(), HeadsetTouchEditPro3Activity.class);
		intent.putExtra("TOUCH_ATTR", attr);
		intent.putExtra("TOUCH_VAL_CALL", valCall);
		intent.putExtra("TOUCH_VAL_MUSIC", valMusic);
		AndroidUtil.startActivity(intent);
	}

	/**
	 * Finds the views and wires every option row and ANC checkbox to onClick. It then hides or
	 * shows rows for the gesture code and marks the current choices. Last, it asks for the device
	 * version, which can hide more rows afterwards.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touch_edit_pro3);
		findViewById(R.id.back).setOnClickListener((v) -> onBackPressed());
		findViewById(R.id.base_right_lay).setVisibility(View.GONE);
		Intent intent = getIntent();
		mTouchAttr = intent.getIntExtra("TOUCH_ATTR", -1);
		AppLogger.logDebug(TAG, "mTouchAttr = " + mTouchAttr);
		mOldMusicTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_MUSIC");
		mOldCallTouch = (AthenaTouch) intent.getSerializableExtra("TOUCH_VAL_CALL");
		findViewById(R.id.lf_start_stop_lay).setOnClickListener(this);// 播放/暂停
		findViewById(R.id.lf_start_stop_call_record_lay).setOnClickListener(this);// 录制控制开启/关闭
		findViewById(R.id.lf_anc_switch_lay).setOnClickListener(this);// anc切换
		findViewById(R.id.lf_next_lay).setOnClickListener(this);// 下一首
		findViewById(R.id.lf_pre_lay).setOnClickListener(this);// 上一首
		findViewById(R.id.lf_siri_layout).setOnClickListener(this);// siri
		findViewById(R.id.lf_welverix_lay).setOnClickListener(this);// welverix
		findViewById(R.id.lf_volume_up_down_lay).setOnClickListener(this);//音量控制
		findViewById(R.id.lf_music_pre_next_lay).setOnClickListener(this);// 切歌
		findViewById(R.id.lf_close_lay).setOnClickListener(this);
		findViewById(R.id.lf_call_op_lay).setOnClickListener(this);// 挂断/接听
		findViewById(R.id.lf_mute_lay).setOnClickListener(this);
		findViewById(R.id.lf_close_lay2).setOnClickListener(this);

		mMusicTip = (TextView) findViewById(R.id.music_tip);
		mStartStopIcon = (ImageView) findViewById(R.id.lf_start_stop);
		mCallRecordingIcon = (ImageView) findViewById(R.id.lf_start_stop_call_record);

		mAncSwitchIcon = (ImageView) findViewById(R.id.lf_anc_switch);
		mNextIcon = (ImageView) findViewById(R.id.lf_next);
		mPreIcon = (ImageView) findViewById(R.id.lf_pre);
		mCloseIcon = (ImageView) findViewById(R.id.lf_close);
		mSiriIcon = (ImageView) findViewById(R.id.lf_siri);
		mVitanaIcon = (ImageView) findViewById(R.id.lf_welverix);
		mVolumeChangeIcon = (ImageView) findViewById(R.id.lf_volume_up_down);
		mMusicPreNextIcon = (ImageView) findViewById(R.id.lf_music_pre_next);
		mInCallLayout = (LinearLayout) findViewById(R.id.in_call_layout);
		mMuteIcon = (ImageView) findViewById(R.id.lf_mute);
		mCloseIcon2 = (ImageView) findViewById(R.id.lf_close2);
		mCallOpenIcon = (ImageView) findViewById(R.id.lf_call_open);
		mAncCheckLayout = (LinearLayout) findViewById(R.id.anc_check_lay);
		mCheckBoxJz = (CheckBox) findViewById(R.id.checkbox_jz);
		mCheckBoxJzOff = (CheckBox) findViewById(R.id.checkbox_jzoff);
		mCheckBoxTt = (CheckBox) findViewById(R.id.checkbox_tt);
		mCheckBoxJz.setOnClickListener(this);
		mCheckBoxTt.setOnClickListener(this);
		mCheckBoxJzOff.setOnClickListener(this);
		findViewById(R.id.jz_on_lay).setOnClickListener(this);
		findViewById(R.id.tt_lay).setOnClickListener(this);
		findViewById(R.id.jz_off_lay).setOnClickListener(this);
		// Each gesture code gets its own title and set of rows. Codes 3 and 4 hide every music
		// action except the in-call block. Codes 5 and 6 drop play/pause, next and previous in
		// favour of the siri and welverix rows.
		switch (mTouchAttr) {
			case 1:// 左耳双击
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_left);
				findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.VISIBLE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
				mInCallLayout.setVisibility(View.GONE);
				mMusicTip.setVisibility(View.GONE);
				break;
			case 2:// 右耳双击
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_twice_right);
				findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.VISIBLE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
				mInCallLayout.setVisibility(View.GONE);
				mMusicTip.setVisibility(View.GONE);
				break;
			case 3:// 左耳三击
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_three_left);
				findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				mAncCheckLayout.setVisibility(View.GONE);
				mInCallLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.lf_call_op_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);
				mMusicTip.setVisibility(View.VISIBLE);
				if (HeadsetManager.getInstance().isPro2()) {
					HeadsetManager.getInstance().requestVersion(version -> {
						if (HexHelper.compareVersion(version, "5.0.5.5") >= 0) {
							runOnUiThread(() -> {
								mInCallLayout.setVisibility(View.GONE);
								mMusicTip.setVisibility(View.GONE);
							});
						}
					});
				} else if (HeadsetManager.getInstance().isPro3()) {
				// When isPro3 is true the in-call block and tip are hidden at once, with no
				// version check.
				mInCallLayout.setVisibility(View.GONE);
				mMusicTip.setVisibility(View.GONE);
			}
				break;
			case 4:// 右耳三击
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_three_right);
				findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_anc_switch_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_siri_layout).setVisibility(View.GONE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				mAncCheckLayout.setVisibility(View.GONE);
				mInCallLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.lf_call_op_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);
				mMusicTip.setVisibility(View.VISIBLE);
				// Same version-gated hiding as the left-ear triple press, applied to the right
				// ear.
				if (HeadsetManager.getInstance().isPro2()) {
					HeadsetManager.getInstance().requestVersion(version -> {
						if (HexHelper.compareVersion(version, "5.0.5.5") >= 0) {
							runOnUiThread(() -> {
								mInCallLayout.setVisibility(View.GONE);
								mMusicTip.setVisibility(View.GONE);
							});
						}
					});
				} else if (HeadsetManager.getInstance().isPro3()) {
				mInCallLayout.setVisibility(View.GONE);
				mMusicTip.setVisibility(View.GONE);
			}
				break;
			case 5:// 左耳长按
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_long_left);
				findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_siri_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
				mInCallLayout.setVisibility(View.GONE);
				mMusicTip.setVisibility(View.GONE);
				break;
			case 6:// 右耳长按
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_long_right);
				findViewById(R.id.lf_start_stop_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_siri_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_pre_lay).setVisibility(View.GONE);
				mInCallLayout.setVisibility(View.GONE);
				mMusicTip.setVisibility(View.GONE);
				break;
			// Codes 9 and 10 keep the in-call block visible but hide the mute row and the call-op
			// divider.
			case 9:
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_once_left);
				findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);

				findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);
				findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);
				break;
			case 10:
				((TextView) findViewById(R.id.base_title_name)).setText(R.string.t_press_once_right);
				findViewById(R.id.lf_start_stop_call_record_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_volume_up_down_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_music_pre_next_lay).setVisibility(View.GONE);
				findViewById(R.id.lf_welverix_lay).setVisibility(View.VISIBLE);

				findViewById(R.id.lf_call_op_divider).setVisibility(View.GONE);
				findViewById(R.id.lf_mute_lay).setVisibility(View.GONE);
				break;
			default:
				break;
		}
		// 设置默认选项
		showTouchConfig(mOldMusicTouch, mOldCallTouch);
		HeadsetManager.getInstance().requestVersion(version -> {
			if (HexHelper.compareVersion(version, "5.1.0.41") < 0) {
				runOnUiThread(() -> findViewById(R.id.lf_welverix_lay).setVisibility(View.GONE));
			}
			if (HexHelper.compareVersion(version, "5.1.0.45") < 0) {
				runOnUiThread(() -> {
					findViewById(R.id.lf_close_lay2).setVisibility(View.GONE);
					findViewById(R.id.lf_call_divider).setVisibility(View.GONE);
				});
			}
		});
	}

	/**
	 * Hides every selection mark and the ANC checkbox block first, so only the options named by
	 * updateIcons stay marked. Without this reset, an earlier selection would stay visible next to
	 * the new one.
	 */
	public final void showTouchConfig(AthenaTouch musicTouch, AthenaTouch callTouch) {
		mCallRecordingIcon.setVisibility(View.GONE);
		mStartStopIcon.setVisibility(View.GONE);
		mNextIcon.setVisibility(View.GONE);
		mPreIcon.setVisibility(View.GONE);
		mCloseIcon.setVisibility(View.GONE);
		mMuteIcon.setVisibility(View.GONE);
		mSiriIcon.setVisibility(View.GONE);
		mVitanaIcon.setVisibility(View.GONE);
		mVolumeChangeIcon.setVisibility(View.GONE);
		mMusicPreNextIcon.setVisibility(View.GONE);
		mCloseIcon2.setVisibility(View.GONE);
		mCallOpenIcon.setVisibility(View.GONE);
		mAncSwitchIcon.setVisibility(View.GONE);
		mAncCheckLayout.setVisibility(View.GONE);
		updateIcons(musicTouch, callTouch);
	}

	/**
	 * Writes the three ANC flags straight into the checkboxes. Callers pass device-reported
	 * values, so the boxes match the earbud rather than the last tap.
	 */
	public final void updateAncCheckBoxes(boolean noiseReduction, boolean transparent, boolean close) {
		mCheckBoxJz.setChecked(noiseReduction);
		mCheckBoxTt.setChecked(transparent);
		mCheckBoxJzOff.setChecked(close);
	}

	/**
	 * Marks one music option and one call option. When musicTouch is null it returns early, so the
	 * call side is not marked either. Values with no case here leave every music mark hidden.
	 */
	public final void updateIcons(AthenaTouch musicTouch, AthenaTouch callTouch) {
		if (musicTouch == null) {
			return;
		}
		switch (musicTouch) {
			case Next:
				mNextIcon.setVisibility(View.VISIBLE);
				break;
			case Pre:
				mPreIcon.setVisibility(View.VISIBLE);
				break;
			case Close:
				mCloseIcon.setVisibility(View.VISIBLE);
				break;
			case Mute:
				mMuteIcon.setVisibility(View.VISIBLE);
				break;
			case AncChage:
				mAncSwitchIcon.setVisibility(View.VISIBLE);
				mAncCheckLayout.setVisibility(View.VISIBLE);
				// Choosing ANC switching also shows the checkbox block and asks the device for the
				// current ANC state, so the boxes can be filled.
				requestAncChange();// 查询anc状态
				break;
			case StartSys:
				mSiriIcon.setVisibility(View.VISIBLE);
				break;
			case PlayPause:
				mStartStopIcon.setVisibility(View.VISIBLE);
				break;
			case StartRecord:
				mCallRecordingIcon.setVisibility(View.VISIBLE);
				break;
			case VITANA:
				mVitanaIcon.setVisibility(View.VISIBLE);
				break;
			case VolumeChange:
				mVolumeChangeIcon.setVisibility(View.VISIBLE);
				break;
			case MusicChange:
				mMusicPreNextIcon.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		// Mute appears in both switches and shares mMuteIcon. A music Mute therefore also reads as
		// the call-side mute being selected.
		if (callTouch != null) {
			switch (callTouch) {
				case PlayPause:
					mCallOpenIcon.setVisibility(View.VISIBLE);
					break;
				case Close:
					mCloseIcon2.setVisibility(View.VISIBLE);
					break;
				case Mute:
					mMuteIcon.setVisibility(View.VISIBLE);
					break;
				default:
					break;
			}
		} else {
			// A missing call action is shown as answer/hang-up selected.
			mCallOpenIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handles both ANC checkbox toggles and action row selection. Checkbox clicks are sent
	 * straight to the device and return early. Row clicks fall through to one shared send at the
	 * end.
	 */
	@Override
	public void onClick(View v) {
		// A CheckBox has already toggled itself before onClick runs. Whenever a click is rejected,
		// it is toggled back so the box still shows the device state.
		if (!ClickFilter.acceptClickView(v.getId())) {
			if (v instanceof CheckBox) ((CheckBox) v).toggle();
			return;
		}
		// Without a connected headset nothing can be sent, so the click is undone the same way and
		// ignored.
		if (HeadsetManager.getInstance().getHeadset() == null) {
			if (v instanceof CheckBox) ((CheckBox) v).toggle();
			return;
		}
		// Cleared only by the default branch, so clicks on unlisted views send nothing.
		boolean update = true;
		switch (v.getId()) {
			case R.id.checkbox_tt:
				// 复选框点击时已自行切换，先还原，再按整行点击处理
				mCheckBoxTt.setChecked(!mCheckBoxTt.isChecked());
			case R.id.tt_lay:
				// At least two of the three ANC modes must stay on. For example, with noise
				// reduction on, transparent on and noise-off off, unchecking transparent shows the
				// toast and sends nothing. The request sent is the current state with this one
				// mode flipped. The box itself changes only when handleSetAncChange reports the
				// result.
				if (mCheckBoxTt.isChecked()) {
					if (!mCheckBoxJz.isChecked() || !mCheckBoxJzOff.isChecked()) {
						ToastUtils.showResMessage(R.string.t_plz_keep_two);
						return;
					}
				}
				showWaitingDialogDefault("");
				//降噪开 降噪关 ，通透开通透关
				setAncChange2(mCheckBoxJz.isChecked(), !mCheckBoxTt.isChecked(), mCheckBoxJzOff.isChecked());
				return;
			// The tap on the checkbox itself is undone first, then the row handler applies the
			// same two-of-three rule to the noise-off mode.
			case R.id.checkbox_jzoff:
				mCheckBoxJzOff.setChecked(!mCheckBoxJzOff.isChecked());
			case R.id.jz_off_lay:
				AppLogger.logVerbose(TAG, "\u964d\u566a\u5173\uff1a" + mCheckBoxJzOff.isChecked());
				if (mCheckBoxJzOff.isChecked()) {
					if (!mCheckBoxTt.isChecked() || !mCheckBoxJz.isChecked()) {
						ToastUtils.showResMessage(R.string.t_plz_keep_two);
						return;
					}
				}
				showWaitingDialogDefault("");
				//降噪开 通透开 降噪关 false
				setAncChange2(mCheckBoxJz.isChecked(), mCheckBoxTt.isChecked(), !mCheckBoxJzOff.isChecked());
				return;
			// The same pattern again, for the noise-reduction mode.
			case R.id.checkbox_jz:
				mCheckBoxJz.setChecked(!mCheckBoxJz.isChecked());
			case R.id.jz_on_lay:
				if (mCheckBoxJz.isChecked()) {
					if (!mCheckBoxTt.isChecked() || !mCheckBoxJzOff.isChecked()) {
						ToastUtils.showResMessage(R.string.t_plz_keep_two);
						return;
					}
				}
				showWaitingDialogDefault("");
				//通透开 降低关
				setAncChange2(!mCheckBoxJz.isChecked(), mCheckBoxTt.isChecked(), mCheckBoxJzOff.isChecked());
				return;
			// Each music row returns early if its mark is already visible. Otherwise it records
			// the pending music choice. Every music row hides the system-assistant tip, except
			// siri, which shows it.
			case R.id.lf_anc_switch_lay:// anc切换
				if (mAncSwitchIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.AncChage;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_start_stop_lay:// 音乐播放/暂停
				if (mStartStopIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.PlayPause;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_start_stop_call_record_lay:// 录制控制开启/关闭
				if (mCallRecordingIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.StartRecord;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_next_lay:// 下一首
				if (mNextIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.Next;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_pre_lay:// 上一首
				if (mPreIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.Pre;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_close_lay:// 关闭
				if (mCloseIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.Close;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_siri_layout:// siri唤醒
				if (mSiriIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.StartSys;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.VISIBLE);
				break;
			case R.id.lf_welverix_lay:// viaim唤醒

				if (mVitanaIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.VITANA;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_volume_up_down_lay:// 音量
				if (mVolumeChangeIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.VolumeChange;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			case R.id.lf_music_pre_next_lay:// 切歌
				if (mMusicPreNextIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewMusicTouch = AthenaTouch.MusicChange;
				findViewById(R.id.lf_sys_lay_tip).setVisibility(View.GONE);
				break;
			// Call-time rows set mNewCalltouch instead of the music choice and leave the tip as it
			// is.
			case R.id.lf_mute_lay:// 静音
				if (mMuteIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewCalltouch = AthenaTouch.Mute;
				break;
			case R.id.lf_close_lay2:// 关闭
				AppLogger.logVerbose(TAG, "\u70b9\u51fb-\u5173\u95ed");
				if (mCloseIcon2.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewCalltouch = AthenaTouch.Close;
				break;
			case R.id.lf_call_op_lay:// 接听/挂断
				AppLogger.logVerbose(TAG, "\u70b9\u51fb-\u63a5\u542c/\u6302\u65ad");
				if (mCallOpenIcon.getVisibility() == View.VISIBLE) {
					return;
				}
				mNewCalltouch = AthenaTouch.PlayPause;
				break;
			default:
				update = false;
				break;
		}
		// A pending music choice wins. It is sent under the gesture code itself. A call choice is
		// sent only when no music choice is pending.
		if (update) {
			if (mNewMusicTouch == null) {
				if (mNewCalltouch != null) {
					// Call-time actions use a separate code mapped from the gesture: 3→13, 4→14,
					// 9→15, 10→16. Other gesture codes send nothing for a call choice.
					if (mTouchAttr == 3) {
						setAthenaTouch2(13, mNewCalltouch);
					} else if (mTouchAttr == 4) {
						setAthenaTouch2(14, mNewCalltouch);
					} else if (mTouchAttr == 9) {
						setAthenaTouch2(15, mNewCalltouch);
					} else if (mTouchAttr == 10) {
						setAthenaTouch2(16, mNewCalltouch);
					}
				}
			} else {
				setAthenaTouch2(mTouchAttr, mNewMusicTouch);
			}
			// The dialog stays up until handleSetAtxTouch dismisses it.
			showWaitingDialogDefault("");
		}
	}

	/**
	 * On success the pending choices become the current ones and the marks are redrawn. On failure
	 * the old marks stay. Both pending fields are then cleared in either case, so the next click
	 * starts fresh.
	 */
	@Override
	public void handleSetAtxTouch(final boolean isOK) {
		runOnUiThread(() -> {
			dismissWaitingDialog();
			if (isOK) {
				if (mNewMusicTouch != null) {
					mOldMusicTouch = mNewMusicTouch;
				}
				if (mNewCalltouch != null) {
					mOldCallTouch = mNewCalltouch;
				}
				showTouchConfig(mOldMusicTouch, mOldCallTouch);
			}
			mNewCalltouch = null;
			mNewMusicTouch = null;
		});
	}

	/**
	 * Failure shows a retry toast and leaves the screen, so the ANC boxes are never left showing
	 * guessed values. Success copies the three reported flags into the checkboxes.
	 */
	@Override
	public void handleAncChange(final boolean success, final boolean jz, final boolean tt, final boolean jzOff) {
		final boolean jzTmp = jz;
		final boolean ttTmp = tt;
		final boolean jzOffTmp = jzOff;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissWaitingDialog();
				if (!success) {
					//失败重试
					ToastUtils.showMessage(AndroidUtil.getString(R.string.try_again_later));
					onBackPressed();
				} else {
					updateAncCheckBoxes(jzTmp, ttTmp, jzOffTmp);
				}
			}
		});
	}

	/**
	 * Unlike handleAncChange, a failure here keeps the screen open and shows only a toast. The
	 * boxes keep their earlier state.
	 */
	@Override
	public void handleSetAncChange(final boolean success, final boolean jz, final boolean tt, final boolean jzOff) {
		final boolean jzTmp = jz;
		final boolean ttTmp = tt;
		final boolean jzOffTmp = jzOff;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissWaitingDialog();
				if (!success) {
					//设置失败了
					ToastUtils.showResMessage(R.string.settings_failed);
				} else {
					updateAncCheckBoxes(jzTmp, ttTmp, jzOffTmp);
				}
			}
		});
	}
}
