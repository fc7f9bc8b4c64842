package tws.iflytek.headset.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows one state of the record detail page as a line of text: update puts the state's data in it,
 * and a state without data hides the view.
 */
public class DetailStateView extends FrameLayout {

    public final TextView stateText;

    public DetailStateView(Context context) {
        this(context, null);
    }

    public DetailStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateText = new TextView(context);
        addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void update(int type, Object data, Object extra) {
        stateText.setText(data == null ? "" : String.valueOf(data));
        setVisibility(data == null ? GONE : VISIBLE);
    }
}
