/*
 * Binds a two-button dialog layout rooted in a LinearLayout and exposes its cancel and confirm
 * text views. bind looks both up in turn and throws, naming the missing id, unless both exist. The
 * inflate overloads create the layout detached and then delegate to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogG1DistortionModeBinding implements ViewBinding {
    public final TextView cancel;
    public final TextView confirm;
    public final LinearLayout rootView;

    public DialogG1DistortionModeBinding(LinearLayout rootView, TextView cancel, TextView confirm) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogG1DistortionModeBinding bind(View view) {
        // missingId tracks the lookup in progress: if cancel is absent, the message names cancel
        // and confirm is never searched.
        int missingId = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            missingId = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.confirm);
            if (confirm != null) {
                // The root is cast rather than looked up, so it is not among the checked ids; a
                // non-LinearLayout root fails here with ClassCastException.
                return new DialogG1DistortionModeBinding((LinearLayout) view, cancel, confirm);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static DialogG1DistortionModeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogG1DistortionModeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The null parent from the one-argument overload is allowed here, since nothing is
        // attached unless attachToParent is true.
        View view = layoutInflater.inflate(R.layout.dialog_g1_distortion_mode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
