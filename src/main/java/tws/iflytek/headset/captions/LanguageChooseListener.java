/*
 * Handles a language pick from the start-transcription popup. It saves the language and any picked
 * industry, starts the recognizer that matches the current record mode, and slides the wave panel
 * away. WaveHideListener then switches the page to the transcript view.
 */
package tws.iflytek.headset.captions;

import android.animation.ObjectAnimator;

import log.AppLogger;

import settings.SettingsCache;

import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.service.BaseAsrRecognizerService;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class LanguageChooseListener implements PopWindowHelper.LanguageSelectListener {
    public final CaptionsRecordingActivity activity;

    public LanguageChooseListener(CaptionsRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
        BaseAsrRecognizerService recognizerService = activity.recognizerService;
        // Nothing starts when the page has no recognizer or no language was picked.
        if (recognizerService == null || language == null) {
            AppLogger.logVerbose(activity.logTag, "无法转文字 service: " + recognizerService + " language: " + language);
            return;
        }
        activity.binding.notRecLayout.postDelayed(this::slideOutWave, 200L);
        SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", language.getCode());
        if (industry != null) {
            SettingsCache.getInstance().putString("tws.iflytek.headsetCALL_RECORD_INDU", industry.getCode());
        }
        AppLogger.logDebug(activity.logTag, "onLanguageChoose: [" + language + "]" + "  --  industry" + (industry == null ? "" : industry));
        // The recognizer is cast to the concrete type for the current mode; in any other mode
        // nothing is started.
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
            CaptionRecognizerService callRecognizerService = (CaptionRecognizerService) recognizerService;
            callRecognizerService.startRecording(language);
        } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
            MicRecognizerService micRecognizerService = (MicRecognizerService) recognizerService;
            micRecognizerService.startRecording(language);
        }

        activity.updateLanguageLabel();
    }

    private void slideOutWave() {
        int bottom = activity.binding.notRecLayout.getBottom();
        AppLogger.logDebug(activity.logTag, "onLanguageChoose: bottom = [" + bottom + "]");
        // Moving by -bottom puts the panel's lower edge at its parent's top; for example, bottom
        // 600 moves it up by 600 px.
        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.binding.notRecLayout, "translationY", -bottom);
        anim.setDuration(400);
        anim.start();
        anim.addListener(new WaveHideListener(this));
    }


    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1.0f);
    }
}
