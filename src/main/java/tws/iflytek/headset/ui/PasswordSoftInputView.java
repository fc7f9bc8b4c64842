/*
 * Keypad view that inflates a digit layout into itself and forwards taps on its keys to one
 * registered listener. Each constructor calls initView, which makes this view the click handler
 * for keys num_0 to num_9 and num_delete. onClick maps the tapped view's id to a number and passes
 * it to onDigitInput, using -1 for the delete key. The view stores no entered digits, so the
 * listener must build up or trim the code itself. Taps made while no listener is set are dropped.
 */
package tws.iflytek.headset.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import tws.iflytek.headset.R;

public class PasswordSoftInputView extends LinearLayout implements View.OnClickListener {

    /**
     * Receiver of key presses. While it is null, every tap is ignored. It is public, so it can
     * also be assigned directly without going through setOnPasswordListener.
     */
    public OnPasswordListener passwordListener;

    public PasswordSoftInputView(Context context) {
        super(context);
        initView(context);
    }

    public PasswordSoftInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PasswordSoftInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PasswordSoftInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children under this LinearLayout and
     * returns this view. The lookups below therefore search the keypad just inflated. If a key id
     * is missing from the layout, findViewById returns null and the setOnClickListener call on it
     * throws.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_password_soft_input, this,true);
        view.findViewById(R.id.num_0).setOnClickListener(this);
        view.findViewById(R.id.num_1).setOnClickListener(this);
        view.findViewById(R.id.num_2).setOnClickListener(this);
        view.findViewById(R.id.num_3).setOnClickListener(this);
        view.findViewById(R.id.num_4).setOnClickListener(this);
        view.findViewById(R.id.num_5).setOnClickListener(this);
        view.findViewById(R.id.num_6).setOnClickListener(this);
        view.findViewById(R.id.num_7).setOnClickListener(this);
        view.findViewById(R.id.num_8).setOnClickListener(this);
        view.findViewById(R.id.num_9).setOnClickListener(this);
        view.findViewById(R.id.num_delete).setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener. Passing null stops delivery of key presses.
     */
    public void setOnPasswordListener(OnPasswordListener listener) {
        this.passwordListener = listener;
    }

    /**
     * Compares the tapped view's id against each key in turn, so a view whose id matches none of
     * the eleven keys is ignored. For example, a tap on num_7 falls through seven branches and
     * delivers 7.
     */
    @Override
    public void onClick(View v) {
        if (R.id.num_0 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(0);
            }
        } else if (R.id.num_1 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(1);
            }
        } else if (R.id.num_2 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(2);
            }
        } else if (R.id.num_3 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(3);
            }
        } else if (R.id.num_4 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(4);
            }
        } else if (R.id.num_5 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(5);
            }
        } else if (R.id.num_6 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(6);
            }
        } else if (R.id.num_7 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(7);
            }
        } else if (R.id.num_8 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(8);
            }
        } else if (R.id.num_9 == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(9);
            }
        } else if (R.id.num_delete == v.getId()) {
            if (null != passwordListener) {
                passwordListener.onDigitInput(-1);
            }
        }
    }

    /**
     * Callback for the keypad. It receives one call per key tap while it is the registered
     * listener.
     */
    public interface OnPasswordListener {

        /**
         * 当输入数字时或按删除键时
         * @param num -1表示点击了删除按钮；其他值代表输入的数字(0-9)
         */
        void onDigitInput(int num);
    }
}
