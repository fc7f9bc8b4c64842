/*
 * Binds the LHDC settings screen layout: one XCheckBox, a status-bar view, and the root
 * LinearLayout. Inflation and binding follow the same path: both inflate overloads inflate
 * detached, optionally add the view to the parent, then call bind. bind throws if either required
 * child is missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityHeadsetLhdcBinding implements ViewBinding {
    public final XCheckBox lhdcCheck;
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final StatusBarHeightView statusBar;

    public ActivityHeadsetLhdcBinding(LinearLayout rootView, XCheckBox lhdcCheck, LinearLayout rootLayout, StatusBarHeightView statusBar) {
        this.root = rootView;
        this.lhdcCheck = lhdcCheck;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityHeadsetLhdcBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityHeadsetLhdcBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; a null parent is allowed only
        // when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_headset_lhdc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHeadsetLhdcBinding bind(View view) {
        // The check box is looked up first; if it is missing, id still names it in the exception.
        int id = R.id.h_lhdc_check;
        XCheckBox lhdcCheck = (XCheckBox) ViewBindings.findChildViewById(view, id);
        if (lhdcCheck != null) {
            // The bound view itself serves as rootLayout and is also passed as root, so both
            // fields reference the same object.
            LinearLayout rootLayout = (LinearLayout) view;
            id = com.vl.sbc.R.id.title;
            // Looked up by the com.vl.sbc title id; whatever view carries that id must be a
            // StatusBarHeightView, or the cast throws.
            StatusBarHeightView statusBar = (StatusBarHeightView) ViewBindings.findChildViewById(view, id);
            if (statusBar != null) {
                return new ActivityHeadsetLhdcBinding(rootLayout, lhdcCheck, rootLayout, statusBar);
            }
        }
        // Names the id of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
