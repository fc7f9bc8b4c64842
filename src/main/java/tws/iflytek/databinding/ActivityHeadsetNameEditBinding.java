/*
 * Binds the headset name editing layout: a clear icon, the name EditText, and a save TextView
 * under a LinearLayout root. Both inflate overloads inflate detached, optionally attach to the
 * parent, and hand the view to bind. bind resolves the three children in order and throws naming
 * the first one missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityHeadsetNameEditBinding implements ViewBinding {
    public final ImageView editClear;
    public final EditText name;
    public final TextView save;
    public final LinearLayout root;
    public final LinearLayout rootLayout;

    public ActivityHeadsetNameEditBinding(LinearLayout rootView, ImageView editClear, EditText name, TextView save, LinearLayout rootLayout) {
        this.root = rootView;
        this.editClear = editClear;
        this.name = name;
        this.save = save;
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityHeadsetNameEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityHeadsetNameEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, goes to bind; attaching with
        // a null parent throws at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_headset_name_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHeadsetNameEditBinding bind(View view) {
        // id is overwritten before each lookup so the thrown message names the view that was not
        // found.
        int id = R.id.headset_edit_clear;
        ImageView editClear = (ImageView) ViewBindings.findChildViewById(view, id);
        if (editClear != null) {
            id = R.id.headset_name;
            EditText name = (EditText) ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.headset_save;
                TextView save = (TextView) ViewBindings.findChildViewById(view, id);
                if (save != null) {
                    // The root is cast twice and stored as both root and rootLayout, so the two
                    // fields are one object; a non-LinearLayout root throws ClassCastException.
                    return new ActivityHeadsetNameEditBinding((LinearLayout) view, editClear, name, save, (LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
