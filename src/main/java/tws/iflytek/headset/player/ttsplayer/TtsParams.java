/*
 * Holds text-to-speech settings and applies them to a SpeechSynthesizer. applyToSynthesizer first
 * resets the fields to defaults, overlays any values from the bundle and writes them to the
 * synthesizer. It then adjusts call volume and audio routing through AudioManager. Every setter
 * ignores null or empty strings, so keys missing from the bundle keep their defaults. Engine type
 * and speed are accepted but not stored, and fixed values are sent for them instead.
 */
package tws.iflytek.headset.player.ttsplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechSynthesizer;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;

/**
 * TTS参数设置
 */

 public class TtsParams  {

    /**
     * 发音人
     */
    public String voiceName;
    /**
     * 音调
     */
    public String pitch;
    /**
     * 数字读法
     */
    public String rdn;
    /**
     * 设置音频焦点类型
     */
    public String requestAudioFocus;
    /**
     * 设置音频流类型
     */
    public String streamType;
    
    /**
     * 发音人
     */
    public  enum Speaker{
        man(0),
        woman(1);
        
        public int value;
        Speaker(int value) {
            this.value = value;
        }
        public  int getValue(){
        	return value;
        }
        
        /**
         * Any value other than 0 maps to woman, so for example 1, 2 and -1 all give woman.
         */
        static public Speaker getSpeaker(int value) {
        	if      (value == 0) return man;
        	else if (value == 1) return woman;
        	else                 return woman;
        }
    };

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        // An empty or null pitch leaves the current value, normally the default of "50" from
        // resetDefaults.
        if (!TextUtils.isEmpty(pitch)) {
            this.pitch = pitch;
        }
    }

    public String getStreamType() {
        return streamType;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public final void loadParams(Bundle bundle) {
        // Resetting first keeps values from an earlier bundle from carrying over, and a null
        // bundle leaves exactly the defaults.
        resetDefaults();

        if(bundle==null){
            return;
        }

        String engineType = bundle.getString("engine_type");
        setEngineType(engineType);

        String requestAudioFocus = bundle.getString("request_audio_focus");
        setRequestAudioFocus(requestAudioFocus);
        String pitch = bundle.getString("pitch");
        setPitch(pitch);
        String textSpeed = bundle.getString("speed");
        setSpeed(textSpeed);
        String streamType = bundle.getString("stream_type");
        setStreamType(streamType);
        String voiceName = bundle.getString("voice_name");
        setVoiceName(voiceName);
        String rdn = bundle.getString("rdn");
        setRdn(rdn);
        String selfTextLanguage = bundle.getString("self_text_language");
        setSelfTextLanguage(selfTextLanguage);
    }

    /**
     * 合成文本语言，当前不做处理
     *
     * @param language 合成文本属性
     */
    public void setSelfTextLanguage(String language) {
    }

    public final void resetDefaults() {
        setRequestAudioFocus("true");
        // The stream type is kept as the decimal string of STREAM_VOICE_CALL.
        setStreamType("" + AudioManager.STREAM_VOICE_CALL);
        setVoiceName("x2_yifei");
        setPitch("50");
        setSpeed("50");
        setRdn("1");
    }

    public void setVoiceName(String voiceName) {
        if (!TextUtils.isEmpty(voiceName)) {
            this.voiceName = voiceName;
        }
    }

    public void setEngineType(String engineType) {
        // 引擎类型固定为云端，不保存
        if (!TextUtils.isEmpty(engineType)) {
        }
    }

    public String getRequestAudioFocus() {
        return requestAudioFocus;
    }

    public void setRequestAudioFocus(String requestAudioFocus) {
        if (!TextUtils.isEmpty(requestAudioFocus)) {
            this.requestAudioFocus = requestAudioFocus;
        }
    }

    public void setStreamType(String streamType) {
        if (!TextUtils.isEmpty(streamType)) {
            this.streamType = streamType;
        }
    }

    public void setSpeed(String tempTextSpeed) {
        // 语速固定，不保存
        if (!TextUtils.isEmpty(tempTextSpeed)) {
        }
    }

    public String getRdn() {
        return rdn;
    }

    public void setRdn(String rdn) {
        if (!TextUtils.isEmpty(rdn)) {
            this.rdn = rdn;
        }
    }

    /**
     * Parameters are written in a fixed order after loadParams has merged the bundle into the
     * fields. engine_type and speed get the literals "cloud" and "50" whatever the bundle held.
     */
    public void applyToSynthesizer(SpeechSynthesizer synthesizer, Bundle bundle) {
        loadParams(bundle);

        // 设置引擎类型
        synthesizer.setParameter("engine_type", "cloud");
        // 设置发音人
        synthesizer.setParameter("voice_name", getVoiceName());
        // 设置语速
        synthesizer.setParameter("speed", "50");
        // 设置音高
        synthesizer.setParameter("pitch", getPitch());
        int sdkVersion = Build.VERSION.SDK_INT;
        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", getStreamType());
        AppLogger.trace("TtsParams", "音频类型：" + getStreamType());
        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", getRequestAudioFocus());
        // 设置数字读法
        synthesizer.setParameter("rdn", getRdn());

        // 不保存合成音频
        synthesizer.setParameter("tts_audio_path", null);
        // The synthesizer parameters are already set at this point, so a missing AudioManager only
        // skips the volume and routing changes.
        AudioManager audioManager = (AudioManager) BaseApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }

        // The levels are read from the alarm stream, but the level is written to the voice-call
        // stream as 80% of the alarm maximum, truncated. For example, alarm at 3 of 7 gives 7 *
        // 0.8 = 5.6, so voice call is set to 5. Nothing changes when the alarm stream is already
        // at its maximum, and flag 0 shows no volume UI.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int maxolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        if (currentVolume < maxolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, (int) (maxolume * 0.8f), 0);
        }

        AppLogger.debug("TtsParams","maxolume" + maxolume + "currentVolume:" + currentVolume);

        // Only when the speakerphone is on does this send audio to the earpiece, stop Bluetooth
        // SCO if active, turn the speakerphone off and reset the mode to normal. Otherwise routing
        // is left as it is.
        if (audioManager.isSpeakerphoneOn()) {
            AppLogger.debug("TtsParams","isSpeakerphoneOn true");
            audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }
 }
