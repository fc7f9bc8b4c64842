/*
 * Wraps one websocket endpoint. connect opens it or reuses it and sends an auth request as soon as
 * it opens. Incoming JSON is parsed into responses for a single callback: the auth reply sets
 * connected and goes to onConnected, and every other reply goes to onMessage. sendText writes only
 * while the socket is open and re-arms a main-thread heartbeat. A heartbeat therefore goes out
 * after ten quiet seconds, and because it is sent through sendText it keeps repeating.
 */
package app.welverix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import log.AppLogger;

import okhttp3.Response;

import tws.iflytek.headset.engien.welverix.req.AuthWelverixRequest;
import tws.iflytek.headset.engien.welverix.req.HeartWelverixRequest;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;
import tws.retrofit.UrlConfig;
import websocket.WebSocketListener;

public class WelverixWebSocket {
  public WebsocketClientEndpoint socket;
  public Gson gson = new Gson();
  public boolean connected = false;
  public WelverixCallback listener;
  /**
   * Runs on the main looper; message what 1 is the heartbeat tick.
   */
  public Handler handler;

  public WelverixWebSocket(WelverixCallback listener) {
    this.listener = listener;
    this.handler = new Handler(Looper.getMainLooper(), this::handleHeartbeat);
  }

  private boolean handleHeartbeat(Message message) {
    if (message.what == 1) {
      sendText(new HeartWelverixRequest().toString());
    }
    // Returning false lets the Handler's own handleMessage run as well, and this plain Handler
    // does nothing there.
    return false;
  }

  public void connect() {
    AppLogger.logDebug("VisionWebSocket", "connect");
    try {
      String url = UrlConfig.shareSocketUrl();
      AppLogger.logDebug("VisionWebSocket", "connect: url = [" + url + "]");
      // A live endpoint is only pointed at the new url, keeping the listener it already has.
      if (socket != null && !socket.isDisconnected()) {
        socket.resetUrl(url);
      } else {
        // A new endpoint and listener are built when there is none or the old one is disconnected.
        socket = new WebsocketClientEndpoint(url, "WEB");
        socket.setListener(new WebSocketListener() {

          @Override
          public void handleMessage(String text) {
            try {
              // Malformed text throws here and is caught below, so that frame is dropped without
              // reaching the callback.
              BaseWelverixResponse<Object> response = gson.fromJson(text, new TypeToken<BaseWelverixResponse<Object>>() {
              }.getType());
              if (response == null) {
                return;
              }
              // logic_id "2" is the reply to the auth request
              if ("2".equals(response.logic_id)) {
                AppLogger.logDebug("VisionWebSocket", "connect message = [" + text + "]");
                // Any code other than "200" is reported as a failed connect.
                connected = "200".equals(response.code);
                if (listener != null) {
                  listener.onConnected(connected);
                }
              } else {
                if (listener != null) {
                  listener.onMessage(response);
                }
              }

            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void handleState(boolean isOpen) {
            AppLogger.logDebug("VisionWebSocket", "WebSocket handleState: isOpen = [" + isOpen + "], auto: ");
            if (isOpen) {
              // The reply to this request completes the connect through the logic_id "2" branch
              // above.
              sendText(new AuthWelverixRequest().toString());
            } else {
              if (listener != null) {
                listener.onDisconnected();
              }
            }
          }

          @Override
          public void handleClosing() {
            if (listener != null) {
              listener.onClosing();
            }
          }

          @Override
          public void handleError(Throwable throwable, Response response) {
            AppLogger.logDebug("VisionWebSocket", "WebSocket handleError :" + (throwable != null ? throwable.getMessage() : "") + "  response:" + (response != null ? response.toString() : ""));
            String errorMsg = "";
            // The response text is preferred over the throwable message, and the text is empty
            // when both are null.
            if (response != null) {
              errorMsg = response.toString();
            } else if (throwable != null) {
              errorMsg = throwable.getMessage();
            }
            if (listener != null) {
              listener.onError(errorMsg);
            }
            connected = false;
          }
        });
        // Stays false on a fresh endpoint until the auth reply arrives.
        connected = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void disconnect() {
    AppLogger.logDebug("VisionWebSocket", "disconnect " + android.util.Log.getStackTraceString(new Throwable()));
    if (socket != null) {
      socket.sendEndMessage();
    }
    // Cleared whether or not a socket exists.
    connected = false;
  }

  public boolean sendText(String text) {
    try {
      if (socket != null && !socket.isDisconnected()) {
        // Every send postpones the next heartbeat by 10 seconds
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 10000);
        socket.trySend(text);
        AppLogger.logDebug("VisionWebSocket", "sendText: text = [" + text + "]");
      }
      // Returns true even when the socket is missing or closed and nothing was sent. It returns
      // false only when an exception is thrown.
      return true;
    } catch (Exception e) {
      AppLogger.logError("VisionWebSocket", "sendText: " + android.util.Log.getStackTraceString(e));
    }
    return false;
  }
}
