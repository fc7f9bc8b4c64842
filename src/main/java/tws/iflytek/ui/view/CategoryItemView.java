/*
 * A LinearLayout row that inflates its own child layout, binds an icon, a name, a count and a
 * check mark, and applies an optional icon and name given as XML attributes. Every constructor
 * leads to the three-argument one, which calls initView, so the child fields are bound before any
 * setter or getter can run.
 */
package tws.iflytek.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tws.iflytek.headset.R;

public class CategoryItemView extends LinearLayout {
    public ImageView iconView, checkedView;
    public TextView nameView;
    public TextView countView;

    public final void initView(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true adds the layout's children directly under this view, so
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.category_item_view, this, true);
        // 绑定控件
        iconView = findViewById(com.vl.sbc.R.id.icon);
        nameView = findViewById(R.id.name);
        countView = findViewById(R.id.count);
        checkedView = findViewById(com.vl.sbc.R.id.checked);

        // 处理XML属性（图标、名称）
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, tws.iflytek.R.styleable.CategoryItemView);
            int iconResId = ta.getResourceId(tws.iflytek.R.styleable.CategoryItemView_civ_icon, 0);
            // A zero resource id means the attribute was absent, so the layout's own icon stays;
            // likewise a null name keeps the layout's text.
            if (iconResId != 0) {
                iconView.setImageResource(iconResId);
            }
            String nameText = ta.getString(tws.iflytek.R.styleable.CategoryItemView_civ_name);
            if (nameText != null) {
                nameView.setText(nameText);
            }
            // The TypedArray is recycled after reading, and no value from it is used past this
            // point.
            ta.recycle();
        }
    }

    public void setCount(String count) {
        // A null or empty count hides the badge with GONE so it takes no space; for example ""
        // hides it and "3" shows it.
        if (count != null && !count.isEmpty()) {
            countView.setText(count);
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    // 函数重载：适配不同构造参数
    public CategoryItemView(Context context) {
        this(context, null);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    // ------------------------维护接口------------------------//

    // 获取控件实例（按需扩展）
    public ImageView getCheckedView() {
        return checkedView;
    }

    public TextView getCountView() {
        return countView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    // 获取名称控件（按需扩展）
    public TextView getNameView() {
        return nameView;
    }

    // 设置选中态：true-显示√，false-隐藏√
    public void setChecked(boolean isChecked) {
        // INVISIBLE rather than GONE keeps the check mark's space, so toggling selection does not
        // shift the rest of the row.
        checkedView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }

    // 动态设置图标（替换XML中默认图标）
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    // 动态设置名称（替换XML中默认文字）
    public void setName(String nameText) {
        nameView.setText(nameText);
    }
}
