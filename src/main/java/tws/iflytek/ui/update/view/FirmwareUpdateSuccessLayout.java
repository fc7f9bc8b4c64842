/*
 * Firmware-update success step. When it is built, it checks whether an app update is both
 * available and fully downloaded. If so, it shows the app-update tip and a different button label.
 * The button runs the owner's onNextRunnable either way.
 */
package tws.iflytek.ui.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.update.ApkUpdateUtil;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 版本升级的布局 -- 升级成功
 */
public class FirmwareUpdateSuccessLayout extends UpdateBaseLayout implements View.OnClickListener {
    public FirmwareUpdateSuccessLayout(Context context) {
        this(context, null);
    }

    public FirmwareUpdateSuccessLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirmwareUpdateSuccessLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FirmwareUpdateSuccessLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_firmware_update_success, this, true);
        TextView updateTip = view.findViewById(R.id.app_update_tip);
        TextView doneView = view.findViewById(R.id.firmware_update_success_done);
        doneView.setOnClickListener(this);

        // Both conditions are read once at construction, so a download that completes later does
        // not change this screen.
        boolean canUpdateApp = ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate && ApkUpdateUtil.getInstance().getFileState() == ApkUpdateUtil.FILE_STATE.DOWNLOAD_COMPLETE;
        if (canUpdateApp) {
            updateTip.setVisibility(VISIBLE);
            // With an app update ready, the button reads already_update_now; otherwise it gets the
            // plain acknowledgement label.
            doneView.setText(AndroidUtil.getString(R.string.already_update_now));
        } else {
            updateTip.setVisibility(GONE);
            doneView.setText(R.string.i__know);
        }
    }

    @Override
    public void onClick(View v) {
        // The same next callback runs for both labels; the owner chooses what happens after
        // success.
        if(R.id.firmware_update_success_done == v.getId()){
            if(null!=onNextRunnable){
                onNextRunnable.run();
            }
        }
    }
}
