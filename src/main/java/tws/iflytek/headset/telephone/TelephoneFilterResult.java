/*
 * Carries one telephone-skill semantic result between components: a response code, service, skill
 * and intent strings, the recognised and answer text, number and contact filters, and the matched
 * contact list. Every field is public and also has a plain getter and setter that read or write it
 * directly, with no checks and no copies. The object crosses component boundaries as a Parcelable,
 * so writeToParcel and the Parcel constructor must handle the same fields in the same order. The
 * string constants at the top name skill, intent and operation values, and several of them share
 * one value.
 */
package tws.iflytek.headset.telephone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.telephone.view.RecommendContact;

public class TelephoneFilterResult implements IStateCardEntity, Parcelable {

    /**
     * Skill names; SKILL_CALL holds the same text as TELE_SCENE, so either constant matches a
     * skill of "calling".
     */
    public static final String SKILL_CANCEL = "cancel";
    public static final String SKILL_CHOICE = "choice";
    public static final String SKILL_CALL = "calling";

    /**
     * Operation words; RECALL's value is "REDIAL", not its own name, so it equals INTENT_REDIAL.
     */
    public static final String TELE_SCENE = "calling";
    public static final String CANCEL = "CANCEL";
    public static final String HANGUP = "HANGUP";
    public static final String RECALL = "REDIAL";
    public static final String INSTRUCTION = "INSTRUCTION";
    public static final String DIAL = "DIAL";
    public static final String PICKUP = "PICKUP";
    public static final String MISSCALL = "MISSCALL";
    public static final String OTHER = "OTHER";
    public static final String CONFIRM = "CONFIRM";
    public static final String QUIT = "QUIT";
    public static final String SET = "SET";

    /**
     * INTENT_CALL, INTENT_CANCEL, INTENT_MISSCALL, INTENT_REDIAL and INTENT_CONFIRM hold the same
     * strings as DIAL, CANCEL, MISSCALL, RECALL and CONFIRM, so an equals() check cannot tell them
     * apart.
     */
    public static final String INTENT_CALL = "DIAL";
    public static final String INTENT_CANCEL = "CANCEL";
    public static final String INTENT_MISSCALL = "MISSCALL";
    public static final String INTENT_NOT_CHOOSE = "NOT_CHOOSE";
    public static final String INTENT_CALLBACK = "CALLBACK";
    public static final String INTENT_REDIAL = "REDIAL";
    public static final String INTENT_CONFIRM = "CONFIRM";
    public static final String INTENT_CHOOSE = "CHOOSE";
    public static final String INTENT_RANDOM_CHOOSE = "RANDOM_CHOOSE";

    /**
     * Unlike the upper-case values around it, APPELLATION is lower case, and string equality is
     * case-sensitive.
     */
    public static final String APPELLATION = "appellation";
    public static final String PARDON = "PARDON";
    public static final String CONDITION = "CONDITION";
    public static final String RANDOM = "RANDOM";
    public static final String SEQUENCE = "SEQUENCE";

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, so the field must keep
     * this name and type for unparcelling to work.
     */
    public static final Parcelable.Creator<TelephoneFilterResult> CREATOR = new Parcelable.Creator<TelephoneFilterResult>() {
        @Override
        public TelephoneFilterResult createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads fields in writeToParcel's order.
            return new TelephoneFilterResult(in);
        }

        @Override
        public TelephoneFilterResult[] newArray(int size) {
            // Only allocates the array; each slot starts out null.
            return new TelephoneFilterResult[size];
        }
    };

    public String getAnswerText() {
        return mAnswerText;
    }

    public String getAppellation() {
        return appellation;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return mCompany;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this result; the
     * same holds for getSynContactList and getWordsList.
     */
    public List<String> getCompanyList() {
        return companyList;
    }

    public String getDirect() {
        return direct;
    }

    public String getHeadNum() {
        return headNum;
    }

    public String getInsType() {
        return insType;
    }

    public String getIntent() {
        return mIntent;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getOffset() {
        return offset;
    }

    public String getOperation() {
        return mOperation;
    }

    public int getQianciKeywordIndex() {
        return qianciKeywordIndex;
    }

    public String getRawText() {
        return mRawText;
    }

    public int getRc() {
        return mRc;
    }

    public String getSelected_word() {
        return selected_word;
    }

    public String getService() {
        return mService;
    }

    public String getSkill() {
        return mSkill;
    }

    public String getStrTTSFirstFilterNoData() {
        return strTTSFirstFilterNoData;
    }

    public List<RecommendContact> getSynContactList() {
        return synContactList;
    }

    public String getTailNum() {
        return tailNum;
    }

    public String getTeleOperator() {
        return teleOperator;
    }

    public String getViewCmd() {
        return viewCmd;
    }

    public String getWordAskSelectText() {
        return mWordAskSelectText;
    }

    public List<String> getWordsList() {
        return wordsList;
    }

    public boolean isCall_back() {
        return call_back;
    }

    public boolean isFuzzyByPinyin() {
        return isFuzzyByPinyin;
    }

    public boolean isNeedSimplestCorpusTtsTip() {
        return mNeedSimplestCorpusTtsTip;
    }

    public boolean isNeed_ask() {
        return need_ask;
    }

    public void setAnswerText(String answerText) {
        mAnswerText = answerText;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public void setCall_back(boolean call_back) {
        this.call_back = call_back;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        mCompany = company;
    }

    public void setCompanyList(List<String> companyList) {
        this.companyList = companyList;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setFuzzyByPinyin(boolean fuzzyByPinyin) {
        isFuzzyByPinyin = fuzzyByPinyin;
    }

    public void setHeadNum(String headNum) {
        this.headNum = headNum;
    }

    public void setInsType(String insType) {
        this.insType = insType;
    }

    public void setIntent(String intent) {
        mIntent = intent;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedSimplestCorpusTtsTip(boolean needSimplestCorpusTtsTip) {
        this.mNeedSimplestCorpusTtsTip = needSimplestCorpusTtsTip;
    }

    public void setNeed_ask(boolean need_ask) {
        this.need_ask = need_ask;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOperation(String operation) {
        mOperation = operation;
    }

    public void setQianciKeywordIndex(int qianciKeywordIndex) {
        this.qianciKeywordIndex = qianciKeywordIndex;
    }

    public void setRawText(String rawText) {
        mRawText = rawText;
    }

    public void setRc(int rc) {
        mRc = rc;
    }

    public void setSelected_word(String selected_word) {
        this.selected_word = selected_word;
    }

    public void setService(String service) {
        mService = service;
    }

    public void setSkill(String skill) {
        mSkill = skill;
    }

    public void setStrTTSFirstFilterNoData(String strTTSFirstFilterNoData) {
        this.strTTSFirstFilterNoData = strTTSFirstFilterNoData;
    }

    public void setSynContactList(List<RecommendContact> synContactList) {
        this.synContactList = synContactList;
    }

    public void setTailNum(String tailNum) {
        this.tailNum = tailNum;
    }

    public void setTeleOperator(String teleOperator) {
        this.teleOperator = teleOperator;
    }

    public void setViewCmd(String viewCmd) {
        this.viewCmd = viewCmd;
    }

    public void setWordAskSelectText(String wordAskSelectText) {
        mWordAskSelectText = wordAskSelectText;
    }

    public void setWordsList(List<String> wordsList) {
        this.wordsList = wordsList;
    }


    /**
     * Lists every field, including those writeToParcel leaves out; lists print through their own
     * toString, so each RecommendContact's format shows inside synContactList.
     */
    @Override
    public String toString() {
        return "TelephoneFilterResult{" +
                "synContactList=" + synContactList +
                ", mRc=" + mRc +
                ", mService='" + mService + '\'' +
                ", mSkill='" + mSkill + '\'' +
                ", mIntent='" + mIntent + '\'' +
                ", mRawText='" + mRawText + '\'' +
                ", mAnswerText='" + mAnswerText + '\'' +
                ", isFuzzyByPinyin=" + isFuzzyByPinyin +
                ", mNeedSimplestCorpusTtsTip=" + mNeedSimplestCorpusTtsTip +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", offset=" + offset +
                ", insType='" + insType + '\'' +
                ", headNum='" + headNum + '\'' +
                ", tailNum='" + tailNum + '\'' +
                ", teleOperator='" + teleOperator + '\'' +
                ", location='" + location + '\'' +
                ", direct='" + direct + '\'' +
                ", appellation='" + appellation + '\'' +
                ", viewCmd='" + viewCmd + '\'' +
                ", qianciKeywordIndex=" + qianciKeywordIndex +
                ", mWordAskSelectText='" + mWordAskSelectText + '\'' +
                ", call_back=" + call_back +
                ", mCompany='" + mCompany + '\'' +
                ", selected_word='" + selected_word + '\'' +
                ", companyList=" + companyList +
                ", wordsList=" + wordsList +
                ", need_ask=" + need_ask +
                ", strTTSFirstFilterNoData='" + strTTSFirstFilterNoData + '\'' +
                ", mOperation='" + mOperation + '\'' +
                '}';
    }

    //返回码
    public int mRc;
    //服务类型
    public String mService;
    //识别意图
    public String mSkill;
    //语义内容
    public String mIntent;
    //识别文本
    public String mRawText;
    //回复语
    public String mAnswerText;
    public boolean isFuzzyByPinyin;//用于返回语义结果，表示根据模糊拼音查询的结果
    public boolean mNeedSimplestCorpusTtsTip;//用于返回语义结果，表示出现该语义结果的语料是否需要被特殊处理
    public String name;
    public String code;
    public int offset;
    public String insType;
    public String headNum;
    public String tailNum;
    public String teleOperator;
    public String location;
    public String direct;
    /**
     * Null until set through a setter or field; after unparcelling it is never null, because the
     * Parcel constructor creates an empty list before filling it.
     */
    public List<RecommendContact> synContactList;
    public String appellation;//称谓
    public String viewCmd;//命令
    public int qianciKeywordIndex;//前次
    public String mWordAskSelectText;
    public boolean call_back;//回电话
    public String mCompany;//公司名称
    /**
     * selected_word, companyList, wordsList, need_ask, strTTSFirstFilterNoData and mOperation are
     * not written to the parcel, so a copy rebuilt through CREATOR has null for each of them and
     * false for need_ask.
     */
    public String selected_word;
    public List<String> companyList;
    public List<String> wordsList;
    public boolean need_ask;
    // 无联系人降级播报语
    public String strTTSFirstFilterNoData;
    public String mOperation;

    /**
     * For building a result field by field through the setters; every field starts at its Java
     * default, so ints are 0, booleans false and references null.
     */
    public TelephoneFilterResult() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one read without the matching write shifts every later value into the wrong field.
     */
    public TelephoneFilterResult(Parcel in) {

        // 联系人列表
        synContactList = new ArrayList<>();
        // readTypedList fills the list it is handed, so the list must exist first; each element is
        // built by RecommendContact.CREATOR.
        in.readTypedList(synContactList, RecommendContact.CREATOR);

        offset = in.readInt();
        name = in.readString();
        code = in.readString();


        // 联系人号码类型
        insType = in.readString();
        headNum = in.readString();
        tailNum = in.readString();
        teleOperator = in.readString();
        location = in.readString();
        direct = in.readString();
        appellation = in.readString();
        viewCmd = in.readString();
        // Booleans travel as ints; only 1 reads back as true, and any other value as false.
        call_back = in.readInt() == 1;

        qianciKeywordIndex = in.readInt();
        mWordAskSelectText = in.readString();

        mRc = in.readInt();
        // Written as service, intent, skill, which differs from the declaration order service,
        // skill, intent; the reads follow the writes, not the declarations.
        mService = in.readString();
        mIntent = in.readString();
        mSkill = in.readString();
        mAnswerText = in.readString();
        mRawText = in.readString();
        mNeedSimplestCorpusTtsTip = in.readInt() == 1;
        mCompany = in.readString();
        isFuzzyByPinyin = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; the flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        //联系人列表
        parcel.writeTypedList(synContactList);
        parcel.writeInt(offset);
        parcel.writeString(name);
        parcel.writeString(code);
        parcel.writeString(insType);
        parcel.writeString(headNum);
        parcel.writeString(tailNum);
        parcel.writeString(teleOperator);
        parcel.writeString(location);
        parcel.writeString(direct);
        parcel.writeString(appellation);
        parcel.writeString(viewCmd);
        // true is written as 1 and false as 0, matching the == 1 test on read.
        parcel.writeInt(call_back ? 1 : 0);
        parcel.writeInt(qianciKeywordIndex);
        parcel.writeString(mWordAskSelectText);

        parcel.writeInt(mRc);

        parcel.writeString(mService);
        parcel.writeString(mIntent);
        parcel.writeString(mSkill);
        parcel.writeString(mAnswerText);
        parcel.writeString(mRawText);
        parcel.writeInt(mNeedSimplestCorpusTtsTip ? 1 : 0);
        parcel.writeString(mCompany);
        // isFuzzyByPinyin is the last value written, so a field appended here must also be read
        // after it in the constructor.
        parcel.writeInt(isFuzzyByPinyin ? 1 : 0);

    }

}
