/*
 * Wraps the root of a layout in a binding whose only field is that LinearLayout; bind looks up no
 * children, so it never fails on a missing id. inflate inflates the layout, optionally adds it to
 * a parent, and passes the root to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ViewNotificationHeadset12Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ViewNotificationHeadset12Binding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewNotificationHeadset12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationHeadset12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout itself, not parent; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_notification_headset_12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationHeadset12Binding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a LinearLayout.
        return new ViewNotificationHeadset12Binding((LinearLayout) rootView);
    }
}
