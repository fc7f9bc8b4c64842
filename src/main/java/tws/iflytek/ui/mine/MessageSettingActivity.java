/*
 * Lets the user turn three push-message types on or off, coded 1 for product consulting, 2 for
 * user research and 3 for special offers, and tracks the enabled ones in selectedTypes. initData
 * first shows the cached choice from SettingsCache, then fetchRemoteConfig replaces it with the
 * server's when that response carries a user config. Each switch tap edits selectedTypes, sends
 * the whole list through saveUserConfig and reports an analytics event. The cache is written only
 * after the server accepts a save, and a failed save reloads the cached choice; applyConfig
 * rewrites switches and list together so they stay in step.
 */
package tws.iflytek.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home2.ClickFilter;
import analytics.OpCodeManager;
import app.net.ResponseCallback2;
import headset.notification.HeadsetNotificationManager;
import log.AppLogger;
import settings.SettingsCache;

import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityMessageSettingBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.AiDetailResponse;
import tws.retrofit.bean.responsebody.BizConfigResultResponse;

public class MessageSettingActivity extends BaseVBActivity<ActivityMessageSettingBinding> implements View.OnClickListener {
    private static final String TAG = "MessageSettingActivity";
    public EnumMap<State, Integer> stateMap;

    /**
     * Enabled message types in the order they were turned on; saveUserConfig sends them in this
     * order.
     */
    public List<Integer> selectedTypes = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        getBinding().back.setOnClickListener(this::onBackClicked);

        getBinding().productConsultingCheckBox.setStateList(stateMap);
        getBinding().productConsultingCheckBox.setOnClickListener(this);
        // Clears any touch listener on the switch, leaving onClick as its toggle path; the same is
        // done for the other two switches.
        getBinding().productConsultingCheckBox.setOnTouchListener(null);

        getBinding().userResearchCheckBox.setStateList(stateMap);
        getBinding().userResearchCheckBox.setOnClickListener(this);
        getBinding().userResearchCheckBox.setOnTouchListener(null);

        getBinding().specialOfferCheckBox.setStateList(stateMap);
        getBinding().specialOfferCheckBox.setOnClickListener(this);
        getBinding().specialOfferCheckBox.setOnTouchListener(null);

        getBinding().llAuth.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Cached config first so the switches show at once; the remote config overwrites it when
        // its response arrives.
        loadUserConfig();
        fetchRemoteConfig();
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickFilter rejects leaves the switch, selectedTypes and server untouched.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "click so fast, slow down");
            return;
        }
        if(v.getId() == R.id.product_consulting_check_box) {
            AppLogger.logDebug(TAG, "点击-产品咨询-切换");
            // The switch's current state decides the toggle. remove uses Integer.valueOf(1) so the
            // list drops the value 1, not the element at index 1, and the contains check keeps 1
            // from being added twice; types 2 and 3 follow the same pattern.
            if (getBinding().productConsultingCheckBox.isCheckedState()) {
                selectedTypes.remove(Integer.valueOf(1));
                getBinding().productConsultingCheckBox.setChecked(false);
            } else {
                if (!selectedTypes.contains(1)) {
                    selectedTypes.add(1);
                }
                getBinding().productConsultingCheckBox.setChecked(true);
            }
            // The whole list is sent, not just this change; reportSwitchEvent then reads the
            // switch's new state.
            saveUserConfig();
            reportSwitchEvent(v.getId(), getBinding().productConsultingCheckBox.isCheckedState());
        } else if (v.getId() == R.id.user_research_check_box) {
            AppLogger.logDebug(TAG, "点击-用户研究-切换");
            if (getBinding().userResearchCheckBox.isCheckedState()) {
                selectedTypes.remove(Integer.valueOf(2));
                getBinding().userResearchCheckBox.setChecked(false);
            } else {
                if (!selectedTypes.contains(2)) {
                    selectedTypes.add(2);
                }
                getBinding().userResearchCheckBox.setChecked(true);
            }
            saveUserConfig();
            reportSwitchEvent(v.getId(), getBinding().userResearchCheckBox.isCheckedState());
        } else if (v.getId() == R.id.special_offer_check_box) {
            AppLogger.logDebug(TAG, "点击-优惠信息-切换");
            if (getBinding().specialOfferCheckBox.isCheckedState()) {
                selectedTypes.remove(Integer.valueOf(3));
                getBinding().specialOfferCheckBox.setChecked(false);
            } else {
                if (!selectedTypes.contains(3)) {
                    selectedTypes.add(3);
                }
                getBinding().specialOfferCheckBox.setChecked(true);
            }
            saveUserConfig();
            reportSwitchEvent(v.getId(), getBinding().specialOfferCheckBox.isCheckedState());
        } else if(v.getId() == R.id.ll_auth) {
            AppLogger.logDebug(TAG, "点击-权限-切换");
            // Opens the system notification settings; onResume updates this row when the user
            // comes back.
            HeadsetNotificationManager.getInstance().openNotificationSettings(this);
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "notice");
            OpCodeManager.getInstance().onEvent("A0223",params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // stateMap is filled before super.onCreate so it is already non-null when initView hands
        // it to the three switches.
        initStateMap();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the permission row changes after a return from notification
        // settings: supported shows the allowed text without the red dot, otherwise the allow text
        // in white with the red dot.
        if (HeadsetNotificationManager.getInstance().isSupported(ViaFlyApp.getInstance())) {
            getBinding().tvAuth.setText(getString(R.string.allowed_permission));
            getBinding().redDot.setVisibility(View.GONE);
            getBinding().tvAuth.setTextColor(Color.parseColor("#565A71"));
        }else{
            getBinding().tvAuth.setText(getString(R.string.t_allow));
            getBinding().redDot.setVisibility(View.VISIBLE);
            getBinding().tvAuth.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public final void initStateMap() {
        stateMap = new EnumMap<>(State.class);
        // Enabled and disabled states share icons, so a disabled switch looks like an enabled one
        // with the same checked state.
        stateMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateMap.put(State.ENABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
        stateMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateMap.put(State.DISABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off);
    }

    public final void applyConfig(int[] open_msg_types) {
        // Every switch is turned off and selectedTypes emptied first, so a null array leaves all
        // off with an empty list.
        getBinding().productConsultingCheckBox.setChecked(false);
        getBinding().userResearchCheckBox.setChecked(false);
        getBinding().specialOfferCheckBox.setChecked(false);
        selectedTypes.clear();
        if (open_msg_types == null) {
            return;
        }

        // Every value is copied, even one with no switch: [1, 4] gives selectedTypes [1, 4] but
        // turns on only product consulting, and [2, 2] is copied as two entries.
        for (int type : open_msg_types) {
            selectedTypes.add(type);
        }
        for (int type : open_msg_types) {
            switch (type) {
                case 1:
                    getBinding().productConsultingCheckBox.setChecked(true);
                    break;
                case 2:
                    getBinding().userResearchCheckBox.setChecked(true);
                    break;
                case 3:
                    getBinding().specialOfferCheckBox.setChecked(true);
                    break;
            }
        }
    }

    /**
     * A null cache shows all three switches on and sets selectedTypes to all three types.
     */
    public final void loadUserConfig() {
        int[] messageTypes = SettingsCache.getInstance().getMessageSwitch();
        AppLogger.logDebug(TAG, "用户消息类型: " + Arrays.toString(messageTypes));
        // 如果为null,默认都选择
        if(messageTypes == null) {
            applyConfig(new int[]{1, 2, 3});
        } else {
            // A non-null empty array is applied as is and turns every switch off, unlike null.
            applyConfig(messageTypes);
        }
    }

    /**
     * Report names for the three switch ids; any other id gets null, and reportSwitchEvent then
     * sends nothing.
     */
    public final Map<Integer, String> typeNames = ImmutableMap.of(
        R.id.product_consulting_check_box, "product",
        R.id.user_research_check_box, "user",
        R.id.special_offer_check_box, "activity"
    );

    public final void reportSwitchEvent(int viewId, boolean isChecked) {
        String nameOfView = typeNames.get(viewId);
        if (nameOfView != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", nameOfView);
            params.put("result", isChecked ? "on": "off");
            // Event A0379 carries the type name and the new state as on or off.
            OpCodeManager.getInstance().onEvent("A0379", params);
        }
    }

    public final void saveUserConfig() {
        // Copies selectedTypes in list order, e.g. [3, 1] stays [3, 1]; the success callback
        // caches this same array, so cache and request match.
        int[] h = new int[selectedTypes.size()];
        for (int i = 0; i < h.length; i++) {
            h[i] = selectedTypes.get(i);
        }
        AppLogger.logDebug(TAG, "设置用户消息类型: " + Arrays.toString(h));
        RequestUtils.getMessageByTypes(MessageSettingActivity.this, h, new ResponseCallback2<AiDetailResponse>(MessageSettingActivity.this, false) {

            @Override
            public void onError(Throwable throwable, String errorCode, String msg) {
                super.onError(throwable, errorCode, msg);
                AppLogger.logDebug(TAG, "设置用户消息类型-失败: " + msg);
                ToastUtils.showMessage(msg);
                // The cache was not written for this request, so reloading it restores the last
                // accepted choice: with cache [1, 2], turning on 3 sends [1, 2, 3], and a failure
                // brings back [1, 2] with switch 3 off.
                loadUserConfig();
            }

            @Override
            public void onSuccess(AiDetailResponse bizConfigEntity) {
                AppLogger.logDebug(TAG, "设置用户消息类型-成功: " + bizConfigEntity);
                // Cached only once the server accepts the array.
                SettingsCache.getInstance().setMessageSwitch(h);
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public final void fetchRemoteConfig() {
        RequestUtils.getBizConfigRefresh(this, new ResponseCallback2<BizConfigResultResponse>(this, false) {
            @Override
            public void onSuccess(BizConfigResultResponse bizConfigResultResponse) {
                // A response without a user config changes nothing; otherwise the server's types
                // replace the switches, selectedTypes and the cache.
                if (bizConfigResultResponse.getUserConfigEntity() != null) {
                    AppLogger.logDebug(TAG, "用户消息类型: " + Arrays.toString(bizConfigResultResponse.getUserConfigEntity().getOpen_msg_types()));
                    applyConfig(bizConfigResultResponse.getUserConfigEntity().getOpen_msg_types());
                    SettingsCache.getInstance().setMessageSwitch(bizConfigResultResponse.getUserConfigEntity().getOpen_msg_types());
                }
            }

            @Override
            public void onError(Throwable ex, String errorCode, String msg) {
                // A failed fetch only shows the message; the switches keep what loadUserConfig
                // set.
                ToastUtils.showMessage(msg);
            }
        });
    }
}
