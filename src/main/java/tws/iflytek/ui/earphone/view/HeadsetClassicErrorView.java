/*
 * An error placeholder for a failed classic Bluetooth connection, with buttons that open the
 * system Bluetooth settings or the help page for the current device type. The layout is inflated
 * in every constructor, so all view fields exist before any setter runs. In trans mode the help
 * button and the description tip are hidden. Callers then use setDeviceType to fill the tip text
 * and pick the header image, and may call hideDescTip afterwards.
 */
package tws.iflytek.ui.earphone.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ConfigHelper;

/**
 *  经典蓝牙异常占位
 */
public class HeadsetClassicErrorView extends LinearLayout implements View.OnClickListener {

    /**
     * Device type passed to the help page on click; it stays 1 until setDeviceType replaces it.
     */
    public int deviceType = 1;
    public View checkPowerView;
    public View helpView;
    public ImageView headerImage;
    public TextView descTipView;

    public HeadsetClassicErrorView(Context context) {
        super(context);
        initView(context);
    }

    public HeadsetClassicErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeadsetClassicErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HeadsetClassicErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true returns this view, so later lookups on contentView and on
     * this search the same tree.
     */
    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_headset_classic_error, this, true);
        contentView.findViewById(R.id.headset_go_to_setting).setOnClickListener(this);
        helpView = contentView.findViewById(R.id.headset_help);
        helpView.setOnClickListener(this);
        checkPowerView = contentView.findViewById(R.id.headset_check_power);
        checkPowerView.setVisibility(GONE);

        descTipView = (TextView) contentView.findViewById(R.id.headset_desc_tip);
        headerImage = findViewById(R.id.headset_header);

        // The trans mode check runs only once, at construction, so a later mode change does not
        // update these views.
        if (HeadsetManager.getInstance().isTransMode()) {
            helpView.setVisibility(View.GONE);
            descTipView.setVisibility(GONE);
        } else {
            helpView.setVisibility(View.VISIBLE);
            descTipView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.headset_go_to_setting) {
            // Opens the system Bluetooth settings screen from this view's context; the return
            // skips the help check.
            HeadsetClassicErrorView.this.getContext().startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            return;
        }
        if (id == R.id.headset_help) {
            ConfigHelper.getInstance().openHelpPage(deviceType);
        }
    }

    /**
     * Type 4 makes the check-power hint visible, and nothing here hides it again, so it stays
     * visible if a different type is set later.
     */
    public void setDeviceType(int type) {
        deviceType = type;
        if (type == 4) {
            checkPowerView.setVisibility(VISIBLE);
        }

        // The tip text is rebuilt on every call, even when initView hid the tip in trans mode.
        descTipView.setText(String.format(getContext().getString(R.string.t_tip_of_s_can_see_other), HeadsetManager.getInstance().getHeadsetName2(deviceType)));

        // Types 1 and 2 share one image, as do 3, 8 and 9, and 5 to 7; any type not listed keeps
        // the layout's default header image.
        switch (deviceType) {
            case 1:
            case 2:
                headerImage.setImageResource(R.mipmap.ic_case_press_3s_wb);
                break;
            case 3:
            case 8:
            case 9:
                headerImage.setImageResource(R.mipmap.ic_case_press_3s_pro);
                break;
            case 4:
                headerImage.setImageResource(R.mipmap.ic_case_press_3s_air);
                break;
            case 6908:
                headerImage.setImageResource(R.mipmap.ic_case_press_3s_air2);
                break;

            case 5:
            case 6:
            case 7:
                headerImage.setImageResource(R.mipmap.ic_case_press_3s_nano);
                break;
        }
    }

    /**
     * Hides the tip after initView; setDeviceType never makes it visible again.
     */
    public void hideDescTip() {
        descTipView.setVisibility(View.GONE);
    }
}
