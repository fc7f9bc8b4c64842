/*
 * Binds a LinearLayout-rooted layout holding ten TextViews, num0 through num9, and a LinearLayout
 * numDelete to final fields. inflate inflates the layout and passes its root to bind. bind looks
 * up the eleven children by id in a fixed order and throws a NullPointerException naming the first
 * one absent; otherwise it builds the binding. The fields are final, so a binding stays tied to
 * the views of one root.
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

public final class ViewPasswordSoftInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * num0 through num9 are ten separate fields, not an array; each is filled from its own id
     * (num0 from num_0 and so on), so code that needs them indexed must gather them itself.
     */
    @NonNull
    public final TextView num0;

    @NonNull
    public final TextView num1;

    @NonNull
    public final TextView num2;

    @NonNull
    public final TextView num3;

    @NonNull
    public final TextView num4;

    @NonNull
    public final TextView num5;

    @NonNull
    public final TextView num6;

    @NonNull
    public final TextView num7;

    @NonNull
    public final TextView num8;

    @NonNull
    public final TextView num9;

    /**
     * Unlike the ten num fields this is a LinearLayout, matching the cast in bind.
     */
    @NonNull
    public final LinearLayout numDelete;

    /**
     * Takes the views in the order root, num0 to num9, numDelete and stores them unchecked;
     * building one directly, not through bind, leaves non-null and same-root up to the caller.
     */
    public ViewPasswordSoftInputBinding(
            @NonNull LinearLayout root,
            @NonNull TextView num0,
            @NonNull TextView num1,
            @NonNull TextView num2,
            @NonNull TextView num3,
            @NonNull TextView num4,
            @NonNull TextView num5,
            @NonNull TextView num6,
            @NonNull TextView num7,
            @NonNull TextView num8,
            @NonNull TextView num9,
            @NonNull LinearLayout numDelete) {
        this.root = root;
        this.num0 = num0;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.numDelete = numDelete;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPasswordSoftInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPasswordSoftInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated layout rather than parent; attaching is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_password_soft_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPasswordSoftInputBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed and jumps to the exception; lookups after it
        // do not run.
        missingId:
        {
            // Lookups go from num_0 up to num_9, then num_delete. Example: if num_3 and num_7 are
            // both absent, the break at num_3 fires first and the message names only num_3.
            id = R.id.num_0;
            TextView num0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num0 == null) {
                break missingId;
            }

            id = R.id.num_1;
            TextView num1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num1 == null) {
                break missingId;
            }

            id = R.id.num_2;
            TextView num2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num2 == null) {
                break missingId;
            }

            id = R.id.num_3;
            TextView num3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num3 == null) {
                break missingId;
            }

            id = R.id.num_4;
            TextView num4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num4 == null) {
                break missingId;
            }

            id = R.id.num_5;
            TextView num5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num5 == null) {
                break missingId;
            }

            id = R.id.num_6;
            TextView num6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num6 == null) {
                break missingId;
            }

            id = R.id.num_7;
            TextView num7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num7 == null) {
                break missingId;
            }

            id = R.id.num_8;
            TextView num8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num8 == null) {
                break missingId;
            }

            id = R.id.num_9;
            TextView num9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (num9 == null) {
                break missingId;
            }

            id = R.id.num_delete;
            LinearLayout numDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (numDelete == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root cast throws
            // ClassCastException unless the root is a LinearLayout.
            return new ViewPasswordSoftInputBinding((LinearLayout) rootView, num0, num1, num2, num3,
                    num4, num5, num6, num7, num8, num9, numDelete);
        }
        // Turns the failed id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
