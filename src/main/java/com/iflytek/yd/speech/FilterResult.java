/*
 * Abstract holder for values taken from a recognizer's XML reply.
 * RecognizeFilter.filterCommonResult writes them through the setters, and callers read them
 * through the getters. No accessor checks its value, so any field that is never set stays null, or
 * 0 for mResultType.
 */
package com.iflytek.yd.speech;

public abstract class FilterResult {
	/**
	 * The only non-string field; filterCommonResult never sets it.
	 */
	public int mResultType;
	/**
	 * filterCommonResult never sets this either.
	 */
	public String mChannel;
	/**
	 * Taken from the date attribute of the first time_stamp element under the root.
	 */
	public String mDate;
	public String mOperation;
	/**
	 * Value of the first dialog_info found under any result element; it may be set to null.
	 */
	public String mDialogInfo;
	public String mErrorCode;
	public String mSpeechText;
	public String mStatus;
	public String mRawText;
	public String mTime;
	/**
	 * Copied from ViaAsrResult.mFocus rather than read from the XML.
	 */
	public String mFocus;
	public String mDescription;
	public String mTip;
	public String mNlpVersion;
	
	public String getChannel() {
		return mChannel;
	}
	public String getDate() {
		return mDate;
	}
	public String getDescription() {
		return mDescription;
	}
	public String getDialogInfo() {
		return mDialogInfo;
	}
	public String getErrorCode() {
		return mErrorCode;
	}
	public String getFocus() {
		return mFocus;
	}
	public String getNlpVersion() {
		return mNlpVersion;
	}
	public String getOperation() {
		return mOperation;
	}
	public String getRawText() {
		return mRawText;
	}
	public int getResultType() {
		return mResultType;
	}
	public String getSpeechText() {
		return mSpeechText;
	}
	public String getStatus() {
		return mStatus;
	}
	public String getTime() {
		return mTime;
	}
	public String getTip() {
		return mTip;
	}
	public void setChannel(String channel) {
		mChannel = channel;
	}
	public void setDate(String date) {
		mDate = date;
	}
	public void setDescription(String description) {
		mDescription = description;
	}
	public void setDialogInfo(String dialogInfo) {
		mDialogInfo = dialogInfo;
	}
	public void setErrorCode(String errorCode) {
		mErrorCode = errorCode;
	}
	public void setFocus(String focus) {
		mFocus = focus;
	}	
	public void setNlpVersion(String nlpVersion) {
		mNlpVersion = nlpVersion;
	}
	public void setOperation(String operation) {
		mOperation = operation;
	}
	public void setRawText(String rawText) {
		mRawText = rawText;
	}
	public void setResultType(int resultType) {
		mResultType = resultType;
	}
	public void setSpeechText(String speechText) {
		mSpeechText = speechText;
	}
	public void setStatus(String status) {
		mStatus = status;
	}
	public void setTime(String time) {
		mTime = time;
	}
	public void setTip(String tip) {
		mTip = tip;
	}

	
	
}
