package pribevo;

import tws.iflytek.headset.ui.waveview2.SoundFile;

/**
 * Runs on the worker thread; either argument may be null.
 */
public interface SoundFileListener {

    /**
     * 音频文件初始化完成
     *
     * @param micSoundFile         mic soundfile
     * @param speakerSoundFile     扬声器 soundfile
     */
    void onSoundFilesReady(SoundFile micSoundFile, SoundFile speakerSoundFile);

}
