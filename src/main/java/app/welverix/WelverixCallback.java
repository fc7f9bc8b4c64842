/*
 * Receives connection, closing, message and error events from the socket wrapper.
 */
package app.welverix;

import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;

public interface WelverixCallback {
  void onDisconnected();

  void onConnected(boolean isSuccess);

  default void onClosing() {
  }

  void onMessage(BaseWelverixResponse<Object> obj);

  void onError(String msg);
}
