/*
 * A plain, mutable mirror of SentenceEntity. It can be built from one, field by field, and turned
 * back into a new SentenceEntity. The copy constructor and getSentenceEntity move the same fields
 * in opposite directions. On the way back, recordId fills both the record id and the order id.
 * Equality and hashing use sentenceId alone, and getCardId returns the record id. getRoleName,
 * which toString also uses, hides the stored role name unless source is 2.
 */
package tws.iflytek.headset.veldebex;

import android.text.TextUtils;

import tws.iflytek.headset.IStateCardEntity;

/**
 * Plain copy of {@link SentenceEntity}.
 */
public class SentenceEntityTemp implements IStateCardEntity {

    /**
     * The only field that equals and hashCode look at.
     */
    public String sentenceId;

    /**
     * Also serves as the card id, and becomes the order id when converting back.
     */
    public String recordId;

    public String content;

    /**
     * Controls getRoleName: only the value 2 lets the stored role name through.
     */
    public int source;

    public long createTime;

    public long lastEditTime;

    public long audioStartOffset;

    public long audioEndOffset;

    public int engineType;

    public String sid;

    public boolean isFinal;

    public int roleId;

    /**
     * Stored as given and possibly null; getRoleName filters it before returning it.
     */
    public String roleName;

    public String language;

    public String tjResult;

    public int state;

    public int paragraphIndex;

    public String wp;

    public boolean isContentEdit;

    public boolean isSummary;

    public boolean isBody;

    public String networkStatus;

    public boolean isTrans;

    public int errorType;

    /**
     * Leaves strings null, numbers 0 and flags false until the setters fill them.
     */
    public SentenceEntityTemp() {
    }

    /**
     * Copies every field of the given entity, which must be non-null. isTrans and errorType are
     * read directly as fields, while the rest go through getters.
     */
    public SentenceEntityTemp(SentenceEntity sentenceEntity) {
        this.sentenceId = sentenceEntity.getSentenceId();
        this.recordId = sentenceEntity.getRecordId();
        this.content = sentenceEntity.getContent();
        this.source = sentenceEntity.getSource();
        this.createTime = sentenceEntity.getCreateTime();
        this.lastEditTime = sentenceEntity.getLastEditTime();
        this.audioStartOffset = sentenceEntity.getAudioStartOffset();
        this.audioEndOffset = sentenceEntity.getAudioEndOffset();
        this.engineType = sentenceEntity.getEngineType();
        this.sid = sentenceEntity.getSid();
        this.isFinal = sentenceEntity.isFinal();
        this.roleId = sentenceEntity.getRoleId();
        this.roleName = sentenceEntity.getRoleName();
        this.language = sentenceEntity.getLanguage();
        this.tjResult = sentenceEntity.getTjResult();
        this.state = sentenceEntity.getState();
        this.paragraphIndex = sentenceEntity.getParagraphIndex();
        this.wp = sentenceEntity.getWp();
        this.isContentEdit = sentenceEntity.isIsContentEdit();
        this.isSummary = sentenceEntity.isSummary();
        this.isBody = sentenceEntity.isBody();
        this.networkStatus = sentenceEntity.getNetworkStatus();
        this.isTrans = sentenceEntity.isTrans;
        this.errorType = sentenceEntity.errorType;
    }

    /**
     * Builds a new SentenceEntity on each call, so changes to the result do not affect this
     * object.
     */
    public SentenceEntity getSentenceEntity() {
        SentenceEntity sentenceEntity = new SentenceEntity();
        sentenceEntity.setTjResult(tjResult);
        sentenceEntity.setContent(content);
        sentenceEntity.setAudioEndOffset(audioEndOffset);
        sentenceEntity.setAudioStartOffset(audioStartOffset);
        sentenceEntity.setCreateTime(createTime);
        sentenceEntity.setEngineType(engineType);
        sentenceEntity.setFinal(isFinal);
        sentenceEntity.setIsContentEdit(isContentEdit);
        sentenceEntity.setLanguage(language);
        sentenceEntity.setLastEditTime(lastEditTime);
        // This class has no order field, so the record id is used as the order id as well.
        sentenceEntity.setOrderId(recordId);
        sentenceEntity.setParagraphIndex(paragraphIndex);
        sentenceEntity.setRecordId(recordId);
        sentenceEntity.setRoleId(roleId);
        sentenceEntity.setRoleName(roleName);
        sentenceEntity.setSentenceId(sentenceId);
        sentenceEntity.setSid(sid);
        sentenceEntity.setSource(source);
        sentenceEntity.setState(state);
        sentenceEntity.setSummary(isSummary);
        sentenceEntity.setWp(wp);
        sentenceEntity.setBody(isBody);
        sentenceEntity.setNetworkStatus(networkStatus);
        sentenceEntity.setTrans(isTrans);
        sentenceEntity.setErrorType(errorType);
        return sentenceEntity;
    }

    /**
     * A card is identified by its record, so all sentences of one record share a card id.
     */
    public String getCardId() {
        return getRecordId();
    }

    /**
     * Two objects with the same sentenceId are equal even if their content or times differ. This
     * matches hashCode, which also uses only sentenceId.
     */
    @Override
    public boolean equals(Object obj) {
        SentenceEntityTemp other = (SentenceEntityTemp) obj;
        return sentenceId.equals(other.getSentenceId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return sentenceId != null ? sentenceId.hashCode() : 0;
    }

    public long getAudioEndOffset() {
        return this.audioEndOffset;
    }

    public long getAudioStartOffset() {
        return this.audioStartOffset;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getEngineType() {
        return this.engineType;
    }

    public int getErrorType() {
        return this.errorType;
    }

    public String getLanguage() {
        return this.language;
    }

    public long getLastEditTime() {
        return this.lastEditTime;
    }

    public String getNetworkStatus() {
        return this.networkStatus;
    }

    public int getParagraphIndex() {
        return this.paragraphIndex;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public String getRoleName() {
        // Returns the stored name only when source is 2 and the name is non-empty, and otherwise
        // an empty string. For example, source 2 with a null name gives "", and source 1 with name
        // "A" also gives "".
        return getSource() != 2 ? "" : TextUtils.isEmpty(this.roleName) ? "" : this.roleName;
    }

    public String getSentenceId() {
        return this.sentenceId;
    }

    public String getSid() {
        return this.sid;
    }

    public int getSource() {
        return this.source;
    }

    public int getState() {
        return this.state;
    }

    public String getTjResult() {
        return this.tjResult;
    }

    public String getWp() {
        return this.wp;
    }

    public boolean isBody() {
        return this.isBody;
    }


    public boolean isFinal() {
        return this.isFinal;
    }

    public boolean isIsContentEdit() {
        return this.isContentEdit;
    }

    public boolean isIsTrans() {
        return this.isTrans;
    }

    public boolean isSummary() {
        return this.isSummary;
    }


    public void setAudioEndOffset(long audioEndOffset) {
        this.audioEndOffset = audioEndOffset;
    }

    public void setAudioStartOffset(long audioStartOffset) {
        this.audioStartOffset = audioStartOffset;
    }

    public void setBody(boolean isBody) {
        this.isBody = isBody;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    public void setIsContentEdit(boolean isContentEdit) {
        this.isContentEdit = isContentEdit;
    }

    public void setIsTrans(boolean isTrans) {
        this.isTrans = isTrans;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastEditTime(long lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSentenceId(String sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSummary(boolean isSummary) {
        this.isSummary = isSummary;
    }

    public void setTjResult(String tjResult) {
        this.tjResult = tjResult;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    /**
     * Goes through the getters, so roleName shows the filtered value from getRoleName, not the raw
     * field.
     */
    public String toString() {
        return "SentenceEntityTemp(sentenceId=" + getSentenceId() + ", recordId=" + getRecordId() + ", content=" + getContent() + ", source=" + getSource() + ", createTime=" + getCreateTime() + ", lastEditTime=" + getLastEditTime() + ", audioStartOffset=" + getAudioStartOffset() + ", audioEndOffset=" + getAudioEndOffset() + ", engineType=" + getEngineType() + ", sid=" + getSid() + ", isFinal=" + isFinal() + ", roleId=" + getRoleId() + ", roleName=" + getRoleName() + ", language=" + getLanguage() + ", tjResult=" + getTjResult() + ", state=" + getState() + ", paragraphIndex=" + getParagraphIndex() + ", wp=" + getWp() + ", isContentEdit=" + isIsContentEdit() + ", isSummary=" + isSummary() + ", isBody=" + isBody() + ", networkStatus=" + getNetworkStatus() + ", isTrans=" + isIsTrans() + ", errorType=" + getErrorType() + ")";
    }
}
