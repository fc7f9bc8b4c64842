/*
 * Wraps the item_ai_history_title layout, whose root is a single TextView with no children.
 * rootView and aiHistoryTitleTv are the same object.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ItemAiHistoryTitleBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView aiHistoryTitleTv;

    public ItemAiHistoryTitleBinding(TextView rootView, TextView aiHistoryTitleTv) {
        this.rootView = rootView;
        this.aiHistoryTitleTv = aiHistoryTitleTv;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemAiHistoryTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiHistoryTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_history_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiHistoryTitleBinding bind(View rootView) {
        // bind does no id lookups, so this explicit check is what turns a null root into a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The title view is the root itself. The cast throws ClassCastException if the layout root
        // is not a TextView.
        TextView aiHistoryTitleTv = (TextView) rootView;

        return new ItemAiHistoryTitleBinding((TextView) rootView, aiHistoryTitleTv);
    }
}
