/*
 * Binds one ring_item row, a RelativeLayout root holding a CheckBox, a LinearLayout, a plain View
 * and a TextView, to typed fields. bind resolves the four children in order and casts the root
 * only after all of them are found. Any null lookup ends in a NullPointerException naming that id.
 * inflate creates the row, optionally adds it to the parent, then binds it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * 设置铃声item界面
 */
public final class RingItemBinding implements ViewBinding {
    public final RelativeLayout root;

    public final CheckBox ringCheck;

    public final LinearLayout ringLayout;

    public final View ringDivider;

    public final TextView ringNameView;

    /**
     * Same object as root, because both come from the single cast of the root view.
     */
    public final RelativeLayout rootLayout;

    /**
     * Performs no null checks and relies on bind to supply the views in this parameter order.
     */
    public RingItemBinding(RelativeLayout rootView, CheckBox ringCheck, LinearLayout ringLay, View ringLine, TextView ringName, RelativeLayout rootview) {
        this.root = rootView;
        this.ringCheck = ringCheck;
        this.ringLayout = ringLay;
        this.ringDivider = ringLine;
        this.ringNameView = ringName;
        this.rootLayout = rootview;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RingItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Setting id before each lookup leaves it on the first missing view. If ring_lay is
            // absent, id is ring_lay when the chain breaks, and ring_line and ring_name are never
            // looked up.
            id = R.id.ring_check;
            CheckBox ringCheck = ViewBindings.findChildViewById(rootView, R.id.ring_check);
            if (ringCheck != null) {
                id = R.id.ring_lay;
                LinearLayout ringLayout = ViewBindings.findChildViewById(rootView, R.id.ring_lay);
                if (ringLayout != null) {
                    id = R.id.ring_line;
                    View ringDivider = ViewBindings.findChildViewById(rootView, R.id.ring_line);
                    if (ringDivider != null) {
                        id = R.id.ring_name;
                        TextView ringNameView = ViewBindings.findChildViewById(rootView, R.id.ring_name);
                        if (ringNameView != null) {
                            // The cast is the last step, so a root that is not a RelativeLayout
                            // throws ClassCastException only after all four children resolve.
                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                            return new RingItemBinding((RelativeLayout) rootView, ringCheck, ringLayout, ringDivider, ringNameView, rootLayout);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets a given parent shape the layout parameters without attaching the row.
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.ring_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
