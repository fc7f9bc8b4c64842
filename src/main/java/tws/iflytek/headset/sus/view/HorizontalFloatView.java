/*
 * Builds the horizontal variant of the floating caption window. The constructor sets orientation
 * to 2, inflates the horizontal layout into this view, binds each view field that BaseFloatView
 * shares and then calls initViews. The one-argument constructor passes null attributes to the
 * two-argument one.
 */
package tws.iflytek.headset.sus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import tws.iflytek.headset.R;

public class HorizontalFloatView extends BaseFloatView {

    public HorizontalFloatView(Context context) {
        this(context, null);
    }

    public HorizontalFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.orientation = 2;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot set to true, inflate returns this view itself, so the
        // lookups below search the newly inflated children.
        View view = mInflater.inflate(R.layout.view_float_horizontal, this, true);

        chooseLayout = view.findViewById(R.id.float_view_choose_layout);
        normalLayout = view.findViewById(R.id.float_view_normal_layout);
        closeImage = view.findViewById(R.id.float_view_normal_close);
        startTipText = view.findViewById(R.id.float_view_normal_start_tip);
        loadingLayout = view.findViewById(R.id.float_view_normal_loading_layout);
        loadingAnimView = view.findViewById(R.id.float_view_normal_loading);
        recordingLayout = view.findViewById(R.id.float_view_normal_recording_layout);

        recordTimeText = view.findViewById(R.id.float_view_normal_recording_time);
        recordModeIcon = view.findViewById(R.id.float_view_normal_recording_icon);
        openAppTipLayout = view.findViewById(R.id.float_view_normal_dialog_trans_layout);
        openAppTipText = view.findViewById(R.id.float_view_trans_tip);
        captionView = view.findViewById(R.id.float_view_normal_up_txt);
        transCaptionView = view.findViewById(R.id.float_view_normal_down_txt);
        startImage = view.findViewById(R.id.float_view_normal_start);
        recordAnimView = view.findViewById(R.id.float_view_normal_stop);
        languageText = view.findViewById(R.id.float_view_normal_language);
        initViews();
        // Set after initViews runs, so initViews does not see this two-line limit.
        captionMaxLines = 2;


    }


}
