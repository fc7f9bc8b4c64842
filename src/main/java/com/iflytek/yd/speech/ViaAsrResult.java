/*
 * Carries one recognition result as an Android Parcelable, so it can be written into a Parcel and
 * rebuilt from one. Version, confidence, engine, focus and XML document are final and set only by
 * a constructor. Every other field is public and may change later through setters or direct
 * assignment. writeToParcel and the Parcel constructor must walk the same sixteen values in the
 * same order. getJSonObj turns the stored JSON text into a fresh JSONObject on each call.
 */
package com.iflytek.yd.speech;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ViaAsrResult implements Parcelable {
    public final int mConfidence;
    public String mContent;
    public final int mEngine;
    public final String mFocus;
    public final String mVersion;
    public final String mXmlDoc;
    public int mEntryMode;
    public int mEntryType;
    public String mJsonStr;
    public int mPromptMode;
    public String mSessionId;
    public int mResultType;
    public byte mTestMode;
    public byte mTextSearchMode;
    public String mTimeStamp;
    public int mWaitCloudDelay;

    public int getConfidence() {
        return this.mConfidence;
    }

    public String getContent() {
        return this.mContent;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    public int getEngine() {
        return this.mEngine;
    }

    public int getEntryMode() {
        return this.mEntryMode;
    }

    public int getEntryType() {
        return this.mEntryType;
    }

    public String getFocus() {
        return this.mFocus;
    }

    /**
     * Parses mJsonStr anew on every call, so a change made by setJsonStr shows up at once. Returns
     * null when the text is null or empty, and also when it is not valid JSON, in which case the
     * JSONException is only printed.
     */
    public JSONObject getJSonObj() {
        JSONObject obj = null;
        if (!TextUtils.isEmpty(this.mJsonStr)) {
            try {
                obj = new JSONObject(this.mJsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    public String getJsonStr() {
        return this.mJsonStr;
    }

    public int getPromptMode() {
        return this.mPromptMode;
    }

    public int getResultType() {
        return this.mResultType;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    /**
     * The byte is sign-extended to int, so a stored byte of -1 comes back as -1, not 255.
     */
    public int getTestMode() {
        return this.mTestMode;
    }

    public byte getTextSearchMode() {
        return this.mTextSearchMode;
    }

    public String getTimeStamp() {
        return this.mTimeStamp;
    }

    public String getVersion() {
        return this.mVersion;
    }

    public int getWaitCloudDelay() {
        return this.mWaitCloudDelay;
    }

    public String getXmlDoc() {
        return this.mXmlDoc;
    }

    /**
     * Short form, taking confidence before engine, the reverse of the full constructor. Every mode
     * field and the result type start at 0, and JSON text, session id and timestamp start as empty
     * strings.
     */
    public ViaAsrResult(String aszVersion, int aibConfidence, int aibEngine, String aszFocus, String aszContent, String aszXmlDoc) {
        this.mJsonStr = "";
        this.mWaitCloudDelay = 0;
        this.mSessionId = "";
        this.mVersion = aszVersion;
        this.mFocus = aszFocus;
        this.mConfidence = aibConfidence;
        this.mXmlDoc = aszXmlDoc;
        this.mEngine = aibEngine;
        this.mContent = aszContent;
        this.mEntryMode = 0;
        this.mEntryType = 0;
        this.mPromptMode = 0;
        this.mTextSearchMode = 0;
        this.mTestMode = 0;
        this.mTimeStamp = "";
        this.mResultType = 0;
    }

    /**
     * Full form, taking engine before confidence. jsonStr replaces the empty default and is stored
     * even when null, while wait delay and session id keep their defaults until their setters run.
     */
    public ViaAsrResult(String version, int engine, int confidence, String aszFocus, String aszContent, String xmlDoc, int entryMode, int entryType, int promptMode, byte textSearchMode, byte testMode, String timeStamp, int resultType, String jsonStr) {
        this.mJsonStr = "";
        this.mWaitCloudDelay = 0;
        this.mSessionId = "";
        this.mVersion = version;
        this.mFocus = aszFocus;
        this.mConfidence = confidence;
        this.mXmlDoc = xmlDoc;
        this.mEngine = engine;
        this.mContent = aszContent;
        this.mEntryMode = entryMode;
        this.mEntryType = entryType;
        this.mPromptMode = promptMode;
        this.mTextSearchMode = textSearchMode;
        this.mTestMode = testMode;
        this.mTimeStamp = timeStamp;
        this.mResultType = resultType;
        this.mJsonStr = jsonStr;
    }

    public void setEntryMode(int entryMode) {
        this.mEntryMode = entryMode;
    }

    public void setEntryType(int entryType) {
        this.mEntryType = entryType;
    }

    public void setJsonStr(String jsonStr) {
        this.mJsonStr = jsonStr;
    }

    public void setPromptMode(int promptMode) {
        this.mPromptMode = promptMode;
    }

    /**
     * A null id is ignored and the previous value kept, so this setter never makes mSessionId
     * null. The other setters store null as given.
     */
    public void setSessionId(String sid) {
        if (sid != null) {
            this.mSessionId = sid;
        }
    }

    public void setTestMode(byte testMode) {
        this.mTestMode = testMode;
    }

    public void setTextSearchMode(byte textSearchMode) {
        this.mTextSearchMode = textSearchMode;
    }

    public void setTimeStamp(String timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public void setWaitCloudDelay(int delay) {
        this.mWaitCloudDelay = delay;
    }

    /**
     * Includes the JSON text and XML document in full, so the string can be long.
     */
    public String toString() {
        return "Ver=" + this.mVersion + " Confidence=" + this.mConfidence + " Engine=" + this.mEngine + " Focus=" + this.mFocus + " Content=" + this.mContent + " XML=" + this.mXmlDoc + " EntryMode=" + this.mEntryMode + " EntryType=" + this.mEntryType + " PromptMode=" + this.mPromptMode + " TextSearchMode=" + ((int) this.mTextSearchMode) + " mTestMode=" + ((int) this.mTestMode) + " mTimeStamp=" + this.mTimeStamp + " mResultType=" + this.mResultType + " mJsonStr=" + this.mJsonStr + " WaitCloudDelay=" + this.mWaitCloudDelay + " mSessionId=" + this.mSessionId;
    }

    /**
     * Writes sixteen values, which the Parcel constructor reads back in exactly this order.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read. The flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mVersion);
        dest.writeInt(this.mEngine);
        dest.writeInt(this.mConfidence);
        dest.writeString(this.mFocus);
        dest.writeString(this.mContent);
        dest.writeString(this.mXmlDoc);
        dest.writeInt(this.mEntryMode);
        dest.writeInt(this.mEntryType);
        dest.writeInt(this.mPromptMode);
        dest.writeByte(this.mTextSearchMode);
        dest.writeByte(this.mTestMode);
        dest.writeString(this.mTimeStamp);
        dest.writeInt(this.mResultType);
        dest.writeString(this.mJsonStr);
        dest.writeInt(this.mWaitCloudDelay);
        dest.writeString(this.mSessionId);
    }

    /**
     * Mirrors writeToParcel step by step, and the empty defaults set first are overwritten by the
     * reads. A string written as null is read back as null.
     */
    public ViaAsrResult(Parcel in) {
        this.mJsonStr = "";
        this.mWaitCloudDelay = 0;
        this.mSessionId = "";
        this.mVersion = in.readString();
        this.mEngine = in.readInt();
        this.mConfidence = in.readInt();
        this.mFocus = in.readString();
        this.mContent = in.readString();
        this.mXmlDoc = in.readString();
        this.mEntryMode = in.readInt();
        this.mEntryType = in.readInt();
        this.mPromptMode = in.readInt();
        this.mTextSearchMode = in.readByte();
        this.mTestMode = in.readByte();
        this.mTimeStamp = in.readString();
        this.mResultType = in.readInt();
        this.mJsonStr = in.readString();
        this.mWaitCloudDelay = in.readInt();
        this.mSessionId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to create
     * typed arrays of a given size.
     */
    public static final Creator<ViaAsrResult> CREATOR = new Creator<ViaAsrResult>() {
        public ViaAsrResult createFromParcel(Parcel source) {
            return new ViaAsrResult(source);
        }

        public ViaAsrResult[] newArray(int size) {
            return new ViaAsrResult[size];
        }
    };
}
