/*
 * Wraps the item_ai_setting_tip_layout layout, whose root is a single TextView with no children.
 * tvTip is the same object as rootView.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ItemSelraTiaTipLayoutBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView tvTip;

    public ItemSelraTiaTipLayoutBinding(TextView rootView, TextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemSelraTiaTipLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelraTiaTipLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. addView below attaches only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_ai_setting_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelraTiaTipLayoutBinding bind(View rootView) {
        // There are no id lookups to catch a null root, so this check throws NullPointerException
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The tip view is the root itself. A root that is not a TextView throws ClassCastException
        // here.
        TextView tvTip = (TextView) rootView;

        return new ItemSelraTiaTipLayoutBinding((TextView) rootView, tvTip);
    }
}
