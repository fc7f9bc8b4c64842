/*
 * Sets up a dialog that shows battery and charging state for the left earbud, the right earbud,
 * both together and the case. initView binds each group's battery image, charge image, power text
 * and percent text, and sets the four circle icons and the side images from PicFactory. It then
 * resizes the case and earbud images and picks a background color by the device type that
 * HeadsetManager reports. Both cancel flags return true, a tap on the root view dismisses the
 * dialog, and onCreate applies the status bar style before the superclass runs.
 */
package app.headset.state;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritia.bluetooth.device.enums.DeviceType;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;

import log.AppLogger;

public class StateProDialog extends StateDialog {

    /**
     * Fills the inherited view fields from R.layout.tws_state_dialog. The findViewById lookups
     * must run first because the sizing code below reads layout params from caseTipImage and the
     * two device images.
     */
    @Override
    public void initView(View view) {
        AppLogger.logVerbose("TwsStateProDialog", "  initViews");
        caseTipImage = (ImageView) view.findViewById(R.id.state_case_tip_image);
        headsetTipLayout = (LinearLayout) view.findViewById(R.id.state_headset_tip_layout);
        leftTipLayout = (LinearLayout) view.findViewById(R.id.state_left_tip_layout);
        rightTipLayout = (LinearLayout) view.findViewById(R.id.state_right_tip_layout);

        leftRightLayout = (LinearLayout) view.findViewById(R.id.state_left_right_layout);
        leftRightBatteryImage = (ImageView) view.findViewById(R.id.state_left_right_battery_image);
        leftRightChargeImage = (ImageView) view.findViewById(R.id.state_left_right_charge_image);
        leftRightPower = (TextView) view.findViewById(R.id.state_left_right_power);
        leftRightPowerPercent = (TextView) view.findViewById(R.id.state_left_right_power_percent);

        leftLayout = (LinearLayout) view.findViewById(R.id.state_left_layout);
        leftBatteryImage = (ImageView) view.findViewById(R.id.state_left_battery_image);
        leftChargeImage = (ImageView) view.findViewById(R.id.state_left_charge_image);
        leftPower = (TextView) view.findViewById(R.id.state_left_power);
        leftPowerPercent = (TextView) view.findViewById(R.id.state_left_power_percent);
        leftTwsLayout = (RelativeLayout) view.findViewById(R.id.state_left_tws_layout);
        rightLayout = (LinearLayout) view.findViewById(R.id.state_right_layout);
        rightBatteryImage = (ImageView) view.findViewById(R.id.state_right_battery_image);
        rightChargeImage = (ImageView) view.findViewById(R.id.state_right_charge_image);
        rightPower = (TextView) view.findViewById(R.id.state_right_power);
        rightPowerPercent = (TextView) view.findViewById(R.id.state_right_power_percent);
        rightTwsLayout = (RelativeLayout) view.findViewById(R.id.state_right_tws_layout);

        caseLayout = (LinearLayout) view.findViewById(R.id.state_case_layout);
        caseBatteryImage = (ImageView) view.findViewById(R.id.state_case_battery_image);
        caseChargeImage = (ImageView) view.findViewById(R.id.state_case_charge_image);
        casePower = (TextView) view.findViewById(R.id.state_case_power);
        casePowerPercent = (TextView) view.findViewById(R.id.state_case_power_percent);

        chargeErrorTip = (TextView) view.findViewById(R.id.tv_chargeerrortip);
        leftDeviceImage = (ImageView) view.findViewById(R.id.dev_left);
        rightDeviceImage = (ImageView) view.findViewById(R.id.dev_right);

        caseIcon = (ImageView)view.findViewById(R.id.case_icon);
        bothIcon = (ImageView)view.findViewById(R.id.both_icon);
        leftIcon = (ImageView)view.findViewById(R.id.left_icon);
        rightIcon = (ImageView)view.findViewById(com.vl.sbc.R.id.right_icon);
        // Arguments 1 to 4 are paired here with the left, right, case and combined icons.
        // getSideIcon below uses the same 1, 2 and 3 pairing for left, right and case.
        caseIcon.setImageResource(PicFactory.getPowerIconCircle(3));
        bothIcon.setImageResource(PicFactory.getPowerIconCircle(4));
        leftIcon.setImageResource(PicFactory.getPowerIconCircle(1));
        rightIcon.setImageResource(PicFactory.getPowerIconCircle(2));

        // The type is read once, and the switch below works from this value only.
        DeviceType type= HeadsetManager.getInstance().getDeviceType2();
        StateProDialog previewDialog=this;
        // The listener goes through onRootClick to dismissIfShowing, so a tap on the root that no
        // child consumes closes the dialog.
        view.findViewById(R.id.rootview).setOnClickListener(v -> previewDialog.onRootClick(v));

        // These casts require the case tip image to sit in a FrameLayout and the device images in
        // a LinearLayout in the layout file. Any other parent type throws ClassCastException here.
        FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams)caseTipImage.getLayoutParams();
        LinearLayout.LayoutParams headsetParams1 = (LinearLayout.LayoutParams)leftDeviceImage.getLayoutParams();
        LinearLayout.LayoutParams headsetParams2 = (LinearLayout.LayoutParams)rightDeviceImage.getLayoutParams();

        // The nobox dimensions are the default earbud size, kept by BUDS and LITE. PRO overwrites
        // them with the lion dimensions before applying them.
        headsetParams1.width=(int)(getContext().getResources().getDimension(R.dimen.nobox_device_with));
        headsetParams1.height = (int)(getContext().getResources().getDimension(R.dimen.nobox_device_heigth));

        headsetParams2.width=(int) (getContext().getResources().getDimension(R.dimen.nobox_device_with));
        headsetParams2.height = (int) (getContext().getResources().getDimension(R.dimen.nobox_device_heigth));
        leftDeviceImage.setImageResource(PicFactory.getSideIcon(1));
        rightDeviceImage.setImageResource(PicFactory.getSideIcon(2));
        caseTipImage.setImageResource(PicFactory.getSideIcon(3));
        // There is no default branch, so any other type keeps the XML sizes and background and
        // only gets the icons set above. For example, BUDS gets a 220 by 240 dp case image on
        // device_power_bg, LITE the same size on device_power_black_bg, and PRO a 242 by 400 dp
        // case image.
        switch (type){
            case BUDS:
                leftDeviceImage.setLayoutParams(headsetParams1);
                rightDeviceImage.setLayoutParams(headsetParams2);
                boxParams.width= AndroidUtil.dip2px(getContext(),220);
                boxParams.height=AndroidUtil.dip2px(getContext(),240);
                caseTipImage.setLayoutParams(boxParams);
                view.findViewById(R.id.rootview).setBackgroundColor(getContext().getResources().getColor(R.color.device_power_bg));
                break;
            case LITE:
                boxParams.width= AndroidUtil.dip2px(getContext(),220);
                boxParams.height=AndroidUtil.dip2px(getContext(),240);
                caseTipImage.setLayoutParams(boxParams);
                leftDeviceImage.setLayoutParams(headsetParams1);
                rightDeviceImage.setLayoutParams(headsetParams2);
                view.findViewById(R.id.rootview).setBackgroundColor(getContext().getResources().getColor(R.color.device_power_black_bg));
                break;
            case PRO:
                boxParams.width= AndroidUtil.dip2px(getContext(),242);
                boxParams.height=AndroidUtil.dip2px(getContext(),400);
                caseTipImage.setLayoutParams(boxParams);
                // Width and height are set on both param objects before setLayoutParams, so the
                // params that get applied carry the lion size, not the nobox size set earlier.
                headsetParams1.width=(int)(getContext().getResources().getDimension(R.dimen.lion_device_with));
                headsetParams1.height = (int)(getContext().getResources().getDimension(R.dimen.lion_device_heigth));
                headsetParams2.width=(int) (getContext().getResources().getDimension(R.dimen.lion_device_with));
                headsetParams2.height = (int) (getContext().getResources().getDimension(R.dimen.lion_device_heigth));
                leftDeviceImage.setLayoutParams(headsetParams1);
                rightDeviceImage.setLayoutParams(headsetParams2);
                view.findViewById(R.id.rootview).setBackgroundColor(getContext().getResources().getColor(R.color.device_power_black_bg));
                break;
        }
    }

    /**
     * This is the private target of the root click listener, and it ignores its view argument.
     */
    private void onRootClick(View v) {
        dismissIfShowing();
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
        return R.layout.tws_state_dialog;
    }

    @Override
    public void onBaseDismiss() {
        super.onBaseDismiss();
    }

    @Override
    public void onBaseShow() {
        super.onBaseShow();
    }

    public StateProDialog(Context context) {
        super(context);
    }

    /**
     * Order matters here: the status bar style is applied before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyStatusBarStyle();
        super.onCreate(savedInstanceState);
    }

}
