/*
 * Wraps the item_ai_setting_category_layout layout, whose root is one TextView with no children.
 * tvCategory and rootView are the same object, so setting text on either changes the same view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ItemSelraTiaCategoryLayoutBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView tvCategory;

    public ItemSelraTiaCategoryLayoutBinding(TextView rootView, TextView tvCategory) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemSelraTiaCategoryLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelraTiaCategoryLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach the view; addView below attaches it only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_ai_setting_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelraTiaCategoryLayoutBinding bind(View rootView) {
        // Since bind makes no id lookups here, this check is the only guard against a null root
        // and throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The category text is the root itself. A non-TextView root throws ClassCastException
        // here.
        TextView tvCategory = (TextView) rootView;

        return new ItemSelraTiaCategoryLayoutBinding((TextView) rootView, tvCategory);
    }
}
