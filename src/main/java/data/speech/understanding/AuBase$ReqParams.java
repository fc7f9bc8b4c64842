package data.speech.understanding;

import app.proto.BuilderMarker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AuBase$ReqParams extends GeneratedMessageLite<AuBase$ReqParams, AuBase$ReqParams.Builder> implements MessageLiteOrBuilder {
    public static final int APP_LANG_FIELD_NUMBER = 13;
    public static final int AUDIO_TYPE_FIELD_NUMBER = 15;
    public static final int CONFIG_NAME_FIELD_NUMBER = 2;
    public static final int CORPUS_FIELD_NUMBER = 100;
    public static final int COUNTRY_FIELD_NUMBER = 14;
    public static final int DISABLE_END_PUNC_FIELD_NUMBER = 10;
    private static final AuBase$ReqParams DEFAULT_INSTANCE;
    public static final int ENABLE_CHANNEL_SPLIT_FIELD_NUMBER = 12;
    public static final int ENABLE_DDC_FIELD_NUMBER = 6;
    public static final int ENABLE_INTERRUPT_FIELD_NUMBER = 19;
    public static final int ENABLE_ITN_FIELD_NUMBER = 5;
    public static final int ENABLE_LID_FIELD_NUMBER = 16;
    public static final int ENABLE_NONSTREAM_FIELD_NUMBER = 22;
    public static final int ENABLE_ORI_TEXT_FIELD_NUMBER = 21;
    public static final int ENABLE_PUNC_FIELD_NUMBER = 4;
    public static final int ENABLE_RESAMPLE_FIELD_NUMBER = 7;
    public static final int ENABLE_SPEAKER_INFO_FIELD_NUMBER = 11;
    public static final int ENABLE_TRANSLATE_FIELD_NUMBER = 9;
    public static final int ENABLE_VAD_FIELD_NUMBER = 3;
    public static final int END_SILENCE_TIME_FIELD_NUMBER = 62;
    public static final int END_WINDOW_SIZE_FIELD_NUMBER = 67;
    public static final int FORCE_TO_SPEECH_TIME_FIELD_NUMBER = 68;
    public static final int MIN_SILENCE_TIME_FIELD_NUMBER = 64;
    public static final int MODEL_NAME_FIELD_NUMBER = 1;
    public static final int NOTIFICATION_FIELD_NUMBER = 101;
    private static volatile Parser<AuBase$ReqParams> PARSER;
    public static final int RECO2ACT_NUM_SPK_FIELD_NUMBER = 17;
    public static final int RECO2MAX_NUM_SPK_FIELD_NUMBER = 18;
    public static final int RESULT_TYPE_FIELD_NUMBER = 39;
    public static final int SENSITIVE_WORDS_FILTER_FIELD_NUMBER = 102;
    public static final int SHOW_DURATION_FIELD_NUMBER = 33;
    public static final int SHOW_LANGUAGE_FIELD_NUMBER = 34;
    public static final int SHOW_PREFETCH_FIELD_NUMBER = 38;
    public static final int SHOW_SPEECH_RATE_FIELD_NUMBER = 37;
    public static final int SHOW_UTTERANCES_FIELD_NUMBER = 31;
    public static final int SHOW_VOLUME_FIELD_NUMBER = 35;
    public static final int SHOW_VOLUME_V_FIELD_NUMBER = 362;
    public static final int SHOW_WORDS_FIELD_NUMBER = 32;
    public static final int START_SILENCE_TIME_FIELD_NUMBER = 61;
    public static final int VAD_MODE_FIELD_NUMBER = 65;
    public static final int VAD_SEGMENT_DURATION_FIELD_NUMBER = 66;
    public static final int VAD_SEGMENT_FIELD_NUMBER = 20;
    public static final int VAD_SIGNAL_FIELD_NUMBER = 8;
    public static final int VAD_SILENCE_TIME_FIELD_NUMBER = 63;
    private int bitField0_;
    private AuBase$Corpus corpus_;
    private boolean disableEndPunc_;
    private boolean enableChannelSplit_;
    private boolean enableDdc_;
    private boolean enableInterrupt_;
    private boolean enableItn_;
    private boolean enableLid_;
    private boolean enableNonstream_;
    private boolean enableOriText_;
    private boolean enablePunc_;
    private boolean enableResample_;
    private boolean enableSpeakerInfo_;
    private boolean enableTranslate_;
    private boolean enableVad_;
    private int endSilenceTime_;
    private int endWindowSize_;
    private int forceToSpeechTime_;
    private int minSilenceTime_;
    private AuBase$AsrNotification notification_;
    private int reco2ActNumSpk_;
    private int reco2MaxNumSpk_;
    private boolean showDuration_;
    private boolean showLanguage_;
    private boolean showPrefetch_;
    private boolean showSpeechRate_;
    private boolean showUtterances_;
    private boolean showVolumeV_;
    private boolean showVolume_;
    private boolean showWords_;
    private int startSilenceTime_;
    private int vadSegmentDuration_;
    private boolean vadSegment_;
    private boolean vadSignal_;
    private int vadSilenceTime_;
    private String modelName_ = "";
    private String configName_ = "";
    private String appLang_ = "";
    private String country_ = "";
    private String audioType_ = "";
    private String resultType_ = "";
    private String vadMode_ = "";
    private String sensitiveWordsFilter_ = "";

    
    public static final class Builder extends GeneratedMessageLite.Builder<AuBase$ReqParams, Builder> implements MessageLiteOrBuilder {
        
        public Builder(BuilderMarker marker) {
            this();
        }

        
        private Builder() {
            super(AuBase$ReqParams.DEFAULT_INSTANCE);
        }

        
        public String getModelName() {
            return this.instance.getModelName();
        }

        
        public ByteString getModelNameBytes() {
            return this.instance.getModelNameBytes();
        }

        
        public Builder setModelName(String value) {
            copyOnWrite();
            this.instance.setModelName(value);
            return this;
        }

        
        public Builder setModelNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setModelNameBytes(value);
            return this;
        }

        
        public Builder clearModelName() {
            copyOnWrite();
            this.instance.clearModelName();
            return this;
        }

        
        public String getConfigName() {
            return this.instance.getConfigName();
        }

        
        public ByteString getConfigNameBytes() {
            return this.instance.getConfigNameBytes();
        }

        
        public Builder setConfigName(String value) {
            copyOnWrite();
            this.instance.setConfigName(value);
            return this;
        }

        
        public Builder setConfigNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setConfigNameBytes(value);
            return this;
        }

        
        public Builder clearConfigName() {
            copyOnWrite();
            this.instance.clearConfigName();
            return this;
        }

        
        public boolean hasEnableVad() {
            return this.instance.hasEnableVad();
        }

        
        public boolean getEnableVad() {
            return this.instance.getEnableVad();
        }

        
        public Builder setEnableVad(boolean value) {
            copyOnWrite();
            this.instance.setEnableVad(value);
            return this;
        }

        
        public Builder clearEnableVad() {
            copyOnWrite();
            this.instance.clearEnableVad();
            return this;
        }

        
        public boolean hasEnablePunc() {
            return this.instance.hasEnablePunc();
        }

        
        public boolean getEnablePunc() {
            return this.instance.getEnablePunc();
        }

        
        public Builder setEnablePunc(boolean value) {
            copyOnWrite();
            this.instance.setEnablePunc(value);
            return this;
        }

        
        public Builder clearEnablePunc() {
            copyOnWrite();
            this.instance.clearEnablePunc();
            return this;
        }

        
        public boolean hasEnableItn() {
            return this.instance.hasEnableItn();
        }

        
        public boolean getEnableItn() {
            return this.instance.getEnableItn();
        }

        
        public Builder setEnableItn(boolean value) {
            copyOnWrite();
            this.instance.setEnableItn(value);
            return this;
        }

        
        public Builder clearEnableItn() {
            copyOnWrite();
            this.instance.clearEnableItn();
            return this;
        }

        
        public boolean hasEnableDdc() {
            return this.instance.hasEnableDdc();
        }

        
        public boolean getEnableDdc() {
            return this.instance.getEnableDdc();
        }

        
        public Builder setEnableDdc(boolean value) {
            copyOnWrite();
            this.instance.setEnableDdc(value);
            return this;
        }

        
        public Builder clearEnableDdc() {
            copyOnWrite();
            this.instance.clearEnableDdc();
            return this;
        }

        
        public boolean hasEnableResample() {
            return this.instance.hasEnableResample();
        }

        
        public boolean getEnableResample() {
            return this.instance.getEnableResample();
        }

        
        public Builder setEnableResample(boolean value) {
            copyOnWrite();
            this.instance.setEnableResample(value);
            return this;
        }

        
        public Builder clearEnableResample() {
            copyOnWrite();
            this.instance.clearEnableResample();
            return this;
        }

        
        public boolean hasVadSignal() {
            return this.instance.hasVadSignal();
        }

        
        public boolean getVadSignal() {
            return this.instance.getVadSignal();
        }

        
        public Builder setVadSignal(boolean value) {
            copyOnWrite();
            this.instance.setVadSignal(value);
            return this;
        }

        
        public Builder clearVadSignal() {
            copyOnWrite();
            this.instance.clearVadSignal();
            return this;
        }

        
        public boolean hasEnableTranslate() {
            return this.instance.hasEnableTranslate();
        }

        
        public boolean getEnableTranslate() {
            return this.instance.getEnableTranslate();
        }

        
        public Builder setEnableTranslate(boolean value) {
            copyOnWrite();
            this.instance.setEnableTranslate(value);
            return this;
        }

        
        public Builder clearEnableTranslate() {
            copyOnWrite();
            this.instance.clearEnableTranslate();
            return this;
        }

        
        public boolean hasDisableEndPunc() {
            return this.instance.hasDisableEndPunc();
        }

        
        public boolean getDisableEndPunc() {
            return this.instance.getDisableEndPunc();
        }

        
        public Builder setDisableEndPunc(boolean value) {
            copyOnWrite();
            this.instance.setDisableEndPunc(value);
            return this;
        }

        
        public Builder clearDisableEndPunc() {
            copyOnWrite();
            this.instance.clearDisableEndPunc();
            return this;
        }

        
        public boolean hasEnableSpeakerInfo() {
            return this.instance.hasEnableSpeakerInfo();
        }

        
        public boolean getEnableSpeakerInfo() {
            return this.instance.getEnableSpeakerInfo();
        }

        
        public Builder setEnableSpeakerInfo(boolean value) {
            copyOnWrite();
            this.instance.setEnableSpeakerInfo(value);
            return this;
        }

        
        public Builder clearEnableSpeakerInfo() {
            copyOnWrite();
            this.instance.clearEnableSpeakerInfo();
            return this;
        }

        
        public boolean hasEnableChannelSplit() {
            return this.instance.hasEnableChannelSplit();
        }

        
        public boolean getEnableChannelSplit() {
            return this.instance.getEnableChannelSplit();
        }

        
        public Builder setEnableChannelSplit(boolean value) {
            copyOnWrite();
            this.instance.setEnableChannelSplit(value);
            return this;
        }

        
        public Builder clearEnableChannelSplit() {
            copyOnWrite();
            this.instance.clearEnableChannelSplit();
            return this;
        }

        
        public String getAppLang() {
            return this.instance.getAppLang();
        }

        
        public ByteString getAppLangBytes() {
            return this.instance.getAppLangBytes();
        }

        
        public Builder setAppLang(String value) {
            copyOnWrite();
            this.instance.setAppLang(value);
            return this;
        }

        
        public Builder setAppLangBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAppLangBytes(value);
            return this;
        }

        
        public Builder clearAppLang() {
            copyOnWrite();
            this.instance.clearAppLang();
            return this;
        }

        
        public String getCountry() {
            return this.instance.getCountry();
        }

        
        public ByteString getCountryBytes() {
            return this.instance.getCountryBytes();
        }

        
        public Builder setCountry(String value) {
            copyOnWrite();
            this.instance.setCountry(value);
            return this;
        }

        
        public Builder setCountryBytes(ByteString value) {
            copyOnWrite();
            this.instance.setCountryBytes(value);
            return this;
        }

        
        public Builder clearCountry() {
            copyOnWrite();
            this.instance.clearCountry();
            return this;
        }

        
        public String getAudioType() {
            return this.instance.getAudioType();
        }

        
        public ByteString getAudioTypeBytes() {
            return this.instance.getAudioTypeBytes();
        }

        
        public Builder setAudioType(String value) {
            copyOnWrite();
            this.instance.setAudioType(value);
            return this;
        }

        
        public Builder setAudioTypeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAudioTypeBytes(value);
            return this;
        }

        
        public Builder clearAudioType() {
            copyOnWrite();
            this.instance.clearAudioType();
            return this;
        }

        
        public boolean hasEnableLid() {
            return this.instance.hasEnableLid();
        }

        
        public boolean getEnableLid() {
            return this.instance.getEnableLid();
        }

        
        public Builder setEnableLid(boolean value) {
            copyOnWrite();
            this.instance.setEnableLid(value);
            return this;
        }

        
        public Builder clearEnableLid() {
            copyOnWrite();
            this.instance.clearEnableLid();
            return this;
        }

        
        public int getReco2ActNumSpk() {
            return this.instance.getReco2ActNumSpk();
        }

        
        public Builder setReco2ActNumSpk(int value) {
            copyOnWrite();
            this.instance.setReco2ActNumSpk(value);
            return this;
        }

        
        public Builder clearReco2ActNumSpk() {
            copyOnWrite();
            this.instance.clearReco2ActNumSpk();
            return this;
        }

        
        public int getReco2MaxNumSpk() {
            return this.instance.getReco2MaxNumSpk();
        }

        
        public Builder setReco2MaxNumSpk(int value) {
            copyOnWrite();
            this.instance.setReco2MaxNumSpk(value);
            return this;
        }

        
        public Builder clearReco2MaxNumSpk() {
            copyOnWrite();
            this.instance.clearReco2MaxNumSpk();
            return this;
        }

        
        public boolean hasEnableInterrupt() {
            return this.instance.hasEnableInterrupt();
        }

        
        public boolean getEnableInterrupt() {
            return this.instance.getEnableInterrupt();
        }

        
        public Builder setEnableInterrupt(boolean value) {
            copyOnWrite();
            this.instance.setEnableInterrupt(value);
            return this;
        }

        
        public Builder clearEnableInterrupt() {
            copyOnWrite();
            this.instance.clearEnableInterrupt();
            return this;
        }

        
        public boolean hasVadSegment() {
            return this.instance.hasVadSegment();
        }

        
        public boolean getVadSegment() {
            return this.instance.getVadSegment();
        }

        
        public Builder setVadSegment(boolean value) {
            copyOnWrite();
            this.instance.setVadSegment(value);
            return this;
        }

        
        public Builder clearVadSegment() {
            copyOnWrite();
            this.instance.clearVadSegment();
            return this;
        }

        
        public boolean hasEnableOriText() {
            return this.instance.hasEnableOriText();
        }

        
        public boolean getEnableOriText() {
            return this.instance.getEnableOriText();
        }

        
        public Builder setEnableOriText(boolean value) {
            copyOnWrite();
            this.instance.setEnableOriText(value);
            return this;
        }

        
        public Builder clearEnableOriText() {
            copyOnWrite();
            this.instance.clearEnableOriText();
            return this;
        }

        
        public boolean hasEnableNonstream() {
            return this.instance.hasEnableNonstream();
        }

        
        public boolean getEnableNonstream() {
            return this.instance.getEnableNonstream();
        }

        
        public Builder setEnableNonstream(boolean value) {
            copyOnWrite();
            this.instance.setEnableNonstream(value);
            return this;
        }

        
        public Builder clearEnableNonstream() {
            copyOnWrite();
            this.instance.clearEnableNonstream();
            return this;
        }

        
        public boolean hasShowUtterances() {
            return this.instance.hasShowUtterances();
        }

        
        public boolean getShowUtterances() {
            return this.instance.getShowUtterances();
        }

        
        public Builder setShowUtterances(boolean value) {
            copyOnWrite();
            this.instance.setShowUtterances(value);
            return this;
        }

        
        public Builder clearShowUtterances() {
            copyOnWrite();
            this.instance.clearShowUtterances();
            return this;
        }

        
        public boolean hasShowWords() {
            return this.instance.hasShowWords();
        }

        
        public boolean getShowWords() {
            return this.instance.getShowWords();
        }

        
        public Builder setShowWords(boolean value) {
            copyOnWrite();
            this.instance.setShowWords(value);
            return this;
        }

        
        public Builder clearShowWords() {
            copyOnWrite();
            this.instance.clearShowWords();
            return this;
        }

        
        public boolean hasShowDuration() {
            return this.instance.hasShowDuration();
        }

        
        public boolean getShowDuration() {
            return this.instance.getShowDuration();
        }

        
        public Builder setShowDuration(boolean value) {
            copyOnWrite();
            this.instance.setShowDuration(value);
            return this;
        }

        
        public Builder clearShowDuration() {
            copyOnWrite();
            this.instance.clearShowDuration();
            return this;
        }

        
        public boolean hasShowLanguage() {
            return this.instance.hasShowLanguage();
        }

        
        public boolean getShowLanguage() {
            return this.instance.getShowLanguage();
        }

        
        public Builder setShowLanguage(boolean value) {
            copyOnWrite();
            this.instance.setShowLanguage(value);
            return this;
        }

        
        public Builder clearShowLanguage() {
            copyOnWrite();
            this.instance.clearShowLanguage();
            return this;
        }

        
        public boolean hasShowVolume() {
            return this.instance.hasShowVolume();
        }

        
        public boolean getShowVolume() {
            return this.instance.getShowVolume();
        }

        
        public Builder setShowVolume(boolean value) {
            copyOnWrite();
            this.instance.setShowVolume(value);
            return this;
        }

        
        public Builder clearShowVolume() {
            copyOnWrite();
            this.instance.clearShowVolume();
            return this;
        }

        
        public boolean hasShowSpeechRate() {
            return this.instance.hasShowSpeechRate();
        }

        
        public boolean getShowSpeechRate() {
            return this.instance.getShowSpeechRate();
        }

        
        public Builder setShowSpeechRate(boolean value) {
            copyOnWrite();
            this.instance.setShowSpeechRate(value);
            return this;
        }

        
        public Builder clearShowSpeechRate() {
            copyOnWrite();
            this.instance.clearShowSpeechRate();
            return this;
        }

        
        public boolean hasShowPrefetch() {
            return this.instance.hasShowPrefetch();
        }

        
        public boolean getShowPrefetch() {
            return this.instance.getShowPrefetch();
        }

        
        public Builder setShowPrefetch(boolean value) {
            copyOnWrite();
            this.instance.setShowPrefetch(value);
            return this;
        }

        
        public Builder clearShowPrefetch() {
            copyOnWrite();
            this.instance.clearShowPrefetch();
            return this;
        }

        
        public String getResultType() {
            return this.instance.getResultType();
        }

        
        public ByteString getResultTypeBytes() {
            return this.instance.getResultTypeBytes();
        }

        
        public Builder setResultType(String value) {
            copyOnWrite();
            this.instance.setResultType(value);
            return this;
        }

        
        public Builder setResultTypeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setResultTypeBytes(value);
            return this;
        }

        
        public Builder clearResultType() {
            copyOnWrite();
            this.instance.clearResultType();
            return this;
        }

        
        public int getStartSilenceTime() {
            return this.instance.getStartSilenceTime();
        }

        
        public Builder setStartSilenceTime(int value) {
            copyOnWrite();
            this.instance.setStartSilenceTime(value);
            return this;
        }

        
        public Builder clearStartSilenceTime() {
            copyOnWrite();
            this.instance.clearStartSilenceTime();
            return this;
        }

        
        public int getEndSilenceTime() {
            return this.instance.getEndSilenceTime();
        }

        
        public Builder setEndSilenceTime(int value) {
            copyOnWrite();
            this.instance.setEndSilenceTime(value);
            return this;
        }

        
        public Builder clearEndSilenceTime() {
            copyOnWrite();
            this.instance.clearEndSilenceTime();
            return this;
        }

        
        public int getVadSilenceTime() {
            return this.instance.getVadSilenceTime();
        }

        
        public Builder setVadSilenceTime(int value) {
            copyOnWrite();
            this.instance.setVadSilenceTime(value);
            return this;
        }

        
        public Builder clearVadSilenceTime() {
            copyOnWrite();
            this.instance.clearVadSilenceTime();
            return this;
        }

        
        public int getMinSilenceTime() {
            return this.instance.getMinSilenceTime();
        }

        
        public Builder setMinSilenceTime(int value) {
            copyOnWrite();
            this.instance.setMinSilenceTime(value);
            return this;
        }

        
        public Builder clearMinSilenceTime() {
            copyOnWrite();
            this.instance.clearMinSilenceTime();
            return this;
        }

        
        public String getVadMode() {
            return this.instance.getVadMode();
        }

        
        public ByteString getVadModeBytes() {
            return this.instance.getVadModeBytes();
        }

        
        public Builder setVadMode(String value) {
            copyOnWrite();
            this.instance.setVadMode(value);
            return this;
        }

        
        public Builder setVadModeBytes(ByteString value) {
            copyOnWrite();
            this.instance.setVadModeBytes(value);
            return this;
        }

        
        public Builder clearVadMode() {
            copyOnWrite();
            this.instance.clearVadMode();
            return this;
        }

        
        public int getVadSegmentDuration() {
            return this.instance.getVadSegmentDuration();
        }

        
        public Builder setVadSegmentDuration(int value) {
            copyOnWrite();
            this.instance.setVadSegmentDuration(value);
            return this;
        }

        
        public Builder clearVadSegmentDuration() {
            copyOnWrite();
            this.instance.clearVadSegmentDuration();
            return this;
        }

        
        public int getEndWindowSize() {
            return this.instance.getEndWindowSize();
        }

        
        public Builder setEndWindowSize(int value) {
            copyOnWrite();
            this.instance.setEndWindowSize(value);
            return this;
        }

        
        public Builder clearEndWindowSize() {
            copyOnWrite();
            this.instance.clearEndWindowSize();
            return this;
        }

        
        public int getForceToSpeechTime() {
            return this.instance.getForceToSpeechTime();
        }

        
        public Builder setForceToSpeechTime(int value) {
            copyOnWrite();
            this.instance.setForceToSpeechTime(value);
            return this;
        }

        
        public Builder clearForceToSpeechTime() {
            copyOnWrite();
            this.instance.clearForceToSpeechTime();
            return this;
        }

        
        public boolean hasCorpus() {
            return this.instance.hasCorpus();
        }

        
        public AuBase$Corpus getCorpus() {
            return this.instance.getCorpus();
        }

        
        public Builder setCorpus(AuBase$Corpus value) {
            copyOnWrite();
            this.instance.setCorpus(value);
            return this;
        }

        
        public Builder setCorpus(AuBase$Corpus.Builder builderForValue) {
            copyOnWrite();
            this.instance.setCorpus(builderForValue.build());
            return this;
        }

        
        public Builder mergeCorpus(AuBase$Corpus value) {
            copyOnWrite();
            this.instance.mergeCorpus(value);
            return this;
        }

        
        public Builder clearCorpus() {
            copyOnWrite();
            this.instance.clearCorpus();
            return this;
        }

        
        public boolean hasNotification() {
            return this.instance.hasNotification();
        }

        
        public AuBase$AsrNotification getNotification() {
            return this.instance.getNotification();
        }

        
        public Builder setNotification(AuBase$AsrNotification value) {
            copyOnWrite();
            this.instance.setNotification(value);
            return this;
        }

        
        public Builder setNotification(AuBase$AsrNotification.Builder builderForValue) {
            copyOnWrite();
            this.instance.setNotification(builderForValue.build());
            return this;
        }

        
        public Builder mergeNotification(AuBase$AsrNotification value) {
            copyOnWrite();
            this.instance.mergeNotification(value);
            return this;
        }

        
        public Builder clearNotification() {
            copyOnWrite();
            this.instance.clearNotification();
            return this;
        }

        
        public String getSensitiveWordsFilter() {
            return this.instance.getSensitiveWordsFilter();
        }

        
        public ByteString getSensitiveWordsFilterBytes() {
            return this.instance.getSensitiveWordsFilterBytes();
        }

        
        public Builder setSensitiveWordsFilter(String value) {
            copyOnWrite();
            this.instance.setSensitiveWordsFilter(value);
            return this;
        }

        
        public Builder setSensitiveWordsFilterBytes(ByteString value) {
            copyOnWrite();
            this.instance.setSensitiveWordsFilterBytes(value);
            return this;
        }

        
        public Builder clearSensitiveWordsFilter() {
            copyOnWrite();
            this.instance.clearSensitiveWordsFilter();
            return this;
        }

        
        public boolean hasShowVolumeV() {
            return this.instance.hasShowVolumeV();
        }

        
        public boolean getShowVolumeV() {
            return this.instance.getShowVolumeV();
        }

        
        public Builder setShowVolumeV(boolean value) {
            copyOnWrite();
            this.instance.setShowVolumeV(value);
            return this;
        }

        
        public Builder clearShowVolumeV() {
            copyOnWrite();
            this.instance.clearShowVolumeV();
            return this;
        }
    }

    private AuBase$ReqParams() {
    }

    public String getModelName() {
        return this.modelName_;
    }

    public ByteString getModelNameBytes() {
        return ByteString.copyFromUtf8(this.modelName_);
    }

    private void setModelName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.modelName_ = value;
    }

    private void setModelNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.modelName_ = value.toStringUtf8();
    }

    private void clearModelName() {
        this.modelName_ = getDefaultInstance().getModelName();
    }

    public String getConfigName() {
        return this.configName_;
    }

    public ByteString getConfigNameBytes() {
        return ByteString.copyFromUtf8(this.configName_);
    }

    private void setConfigName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.configName_ = value;
    }

    private void setConfigNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.configName_ = value.toStringUtf8();
    }

    private void clearConfigName() {
        this.configName_ = getDefaultInstance().getConfigName();
    }

    public boolean hasEnableVad() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean getEnableVad() {
        return this.enableVad_;
    }

    private void setEnableVad(boolean value) {
        this.bitField0_ |= 1;
        this.enableVad_ = value;
    }

    private void clearEnableVad() {
        this.bitField0_ &= -2;
        this.enableVad_ = false;
    }

    public boolean hasEnablePunc() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean getEnablePunc() {
        return this.enablePunc_;
    }

    private void setEnablePunc(boolean value) {
        this.bitField0_ |= 2;
        this.enablePunc_ = value;
    }

    private void clearEnablePunc() {
        this.bitField0_ &= -3;
        this.enablePunc_ = false;
    }

    public boolean hasEnableItn() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean getEnableItn() {
        return this.enableItn_;
    }

    private void setEnableItn(boolean value) {
        this.bitField0_ |= 4;
        this.enableItn_ = value;
    }

    private void clearEnableItn() {
        this.bitField0_ &= -5;
        this.enableItn_ = false;
    }

    public boolean hasEnableDdc() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean getEnableDdc() {
        return this.enableDdc_;
    }

    private void setEnableDdc(boolean value) {
        this.bitField0_ |= 8;
        this.enableDdc_ = value;
    }

    private void clearEnableDdc() {
        this.bitField0_ &= -9;
        this.enableDdc_ = false;
    }

    public boolean hasEnableResample() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean getEnableResample() {
        return this.enableResample_;
    }

    private void setEnableResample(boolean value) {
        this.bitField0_ |= 16;
        this.enableResample_ = value;
    }

    private void clearEnableResample() {
        this.bitField0_ &= -17;
        this.enableResample_ = false;
    }

    public boolean hasVadSignal() {
        return (this.bitField0_ & 32) == 32;
    }

    public boolean getVadSignal() {
        return this.vadSignal_;
    }

    private void setVadSignal(boolean value) {
        this.bitField0_ |= 32;
        this.vadSignal_ = value;
    }

    private void clearVadSignal() {
        this.bitField0_ &= -33;
        this.vadSignal_ = false;
    }

    public boolean hasEnableTranslate() {
        return (this.bitField0_ & 64) == 64;
    }

    public boolean getEnableTranslate() {
        return this.enableTranslate_;
    }

    private void setEnableTranslate(boolean value) {
        this.bitField0_ |= 64;
        this.enableTranslate_ = value;
    }

    private void clearEnableTranslate() {
        this.bitField0_ &= -65;
        this.enableTranslate_ = false;
    }

    public boolean hasDisableEndPunc() {
        return (this.bitField0_ & 128) == 128;
    }

    public boolean getDisableEndPunc() {
        return this.disableEndPunc_;
    }

    private void setDisableEndPunc(boolean value) {
        this.bitField0_ |= 128;
        this.disableEndPunc_ = value;
    }

    private void clearDisableEndPunc() {
        this.bitField0_ &= -129;
        this.disableEndPunc_ = false;
    }

    public boolean hasEnableSpeakerInfo() {
        return (this.bitField0_ & 256) == 256;
    }

    public boolean getEnableSpeakerInfo() {
        return this.enableSpeakerInfo_;
    }

    private void setEnableSpeakerInfo(boolean value) {
        this.bitField0_ |= 256;
        this.enableSpeakerInfo_ = value;
    }

    private void clearEnableSpeakerInfo() {
        this.bitField0_ &= -257;
        this.enableSpeakerInfo_ = false;
    }

    public boolean hasEnableChannelSplit() {
        return (this.bitField0_ & 512) == 512;
    }

    public boolean getEnableChannelSplit() {
        return this.enableChannelSplit_;
    }

    private void setEnableChannelSplit(boolean value) {
        this.bitField0_ |= 512;
        this.enableChannelSplit_ = value;
    }

    private void clearEnableChannelSplit() {
        this.bitField0_ &= -513;
        this.enableChannelSplit_ = false;
    }

    public String getAppLang() {
        return this.appLang_;
    }

    public ByteString getAppLangBytes() {
        return ByteString.copyFromUtf8(this.appLang_);
    }

    private void setAppLang(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.appLang_ = value;
    }

    private void setAppLangBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.appLang_ = value.toStringUtf8();
    }

    private void clearAppLang() {
        this.appLang_ = getDefaultInstance().getAppLang();
    }

    public String getCountry() {
        return this.country_;
    }

    public ByteString getCountryBytes() {
        return ByteString.copyFromUtf8(this.country_);
    }

    private void setCountry(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.country_ = value;
    }

    private void setCountryBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.country_ = value.toStringUtf8();
    }

    private void clearCountry() {
        this.country_ = getDefaultInstance().getCountry();
    }

    public String getAudioType() {
        return this.audioType_;
    }

    public ByteString getAudioTypeBytes() {
        return ByteString.copyFromUtf8(this.audioType_);
    }

    private void setAudioType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioType_ = value;
    }

    private void setAudioTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.audioType_ = value.toStringUtf8();
    }

    private void clearAudioType() {
        this.audioType_ = getDefaultInstance().getAudioType();
    }

    public boolean hasEnableLid() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public boolean getEnableLid() {
        return this.enableLid_;
    }

    private void setEnableLid(boolean value) {
        this.bitField0_ |= 1024;
        this.enableLid_ = value;
    }

    private void clearEnableLid() {
        this.bitField0_ &= -1025;
        this.enableLid_ = false;
    }

    public int getReco2ActNumSpk() {
        return this.reco2ActNumSpk_;
    }

    private void setReco2ActNumSpk(int value) {
        this.reco2ActNumSpk_ = value;
    }

    private void clearReco2ActNumSpk() {
        this.reco2ActNumSpk_ = 0;
    }

    public int getReco2MaxNumSpk() {
        return this.reco2MaxNumSpk_;
    }

    private void setReco2MaxNumSpk(int value) {
        this.reco2MaxNumSpk_ = value;
    }

    private void clearReco2MaxNumSpk() {
        this.reco2MaxNumSpk_ = 0;
    }

    public boolean hasEnableInterrupt() {
        return (this.bitField0_ & 2048) == 2048;
    }

    public boolean getEnableInterrupt() {
        return this.enableInterrupt_;
    }

    private void setEnableInterrupt(boolean value) {
        this.bitField0_ |= 2048;
        this.enableInterrupt_ = value;
    }

    private void clearEnableInterrupt() {
        this.bitField0_ &= -2049;
        this.enableInterrupt_ = false;
    }

    public boolean hasVadSegment() {
        return (this.bitField0_ & 4096) == 4096;
    }

    public boolean getVadSegment() {
        return this.vadSegment_;
    }

    private void setVadSegment(boolean value) {
        this.bitField0_ |= 4096;
        this.vadSegment_ = value;
    }

    private void clearVadSegment() {
        this.bitField0_ &= -4097;
        this.vadSegment_ = false;
    }

    public boolean hasEnableOriText() {
        return (this.bitField0_ & 8192) == 8192;
    }

    public boolean getEnableOriText() {
        return this.enableOriText_;
    }

    private void setEnableOriText(boolean value) {
        this.bitField0_ |= 8192;
        this.enableOriText_ = value;
    }

    private void clearEnableOriText() {
        this.bitField0_ &= -8193;
        this.enableOriText_ = false;
    }

    public boolean hasEnableNonstream() {
        return (this.bitField0_ & 16384) == 16384;
    }

    public boolean getEnableNonstream() {
        return this.enableNonstream_;
    }

    private void setEnableNonstream(boolean value) {
        this.bitField0_ |= 16384;
        this.enableNonstream_ = value;
    }

    private void clearEnableNonstream() {
        this.bitField0_ &= -16385;
        this.enableNonstream_ = false;
    }

    public boolean hasShowUtterances() {
        return (this.bitField0_ & 32768) == 32768;
    }

    public boolean getShowUtterances() {
        return this.showUtterances_;
    }

    private void setShowUtterances(boolean value) {
        this.bitField0_ |= 32768;
        this.showUtterances_ = value;
    }

    private void clearShowUtterances() {
        this.bitField0_ &= -32769;
        this.showUtterances_ = false;
    }

    public boolean hasShowWords() {
        return (this.bitField0_ & 65536) == 65536;
    }

    public boolean getShowWords() {
        return this.showWords_;
    }

    private void setShowWords(boolean value) {
        this.bitField0_ |= 65536;
        this.showWords_ = value;
    }

    private void clearShowWords() {
        this.bitField0_ &= -65537;
        this.showWords_ = false;
    }

    public boolean hasShowDuration() {
        return (this.bitField0_ & 131072) == 131072;
    }

    public boolean getShowDuration() {
        return this.showDuration_;
    }

    private void setShowDuration(boolean value) {
        this.bitField0_ |= 131072;
        this.showDuration_ = value;
    }

    private void clearShowDuration() {
        this.bitField0_ &= -131073;
        this.showDuration_ = false;
    }

    public boolean hasShowLanguage() {
        return (this.bitField0_ & 262144) == 262144;
    }

    public boolean getShowLanguage() {
        return this.showLanguage_;
    }

    private void setShowLanguage(boolean value) {
        this.bitField0_ |= 262144;
        this.showLanguage_ = value;
    }

    private void clearShowLanguage() {
        this.bitField0_ &= -262145;
        this.showLanguage_ = false;
    }

    public boolean hasShowVolume() {
        return (this.bitField0_ & 524288) == 524288;
    }

    public boolean getShowVolume() {
        return this.showVolume_;
    }

    private void setShowVolume(boolean value) {
        this.bitField0_ |= 524288;
        this.showVolume_ = value;
    }

    private void clearShowVolume() {
        this.bitField0_ &= -524289;
        this.showVolume_ = false;
    }

    public boolean hasShowSpeechRate() {
        return (this.bitField0_ & 2097152) == 2097152;
    }

    public boolean getShowSpeechRate() {
        return this.showSpeechRate_;
    }

    private void setShowSpeechRate(boolean value) {
        this.bitField0_ |= 2097152;
        this.showSpeechRate_ = value;
    }

    private void clearShowSpeechRate() {
        this.bitField0_ &= -2097153;
        this.showSpeechRate_ = false;
    }

    public boolean hasShowPrefetch() {
        return (this.bitField0_ & 4194304) == 4194304;
    }

    public boolean getShowPrefetch() {
        return this.showPrefetch_;
    }

    private void setShowPrefetch(boolean value) {
        this.bitField0_ |= 4194304;
        this.showPrefetch_ = value;
    }

    private void clearShowPrefetch() {
        this.bitField0_ &= -4194305;
        this.showPrefetch_ = false;
    }

    public String getResultType() {
        return this.resultType_;
    }

    public ByteString getResultTypeBytes() {
        return ByteString.copyFromUtf8(this.resultType_);
    }

    private void setResultType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.resultType_ = value;
    }

    private void setResultTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.resultType_ = value.toStringUtf8();
    }

    private void clearResultType() {
        this.resultType_ = getDefaultInstance().getResultType();
    }

    public int getStartSilenceTime() {
        return this.startSilenceTime_;
    }

    private void setStartSilenceTime(int value) {
        this.startSilenceTime_ = value;
    }

    private void clearStartSilenceTime() {
        this.startSilenceTime_ = 0;
    }

    public int getEndSilenceTime() {
        return this.endSilenceTime_;
    }

    private void setEndSilenceTime(int value) {
        this.endSilenceTime_ = value;
    }

    private void clearEndSilenceTime() {
        this.endSilenceTime_ = 0;
    }

    public int getVadSilenceTime() {
        return this.vadSilenceTime_;
    }

    private void setVadSilenceTime(int value) {
        this.vadSilenceTime_ = value;
    }

    private void clearVadSilenceTime() {
        this.vadSilenceTime_ = 0;
    }

    public int getMinSilenceTime() {
        return this.minSilenceTime_;
    }

    private void setMinSilenceTime(int value) {
        this.minSilenceTime_ = value;
    }

    private void clearMinSilenceTime() {
        this.minSilenceTime_ = 0;
    }

    public String getVadMode() {
        return this.vadMode_;
    }

    public ByteString getVadModeBytes() {
        return ByteString.copyFromUtf8(this.vadMode_);
    }

    private void setVadMode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.vadMode_ = value;
    }

    private void setVadModeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.vadMode_ = value.toStringUtf8();
    }

    private void clearVadMode() {
        this.vadMode_ = getDefaultInstance().getVadMode();
    }

    public int getVadSegmentDuration() {
        return this.vadSegmentDuration_;
    }

    private void setVadSegmentDuration(int value) {
        this.vadSegmentDuration_ = value;
    }

    private void clearVadSegmentDuration() {
        this.vadSegmentDuration_ = 0;
    }

    public int getEndWindowSize() {
        return this.endWindowSize_;
    }

    private void setEndWindowSize(int value) {
        this.endWindowSize_ = value;
    }

    private void clearEndWindowSize() {
        this.endWindowSize_ = 0;
    }

    public int getForceToSpeechTime() {
        return this.forceToSpeechTime_;
    }

    private void setForceToSpeechTime(int value) {
        this.forceToSpeechTime_ = value;
    }

    private void clearForceToSpeechTime() {
        this.forceToSpeechTime_ = 0;
    }

    public boolean hasCorpus() {
        return this.corpus_ != null;
    }

    public AuBase$Corpus getCorpus() {
        return this.corpus_ == null ? AuBase$Corpus.getDefaultInstance() : this.corpus_;
    }

    private void setCorpus(AuBase$Corpus value) {
        value.getClass();
        this.corpus_ = value;
    }

    private void mergeCorpus(AuBase$Corpus value) {
        value.getClass();
        if (this.corpus_ == null || this.corpus_ == AuBase$Corpus.getDefaultInstance()) {
            this.corpus_ = value;
        } else {
            this.corpus_ = AuBase$Corpus.newBuilder(this.corpus_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCorpus() {
        this.corpus_ = null;
    }

    public boolean hasNotification() {
        return this.notification_ != null;
    }

    public AuBase$AsrNotification getNotification() {
        return this.notification_ == null ? AuBase$AsrNotification.getDefaultInstance() : this.notification_;
    }

    private void setNotification(AuBase$AsrNotification value) {
        value.getClass();
        this.notification_ = value;
    }

    private void mergeNotification(AuBase$AsrNotification value) {
        value.getClass();
        if (this.notification_ == null || this.notification_ == AuBase$AsrNotification.getDefaultInstance()) {
            this.notification_ = value;
        } else {
            this.notification_ = AuBase$AsrNotification.newBuilder(this.notification_).mergeFrom(value).buildPartial();
        }
    }

    private void clearNotification() {
        this.notification_ = null;
    }

    public String getSensitiveWordsFilter() {
        return this.sensitiveWordsFilter_;
    }

    public ByteString getSensitiveWordsFilterBytes() {
        return ByteString.copyFromUtf8(this.sensitiveWordsFilter_);
    }

    private void setSensitiveWordsFilter(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sensitiveWordsFilter_ = value;
    }

    private void setSensitiveWordsFilterBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sensitiveWordsFilter_ = value.toStringUtf8();
    }

    private void clearSensitiveWordsFilter() {
        this.sensitiveWordsFilter_ = getDefaultInstance().getSensitiveWordsFilter();
    }

    public boolean hasShowVolumeV() {
        return (this.bitField0_ & 1048576) == 1048576;
    }

    public boolean getShowVolumeV() {
        return this.showVolumeV_;
    }

    private void setShowVolumeV(boolean value) {
        this.bitField0_ |= 1048576;
        this.showVolumeV_ = value;
    }

    private void clearShowVolumeV() {
        this.bitField0_ &= -1048577;
        this.showVolumeV_ = false;
    }

    public static AuBase$ReqParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$ReqParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$ReqParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$ReqParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$ReqParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AuBase$ReqParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AuBase$ReqParams parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$ReqParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$ReqParams parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$ReqParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuBase$ReqParams parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AuBase$ReqParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AuBase$ReqParams prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AuBase$ReqParams();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "modelName_", "configName_", "enableVad_", "enablePunc_", "enableItn_", "enableDdc_", "enableResample_", "vadSignal_", "enableTranslate_", "disableEndPunc_", "enableSpeakerInfo_", "enableChannelSplit_", "appLang_", "country_", "audioType_", "enableLid_", "reco2ActNumSpk_", "reco2MaxNumSpk_", "enableInterrupt_", "vadSegment_", "enableOriText_", "enableNonstream_", "showUtterances_", "showWords_", "showDuration_", "showLanguage_", "showVolume_", "showSpeechRate_", "showPrefetch_", "resultType_", "startSilenceTime_", "endSilenceTime_", "vadSilenceTime_", "minSilenceTime_", "vadMode_", "vadSegmentDuration_", "endWindowSize_", "forceToSpeechTime_", "corpus_", "notification_", "sensitiveWordsFilter_", "showVolumeV_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0*\0\u0001\u0001\u016a*\0\0\0\u0001\u0208\u0002\u0208\u0003\u1007\0\u0004\u1007\u0001\u0005\u1007\u0002\u0006\u1007\u0003\u0007\u1007\u0004\b\u1007\u0005\t\u1007\u0006\n\u1007\u0007\u000b\u1007\b\f\u1007\t\r\u0208\u000e\u0208\u000f\u0208\u0010\u1007\n\u0011\u0004\u0012\u0004\u0013\u1007\u000b\u0014\u1007\f\u0015\u1007\r\u0016\u1007\u000e\u001f\u1007\u000f \u1007\u0010!\u1007\u0011\"\u1007\u0012#\u1007\u0013%\u1007\u0015&\u1007\u0016'\u0208=\u0004>\u0004?\u0004@\u0004A\u0208B\u0004C\u0004D\u0004d\te\tf\u0208\u016a\u1007\u0014", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AuBase$ReqParams> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (AuBase$ReqParams.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        AuBase$ReqParams defaultInstance = new AuBase$ReqParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AuBase$ReqParams.class, defaultInstance);
    }

    public static AuBase$ReqParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AuBase$ReqParams> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
