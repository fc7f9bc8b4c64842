/*
 * A compound row of labelled speed figures. The constructor inflates the element_speed layout into
 * this LinearLayout, caches the five value TextViews and sets the title from the first styled
 * attribute. bindSpeed turns a SpeedBean.Speed into text and hands each piece to one setter. The
 * setters only write into the cached views, so they depend on the constructor having filled those
 * fields.
 */
package tws.iflytek.star;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.common.bean.SpeedBean;

import tws.iflytek.headset.R;

public class SpeedView extends LinearLayout {

    public TextView useTimeView;
    public TextView bytesSizeView;
    public TextView avgSpeedView;
    public TextView lastMinuteSpeedView;
    public TextView lastFiveSecSpeedView;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, tws.iflytek.R.styleable.SpeedView);

        // attachToRoot true puts the layout's children directly under this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.element_speed, this, true);

        useTimeView = findViewById(R.id.useTimeTextView);
        bytesSizeView = findViewById(R.id.bytesSizeTextView);
        avgSpeedView = findViewById(R.id.allArgSpeedTextView);
        lastMinuteSpeedView = findViewById(R.id.lastOneMinutesArgSpeedTextView);
        lastFiveSecSpeedView = findViewById(R.id.lastFiveSecArgSpeedTextView);

        TextView titleView = findViewById(R.id.speedViewTitle);
        // 第一个属性为标题，未设置时使用默认标题
        if (typedArray.getString(0) != null) {
            titleView.setText(typedArray.getString(0));
        } else {
            titleView.setText("速度");
        }
        // Recycled only after both getString reads; the TypedArray must not be touched afterwards.
        typedArray.recycle();
    }

    public void bindSpeed(SpeedBean.Speed speed) {
        // Integer division truncates, so a useTime of 2999 shows as "2".
        setUseTimeText(String.format("%d", speed.getUseTime() / 1000L));
        setBytesSizeText(String.format("%.2f", speed.getAllBytes()));
        // The int casts drop the fraction rather than round, so 12.9 shows as "12"; only
        // getAllBytes keeps two decimals.
        setAvgSpeedText(String.format("%d", ((int) speed.getAllArg())));
        setLastMinuteText(String.format("%d", ((int) speed.getMinuteArg())));
        setLastFiveSecText(String.format("%d", (int) speed.getSecsArg()));
    }

    public void setUseTimeText(String useTimeText) {
        useTimeView.setText(useTimeText);
    }

    public void setBytesSizeText(String bytesSizeText) {
        bytesSizeView.setText(bytesSizeText);
    }

    public void setAvgSpeedText(String avgSpeedText) {
        avgSpeedView.setText(avgSpeedText);
    }

    public void setLastMinuteText(String lastMinuteText) {
        lastMinuteSpeedView.setText(lastMinuteText);
    }

    public void setLastFiveSecText(String lastFiveSecText) {
        lastFiveSecSpeedView.setText(lastFiveSecText);
    }
}
