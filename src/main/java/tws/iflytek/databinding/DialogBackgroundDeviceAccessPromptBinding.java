/*
 * Gives typed access to a dialog layout's root LinearLayout and its three text views. Either
 * inflate overload builds the layout and passes it to bind. bind checks the content, enable and
 * later views in that order and throws on the first one absent, so a returned binding never holds
 * a null field.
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

public final class DialogBackgroundDeviceAccessPromptBinding implements ViewBinding {
    public final TextView content;
    public final TextView enable;
    public final TextView later;
    public final LinearLayout rootView;

    public DialogBackgroundDeviceAccessPromptBinding(LinearLayout rootView, TextView content, TextView enable, TextView later) {
        this.rootView = rootView;
        this.content = content;
        this.enable = enable;
        this.later = later;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogBackgroundDeviceAccessPromptBinding bind(View view) {
        // A layout lacking tv_enable, for example, passes the first check, sets missingId to
        // tv_enable, fails the second check, and the exception reports that id.
        int missingId = R.id.tv_content;
        TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
        if (content != null) {
            missingId = R.id.tv_enable;
            TextView enable = (TextView) ViewBindings.findChildViewById(view, R.id.tv_enable);
            if (enable != null) {
                missingId = R.id.tv_later;
                TextView later = (TextView) ViewBindings.findChildViewById(view, R.id.tv_later);
                if (later != null) {
                    // Throws ClassCastException if the root view is not a LinearLayout, even when
                    // all three children were found.
                    return new DialogBackgroundDeviceAccessPromptBinding((LinearLayout) view, content, enable, later);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static DialogBackgroundDeviceAccessPromptBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogBackgroundDeviceAccessPromptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_background_device_access_prompt, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
