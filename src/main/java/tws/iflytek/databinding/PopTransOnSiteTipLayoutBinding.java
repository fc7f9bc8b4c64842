/*
 * Binds the pop_trans_on_site_tip_layout layout: a LinearLayout root with an animView ImageView
 * and a popConfirm TextView. inflate produces the tree, and bind looks up both children, returning
 * a binding or throwing for the first one absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTransOnSiteTipLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView animView;

    @NonNull
    public final TextView popConfirm;

    public PopTransOnSiteTipLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView animView, @NonNull TextView popConfirm) {
        this.rootView = rootView;
        this.animView = animView;
        this.popConfirm = popConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTransOnSiteTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTransOnSiteTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. The addView below attaches the root only
        // when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_trans_on_site_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTransOnSiteTipLayoutBinding bind(@NonNull View rootView) {

        // id tracks the lookup in progress. If animView is present but popConfirm is missing, id
        // is left as R.id.pop_confirm for the exception message.
        int id = R.id.anim_view;

        missingId: {
            ImageView animView = ViewBindings.findChildViewById(rootView, R.id.anim_view);
            if (animView == null) { break missingId; }

            id = R.id.pop_confirm;
            TextView popConfirm = ViewBindings.findChildViewById(rootView, R.id.pop_confirm);
            if (popConfirm == null) { break missingId; }

            return new PopTransOnSiteTipLayoutBinding((LinearLayout) rootView, animView, popConfirm);
        }

        // Only a break reaches this line. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
