/*
 * Gives typed access to a settings row in item_ai_setting_text_layout: title and content TextViews
 * and a right-hand ImageView under a ConstraintLayout root. inflate builds the layout and passes
 * the new root to bind. bind looks up the three children by id in order, then casts the root. A
 * missing child throws NullPointerException with its resource name before any type check on the
 * root. A built binding therefore has all five fields non-null.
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

/**
 * Binding for item_ai_setting_text_layout. selraTiaProfessionLayout is the root itself and the
 * same object as rootView.
 */
public final class ItemSelraTiaTextLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView selraTiaItemContentTv;

    public final ImageView selraTiaItemRightIv;

    public final TextView selraTiaItemTitleTv;

    public final ConstraintLayout selraTiaProfessionLayout;

    /**
     * Parameter order is content, icon, title, then the root again. bind passes its values in this
     * same order, so the two TextViews must not be swapped.
     */
    public ItemSelraTiaTextLayoutBinding(ConstraintLayout rootView,
            TextView selraTiaItemContentTv, ImageView selraTiaItemRightIv,
            TextView selraTiaItemTitleTv, ConstraintLayout selraTiaProfessionLayout) {
        this.rootView = rootView;
        this.selraTiaItemContentTv = selraTiaItemContentTv;
        this.selraTiaItemRightIv = selraTiaItemRightIv;
        this.selraTiaItemTitleTv = selraTiaItemTitleTv;
        this.selraTiaProfessionLayout = selraTiaProfessionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSelraTiaTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelraTiaTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater only uses the parent, when one is given, for layout params and never
        // attaches. addView below attaches only when asked.
        View root = inflater.inflate(R.layout.item_ai_setting_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelraTiaTextLayoutBinding bind(View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            // Lookups run content, icon, title. For example, if the icon and the title are both
            // missing, the error names ai_setting_item_right_iv.
            id = R.id.ai_setting_item_content_tv;
            // findChildViewById searches beneath the root only and returns null on no match, which
            // leads to the break.
            TextView selraTiaItemContentTv = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaItemContentTv == null) {
                break missingId;
            }

            id = R.id.ai_setting_item_right_iv;
            ImageView selraTiaItemRightIv = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaItemRightIv == null) {
                break missingId;
            }

            id = R.id.ai_setting_item_title_tv;
            TextView selraTiaItemTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaItemTitleTv == null) {
                break missingId;
            }

            // Cast only after all three children were found. So with a wrong root type and a
            // missing child, the missing child is what gets reported.
            ConstraintLayout selraTiaProfessionLayout = (ConstraintLayout) rootView;

            return new ItemSelraTiaTextLayoutBinding((ConstraintLayout) rootView, selraTiaItemContentTv,
                    selraTiaItemRightIv, selraTiaItemTitleTv, selraTiaProfessionLayout);
        }
        // id always holds the failing lookup here, because each break follows right after id is
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
