/*
 * Shows the battery and position state dialog for another headset model, on a layout with a dark
 * root background and a check image for each earbud. initView binds the same inherited view fields
 * as the other variants and adds the two check images. setOfflineState is extended so each side's
 * check image appears while that earbud is offline. StateDialog's refreshPower calls
 * setOfflineState on every refresh, so the check images follow the online flags read from the
 * headset entity.
 */
package app.headset.state;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.PicFactory;

import log.AppLogger;

public class AthenaStateDialog extends StateDialog {
    public AthenaStateDialog(Context context) {
        super(context);
    }

    /**
     * Wired to the root view in initView, so a tap anywhere on the full-screen dialog closes it.
     */
    private void onRootClicked(View view) {
        this.dismissIfShowing();
    }

    /**
     * Bound at the end of initView and null until then, so setOfflineState would throw if
     * refreshPower ran before initView.
     */
    public ImageView leftCheckImage;
    public ImageView rightCheckImage;

    /**
     * Runs the base dimming and disconnect text first, then toggles each check image. INVISIBLE
     * rather than GONE keeps the image's space, so the row does not shift when a side goes offline
     * and comes back.
     */
    @Override
    public void setOfflineState(boolean leftOffline, boolean rightOffline) {
        super.setOfflineState(leftOffline, rightOffline);

        if (leftOffline) {
            leftCheckImage.setVisibility(View.VISIBLE);

        } else {
            leftCheckImage.setVisibility(View.INVISIBLE);
        }

        if (rightOffline) {
            rightCheckImage.setVisibility(View.VISIBLE);

        } else {
            rightCheckImage.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public boolean isCanceledOnTouchBack() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tws_state_dialog_athena;
    }

    /**
     * Binds the same fields as the other variants, plus the root background colour and the two
     * check images; rootview is looked up twice, once for the click listener and once for the
     * background.
     */
    @Override
    public void initView(View root) {
        AppLogger.logVerbose("TwsAthenaStateDialog", "  initViews");
        caseTipImage = root.findViewById(R.id.state_case_tip_image);
        headsetTipLayout = root.findViewById(R.id.state_headset_tip_layout);
        leftTipLayout = root.findViewById(R.id.state_left_tip_layout);
        rightTipLayout = root.findViewById(R.id.state_right_tip_layout);

        leftRightLayout = root.findViewById(R.id.state_left_right_layout);

        leftRightBatteryImage = root.findViewById(R.id.state_left_right_battery_image);

        leftRightChargeImage = root.findViewById(R.id.state_left_right_charge_image);
        leftRightPower = root.findViewById(R.id.state_left_right_power);
        leftRightPowerPercent = root.findViewById(R.id.state_left_right_power_percent);

        leftLayout = root.findViewById(R.id.state_left_layout);

        leftBatteryImage = root.findViewById(R.id.state_left_battery_image);

        leftChargeImage = root.findViewById(R.id.state_left_charge_image);

        leftPower = root.findViewById(R.id.state_left_power);
        leftPowerPercent = root.findViewById(R.id.state_left_power_percent);
        leftTwsLayout = root.findViewById(R.id.state_left_tws_layout);

        rightLayout = root.findViewById(R.id.state_right_layout);

        rightBatteryImage = root.findViewById(R.id.state_right_battery_image);

        rightChargeImage = root.findViewById(R.id.state_right_charge_image);

        rightPower = root.findViewById(R.id.state_right_power);
        rightPowerPercent = root.findViewById(R.id.state_right_power_percent);
        rightTwsLayout = root.findViewById(R.id.state_right_tws_layout);

        caseLayout = root.findViewById(R.id.state_case_layout);

        caseBatteryImage = root.findViewById(R.id.state_case_battery_image);

        caseChargeImage = root.findViewById(R.id.state_case_charge_image);
        casePower = root.findViewById(R.id.state_case_power);
        casePowerPercent = root.findViewById(R.id.state_case_power_percent);

        chargeErrorTip = root.findViewById(R.id.tv_chargeerrortip);

        leftDeviceImage = root.findViewById(R.id.dev_left);
        rightDeviceImage = root.findViewById(R.id.dev_right);

        caseIcon = root.findViewById(R.id.case_icon);
        bothIcon = root.findViewById(R.id.both_icon);
        leftIcon = root.findViewById(R.id.left_icon);
        rightIcon = root.findViewById(com.vl.sbc.R.id.right_icon);

        caseIcon.setImageResource(PicFactory.getPowerIconCircle(3));
        bothIcon.setImageResource(PicFactory.getPowerIconCircle(4));
        leftIcon.setImageResource(PicFactory.getPowerIconCircle(1));
        rightIcon.setImageResource(PicFactory.getPowerIconCircle(2));

        root.findViewById(R.id.rootview).setOnClickListener((view) -> onRootClicked(view));

        leftDeviceImage.setImageResource(PicFactory.getSideIcon(1));
        rightDeviceImage.setImageResource(PicFactory.getSideIcon(2));
        caseTipImage.setImageResource(PicFactory.getSideIcon(3));

        // The layout root gets its own colour from resources, drawn over the window background
        // that StateDialog.onCreate sets.
        root.findViewById(R.id.rootview).setBackgroundColor(getContext().getResources().getColor(R.color.device_power_black_bg));

        leftCheckImage = root.findViewById(R.id.left_check_img);
        rightCheckImage = root.findViewById(R.id.right_check_img);

    }

    /**
     * These overrides only delegate; keeping the super calls keeps StateDialog's listener
     * registration on show and its removal on dismiss.
     */
    @Override
    public void onBaseDismiss() {
        super.onBaseDismiss();
    }

    @Override
    public void onBaseShow() {
        super.onBaseShow();
    }

    /**
     * The status bar style is applied here and again inside StateDialog.onCreate, which also sizes
     * the window and draws the first refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.applyStatusBarStyle();
        super.onCreate(savedInstanceState);
    }
}
