/*
 * Firmware-update progress step: setProgress draws the percentage and swaps the caption near the
 * end. notifyError and notifyNext let the owner fire this step's onErrorRunnable or
 * onNextRunnable.
 */
package tws.iflytek.ui.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import tws.iflytek.headset.R;

/**
 * 版本升级的布局----升级进度页面
 */
public class FirmwareUpdateProgressLayout extends UpdateBaseLayout implements View.OnClickListener {

    public SeekBar progressBar;

    public TextView progressTip;

    public TextView progressText;

    public FirmwareUpdateProgressLayout(Context context) {
        this(context, null);
    }

    public FirmwareUpdateProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirmwareUpdateProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FirmwareUpdateProgressLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_firmware_update_progress, this, true);
        progressBar = view.findViewById(R.id.firmware_update_progress_bar);
        progressTip = view.findViewById(R.id.firmware_update_progress_tip);
        progressText = view.findViewById(R.id.firmware_update_progress_text);
        // Starts with the in-progress caption; setProgress switches between it and the
        // about-to-complete text.
        progressText.setText(R.string.upgrade_process);
    }

    @Override
    public void onClick(View v) {

    }

    public void notifyError(){
        if(null!=onErrorRunnable){
            onErrorRunnable.run();
        }
    }

    public void notifyNext(){
        if(null!=onNextRunnable){
            onNextRunnable.run();
        }
    }

    /**
     * Example: 99.6 is clamped to 99 and shows the about-to-complete caption; 42.7 is cast to 42,
     * shown as "42%" with the normal caption. The bar never reaches 100 here.
     */
    public void setProgress(double value) {
        if (progressBar != null) {
            if (value >= 99) {
                value = 99;
                progressText.setText(R.string.about_to_complete);
            }else{
                progressText.setText(R.string.upgrade_process);
            }
            progressBar.setProgress((int) value);
            progressTip.setText((int) value + "%");
        }
    }
}
