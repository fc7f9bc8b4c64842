package app.welverix;

import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;

/**
 * Does nothing for each WelverixCallback method. onClosing keeps the interface default.
 */
public class EmptyWelverixCallback implements WelverixCallback {
  @Override
  public void onDisconnected() {

  }

  @Override
  public void onConnected(boolean isSuccess) {

  }

  @Override
  public void onMessage(BaseWelverixResponse<Object> response) {

  }

  @Override
  public void onError(String msg) {

  }
}
