/*
 * Collects setting changes as integer flags and turns those that were set into a JSON request
 * body. Callers change one setting at a time through updateOneConfig or the setters, and
 * getParamObject later copies only the fields that hold an accepted value. Untouched settings stay
 * at -1 and are left out of the body, so a fresh request produces an empty object. The enum tells
 * updateOneConfig which field to write.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends BaseRequestBody {

    /**
     * Picks the field that updateOneConfig writes; each of the nine constants has its own case in
     * that switch.
     */
    public enum ConfigType {
        AUTO_BACKUP,
        SHOW_ADDRESS,
        REAL_TRANSFER,
        AUTO_DISTINGUISH,
        AUTO_RECORD,
        TRANS_SPEAKER,
        VOICE_SPEAKER,
        TTS_SPEED,
        TTS_TIPS;
    }

    /**
     * Values for the on/off settings; getParamObject accepts only 0 and 1 for those fields.
     */
    public static int OPEN = 1;
    public static int CLOSE = 0;

    /**
     * -1 marks a setting as unchanged, and getParamObject drops any field still holding it.
     */
    private int auto_backup = -1;
    private int show_address = -1;
    private int real_transfer = -1; //自动转写
    private int auto_distinguish = -1; //自动区分角色
    private int auto_record = -1; //自动录音
    private int trans_speaker = -1; //同声传译发言人
    private int voice_speaker = -1; //语音通话发言人
    private int tts_speed = -1; //tts播放速度
    private int tts_tips = -1; //tts提示音设置

    /**
     * Routes status to the setter for the given type without checking its range. Out-of-range
     * values are stored but later left out by getParamObject. A null type throws
     * NullPointerException at the switch.
     */
    public void updateOneConfig(int status, ConfigType type) {

        switch (type) {
            case AUTO_BACKUP:
                setAuto_backup(status);
                break;
            case SHOW_ADDRESS:
                setShow_address(status);
                break;
            case TTS_TIPS:
                setTts_tips(status);
                break;
            case AUTO_RECORD:
                setAuto_record(status);
                break;
            case TTS_SPEED:
                setTts_speed(status);
                break;
            case REAL_TRANSFER:
                setReal_transfer(status);
                break;
            case TRANS_SPEAKER:
                setTrans_speaker(status);
                break;
            case VOICE_SPEAKER:
                setVoice_speaker(status);
                break;
            case AUTO_DISTINGUISH:
                setAuto_distinguish(status);
                break;
            // Not reached with the current constants, since every one has a case.
            default:
                break;
        }
    }


    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Example: after updateOneConfig(OPEN, VOICE_SPEAKER) with nothing else set, the
            // result is {"voice_speaker":1}.
            if (voice_speaker == 1 || voice_speaker == 0) {
                jsonObject.put("voice_speaker", voice_speaker);
            }
            if (trans_speaker == 1 || trans_speaker == 0) {
                jsonObject.put("trans_speaker", trans_speaker);
            }
            if (tts_tips == 1 || tts_tips == 0) {
                jsonObject.put("tts_tips", tts_tips);
            }
            // Speed accepts five levels, 0 through 4, unlike the on/off fields. For example,
            // setTts_speed(3) is sent as tts_speed 3, while 5 or -1 leaves the key out.
            if (tts_speed == 0
                    || tts_speed == 1
                    || tts_speed == 2
                    || tts_speed == 3
                    || tts_speed == 4) {
                jsonObject.put("tts_speed", tts_speed);
            }
            if (auto_backup == 1 || auto_backup == 0) {
                jsonObject.put("auto_backup", auto_backup);
            }
            if (show_address == 1 || show_address == 0) {
                jsonObject.put("show_address", show_address);
            }
            if (real_transfer == 1 || real_transfer == 0) {
                jsonObject.put("real_transfer", real_transfer);
            }
            if (auto_distinguish == 1 || auto_distinguish == 0) {
                jsonObject.put("auto_distinguish", auto_distinguish);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public int getAuto_backup() {
        return auto_backup;
    }

    public int getAuto_distinguish() {
        return auto_distinguish;
    }

    public int getAuto_record() {
        return auto_record;
    }

    public int getReal_transfer() {
        return real_transfer;
    }

    public int getShow_address() {
        return show_address;
    }

    public int getTrans_speaker() {
        return trans_speaker;
    }

    public int getTts_speed() {
        return tts_speed;
    }

    public int getTts_tips() {
        return tts_tips;
    }

    public int getVoice_speaker() {
        return voice_speaker;
    }

    public void setAuto_backup(int auto_backup) {
        this.auto_backup = auto_backup;
    }

    public void setAuto_distinguish(int auto_distinguish) {
        this.auto_distinguish = auto_distinguish;
    }

    public void setAuto_record(int auto_record) {
        this.auto_record = auto_record;
    }

    public void setReal_transfer(int real_transfer) {
        this.real_transfer = real_transfer;
    }

    public void setShow_address(int show_address) {
        this.show_address = show_address;
    }

    public void setTrans_speaker(int trans_speaker) {
        this.trans_speaker = trans_speaker;
    }

    public void setTts_speed(int tts_speed) {
        this.tts_speed = tts_speed;
    }

    public void setTts_tips(int tts_tips) {
        this.tts_tips = tts_tips;
    }

    public void setVoice_speaker(int voice_speaker) {
        this.voice_speaker = voice_speaker;
    }
}
