/*
 * Displays a password as four digit images. initView only inflates the layout and binds the four
 * slots. The images are filled in later by setPassword, which sets one image per character from
 * the first four characters. It hides the whole view when the password is null, empty or shorter
 * than four characters. Characters after the fourth are ignored.
 */
package tws.iflytek.headset.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tws.iflytek.headset.R;

/**
 * 密码视图
 */

public class SharePasswordView extends LinearLayout {

    public ImageView digit1;
    public ImageView digit2;
    public ImageView digit3;
    public ImageView digit4;

    public SharePasswordView(Context context) {
        super(context);
        initView(context);
    }

    public SharePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SharePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SharePasswordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_password, this,true);
        digit1 = view.findViewById(R.id.p_1);
        digit2 = view.findViewById(R.id.p_2);
        digit3 = view.findViewById(R.id.p_3);
        digit4 = view.findViewById(R.id.p_4);
    }

    public void setPassword(String password) {
        // TextUtils.isEmpty is true for both null and the empty string, so neither one reaches
        // toCharArray.
        if (TextUtils.isEmpty(password)) {
            setVisibility(GONE);
            return;
        }
        char[] chars = password.toCharArray();
        if (chars.length >= 4) {
            setVisibility(VISIBLE);
            // Each character minus '0' gives its digit, so '5' selects svg_num_5. A character
            // outside '0' to '9' produces a name with no matching drawable.
            int digit = chars[0] - '0';
            digit1.setImageResource(getDigitDrawableId(digit));
            digit = chars[1] - '0';
            digit2.setImageResource(getDigitDrawableId(digit));
            digit = chars[2] - '0';
            digit3.setImageResource(getDigitDrawableId(digit));
            digit = chars[3] - '0';
            digit4.setImageResource(getDigitDrawableId(digit));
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
        // Uses the same name-based lookup as the date view. getIdentifier yields 0 when svg_num_
        // followed by the digit is not a drawable in this package.
        return getResources().getIdentifier("svg_num_" + digit, "drawable", getContext().getPackageName());
    }
}
