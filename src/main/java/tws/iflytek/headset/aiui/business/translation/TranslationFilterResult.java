/*
 * Holds one translation result that is passed around as a state card: the recognized source text,
 * its translation, the target language, the audio source and status flags. The flags record
 * whether it is the last result, whether translation or recognition failed, and whether it has
 * been spoken. Callers fill it through the constructor or setters and read it through getters,
 * some of which substitute defaults for missing values. clone gives a field-by-field copy.
 */
package tws.iflytek.headset.aiui.business.translation;

import android.text.TextUtils;

import log.AppLogger;

import tws.iflytek.headset.IStateCardEntity;

public class TranslationFilterResult extends BaseEntity implements IStateCardEntity, Cloneable {
    public static final String TAG = "TranslationFilterResult";
    public int id;

    public String errorcode;
    public String transmode;
    public String audiosrc;

    public String transType;

    public String sid;
    public long creatTime;
    /**
     * 对应请求结果的唯一标示
     */
    public String sentenceId;
    public String playState;
    /**
     * 添加更新的翻译结果
     */
    public String addTranslation;

    public String translated;

    public String transLangCountry;
    public String original;
    /**
     * Starts true, so a result counts as successful until setTransSuccess(false) is called.
     */
    public boolean isTransSuccess = true;
    public boolean isLast;
    public boolean iatError;

    public boolean hasSpeaked;


    /**
     * Maps the flag to an int: true gives 1 and false gives -1, never 0.
     */
    public int isTransSuccessInt() {
        return isTransSuccess == true ? 1 : -1;
    }

    /**
     * Sets only these five fields; the others keep Java defaults (null, 0, false), except
     * isTransSuccess, which stays true.
     */
    public TranslationFilterResult(String original, String translated, String transLangCountry,
                                   String audiosrc, boolean isLast) {
        this.original = original;
        this.translated = translated;
        this.transLangCountry = transLangCountry;
        this.audiosrc = audiosrc;
        this.isLast = isLast;
    }

    public TranslationFilterResult() {

    }

    public boolean isIatError() {
        return iatError;
    }

    public void setIatError(boolean iatError) {
        this.iatError = iatError;
    }

    public void setTransmode(String transmode) {
        this.transmode = transmode;
    }

    public String getTransmode() {
        return transmode;
    }

    public String getPlayState() {
        return playState;

    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setPlayState(String playState) {
        this.playState = playState;

    }


    public String getSentenceId() {
        // Falls back to sid when sentenceId is null or empty, so sentenceId "" with sid "s1"
        // yields "s1"; the result is still null when both are unset.
        return TextUtils.isEmpty(sentenceId) ? sid : sentenceId;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public String getAddTranslation() {
        return addTranslation;
    }

    public void setAddTranslation(String addTranslation) {
        this.addTranslation = addTranslation;
    }

    @Override
    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String getSid() {
        return sid;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public boolean isHasSpeaked() {
        return hasSpeaked;
    }

    public void setHasSpeaked(boolean hasSpeaked) {
        this.hasSpeaked = hasSpeaked;
    }

    public String getTranslated() {
        // TextUtils.isEmpty covers both null and "", so callers always get a non-null string,
        // while the field itself may stay null.
        return TextUtils.isEmpty(translated) ? "" : translated;

    }

    public void setTranslated(String translated) {
        this.translated = translated;
    }

    public String getTransLangCountry() {
        return transLangCountry;
    }

    public void setTransLangCountry(String transLangCountry) {
        this.transLangCountry = transLangCountry;
    }

    public String getOriginal() {
        // Applies the same empty-to-"" rule as getTranslated, here to the original text.
        return TextUtils.isEmpty(original) ? "" : original;
    }

    public void setAudiosrc(String audiosrc) {
        this.audiosrc = audiosrc;
    }

    public String getAudiosrc() {
        return audiosrc;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isTransSuccess() {
        return isTransSuccess;
    }

    public void setTransSuccess(boolean transSuccess) {
        isTransSuccess = transSuccess;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }


    @Override
    public Object clone() {
        // Object.clone copies each field as it is, so the copy shares the same String references,
        // which is harmless because Strings are immutable.
        TranslationFilterResult value = null;
        try{
            value = (TranslationFilterResult) super.clone();
        }catch(CloneNotSupportedException e){
            // On CloneNotSupportedException the error is logged and null is returned, so callers
            // must handle a null copy.
            AppLogger.error(TAG,"",e);
        }
        return value;
    }


    @Override
    public String toString() {
        // Prints the original text under the label content, and leaves out id, sentenceId,
        // transType, creatTime and the boolean flags.
        return "TranslationEntity{" +
                "content='" + original + '\'' +
                ", translated='" + translated + '\'' +
                ", transLangCountry='" + transLangCountry + '\'' +
                ", audiosrc='" + audiosrc + '\'' +
                ", transmode='" + transmode + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", addTranslation='" + addTranslation + '\'' +
                ", playState='" + playState + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
