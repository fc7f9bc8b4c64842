/*
 * Holds one transcribed sentence of a recording: its text, audio offsets, speaker role, language,
 * translation, marks and upload or display flags, exposed as a state card keyed by its record id.
 * The recognition JSON kept in tjResult drives the timing lookup used by split and the raw text
 * rebuilt by getOrgResultString. A per-language punctuation rule, shared by isCustomFinal,
 * getLastPuncIndex and addPeriod, decides whether the text ends a sentence and where it may be
 * cut. Marks are kept both as a list and as a Gson JSON string, and the mutating mark methods
 * re-serialize after each change. Equality depends only on the sentence id.
 */
package tws.iflytek.headset.veldebex;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.retrofit.bean.responsebody.TextSectionEntity;

import app.util.LanguageUtil;
import log.AppLogger;
import log.CacheManager;

/**
 * The punctuation and language checks below dereference content and language directly, so both
 * must be non-null before isCustomFinal, getLastPuncIndex, split, addPeriod or isSentenceFinal is
 * called.
 */
public class SentenceEntity implements IStateCardEntity {
    public static final String NETWORK_STATUS_STABLE = "stable";
    public static final String NETWORK_STATUS_UNSTABLE = "unstable";
    /**
     * The MINE/OTHER and MIC/SPEAKER pairs share the values 1 and 2, so a stored source value
     * alone cannot tell which pair set it; getSentence uses the MIC/SPEAKER pair.
     */
    public static final int SOURCE_TYPE_MINE = 1;
    public static final int SOURCE_TYPE_OTHER = 2;
    public static final int SOURCE_TYPE_MIC = 1;
    public static final int SOURCE_TYPE_SPEAKER = 2;

    /**
     * Values for saveState, which starts at SAVE_STATE_NONE.
     */
    public static final int SAVE_STATE_NONE = 1;
    public static final int SAVE_STATE_HASSAVE = 2;
    public static final int SAVE_STATE_EDIT = 3;

    /**
     * Values for state, read and written only through getState and setState here.
     */
    public static final int STATE_ORIGINAL = 0;
    public static final int STATE_MODIFY = 1;
    public static final int STATE_DELETE = 2;

    /**
     * Values for errorType, which is only stored and returned here.
     */
    public static final int ErrorType_SendError = 1;
    public static final int ErrorType_Cancel = 2;
    public static final int ErrorType_CancelSend = 3;

    private String featureId;
    private String  sentenceId;
    private String recordId;
    public String content;
    private int source;
    private long createTime;
    private long lastEditTime;
    private long audioStartOffset;
    private long audioEndOffset;
    private int engineType;
    private String sid;
    public boolean isFinal;
    private int roleId;
    private String roleName;
    private String language;//翻译源语言
    private int state;
    private int paragraphIndex;
    private String wp;
    public String translate;
    public String translang;//翻译的目标语言
    public int saveState = SAVE_STATE_NONE;
    private String orderId;
    public boolean isTrans;//是否是翻译文本
    /**
     * Recognition JSON shaped as cn.st.rt[0].ws[], where each ws entry holds a cw array whose
     * first item carries w (word text), wp (word kind) and wb/we (word begin and end), read by
     * getSplitTime and getOrgResultString.
     */
    public String tjResult;

    public String tempPath;
    private boolean isContentEdit;
    private long upLoadProgress; // 上传进度
    private long upLoadDuration; // 上传时长

    private boolean isSummary;
    private boolean isBody; //是否是正文数据
    public boolean isExample;

    public boolean isSerial;
    private long currentSegId;
    /**
     * Starts as an empty list, so getSegIdList returns non-null unless setSegIdList is given null.
     */
    private List<Long> segIdList = new ArrayList<>();
    /**
     * JSON form of markList; the two are kept in step by setMarkList and
     * addSentenceMarkEntityList, but setMarkListString changes only the string.
     */
    private String markListString;
    private List<SentenceMarkEntity> markList;
    public boolean isUploading;
    public boolean isMark;
    private long fileDuration;
    public boolean important;
    private String imageName;


    public String tmpContent;
    public boolean isTranslating;

    public String ttsPath;
    private long transAudioStartOffset;
    private long transAudioEndOffset;
    private long transAudioStartOffsetTmp;

    public boolean isMouthRpl = false;
    public boolean isTTSPlayed = false;

    private boolean isImage = false;
    private byte[] data;
    private String device;
    public String networkStatus;
    public int errorType;

    public boolean isFinal() {
        return isFinal;
    }

    /**
     * Decides from the trimmed text alone whether it ends with sentence punctuation; isFinal is
     * not consulted here.
     */
    public boolean isCustomFinal() {
        String mConten = content.trim();
        // Chinese-like group: Chinese or Japanese, or any "cn_" code other than "cn_uyghur" and
        // "cn_tibetan"; the same test is repeated in getLastPuncIndex and addPeriod and must
        // change in step with them.
        if (LanguageUtil.isChineseOrJapanese(language)
                || (language.startsWith("cn_")
                && !language.equals("cn_uyghur")
                && !language.equals("cn_tibetan"))) {
            if (TextUtils.isEmpty(mConten)) {
                return false;
            }

            // Text made only of ASCII letters, digits, spaces and common ASCII symbols is judged
            // by ASCII endings, so "ok." counts as final in Chinese; any other text needs a
            // full-width ending, so "你好." does not.
            if (mConten.matches("[a-zA-Z0-9\\s,.'!?\\[\\]<>(){}@#$^&*=|:-]+")) {
                return mConten.endsWith(",") ||
                        mConten.endsWith(".") ||
                        mConten.endsWith("?") ||
                        mConten.endsWith("!");
            } else {
                return mConten.endsWith("，") ||
                        mConten.endsWith("。") ||
                        mConten.endsWith("？") ||
                        mConten.endsWith("！");
            }
        } else {
            // Right-to-left or special-script languages always count as final, whatever the text
            // ends with.
            if (LanguageUtil.isRtlOrSpecialScript(language)) {
                return true;
            } else {
                // Empty trimmed text ends with none of these, so it is not final in this branch.
                return  mConten.endsWith(",") ||
                        mConten.endsWith(".") ||
                        mConten.endsWith("?") ||
                        mConten.endsWith("!");
            }
        }
    }

    /**
     * Returns the index in the untrimmed content of the last sentence punctuation, or -1 when the
     * text is blank, none is found, or the language is right-to-left or special-script.
     */
    private int getLastPuncIndex() {
        if (TextUtils.isEmpty(content.trim())) {
            return -1;
        }
        char[] charArray;
        String puncList = "";
        if (LanguageUtil.isChineseOrJapanese(language)
                || (language.startsWith("cn_")
                && !language.equals("cn_uyghur")
                && !language.equals("cn_tibetan"))) {
            charArray = content.toCharArray();
            // Only full-width marks count here, so ASCII-only Chinese text yields -1 even if it
            // ends with ".".
            puncList = "，。？！";
            for (int i = charArray.length - 1; i >= 0; i--) {
                char c = charArray[i];
                if (puncList.indexOf(c) >= 0) {
                    return i;
                }
            }
        } else {
            if (!LanguageUtil.isRtlOrSpecialScript(language)){
                charArray = content.toCharArray();
                // Unlike isCustomFinal, a comma is not a cut point for these languages.
                puncList = ".?!";
                for (int i = charArray.length - 1; i >= 0; i--) {
                    char c = charArray[i];
                    if (puncList.indexOf(c) >= 0) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Walks the recognized words, rebuilding the text, and returns the scaled begin and end of the
     * first punctuation word whose text reaches index mIndex; returns null when tjResult is empty
     * or a level is missing, no such word exists, or its end is zero.
     */
    private int[] getSplitTime(int mIndex) {
        if (TextUtils.isEmpty(tjResult)) {
            return null;
        }

        try {
            JSONObject mainObject = new JSONObject(tjResult);
            JSONObject cnObject = mainObject.optJSONObject("cn");
            if (null == cnObject) {
                return null;
            }

            JSONObject stObject = cnObject.optJSONObject("st");
            if (null == stObject) {
                return null;
            }

            JSONArray rtArray = stObject.optJSONArray("rt");
            if (null == rtArray) {
                return null;
            }

            if (rtArray.length() < 1) {
                return null;
            }

            JSONObject rtObject = rtArray.getJSONObject(0);
            JSONArray wsArray = rtObject.optJSONArray("ws");
            if (null == wsArray) {
                return null;
            }

            if (wsArray.length() < 1) {
                return null;
            }

            String pString = "";
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < wsArray.length(); i++) {
                JSONObject wsObject = wsArray.getJSONObject(i);
                // getJSONArray throws when a word has no cw array; the JSONException is logged and
                // the method returns null.
                JSONArray cwArray = wsObject.getJSONArray("cw");
                if (cwArray.length() <= 0) {
                    continue;
                }

                JSONObject cwObject = cwArray.getJSONObject(0);
                String wString = cwObject.getString("w");
                pString = cwObject.getString("wp");
                builder.append(wString);
                // The rebuilt text must match content for mIndex to line up. Example: words
                // "Hi"(n), " there"(n), "."(p) with mIndex 8 give lengths 2, 8, 9; only the third
                // satisfies 9 - 1 >= 8 with wp "p", so its times are returned.
                if (builder.length() - 1 >= mIndex && "p".equalsIgnoreCase(pString)) {
                    // wb and we are multiplied by ten before split adds them to audioStartOffset;
                    // a missing value reads as 0.
                    int wb = cwObject.optInt("wb") * 10;
                    int we = cwObject.optInt("we") * 10;
                    if (we == 0) {
                        return null;
                    }
                    return new int[]{wb, we};
                }
            }
        } catch (JSONException e) {
            AppLogger.logErrorThrowable("SentenceEntity", "splitSentence err: ", e);
        }
        return null;
    }

    /**
     * Cuts a final sentence at its last punctuation, shortening this entity in place and returning
     * the tail as a new entity, or null when no cut is made.
     */
    public SentenceEntity split(long mNewId) {
        // Only languages needing word spacing are cut.
        if (!LanguageUtil.isWordSpacingNeeded(language)) {
            return null;
        }
        // Passes when the sentence is final with engine type 0, or for engine type 6 whether final
        // or not; every other engine type returns null.
        if (!(isFinal && getEngineType() == 0) && getEngineType() != 6) {
            return null;
        }
        int mSplitIndex = getLastPuncIndex();
        // Index 0 is rejected too, since cutting there would leave this sentence empty.
        if (mSplitIndex > 0) {
            int[] mSplitTime = getSplitTime(mSplitIndex);
            if (mSplitTime == null || mSplitTime.length != 2) {
                return null;
            }
            int mSplitStartTime = mSplitTime[0];
            int mSplitEndTime = mSplitTime[1];
            long mCurStartTime = getAudioStartOffset();
            long mCurEndTime = getAudioEndOffset();
            this.setAudioStartOffset(mCurStartTime);
            // Example: offsets 1000..5000 with wb 30 and we 35 (scaled to 300 and 350) leave this
            // sentence at 1000..1300 and give the new one 1350..5000; the gap between the two is
            // the punctuation word itself.
            this.setAudioEndOffset(mCurStartTime + mSplitStartTime);
            String mSrcTemp = this.content;
            // The punctuation character goes to the tail: "Hi there. Ok" cut at index 8 keeps "Hi
            // there" here and gives ". Ok" to the new entity.
            String mPreContent = mSrcTemp.substring(0, mSplitIndex);
            String mNextContent = mSrcTemp.substring(mSplitIndex);
            this.content = mPreContent;
            // The new entity copies identity, speaker, language, engine, final flag, source,
            // translation target and device, but not paragraphIndex, translate, marks or
            // saveState.
            SentenceEntity mNewEntity = new SentenceEntity();
            mNewEntity.setRecordId(this.getRecordId());
            mNewEntity.setContent(mNextContent);
            mNewEntity.setSid(this.getSid());
            mNewEntity.setFeatureId(this.getFeatureId());
            mNewEntity.setRoleId(this.getRoleId());
            mNewEntity.setRoleName(this.getRoleName());
            mNewEntity.setImportant(this.isImportant());
            mNewEntity.setAudioStartOffset(mCurStartTime + mSplitEndTime);
            mNewEntity.setAudioEndOffset(mCurEndTime);
            // The new id is mNewId plus one, written as a decimal string; the caller supplies
            // mNewId and is responsible for keeping ids unique.
            mNewEntity.setSentenceId((mNewId + 1) + "");
            // The tail is tagged with wp "n".
            mNewEntity.setWp("n");
            mNewEntity.setLanguage(this.getLanguage());
            mNewEntity.setTjResult(this.tjResult);
            mNewEntity.setEngineType(this.getEngineType());
            mNewEntity.setFinal(this.isFinal);
            mNewEntity.setSource(this.getSource());
            mNewEntity.setTrans(this.isTrans());
            mNewEntity.setTranslang(this.getTranslang());
            mNewEntity.setDevice(this.getDevice());
            return mNewEntity;
        }
        return null;
    }

    /**
     * Appends a closing mark when the trimmed text lacks sentence punctuation and reports whether
     * content changed; empty content returns false untouched.
     */
    public boolean addPeriod() {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        String mContent = content.trim();
        // Languages outside the Chinese-like and right-to-left or special-script groups get ". ",
        // including a trailing space, so "hello" becomes "hello. ".
        if (!(LanguageUtil.isChineseOrJapanese(language)
                || (language.startsWith("cn_")
                && !language.equals("cn_uyghur")
                && !language.equals("cn_tibetan")))
            && !LanguageUtil.isRtlOrSpecialScript(language) && !isCustomFinal()) {
            content = mContent + ". ";
            return true;
        }
        // Only the Chinese-like group can reach this with a non-final text, since the others
        // return true from isCustomFinal; "hello" there becomes "hello。".
        if(!isCustomFinal())  {
            content = mContent + "。";
            return true;
        }
        return false;
    }

    /**
     * Whether the sentence counts as finished, combining the engine's final flag with the
     * punctuation test depending on engine type and language.
     */
    public boolean isSentenceFinal(){
        // For engine types 1, 2, 5, 7 and 10 the engine's final flag is trusted alone.
        if (1 == getEngineType() || 5 == getEngineType() || 7 == getEngineType()
                || 10 == getEngineType() || 2 == getEngineType()) {
            return isFinal;
        } else {
            // Right-to-left or special-script languages and languages without word spacing also
            // rely on the engine flag alone.
            if (LanguageUtil.isRtlOrSpecialScript(getLanguage())) {
                return isFinal;
            } else if (!LanguageUtil.isWordSpacingNeeded(getLanguage())){
                return isFinal;
            } else {
                // Engine type 6 needs both closing punctuation and the final flag; any other
                // engine type, such as 0, needs only the punctuation, so "Hello." counts as
                // finished before isFinal is set.
                if (6 == getEngineType()) {
                    return isCustomFinal() && isFinal;
                } else {
                    return isCustomFinal();
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two sentences are equal when their sentenceIds match; content and other fields are not
        // compared. Anything that is not a sentence is unequal.
        SentenceEntity entity = o instanceof SentenceEntity ? (SentenceEntity) o : null;
        if (entity == null)
            return false;
        else
            return this.getSentenceId().equals(entity.getSentenceId());
    }

    @Override
    public int hashCode() {
        // content feeds the hash, so editing content changes it; a sentence held in a hash-based
        // collection must be removed before such an edit and added back afterwards.
        return Objects.hash(this.sentenceId, this.content);
    }

    /**
     * Overwrites this entity from a server text section and returns this, so it can be used as new
     * SentenceEntity().getSentence(section, id); the result is always marked final.
     */
    public SentenceEntity getSentence(TextSectionEntity textSectionEntity, String recordId) {
        this.sentenceId = textSectionEntity.getSentence_id();
        this.content = textSectionEntity.getContent();
        this.isFinal = true;
        this.recordId = recordId;
        // A source other than "mic" or "speaker" leaves the previous source value unchanged.
        if ("mic".equals(textSectionEntity.getSource())) {
            this.source = SOURCE_TYPE_MIC;
        } else if ("speaker".equals(textSectionEntity.getSource())) {
            this.source = SOURCE_TYPE_SPEAKER;
        }
        this.audioStartOffset = textSectionEntity.getStart_time();
        this.audioEndOffset = textSectionEntity.getEnd_time();
        this.sid = textSectionEntity.getSid();
        try {
            // An empty or missing role id becomes 0.
            this.roleId = TextUtils.isEmpty(textSectionEntity.getRole_id()) ? 0 : Integer.parseInt(textSectionEntity.getRole_id());
        } catch (Exception e) {
            // A role id that does not parse, such as "spk1", is replaced by its String hashCode,
            // so equal strings still map to equal role ids.
            this.roleId = stringToInteger(textSectionEntity.getRole_id());
        }
        this.roleName = textSectionEntity.getRole_name();
        this.language = textSectionEntity.getSource_language();
        this.isSummary = textSectionEntity.isSummary();
        this.paragraphIndex = (int) textSectionEntity.getParagraph_id();
        this.translate = textSectionEntity.getTranslation();
        this.translang = textSectionEntity.getTarget_language();
        this.markList = textSectionEntity.getMark_list();
        // Serializes the mark list right away so markListString matches it; a null list is written
        // as the JSON "null".
        this.markListString = new Gson().toJson(this.markList);
        this.transAudioStartOffset = textSectionEntity.getTrans_start_time();
        this.transAudioEndOffset = textSectionEntity.getTrans_end_time();
        return this;
    }

    private int stringToInteger(String str) {
        if (str == null)
            return 0;
        return str.hashCode();
    }

    /**
     * Makes a new entity sharing this one's id, text, language, source, wp, translation fields,
     * engine type and paragraph, for translation use; it equals this one because the sentence ids
     * match, while timing, role, marks and tjResult are not copied.
     */
    public SentenceEntity cloneToTrans() {
        SentenceEntity mNewSentence = new SentenceEntity();
        mNewSentence.setRecordId(recordId);
        mNewSentence.setSentenceId(sentenceId);
        mNewSentence.setContent(content);
        mNewSentence.setFinal(isFinal);
        mNewSentence.setLanguage(language);
        mNewSentence.setSource(source);
        mNewSentence.setWp(wp);
        mNewSentence.setTranslang(translang);
        mNewSentence.setTranslate(translate);
        mNewSentence.setEngineType(engineType);
        mNewSentence.setParagraphIndex(paragraphIndex);
        return mNewSentence;
    }


    /**
     * Records the span from mSrartIndex to mStopIndex as a mark, merging it into an existing mark
     * when it starts inside one.
     */
    public void startMark(int mSrartIndex, int mStopIndex) {
        SentenceMarkEntity entity = SentenceMarkEntity.builder().begin_index(mSrartIndex).end_index(mStopIndex).build();
        addSentenceMarkEntityList(entity);
    }

    public String getTjResult() {
        return tjResult;
    }

    /**
     * Returns the recognizer's raw text: tjResult as is for engine type 1, otherwise the first
     * candidate word of each ws entry joined together, falling back to content when the result is
     * empty.
     */
    public String getOrgResultString() {
        String mOrgResult = "";
        if (engineType == 1) {
            mOrgResult = tjResult;
        } else {
            try {
                if (!TextUtils.isEmpty(tjResult)) {
                    JSONObject mainObject = new JSONObject(tjResult);
                    JSONObject cnObject = mainObject.optJSONObject("cn");
                    // Every missing level of the JSON returns content straight away.
                    if (null == cnObject) {
                        return content;
                    }

                    JSONObject stObject = cnObject.optJSONObject("st");
                    if (null == stObject) {
                        return content;
                    }

                    JSONArray rtArray = stObject.optJSONArray("rt");
                    if (null == rtArray) {
                        return content;
                    }

                    if (rtArray.length() < 1) {
                        return content;
                    }

                    JSONObject rtObject = rtArray.getJSONObject(0);
                    JSONArray wsArray = rtObject.optJSONArray("ws");
                    if (null == wsArray) {
                        return content;
                    }

                    if (wsArray.length() < 1) {
                        return content;
                    }

                    // Example: ws entries with cw words "Hi", ",", " there" rebuild to "Hi,
                    // there", so recognizer text is returned even if content has since been
                    // edited.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < wsArray.length(); i++) {
                        JSONObject wsObject = wsArray.getJSONObject(i);
                        JSONArray cwArray = wsObject.getJSONArray("cw");
                        // A ws entry whose cw array is empty or missing throws here, and the catch
                        // below turns that into content.
                        JSONObject cwObject = cwArray.getJSONObject(0);
                        String wString = cwObject.getString("w");
                        builder.append(wString);
                    }
                    mOrgResult = builder.toString();
                }
            } catch (Exception e) {
                // The empty string makes the check below fall back to content.
                mOrgResult = "";
            }
        }
        if (TextUtils.isEmpty(mOrgResult)) {
            return content;
        } else {
            return mOrgResult;
        }
    }

    /**
     * Re-parses markListString on every call and replaces markList with the result, so a list
     * changed without re-serializing is discarded; an empty string yields a new empty list.
     */
    public List<SentenceMarkEntity> getSentenceMarkEntityList(){
        if (!TextUtils.isEmpty(markListString)){
            markList = new Gson().fromJson(markListString, new TypeToken<List<SentenceMarkEntity>>() {}.getType());
        }else {
            markList = new ArrayList<>();
        }
        return markList;
    }

    /**
     * Merges a new mark into the first existing mark whose range strictly contains its begin, else
     * appends it, then re-serializes the list.
     */
    public void addSentenceMarkEntityList(SentenceMarkEntity sentenceMarkEntity){
        // A list not read yet is loaded from markListString first, so the marks stored there are kept.
        if (markList == null && getSentenceMarkEntityList() == null) {
            markList = new ArrayList<>();
        }
        // Stays true until a mark is found to merge into.
        boolean canAdd = true;
        for (int i = 0; i < markList.size(); i++) {
            // Example: existing [2,8] with new [5,12] merges into [2,12]; a new [2,6] is appended
            // as its own mark, because 2 is not strictly greater than 2.
            if (markList.get(i).getBegin_index() < sentenceMarkEntity.getBegin_index() && sentenceMarkEntity.getBegin_index() < markList.get(i).getEnd_index()) {
                canAdd = false;
                // The existing end is replaced by the new end, not by the larger of the two, so
                // new [3,5] inside [2,8] leaves [2,5].
                markList.get(i).setEnd_index(sentenceMarkEntity.getEnd_index());
                break;
            }
        }
        if (canAdd) {
            markList.add(sentenceMarkEntity);
        }
        // Keeps the stored JSON in step with the list after every add.
        markListString = new Gson().toJson(markList);
    }

    /**
     * The card id of this state card is its record id, so all sentences of one recording share it.
     */
    public String getCardId() {
        return recordId;
    }

    public String getSentenceId() {
        return sentenceId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getContent() {
        return content;
    }

    public int getSource() {
        return source;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLastEditTime() {
        return lastEditTime;
    }

    public void setLastEditTime(long mLastEditTime) {
        this.lastEditTime = mLastEditTime;
    }

    public long getAudioStartOffset() {
        return audioStartOffset;
    }

    public long getAudioEndOffset() {
        return audioEndOffset;
    }

    public int getEngineType() {
        return engineType;
    }

    public boolean isTrans() {
        return isTrans;
    }

    public String getSid() {
        return sid;
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * Null and empty names both read as "".
     */
    public String getRoleName() {
        return TextUtils.isEmpty(roleName) ? "" : roleName;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Sets both forms together; setMarkList(String) below does the same from JSON.
     */
    public void setMarkList(List<SentenceMarkEntity> list) {
        this.markList = list;
        this.markListString = new Gson().toJson(list);
    }

    /**
     * Gson throws on malformed JSON, and markListString has already been replaced by then.
     */
    public void setMarkList(String markList) {
        this.markListString = markList;
        this.markList = new Gson().fromJson(markList, new TypeToken<List<SentenceMarkEntity>>() {}.getType());
    }

    public int getState() {
        return state;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    /**
     * The paragraph index as decimal text, so 0 gives "0".
     */
    public String getParagraphId() {
        return paragraphIndex + "";
    }

    public String getWp() {
        return wp;
    }

    public String getTranslate() {
        return translate;
    }

    public String getTranslang() {
        return translang;
    }

    public int getSaveState() {
        return saveState;
    }

    public void setSaveState(int mSaveState) {
        this.saveState = mSaveState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTempPath() {
        return tempPath;
    }

    //语音上传进度
    public long getUpLoadProgress() {
        return upLoadProgress;
    }

    public boolean isIsContentEdit() {
        return isContentEdit;
    }

    public long getUpLoadDuration() {
        return upLoadDuration;
    }

    public boolean isSummary() {
        return isSummary;
    }

    public boolean isBody() {
        return isBody;
    }

    public long getCurrentSegId() {
        return currentSegId;
    }

    public List<Long> getSegIdList() {
        return segIdList;
    }

    public String getMarkListString() {
        return markListString;
    }

    /**
     * Returns the JSON string, not the list; getSentenceMarkEntityList gives the parsed list.
     */
    public String getMarkList() {
        return markListString;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public boolean isMark() {
        return isMark;
    }

    public long getFileDuration() {
        return fileDuration;
    }

    public boolean isImportant() {
        return important;
    }

    public String getTempContent() {
        return tmpContent;
    }

    public String getTtsPath() {
        return ttsPath;
    }

    public long getTransAudioStartOffset() {
        return transAudioStartOffset;
    }

    public long getTransAudioEndOffset() {
        return transAudioEndOffset;
    }

    public long getTransAudioStartOffsetTmp() {
        return transAudioStartOffsetTmp;
    }

    public boolean isExample() {
        return isExample;
    }

    public boolean isTTSPlayed() {
        return isTTSPlayed;
    }

    public boolean isImage() {
        return isImage;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Built as images dir + record id + separator + image name; non-image sentences give "".
     */
    public String getImagePath() {
        return isImage ? CacheManager.getInstance().getImagesDir() + recordId + File.separator + imageName : "";
    }

    public byte[] getData() {
        return data;
    }

    /**
     * A null device reads as "".
     */
    public String getDevice() {
        return device == null ? "" : device;
    }

    public String getNetworkStatus() {
        return networkStatus;
    }

    public int getErrorType() {
        return errorType;
    }

    /**
     * Stores "" in place of a null or empty id, so later reads and toString see "" as well.
     */
    public String getFeatureId() {
        if (TextUtils.isEmpty(featureId)) {
            featureId = "";
        }
        return featureId;
    }

    /**
     * Only the exact value "phone" picks the phone label; any other device, including null, is
     * labeled as earbuds.
     */
    public String getDeviceName() {
        return AndroidUtil.getString("phone".equals(device) ? R.string.t_phone : R.string.t_earbuds);
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setRecordId(String cardId) {
        this.recordId = cardId;
    }

    public void setContent(String orig) {
        this.content = orig;
    }

    public void setSource(int sourceType) {
        this.source = sourceType;
    }

    public void setCreateTime(long creatTime) {
        this.createTime = creatTime;
    }

    public void setAudioStartOffset(long audioStartOffset) {
        this.audioStartOffset = audioStartOffset;
    }

    public void setAudioEndOffset(long audioEndOffset) {
        this.audioEndOffset = audioEndOffset;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public void setTrans(boolean trans) {
        isTrans = trans;
    }

    public void setTjResult(String tjResult) {
        this.tjResult = tjResult;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setFinal(boolean aFinal) {
        isFinal = aFinal;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setTranslang(String translang) {
        this.translang = translang;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    //语音上传进度
    public void setUpLoadProgress(long upLoadProgress) {
        this.upLoadProgress = upLoadProgress;
    }

    public void setIsContentEdit(boolean contentEdit) {
        isContentEdit = contentEdit;
    }

    public void setUpLoadDuration(long upLoadDuration) {
        this.upLoadDuration = upLoadDuration;
    }

    public void setSummary(boolean summary) {
        isSummary = summary;
    }

    public void setBody(boolean body) {
        isBody = body;
    }

    public void setCurrentSegId(long currentSegId) {
        this.currentSegId = currentSegId;
    }

    public void setSegIdList(List<Long> segIdList) {
        this.segIdList = segIdList;
    }

    /**
     * Unlike setMarkList, this leaves markList as it was; the new string only takes effect at the
     * next getSentenceMarkEntityList call.
     */
    public void setMarkListString(String markListString) {
        this.markListString = markListString;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public void setFileDuration(long fileDuration) {
        this.fileDuration = fileDuration;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public void setTempContent(String content) {
        this.tmpContent = content;
    }

    public void setTtsPath(String ttsPath) {
        this.ttsPath = ttsPath;
    }

    public void setTransAudioStartOffset(long transAudioStartOffset) {
        this.transAudioStartOffset = transAudioStartOffset;
    }

    public void setTransAudioEndOffset(long transAudioEndOffset) {
        this.transAudioEndOffset = transAudioEndOffset;
    }

    public void setTransAudioStartOffsetTmp(long transAudioStartOffsetTmp) {
        this.transAudioStartOffsetTmp = transAudioStartOffsetTmp;
    }

    public void setExample(boolean example) {
        isExample = example;
    }

    public void setTTSPlayed(boolean TTSPlayed) {
        isTTSPlayed = TTSPlayed;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    /**
     * Goes through the getters, so featureId, roleName and device print as "" rather than null,
     * and markList prints as its JSON string because getMarkList returns markListString.
     */
    @Override
    public String toString() {
        return "SentenceEntity(sentenceId=" + this.getSentenceId() + ", recordId=" + this.getRecordId() + ", content=" + this.getContent() + ", source=" + this.getSource() + ", createTime=" + this.getCreateTime() + ", lastEditTime=" + this.getLastEditTime() + ", audioStartOffset=" + this.getAudioStartOffset() + ", audioEndOffset=" + this.getAudioEndOffset() + ", engineType=" + this.getEngineType() + ", sid=" + this.getSid() + ", isFinal=" + this.isFinal() + ", roleId=" + this.getRoleId() + ", featureId=" + this.getFeatureId() + ", roleName=" + this.getRoleName() + ", language=" + this.getLanguage() + ", state=" + this.getState() + ", paragraphIndex=" + this.getParagraphIndex() + ", wp=" + this.getWp() + ", translate=" + this.getTranslate() + ", translang=" + this.getTranslang() + ", saveState=" + this.getSaveState() + ", orderId=" + this.getOrderId() + ", isTrans=" + this.isTrans() + ", tempPath=" + this.getTempPath() + ", isContentEdit=" + this.isIsContentEdit() + ", upLoadProgress=" + this.getUpLoadProgress() + ", upLoadDuration=" + this.getUpLoadDuration() + ", isSummary=" + this.isSummary() + ", isBody=" + this.isBody() + ", isSerial=" + this.isSerial + ", currentSegId=" + this.getCurrentSegId() + ", segIdList=" + this.getSegIdList() + ", markListString=" + this.getMarkListString() + ", markList=" + this.getMarkList() + ", isUploading=" + this.isUploading() + ", isMark=" + this.isMark() + ", fileDuration=" + this.getFileDuration() + ", important=" + this.isImportant() + ", tmpContent=" + this.tmpContent + ", isTranslating=" + this.isTranslating + ", ttsPath=" + this.getTtsPath() + ", transAudioStartOffset=" + this.getTransAudioStartOffset() + ", transAudioEndOffset=" + this.getTransAudioEndOffset() + ", transAudioStartOffsetTmp=" + this.getTransAudioStartOffsetTmp() + ", isExample=" + this.isExample() + ", isMouthRpl=" + this.isMouthRpl + ", isTTSPlayed=" + this.isTTSPlayed() + ", isImage=" + this.isImage() + ", imageName=" + this.getImageName() + ", device=" + this.getDevice() + ", networkStatus=" + this.getNetworkStatus() + ", errorType=" + this.getErrorType() + ")";
    }
}
