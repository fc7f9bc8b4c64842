/*
 * Shares one WelverixWebSocket among callbacks registered by tag, and fans its messages,
 * disconnects and errors out to each of them. Texts sent before a successful auth reply are queued
 * and replayed once onConnected reports success. The first queued text starts connect, and the
 * connecting flag keeps later ones from starting another. A failed auth or an error empties the
 * queue, and removing the last listener closes the socket.
 */
package app.welverix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import log.AppLogger;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;

public class WelverixWebSocketProxy {
  public boolean ready = false;
  public boolean connecting = false;
  /**
   * Keyed by tag, so adding a callback under an existing tag replaces the earlier one.
   */
  public ConcurrentHashMap<String, WelverixCallback> listeners = new ConcurrentHashMap<>();
  public static WelverixWebSocketProxy instance;
  public WelverixWebSocket socket;
  public List<Runnable> pendingSends = new ArrayList<>();

  public static synchronized WelverixWebSocketProxy getInstance() {
    if (instance == null) {
      instance = new WelverixWebSocketProxy();
    }
    return instance;
  }

  public WelverixWebSocketProxy() {
    socket = new WelverixWebSocket(new WelverixCallback() {
      @Override
      public void onConnected(boolean isSuccess) {
        ready = isSuccess;
        connecting = false;
        // Registered callbacks are not told about connect results, whether success or failure.
        if (!isSuccess) {
          // As on an error, the queued texts are dropped and the next sendText connects again.
          pendingSends.clear();
          return;
        }
        // Flush the texts queued while the connection was being set up
        for (int i = 0; i < pendingSends.size(); i++) {
          // ready is already true here, and sendTextNow writes straight to the socket, so no item
          // is queued again.
          pendingSends.get(i).run();
        }
        pendingSends.clear();
      }

      @Override
      public void onDisconnected() {
        ready = false;
        for (WelverixCallback callback : listeners.values()) {
          callback.onDisconnected();
        }
      }

      @Override
      public void onMessage(BaseWelverixResponse<Object> obj) {
        for (WelverixCallback callback : listeners.values()) {
          callback.onMessage(obj);
        }
      }

      @Override
      public void onError(String msg) {
        AppLogger.logDebug("VisionWebSocketProxy", "onError: error = [" + msg + "]");
        connecting = false;
        ready = false;
        for (WelverixCallback callback : listeners.values()) {
          callback.onError(msg);
        }
        if (pendingSends != null) {
          pendingSends.clear();
        }
      }
    });
  }

  public void disconnect() {
    ready = false;
    if (socket != null) {
      socket.disconnect();
    }
  }

  public void removeListener(String tag) {
    AppLogger.logDebug("VisionWebSocketProxy", "removeListener: tag = [" + tag + "], size = [" + listeners.size() + "]");
    boolean itemExisted = !listeners.isEmpty();
    listeners.remove(tag);
    // Disconnects only when this call emptied a non-empty map; removing an unknown tag from an
    // empty map does nothing.
    if (itemExisted && listeners.isEmpty()) {
      disconnect();
      ready = false;
    }
  }

  public void addListener(String tag, WelverixCallback listener) {
    listeners.put(tag, listener);
  }

  /**
   * Example with ready and connecting both false: the first call queues its text and connects, a
   * second call only queues, and a successful auth sends both in order.
   */
  public void sendText(String text) {
    if (ready) {
      socket.sendText(text);
    } else {
      pendingSends.add(() -> sendTextNow(text));
      if (connecting) {
        return;
      }
      socket.connect();
      connecting = true;
    }
  }

  private void sendTextNow(String text) {
    socket.sendText(text);
  }
}
