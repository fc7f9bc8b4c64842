/*
 * Binds the pop_trans_f2f_tip_layout layout: a LinearLayout root with an animView ImageView plus
 * popConfirm and tip TextViews. inflate builds the tree, and bind resolves animView, popConfirm
 * and tip in that order. A binding exists only once all three are found.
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

public final class PopTransF2fTipLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * bind assigns findChildViewById's generic result to an ImageView. A view with this id but of
     * another type would fail with a ClassCastException there rather than returning null.
     */
    @NonNull
    public final ImageView animView;

    @NonNull
    public final TextView popConfirm;

    @NonNull
    public final TextView tip;

    public PopTransF2fTipLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView animView, @NonNull TextView popConfirm, @NonNull TextView tip) {
        this.rootView = rootView;
        this.animView = animView;
        this.popConfirm = popConfirm;
        this.tip = tip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTransF2fTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTransF2fTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_trans_f2f_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTransF2fTipLayoutBinding bind(@NonNull View rootView) {

        // id is R.id.anim_view until animView is found and moves forward before each later lookup.
        // If animView and popConfirm are found but tip is not, the message names R.id.tip.
        int id = R.id.anim_view;

        missingId: {
            ImageView animView = ViewBindings.findChildViewById(rootView, R.id.anim_view);
            if (animView == null) { break missingId; }

            id = R.id.pop_confirm;
            TextView popConfirm = ViewBindings.findChildViewById(rootView, R.id.pop_confirm);
            if (popConfirm == null) { break missingId; }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
            if (tip == null) { break missingId; }

            // The cast requires the inflated root to be a LinearLayout; any other type throws a
            // ClassCastException.
            return new PopTransF2fTipLayoutBinding((LinearLayout) rootView, animView, popConfirm, tip);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
