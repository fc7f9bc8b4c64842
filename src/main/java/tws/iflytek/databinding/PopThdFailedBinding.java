/*
 * Inflates or binds the pop_thd_failed layout and holds typed references to its LinearLayout root
 * and its close TextView. Both inflate overloads go through bind, which looks up the close view
 * under the root and fails at once when that view is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopThdFailedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView close;

    public PopThdFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView close) {
        this.rootView = rootView;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopThdFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopThdFailedBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root the parent's layout params.
        // The root is attached below, and only when attachToParent is true; a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_thd_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopThdFailedBinding bind(@NonNull View rootView) {

        int id = R.id.close;

        // findChildViewById searches the root's descendants, not the root itself.
        TextView close = ViewBindings.findChildViewById(rootView, R.id.close);
        if (close == null) {
            // The message ends with the resource name of R.id.close, so a layout without that id
            // reports which view is missing rather than a bare null.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new PopThdFailedBinding((LinearLayout) rootView, close);
    }

}
