package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Example:
 * <pre>
 * ItemVoiceBtnBinding itemVoiceBtnBinding = ItemVoiceBtnBinding.inflate(layoutInflater, viewGroup, false);
 * </pre>
 * <p>
 * Or
 * <pre>
 * ItemVoiceBtnBinding itemVoiceBtnBinding = ItemVoiceBtnBinding.bind(viewRoot);
 * </pre>
 */
public final class ItemVoiceBtnBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Bound from R.id.tv_text. A binding built by bind never holds null here.
     */
    public final TextView text;

    public ItemVoiceBtnBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    /**
     * Inflates a new view hierarchy from the layout resource without a parent and binds it.
     */
    public static ItemVoiceBtnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the layout resource and binds it. The view is
     * added to {@code parent} when {@code attachToParent} is {@code true}.
     */
    public static ItemVoiceBtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params and the inflated
        // view, not the parent, is returned.
        View root = inflater.inflate(R.layout.item_voice_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified view to a new binding. Does not inflate, the view must
     * be inflated beforehand.
     *
     * @param rootView the view to bind, not null
     * @return a new instance of the binding for the view
     * @throws NullPointerException if a required child view is missing
     */
    public static ItemVoiceBtnBinding bind(View rootView) {
        int id;
        // The id is stored before each lookup, so breaking out of the block leaves id naming the
        // view that was not found.
        missingId: {
            id = R.id.tv_text;
            TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_text);
            if (text == null) {
                // Skips the return. Control falls through to the code after the block, which
                // reports the id.
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout. This is checked
            // only after the child was found.
            return new ItemVoiceBtnBinding((ConstraintLayout) rootView, text);
        }
        // Converts the int id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root <code>ConstraintLayout</code> of the binding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
