/*
 * Gives typed access to a settings row in item_ai_setting_switch_layout: an XCheckBox and a title
 * TextView under a ConstraintLayout root. inflate builds the layout and then calls bind on it.
 * bind takes the root by cast, then looks up the two children by id. A missing child throws
 * NullPointerException with its resource name, and a root that is not a ConstraintLayout throws
 * ClassCastException.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;

/**
 * Binding for item_ai_setting_switch_layout. selraTiaSmartTitleLayout is the root itself, not a
 * separate child.
 */
public final class ItemSelraTiaSwitchLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout selraTiaSmartTitleLayout;

    public final XCheckBox selraTiaSwitchItemSwitch;

    public final TextView selraTiaSwitchItemTitleTv;

    /**
     * Stores what it is given unchecked. bind passes the root twice, as rootView and as
     * selraTiaSmartTitleLayout.
     */
    public ItemSelraTiaSwitchLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout selraTiaSmartTitleLayout, XCheckBox selraTiaSwitchItemSwitch,
            TextView selraTiaSwitchItemTitleTv) {
        this.rootView = rootView;
        this.selraTiaSmartTitleLayout = selraTiaSmartTitleLayout;
        this.selraTiaSwitchItemSwitch = selraTiaSwitchItemSwitch;
        this.selraTiaSwitchItemTitleTv = selraTiaSwitchItemTitleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSelraTiaSwitchLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelraTiaSwitchLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView below does, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_setting_switch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelraTiaSwitchLayoutBinding bind(View rootView) {
        // Looks up each required child view; a missing one breaks out with its id.
        int id;
        missingId: {
            // This cast runs before any id lookup. A root of the wrong type therefore fails with
            // ClassCastException before any missing child is reported. It needs no id, so id is
            // still unset here.
            ConstraintLayout selraTiaSmartTitleLayout = (ConstraintLayout) rootView;

            // The switch is checked before the title. If both are missing, the switch id is the
            // one named.
            id = R.id.ai_setting_switch_item_switch;
            // The lookup result is assigned to the XCheckBox type from this app's ui package. A
            // view with this id of another type would fail here rather than later.
            XCheckBox selraTiaSwitchItemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaSwitchItemSwitch == null) {
                break missingId;
            }

            id = R.id.ai_setting_switch_item_title_tv;
            TextView selraTiaSwitchItemTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (selraTiaSwitchItemTitleTv == null) {
                break missingId;
            }

            return new ItemSelraTiaSwitchLayoutBinding((ConstraintLayout) rootView, selraTiaSmartTitleLayout,
                    selraTiaSwitchItemSwitch, selraTiaSwitchItemTitleTv);
        }
        // Reached only through a break, after id was set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
