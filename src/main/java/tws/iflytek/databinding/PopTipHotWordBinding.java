/*
 * Binds the pop_tip_hot_word layout, a LinearLayout root holding one positive TextView. inflate
 * creates the tree and passes it to bind, which returns a binding only when that child is present.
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

public final class PopTipHotWordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView positive;

    public PopTipHotWordBinding(@NonNull LinearLayout rootView, @NonNull TextView positive) {
        this.rootView = rootView;
        this.positive = positive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTipHotWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTipHotWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. The root is added by hand
        // below when attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_tip_hot_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTipHotWordBinding bind(@NonNull View rootView) {

        int id = R.id.positive;

        missingId: {
            // findChildViewById searches below the root, so a root that itself carried the
            // positive id would not match. A miss breaks to the throw with id still set to
            // R.id.positive.
            TextView positive = ViewBindings.findChildViewById(rootView, R.id.positive);
            if (positive == null) { break missingId; }

            return new PopTipHotWordBinding((LinearLayout) rootView, positive);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
