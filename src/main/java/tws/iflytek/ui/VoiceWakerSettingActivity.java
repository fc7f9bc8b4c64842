package tws.iflytek.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import k.c.a.c_2;
import k.c.a.l_2;

import app.home2.ClickFilter;
import app.core.connection.ConnectionState;
import app.core.device.HeadsetDevice;
import app.core.device.settings.SettingManager;
import app.core.result.ResponseResult;
import tws.iflytek.headset.utils.ToastUtil;
import event.EventMessage;
import ext.lib.bus.api.event.EventData;

import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.eventbus.AudioOpenCloseEventData;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.star.bean.AssistantType;
import tws.iflytek.star.bean.AssistantTypeBean;
import tws.iflytek.star.bean.OpenCloseAttrBean;

/**
 * 语音唤醒设置
 */
public class VoiceWakerSettingActivity extends BaseActivity implements View.OnClickListener {
    public ImageView appWakeImage;   //  app语音唤醒图标
    public TextView appWakeTip;
    public ImageView systemWakeImage;  // 系统语音唤醒图标
    public TextView systemWakeTip;    // 系统语音唤醒提示
    public ImageView closeWakeImage;
    /**
     * wakeEnabled and assistantType hold the last requested choice. The 4014 handler saves them,
     * so they must not change between sending 4010 and its reply.
     */
    public boolean wakeEnabled;          // 是否开启语音唤醒
    public View offlineLayout;       // 离线时状态
    public AssistantType assistantType;  // 智能助理类型 （系统 APP）

    @Override
    @l_2(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> event) {
        // Runs on the main thread with priority 2. 4014 answers a set request, and 4012 carries
        // the state the headset reports.
        switch (event.getCode()) {
            // 唤醒设置的结果
            case 4014:
                // A null result counts as a failure. The loading dialog is dismissed in every
                // branch.
                ResponseResult result = (ResponseResult) event.getData();
                dismissLoading();
                if (result != null) {
                    if (result.getCode() == 0) {
                        // The result carries no wake state, so the saved config is rebuilt from
                        // the choice made in onClick.
                        OpenCloseAttrBean bean = new OpenCloseAttrBean();
                        bean.setStatus(wakeEnabled ? OpenCloseAttrBean.Status.Open : OpenCloseAttrBean.Status.Close);

                        AssistantTypeBean assistantTypeBean = new AssistantTypeBean();
                        assistantTypeBean.setType(this.assistantType);
                        HeadsetManager.getInstance().saveWakeConfig(bean, assistantTypeBean);

                        AudioOpenCloseEventData.AudioOpenCloseEventDataBuilder builder = AudioOpenCloseEventData.builder();
                        builder.type(this.assistantType);
                        builder.openCloseAttrBean(bean);
                        updateWakeView(builder.build());
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                } else {
                    ToastUtil.show("设置失败");
                }
                break;
            // 收到耳机的唤醒状态
            case 4012:
                dismissLoading();
                AudioOpenCloseEventData data = (AudioOpenCloseEventData) event.getData();
                // The guidance flag is true only when wake is open with the App assistant. Closed
                // or System sets it false.
                if (data.getOpenCloseAttrBean().getStatus() == OpenCloseAttrBean.Status.Close) {
                    SettingManager.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", false);
                } else {
                    if (data.getType() == AssistantType.App) {
                        SettingManager.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", true);
                    } else {
                        SettingManager.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", false);
                    }
                }
                updateWakeView(data);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller on every back press, whether or not anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps are debounced. Nothing is sent while there is no current device.
        if (!ClickFilter.acceptClick())
            return;

        if (HeadsetManager.getInstance().getCurrentDevice() == null)
            return;

        switch (v.getId()) {
            case R.id.app_layout://  app开启语音唤醒
                // Tapping the option already marked as selected is ignored, so no duplicate
                // request goes out.
                if (appWakeImage.getVisibility() == View.VISIBLE)
                    return;
                wakeEnabled = true;
                assistantType = AssistantType.App;
                break;
            case R.id.sys_lay://  系统开启语音唤醒
                if (systemWakeImage.getVisibility() == View.VISIBLE)
                    return;
                wakeEnabled = true;
                assistantType = AssistantType.System;
                break;
            case R.id.close_lay://  关闭语音唤醒
                if (closeWakeImage.getVisibility() == View.VISIBLE)
                    return;
                wakeEnabled = false;
                // Closing still has to send a type, and App is used.
                assistantType = AssistantType.App;
                break;
            default:
                break;
        }

        // The request goes out as event 4010. Its outcome returns as 4014, which also hides this
        // loading dialog.
        OpenCloseAttrBean attr = new OpenCloseAttrBean();
        attr.setStatus(wakeEnabled ? OpenCloseAttrBean.Status.Open : OpenCloseAttrBean.Status.Close);
        c_2 eventBus = c_2.d();
        EventMessage.Builder eventBuilder = EventMessage.builder();
        eventBuilder.setCode(4010);
        AudioOpenCloseEventData.AudioOpenCloseEventDataBuilder dataBuilder = AudioOpenCloseEventData.builder();
        dataBuilder.type(assistantType);
        dataBuilder.openCloseAttrBean(attr);
        eventBuilder.setData(dataBuilder.build());
        eventBus.b(eventBuilder.build());
        showLoading("请稍等");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voicewaker_setting_layout);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText("语音唤醒");
        appWakeImage = findViewById(R.id.app_layout_img);
        appWakeTip = findViewById(R.id.app_layout_tip);
        systemWakeImage = findViewById(R.id.sys_lay_img);
        systemWakeTip = findViewById(R.id.sys_lay_tip);
        closeWakeImage = findViewById(R.id.close_lay_img);
        offlineLayout = findViewById(R.id.layout_offline);
        findViewById(R.id.app_layout).setOnClickListener(this);
        findViewById(R.id.sys_lay).setOnClickListener(this);
        findViewById(R.id.close_lay).setOnClickListener(this);
        // 当前耳机设备
        HeadsetDevice device = HeadsetManager.getInstance().getCurrentDevice();
        // With no device the view gets null and falls back to the cached config with the offline
        // layout.
        AudioOpenCloseEventData openCloseEventData = null;
        if (device != null) {
            OpenCloseAttrBean openCloseAttrBean = device.getOpenCloseAttr();
            AssistantTypeBean assistantTypeBean = device.getAssistantTypeBean();
            if (assistantTypeBean != null) {
                // Without an assistant bean, assistantType keeps its previous value, null on first
                // create. An open state is then shown as App.
                this.assistantType = assistantTypeBean.getType();
            }
            AudioOpenCloseEventData.AudioOpenCloseEventDataBuilder builder = AudioOpenCloseEventData.builder();
            builder.type(this.assistantType);
            builder.openCloseAttrBean(openCloseAttrBean);
            openCloseEventData = builder.build();
        }
        updateWakeView(openCloseEventData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries again on every resume. The reply arrives as 4012 and redraws the view.
        queryWakeState();
    }

    // 请求耳机当前的唤醒设置
    public final void queryWakeState() {
        // 4016 is sent only while connected, so no loading dialog appears offline.
        if (ConnectionState.isConnected()) {
            c_2.d().b(new EventMessage<EventData>(4016, null));
            showLoading("请稍等");
        }
    }

    public final void updateWakeView(AudioOpenCloseEventData data) {
        // 默认全部隐藏
        closeWakeImage.setVisibility(View.GONE);
        appWakeImage.setVisibility(View.GONE);
        appWakeTip.setVisibility(View.GONE);
        systemWakeImage.setVisibility(View.GONE);
        systemWakeTip.setVisibility(View.GONE);
        offlineLayout.setVisibility(View.GONE);
        // When disconnected or given no data, the cached setting is shown. Any cached value other
        // than 0, 1 or 2 leaves every option unmarked, and the offline layout still appears.
        if (!ConnectionState.isConnected() || data == null) {
            int cachedConfig = SettingManager.getInstance().getInt("tws.iflytek.headset.IFLY_HEADSET_WAKE_CONFIG_CACHE");
            // 0表示关闭
            if (cachedConfig == 0) {
                closeWakeImage.setVisibility(View.VISIBLE);
                // 1 表示 App
            } else if (cachedConfig == 1) {
                appWakeImage.setVisibility(View.VISIBLE);
                appWakeTip.setVisibility(View.VISIBLE);
                // 2 表示 系统
            } else if (cachedConfig == 2) {
                systemWakeImage.setVisibility(View.VISIBLE);
                systemWakeTip.setVisibility(View.VISIBLE);
            }
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            // 开启
            if (data.getOpenCloseAttrBean() != null
                    && data.getOpenCloseAttrBean().getStatus() == OpenCloseAttrBean.Status.Open) {
                // 系统
                if (data.getType() == AssistantType.System) {
                    systemWakeImage.setVisibility(View.VISIBLE);
                    systemWakeTip.setVisibility(View.VISIBLE);
                    // APP
                } else {
                    // Any type other than System, including null, is shown as App.
                    appWakeImage.setVisibility(View.VISIBLE);
                    appWakeTip.setVisibility(View.VISIBLE);
                }
                // 关闭
            } else {
                // A null attribute bean is also shown as closed.
                closeWakeImage.setVisibility(View.VISIBLE);
            }
        }

    }
}
