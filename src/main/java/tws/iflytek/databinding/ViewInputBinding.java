/*
 * Binds a ConstraintLayout-rooted layout with a Material TextInputEditText and two ImageViews to
 * final fields. inflate inflates the layout and hands its root to bind. bind looks up the three
 * children by id and throws a NullPointerException naming the first one missing.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputEditText etInput;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivStart;

    public ViewInputBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextInputEditText etInput,
            @NonNull ImageView ivEnd,
            @NonNull ImageView ivStart) {
        this.root = root;
        this.etInput = etInput;
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, not parent; attaching,
        // if asked, happens through addView next, which needs parent non-null.
        View root = inflater.inflate(R.layout.view_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup and jumps to the exception, so only the first
        // missing child is reported.
        missingId:
        {
            id = R.id.et_input;
            TextInputEditText etInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivEnd;
            ImageView ivEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another type throws
            // ClassCastException.
            return new ViewInputBinding((ConstraintLayout) rootView, etInput, ivEnd, ivStart);
        }
        // getResourceName turns the integer id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
