/*
 * Binds the pop_tip layout: a LinearLayout root with cancel, positive, tip and title TextViews.
 * inflate builds the view tree and hands it to bind. bind resolves each child in a fixed order and
 * either returns a fully populated binding or throws. Callers then read the public final fields
 * directly; the constructor sets each of them once.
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

public final class PopTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView positive;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    public PopTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView positive, @NonNull TextView tip, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.positive = positive;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTipBinding bind(@NonNull View rootView) {

        // id always holds the id currently being searched for, so whichever lookup breaks out of
        // the labelled block leaves its own id for the error message. For example, if cancel and
        // positive are found but tip is not, the throw names R.id.tip.
        int id = R.id.cancel;

        missingId: {
            TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) { break missingId; }

            id = R.id.positive;
            TextView positive = ViewBindings.findChildViewById(rootView, R.id.positive);
            if (positive == null) { break missingId; }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
            if (tip == null) { break missingId; }

            // title is looked up with an id from the com.vl.sbc R class, not from this module's R.
            id = com.vl.sbc.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
            if (title == null) { break missingId; }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new PopTipBinding((LinearLayout) rootView, cancel, positive, tip, title);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
