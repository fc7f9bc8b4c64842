/*
 * Binds the reset-pairing help layout: a help text, an image, a status-bar view and a
 * RelativeLayout title area under a LinearLayout root. Inflation produces a detached view that
 * bind then searches. bind looks up the four children in order and builds the binding only if
 * every one is found. Otherwise it throws with the name of the missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityHeadsetResetPairBinding implements ViewBinding {
    public final TextView headsetHelp;
    public final ImageView image;
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final StatusBarHeightView statusBar;
    public final RelativeLayout titleLayout;

    /**
     * rootView and rootLayout are given the same object by bind.
     */
    public ActivityHeadsetResetPairBinding(LinearLayout rootView, TextView headsetHelp, ImageView image, LinearLayout rootLayout, StatusBarHeightView statusBar, RelativeLayout titleLayout) {
        this.root = rootView;
        this.headsetHelp = headsetHelp;
        this.image = image;
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.titleLayout = titleLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityHeadsetResetPairBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityHeadsetResetPairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; addView below needs a non-null viewGroup
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_headset_reset_pair, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHeadsetResetPairBinding bind(View view) {
        // id is reassigned before every lookup so the exception reports the one that failed.
        int id = R.id.headset_help;
        TextView headsetHelp = (TextView) ViewBindings.findChildViewById(view, id);
        if (headsetHelp != null) {
            // The image id comes from the com.vl.sbc R class, not this module's R.
            id = com.vl.sbc.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                // The bound view becomes both root and rootLayout; it must be a LinearLayout or
                // the cast throws.
                LinearLayout rootLayout = (LinearLayout) view;
                id = com.vl.sbc.R.id.title;
                // The view under the com.vl.sbc title id must be a StatusBarHeightView for this
                // cast to succeed.
                StatusBarHeightView statusBar = (StatusBarHeightView) ViewBindings.findChildViewById(view, id);
                if (statusBar != null) {
                    // Looked up last; if it is missing, id names title_layout in the exception.
                    id = R.id.title_layout;
                    RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (titleLayout != null) {
                        return new ActivityHeadsetResetPairBinding(rootLayout, headsetHelp, image, rootLayout, statusBar, titleLayout);
                    }
                }
            }
        }
        // Builds the message from the resource name of the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
