/*
 * Base for the full-screen headset state dialogs. It picks a variant for the connected device type
 * and turns the headset entity and charging case state into battery images, numbers, colours and
 * layout visibility. Subclasses supply the layout and bind the public view fields in initView, and
 * this class then does all the drawing. onCreate sizes the window and draws once. onBaseShow
 * registers a power listener that reposts refreshPower to the UI thread on each update, and
 * onBaseDismiss removes it under the same key.
 */
package app.headset.state;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritia.base.BaseDialog;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ChargingCaseBatteryManager;
import tws.iflytek.headset.utils.HeadsetManager;

import log.AppLogger;

public abstract class StateDialog extends BaseDialog {

    public StateDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    /**
     * Chooses the variant from the manager's device type: AIR gets AthenaStateDialog and AIR2 gets
     * Air2StateDialog. Every other value, null included since only == is used, falls through to
     * StateProDialog.
     */
    public static StateDialog createForDevice(Context context) {
        DeviceType deviceType = HeadsetManager.getInstance().getDeviceType2();
        if (deviceType == DeviceType.AIR) {
            return new AthenaStateDialog(context);

        } else if (deviceType == DeviceType.AIR2) {
            return new Air2StateDialog(context);
        } else {
            return new StateProDialog(context);
        }
    }

    /**
     * These view fields are public and filled by the subclass's initView, and every drawing method
     * here assumes they are already bound.
     */
    public LinearLayout leftLayout;

    public ImageView leftBatteryImage;

    public ImageView leftChargeImage;

    public TextView leftPower;

    public RelativeLayout leftTwsLayout;

    public LinearLayout rightLayout;


    public ImageView rightBatteryImage;

    public ImageView rightChargeImage;

    public TextView rightPower;
    public RelativeLayout rightTwsLayout;

    public LinearLayout caseLayout;


    public ImageView caseBatteryImage;

    public ImageView caseChargeImage;

    public TextView casePower;

    public TextView leftRightPowerPercent;

    public TextView leftPowerPercent;

    public TextView rightPowerPercent;
    public TextView casePowerPercent;
    public ImageView leftDeviceImage;
    public ImageView rightDeviceImage;
    public ImageView caseIcon;
    public ImageView bothIcon;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView chargeErrorTip;
    public ImageView caseTipImage;
    public LinearLayout headsetTipLayout;
    public LinearLayout leftTipLayout;
    public LinearLayout rightTipLayout;
    public LinearLayout leftRightLayout;


    public ImageView leftRightBatteryImage;

    public ImageView leftRightChargeImage;

    public TextView leftRightPower;

    /**
     * Recomputed on each refreshPower: true only when the earbud reports InCase and the case state
     * is realtime.
     */
    public boolean leftInCase;
    public boolean rightInCase;


    /**
     * Start as true, so the dialog treats both sides as online until refreshPower reads the
     * entity.
     */
    public boolean leftOnline = true;
    public boolean rightOnline = true;

    /**
     * The arguments are offline flags, so callers pass the negated online flags. Offline dims a
     * side's tip and tws layouts to 0.2, shows the offline battery icon and the disconnect text at
     * size 14, and hides the percent. Online restores full alpha, on the whole side layout too,
     * along with size 20 and the percent. Text colour is not restored here; setPowerLevel sets it
     * when refreshPower later calls showBattery for that side.
     */
    public void setOfflineState(boolean leftOffline, boolean rightOffline) {
        if (leftOffline) {
            leftTipLayout.setAlpha(0.2f);
            leftTwsLayout.setAlpha(0.2f);
            leftBatteryImage.setImageResource(R.mipmap.icon_home_battery_offline);
            leftPower.setText(R.string.disconnect);
            leftPower.setTextSize(14);
            leftPower.setTextColor(Color.parseColor("#7AF7F7FC"));
            leftPowerPercent.setTextColor(Color.parseColor("#7AF7F7FC"));
            leftPowerPercent.setVisibility(View.GONE);
        } else {
            leftTwsLayout.setAlpha(1);
            leftTipLayout.setAlpha(1);
            leftLayout.setAlpha(1);
            leftPower.setTextSize(20);
            leftPowerPercent.setVisibility(View.VISIBLE);

        }

        if (rightOffline) {
            rightTipLayout.setAlpha(0.2f);
            rightTwsLayout.setAlpha(0.2f);
            rightBatteryImage.setImageResource(R.mipmap.icon_home_battery_offline);
            rightPower.setText(R.string.disconnect);
            rightPower.setTextSize(14);
            rightPower.setTextColor(Color.parseColor("#7AF7F7FC"));
            rightPowerPercent.setTextColor(Color.parseColor("#7AF7F7FC"));
            rightPowerPercent.setVisibility(View.GONE);
        } else {
            rightLayout.setAlpha(1);
            rightTipLayout.setAlpha(1);
            rightPower.setTextSize(20);
            rightTwsLayout.setAlpha(1);
            rightPowerPercent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps power to one of six battery images and three colours, applied to both the number and
     * the percent view. Values over 100 are clamped, but there is no lower clamp, so a negative
     * value falls into the lowest bucket and is printed as is. Up to 20 gives image 0 with the
     * empty colour. 21 to 40, 41 to 60 and 61 to 70 give images 1 to 3 with the low colour. 71 to
     * 80 gives image 4 and above 80 gives image 5, both with the full colour. Example: 75 gives
     * image 4 and text 75; 130 gives image 5 and text 100.
     */
    public void setPowerLevel(ImageView batteryView, TextView textView, TextView mPowerTip, int power) {
        if (power > 100) {
            power = 100;
        }
        if (power <= 20) {
            batteryView.setImageResource(R.mipmap.icon_home_battery_de_0);
            textView.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_emp));
            mPowerTip.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_emp));
        } else if (power <= 40) {
            batteryView.setImageResource(R.mipmap.icon_home_battery_de_1);
            textView.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_low));
            mPowerTip.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_low));
        } else if (power <= 60) {
            batteryView.setImageResource(R.mipmap.icon_home_battery_de_2);
            textView.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_low));
            mPowerTip.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_low));
        } else if (power <= 70) {
            batteryView.setImageResource(R.mipmap.icon_home_battery_de_3);
            textView.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_low));
            mPowerTip.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_low));
        } else if (power <= 80) {
            batteryView.setImageResource(R.mipmap.icon_home_battery_de_4);
            textView.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_full));
            mPowerTip.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_full));
        } else {
            batteryView.setImageResource(R.mipmap.icon_home_battery_de_5);
            textView.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_full));
            mPowerTip.setTextColor(getContext().getResources().getColor(R.color.device_iflybuds_cicle_full));
        }

        textView.setText("" + power);
    }

    /**
     * Always draws the level, but changes the charge icon only when charView is non-null. A real
     * charge flag shows the icon only if inCase is true; without it, the virtual flag alone
     * decides. Example: isCharging true and inCase false hide the icon even when isVirtualCharge
     * is true.
     */
    public void showBattery(ImageView batteryView, TextView textView, TextView mPowerTip, ImageView charView, int power, boolean isCharging, boolean isVirtualCharge, boolean inCase) {
        setPowerLevel(batteryView, textView, mPowerTip, power);

        if (charView == null) {
            return;
        }

        if (isCharging) {
            if (inCase) {
                charView.setVisibility(View.VISIBLE);
            } else {
                charView.setVisibility(View.GONE);
            }
        } else if (isVirtualCharge) {
            charView.setVisibility(View.VISIBLE);
        } else {
            charView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the view fields bound by initView. With no headset entity it returns without touching
     * the views, so the last drawn state stays on screen.
     */
    public void refreshPower() {
        AppLogger.logVerbose("TwsStateDialog", "showPower");
        HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
        if (entity == null) {
            return;
        }

        // These locals shadow the view fields of the same names, which is why the views are
        // reached through this further down.
        int leftPower = entity.getLeftPower();
        boolean leftCharge = entity.isLeftCharge();
        int rightPower = entity.getRightPower();
        boolean rightCharge = entity.isRightCharge();
        int casePower = entity.getCasePower();

        // caseLevel, the case state's display power, drives the case row. casePower from the
        // entity only feeds the virtual charge test below.
        ChargingCaseBatteryManager.CaseBatteryState caseBatteryState = HeadsetManager.getInstance().getCaseBatteryState();


        int caseLevel = caseBatteryState.getDisplayPower();


        boolean realTimeCharge = caseBatteryState.isRealtimeCharging();


        leftOnline = entity.isLeftOnline();
        rightOnline = entity.isRightOnline();

        // Runs before showBattery, so for online sides the colours and text from setPowerLevel
        // replace any offline styling left by an earlier refresh.
        setOfflineState(!leftOnline, !rightOnline);

        leftInCase = entity.getLeftPosition() == PositionType.InCase && caseBatteryState.isRealtime();
        rightInCase = entity.getRightPosition() == PositionType.InCase && caseBatteryState.isRealtime();

        // With neither earbud in the case, separate left and right rows and the headset tip show,
        // and the case row follows isShow. With both in the case, the earbuds merge into the
        // leftRight row; with exactly one, the rows stay separate. Whenever any earbud is in the
        // case, the case row and case tip image show and the headset tip hides.
        if (!leftInCase && !rightInCase) {
            caseTipImage.setVisibility(View.GONE);
            headsetTipLayout.setVisibility(View.VISIBLE);
            leftRightLayout.setVisibility(View.GONE);

            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            caseLayout.setVisibility(caseBatteryState.isShow() ? View.VISIBLE : View.GONE);
        } else {
            if (leftInCase) {
                if (rightInCase) {
                    leftRightLayout.setVisibility(View.VISIBLE);
                    leftLayout.setVisibility(View.GONE);
                    rightLayout.setVisibility(View.GONE);
                    caseLayout.setVisibility(View.VISIBLE);
                } else {
                    leftRightLayout.setVisibility(View.GONE);

                    leftLayout.setVisibility(View.VISIBLE);
                    rightLayout.setVisibility(View.VISIBLE);
                    caseLayout.setVisibility(View.VISIBLE);
                }
            } else {
                leftRightLayout.setVisibility(View.GONE);
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.VISIBLE);
                caseLayout.setVisibility(View.VISIBLE);
            }
            caseTipImage.setVisibility(View.VISIBLE);
            headsetTipLayout.setVisibility(View.GONE);
        }


        // An earbud in the case shows as charging while the case has more than 8% power
        boolean leftVirtualCharge = leftInCase && casePower > 8;
        // Offline sides are skipped, so the disconnect text set by setOfflineState stays in place.
        if (leftOnline) {
            showBattery(this.leftBatteryImage, this.leftPower, this.leftPowerPercent, this.leftChargeImage, leftPower, leftCharge, leftVirtualCharge, leftInCase);
        }

        boolean rightVirtualCharge = rightInCase && casePower > 8;
        if (rightOnline) {
            showBattery(this.rightBatteryImage, this.rightPower, this.rightPowerPercent, this.rightChargeImage, rightPower, rightCharge, rightVirtualCharge, rightInCase);
        }

        // The case passes no virtual charge and inCase true, so its charge icon follows
        // isRealtimeCharging alone.
        if (caseBatteryState.isShow()) {
            showBattery(this.caseBatteryImage, this.casePower, this.casePowerPercent, this.caseChargeImage, caseLevel, realTimeCharge, false, true);
        }
        // Must come after the case showBattery call: in history mode it overrides the colours that
        // call set and hides its charge icon.
        applyCaseHistoryColor(caseBatteryState);


        // The merged row shows the higher earbud level, with a charge icon if either side charges
        // really or virtually; left 40 and right 65 give 65. It is also filled when only one
        // earbud is in the case, although that row is hidden then.
        if (leftInCase || rightInCase) {
            showBattery(this.leftRightBatteryImage, this.leftRightPower, leftRightPowerPercent, this.leftRightChargeImage, Math.max(leftPower, rightPower), leftCharge || rightCharge, leftVirtualCharge || rightVirtualCharge, true);
        }


    }

    /**
     * History state tints the case image, icon and texts with one colour and hides the charge
     * icon. Otherwise only the image and icon filters are cleared, and the text colours stay as
     * setPowerLevel left them. The method is final, so variants cannot change this step.
     */
    public final void applyCaseHistoryColor(ChargingCaseBatteryManager.CaseBatteryState caseBatteryState) {
        if (caseBatteryState.isHistory()) {
            int color = getContext().getResources().getColor(R.color.device_case_battery_history);
            caseBatteryImage.setColorFilter(color);
            caseIcon.setColorFilter(color);
            casePower.setTextColor(color);
            casePowerPercent.setTextColor(color);
            caseChargeImage.setVisibility(View.GONE);
        } else {
            caseBatteryImage.clearColorFilter();
            caseIcon.clearColorFilter();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.applyStatusBarStyle();
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT for both width and height, which makes the dialog fill the screen;
        // the step is skipped when there is no window.
        if(this.getWindow() != null) {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.device_iflybuds_dialog_bg)));
            this.getWindow().setLayout(-1, -1);
        }
        // The first draw happens here, before any listener update arrives.
        refreshPower();
    }

    @Override
    public void onBaseDismiss() {
        super.onBaseDismiss();
        // The key must match the one used in onBaseShow, or the listener stays registered after
        // dismiss.
        HeadsetManager.getInstance().removePowerListener("TwsStateDialog");
    }

    @Override
    public void onBaseShow() {
        super.onBaseShow();
        AppLogger.logVerbose("TwsStateDialog", "  onBaseShow");
        // post runs refreshPower on the UI thread whichever thread delivers the update. The null
        // check drops updates that arrive before initView has bound the views.
        HeadsetManager.getInstance().addPowerListener("TwsStateDialog", new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity powerEntity) {
                if (caseTipImage != null) {
                    caseTipImage.post(() -> refresh());
                }
            }

            private void refresh() {
                refreshPower();
            }
        });
        // Called after the listener is registered, so any power update this request produces
        // reaches refreshPower.
        HeadsetManager.getInstance().requestPowerPositionConnection();
    }

    /**
     * Both cancel flags answer true here and in every variant shown.
     */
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
}
