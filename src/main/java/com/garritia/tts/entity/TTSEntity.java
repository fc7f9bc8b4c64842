package com.garritia.tts.entity;

import androidx.annotation.Keep;

import tws.retrofit.bean.responsebody.EngineTtsConfig;
import com.garritia.tts.enums.TTSEngineType;

import java.io.File;

import log.StoragePaths;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * One piece of text to synthesize and play: which sentence and paragraph it reads, from which
 * side (source), with which settings, and once synthesized the audio file that holds it.
 */
@Keep
@Getter
@Setter
@Builder
public class TTSEntity {
    private String id;
    private String txt;
    private int paragraphId;
    private String lang;
    private int source;
    private EngineTtsConfig config;
    private boolean isSpkOn;
    private int sessionId;
    /** Full path of the synthesized audio, first a .tmp name and a .pcm one when done. */
    private String fileName;
    private TTSEngineType engineType;

    /** The audio's file: the one set, else the piece's own .pcm in the tts folder. */
    public String getFilePath() {
        return fileName != null ? fileName : StoragePaths.getInstance().getStorageDir() + "tts/" + id + ".pcm";
    }

    public boolean isFileExist() {
        return new File(getFilePath()).exists();
    }
}
