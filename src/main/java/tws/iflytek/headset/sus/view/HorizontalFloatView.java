package tws.iflytek.headset.sus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import tws.iflytek.headset.R;

/**
 * Horizontal variant of the float window. It binds the same base fields as VerticalFloatView from
 * its own layout, but it has no drag-to-resize and no text-size controls.
 */
public class HorizontalFloatView extends BaseFloatView {

    public HorizontalFloatView(Context context) {
        this(context, null);
    }

    public HorizontalFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 marks the horizontal view. The vertical view uses 1.
        this.viewMode = 2;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_float_horizontal, this, true);

        idleLayout = view.findViewById(R.id.float_view_choose_layout);
        baseLayout = view.findViewById(R.id.float_view_normal_layout);
        closeButton = view.findViewById(R.id.float_view_normal_close);
        titleText = view.findViewById(R.id.float_view_normal_start_tip);
        stopButton = view.findViewById(R.id.float_view_normal_loading_layout);
        recordAnimation = view.findViewById(R.id.float_view_normal_loading);
        statusLayout = view.findViewById(R.id.float_view_normal_recording_layout);

        statusTimeText = view.findViewById(R.id.float_view_normal_recording_time);
        statusIcon = view.findViewById(R.id.float_view_normal_recording_icon);
        hintLayout = view.findViewById(R.id.float_view_normal_dialog_trans_layout);
        hintText = view.findViewById(R.id.float_view_trans_tip);
        originalText = view.findViewById(R.id.float_view_normal_up_txt);
        translateText = view.findViewById(R.id.float_view_normal_down_txt);
        minimizeButton = view.findViewById(R.id.float_view_normal_start);
        loadingAnimation = view.findViewById(R.id.float_view_normal_stop);
        languageText = view.findViewById(R.id.float_view_normal_language);
        // Every shared field is bound before initViews() is called. Keep that order if initViews
        // reads them.
        initViews();
        // This is set after initViews(), so it overrides any line count initViews sets.
        maxLineCount = 2;


    }


}
