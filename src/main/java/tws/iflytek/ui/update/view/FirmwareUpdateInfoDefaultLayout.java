/*
 * Inflates the default firmware info screen, fills its text views from values read from
 * ConfigStore, and passes back-button clicks to the inherited backRunnable. Every constructor
 * chains to the four-argument one, which runs initView after the superclass constructor, so the
 * texts come from the stored version, serial number and position read during initView.
 */
package tws.iflytek.ui.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lib.core.data.settings.ConfigStore;

import tws.iflytek.headset.R;

public class FirmwareUpdateInfoDefaultLayout extends UpdateBaseLayout implements View.OnClickListener {
    public TextView currentVersionText;
    public TextView snText;
    public TextView versionText;
    public TextView firmwareVersionText;

    public FirmwareUpdateInfoDefaultLayout(Context context) {
        this(context, null);
    }

    public FirmwareUpdateInfoDefaultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirmwareUpdateInfoDefaultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FirmwareUpdateInfoDefaultLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_firmware_update_info_default, this, true);
        view.findViewById(R.id.firmware_update_back).setOnClickListener(this);
        currentVersionText = (TextView) view.findViewById(R.id.firmware_done_current_version);

        String currentVersion = ConfigStore.getInstance().getString("tws.iflytek.headset.IFLY_CURRENT_FIRMWARE_VERSION");
        // String concatenation turns a null stored version into the text null, here and in the
        // version line below.
        currentVersionText.setText("当前版本：" + currentVersion);

        snText = (TextView) view.findViewById(R.id.firmware_done_sn);
        versionText = (TextView) view.findViewById(R.id.firmware_done_version);
        firmwareVersionText = (TextView) view.findViewById(R.id.firmware_done_firmware_version);

        String position = ConfigStore.getInstance().getString("tws.iflytek.headset.IFLY_CURRENT_FIRMWARE_POSITION");
        String sn = ConfigStore.getInstance().getString("tws.iflytek.headset.IFLY_CURRENT_FIRMWARE_SN");

        snText.setText(sn + "（" + position + "）");
        versionText.setText(String.format("%s（%s）", currentVersion, position));
        // The first three characters of sn are shown only when sn is longer than three characters:
        // sn ABC123 with position L gives ABC（L）, while a null or shorter sn leaves
        // firmwareVersionText with its layout text.
        if (sn != null && sn.length() > 3) {
            String snPrefix = sn.substring(0, 3);
            firmwareVersionText.setText(String.format("%s（%s）", snPrefix, position));
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is registered with this listener in initView; a click on it runs
        // backRunnable when one is set and otherwise does nothing.
        if (R.id.firmware_update_back == v.getId()) {
            if (backRunnable != null) {
                backRunnable.run();
            }
        }
    }

}
