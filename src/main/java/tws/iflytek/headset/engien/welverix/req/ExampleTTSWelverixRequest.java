/*
 * Builds the parameters for logic_id 25, fixing format to pcm and writing id, txt, language, speed
 * and gender as the constructor received them.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like TTSWelverixRequest, but always sends gender and speed and never speak.
 */
public class ExampleTTSWelverixRequest extends BaseWelverixRequestBody {

    private String id;

    //文字内容
    private String txt;

    //发音人
    private String language;

    //语速
    private int speed;

    //性别
    private int gender;

    /**
     * Full form: speed and gender are passed through without any range check.
     */
    public ExampleTTSWelverixRequest(String id, String txt, String language, int speed, int gender) {
        this.logic_id = "25";
        this.id = id;
        this.txt = txt;
        this.language = language;
        this.speed = speed;
        this.gender = gender;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("format", "pcm");
            paramObject.put("id", id);
            paramObject.put("txt", txt);
            paramObject.put("language", language);
            paramObject.put("speed", speed);
            paramObject.put("gender", gender);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramObject;
    }

    /**
     * The short form leaves language null and speed and gender at 0. JSONObject.put drops the null
     * language key, while speed and gender are still sent as 0.
     */
    public ExampleTTSWelverixRequest(String id, String txt) {
        this.logic_id = "25";
        this.id = id;
        this.txt = txt;

    }
}
