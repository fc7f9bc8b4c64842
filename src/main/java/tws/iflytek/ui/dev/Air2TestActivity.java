/*
 * Runs a developer test screen that drives a connected headset through ControllerManager and shows
 * what comes back. onCreate wires every control: a wakeup-upgrade button, a gain spinner preset
 * from the device's current gain, an AI toggle and a record switch that are re-read a second after
 * each change, and buttons that send fixed opHeadset codes. Device callbacks may arrive off the
 * main thread, so each one posts its view work through runOnUiThread. Track data fetched on a tap
 * or on a device notification goes through parseTrackData, which splits it into type-length
 * records, hands each to an event parser via parseEvent and shows the report in trackDataView.
 */
package tws.iflytek.ui.dev;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDebugInfoCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.utils.HexHelper;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import log.AppLogger;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;

public class Air2TestActivity extends BaseActivity {

  /**
   * These view fields are assigned in onCreate, and the click listeners and device callbacks read
   * them, so they must be set before any callback can run.
   */
  public ToggleButton wakeupToggle;
  public Switch recordSwitch;
  public TextView wakeupUpdateResult;
  public TextView trackDataView;
  public LinearLayout recordControlLayout;
  public View getTrackDataButton;

  /**
   * Grows by one line per wakeup-upgrade progress callback and is read on the UI thread;
   * StringBuffer's synchronized methods cover appends made from the callback thread.
   */
  public StringBuffer wakeupLog = new StringBuffer();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_air2_test_layout);
    // Each click starts a new upgrade request, but all requests append to the same wakeupLog, so
    // lines from earlier runs stay on screen.
    findViewById(R.id.start_wakeup_update).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ControllerManager.getInstance().getDebugInfo()
            .wakeupUpgrade(new EmptyDebugInfoCtrlListener() {
              @Override
              public boolean onWakeupUpgrade(String mac, boolean isLeft, int code, int progress) {
                // One line per callback: a left-ear callback with code 0 and progress 50 appends
                // "左耳 code:0 progress:50".
                wakeupLog.append(isLeft ? "左耳" : "右耳").append(" code:").append(code)
                    .append(" progress:").append(progress).append("\n");
                // The callback may run off the main thread, so the TextView is only touched on the
                // UI thread.
                runOnUiThread(()-> refreshWakeupLog());
                return false;
              }

              private void refreshWakeupLog() {
                wakeupUpdateResult.setText(wakeupLog.toString());
              }
            });
      }
    });
    wakeupUpdateResult = findViewById(R.id.wakeup_update_result);
    trackDataView = findViewById(R.id.tv_track_data);
    recordControlLayout = findViewById(R.id.ll_record_control);

    // The same list instance backs the adapter and is indexed by both listeners, so spinner
    // positions map one-to-one onto gains.
    List<VolGainTestMode> volGainList = buildVolumeGainList();
    Spinner volumeGainSpinner = findViewById(R.id.spinner_volume_gain);
    volumeGainSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.item_for_custom_spinner, volGainList));
    volumeGainSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> aPView, View aView, int aPosition, long aId) {
        // aPosition indexes volGainList directly, which holds because the adapter was built from
        // this list in the same order.
        VolGainTestMode volGainTestMode = volGainList.get(aPosition);
        float gain = volGainTestMode.getGain();
        ToastUtils.showMessage(volGainTestMode.toString());
        // Sends the chosen gain; the reply is ignored apart from returning true.
        ControllerManager.getInstance().getDevice().setEarbudsVolume(gain, new EmptyDeviceCtrlListener() {
          @Override
          public boolean onSetEarbudsVolume(String mac, boolean isSuccess) {
            return true;
          }
        });
      }

      @Override
      public void onNothingSelected(AdapterView<?> aPView) {

      }
    });
    // Reads the device's current gain once so the spinner starts on the matching entry.
    ControllerManager.getInstance().getDevice().getEarbudsVolume(new EmptyDeviceCtrlListener(){

      @Override
      public boolean onGetEarbudsVolume(String mac, boolean isSuccess, int volume, Boolean volPlus, float gain) {
        runOnUiThread(()-> selectVolumeGain(isSuccess, volGainList, gain, volumeGainSpinner));
        return true;
      }

      private void selectVolumeGain(boolean isSuccess, List<VolGainTestMode> volGainList, float gain,
        Spinner volumeGainSpinner) {
        // On failure the spinner keeps whatever it already shows.
        if (!isSuccess)
          return;
        for (VolGainTestMode volGain : volGainList) {
          // Exact float equality: a reported gain of 8.0 selects index 3, while a value matching
          // none of the 13 entries, such as 8.1, leaves the selection unchanged.
          if (volGain.getGain() == gain) {
            volumeGainSpinner.setSelection(volGainList.indexOf(volGain));
            return;
          }
        }
      }
    });


    wakeupToggle = findViewById(R.id.toggle_btn_wakeup);
    wakeupToggle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // isChecked already holds the new state, because CompoundButton toggles itself before
        // calling the click listener.
        boolean checked = wakeupToggle.isChecked();
        ControllerManager.getInstance().getHeadsetInfo().setAudioDetectionAI(checked, new EmptyHeadsetInfoCtrlListener(){});
        // One second later the device's real state is read back and applied, so the toggle ends up
        // showing what the device reports rather than what was tapped. A click listener is used,
        // so the setChecked calls made by that read-back do not send another set request.
        wakeupToggle.postDelayed(()-> refreshToggleState(), 1000);
      }

      private void refreshToggleState() {
        refreshAudioDetection(Air2TestActivity.this);
      }
    });

    recordSwitch = findViewById(R.id.toggle_switch_record_control);
    recordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sends the new record state, then reads the device's state back after one second, as the
        // wakeup toggle does.
        setRecordDetection(isChecked);
        recordSwitch.postDelayed(()-> refreshRecordState(), 1000);
      }

      private void refreshRecordState() {
        refreshAudioDetection(Air2TestActivity.this);
      }
    });

    // Initial read so both controls reflect the device before the user touches them.
    queryAudioDetection();

    // The record controls stay in their layout state until the headset version arrives.
    HeadsetManager.getInstance().requestVersion(this::updateRecordVisibility);

    // Each of these buttons sends one fixed opHeadset code through the static handlers below.
    findViewById(R.id.play_music).setOnClickListener(v -> onPlayMusicClick(v));

    findViewById(R.id.pause_music).setOnClickListener(v -> onPauseMusicClick(v));

    findViewById(R.id.pre_music).setOnClickListener(v -> onPrevMusicClick(v));

    findViewById(R.id.next_music).setOnClickListener(v -> onNextMusicClick(v));

    findViewById(R.id.increase_volume).setOnClickListener(v -> onVolumeUpClick(v));

    findViewById(R.id.decrease_volume).setOnClickListener(v -> onVolumeDownClick(v));

    findViewById(R.id.start_record).setOnClickListener(v -> onStartRecordClick(v));

    // The button may be absent from the layout, so it is null-checked here and again in
    // notifyEarbudsPullTrack.
    getTrackDataButton = findViewById(R.id.get_track_data);
    if (getTrackDataButton != null) {
      getTrackDataButton.setOnClickListener(v -> requestTrackData(v));
    }

    // The callback is held by ControllerManager, so it captures only a weak reference; once the
    // activity is collected or destroyed a notification does nothing.
    WeakReference<Air2TestActivity> activityRef = new WeakReference<>(this);
    ControllerManager.getInstance().getDebugInfo().registerNotifyTrackData(() -> {
      Air2TestActivity activity = activityRef.get();
      if (activity != null && !activity.isDestroyed()) {
        activity.onTrackDataNotified();
      }
    });

    trackDataView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Copies whatever the view shows at that moment, which may be a parse report, the
        // empty-data message or the layout's initial text.
        String content = trackDataView.getText().toString();
        copyText(Air2TestActivity.this, content);
        showCopiedMessage(Air2TestActivity.this, "已复制");
      }
    });

  }


  private void updateRecordVisibility(String version) {
    int compare = HexHelper.compareVersion(version, "7.0.0.77");
    if(compare>=0){
      recordControlLayout.setVisibility(View.VISIBLE);
    }else {
      recordControlLayout.setVisibility(View.GONE);
    }
  }


  /**
   * May be called from the notification's thread; the toast and the click are posted to the UI
   * thread.
   */
  private void onTrackDataNotified() {
    runOnUiThread(() -> notifyEarbudsPullTrack());
  }

  /**
   * performClick reuses the button's own listener, so a device notification triggers the same
   * fetch as a manual tap; with no button it only shows the toast.
   */
  private void notifyEarbudsPullTrack() {
    showToastMessage("耳机通知去拉埋点");
    if (getTrackDataButton != null) {
      getTrackDataButton.performClick();
    }
  }

  /**
   * Success hands the raw bytes to parseTrackData; failure shows a reason chosen from the code.
   * The view argument is not read.
   */
  private void requestTrackData(View view) {
    ControllerManager.getInstance().getDebugInfo().getTrackData(new EmptyDebugInfoCtrlListener() {

      @Override
      public boolean onGetTrackData(boolean aIsSuccess, byte[] aData, int aCode) {
        runOnUiThread(() -> handleTrackData(aIsSuccess, aData, aCode));
        return true;
      }

      private void handleTrackData(boolean aIsSuccess, byte[] aData, int aCode) {
        if (aIsSuccess) {
          showTrackFetchSuccess(Air2TestActivity.this, "获取埋点成功");
          // This runs on the UI thread, so the runOnUiThread calls inside parseTrackData execute
          // immediately rather than being queued.
          parseTrackBytes(Air2TestActivity.this, aData);
        } else {
          String reason;
          // Codes 1, 2 and 3 map to fixed reasons; any other code leaves the reason empty, so the
          // toast ends right after the colon.
          switch (aCode) {
            case 1:
              reason = "有音频业务";
              break;
            case 2:
              reason = "无数据";
              break;
            case 3:
              reason = "已有埋点传输中";
              break;
            default:
              reason = "";
              break;
          }
          showTrackFetchFailure(Air2TestActivity.this, "获取埋点失败：" + reason);
        }
      }
    });
  }

  /**
   * Static forwarders that take the activity explicitly; each only calls the matching instance
   * method, where the behaviour lives.
   */
  public static void parseTrackBytes(Air2TestActivity aActivity, byte[] aBytes) {
    aActivity.parseTrackData(aBytes);
  }

  public static void copyText(Air2TestActivity aActivity, String aText) {
    aActivity.copyToClipboard(aText);
  }

  public static void refreshAudioDetection(Air2TestActivity aActivity) {
    aActivity.queryAudioDetection();
  }

  public static void showCopiedMessage(Air2TestActivity aActivity, String aMessage) {
    aActivity.showToastMessage(aMessage);
  }

  public static void showTrackFetchSuccess(Air2TestActivity aActivity, String aMessage) {
    aActivity.showToastMessage(aMessage);
  }

  public static void showTrackFetchFailure(Air2TestActivity aActivity, String aMessage) {
    aActivity.showToastMessage(aMessage);
  }


  /**
   * The seven playback handlers ignore the view and each send one opHeadset code, 1 to 7 in
   * declaration order.
   */
  public static void onPlayMusicClick(View view) {
    ControllerManager.getInstance().getAssistant().opHeadset(1);
  }


  public static void onPauseMusicClick(View view) {
    ControllerManager.getInstance().getAssistant().opHeadset(2);
  }


  public static void onPrevMusicClick(View view) {
    ControllerManager.getInstance().getAssistant().opHeadset(3);
  }


  public static void onNextMusicClick(View view) {
    ControllerManager.getInstance().getAssistant().opHeadset(4);
  }


  public static void onVolumeUpClick(View view) {
    ControllerManager.getInstance().getAssistant().opHeadset(5);
  }


  public static void onVolumeDownClick(View view) {
    ControllerManager.getInstance().getAssistant().opHeadset(6);
  }


  public static void onStartRecordClick(View view) {
    ControllerManager.getInstance().getAssistant().opHeadset(7);
  }



  /**
   * Reads the AI and record flags from the device and applies both to the controls on the UI
   * thread; the other reply fields are ignored. Called at startup and one second after either
   * control changes.
   */
  public final void queryAudioDetection() {

    ControllerManager.getInstance().getHeadsetInfo().getAudioDetection(new EmptyHeadsetInfoCtrlListener(){
      @Override
      public boolean onGetAudioDetection(String mac, OpenCloseAttrBean.Status isEnable,
          int audioDetection,
          boolean isEnableAi, String aiId, boolean isEnableAudioRecord) {
        runOnUiThread(()-> applyAudioDetectionState(isEnableAi, isEnableAudioRecord));
        return true;
      };

      private void applyAudioDetectionState(boolean isEnableAi, boolean isEnableAudioRecord) {
        wakeupToggle.setChecked(isEnableAi);
        recordSwitch.setChecked(isEnableAudioRecord);
      }
    });

  }

  /**
   * Only logs the device's reply; the switch is brought back in line by the delayed query, not by
   * this callback.
   */
  public void setRecordDetection(boolean isEnable) {
    ControllerManager.getInstance().getHeadsetInfo().setAudioDetectionRecord(isEnable, new EmptyHeadsetInfoCtrlListener(){
      @Override
      public boolean onSetAudioDetection(String mac, boolean isSuccess) {
        AppLogger.logDebug("Air2TestActivity","onSetAudioDetection:"+mac+"  success:" + isSuccess);
        return true;
      }
    });

  }

  /**
   * Each record is one event-type byte, one length byte counting the whole record including those
   * two header bytes, then length - 2 payload bytes. Example: 02 06 AA BB CC DD is one type-2
   * record with payload AA BB CC DD, after which pos moves from 0 to 6.
   */
  public final void parseTrackData(byte[] data) {
    // Null and empty input show a fixed message in place of a parse report.
    if (data == null || data.length == 0) {
      AppLogger.logDebug("Air2TestActivity", "埋点数据为空");
      runOnUiThread(() -> showTrackEmpty("埋点数据为空"));
      return;
    }

    // One formatter in the default locale is shared by every event parser during this pass.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    StringBuilder result = new StringBuilder();

    appendLog(result, "==== 开始解析，总长度: " + data.length + " 字节 ====");

    int pos = 0;
    int recordCount = 0;

    while (pos < data.length) {
      // 每条记录至少需要2字节（evt_type + length）
      if (pos + 2 > data.length) {
        appendLog(result, "数据不完整，剩余字节不足2字节");
        break;
      }

      // Counted before validation, so records skipped for a bad length or cut off at the end are
      // included in the final total.
      recordCount++;
      int evtType = data[pos] & 0xFF;
      int condLength = data[pos + 1] & 0xFF;

      appendLog(result, String.format("记录 #%d: evt_type=0x%02X, length=%d", recordCount, evtType, condLength));

      // 验证长度字段是否合理
      if (condLength < 2) {
        // Advancing by 2 keeps the loop moving: with a length of 0 or 1, adding condLength would
        // leave pos where it was or land inside the header.
        appendLog(result, "长度字段无效，跳过");
        pos += 2; // 跳过错误数据
        continue;
      }

      // 检查数据是否足够
      if (pos + condLength > data.length) {
        // A record running past the end stops the parse and its bytes are not shown; e.g. 04 0A
        // followed by only 5 bytes needs 10 in total and breaks.
        appendLog(result, "数据不完整，剩余字节不足 " + condLength + " 字节");
        break;
      }

      // condBuf 长度 = length 字段值 - 2（减去 condType 和 length）
      int condBufLength = condLength - 2;

      // 提取事件数据
      byte[] eventData = new byte[condBufLength];
      // The payload starts after the two header bytes; a length of exactly 2 gives an empty
      // payload, which the known event parsers reject as too short.
      System.arraycopy(data, pos + 2, eventData, 0, condBufLength);

      // 移动位置指针
      pos += condLength;

      // 根据事件类型解析
      parseEvent(evtType, eventData, sdf, result);
    }

    appendLog(result, "==== 解析完成，共 " + recordCount + " 条记录 ====");

    String finalResult = result.toString();
    // The report is built in full before being posted, so the view is set once per parse.
    runOnUiThread(() -> showTrackResult(finalResult));
  }

  /**
   * Every report line goes both to the debug log and to the buffer, so the log and the on-screen
   * text match line for line.
   */
  public final void appendLog(StringBuilder sb, String message) {
    AppLogger.logDebug("Air2TestActivity", message);
    sb.append(message).append("\n");
  }

  /**
   * 解析具体事件
   */
  public final void parseEvent(int evtType, byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    // Header line per record; an unknown type shows the fallback name next to its hex code.
    appendLog(result, "--- " + eventTypeName(evtType) + " (0x" +
        String.format("%02X", evtType) + ") ---");

    // Any exception thrown by an event parser is logged and appended here, and parseTrackData then
    // continues with the next record.
    try {
      switch (evtType) {
        case 0:
          parseBluetoothConnect(data, sdf, result);
          break;

        case 1:
          parseClassicDisconnect(data, sdf, result);
          break;

        case 2:
          parseConnectEvent(data, sdf, result);
          break;

        case 3:
          parseDisconnectEvent(data, sdf, result);
          break;

        case 4:
          parseActivityEvent(data, sdf, result);
          break;

        case 5:
          parseCallEvent(data, sdf, result);
          break;

        case 6:
          parseMusicEvent(data, sdf, result);
          break;

        case 7:
          parseFlashRecordEvent(data, sdf, result);
          break;

        case 8:
          parseTransferRecord(data, sdf, result);
          break;

        case 9:
          parseClearRecordEvent(data, sdf, result);
          break;

        case 10:
          parseCloseMicEvent(data, sdf, result);
          break;

        case 11:
          parseRestoreMicEvent(data, sdf, result);
          break;

        case 12:
          parseResetEvent(data, sdf, result);
          break;

        case 13:
          parseKeyEvent(data, sdf, result);
          break;

        case 14:
          parseCommandEvent(data, sdf, result);
          break;

        case 15:
          parseLeftChargeEvent(data, sdf, result);
          break;

        case 16:
          parseRightChargeEvent(data, sdf, result);
          break;

        case 17:
          parseRecordResult(data, sdf, result);
          break;

        case 18:
          parseRecordInterruptEvent(data, sdf, result);
          break;

        case 19:
          parseSubsystemDisconnect(data, sdf, result);
          break;

        default:
          // Unknown types dump their payload as hex via HexHelper.bytes2hex03 so nothing is lost
          // from the report.
          appendLog(result, "未知事件类型: 0x" + String.format("%02X", evtType) +
              ", 数据: " + HexHelper.bytes2hex03(data));
          break;
      }
    } catch (Exception e) {
      String errorMsg = "解析事件类型 0x" + String.format("%02X", evtType) + " 时出错: " + e.getMessage();
      AppLogger.logErrorThrowable("Air2TestActivity", errorMsg, e);
      appendLog(result, errorMsg);
    }
  }

  // ========== 事件解析方法 ==========

  public final void parseConnectEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    // Longer payloads are accepted and their extra bytes ignored; every event parser below follows
    // the same rule of checking a minimum length and reading fixed offsets.
    if (data.length < 4) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    appendLog(result, "连接时间: " + formatTimestamp(timestamp, sdf));
  }

  public final void parseDisconnectEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 4) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    appendLog(result, "断开时间: " + formatTimestamp(timestamp, sdf));
  }

  /**
   * Layout: 32-bit timestamp, device-type byte at 4 named by deviceTypeName, and a dual-connection
   * flag at 5 where only 1 means yes.
   */
  public final void parseBluetoothConnect(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 6) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    int deviceType = data[4] & 0xFF;
    int isPair = data[5] & 0xFF;

    String deviceTypeStr = deviceTypeName(deviceType);
    appendLog(result, "连接时间: " + formatTimestamp(timestamp, sdf));
    appendLog(result, "设备类型: " + deviceTypeStr + " (" + deviceType + ")");
    appendLog(result, "双连: " + (isPair == 1 ? "是" : "否") + " (" + isPair + ")");
  }

  public final void parseClassicDisconnect(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 4) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    appendLog(result, "断开时间: " + formatTimestamp(timestamp, sdf));
  }

  /**
   * Layout: timestamp, then two little-endian 16-bit fields at offsets 4 and 6; the reason prints
   * in decimal and as four hex digits, e.g. bytes 13 00 print 19 (0x0013).
   */
  public final void parseSubsystemDisconnect(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 8) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    int subEvtNo = readUInt16(data, 4);
    int reason = readUInt16(data, 6);

    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
    appendLog(result, "子编号: " + subEvtNo);
    appendLog(result, "原始断开原因: " + reason + " (0x" + String.format("%04X", reason) + ")");
  }

  /**
   * Two timestamps at offsets 0 and 4; the duration is their difference in seconds and comes out
   * negative if the stop time is earlier than the start.
   */
  public final void parseActivityEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 8) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long stopTime = readUInt32(data, 4);

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(stopTime, sdf));
    appendLog(result, "持续时间: " + (stopTime - startTime) + " 秒");
  }

  /**
   * Layout: start, stop, noise-mode byte at 8 and a both-ears flag at 9 where only 1 means yes;
   * parseMusicEvent reads the identical layout.
   */
  public final void parseCallEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 10) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long stopTime = readUInt32(data, 4);
    int noiseMode = data[8] & 0xFF;
    int trans = data[9] & 0xFF;

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(stopTime, sdf));
    appendLog(result, "降噪模式: " + noiseModeName(noiseMode));
    appendLog(result, "双耳佩戴: " + (trans == 1 ? "是" : "否"));
    appendLog(result, "持续时间: " + (stopTime - startTime) + " 秒");
  }

  public final void parseMusicEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 10) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long stopTime = readUInt32(data, 4);
    int noiseMode = data[8] & 0xFF;
    int trans = data[9] & 0xFF;

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(stopTime, sdf));
    appendLog(result, "降噪模式: " + noiseModeName(noiseMode));
    appendLog(result, "双耳佩戴: " + (trans == 1 ? "是" : "否"));
    appendLog(result, "持续时间: " + (stopTime - startTime) + " 秒");
  }

  /**
   * Nine bytes: start, stop and a wear flag at 8 where only 1 means yes.
   */
  public final void parseFlashRecordEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 9) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long stopTime = readUInt32(data, 4);
    int isWear = data[8] & 0xFF;

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(stopTime, sdf));
    appendLog(result, "是否佩戴: " + (isWear == 1 ? "是" : "否"));
    appendLog(result, "持续时间: " + (stopTime - startTime) + " 秒");
  }

  /**
   * The third 32-bit field is a byte count, printed unsigned in the range 0 to 4294967295.
   */
  public final void parseTransferRecord(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 12) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long stopTime = readUInt32(data, 4);
    long dataLen = readUInt32(data, 8);

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(stopTime, sdf));
    appendLog(result, "文件大小: " + dataLen + " 字节");
    appendLog(result, "持续时间: " + (stopTime - startTime) + " 秒");
  }

  /**
   * parseClearRecordEvent, parseCloseMicEvent, parseRestoreMicEvent and parseResetEvent share this
   * body: one timestamp printed under the same label.
   */
  public final void parseClearRecordEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 4) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
  }

  public final void parseCloseMicEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 4) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
  }

  public final void parseRestoreMicEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 4) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
  }

  public final void parseResetEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 4) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
  }

  /**
   * State byte at 4 and value byte at 5 are named through keyTypeName and keyValueName; unmatched
   * values print their decimal number.
   */
  public final void parseKeyEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 6) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    int keyState = data[4] & 0xFF;
    int keyValue = data[5] & 0xFF;

    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
    appendLog(result, "按键类型: " + keyTypeName(keyState));
    appendLog(result, "按键值: " + keyValueName(keyValue));
  }

  /**
   * Command byte at 4 named by commandName; e.g. 0x6B prints 开始录音 and 0x65 prints 未知(101).
   */
  public final void parseCommandEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 5) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    int command = data[4] & 0xFF;

    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
    appendLog(result, "命令: " + commandName(command));
  }

  /**
   * Battery bytes print as percentages without range checks, so a byte of 200 prints 200%;
   * parseRightChargeEvent reads the identical layout.
   */
  public final void parseLeftChargeEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 10) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long endTime = readUInt32(data, 4);
    int startBattery = data[8] & 0xFF;
    int endBattery = data[9] & 0xFF;

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(endTime, sdf));
    appendLog(result, "开始电量: " + startBattery + "%");
    appendLog(result, "结束电量: " + endBattery + "%");
    appendLog(result, "持续时间: " + (endTime - startTime) + " 秒");
  }

  public final void parseRightChargeEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 10) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long endTime = readUInt32(data, 4);
    int startBattery = data[8] & 0xFF;
    int endBattery = data[9] & 0xFF;

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(endTime, sdf));
    appendLog(result, "开始电量: " + startBattery + "%");
    appendLog(result, "结束电量: " + endBattery + "%");
    appendLog(result, "持续时间: " + (endTime - startTime) + " 秒");
  }

  /**
   * Only a result byte of 1 prints as success; the error byte is printed as a raw number.
   */
  public final void parseRecordResult(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 10) {
      appendLog(result, "数据长度不足");
      return;
    }
    long startTime = readUInt32(data, 0);
    long stopTime = readUInt32(data, 4);
    int recordResult = data[8] & 0xFF;
    int errCode = data[9] & 0xFF;

    appendLog(result, "开始时间: " + formatTimestamp(startTime, sdf));
    appendLog(result, "结束时间: " + formatTimestamp(stopTime, sdf));
    appendLog(result, "结果: " + (recordResult == 1 ? "成功" : "失败") + " (" + recordResult + ")");
    appendLog(result, "原因: " + errCode);
    appendLog(result, "持续时间: " + (stopTime - startTime) + " 秒");
  }

  /**
   * Seven bytes: timestamp, a 16-bit sub-number at 4 named by subEventName, and a user flag at 6;
   * e.g. bytes 65 00 give 101.
   */
  public final void parseRecordInterruptEvent(byte[] data, SimpleDateFormat sdf, StringBuilder result) {
    if (data.length < 7) {
      appendLog(result, "数据长度不足");
      return;
    }
    long timestamp = readUInt32(data, 0);
    int subEvtNo = readUInt16(data, 4);
    int userInitiated = data[6] & 0xFF;

    appendLog(result, "时间: " + formatTimestamp(timestamp, sdf));
    appendLog(result, "子编号: " + subEventName(subEvtNo) + " (" + subEvtNo + ")");
    appendLog(result, "是否用户主动: " + (userInitiated == 1 ? "是" : "否") + " (" + userInitiated + ")");
  }

  // ========== 辅助方法 ==========

  /**
   * 读取16位无符号整数（小端）
   */
  public final int readUInt16(byte[] data, int offset) {
    // Low byte first: bytes 34 12 give 0x1234 = 4660. The result is always 0 to 65535, and offset
    // + 1 must be inside the array, which the callers' length checks ensure.
    return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
  }

  /**
   * 读取32位无符号整数（小端）
   */
  public final long readUInt32(byte[] data, int offset) {
    // The long casts keep the top byte from sign-extending: bytes 01 00 00 80 give 0x80000001 =
    // 2147483649 rather than a negative number, so results range from 0 to 4294967295.
    return (data[offset] & 0xFF) |
        ((long) (data[offset + 1] & 0xFF) << 8) |
        ((long) (data[offset + 2] & 0xFF) << 16) |
        ((long) (data[offset + 3] & 0xFF) << 24);
  }

  /**
   * 格式化时间戳
   */
  public final String formatTimestamp(long timestamp, SimpleDateFormat sdf) {
    // Seconds are scaled to milliseconds in long arithmetic, so no 32-bit value overflows; the
    // date renders in the formatter's time zone and the raw seconds follow, e.g. 60 shows one
    // minute past the epoch plus "(UTC: 60)".
    return sdf.format(new Date(timestamp * 1000)) + " (UTC: " + timestamp + ")";
  }

  /**
   * Codes 0 to 19 follow the same order as the dispatch in parseEvent; anything else gets a fixed
   * fallback name.
   */
  public final String eventTypeName(int evtType) {
    switch (evtType) {
      case 0:
        return "经典蓝牙连接成功";
      case 1:
        return "经典蓝牙断开连接";
      case 2:
        return "APP连接成功";
      case 3:
        return "APP断开连接";
      case 4:
        return "活跃行为";
      case 5:
        return "通话行为";
      case 6:
        return "音乐行为";
      case 7:
        return "闪录行为";
      case 8:
        return "传输闪录行为";
      case 9:
        return "清空闪录";
      case 10:
        return "关闭麦克风";
      case 11:
        return "恢复麦克风";
      case 12:
        return "重置行为";
      case 13:
        return "触控行为";
      case 14:
        return "语音控制行为";
      case 15:
        return "左耳机充电行为";
      case 16:
        return "右耳机充电行为";
      case 17:
        return "固件升级行为";
      case 18:
        return "录音中断专项";
      case 19:
        return "蓝牙断开子项";
      default:
        return "未知事件";
    }
  }

  public final String deviceTypeName(int type) {
    switch (type) {
      case 0:
        return "安卓";
      case 1:
        return "IOS";
      case 2:
        return "PC";
      case 3:
        return "Mac";
      default:
        return "未知(" + type + ")";
    }
  }

  /**
   * Codes 7 to 11 fall to the default, while 0x0C (12) has its own name.
   */
  public final String noiseModeName(int mode) {
    switch (mode) {
      case 0x00:
        return "UNKNOWN";
      case 0x01:
        return "降噪";
      case 0x02:
        return "通透";
      case 0x03:
        return "关闭模式";
      case 0x04:
        return "弱降噪";
      case 0x05:
        return "中降噪";
      case 0x06:
        return "人声模式";
      case 0x0C:
        return "自适应";
      default:
        return "未知(" + mode + ")";
    }
  }

  /**
   * The name for 5 depends on the connected model at call time, checked in the order isAir2,
   * isPro3, isPro2, with a fallback when none match.
   */
  public final String keyTypeName(int keyState) {
    switch (keyState) {
      case 0:
        return "单击";
      case 1:
        return "双击";
      case 2:
        return "三击";
      case 3:
        return "长按";
      case 4:
        return "上滑";
      case 5:
        if (HeadsetManager.getInstance().isAir2()) {
          return "捏一下+长按";
        } else if (HeadsetManager.getInstance().isPro3()) {
          return "下滑";
        } else if (HeadsetManager.getInstance().isPro2()) {
          return "下滑";
        } else {
          return "单击+长按";
        }
      default:
        return "未知(" + keyState + ")";
    }
  }

  /**
   * Named codes are 1 to 13 and 0x65 to 0x67 (101 to 103); anything else prints its decimal
   * number.
   */
  public final String keyValueName(int keyValue) {
    switch (keyValue) {
      case 0x01:
        return "播放/暂停音乐";
      case 0x02:
        return "下一首";
      case 0x03:
        return "上一首";
      case 0x04:
        return "启动录音";
      case 0x05:
        return "唤醒siri";
      case 0x06:
        return "关闭";
      case 0x07:
        return "静音";
      case 0x08:
        return "音量增";
      case 0x09:
        return "音量减";
      case 0x0A:
        return "降噪控制";
      case 0x0B:
        return "滑动调节音量";
      case 0x0C:
        return "滑动上一首/下一首";
      case 0x0D:
        return "唤醒小万";
      case 0x65:
        return "接听电话";
      case 0x66:
        return "拒接/挂断电话";
      case 0x67:
        return "结束录音";
      default:
        return "未知(" + keyValue + ")";
    }
  }

  /**
   * Named codes run from 0x64 to 0x73 except 0x65 and 0x6F, which print as 未知 with their decimal
   * value.
   */
  public final String commandName(int cmd) {
    switch (cmd) {
      case 0x64:
        return "VITINA";
      case 0x66:
        return "暂停音乐";
      case 0x67:
        return "停止音乐";
      case 0x68:
        return "播放音乐";
      case 0x69:
        return "音量增";
      case 0x6A:
        return "音量减";
      case 0x6B:
        return "开始录音";
      case 0x6C:
        return "停止录音";
      case 0x6D:
        return "降噪模式";
      case 0x6E:
        return "通透模式";
      case 0x70:
        return "上一首";
      case 0x71:
        return "下一首";
      case 0x72:
        return "接听电话";
      case 0x73:
        return "挂掉电话";
      default:
        return "未知(" + cmd + ")";
    }
  }

  /**
   * Sub-numbers are grouped by hundreds from 1xx to 9xx; the fallback omits the number, but
   * parseRecordInterruptEvent prints it in parentheses anyway.
   */
  public final String subEventName(int code) {
    switch (code) {
      case 101:
        return "App主动结束";
      case 102:
        return "App主动结束通话转写";
      case 103:
        return "App主动结束面对面翻译";
      case 104:
        return "App主动关闭assistant Mic";
      case 105:
        return "App主动结束通话翻译";
      case 106:
        return "App主动结束离线闪录";
      case 107:
        return "按键/长按停止闪录";
      case 108:
        return "语音唤醒“停止录音”";
      case 109:
        return "对耳同步停止闪录";
      case 201:
        return "通话结束后正常停止在线转写";
      case 202:
        return "通话结束后正常停止通话闪录";
      case 203:
        return "自动通话闪录随通话结束停止";
      case 301:
        return "Flash写满";
      case 302:
        return "Flash/帧异常";
      case 401:
        return "当前在线录音链路断开";
      case 402:
        return "当前闪录上传链路断开";
      case 403:
        return "所有App连接数归零，强制停传";
      case 404:
        return "HFP服务断开时闪录上传停止";
      case 405:
        return "ACL断开导致通话闪录失效";
      case 501:
        return "来电/去电打断面对面闪录";
      case 502:
        return "通话建立打断音乐转写";
      case 503:
        return "音频焦点丢失统一停录";
      case 601:
        return "关盖/入盒导致闪录停止";
      case 602:
        return "关盖/入盒导致闪录上传中断";
      case 603:
        return "主副耳/角色切换中断上传";
      case 604:
        return "对耳状态变化中断上传";
      case 701:
        return "关机强制停止闪录";
      case 702:
        return "删除录音时命中当前录音";
      case 801:
        return "绑定码流程抢占当前录音/上传";
      case 901:
        return "开始录音被拒绝";
      case 902:
        return "App未及时响应超时后降级闪录";
      case 903:
        return "面翻VAD仅提示音";
      case 904:
        return "自动通话闪录小于30秒被删除";
      default:
        return "未知子编号";
    }
  }

  /**
   * The null check keeps a result posted before the view is assigned from failing; the log line is
   * written either way.
   */
  private void showTrackResult(String result) {
    if (trackDataView != null) {
      trackDataView.setText(result);
    }
    AppLogger.logDebug("Air2TestActivity", "埋点数据解析结果显示");
  }

  private void showTrackEmpty(String message) {
    if (trackDataView != null) {
      trackDataView.setText(message);
    }
    AppLogger.logDebug("Air2TestActivity", "埋点数据解析为空");
  }

  /**
   * Thirteen gains from 3.5 to 20 in ascending order; this order fixes the spinner positions, and
   * selectVolumeGain only matches values exactly equal to one of them.
   */
  public final List<VolGainTestMode> buildVolumeGainList() {
    List<VolGainTestMode> volGainList = new ArrayList<>();
    volGainList.add(VolGainTestMode.builder().gain(3.5f).build());
    volGainList.add(VolGainTestMode.builder().gain(5f).build());
    volGainList.add(VolGainTestMode.builder().gain(6.5f).build());
    volGainList.add(VolGainTestMode.builder().gain(8f).build());
    volGainList.add(VolGainTestMode.builder().gain(9.5f).build());
    volGainList.add(VolGainTestMode.builder().gain(11f).build());
    volGainList.add(VolGainTestMode.builder().gain(12.5f).build());
    volGainList.add(VolGainTestMode.builder().gain(14f).build());
    volGainList.add(VolGainTestMode.builder().gain(15f).build());
    volGainList.add(VolGainTestMode.builder().gain(15.5f).build());
    volGainList.add(VolGainTestMode.builder().gain(17f).build());
    volGainList.add(VolGainTestMode.builder().gain(18.5f).build());
    volGainList.add(VolGainTestMode.builder().gain(20f).build());
    return volGainList;
  }

  /**
   * Replaces the current primary clip with the text as plain text under a fixed label.
   */
  public final void copyToClipboard(String content) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("Label", content);
    clipboard.setPrimaryClip(clip);
  }
}
