/*
 * Builds voice-message and audio requests that carry a whole audio file as Base64. Each
 * constructor reads the file into memory immediately, so the file must exist at construction, and
 * later changes to it are not seen. getParamObject then branches on logic_id: 21 sends the text,
 * while 23 sends the device source both as a string id and as a number.
 */
package tws.iflytek.headset.engien.welverix.req;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.utils.Base64Utils;

public class VisionAudioRequest extends BaseWelverixRequestBody {

    //手机：0 耳机：1
    private String id;

    //语音条内容，logic_id为21时必传
    private String txt;

    //音频格式
    private String format;

    /**
     * Holds the whole file's contents, and stays null when the file is missing or reading it
     * threw.
     */
    private byte[] dataBuffer;

    public static final String ID_PHONE = "0";

    public static final String ID_EARBUDS = "1";

    /**
     * 语音条
     *
     * @param txt          语音内容
     * @param filePathName 音频文件路径
     * @param format       音频格式
     */
    public VisionAudioRequest(String txt, String filePathName, String format) {
        // This form leaves id null; getParamObject takes the txt branch for 21, so id is never
        // parsed for it.
        this.logic_id = "21";
        this.txt = txt;
        this.format = format;
        File f = new File(filePathName);
        if (f.exists()) {
            dataBuffer = new byte[(int) (f.length())];
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(f);
                inputStream.read(dataBuffer);

            } catch (Exception e) {
                e.printStackTrace();
                // Discarding a partly filled buffer means a failed read sends no voice rather than
                // partial audio.
                dataBuffer = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }


    }

    /**
     * @param filePathName 音频文件路径
     * @param isEarhead    端侧来源 手机：0 耳机：1
     * @param format       音频格式
     */
    public VisionAudioRequest(String filePathName, boolean isEarhead, String format) {
        this.logic_id = "23";
        // Maps isEarhead to the string id: true gives "1" and false gives "0".
        this.id = isEarhead ? ID_EARBUDS : ID_PHONE;
        this.format = format;
        File f = new File(filePathName);
        if (f.exists()) {
            dataBuffer = new byte[(int) (f.length())];
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(f);
                inputStream.read(dataBuffer);

            } catch (Exception e) {
                e.printStackTrace();
                dataBuffer = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();

        try {
            paramObject.put("format", format);
            // Only the voice-message form (21) has txt; any other logic_id is taken as the device
            // form and sends id.
            if ("21".equals(logic_id)) {
                paramObject.put("txt", txt);
            } else {
                paramObject.put("id", id);
                // For the earbuds form, id "1" is sent both as the string "1" and as the number 1
                // under source.
                paramObject.put("source", Integer.parseInt(id));//同id
            }
            //默认16000采样率
            // Without audio (no file, or it could not be read) voice is left out.
            paramObject.put("voice", dataBuffer == null ? null : Base64Utils.encode(dataBuffer));
            paramObject.put("rate", 16000);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObject;
    }
}
