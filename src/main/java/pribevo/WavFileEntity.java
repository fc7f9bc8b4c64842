/*
 * Carries one recording's waveform job: its record id, the mic and speaker audio paths, the cache
 * names for the waveform JSON, and the size passed to SoundFile.create. The manager stores the
 * decoded SoundFiles here and reports them to the listener.
 */
package pribevo;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveFormCache;

/**
 * Built through the builder; only the two SoundFiles and the listener have setters, so decode
 * results can be attached and the callback replaced later.
 */
@Builder
@Getter
@ToString
@EqualsAndHashCode
public class WavFileEntity {

    /**
     * 录音id
     */
    private String recordId;
    /**
     * mic 音频路径
     */
    private String micAudioPath;
    /**
     * 扬声器音频路径
     */
    private String speakerAudioPath;
    /**
     * mic 波形缓存（json）
     */
    private String wavPathMic;
    /**
     * speaker 波形缓存（json）
     */
    private String wavPathSpeaker;
    /**
     * mic soundfile
     */
    @Setter
    @ToString.Exclude
    private SoundFile micSoundFile;
    /**
     * 扬声器 soundfile
     */
    @Setter
    @ToString.Exclude
    private SoundFile speakerSoundFile;
    /**
     * 指定加载的大小，传给 SoundFile.create
     */
    private int dateSize;

    /**
     * 回调方法
     */
    @Setter
    private SoundFileListener listener;
    /**
     * mic滤波器
     */
    @ToString.Exclude
    private WaveFormCache micFormFilter;
    /**
     * 扬声器滤波器
     */
    @ToString.Exclude
    private WaveFormCache speakerFormFilter;

}
