/*
 * Shows the battery levels of a pair of earbuds and their charging case. refresh() reads the
 * current headset entity and case battery state from HeadsetManager, chooses which power rows are
 * visible, and fills each row through updatePowerDisplay. updateCaseState then recolours the case
 * row last. initViews must run before refresh() and the listener setter because they use the views
 * it binds, and every constructor calls it. When both earbuds sit in the case with a realtime case
 * reading, one combined row replaces the separate left and right rows.
 */
package tws.iflytek.ui.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.bluetooth.bean.PositionType;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ChargingCaseBatteryManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;

public class HeadsetPowerView extends LinearLayout {

    /**
     * Base picture of the earbuds, swapped in refresh() according to which earbuds are online.
     */
    public ImageView headsetIconLr;
    
    /**
     * Combined row for both earbuds, made VISIBLE only when both are counted as in the case and
     * set GONE on every other path.
     */
    public LinearLayout lrPowerLayout;
    public ImageView lrPowerIcon;
    public ImageView lrChargingIcon;
    public TextView lrPowerText;

    public LinearLayout leftPowerLayout;
    public ImageView leftPowerIcon;
    public ImageView leftChargingIcon;
    public TextView leftPowerText;

    public LinearLayout rightPowerLayout;
    public ImageView rightPowerIcon;
    public ImageView rightChargingIcon;
    public TextView rightPowerText;

    /**
     * Case picture; refresh() sets it to the same icon on every call.
     */
    public ImageView casePowerIconBase;
    public LinearLayout casePowerLayout;
    public ImageView casePowerIcon;
    public ImageView caseChargingIcon;
    public TextView casePowerText;

    /**
     * Shown only while the case state is historical; its click listener comes from
     * setOnCaseBatteryInfoClickListener.
     */
    public ImageView caseInfoIcon;

    public HeadsetPowerView(Context context) {
        super(context);
        initViews(context);
    }

    public HeadsetPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HeadsetPowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public HeadsetPowerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * The icon is bound by initViews, which every constructor runs, so this works on any
     * constructed instance.
     */
    public void setOnCaseBatteryInfoClickListener(OnClickListener onClickListener) {
        caseInfoIcon.setOnClickListener(onClickListener);
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.view_headset_power, this, true);

        headsetIconLr = root.findViewById(R.id.headset_icon_l_r);

        lrPowerLayout = root.findViewById(R.id.headset_power_lr_layout);
        lrPowerIcon = root.findViewById(R.id.headset_power_lr_ic);
        lrChargingIcon = root.findViewById(R.id.headset_power_lr_charging_ic);
        lrPowerText = root.findViewById(R.id.headset_power_lr_tv);

        leftPowerLayout = root.findViewById(R.id.headset_power_l_layout);
        leftPowerIcon = root.findViewById(R.id.headset_power_l_ic);
        leftChargingIcon = root.findViewById(R.id.headset_power_l_charging_ic);
        leftPowerText = root.findViewById(R.id.headset_power_l_tv);


        rightPowerLayout = root.findViewById(R.id.headset_power_r_layout);
        rightPowerIcon = root.findViewById(R.id.headset_power_r_ic);
        rightChargingIcon = root.findViewById(R.id.headset_power_r_charging_ic);
        rightPowerText = root.findViewById(R.id.headset_power_r_tv);

        casePowerIconBase = root.findViewById(R.id.headset_icon_c);
        casePowerLayout = root.findViewById(R.id.headset_power_c_layout);
        casePowerIcon = root.findViewById(R.id.headset_power_c_ic);
        caseChargingIcon = root.findViewById(R.id.headset_power_c_charging_ic);
        casePowerText = root.findViewById(R.id.headset_power_c_tv);

        caseInfoIcon = root.findViewById(R.id.headset_power_c_info);
    }

    public void refresh() {
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        // With no headset entity the views keep whatever they showed before; nothing is cleared.
        if (headsetEntity == null) {
            return;
        }

        boolean isLeftOnline = headsetEntity.isLeftOnline();
        boolean isRightOnline = headsetEntity.isRightOnline();
        // Each of the four online combinations gets its own icon, so the picture also shows when
        // an earbud is offline.
        if (isLeftOnline) {
            if (isRightOnline) {
                headsetIconLr.setImageResource(PicFactory.getPowerIcon(4));
            } else {
                headsetIconLr.setImageResource(PicFactory.getPowerIcon(1));
            }
        } else {
            if (isRightOnline) {
                headsetIconLr.setImageResource(PicFactory.getPowerIcon(2));
            } else {
                headsetIconLr.setImageResource(PicFactory.getPowerIcon(6));
            }
        }

        casePowerIconBase.setImageResource(PicFactory.getPowerIcon(3));

        int leftBattery = headsetEntity.getLeftPower();
        int rightBattery = headsetEntity.getRightPower();
        int caseBattery = headsetEntity.getCasePower();

        ChargingCaseBatteryManager.CaseBatteryState caseBatteryState = HeadsetManager.getInstance().getCaseBatteryState();
        int caseDisplay = caseBatteryState.getDisplayPower();

        // An earbud counts as in the case only while the case reading is realtime; with a stale
        // reading a docked earbud is handled as if it were out of the case.
        boolean leftInCase = (headsetEntity.getLeftPosition() == PositionType.InCase && caseBatteryState.isRealtime());
        boolean rightInCase = (headsetEntity.getRightPosition() == PositionType.InCase && caseBatteryState.isRealtime());

        // Charging is either reported by the earbud or inferred from being in the case with raw
        // case power above 8. Example: case power 9, left in case, left not reporting charge gives
        // leftCharging true, while case power 8 gives false. The raw case power is used here, not
        // caseDisplay.
        boolean leftCharging = headsetEntity.isLeftCharge() || (leftInCase && caseBattery > 8);
        boolean rightCharging = headsetEntity.isRightCharge() || (rightInCase && caseBattery > 8);

        boolean caseCharging = caseBatteryState.isRealtimeCharging();

        // Neither earbud counted as in the case: separate rows only, and all three charging icons
        // hidden whatever the earbuds report. The case row appears only if the state says to show
        // it; otherwise its text is left unchanged.
        if (!leftInCase && !rightInCase) {
            lrPowerLayout.setVisibility(GONE);
            // INVISIBLE keeps the offline earbud's space in the layout, unlike GONE.
            leftPowerLayout.setVisibility(isLeftOnline ? VISIBLE : INVISIBLE);
            rightPowerLayout.setVisibility(isRightOnline ? VISIBLE : INVISIBLE);
            casePowerLayout.setVisibility(caseBatteryState.isShow() ? VISIBLE : INVISIBLE);

            updatePowerDisplay(leftPowerIcon, leftPowerText, leftBattery);
            updatePowerDisplay(rightPowerIcon, rightPowerText, rightBattery);
            if (caseBatteryState.isShow())
                updatePowerDisplay(casePowerIcon, casePowerText, caseDisplay);

            leftChargingIcon.setVisibility(INVISIBLE);
            rightChargingIcon.setVisibility(INVISIBLE);
            caseChargingIcon.setVisibility(INVISIBLE);
        } else {
            if (leftInCase) {
                if (rightInCase) {
                    // 左右都入仓
                    lrPowerLayout.setVisibility(VISIBLE);
                    leftPowerLayout.setVisibility(GONE);
                    rightPowerLayout.setVisibility(GONE);
                    casePowerLayout.setVisibility(VISIBLE);

                    //  使用较高的电量作为左右耳机显示式电量
                    int higherHeadset = Math.max(leftBattery, rightBattery);
                    updatePowerDisplay(lrPowerIcon, lrPowerText, higherHeadset);
                    updatePowerDisplay(casePowerIcon, casePowerText, caseDisplay);

                    // One charging icon for the pair, shown if either earbud is charging.
                    lrChargingIcon.setVisibility(leftCharging || rightCharging ? VISIBLE : INVISIBLE);
                    caseChargingIcon.setVisibility(caseCharging ? VISIBLE : INVISIBLE);
                } else {
                    // 仅左侧入仓
                    lrPowerLayout.setVisibility(GONE);
                    // With one earbud in the case, the left, right and case rows are shown
                    // separately, and the case row is forced visible here even when isShow() is
                    // false.
                    leftPowerLayout.setVisibility(isLeftOnline ? VISIBLE : INVISIBLE);
                    rightPowerLayout.setVisibility(isRightOnline ? VISIBLE : INVISIBLE);
                    casePowerLayout.setVisibility(VISIBLE);

                    updatePowerDisplay(leftPowerIcon, leftPowerText, leftBattery);
                    updatePowerDisplay(rightPowerIcon, rightPowerText, rightBattery);
                    updatePowerDisplay(casePowerIcon, casePowerText, caseDisplay);

                    lrChargingIcon.setVisibility(INVISIBLE);
                    leftChargingIcon.setVisibility(leftCharging ? VISIBLE : INVISIBLE);
                    rightChargingIcon.setVisibility(rightCharging ? VISIBLE : INVISIBLE);
                    caseChargingIcon.setVisibility(caseCharging ? VISIBLE : INVISIBLE);
                }
            } else {
                // 仅右侧入仓
                lrPowerLayout.setVisibility(GONE);
                // Same handling as the left-only branch; reached when rightInCase is true and
                // leftInCase is false.
                leftPowerLayout.setVisibility(isLeftOnline ? VISIBLE : INVISIBLE);
                rightPowerLayout.setVisibility(isRightOnline ? VISIBLE : INVISIBLE);
                casePowerLayout.setVisibility(VISIBLE);

                updatePowerDisplay(leftPowerIcon, leftPowerText, leftBattery);
                updatePowerDisplay(rightPowerIcon, rightPowerText, rightBattery);
                updatePowerDisplay(casePowerIcon, casePowerText, caseDisplay);

                lrChargingIcon.setVisibility(INVISIBLE);
                leftChargingIcon.setVisibility(leftCharging ? VISIBLE : INVISIBLE);
                rightChargingIcon.setVisibility(rightCharging ? VISIBLE : INVISIBLE);
                caseChargingIcon.setVisibility(caseCharging ? VISIBLE : INVISIBLE);
            }
        }

        // Runs last so that a historical case state can hide the case charging icon that the
        // branches above may have shown.
        updateCaseState(caseBatteryState);
    }

    /**
     * Clamps only from above: 150 becomes 100 and shows ic_power_5 with 100%. The bands are
     * inclusive upper bounds, so 75 falls in the up-to-80 band and gets ic_power_4. Values of 20
     * and below, negatives included, get ic_power_0, and the text shows the value unchanged.
     */
    public void updatePowerDisplay(ImageView imageView1, TextView textView1, int batteryDisplay) {
        if (batteryDisplay > 100) {
            batteryDisplay = 100;
        }

        if (batteryDisplay <= 20) {
            imageView1.setImageResource(R.mipmap.ic_power_0);
        } else if (batteryDisplay <= 40) {
            imageView1.setImageResource(R.mipmap.ic_power_1);
        } else if (batteryDisplay <= 60) {
            imageView1.setImageResource(R.mipmap.ic_power_2);
        } else if (batteryDisplay <= 70) {
            imageView1.setImageResource(R.mipmap.ic_power_3);
        } else if (batteryDisplay <= 80) {
            imageView1.setImageResource(R.mipmap.ic_power_4);
        } else {
            imageView1.setImageResource(R.mipmap.ic_power_5);
        }
        textView1.setText(batteryDisplay + "%");
    }

    /**
     * Historical data is tinted with the history colour and loses its charging icon, while
     * realtime data clears the tint and resets the text to white. The else branch does not restore
     * the charging icon, because refresh() sets it before calling this.
     */
    public final void updateCaseState(ChargingCaseBatteryManager.CaseBatteryState state) {
        caseInfoIcon.setVisibility(state.isHistory() ? VISIBLE : GONE);
        if (state.isHistory()) {
            int color = this.getResources().getColor(R.color.device_case_battery_history);
            casePowerIcon.setColorFilter(color);
            casePowerText.setTextColor(color);
            caseChargingIcon.setVisibility(View.INVISIBLE);
        } else {
            casePowerIcon.clearColorFilter();
            casePowerText.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
        }
    }


}
