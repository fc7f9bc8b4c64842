/*
 * Edit screen for one earbud's flash-recording password, with the side chosen by the "LEFT" intent
 * extra. A switch mirrors the status reply for that side, and the change-password row is visible
 * only while the switch is on. Tapping the switch opens the close screen when it is on and the set
 * screen when it is off, and logs an analytics event. After a set or delete reply the screen
 * registers and queries again, so the switch follows the device. EventBus codes 9603 and 9604 show
 * an error popup over a dimmed background, 9605 shows a success toast, and the screen finishes on
 * disconnect or when its own earbud goes offline.
 */
package tws.iflytek.headset.flash;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.entity.PowerEntity;

import java.util.EnumMap;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.mic.OfflineRecordManager;

import analytics.OpCodeManager;

import log.AppLogger;

import event.EventMessage;

import event.EventPayload;

import tws.iflytek.databinding.ActivityFlashEncryptionEditBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class FlashEncryptionEditActivity extends BaseActivity implements View.OnClickListener {
    public ActivityFlashEncryptionEditBinding binding;
    /**
     * Read from the "LEFT" extra in onCreate; false means the right earbud.
     */
    public boolean isLeft = false;
    public PowerEntity powerEntity = null;
    private final static String TAG = "FlashEncryptionEditActivity";
    /**
     * Built by initStateIcons; checked and unchecked states use the same icons whether enabled or
     * disabled.
     */
    public EnumMap<State, Integer> stateIconMap;

    /**
     * The "LEFT" key must match the one onCreate reads.
     */
    public static void start(boolean isLeft) {
        Intent intent = new Intent(BaseApp.getAppContext(), FlashEncryptionEditActivity.class);
        intent.putExtra("LEFT", isLeft);
        AndroidUtil.startActivity(intent);
    }

    @Override
    public void onDisconnectedRefresh() {
        AppLogger.logDebug(TAG, "onHeadsetDisconnected: 耳机断开连接, 退出界面! ");
        finish();
    }

    /**
     * Finishes only when an online flag changed and this screen's own earbud is now offline; e.g.
     * isLeft=false with right going true to false finishes, while left going offline leaves it
     * open.
     */
    private void updatePowerEntity(PowerEntity entity) {
        if (powerEntity != null) {
            if (powerEntity.isLeftOnline() ^ entity.isLeftOnline() || powerEntity.isRightOnline() ^ entity.isRightOnline()) {
                if ((isLeft && !entity.isLeftOnline()) || (!isLeft && !entity.isRightOnline())) {
                    AppLogger.logDebug(TAG, "onDisconnected: 耳机下线, 退出界面! mLeft:" + isLeft);
                    finish();
                }
            }
        }
        powerEntity = entity;
    }

    public final EmptyOfflineCtrlListener offlineListener = new EmptyOfflineCtrlListener() {

        @Override
        public void offlinePasswordStatusQuery(String mac, boolean isLeft, Boolean open) {
            // Replies come per earbud, so only the reply for this screen's side moves the switch;
            // the qualified this is needed because the parameter shadows the field.
            if(isLeft == FlashEncryptionEditActivity.this.isLeft) {
                runOnUiThread(() -> updateSwitch(open));
            }
        }

        // Visibility follows the switch: the change row shows only while the password is on.
        private void updateSwitch(Boolean open) {
            binding.hFlashPasswordCheck.setChecked(open);
            if (open) {
                binding.hFlashPasswordEditLayout.setVisibility(View.VISIBLE);
            } else {
                binding.hFlashPasswordEditLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void offlinePasswordDelete(String mac, boolean isLeft, Boolean success) {
            // Side and success are ignored; any delete reply triggers a fresh status query.
            runOnUiThread(() -> onPasswordDeleted());
        }

        @Override
        public void offlinePasswordSet(String mac, boolean isLeft, Boolean success) {
            runOnUiThread(() -> onPasswordSet());
        }

    };

    /**
     * Querying right after adding the listener is what drives updateSwitch, both on create and
     * after set or delete.
     */
    public final void registerListener() {
        OfflineRecordManager.getInstance().addListener(TAG, offlineListener);
        OfflineRecordManager.getInstance().queryPasswords();
    }

    /**
     * Refreshes by querying the device instead of trusting the success flag.
     */
    private void onPasswordSet() {
        registerListener();
    }

    private void onPasswordDeleted() {
        registerListener();
    }

    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> msg) {
        // The popup is anchored at the bottom of contentView. The background dims to 0.5 here and
        // goes back to 1 in onDismiss.
        if (msg.getCode() == 9603 || msg.getCode() == 9604) {
            AppLogger.logDebug(TAG, "eventComing: msg = [" + msg + "]");
            PopWindowHelper.createFlashPasswordErrPopup(this, new PopWindowHelper.ConfirmListener3() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            }).showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        } else if (msg.getCode() == 9605) {
            String message = AndroidUtil.getString(R.string.t_password_change_success);
            AppLogger.logDebug(TAG, "eventComing: message=" + message);
            // contentView is set in onCreate; post queues the toast on that view's thread.
            if (contentView != null) {
                contentView.post(() -> showToast(message));
            }
        }
    }

    private void showToast(String message) {
        showToastMessage(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.h_flash_password_check:
                // Reads the switch as shown now: on leads to the close screen, off leads to the
                // set screen. The logged result is the intended new state, so checked=true with
                // isLeft=true logs result "off" and earbud "left".
                boolean checked = binding.hFlashPasswordCheck.isCheckedState();
                if (checked) {
                    FlashEncryptionPasswordCloseActivity.start(isLeft);
                } else {
                    FlashEncryptionPasswordSetActivity.start(isLeft);
                }
                HashMap<String, Object> data = new HashMap<>();
                data.put("result", checked ? "off" : "on");
                data.put("earbud", isLeft ? "left" : "right");
                OpCodeManager.getInstance().onEvent("A0360", data);
                break;
            case R.id.h_flash_password_edit_layout:
                FlashEncryptionPasswordChangeActivity.start(isLeft);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlashEncryptionEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // eventComing uses this view as the popup anchor and to post the toast.
        contentView = binding.rootview;

        binding.back.setOnClickListener(this);
        // Must be read before registerListener so that the status filter compares against the
        // right side.
        isLeft = getIntent().getBooleanExtra("LEFT", false);
        binding.hFlashPasswordEditLayout.setOnClickListener(this);

        // 初始化开关控件
        initStateIcons();
        binding.hFlashPasswordCheck.setOnClickListener(this);
        binding.hFlashPasswordCheck.setStateList(stateIconMap);
        binding.hFlashPasswordCheck.setOnTouchListener(null);
        // Stays off until the first status reply for this side arrives.
        binding.hFlashPasswordCheck.setChecked(false); // 默认关闭
        binding.baseTitleName.setText(AndroidUtil.getString(isLeft ? R.string.setting_gesture_left : R.string.setting_gesture_right));
        registerListener();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OfflineRecordManager.getInstance().removeListener(TAG);
        HeadsetManager.getInstance().removePowerListener(TAG);
    }

    public final void initListener() {
        HeadsetManager.getInstance().addPowerListener(TAG, this::updatePowerEntity);
    }

    /**
     * Must run before setStateList, which receives this map.
     */
    public final void initStateIcons() {
        stateIconMap = new EnumMap<>(State.class);
        stateIconMap.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIconMap.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIconMap.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

}
