/*
 * Binds the pop_trans_confirm layout: a LinearLayout root holding popCancel, popConfirm, tip and
 * title TextViews. bind walks those four ids in order inside a labelled block. Any null result
 * breaks out to a single throw that names the id that failed. Both inflate overloads route through
 * bind, so a view built either way is checked the same way.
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

public final class PopTransConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView popCancel;

    @NonNull
    public final TextView popConfirm;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    public PopTransConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
            @NonNull TextView popConfirm, @NonNull TextView tip, @NonNull TextView title) {
        this.rootView = rootView;
        this.popCancel = popCancel;
        this.popConfirm = popConfirm;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTransConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTransConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attachment is left to the explicit
        // addView below, which runs only when attachToParent is true and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.pop_trans_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTransConfirmBinding bind(@NonNull View rootView) {

        int id = R.id.pop_cancel;

        missingId: {
            TextView popCancel = ViewBindings.findChildViewById(rootView, R.id.pop_cancel);
            if (popCancel == null) { break missingId; }

            id = R.id.pop_confirm;
            TextView popConfirm = ViewBindings.findChildViewById(rootView, R.id.pop_confirm);
            if (popConfirm == null) { break missingId; }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
            if (tip == null) { break missingId; }

            // title's id comes from the com.vl.sbc R class; the other three ids come from this
            // module's R.
            id = com.vl.sbc.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
            if (title == null) { break missingId; }

            // This line is reached only after all four lookups return non-null. The root must be a
            // LinearLayout, or the cast throws a ClassCastException.
            return new PopTransConfirmBinding((LinearLayout) rootView, popCancel, popConfirm, tip,
                title);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
