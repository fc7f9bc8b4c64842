/*
 * Sends a recorded MP3 for speaker recognition over the shared WebSocket proxy and turns the
 * matching replies into view calls. startRecognition must be called first: it registers a listener
 * under a fixed key. The listener ignores every message whose logic_id is not "23". It passes a
 * success flag, whether the speaker is the user, and a gender value to the view. Any non-200 code
 * or parse failure becomes showError. stopRecognition removes the listener by the same key.
 */
package app.speech;

import android.util.Log;

import com.google.gson.Gson;

import app.welverix.EmptyWelverixCallback;
import app.welverix.WelverixWebSocketProxy;
import log.AppLogger;

import tws.iflytek.headset.engien.entity.WebVIAudioBean;
import tws.iflytek.headset.engien.welverix.req.VisionAudioRequest;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;

/**
 * @description 说话人识别
 */
public class SpeakerPresenter {

    public Gson gson = new Gson();
    public SpeakerView view;

    public SpeakerPresenter(SpeakerView view) {
        this.view = view;
    }

    /**
     * 说话人识别请求
     *
     * @param mp3Path  mp3绝对路径
     * @param isEarbuds 是否是耳机
     */
    public void sendAudioRequest(String mp3Path, boolean isEarbuds) {

        AppLogger.logDebug("Face2FacePresenter", "regAudio: mp3Path = [" + mp3Path + "]");

        VisionAudioRequest request = new VisionAudioRequest(mp3Path, isEarbuds, "mp3");
        WelverixWebSocketProxy.getInstance().sendText(request.toString());
    }

    /**
     * 开始识别
     */
    public void startRecognition() {
        // Registering again under the same key is left to the proxy; stopRecognition relies on
        // this exact key.
        WelverixWebSocketProxy.getInstance().addListener("Face2FacePresenter", new EmptyWelverixCallback() {
            @Override
            public void onMessage(BaseWelverixResponse<Object> response) {
                if (!"23".equals(response.logic_id)) {
                    return;
                }

                AppLogger.logDebug("Face2FacePresenter", "发音人识别结果: [" + gson.toJson(response) + "]");

                if ("200".equals(response.code)) {

                    try {
                        // data is typed Object, so it is serialized back to JSON and parsed into
                        // the concrete bean.
                        String data = gson.toJson(response.data);

                        WebVIAudioBean result = gson.fromJson(data, WebVIAudioBean.class);
                        if (result != null) {
                            // Only an id of exactly "1" counts as success; a null id yields false.
                            boolean success = "1".equals(result.id);

                            boolean isMe = result.self == 1;//是否是用户

                            view.showResult(success, isMe, result.gender);
                        }

                    } catch (Exception e) {
                        // A parse failure is logged and reported to the view as an error.
                        AppLogger.logDebug("Face2FacePresenter", "decode: " + Log.getStackTraceString(e));
                        view.showError();
                    }
                } else {
                    AppLogger.logError("Face2FacePresenter", "发音人识别失败: " + response.code + " " + response.message);
                    view.showError();
                }
            }
        });
    }

    /**
     * 停止识别
     */
    public void stopRecognition() {
        WelverixWebSocketProxy.getInstance().removeListener("Face2FacePresenter");
    }
}
