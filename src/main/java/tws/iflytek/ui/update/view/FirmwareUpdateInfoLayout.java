/*
 * Shows either the update details (current and new version, tips) or a done panel with the
 * installed version, and switches between them. updateState picks the panel from needUpdate,
 * userCancelled and whether FirmwareUpdateUtil has a target version. When the headset link is up,
 * it asks HeadsetManager for both earbud versions. The answer is posted to the UI thread, where
 * the older of the two versions is cached in SettingsCache, refreshDoneRunnable runs, and the
 * version texts are filled. Buttons run onNextRunnable to start the upgrade, or run
 * onErrorRunnable or fall back to the done panel on cancel.
 */
package tws.iflytek.ui.update.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import settings.SettingsCache;

import com.garritia.bluetooth.utils.HexHelper;

import headset.control.TwsSdkControl;

import tws.iflytek.headset.R;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;

import log.AppLogger;

/**
 * 版本升级的布局----升级版本信息页面
 */
public class FirmwareUpdateInfoLayout extends UpdateBaseLayout implements View.OnClickListener {

    private static final String TAG = "FirmwareUpdateInfoLayout";

    public LinearLayout detailLayout; //升级布局
    public TextView currentVersionView;
    public TextView targetVersionView;
    public TextView targetTipView;

    public LinearLayout doneLayout;//升级结束布局
    public TextView doneCurrentVersionView;
    public TextView doneTipView;


    /**
     * Set by the owner through setFrom. A value of 1 makes cancel run onErrorRunnable instead of
     * switching to the done panel.
     */
    public int from;
    /**
     * Written only in refreshVersionInfo on the auto path; onClick compares it with targetVersion
     * to block upgrading to the same version.
     */
    public String currentVersion;
    public String targetVersion;

    /**
     * Once true, updateState shows the done panel whatever needUpdate says; nothing in this class
     * sets it back to false.
     */
    public boolean userCancelled = false;//用户主动取消
    public boolean fromAuto;

    public TextView cancelButton;

    /**
     * Runs after each version refresh, and from updateState when the headset is not connected.
     */
    public Runnable refreshDoneRunnable;

    public void setFrom(int from) {
        this.from = from;
    }

    public FirmwareUpdateInfoLayout(Context context) {
        this(context, null);
    }

    public FirmwareUpdateInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirmwareUpdateInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FirmwareUpdateInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_firmware_update_info, this, true);
        view.findViewById(R.id.firmware_update_start).setOnClickListener(this);
        view.findViewById(R.id.firmware_update_cancel).setOnClickListener(this);
        view.findViewById(R.id.firmware_update_back).setOnClickListener(this);

        detailLayout = view.findViewById(R.id.firmware_update_detail_layout);
        currentVersionView = view.findViewById(R.id.firmware_update_current_version);
        targetVersionView = view.findViewById(R.id.firmware_update_target_version);
        targetTipView = view.findViewById(R.id.firmware_update_target_tip);

        doneLayout = view.findViewById(R.id.firmware_update_done_layout);
        doneCurrentVersionView = view.findViewById(R.id.firmware_done_current_version);
        doneTipView = view.findViewById(R.id.firmware_done_tip);

        cancelButton = view.findViewById(R.id.firmware_update_cancel);
    }

    /**
     * targetVersion is refreshed only on the update path. After a cancel it keeps its old value,
     * which the unconnected branch below still shows.
     */
    public void updateState(boolean needUpdate) {
        if (!userCancelled && needUpdate) {
            targetVersion = FirmwareUpdateUtil.getInstance().getVersion();
            if (!TextUtils.isEmpty(targetVersion)) {
                detailLayout.setVisibility(VISIBLE);
                doneLayout.setVisibility(GONE);
            } else {
                detailLayout.setVisibility(GONE);
                doneLayout.setVisibility(VISIBLE);
            }
        } else {
            detailLayout.setVisibility(GONE);
            doneLayout.setVisibility(VISIBLE);
        }

        // If connected, versions are fetched asynchronously. If not, the done panel shows the
        // target version in place of the installed one.
        if (TwsSdkControl.getInstance().isConnected2()) {
            AppLogger.logVerbose(TAG, "spp已经链接");
            bindVersionInfo();
        } else {
            AppLogger.logVerbose(TAG, "spp未链接");
            //没有连接耳机，则直接防到右边目标版本
            if (!TextUtils.isEmpty(targetVersion)) {
                doneCurrentVersionView.setText(String.format(
                        AndroidUtil.getString(R.string.setting_firmwareUpdate_version), targetVersion));
            }
            if (null != refreshDoneRunnable) {
                refreshDoneRunnable.run();
            }
        }
    }

    /**
     * The version request is fired first; the target-version text and tips are filled right away
     * without waiting for the reply.
     */
    public final void bindVersionInfo() {
        HeadsetManager.getInstance().requestVersions(
                this::onFirmwareVersionChanged
        );

        if (!TextUtils.isEmpty(targetVersion)) {
            targetVersionView.setText(String.format(AndroidUtil.getString(R.string.new_version), targetVersion));
        }
        targetTipView.setText(FirmwareUpdateUtil.getInstance().getTips());
    }

    /**
     * The third argument is not used; the update is posted to the view so refreshVersionInfo runs
     * on the UI thread.
     */
    private void onFirmwareVersionChanged(String left, String right, String id) {
        currentVersionView.post(() -> refreshVersionInfo(left, right));
    }

    /**
     * Picks the older earbud version. Example: left "1.2", right "1.3" gives compareVersion -1, so
     * "1.2" is chosen. If only one side is non-empty that one is used, and if both are empty the
     * result is "".
     */
    private void refreshVersionInfo(String left, String right) {
        String version = "";
        if (!TextUtils.isEmpty(left)) {
            if (!TextUtils.isEmpty(right)) {//两个都不为空
                if (HexHelper.compareVersion(left, right) >= 0) {//0: 相等 ， 1：大于，-1：小于
                    version = right;
                } else {
                    version = left;
                }
            } else {//left不为空，right为空
                version = left;
            }
        } else if (!TextUtils.isEmpty(right)) {//left为空right不为空
            version = right;
        }

        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CURRENT_FIRMWARE_VERSION", version);
        if (null != refreshDoneRunnable) {
            refreshDoneRunnable.run();
        }
        // The done-panel tip follows the update type, not the version comparison below.
        boolean needUpdate=FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate;
        if(needUpdate){
            doneTipView.setText(AndroidUtil.getString(R.string.can_be_upgraded));
        }else{
            doneTipView.setText(AndroidUtil.getString(R.string.the_latest_version));
        }
        // A null targetVersion never equals version, so on the auto path the detail texts are
        // filled. Any match, or a manual entry, forces the done panel.
        if (!version.equals(targetVersion) && fromAuto) {
            currentVersion = version;
            if (!TextUtils.isEmpty(targetVersion)) {
                doneCurrentVersionView.setText(String.format(
                        AndroidUtil.getString(R.string.setting_firmwareUpdate_version), version));
            } else {
                doneCurrentVersionView.setText(String.format(
                        AndroidUtil.getString(R.string.setting_firmwareUpdate_version), version));
            }
            currentVersionView.setText(String.format(
                    AndroidUtil.getString(R.string.setting_firmwareUpdate_version), version));
        } else {//手动升级，不进入升级中界面
            detailLayout.setVisibility(GONE);
            doneLayout.setVisibility(VISIBLE);
            doneCurrentVersionView.setText(String.format(
                    AndroidUtil.getString(R.string.setting_firmwareUpdate_version), version));
        }

    }

    @Override
    public void onClick(View v) {
        if (R.id.firmware_update_start == v.getId()) {
            //当前固件版本号与升级版本号一样时，toast提示已经是最新版本
            if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(targetVersion) && currentVersion.equals(targetVersion)) {
                Toast.makeText(getContext(), AndroidUtil.getString(R.string.the_latest_version), Toast.LENGTH_SHORT).show();
                return;
            }
            if (null != onNextRunnable) {
                onNextRunnable.run();
            }
        } else if (R.id.firmware_update_back == v.getId()) {
            if (null != onErrorRunnable) {
                onErrorRunnable.run();
            }
        } else if (R.id.firmware_update_cancel == v.getId()) {
            if (from == 1) {
                if (null != onErrorRunnable) {
                    onErrorRunnable.run();
                }
            } else {
                boolean hasUpdate = FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate;
                if (hasUpdate) {
                    doneTipView.setText(AndroidUtil.getString(R.string.can_be_upgraded));
                } else {
                    doneTipView.setText(AndroidUtil.getString(R.string.the_latest_version));
                }

                // The flag is set before updateState(true) so that call lands on the done panel.
                // If the headset is connected, it also requests the versions again.
                userCancelled = true;
                updateState(true);
            }
        }
    }

    public void setRefreshDoneRunnable(Runnable refreshDoneRunnable) {
        this.refreshDoneRunnable = refreshDoneRunnable;
    }

    public void setAuto(boolean auto) {
        fromAuto = auto;
    }

}
