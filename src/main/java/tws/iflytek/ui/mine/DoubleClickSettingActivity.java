/*
 * Lets the user choose what a double tap on one earbud does, both normally and during a call, and
 * sends that choice to the headset. onCreate reads the side, the current types and the online flag
 * from the intent, builds a committed bean and a temp copy for each of the two settings, and draws
 * them. onClick writes a new choice into a temp bean, posts event 4003 through EventBus and shows
 * a waiting dialog. The 4006 reply in eventComing either commits the temp values to the beans and
 * HeadsetManager or restores them. refreshViews and showConfigIcons draw at most one selected icon
 * per group.
 */
package tws.iflytek.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import core.device.model.HeadsetConfig;
import lib.core.data.settings.ConfigStore;
import core.device.command.AttrListEvent;
import core.device.command.AudioDetectionResult;
import core.device.command.DoubleClickConfigEvent;
import tws.iflytek.headset.utils.ToastUtil;
import core.device.connection.DeviceConnection;
import app.home2.ClickFilter;

import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import ext.lib.bus.api.event.EventData;
import lib.common.base.util.HexUtil;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.star.bean.AttrBean;
import tws.iflytek.star.bean.ConnectType;
import tws.iflytek.star.bean.DeviceStatusAttrBean.ConnectionAttrBean;
import tws.iflytek.star.bean.DoubleClickConfigAttrBean;
import tws.iflytek.star.bean.DoubleClickConfigType;
import tws.iflytek.star.bean.DoubleClickInDialConfigAttrBean;
import tws.iflytek.star.bean.DoubleClickInDialConfigType;
import tws.iflytek.star.bean.ThingsType;

public class DoubleClickSettingActivity extends BaseActivity implements View.OnClickListener {
  /**
   * The committed beans hold the last confirmed values and drive the icons; the temp beans hold a
   * pending choice until the 4006 reply arrives.
   */
  public DoubleClickConfigAttrBean configBean;
  public DoubleClickConfigAttrBean tempConfigBean;
  public DoubleClickInDialConfigAttrBean dialConfigBean;
  public DoubleClickInDialConfigAttrBean tempDialConfigBean;

  /**
   * Which earbud is being edited; onCreate finishes for any value other than LEFT or RIGHT.
   */
  public ThingsType configType;
  /**
   * Starts from the intent, then is overwritten from HeadsetManager by refreshViews and onClick
   * whenever headset info exists.
   */
  public boolean online;

  public TextView tipView;
  public ImageView callRecordIcon;
  public TextView callRecordTip;
  public ImageView playPauseIcon;
  public ImageView nextIcon;
  public ImageView preIcon;
  public ImageView wakeIcon;
  public TextView wakeTip;
  public ImageView closeIcon;

  public ImageView hangUpIcon;
  public TextView startRecordText;
  public ImageView startRecordIcon;
  public TextView startRecordTip;
  public ImageView dialCloseIcon;
  public TextView dialCloseText;
  public TextView dialTip;
  public TextView versionTip;

  /**
   * Overlays shown while the earbud is offline or only cached values are shown.
   */
  public View upOfflineLayout;
  public View downOfflineLayout;

  /**
   * Runs on the main thread; priority 2 makes EventBus deliver here before subscribers of lower
   * priority.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
  @Override
  public void eventComing(EventMessage<EventData> event) {
    if (event.getCode() == 4006) {
      dismissWaitingDialog();
      AudioDetectionResult cmdResult = (AudioDetectionResult) event.getData();
      if (cmdResult != null && cmdResult.getCode() == 0) {
        // Only the edited side is replaced with the pending value; the other side keeps
        // HeadsetManager's current values, so all four types are written back together.
        HeadsetConfig headsetConfig = HeadsetManager.getInstance().getHeadsetInfo();
        if (headsetConfig != null) {
          DoubleClickConfigType leftConfigType = headsetConfig.getLeftDoubleClickConfigType();
          DoubleClickConfigType rightConfigType = headsetConfig.getRightDoubleClickConfigType();
          if (ThingsType.LEFT == configType) {
            leftConfigType = tempConfigBean.getDoubleClickConfigType();
          } else {
            rightConfigType = tempConfigBean.getDoubleClickConfigType();
          }

          DoubleClickInDialConfigType leftDialConfigType = headsetConfig.getLeftDialConfigType();
          DoubleClickInDialConfigType rightDialConfigType = headsetConfig.getRightDialConfigType();
          if (ThingsType.LEFT == configType) {
            leftDialConfigType = tempDialConfigBean.getDoubleClickConfigType();
          } else {
            rightDialConfigType = tempDialConfigBean.getDoubleClickConfigType();
          }
          HeadsetManager.getInstance().setDoubleClickConfigWithDial(leftConfigType, rightConfigType,
              leftDialConfigType, rightDialConfigType);
        }
        // The committed beans take the confirmed values but stay separate from the temp beans.
        configBean.setDoubleClickConfigType(tempConfigBean.getDoubleClickConfigType());
        dialConfigBean.setDoubleClickConfigType(tempDialConfigBean.getDoubleClickConfigType());
        refreshViews(configBean, dialConfigBean);
        // Tells the calling screen that a change was committed.
        setResult(RESULT_OK);
      } else {
        // Rolls the pending values back so the next click starts from the confirmed state; the
        // icons were never switched to the temp values, so they need no redraw.
        tempConfigBean.setDoubleClickConfigType(configBean.getDoubleClickConfigType());
        tempDialConfigBean.setDoubleClickConfigType(dialConfigBean.getDoubleClickConfigType());
        ToastUtil.show("操作失败");
      }
    } else if (event.getCode() == 10002) {
      // Acts only when DeviceConnection reports no connection. finish() does not return, so the
      // offline redraw and the toast still run.
      if (!DeviceConnection.isConnected()) {
        finish();
        online = false;
        refreshViews(configBean, dialConfigBean);
        ToastUtil.show("耳机已断开");
      }
    } else if (event.getCode() == 4007) {
      // An earbud counts as online when its ConnectType list is non-null and non-empty. For
      // example, a left list with one entry and an empty right list, while editing RIGHT, gives
      // online false.
      if (event.getData() instanceof AttrListEvent) {
        List<AttrBean> attrs = ((AttrListEvent) event.getData()).getAttrs();
        if (attrs != null) {
          for (AttrBean attr : attrs) {
            if (attr instanceof ConnectionAttrBean) {
              ConnectionAttrBean connectionAttr = ((ConnectionAttrBean) attr);
              List<ConnectType> left = connectionAttr.getLeft();
              List<ConnectType> right = connectionAttr.getRight();
              if (ThingsType.LEFT == configType) {
                online = left != null && left.size() > 0;
              } else {
                online = right != null && right.size() > 0;
              }
              refreshViews(configBean, dialConfigBean);
            }
          }
        }
      }
    } else if (event.getCode() == 2009
        || event.getCode() == 2010) {
      // Any non-zero result code for 2009 or 2010 closes the screen.
      AudioDetectionResult data = (AudioDetectionResult) event.getData();
      if (data.getCode() != 0) {
        finish();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.doubleclick_setting_layout);
    findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
    findViewById(R.id.base_right_lay).setVisibility(View.GONE);
    Intent intent = getIntent();
    // The two types may be absent, and then the beans hold null. ONLINE defaults to true when the
    // caller omits it.
    DoubleClickConfigType doubleClickConfigType = (DoubleClickConfigType) intent.getSerializableExtra("CONFIG_BEAN");
    DoubleClickInDialConfigType doubleClickConfigDialType = (DoubleClickInDialConfigType) intent.getSerializableExtra("DIAL_CONFIG_BEAN");
    configType = (ThingsType) intent.getSerializableExtra("CONFIG_TYPE");
    online = intent.getBooleanExtra("ONLINE", true);

    callRecordIcon = findViewById(R.id.lf_start_stop_call_record);
    callRecordTip = findViewById(R.id.lf_start_stop_call_record_tip);
    playPauseIcon = findViewById(R.id.lf_start_stop);
    tipView = findViewById(R.id.lf_tip);
    nextIcon = findViewById(R.id.lf_next);
    preIcon = findViewById(R.id.lf_pre);
    wakeIcon = findViewById(R.id.lf_wake);
    wakeTip = findViewById(R.id.lf_wake_tip);
    closeIcon = findViewById(R.id.lf_close);
    dialTip = findViewById(R.id.lf_dial_tip);
    hangUpIcon = findViewById(R.id.lf_hang_up);
    startRecordText = findViewById(R.id.lf_start_record_tv);
    startRecordIcon = findViewById(R.id.lf_start_record);
    startRecordTip = findViewById(R.id.lf_start_record_tip);
    dialCloseText = findViewById(R.id.lf_dial_close_tv);
    versionTip = findViewById(R.id.lf_version_tip);
    dialCloseIcon = findViewById(R.id.lf_dial_close);

    upOfflineLayout = findViewById(R.id.up_offline_layout);
    downOfflineLayout = findViewById(R.id.down_offline_layout);

    findViewById(R.id.lf_start_stop_call_record_lay).setOnClickListener(this);
    findViewById(R.id.lf_start_stop_lay).setOnClickListener(this);
    findViewById(R.id.lf_next_lay).setOnClickListener(this);
    findViewById(R.id.lf_pre_lay).setOnClickListener(this);
    findViewById(R.id.lf_wake_lay).setOnClickListener(this);
    findViewById(R.id.lf_close_lay).setOnClickListener(this);
    findViewById(R.id.lf_hang_up_lay).setOnClickListener(this);
    // A missing or other side ends the activity before any bean is built, which is why onClick
    // checks tempConfigBean for null.
    if (ThingsType.LEFT == configType) {
      ((TextView) findViewById(R.id.base_title_name)).setText("左耳机");
      tipView.setText("轻拍两下左耳机");
      dialTip.setText("通话时，轻拍两下左耳机");
    } else if (ThingsType.RIGHT == configType) {
      ((TextView) findViewById(R.id.base_title_name)).setText("右耳机");
      tipView.setText("轻拍两下右耳机");
      dialTip.setText("通话时，轻拍两下右耳机");
    } else {
      finish();
      return;
    }
    // The temp beans start with the same values but are separate objects, so changing a pending
    // choice does not touch the committed bean.
    configBean = new DoubleClickConfigAttrBean();
    configBean.setThingsType(configType);
    configBean.setDoubleClickConfigType(doubleClickConfigType);
    tempConfigBean = new DoubleClickConfigAttrBean();
    tempConfigBean.setThingsType(configBean.getThingsType());
    tempConfigBean.setDoubleClickConfigType(configBean.getDoubleClickConfigType());

    dialConfigBean = new DoubleClickInDialConfigAttrBean();
    dialConfigBean.setThingsType(configType);
    dialConfigBean.setDoubleClickConfigType(doubleClickConfigDialType);
    tempDialConfigBean = new DoubleClickInDialConfigAttrBean();
    tempDialConfigBean.setThingsType(dialConfigBean.getThingsType());
    tempDialConfigBean.setDoubleClickConfigType(dialConfigBean.getDoubleClickConfigType());

    refreshViews(configBean, dialConfigBean);
    HeadsetManager.getInstance().getFirmwareVersion((leftVersion, rightVersion, versionCheckUpdate) -> {
      // use the older firmware version of the two earbuds
      if (!TextUtils.isEmpty(leftVersion)) {
        if (!TextUtils.isEmpty(rightVersion)) {
          if (HexUtil.compareVersions(leftVersion, rightVersion) >= 0) {
            leftVersion = rightVersion;
          }
        }
      } else {
        if (TextUtils.isEmpty(rightVersion)) {
          leftVersion = "";
        } else {
          leftVersion = rightVersion;
        }
      }
      // in-call record and close options need firmware 1.6.3.7 or newer
      if (HexUtil.compareVersions(leftVersion, "1.6.3.7") < 0) {
        startRecordText.setTextColor(Color.parseColor("#69697E"));
        dialCloseText.setTextColor(Color.parseColor("#69697E"));
        versionTip.setVisibility(View.VISIBLE);
      } else {
        // The in-call record and close rows get click listeners only here, so on older firmware
        // onClick never receives them.
        findViewById(R.id.lf_start_record_lay).setOnClickListener(this);
        findViewById(R.id.lf_dial_close_lay).setOnClickListener(this);
        startRecordText.setTextColor(Color.parseColor("#FFFFFF"));
        dialCloseText.setTextColor(Color.parseColor("#FFFFFF"));
        versionTip.setVisibility(View.GONE);
      }
    });

    // Hides the wake row, its divider and its tip for this headset type.
    if (HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) {
      //隐藏wake功能
      findViewById(R.id.lf_wake_lay).setVisibility(View.GONE);
      findViewById(R.id.lf_wake_line).setVisibility(View.GONE);
      findViewById(R.id.lf_wake_tip).setVisibility(View.GONE);
    }
  }

  public final void refreshViews(DoubleClickConfigAttrBean doubleClickConfigAttrBean,
                                 DoubleClickInDialConfigAttrBean doubleClickInDialConfigAttrBean) {
    // Every selection icon is hidden first, so showConfigIcons only has to turn on the ones that
    // match.
    callRecordIcon.setVisibility(View.GONE);
    callRecordTip.setVisibility(View.GONE);
    playPauseIcon.setVisibility(View.GONE);
    nextIcon.setVisibility(View.GONE);
    preIcon.setVisibility(View.GONE);
    wakeIcon.setVisibility(View.GONE);
    wakeTip.setVisibility(View.GONE);
    closeIcon.setVisibility(View.GONE);
    hangUpIcon.setVisibility(View.GONE);
    startRecordIcon.setVisibility(View.GONE);
    startRecordTip.setVisibility(View.GONE);
    dialCloseIcon.setVisibility(View.GONE);
    // Without beans or headset info, the cached integer codes for this side are converted back to
    // types and drawn under the offline overlays, and online is left unchanged.
    if (doubleClickConfigAttrBean == null || doubleClickInDialConfigAttrBean == null
        || HeadsetManager.getInstance().getHeadsetInfo() == null) {
      // no live data, show the cached configuration as offline
      upOfflineLayout.setVisibility(View.VISIBLE);
      downOfflineLayout.setVisibility(View.VISIBLE);
      DoubleClickConfigType doubleClickConfigType;
      DoubleClickInDialConfigType doubleClickInDialConfigType;
      if (ThingsType.LEFT == configType) {
        // Each side has its own pair of ConfigStore keys, one for the normal type and one for the
        // in-call type.
        int configCache = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_HEADSET_LEFT_CONFIG_CACHE");
        int inCallConfigCache = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_HEADSET_LEFT_INCALL_CONFIG_CACHE");
        doubleClickConfigType = DoubleClickConfigType.convert(configCache);
        doubleClickInDialConfigType = DoubleClickInDialConfigType.convert(inCallConfigCache);
      } else {
        int configCache = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_HEADSET_RIGHT_CONFIG_CACHE");
        int inCallConfigCache = ConfigStore.getInstance().getInt("tws.iflytek.headset.IFLY_HEADSET_RIGHT_INCALL_CONFIG_CACHE");
        doubleClickConfigType = DoubleClickConfigType.convert(configCache);
        doubleClickInDialConfigType = DoubleClickInDialConfigType.convert(inCallConfigCache);
      }
      showConfigIcons(doubleClickConfigType, doubleClickInDialConfigType);
      return;
    }

    // With live headset info, online is re-read from the connection state of this side. A per-side
    // ConfigStore flag is also stored, true only while the normal type is AIHelp.
    if (ThingsType.LEFT == configType) {
      online = HeadsetManager.getInstance().getHeadsetInfo().isLeftConnected();
      if (doubleClickConfigAttrBean.getDoubleClickConfigType() ==
          DoubleClickConfigType.AIHelp) {
        ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", true);
      } else {
        ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", false);
      }
    } else if (ThingsType.RIGHT == configType) {
      online = HeadsetManager.getInstance().getHeadsetInfo().isRightConnected();
      if (doubleClickConfigAttrBean.getDoubleClickConfigType() ==
          DoubleClickConfigType.AIHelp) {
        ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", true);
      } else {
        ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", false);
      }
    }

    if (online) {
      upOfflineLayout.setVisibility(View.GONE);
      downOfflineLayout.setVisibility(View.GONE);
    } else {
      upOfflineLayout.setVisibility(View.VISIBLE);
      downOfflineLayout.setVisibility(View.VISIBLE);
    }
    showConfigIcons(doubleClickConfigAttrBean.getDoubleClickConfigType(),
        doubleClickInDialConfigAttrBean.getDoubleClickConfigType());
  }

  public final void showConfigIcons(DoubleClickConfigType doubleClickConfigType,
                                    DoubleClickInDialConfigType doubleClickInDialConfigType) {
    // A null normal type returns before the in-call group, so no icon is shown in either group.
    if (doubleClickConfigType == null) {
      return;
    }
    switch (doubleClickConfigType) {
      case PhoneHelp:
        callRecordIcon.setVisibility(View.VISIBLE);
        callRecordTip.setVisibility(View.VISIBLE);
        break;
      case PlayPause:
        playPauseIcon.setVisibility(View.VISIBLE);
        break;
      case PreviousMusic:
        preIcon.setVisibility(View.VISIBLE);
        break;
      case NextMusic:
        nextIcon.setVisibility(View.VISIBLE);
        break;
      case AIHelp:
        wakeIcon.setVisibility(View.VISIBLE);
        wakeTip.setVisibility(View.VISIBLE);
        break;
      case Close:
        closeIcon.setVisibility(View.VISIBLE);
        break;
      // Unknown types leave every icon in the normal group hidden.
      default:
        break;
    }

    // A null in-call type shows hang-up as the selected option.
    if (doubleClickInDialConfigType == null) {
      hangUpIcon.setVisibility(View.VISIBLE);
      return;
    }

    switch (doubleClickInDialConfigType) {
      case HANGUP:
        hangUpIcon.setVisibility(View.VISIBLE);
        break;
      case CALL_RECORD:
        startRecordIcon.setVisibility(View.VISIBLE);
        startRecordTip.setVisibility(View.VISIBLE);
        break;
      case Close:
        dialCloseIcon.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View view) {
    // Taps are dropped when ClickFilter.acceptClick() returns false.
    if (!ClickFilter.acceptClick()) {
      return;
    }

    // Null only when onCreate ended early for an invalid side.
    if (tempConfigBean == null) {
      return;
    }

    if (HeadsetManager.getInstance().getHeadsetInfo() == null) {
      return;
    }
    // Connection state is read fresh on each tap, and taps while this earbud is offline do
    // nothing.
    if (ThingsType.LEFT == configType) {
      online = HeadsetManager.getInstance().getHeadsetInfo().isLeftConnected();
    } else if (ThingsType.RIGHT == configType) {
      online = HeadsetManager.getInstance().getHeadsetInfo().isRightConnected();
    }

    if (!online) {
      return;
    }
    // esenseBool marks a change to the normal double-tap type and isInDial a change to the in-call
    // type. Each case sets at most one of them.
    boolean esenseBool = false;
    boolean isInDial = false;
    switch (view.getId()) {
      case R.id.lf_start_stop_call_record_lay:
        // Tapping the option that is already selected returns here, so no event is sent. Each case
        // below follows the same pattern, using the visible icon as the current selection.
        if (callRecordIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        esenseBool = true;
        tempConfigBean.setDoubleClickConfigType(DoubleClickConfigType.PhoneHelp);
        break;
      case R.id.lf_start_stop_lay:
        if (playPauseIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        esenseBool = true;
        tempConfigBean.setDoubleClickConfigType(DoubleClickConfigType.PlayPause);
        break;
      case R.id.lf_next_lay:
        if (nextIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        esenseBool = true;
        tempConfigBean.setDoubleClickConfigType(DoubleClickConfigType.NextMusic);
        break;
      case R.id.lf_pre_lay:
        if (preIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        esenseBool = true;
        tempConfigBean.setDoubleClickConfigType(DoubleClickConfigType.PreviousMusic);
        break;
      case R.id.lf_wake_lay:
        if (wakeIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        esenseBool = true;
        tempConfigBean.setDoubleClickConfigType(DoubleClickConfigType.AIHelp);
        break;
      case R.id.lf_close_lay:
        if (closeIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        esenseBool = true;
        tempConfigBean.setDoubleClickConfigType(DoubleClickConfigType.Close);
        break;
      case R.id.lf_hang_up_lay:
        if (hangUpIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        // In-call choices change only tempDialConfigBean; the normal temp bean keeps its value.
        isInDial = true;
        tempDialConfigBean.setDoubleClickConfigType(DoubleClickInDialConfigType.HANGUP);
        break;
      case R.id.lf_start_record_lay:
        if (startRecordIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        isInDial = true;
        tempDialConfigBean.setDoubleClickConfigType(DoubleClickInDialConfigType.CALL_RECORD);
        break;
      case R.id.lf_dial_close_lay:
        if (dialCloseIcon.getVisibility() == View.VISIBLE) {
          return;
        }
        isInDial = true;
        tempDialConfigBean.setDoubleClickConfigType(DoubleClickInDialConfigType.Close);
        break;
      default:
        break;
    }
    if (esenseBool || isInDial) {
      DoubleClickConfigEvent event = null;
      if (esenseBool) {
        DoubleClickConfigEvent.Builder builder = DoubleClickConfigEvent.builder();
        builder.setThingsType(configType);
        builder.setDoubleClickConfigType(tempConfigBean.getDoubleClickConfigType());
        event = builder.build();
      } else if (isInDial) {
        // In-call settings are addressed as LEFT_CALL or RIGHT_CALL, and any side other than LEFT
        // maps to RIGHT_CALL.
        ThingsType type = ThingsType.LEFT == configType ?
            ThingsType.LEFT_CALL : ThingsType.RIGHT_CALL;
        DoubleClickConfigEvent.Builder builder = DoubleClickConfigEvent.builder();
        builder.setThingsType(type);
        builder.setDoubleClickConfigType(tempDialConfigBean.getDoubleClickConfigType());
        event = builder.build();
      }

      // The waiting dialog stays up until eventComing handles code 4006, which dismisses it and
      // commits or restores the temp beans.
      EventBus.getDefault().post(new EventMessage(4003, event));
      showWaitingDialogDefault("请稍等");
    }
  }
}
