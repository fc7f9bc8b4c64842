/*
 * Inflates the firmware-update error step, whose retry button runs the owner's onNextRunnable.
 */
package tws.iflytek.ui.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import tws.iflytek.headset.R;

public class FirmwareUpdateErrorLayout extends UpdateBaseLayout implements View.OnClickListener {    public FirmwareUpdateErrorLayout(Context context) {
    this(context, null);
}

    public FirmwareUpdateErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirmwareUpdateErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FirmwareUpdateErrorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The content is inflated straight into this layout; only the retry button gets a listener.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_firmware_update_error, this,true);
        view.findViewById(R.id.firmware_update_error_retry).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Retry moves on through onNextRunnable rather than onErrorRunnable, so the owner decides
        // what a retry restarts.
        if(R.id.firmware_update_error_retry == v.getId()){
            if(null!=onNextRunnable){
                onNextRunnable.run();
            }
        }

    }
}
