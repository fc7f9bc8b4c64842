/*
 * Flattens one recognized sentence into an upload record and serializes it as a JSONObject. The
 * constructor copies fields from a SentenceEntity. It also reads two singletons: the headset
 * manager for the device model, and the speech controller for the current recognition mode. A
 * record therefore reflects that state at the moment it is built. translate and targetLang are
 * left for the caller to assign on the public fields before toJson is called, and equals, hashCode
 * and toString all cover the same fifteen fields.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.HeadsetManager;

public class SentenceEntityJson {
    /**
     * Emitted under the key app_record_id; every other field is emitted under the snake_case form
     * of its own name.
     */
    public String recordId;
    public String sentenceId;
    public long offset;
    /**
     * Length of the audio span, end offset minus start offset, in the same unit as offset.
     */
    public long duration;
    public int finalFlag;
    public String message;
    /**
     * Never set by the constructor; stays null unless a caller assigns it, as does targetLang.
     */
    public String translate;
    public String sourceLang;
    public String targetLang;
    public int source;
    public int subsection;
    public String roleName;
    public int roleId;
    public String device;
    /**
     * Numeric code for the recognition mode, chosen in the constructor from the controller's
     * status.
     */
    public int recordType;

    public SentenceEntityJson(SentenceEntity sentenceEntity) {
        recordId = sentenceEntity.getRecordId();
        sentenceId = sentenceEntity.getSentenceId();
        offset = sentenceEntity.getAudioStartOffset();
        // A sentence from 1200 to 3450 gives offset 1200 and duration 2250; an end before the
        // start is stored as a negative value.
        duration = (sentenceEntity.getAudioEndOffset() - sentenceEntity.getAudioStartOffset());
        // The boolean becomes 1 or 0 for the JSON payload.
        finalFlag = (sentenceEntity.isFinal ? 1 : 0);
        message = sentenceEntity.getContent();
        sourceLang = sentenceEntity.getLanguage();
        source = sentenceEntity.getSource();
        // Only the exact marker g yields 1; any other value, including null, yields 0, since
        // equals is called on the literal.
        subsection = "g".equals(sentenceEntity.getWp()) ? 1 : 0;
        roleName = sentenceEntity.getRoleName();
        roleId = sentenceEntity.getRoleId();
        // Taken from the headset manager at construction, not from the sentence itself.
        device = HeadsetManager.getInstance().getDeviceModel();
        // Maps the controller's current mode to a code: call 0, music 1, dialog translation 2, mic
        // 3, on-site 4, face-to-face 5, call translation 6. The status is fetched again for each
        // test. A status matching none of these leaves recordType at its default 0, the same code
        // as a call recording.
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD)
            recordType = 0;
        else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD)
            recordType =  1;
        else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD)
            recordType = 3;
        else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.DIALOG_TRAN)
            recordType = 2;
        else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD)
            recordType =  4;
        else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN)
            recordType =  5;
        else if(HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION)
            recordType = 6;
    }

    /**
     * Builds a new object on each call from the current field values, so assignments to the public
     * fields after construction show up in the output.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_record_id", recordId);
            jsonObject.put("sentence_id", sentenceId);
            jsonObject.put("offset", offset);
            jsonObject.put("duration", duration);
            jsonObject.put("final_flag", finalFlag);
            jsonObject.put("message", message);
            // JSONObject.put with a null value removes the key, so null text fields such as an
            // unset translate are left out of the output rather than written as null.
            jsonObject.put("translate", translate);
            jsonObject.put("source_lang", sourceLang);
            jsonObject.put("target_lang", targetLang);
            jsonObject.put("source", source);
            jsonObject.put("subsection", subsection);
            jsonObject.put("role_name", roleName);
            jsonObject.put("role_id", roleId);
            jsonObject.put("device", device);
            jsonObject.put("record_type", recordType);
        } catch (JSONException e) {
            // A failed put is only logged; the object is still returned with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Called on the other object by equals, so a subclass that narrows equality by overriding this
     * keeps the comparison symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof SentenceEntityJson;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getDevice() {
        return this.device;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getFinalFlag() {
        return this.finalFlag;
    }

    /**
     * Equal only when all fifteen fields match: primitives are compared first, then each string,
     * where null equals only null.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SentenceEntityJson)) return false;
        final SentenceEntityJson other = (SentenceEntityJson) o;
        if (!other.canEqual(this)) return false;
        if (this.getOffset() != other.getOffset()) return false;
        if (this.getDuration() != other.getDuration()) return false;
        if (this.getFinalFlag() != other.getFinalFlag()) return false;
        if (this.getSource() != other.getSource()) return false;
        if (this.getSubsection() != other.getSubsection()) return false;
        if (this.getRoleId() != other.getRoleId()) return false;
        if (this.getRecordType() != other.getRecordType()) return false;
        final Object this$recordId = this.getRecordId();
        final Object other$recordId = other.getRecordId();
        if (this$recordId == null ? other$recordId != null : !this$recordId.equals(other$recordId)) return false;
        final Object this$sentenceId = this.getSentenceId();
        final Object other$sentenceId = other.getSentenceId();
        if (this$sentenceId == null ? other$sentenceId != null : !this$sentenceId.equals(other$sentenceId))
            return false;
        final Object this$message = this.getMessage();
        final Object other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
        final Object this$translate = this.getTranslate();
        final Object other$translate = other.getTranslate();
        if (this$translate == null ? other$translate != null : !this$translate.equals(other$translate)) return false;
        final Object this$sourceLang = this.getSourceLang();
        final Object other$sourceLang = other.getSourceLang();
        if (this$sourceLang == null ? other$sourceLang != null : !this$sourceLang.equals(other$sourceLang))
            return false;
        final Object this$targetLang = this.getTargetLang();
        final Object other$targetLang = other.getTargetLang();
        if (this$targetLang == null ? other$targetLang != null : !this$targetLang.equals(other$targetLang))
            return false;
        final Object this$roleName = this.getRoleName();
        final Object other$roleName = other.getRoleName();
        if (this$roleName == null ? other$roleName != null : !this$roleName.equals(other$roleName)) return false;
        final Object this$device = this.getDevice();
        final Object other$device = other.getDevice();
        if (this$device == null ? other$device != null : !this$device.equals(other$device)) return false;
        return true;
    }

    public String getMessage() {
        return this.message;
    }

    public long getOffset() {
        return this.offset;
    }

    public int getRecordType() {
        return this.recordType;
    }

    /**
     * Consistent with equals: each field is folded in with multiplier 59, starting from 1. Longs
     * mix their high and low 32 bits by XOR, and a null string adds 43. For example, offset 0 then
     * duration 2250 gives 1*59+0 = 59, then 59*59+2250 = 5731 before the next field.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $offset = this.getOffset();
        result = result * PRIME + (int) ($offset >>> 32 ^ $offset);
        final long $duration = this.getDuration();
        result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
        result = result * PRIME + this.getFinalFlag();
        result = result * PRIME + this.getSource();
        result = result * PRIME + this.getSubsection();
        result = result * PRIME + this.getRoleId();
        result = result * PRIME + this.getRecordType();
        final Object $recordId = this.getRecordId();
        result = result * PRIME + ($recordId == null ? 43 : $recordId.hashCode());
        final Object $sentenceId = this.getSentenceId();
        result = result * PRIME + ($sentenceId == null ? 43 : $sentenceId.hashCode());
        final Object $message = this.getMessage();
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        final Object $translate = this.getTranslate();
        result = result * PRIME + ($translate == null ? 43 : $translate.hashCode());
        final Object $sourceLang = this.getSourceLang();
        result = result * PRIME + ($sourceLang == null ? 43 : $sourceLang.hashCode());
        final Object $targetLang = this.getTargetLang();
        result = result * PRIME + ($targetLang == null ? 43 : $targetLang.hashCode());
        final Object $roleName = this.getRoleName();
        result = result * PRIME + ($roleName == null ? 43 : $roleName.hashCode());
        final Object $device = this.getDevice();
        result = result * PRIME + ($device == null ? 43 : $device.hashCode());
        return result;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getSentenceId() {
        return this.sentenceId;
    }

    public int getSource() {
        return this.source;
    }

    public String getSourceLang() {
        return this.sourceLang;
    }

    public int getSubsection() {
        return this.subsection;
    }

    public String getTargetLang() {
        return this.targetLang;
    }

    public String getTranslate() {
        return this.translate;
    }

    /**
     * The output is labelled LiveRecordUploadEntity and uses the JSON key names, so log lines
     * carry that label rather than this class name.
     */
    public String toString() {
        return "LiveRecordUploadEntity(app_record_id=" + this.getRecordId() + ", sentence_id=" + this.getSentenceId() + ", offset=" + this.getOffset() + ", duration=" + this.getDuration() + ", final_flag=" + this.getFinalFlag() + ", message=" + this.getMessage() + ", translate=" + this.getTranslate() + ", source_lang=" + this.getSourceLang() + ", target_lang=" + this.getTargetLang() + ", source=" + this.getSource() + ", subsection=" + this.getSubsection() + ", role_name=" + this.getRoleName() + ", role_id=" + this.getRoleId() + ", device=" + this.getDevice() + ", record_type=" + this.getRecordType() + ")";
    }
}
