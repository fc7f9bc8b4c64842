/*
 * Lazily created, process-wide singleton that keeps a list of sentence groups and a list of audio
 * cut entries for later reads through its getters. filterSentenceGroups replaces the stored groups
 * with the non-null, non-empty groups whose first sentence is not an image, and a null input
 * stores an empty list.
 */
package tws.iflytek.headset.detail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import audio2.VoicePrintWaveEntity;

import tws.iflytek.headset.veldebex.SentenceEntity;

public class SentenceGroupHolder {

    public static SentenceGroupHolder instance = null;

    public List<List<SentenceEntity>> sentenceGroups;

    public List<VoicePrintWaveEntity> audioCutList;

    public static synchronized SentenceGroupHolder getInstance() {
        if (instance == null) {
            instance = new SentenceGroupHolder();
        }
        return instance;
    }

    public void filterSentenceGroups(List<List<SentenceEntity>> sentenceGroupList) {
        if (sentenceGroupList != null) {
            // The filter order matters: null and empty groups are dropped before isNotImage reads
            // element 0. The result is a new ArrayList, and the caller's list is not modified.
            sentenceGroups = sentenceGroupList.stream().filter(Objects::nonNull).filter(SentenceGroupHolder::isNotEmpty).filter(SentenceGroupHolder::isNotImage).collect(Collectors.toCollection(ArrayList::new));
        } else {
            sentenceGroups = new ArrayList<>();
        }

    }

    public static boolean isNotEmpty(List item) {
        return !item.isEmpty();
    }

    public static boolean isNotImage(List item) {
        return !((SentenceEntity) item.get(0)).isImage();
    }

    public List<VoicePrintWaveEntity> getAudioCutList() {
        return audioCutList;
    }

    public List<List<SentenceEntity>> getSentenceGroups() {
        return sentenceGroups;
    }
    public void setAudioCutList(List<VoicePrintWaveEntity> audioCutList) {
        this.audioCutList = audioCutList;
    }

}
