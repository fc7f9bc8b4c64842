/*
 * Builds pcm synthesis parameters under logic_id 22 and counts failed attempts for one piece of
 * text. The voice is chosen either by speak, set to self, or by gender and speed, never both at
 * once. errCount changes only through addError and setErrCount.
 */
package tws.iflytek.headset.engien.welverix.req;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TTSWelverixRequest extends BaseWelverixRequestBody {

    private String id;

    //文字内容
    private String txt;

    //发音人
    private String language;

    //speak与gender、speed 二选一传递
    private String speak;

    //语速
    private int speed;

    //性别
    private int gender;

    /**
     * 合成失败次数
     */
    private int errCount = 0;

    /**
     * When isSelf is false, speak stays null, so gender and a speed of 0 are sent.
     */
    public TTSWelverixRequest(String id, String txt, String language, boolean isSelf, int gender) {
        this.logic_id = "22";
        this.id = id;
        this.txt = txt;
        this.language = language;
        this.gender = gender;
        if (isSelf) {
            speak = "self";
        }
    }

    public TTSWelverixRequest(String id, String txt, String language, boolean isSelf, int gender, int speed) {
        this.logic_id = "22";
        this.id = id;
        this.txt = txt;
        this.language = language;
        this.gender = gender;
        this.speed = speed;
        if (isSelf) {
            speak = "self";
        } else {
            speak = "";
        }

    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("format", "pcm");
            paramObject.put("id", id);
            paramObject.put("txt", txt);
            paramObject.put("language", language);
            // A null or empty speak selects the gender-and-speed branch; only a non-empty speak is
            // sent on its own.
            if (TextUtils.isEmpty(speak)) {
                paramObject.put("gender", gender);
                paramObject.put("speed", speed);
            } else {
                paramObject.put("speak", speak);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramObject;
    }

    public void addError() {
        errCount++;
    }

    public int getErrCount() {
        return errCount;
    }

    /**
     * This is true from the second failure on: after one addError errCount is 1 and this is false,
     * and after two it is 2 and true.
     */
    public boolean isError() {
        return errCount > 1;
    }

    public void setErrCount(int errCount) {
        this.errCount = errCount;
    }

}
