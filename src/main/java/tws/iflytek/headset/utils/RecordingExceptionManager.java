/*
 * Tracks conditions that affect recording (remote disconnect from events, earpiece position,
 * network, and mic and speaker errors) and reduces them to one integer prompt for a PromptListener
 * on the main thread. Each input updates a flag and calls scheduleUpdate, which groups changes
 * into message 10, handled 500 ms later by handleError; handleError picks the first matching
 * condition in a fixed priority order. In legacy mode, network quality comes from NetworkManager
 * callbacks, each update restarts the delay, and an unchanged prompt is still re-sent. Otherwise
 * network state comes through onSessionNetworkChanged, a pending delay is kept, and repeated
 * prompts are suppressed. The constructor registers with NetworkManager (legacy only), EventBus
 * and HeadsetManager, and destroy removes these registrations.
 */
package tws.iflytek.headset.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.net.NetworkQuality;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import log.AppLogger;

import network.NetworkManager;
import network.QualityCallback;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseApp;
import event.EventPayload;

public class RecordingExceptionManager implements QualityCallback {
  public boolean remoteDisconnected = false;
  public boolean positionAbnormal = false;
  public boolean networkBroken = false;
  public boolean networkWeak = false;
  public boolean micError = false;
  public boolean speakerError = false;
  public PromptListener listener;
  public final boolean legacyNetwork;
  public final PromptPolicy promptPolicy;
  /**
   * The identity hash makes the key unique per instance, so destroy removes only this instance's
   * power listener.
   */
  public final String instanceTag = "RecordingExceptionManager@" + System.identityHashCode(this);
  /**
   * Integer.MIN_VALUE never equals a computed prompt (0 to 7), so the first handleError after a
   * reset always notifies.
   */
  public int lastPrompt = Integer.MIN_VALUE;
  /**
   * Bound to the main looper, so handleError and the listener run on the main thread whatever
   * thread scheduled them.
   */
  public final Handler promptHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 10) {
        handleError();
      }
    }
  };

  public RecordingExceptionManager() {
    // The no-argument constructor uses legacy mode, while both factory methods create non-legacy
    // instances.
    this(true, PromptPolicy.DEFAULT);
  }

  public RecordingExceptionManager(boolean legacyNetwork, PromptPolicy promptPolicy) {
    this.legacyNetwork = legacyNetwork;
    this.promptPolicy = promptPolicy;
    if (legacyNetwork) {
      NetworkManager.getInstance(BaseApp.getAppContext()).addQualityCallback(this);
    }

    // An EventBusException from register is logged instead of propagated, so construction still
    // finishes and the power listener is still added.
    try {
      // 对可能未订阅事件的对象注册！
      EventBus.getDefault().register(this);
    } catch (EventBusException e) {
      AppLogger.logVerbose(RecordingExceptionManager.class.getSimpleName(), "未注册任何EventBus事件");
    }

    HeadsetManager.getInstance().addPowerListener(instanceTag, this::onPowerChanged);
  }

  public static RecordingExceptionManager createDefault() {
    return new RecordingExceptionManager(false, PromptPolicy.DEFAULT);
  }

  public static RecordingExceptionManager createWithPolicy(PromptPolicy promptPolicy) {
    return new RecordingExceptionManager(false, promptPolicy);
  }

  private void onPowerChanged(PowerEntity powerEntity) {
    updatePosition();
    scheduleUpdate();
  }

  @Override
  public void onQualityChanged(NetworkQuality quality) {
    if (!legacyNetwork) {
      return;
    }

    // Only EXCELLENT clears both network flags; any other quality re-derives them from the
    // validated-internet check.
    if (quality == NetworkQuality.EXCELLENT) {
      networkBroken = false;
      networkWeak = false;
      scheduleUpdate();
    } else {
      updateNetworkStatus();
    }
  }

  /**
   * State 1 sets only networkBroken, 2 sets only networkWeak, and any other value clears both;
   * this method does not schedule a prompt itself.
   */
  public final void updateNetworkState(int state) {
    networkBroken = state == 1;
    networkWeak = state == 2;
  }

  public final void updatePosition() {
    // Without hasDetection2 or without a headset, the position counts as normal.
    if (!HeadsetManager.getInstance().hasDetection2()) {
      positionAbnormal = false;
      return;
    }
    HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
    if (headset == null) {
      positionAbnormal = false;
      return;
    }
    MasterSlaveType type = headset.getMasterSlave();
    PositionType position = null;
    // Only the master-side earpiece counts; an unmatched master type leaves position null and
    // therefore normal, and any known position other than InEar is abnormal.
    if (MasterSlaveType.Left == type) {
      position = headset.getLeftPosition();
    } else if (MasterSlaveType.Right == type) {
      position = headset.getRightPosition();
    }
    positionAbnormal = position != null && position != PositionType.InEar;
  }

  /**
   * Because the subscription is sticky, the last sticky event is delivered at registration, which
   * happens in the constructor.
   */
  @Subscribe(priority = 2, sticky = true, threadMode = ThreadMode.MAIN)
  public void eventComing(EventMessage<EventPayload> event) {
    // Codes 9002 and 9003 set and clear remoteDisconnected; other codes are ignored.
    switch (event.getCode()) {
      case 9002:
        remoteDisconnected = true;
        scheduleUpdate();
        break;
      case 9003:
        remoteDisconnected = false;
        scheduleUpdate();
        break;
    }
  }

  public void destroy() {
    AppLogger.logDebug("RecordingExceptionManager", "destroy");
    // Dropping pending message 10 means no prompt is computed after destroy; with listener null,
    // any later handleError returns early.
    promptHandler.removeCallbacksAndMessages(null);
    listener = null;
    if (legacyNetwork) {
      NetworkManager.getInstance(BaseApp.getAppContext()).removeQualityCallback(this);
    }

    // 取消所有EventBus事件注册
    EventBus.getDefault().unregister(this);
    HeadsetManager.getInstance().removePowerListener(instanceTag);
  }

  public final void handleError() {
    if (listener == null) {
      AppLogger.logDebug("RecordingExceptionManager", "handleError listener is null");
      return;
    }

    // Checks run in priority order; for example, with networkWeak and remoteDisconnected both set,
    // DEFAULT yields 1 and NETWORK_FIRST yields 3, and mic plus speaker errors yield 4 before 5 or
    // 6 are considered.
    int prompt;
    if (networkBroken) {
      prompt = 0;
    } else if (promptPolicy == PromptPolicy.NETWORK_FIRST && networkWeak) {
      prompt = 3;
    } else if (remoteDisconnected) {
      prompt = 1;
    } else if (positionAbnormal) {
      prompt = 2;
    } else if (networkWeak) {
      prompt = 3;
    } else if (micError && speakerError) {
      prompt = 4;
    } else if (micError) {
      prompt = 5;
    } else if (speakerError) {
      prompt = 6;
    } else {
      prompt = 7;
    }

    // Non-legacy instances skip a repeated prompt, while legacy instances notify the listener
    // again with the same value.
    if (!legacyNetwork && prompt == lastPrompt) {
      return;
    }

    if (prompt != lastPrompt) {
      AppLogger.logDebug("RecordingExceptionManager", "最终异常提示切换: " + lastPrompt + " => " + prompt);
    }
    lastPrompt = prompt;
    listener.onPromptChanged(prompt);
  }

  public final void recordError(int source) {
    if (!legacyNetwork) {
      markError(source);
      scheduleUpdate();
      return;
    }

    // In legacy mode, an error is marked only while quality is EXCELLENT; otherwise the error is
    // not recorded and the network flags are refreshed instead.
    if (NetworkManager.getInstance(BaseApp.getAppContext()).getQuality() == NetworkQuality.EXCELLENT) {
      markError(source);
      scheduleUpdate();
    } else { // 网络异常优先提示
      updateNetworkStatus();
    }
  }

  public void onErrorCode(int source, String errorCode) {
    // The listed codes and any code starting with "102" record an error, while "10118" and other
    // codes are ignored; a null errorCode makes the String switch throw NullPointerException.
    switch (errorCode) {
      case "10114":
      case "20001":
      case "20002":
      case "-11111":
        recordError(source);
        break;
      case "10118":
        break;
      default:
        if (errorCode.startsWith("102")) {
          recordError(source);
        }
        break;
    }
  }

  public void setListener(PromptListener listener) {
    // A different listener resets lastPrompt so it receives the current prompt even if that value
    // was already sent; handleError then runs at once on the caller's thread, without the 500 ms
    // delay.
    if (this.listener != listener) {
      lastPrompt = Integer.MIN_VALUE;
    }
    this.listener = listener;
    updatePosition();
    if (!legacyNetwork) {
      updateNetworkState(RecordingNetworkMonitor.getCurrentState());
    }
    handleError();
  }

  public void clearMicError() {
    micError = false;
    scheduleUpdate();
  }

  public void clearSpeakerError() {
    speakerError = false;
    scheduleUpdate();
  }

  public final void updateNetworkStatus() {
    // A validated internet connection is treated as weak, and no validated connection as broken.
    if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
      networkBroken = false;
      networkWeak = true;
    } else {
      networkBroken = true;
      networkWeak = false;
    }
    scheduleUpdate();
  }

  public final void scheduleUpdate() {
    // Legacy mode cancels and restarts the timer, so the prompt is computed 500 ms after the last
    // change; otherwise the first call starts the timer and later calls join it, so the prompt
    // comes 500 ms after the first change.
    if (legacyNetwork) {
      promptHandler.removeCallbacksAndMessages(null);
      promptHandler.sendEmptyMessageDelayed(10, 500);
    } else if (!promptHandler.hasMessages(10)) {
      promptHandler.sendEmptyMessageDelayed(10, 500);
    }
  }

  public final void markError(int source) {
    // Any source other than 1 is recorded as a speaker error.
    if (1 == source) {
      micError = true;
    } else {
      speakerError = true;
    }
  }

  public void onSessionNetworkChanged(int state) {
    if (legacyNetwork) {
      return;
    }

    updateNetworkState(state);
    AppLogger.logDebug("RecordingExceptionManager", "会话网络异常状态更新: state = [" + state + "]");
    // State 1 skips the delay: the pending message is dropped and message 10 is queued for
    // immediate handling on the main looper.
    if (state == 1) {
      promptHandler.removeMessages(10);
      promptHandler.sendEmptyMessage(10);
    } else {
      scheduleUpdate();
    }
  }

  public interface PromptListener {
    void onPromptChanged(int prompt);
  }

  /**
   * NETWORK_FIRST moves a weak network ahead of remote disconnect and position in handleError's
   * order.
   */
  public enum PromptPolicy {
    DEFAULT,
    NETWORK_FIRST
  }
}
