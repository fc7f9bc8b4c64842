package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Example:
 * <pre>
 * LayoutCallLanguageGridItemViewBinding layoutCallLanguageGridItemViewBinding = LayoutCallLanguageGridItemViewBinding.inflate(layoutInflater, viewGroup, false);
 * </pre>
 * <p>
 * Or
 * <pre>
 * LayoutCallLanguageGridItemViewBinding layoutCallLanguageGridItemViewBinding = LayoutCallLanguageGridItemViewBinding.bind(viewRoot);
 * </pre>
 */
public final class LayoutCallLanguageGridItemViewBinding implements ViewBinding {

    public final LinearLayout root;

    /**
     * Bound from R.id.item_call_language_name. A binding built by bind never holds null here.
     */
    public final TextView itemCallLanguageName;

    public LayoutCallLanguageGridItemViewBinding(LinearLayout root,
        TextView itemCallLanguageName) {
        this.root = root;
        this.itemCallLanguageName = itemCallLanguageName;
    }

    /**
     * Inflates a new view hierarchy from the layout resource without a parent and binds it.
     */
    public static LayoutCallLanguageGridItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the layout resource and binds it. The view is
     * added to {@code parent} when {@code attachToParent} is {@code true}.
     */
    public static LayoutCallLanguageGridItemViewBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that a given parent only supplies layout params. The
        // inflated view, not the parent, is returned.
        View root = inflater.inflate(R.layout.layout_call_language_grid_item_view, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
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
    public static LayoutCallLanguageGridItemViewBinding bind(View rootView) {
        int id;
        // The id is assigned before the lookup, so after a break it names the view that was
        // missing.
        missingId: {
            id = R.id.item_call_language_name;
            TextView itemCallLanguageName = ViewBindings.findChildViewById(rootView, R.id.item_call_language_name);
            if (itemCallLanguageName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. This is reached only
            // after the child was found.
            return new LayoutCallLanguageGridItemViewBinding((LinearLayout) rootView, itemCallLanguageName);
        }
        // Converts the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root <code>LinearLayout</code> of the binding.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
