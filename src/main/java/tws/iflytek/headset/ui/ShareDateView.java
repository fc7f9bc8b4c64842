/*
 * Shows today's date as eight digit images: four for the year, two for the month and two for the
 * day. initView inflates the layout, binds the eight ImageViews, formats the current date as
 * yyyyMMdd and sets each image from the matching character through getDigitDrawableId. The date is
 * read only once, during construction, so the view keeps showing that day until it is rebuilt. If
 * the formatted text is shorter than eight characters, the whole view is hidden instead.
 */
package tws.iflytek.headset.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Date;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.DateUtil;

/**
 * 日期视图，显示每日的日期(年-月-日)
 */

public class ShareDateView extends LinearLayout {

    /**
     * Digit slots in display order. yearDigit1 takes the first character of yyyy, monthDigit1 the
     * tens digit of the month, and dayDigit2 the units digit of the day.
     */
    public ImageView yearDigit1;
    public ImageView yearDigit2;
    public ImageView yearDigit3;
    public ImageView yearDigit4;
    public ImageView monthDigit1;
    public ImageView monthDigit2;
    public ImageView dayDigit1;
    public ImageView dayDigit2;

    public ShareDateView(Context context) {
        super(context);
        initView(context);
    }

    public ShareDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ShareDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_date, this,true);
        yearDigit1 = view.findViewById(R.id.y_1);
        yearDigit2 = view.findViewById(R.id.y_2);
        yearDigit3 = view.findViewById(R.id.y_3);
        yearDigit4 = view.findViewById(R.id.y_4);
        monthDigit1 = view.findViewById(R.id.m_1);
        monthDigit2 = view.findViewById(R.id.m_2);
        dayDigit1 = view.findViewById(R.id.d_1);
        dayDigit2 = view.findViewById(R.id.d_2);

        // Subtracting '0' turns each digit character into its numeric value. For example, the
        // character '7' gives 7, which selects the drawable svg_num_7.
        char[] chars = DateUtil.formatDate(new Date(),"yyyyMMdd").toCharArray();
        // Only the first eight characters are used. A shorter result would make the index reads
        // below fail, so in that case the view is hidden instead.
        if (chars.length >= 8) {
            setVisibility(VISIBLE);
            int digit = chars[0] - '0';
            yearDigit1.setImageResource(getDigitDrawableId(digit));
            digit = chars[1] - '0';
            yearDigit2.setImageResource(getDigitDrawableId(digit));
            digit = chars[2] - '0';
            yearDigit3.setImageResource(getDigitDrawableId(digit));
            digit = chars[3] - '0';
            yearDigit4.setImageResource(getDigitDrawableId(digit));
            digit = chars[4] - '0';
            monthDigit1.setImageResource(getDigitDrawableId(digit));
            digit = chars[5] - '0';
            monthDigit2.setImageResource(getDigitDrawableId(digit));
            digit = chars[6] - '0';
            dayDigit1.setImageResource(getDigitDrawableId(digit));
            digit = chars[7] - '0';
            dayDigit2.setImageResource(getDigitDrawableId(digit));
        } else {
            setVisibility(GONE);
        }
    }
    /**
     * 通过图片名取得图片id
     * @param digit 传入的数字名称(0-9)
     * @return int 对应的图片id
     */
    public final int getDigitDrawableId(int digit){
        // Finds the drawable by name at runtime rather than through R, looking for svg_num_0 to
        // svg_num_9 in this app's package. getIdentifier returns 0 when no drawable has that name,
        // which happens for a value outside 0 to 9.
        return getResources().getIdentifier("svg_num_" + digit, "drawable", getContext().getPackageName());
    }
}
