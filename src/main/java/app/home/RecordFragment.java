/*
 * Shows the home list of recording modes (call, audio-video and live) plus a row for choosing the
 * transcription language. Each mode row starts a recording through HeadSetSpeechController;
 * ClickFilter guards every row, and call recording also requires an active call. Call state
 * arrives through a listener registered with HeadsetCallManager under logTag in onViewCreated and
 * removed in onDestroyView. Each call event is posted to the view and dims and disables the video
 * and live rows while a call is active. The language choice and the auto-transcription switch are
 * read from SettingsCache when the view is created and on every resume.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import settings.SettingsCache;

import com.garritia.bluetooth.entity.DialogAttrEntity;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

import log.AppLogger;

import app.call.HeadsetCallManager;
import app.dialog.EmptyDialogListener;
import app.home2.ClickFilter;

public class RecordFragment extends Fragment {
    public ConstraintLayout dialRecordLayout;
    public ConstraintLayout videoRecordLayout;
    public ConstraintLayout liveRecordLayout;
    public ConstraintLayout transferLanguageLayout;
    public TextView transferLanguageText;
    // Also used as the key of the call-state listener registration
    public final String logTag = "RecordFragment@" + System.identityHashCode(this);
    public final float disabledAlpha = 0.4f;
    public final float enabledAlpha = 1.0f;

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.layout_home_record_modes, container, false);
        AppLogger.logDebug("RecordFragment", "加载首页录音模式列表");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.dialRecordLayout = (ConstraintLayout) view.findViewById(R.id.dial_record_item_layout);
        this.videoRecordLayout = (ConstraintLayout) view.findViewById(R.id.video_record_item_layout);
        this.liveRecordLayout = (ConstraintLayout) view.findViewById(R.id.live_record_item_layout);
        this.transferLanguageLayout = (ConstraintLayout) view.findViewById(R.id.transfer_language_layout);
        this.transferLanguageText = (TextView) view.findViewById(R.id.transfer_language_text);
        // Listeners must be bound before updateRecordItemsState, because setOnClickListener makes
        // a view clickable again. In the other order, a call in progress would leave the video and
        // live rows tappable.
        bindClickListeners();
        updateRecordItemsState();
        refreshLanguageText();
        // The registration is tied to the view: onDestroyView removes it under the same logTag,
        // which identityHashCode makes distinct per instance.
        registerDialogListener();
        refreshAutoMscVisibility();
    }

    public final void bindClickListeners() {
        ConstraintLayout constraintLayout = this.dialRecordLayout;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecordFragment.this.onCallRecordClick(view);
                }
            });
        }
        ConstraintLayout constraintLayout2 = this.videoRecordLayout;
        if (constraintLayout2 != null) {
            constraintLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecordFragment.this.onVideoRecordClick(view);
                }
            });
        }
        ConstraintLayout constraintLayout3 = this.liveRecordLayout;
        if (constraintLayout3 != null) {
            constraintLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecordFragment.this.onLiveRecordClick(view);
                }
            });
        }
        // The language row gets a listener only when an activity is attached, because the popup is
        // anchored to that activity's contentView.
        if (this.transferLanguageLayout != null && getActivity() != null) {
            this.transferLanguageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecordFragment.this.onTransferLanguageClick(view);
                }
            });
        }
    }

    private void onTransferLanguageClick(View v) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordFragment", "click so fast, slow down");
            return;
        }
        AppLogger.logDebug("RecordFragment", "点击-语言转写选择");
        // Uses the same key and "cn" default as refreshLanguageText, so the popup opens on the
        // language currently shown.
        String currentLanguage = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
        PopupWindow popupWindow = PopWindowHelper.createLanguagePopup(BaseApp.getAppContext(), currentLanguage, null, new TransferLanguageListener());
        // The activity is cast to BaseActivity for its contentView anchor and its background
        // dimming; the 0.5 dimming is undone in TransferLanguageListener.onDismiss.
        popupWindow.showAtLocation(((BaseActivity) getActivity()).contentView, 80, 0, 0);
        ((BaseActivity) getActivity()).setBackgroundAlpha(0.5f);
    }

    /**
     * Saves the chosen language and industry and redraws the row label.
     */
    public class TransferLanguageListener implements PopWindowHelper.LanguageSelectListener {
        public TransferLanguageListener() {
        }

        @Override
        public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
            // A null language leaves the settings untouched. A null industry keeps the industry
            // stored earlier, so a "cn" label may still show that earlier industry.
            if (language == null) {
                return;
            }
            SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", language.getCode());
            if (industry != null) {
                SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", industry.getCode());
            }
            RecordFragment.this.refreshLanguageText();
        }

        @Override
        public void onDismiss() {
            // Restores full alpha on whichever activity is on top when the popup closes, rather
            // than going through getActivity().
            if (ActivityTaskManager.getInstance().getTopActivity() != null) {
                ((BaseActivity) ActivityTaskManager.getInstance().getTopActivity()).setBackgroundAlpha(1.0f);
            }
        }
    }

    private void onCallRecordClick(View v) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordFragment", "click so fast, slow down");
            return;
        }
        AppLogger.logDebug("RecordFragment", "点击-通话录音");
        // Call recording starts only during an active call; otherwise a toast explains. With an
        // active call but no attached activity, nothing happens.
        if (HeadsetCallManager.getInstance().isDialogActive()) {
            if (getActivity() != null) {
                HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.CALL_RECORD, (BaseActivity) getActivity(), 2);
                return;
            }
            return;
        }
        ToastUtil.showResMessage(R.string.t_no_calls_currently);
    }

    private void onVideoRecordClick(View v) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordFragment", "click so fast, slow down");
            return;
        }
        AppLogger.logDebug("RecordFragment", "点击-音视频录音");
        // There is no call check here: while a call is active, updateRecordItemsState has made
        // this row unclickable.
        if (getActivity() != null) {
            HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.MUSIC_RECORD, (BaseActivity) getActivity(), 2);
        }
    }

    private void onLiveRecordClick(View v) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RecordFragment", "click so fast, slow down");
            return;
        }
        AppLogger.logDebug("RecordFragment", "点击-现场录音");
        if (getActivity() != null) {
            HeadSetSpeechController.getInstance().startRecordSimple(HeadSetSpeechController.RecoStatus.MIC_RECORD, (BaseActivity) getActivity(), 2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads call state and both settings, since they can change while another screen is in
        // front.
        updateRecordItemsState();
        refreshAutoMscVisibility();
        refreshLanguageText();
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the listener stops posting into a view that is going away;
        // onViewCreated registers it again if the view is recreated.
        HeadsetCallManager.getInstance().removeDialogListener(this.logTag);
        super.onDestroyView();
    }

    public final void registerDialogListener() {
        HeadsetCallManager.getInstance().addDialogListener(this.logTag, new EmptyDialogListener() {
            @Override
            public void dialogActive(String address, DialogAttrEntity dialogAttr) {
                RecordFragment.this.postCallState("active");
            }

            @Override
            public void dialogInActive(String address, String from) {
                RecordFragment.this.postCallState("inactive");
            }

            @Override
            public void dialogEnded(String address) {
                RecordFragment.this.postCallState("ended");
            }
        });
    }

    public final void postCallState(String state) {
        View view = getView();
        // An event that arrives with no view is dropped; view creation and the next onResume read
        // the call state again.
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public final void run() {
                // onCallStateChanged checks again because the view can be destroyed between
                // posting and running.
                RecordFragment.this.onCallStateChanged(state);
            }
        });
    }

    private void onCallStateChanged(String state) {
        if (!isAdded() || getView() == null) {
            return;
        }
        updateRecordItemsState();
        // The state string is only logged; the rows follow isDialogActive() as read at run time,
        // not the event.
        AppLogger.logDebug("RecordFragment", "通话状态刷新录音模式，state=" + state + "，inDial=" + HeadsetCallManager.getInstance().isDialogActive());
    }

    // Video and live recording are disabled while a call is active
    public final void updateRecordItemsState() {
        // The layouts are used without null checks, so this must run only after onViewCreated has
        // found them.
        if (HeadsetCallManager.getInstance().isDialogActive()) {
            this.videoRecordLayout.setAlpha(0.4f);
            this.liveRecordLayout.setAlpha(0.4f);
            this.videoRecordLayout.setClickable(false);
            this.liveRecordLayout.setClickable(false);
            return;
        }
        this.videoRecordLayout.setAlpha(1.0f);
        this.liveRecordLayout.setAlpha(1.0f);
        this.videoRecordLayout.setClickable(true);
        this.liveRecordLayout.setClickable(true);
    }

    public final void refreshAutoMscVisibility() {
        if (this.transferLanguageLayout == null) {
            return;
        }
        boolean autoMscOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC");
        // The values 0 and 8 are View.VISIBLE and View.GONE, so the language row appears only
        // while auto-transcription is on.
        this.transferLanguageLayout.setVisibility(autoMscOn ? 0 : 8);
        AppLogger.logDebug("RecordFragment", "刷新首页识别语言入口，实时转文字=" + autoMscOn);
    }

    public final void refreshLanguageText() {
        String lanCode = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn");
        String domainCode = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU", "");
        // If the stored code does not convert, the method returns and the label keeps its previous
        // text.
        LanguageEntity languageEntity = LanguageEntity.convert(lanCode, true);
        if (languageEntity == null) {
            return;
        }
        String languageName = languageEntity.getName().trim();
        // The industry is appended only for Chinese with a non-empty stored industry. For "cn"
        // with industry code X, the label is the language name, "-", then
        // LanguageUtil.getDomainName(X). For any other language, the industry is ignored.
        if ("cn".equals(lanCode) && !"".equals(domainCode)) {
            languageName = languageName + "-" + LanguageUtil.getDomainName(domainCode);
        }
        this.transferLanguageText.setText(languageName);
        AppLogger.logDebug("RecordFragment", "刷新首页识别语言，language=" + lanCode + "，industry=" + domainCode);
    }
}
