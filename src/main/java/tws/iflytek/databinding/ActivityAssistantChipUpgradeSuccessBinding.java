/*
 * Builds a typed holder for the views of the assistant chip upgrade success layout. inflate
 * creates the view tree and can add it to a parent, then passes it to bind. bind looks up each
 * required child by id and fails fast if one is missing. The result only keeps references and adds
 * no behaviour to the views.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.ui.view.StatusBarHeightView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityAssistantChipUpgradeSuccessBinding implements ViewBinding {
    public final TextView done;
    /**
     * Holds the same LinearLayout as rootContainer, because bind passes the inflated root for
     * both.
     */
    public final LinearLayout root;
    public final LinearLayout rootContainer;
    /**
     * Looked up under the id title from the com.vl.sbc resource class, not from this module's R.
     */
    public final StatusBarHeightView statusBarHeight;
    public final TextView tip;
    public final TextView title;

    public ActivityAssistantChipUpgradeSuccessBinding(LinearLayout root, TextView done, TextView tip, TextView title, LinearLayout rootContainer, StatusBarHeightView statusBarHeight) {
        this.root = root;
        this.done = done;
        this.tip = tip;
        this.title = title;
        this.rootContainer = rootContainer;
        this.statusBarHeight = statusBarHeight;
    }

    @Override // l3.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityAssistantChipUpgradeSuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated with attachToRoot false, so the parent only supplies layout
     * parameters. When attachToParent is true the parent must be non-null, because addView is then
     * called on it directly.
     */
    public static ActivityAssistantChipUpgradeSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_assistant_chip_upgrade_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityAssistantChipUpgradeSuccessBinding bind(View view) {
        // i always holds the id being checked. When a lookup returns null, the exception below
        // names that id; for example, a missing tip view gives a message ending in
        // assistant_upgrade_success_tip.
        int i = R.id.assistant_upgrade_success_done;
        TextView done = (TextView) ViewBindings.findChildViewById(view, i);
        if (done != null) {
            i = R.id.assistant_upgrade_success_tip;
            TextView tip = (TextView) ViewBindings.findChildViewById(view, i);
            if (tip != null) {
                i = R.id.assistant_upgrade_success_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, i);
                if (title != null) {
                    // The root is cast, not looked up, so a layout whose root is not a
                    // LinearLayout throws ClassCastException here instead of the missing-view
                    // exception.
                    LinearLayout rootLayout = (LinearLayout) view;
                    i = com.vl.sbc.R.id.title;
                    StatusBarHeightView statusBarHeight = (StatusBarHeightView) ViewBindings.findChildViewById(view, i);
                    if (statusBarHeight != null) {
                        return new ActivityAssistantChipUpgradeSuccessBinding(rootLayout, done, tip, title, rootLayout, statusBarHeight);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
