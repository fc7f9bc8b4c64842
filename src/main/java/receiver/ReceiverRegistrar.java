/*
 * Hands a new ReceiverManager and an IntentFilter with two actions to
 * AndroidUtil.registerVisionReceiver as soon as an instance is built. init creates the shared
 * instance once under the class lock, and later calls ignore their context. Each direct
 * construction registers again, since the constructor calls registerReceivers itself.
 */
package receiver;

import android.content.Context;
import android.content.IntentFilter;

import tws.iflytek.headset.register.ReceiverManager;
import tws.iflytek.headset.utils.AndroidUtil;

public class ReceiverRegistrar {
  public static ReceiverRegistrar instance;

  public final ReceiverManager receiverManager;
  public final Context context;

  public ReceiverRegistrar(Context context) {
    this.context = context;
    this.receiverManager = new ReceiverManager();
    registerReceivers();
  }

  public static synchronized void init(Context context) {
    if (instance == null) {
      instance = new ReceiverRegistrar(context);
    }
  }

  public final void registerReceivers() {
    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.huawei.motion.change.noification");
    intentFilter.addAction("com.miui.fullscreen_state_change");
    AndroidUtil.registerVisionReceiver(context, receiverManager, intentFilter);
  }
}
