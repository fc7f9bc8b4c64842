/*
 * Shows a bottom-anchored prompt asking whether to start a firmware update. The start button
 * dismisses the dialog and then notifies the UpdateListener passed to the constructor, while
 * cancel only dismisses.
 */
package firmwareupdate;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class FirmwareUpdateTipDialog extends BaseDialog implements View.OnClickListener {
    public TextView startButton, cancelButton;
    public UpdateListener listener;
    public FirmwareUpdateTipDialog(Context context, UpdateListener listener) {
        super(context, R.style.SimpleDialog);
        this.listener = listener;

    }

    @Override
    public void initView(View view) {
        startButton = view.findViewById(R.id.start_update);
        startButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.cancel_update);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cancel_update) {
            dismissIfShowing();
        }else if (id == R.id.start_update) {
            dismissIfShowing();
            // With a null listener, start behaves exactly like cancel.
            if (this.listener != null) {
                this.listener.onStartUpdate();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_firmware_update_tip_dialog;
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
    public void showBaseDialog() {
        super.showBaseDialog();
        // Changes the window attributes after super.showBaseDialog so they apply to the window
        // just shown. The dialog sits at the bottom, wraps its content in height, and is the
        // screen width minus 40 dp wide. For example, on a 1080 px screen where 40 dp converts to
        // 120 px, the width is 960 px.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = Environment.getScreenWidth(context) - AndroidUtil.dip2px(context, 40.0F);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public interface UpdateListener {
        void onStartUpdate();
    }
}
