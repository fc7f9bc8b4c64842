/*
 * Shows a dialog that presents one pre-update requirement at a time: battery level, putting the
 * earbuds in the charging case, staying within range, or turning on GPS. initView binds the views
 * and starts in state 0. showState then picks which single section is visible and what the button
 * says, and stores a one-shot listener. The button dismisses the dialog first and then runs that
 * listener.
 */
package firmwareupdate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;

public class FirmwareUpdateCheckDialog extends BaseDialog implements View.OnClickListener {

    /**
     * All view fields stay null until initView binds them, so setPowerText and showState must be
     * called only after that.
     */
    public LinearLayout powerLayout;
    public TextView powerText;
    public LinearLayout chargingBinLayout;
    public TextView chargingBinText;
    public ImageView chargingBinImage;
    public LinearLayout rangeLayout;
    public ImageView rangeImage;
    public LinearLayout gpsLayout;
    public TextView okButton;
    /**
     * One-shot callback for the button. Every showState call replaces it, and setState passes
     * null. onClick clears it after it runs.
     */
    public View.OnClickListener okListener;
    public ImageView powerImage;

    public FirmwareUpdateCheckDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }


    /**
     * Chooses the text by whether all earbuds must be in the case, but shows case icon variant 4
     * whatever the flag is.
     */
    public void setPowerText(boolean isAllInCase){
        if (isAllInCase){
            powerText.setText(R.string.put_the_earbuds_in_with_charge);
        }else {
            powerText.setText(R.string.put_the_earbuds_in);
        }
        powerImage.setImageResource(PicFactory.getChargingBinTipIcon(4));
    }

    //0 电量，1 放入充电仓，2 距离范围，3 开启GPS
    public void setState(int state) {
        showState(state, null);
    }

    /**
     * Each case hides the other three sections so only one requirement shows. A state outside 0 to
     * 3 changes no view but still replaces okListener.
     */
    public void showState(int state, View.OnClickListener okListener) {
        this.okListener = okListener;
        switch (state) {
            case 0:
                powerLayout.setVisibility(View.VISIBLE);
                chargingBinLayout.setVisibility(View.GONE);
                rangeLayout.setVisibility(View.GONE);
                gpsLayout.setVisibility(View.GONE);
                okButton.setText(R.string.common_ok);
                break;
            case 1:
                powerLayout.setVisibility(View.GONE);
                // Without a headset the method returns here. The power section is already hidden,
                // but the other sections and the button text keep whatever the previous state set.
                HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                if (headsetEntity == null) {
                    return;
                }
                // The icon variant follows which earbuds are online: both or neither give 4, left
                // only gives 1, and right only gives 2.
                if (headsetEntity.isLeftOnline()) {
                    if (headsetEntity.isRightOnline()) {
                        chargingBinImage.setImageResource(PicFactory.getChargingBinTipIcon(4));
                    } else {
                        chargingBinImage.setImageResource(PicFactory.getChargingBinTipIcon(1));
                    }
                } else if (headsetEntity.isRightOnline()) {
                    chargingBinImage.setImageResource(PicFactory.getChargingBinTipIcon(2));
                } else {
                    chargingBinImage.setImageResource(PicFactory.getChargingBinTipIcon(4));
                }
                chargingBinLayout.setVisibility(View.VISIBLE);
                rangeLayout.setVisibility(View.GONE);
                gpsLayout.setVisibility(View.GONE);
                okButton.setText(R.string.common_ok);
                break;
            case 2:
                powerLayout.setVisibility(View.GONE);
                chargingBinLayout.setVisibility(View.GONE);
                rangeLayout.setVisibility(View.VISIBLE);
                rangeImage.setImageResource(PicFactory.getChargingBinTipIcon(5));
                gpsLayout.setVisibility(View.GONE);
                okButton.setText(R.string.common_ok);
                break;
            case 3:
                powerLayout.setVisibility(View.GONE);
                chargingBinLayout.setVisibility(View.GONE);
                rangeLayout.setVisibility(View.GONE);
                gpsLayout.setVisibility(View.VISIBLE);
                // GPS is the only state that relabels the button, showing "turn on" instead of OK.
                okButton.setText(R.string.turn_on);
                break;
        }
    }

    @Override
    public void initView(View view) {
        powerLayout = view.findViewById(R.id.firmware_update_check_power_layout);
        powerText = view.findViewById(R.id.firmware_update_check_power_text);
        chargingBinLayout = view.findViewById(R.id.firmware_update_check_charging_bin_layout);
        chargingBinText = view.findViewById(R.id.firmware_update_check_charging_bin_text);
        chargingBinImage = view.findViewById(R.id.firmware_update_check_charging_bin_img);
        powerImage = view.findViewById(R.id.firmware_update_check_power_img);
        rangeLayout = view.findViewById(R.id.firmware_update_check_range_layout);
        rangeImage = view.findViewById(R.id.firmware_update_check_range_img);
        gpsLayout = view.findViewById(R.id.firmware_update_check_gps_layout);
        okButton = view.findViewById(R.id.firmware_update_check_ok);
        okButton.setOnClickListener(this);
        // Starts in the battery state with no listener, so pressing the button before any
        // showState call only dismisses the dialog.
        setState(0);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.firmware_update_check_ok) {
            // Dismisses before calling the listener and clears it afterwards. A repeated press
            // therefore only dismisses until showState supplies a new listener.
            dismissIfShowing();
            if (okListener != null){
                okListener.onClick(v);
                okListener = null;
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.firmware_update_check_dialog;
    }

    @Override
    public boolean isCanceledOnTouchBack() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onBaseShow() {
        super.onBaseShow();
    }
}
