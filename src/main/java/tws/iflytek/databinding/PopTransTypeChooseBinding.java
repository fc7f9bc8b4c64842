/*
 * Binds the pop_trans_type_choose layout: a LinearLayout root containing three LinearLayout
 * children, alwaysLayout, onceDayLayout and onceOnlyLayout. inflate builds the tree, and bind
 * finds those three in order, building the binding only when all exist. The binding exposes the
 * layouts themselves rather than any views inside them.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTransTypeChooseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout alwaysLayout;

    @NonNull
    public final LinearLayout onceDayLayout;

    @NonNull
    public final LinearLayout onceOnlyLayout;

    public PopTransTypeChooseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout alwaysLayout, @NonNull LinearLayout onceDayLayout,
            @NonNull LinearLayout onceOnlyLayout) {
        this.rootView = rootView;
        this.alwaysLayout = alwaysLayout;
        this.onceDayLayout = onceDayLayout;
        this.onceOnlyLayout = onceOnlyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTransTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTransTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_trans_type_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTransTypeChooseBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup. For example, if alwaysLayout is found but
        // onceDayLayout is not, the break leaves R.id.once_day_layout and the message names it.
        int id = R.id.always_layout;

        missingId: {
            LinearLayout alwaysLayout = ViewBindings.findChildViewById(rootView, R.id.always_layout);
            if (alwaysLayout == null) { break missingId; }

            id = R.id.once_day_layout;
            LinearLayout onceDayLayout = ViewBindings.findChildViewById(rootView, R.id.once_day_layout);
            if (onceDayLayout == null) { break missingId; }

            id = R.id.once_only_layout;
            LinearLayout onceOnlyLayout = ViewBindings.findChildViewById(rootView, R.id.once_only_layout);
            if (onceOnlyLayout == null) { break missingId; }

            // The root is cast to LinearLayout like its three children; any other root type fails
            // with a ClassCastException.
            return new PopTransTypeChooseBinding((LinearLayout) rootView, alwaysLayout, onceDayLayout,
                onceOnlyLayout);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
