/*
 * Inflates the firmware-update check step and fills in the expected upgrade duration from
 * FirmwareUpdateUtil. Tapping the done button hands control to whatever onNextRunnable the owner
 * set through setOnNext.
 */
package tws.iflytek.ui.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.utils.AndroidUtil;

import log.AppLogger;

/**
 * 版本升级的布局 -- 检查升级状态
 */
public class FirmwareUpdateCheckLayout extends UpdateBaseLayout implements View.OnClickListener {
    private static final String TAG = "FirmwareUpdateProgressActivity";

    public FirmwareUpdateCheckLayout(Context context) {
        this(context, null);
    }

    public FirmwareUpdateCheckLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirmwareUpdateCheckLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FirmwareUpdateCheckLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the content to this layout. The duration comes from
     * getUpgradeTimeValue, formatted into the expected_to_take string.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_firmware_update_check, this,true);
        view.findViewById(R.id.firmware_update_check_done).setOnClickListener(this);
        TextView timeView= view.findViewById(R.id.firmware_update_check_time);
        String upgradeTime= AndroidUtil.getString(R.string.expected_to_take);
        timeView.setText(String.format(upgradeTime,FirmwareUpdateUtil.getInstance().getUpgradeTimeValue()));
    }

    @Override
    public void onClick(View v) {
        // onNextRunnable is null until the owner calls setOnNext; in that case the tap only logs.
        if(R.id.firmware_update_check_done == v.getId()){
            AppLogger.logDebug(TAG, "点击-升级页面-开始升级");
            if(null!=onNextRunnable){
                onNextRunnable.run();
            }
        }
    }
}
