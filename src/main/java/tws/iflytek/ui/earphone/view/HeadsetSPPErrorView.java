/*
 * An error placeholder for a failed SPP link, with one button that opens the system Bluetooth
 * settings and one that launches the reset-pair screen. Both the header image choice and the reset
 * target come from the last product recorded by DeviceManager.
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

import com.garritia.bluetooth.DeviceManager;

import tws.iflytek.headset.R;
import tws.iflytek.ui.connectbluetooth.HeadsetResetPairActivity;

public class HeadsetSPPErrorView extends LinearLayout implements View.OnClickListener {

    /**
     * Hidden at inflation; it is public so callers can show it.
     */
    public View checkPowerView;
    public ImageView headerImage;

    public HeadsetSPPErrorView(Context context) {
        super(context);
        initView(context);
    }

    public HeadsetSPPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeadsetSPPErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HeadsetSPPErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from every constructor, so the header image and click handlers are set before the
     * view is attached.
     */
    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.view_headset_spp_error, this, true);
        headerImage = contentView.findViewById(R.id.headset_header);
        contentView.findViewById(R.id.headset_go_to_setting).setOnClickListener(this);
        contentView.findViewById(R.id.headset_reset_bluetooth_pair).setOnClickListener(this);
        checkPowerView = contentView.findViewById(R.id.headset_check_power);
        checkPowerView.setVisibility(GONE);

        // The last product is read only once, here, so the header image does not follow a later
        // product change; other products keep the layout's default image.
        if (DeviceManager.getInstance().getLastProduct() == 6908) {
            headerImage.setImageResource(R.mipmap.ic_error_spp_air2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.headset_go_to_setting) {
            HeadsetSPPErrorView.this.getContext().startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            return;
        }
        if (id == R.id.headset_reset_bluetooth_pair) {
            // The product is read again at click time, so the reset screen gets the current value
            // rather than the one seen at inflation.
            HeadsetResetPairActivity.launch(DeviceManager.getInstance().getLastProduct());
        }
    }
}
