/*
 * Binds the pop_trans_beta_layout layout: a LinearLayout root with popConfirm and popContent
 * TextViews. inflate creates the tree, and bind looks up popConfirm then popContent. It returns
 * the binding or throws for the first view missing.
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

public final class PopTransBetaLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView popConfirm;

    @NonNull
    public final TextView popContent;

    public PopTransBetaLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView popConfirm, @NonNull TextView popContent) {
        this.rootView = rootView;
        this.popConfirm = popConfirm;
        this.popContent = popContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTransBetaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive layout params from, and the returned
        // root is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTransBetaLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_trans_beta_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTransBetaLayoutBinding bind(@NonNull View rootView) {

        // id trails the lookups: it is R.id.pop_confirm until that view is found, then
        // R.id.pop_content. The exception therefore names exactly the view that was missing.
        int id = R.id.pop_confirm;

        missingId: {
            TextView popConfirm = ViewBindings.findChildViewById(rootView, R.id.pop_confirm);
            if (popConfirm == null) { break missingId; }

            id = R.id.pop_content;
            TextView popContent = ViewBindings.findChildViewById(rootView, R.id.pop_content);
            if (popContent == null) { break missingId; }

            // The cast assumes the layout's root is a LinearLayout; any other type throws a
            // ClassCastException.
            return new PopTransBetaLayoutBinding((LinearLayout) rootView, popConfirm, popContent);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
