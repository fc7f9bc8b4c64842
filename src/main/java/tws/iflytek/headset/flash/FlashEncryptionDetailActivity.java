/*
 * Shows, for each earbud, whether its flash-recording password is on, and sends taps on the left
 * or right row to the edit screen for that earbud. On create it adds offlineListener to
 * OfflineRecordManager and queries passwords at once. The query, set and delete replies are posted
 * to the UI thread before they write the status labels. A power listener keeps the last
 * PowerEntity and queries again whenever either earbud's online flag flips. Both listeners are
 * keyed by TAG and removed in onDestroy, and a headset disconnect closes the screen.
 */
package tws.iflytek.headset.flash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.entity.PowerEntity;

import app.mic.OfflineRecordManager;

import log.AppLogger;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.databinding.ActivityFlashEncryptionDetailBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;

/**
 * 闪录加密详情页
 */
public class FlashEncryptionDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before registerListener runs, so the offline callbacks find it set when
     * they write the labels.
     */
    public ActivityFlashEncryptionDetailBinding binding;
    /**
     * Last power report; null until the first one arrives, which is only stored so that later
     * reports have something to compare against.
     */
    public PowerEntity powerEntity = null;

    private final static String TAG = "FlashEncryptionDetailActivity";

    /**
     * Takes no extras; the screen reads headset state itself once it is created.
     */
    public static void start() {
        Intent intent = new Intent(BaseApp.getAppContext(), FlashEncryptionDetailActivity.class);
        AndroidUtil.startActivity(intent);
    }

    @Override
    public void onDisconnectedRefresh() {
        AppLogger.logDebug(TAG, "onHeadsetDisconnected: 耳机断开连接, 退出界面");
        finish();
    }

    /**
     * XOR is true only when a flag differs, e.g. old left=true/right=false and new
     * left=false/right=false flips left and queries again; the first report only stores, since
     * onCreate already queried.
     */
    private void updatePowerEntity(PowerEntity entity) {
        if (powerEntity != null) {
            if (powerEntity.isLeftOnline() ^ entity.isLeftOnline() || powerEntity.isRightOnline() ^ entity.isRightOnline()) {
                AppLogger.logDebug(TAG, "initListener: 耳机上下线, 查询密码");
                OfflineRecordManager.getInstance().queryPasswords();
            }
        }
        powerEntity = entity;
    }

    public final EmptyOfflineCtrlListener offlineListener = new EmptyOfflineCtrlListener() {
        @Override
        public void offlinePasswordStatusQuery(String mac, boolean isLeft, Boolean open) {
            // Hops to the UI thread because the handler writes to views.
            runOnUiThread(() -> showStatusResult(isLeft, open));
        }

        @Override
        public void offlinePasswordSet(String mac, boolean isLeft, Boolean success) {
            runOnUiThread(() -> showSetResult(success, isLeft));
        }

        @Override
        public void offlinePasswordDelete(String mac, boolean isLeft, Boolean success) {
            runOnUiThread(() -> showDeleteResult(success, isLeft));
        }

        // A label is cleared when HeadsetManager says that earbud is offline at display time, even
        // if the reply said open; e.g. isLeft=true with left offline empties the left label. A
        // null headset counts as both earbuds offline.
        private void showStatusResult(boolean isLeft, Boolean open) {
            HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
            AppLogger.logDebug(TAG, "offlinePasswordStatusQuery: isLeft=" + isLeft + ", isOpen=" + open);
            boolean hasLeft = entity != null && entity.isLeftOnline();
            boolean hasRight = entity != null && entity.isRightOnline();
            AppLogger.logDebug(TAG, "offlinePasswordStatusQuery: hasLeft=" + hasLeft + ", hasRight=" + hasRight);
            if (isLeft) {
                if (hasLeft) {
                    binding.hFlashPasswordStatusL.setText(open ? AndroidUtil.getString(R.string.t_turned_on) : AndroidUtil.getString(R.string.t_not_turned_on));
                } else {
                    binding.hFlashPasswordStatusL.setText("");
                }
            } else {
                if (hasRight) {
                    binding.hFlashPasswordStatusR.setText(open ? AndroidUtil.getString(R.string.t_turned_on) : AndroidUtil.getString(R.string.t_not_turned_on));
                } else {
                    binding.hFlashPasswordStatusR.setText("");
                }
            }
        }

        // Only a successful set changes the label, to "turned on"; on failure the earlier text
        // stays.
        private void showSetResult(Boolean success, boolean isLeft) {
            if (success) {
                if (isLeft) {
                    binding.hFlashPasswordStatusL.setText(AndroidUtil.getString(R.string.t_turned_on));
                } else {
                    binding.hFlashPasswordStatusR.setText(AndroidUtil.getString(R.string.t_turned_on));
                }
            }

        }

        // Only a successful delete changes the label, to "not turned on"; on failure the earlier
        // text stays.
        private void showDeleteResult(Boolean success, boolean isLeft) {
            if (success) {
                if (isLeft) {
                    binding.hFlashPasswordStatusL.setText(AndroidUtil.getString(R.string.t_not_turned_on));
                } else {
                    binding.hFlashPasswordStatusR.setText(AndroidUtil.getString(R.string.t_not_turned_on));
                }
            }
        }
    };

    /**
     * The listener is added before the query so that the replies to this query reach
     * offlineListener.
     */
    public final void registerListener() {
        OfflineRecordManager.getInstance().addListener(TAG, offlineListener);
        OfflineRecordManager.getInstance().queryPasswords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Checks run in order: no headset gives the disconnect toast, left offline gives the
            // left-side tip, otherwise the edit screen opens with true for left.
            case R.id.h_flash_password_layout_left: {
                HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
                if (entity == null) {
                    showToastMessage(AndroidUtil.getString(R.string.headset_disconnect));
                    return;
                }

                if (!entity.isLeftOnline()) {
                    showToastMessage(AndroidUtil.getString(R.string.t_flash_encryption_left_tip));
                    return;
                }
                FlashEncryptionEditActivity.start(true);
            }
            break;
            // Same checks for the right earbud; the edit screen opens with false for right.
            case R.id.h_flash_password_layout_right: {
                HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
                if (entity == null) {
                    showToastMessage(AndroidUtil.getString(R.string.headset_disconnect));
                    return;
                }
                if (!entity.isRightOnline()) {
                    showToastMessage(AndroidUtil.getString(R.string.t_flash_encryption_right_tip));
                    return;
                }
                FlashEncryptionEditActivity.start(false);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlashEncryptionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(this);
        binding.hFlashPasswordLayoutLeft.setOnClickListener(this);
        binding.hFlashPasswordLayoutRight.setOnClickListener(this);

        // Runs after the binding is inflated because the replies write to it.
        registerListener();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keyed by TAG, the same key used when both listeners were added.
        OfflineRecordManager.getInstance().removeListener(TAG);
        HeadsetManager.getInstance().removePowerListener(TAG);
    }

    public final void initListener() {
        HeadsetManager.getInstance().addPowerListener(TAG, this::updatePowerEntity);
    }
}
