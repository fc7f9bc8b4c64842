/*
 * Gives typed access to the views of the item_ai_settings_select_item layout: one ImageView and
 * two TextViews under a ConstraintLayout root. inflate builds the layout and then calls bind on
 * the new root. bind looks the three children up by id in a fixed order. The first one it cannot
 * find stops the lookups, and its resource name goes into a NullPointerException.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemAiSettingsSelectItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView selraTiaSelectItemIv;

    public final TextView selraTiaSelectItemTipTv;

    public final TextView selraTiaSelectItemTv;

    /**
     * Takes the references as given with no checks. Bind is the path that makes sure they are all
     * present.
     */
    public ItemAiSettingsSelectItemBinding(ConstraintLayout rootView,
            ImageView selraTiaSelectItemIv, TextView selraTiaSelectItemTipTv,
            TextView selraTiaSelectItemTv) {
        this.rootView = rootView;
        this.selraTiaSelectItemIv = selraTiaSelectItemIv;
        this.selraTiaSelectItemTipTv = selraTiaSelectItemTipTv;
        this.selraTiaSelectItemTv = selraTiaSelectItemTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAiSettingsSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiSettingsSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false. Attaching is done by addView below, and only when
        // the caller asks for it.
        View root = inflater.inflate(R.layout.item_ai_settings_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiSettingsSelectItemBinding bind(View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            // Lookups run in the order icon, tip, title. For example, if the tip and the title are
            // both missing, only the tip id is reported.
            id = R.id.ai_setting_select_item_iv;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. It returns null when nothing matches, and that null is what triggers the
            // break.
            ImageView selraTiaSelectItemIv = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaSelectItemIv == null) {
                break missingId;
            }

            id = R.id.ai_setting_select_item_tip_tv;
            TextView selraTiaSelectItemTipTv = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaSelectItemTipTv == null) {
                break missingId;
            }

            id = R.id.ai_setting_select_item_tv;
            TextView selraTiaSelectItemTv = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaSelectItemTv == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root happens only after all three children were
            // found.
            return new ItemAiSettingsSelectItemBinding((ConstraintLayout) rootView, selraTiaSelectItemIv,
                    selraTiaSelectItemTipTv, selraTiaSelectItemTv);
        }
        // Control reaches here only through a break, so id is always set to a lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
