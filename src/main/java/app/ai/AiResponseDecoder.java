/*
 * Decodes JSON messages from the AI service and turns them into callbacks on one registered
 * listener. decodeMessage first parses each message into a BaseWelverixResponse whose data field
 * is untyped, then branches on logic_id and then on code. Where a branch needs a concrete payload,
 * it converts data again, either by reparsing the whole message with a typed TypeToken or by
 * serializing data back to JSON and reading it as the target class. getInstance lazily creates one
 * shared decoder, and AiResponseListenerAdapter lets callers override only the callbacks they
 * need.
 */
package app.ai;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.detail.ai.decode.entity.AiContent;
import tws.iflytek.headset.engien.entity.WebVITTSBean;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;
import tws.retrofit.bean.responsebody.AIHistoryInfoEntity;

public class AiResponseDecoder {

    /**
     * Only one listener is held at a time, and while it is null every branch drops its result
     * without a callback.
     */
    public AiResponseListener listener;
    public Gson gson;
    public static AiResponseDecoder instance;

    /**
     * Synchronized so that concurrent first calls create just one shared decoder; later calls
     * return that same object.
     */
    public static synchronized AiResponseDecoder getInstance() {
        if (instance == null) {
            instance = new AiResponseDecoder();
        }
        return instance;
    }

    public AiResponseDecoder() {
        gson = new Gson();
    }

    /**
     * A malformed message makes Gson throw out of this method. Only the branches for logic_id 15,
     * 18 and 22 catch exceptions, and their try blocks also wrap the listener call.
     */
    public void decodeMessage(String jsonMsg) {

        // With Object as the type argument, Gson fills data with its generic form, such as a map
        // for a JSON object, so later branches convert it before use.
        BaseWelverixResponse welverixResponse = gson.fromJson(jsonMsg, new TypeToken<BaseWelverixResponse<Object>>() {
        }.getType());
        if (welverixResponse == null) return;
        if ("2".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
                // The field is read once into a local so the null check and the call use the same
                // listener, even if setListener runs in between.
                AiResponseListener currentListener = listener;
                if (currentListener != null) {
                    // logic_id "2" reports through onResult, passing true when code is "200" and
                    // false for any other code.
                    currentListener.onResult(true);
                }
            } else {
                AiResponseListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onResult(false);
                }
            }
        } else if ("1".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
            } else {
            }
        } else if ("3".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
            } else {
            }
        } else if ("4".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
            } else {
            }
        } else if ("5".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
            } else {
            }
        } else if ("13".equals(welverixResponse.logic_id) || "19".equals(welverixResponse.logic_id) || "130".equals(welverixResponse.logic_id) || "131".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
                AiResponseListener currentListener = listener;
                if (currentListener != null) {
                    // The whole message is parsed a second time with AiContent as the type
                    // argument, so data arrives typed instead of in the generic form from the
                    // first parse.
                    BaseWelverixResponse<AiContent> welverixResponse1 = gson.fromJson(jsonMsg, new TypeToken<BaseWelverixResponse<AiContent>>() {
                    }.getType());
                    currentListener.onContent(welverixResponse1.data, false);
                }
            } else {
                // Code "1024" passes data as text with isBreak set to true. For example, logic_id
                // "13" with code "1024" calls onContent(data.toString(), true), whereas code "200"
                // passes the typed content with false.
                if ("1024".equals(welverixResponse.code)) {
                    AiResponseListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onContent(welverixResponse.data.toString(), true);
                    }
                } else if ("1028".equals(welverixResponse.code) || "1023".equals(welverixResponse.code)) {
                    AiResponseListener currentListener = listener;
                    if (currentListener != null) {
                        // Every other non-200 code for these logic_ids, "1023" and "1028"
                        // included, goes to onError with the response's code and message.
                        currentListener.onError(welverixResponse.code, welverixResponse.message);
                    }
                } else {
                    AiResponseListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onError(welverixResponse.code, welverixResponse.message);
                    }
                }
            }
        } else if ("14".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
            } else {
            }
        } else if ("15".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
                try {
                    // data is serialized back to JSON and read as AIHistoryInfoEntity. When data
                    // is absent, toJson yields "null", fromJson returns null and the check below
                    // skips the callback.
                    AIHistoryInfoEntity info = gson.fromJson(gson.toJson(welverixResponse.data), AIHistoryInfoEntity.class);
                    if (info != null) {
                        AiResponseListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onHistoryIndexes(info.getId(), info.getIndexes());
                        }
                    }
                } catch (Exception e) {
                    // Because the try also covers the listener call, a conversion failure or an
                    // exception thrown by the listener is only logged, and the message is dropped.
                    AppLogger.logDebug("AILogicDecode", "decode: " + Log.getStackTraceString(e));
                }
            } else {
            }
        } else if ("17".equals(welverixResponse.logic_id) || "132".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
            } else {
            }
        } else if ("18".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
                try {
                    AIHistoryInfoEntity info = gson.fromJson(gson.toJson(welverixResponse.data), AIHistoryInfoEntity.class);
                    if (info != null) {
                        AiResponseListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onHistoryLoaded(info);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logDebug("AILogicDecode", "decode: " + Log.getStackTraceString(e));
                }
            } else {
                AiResponseListener currentListener = listener;
                if (currentListener != null) {
                    // A failed history load reports through onFailure, while the content branch
                    // uses onError.
                    currentListener.onFailure(welverixResponse.code, welverixResponse.message);
                }
            }
        } else if ("101".equals(welverixResponse.logic_id)) {
            // This branch checks code "1030" rather than "200", and only that code triggers
            // onSessionExpired.
            if ("1030".equals(welverixResponse.code)) {
                AiResponseListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onSessionExpired();
                }
            } else {
            }
        } else if ("100".equals(welverixResponse.logic_id)) {
        } else if ("22".equals(welverixResponse.logic_id)) {
            if ("200".equals(welverixResponse.code)) {
                try {
                    // Same round trip as the history branches, here into WebVITTSBean; success
                    // goes to onVittsLoaded and any non-200 code goes to onVittsError.
                    WebVITTSBean vittsBean = gson.fromJson(gson.toJson(welverixResponse.data), WebVITTSBean.class);
                    if (vittsBean != null) {
                        AiResponseListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onVittsLoaded(vittsBean);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logDebug("AILogicDecode", "decode: " + Log.getStackTraceString(e));
                }
            } else {
                AiResponseListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onVittsError(welverixResponse.code, welverixResponse.message);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setListener(AiResponseListener listener) {
        this.listener = listener;
    }

    /**
     * decodeMessage calls these synchronously, on whatever thread called decodeMessage.
     */
    public interface AiResponseListener {

        void onResult(boolean isInit);

        void onFailure(String code, String msg);

        void onHistoryIndexes(String location, List<AIHistoryInfoEntity.Indexes> indexes);

        void onHistoryLoaded(AIHistoryInfoEntity info);

        void onVittsLoaded(WebVITTSBean vittsBean);

        void onError(String errorCode, String errorMsg);

        void onVittsError(String errorCode, String errorMsg);

        void onContent(Object content, boolean isBreak);

        void onSessionExpired();
    }

    /**
     * Implements every callback as a no-op, so a subclass overrides only the ones it handles.
     */
    public static abstract class AiResponseListenerAdapter implements AiResponseListener {

        @Override
        public void onResult(boolean isInit) {

        }

        @Override
        public void onFailure(String code, String msg) {

        }

        @Override
        public void onHistoryIndexes(String location, List<AIHistoryInfoEntity.Indexes> indexes) {

        }

        @Override
        public void onHistoryLoaded(AIHistoryInfoEntity info) {

        }

        @Override
        public void onVittsLoaded(WebVITTSBean vittsBean) {

        }

        @Override
        public void onError(String errorCode, String errorMsg) {

        }

        @Override
        public void onVittsError(String errorCode, String errorMsg) {

        }

        @Override
        public void onContent(Object content, boolean isBreak) {

        }

        @Override
        public void onSessionExpired() {

        }

    }
}
