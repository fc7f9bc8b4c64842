package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Example:
 * <pre>
 * LayoutCallInPopBinding layoutCallInPopBinding = LayoutCallInPopBinding.inflate(layoutInflater, viewGroup, false);
 * </pre>
 * <p>
 * Or
 * <pre>
 * LayoutCallInPopBinding layoutCallInPopBinding = LayoutCallInPopBinding.bind(viewRoot);
 * </pre>
 */
public final class LayoutCallInPopBinding implements ViewBinding {

    public final LinearLayout root;

    public final LinearLayout callLanguageContainer;

    /**
     * The same object as root, taken from the cast in bind, not from an id lookup.
     */
    public final LinearLayout callLanguageRoot;

    public final GridView languageGridView;

    public final ImageView popClose;

    public final TextView title;

    public LayoutCallInPopBinding(LinearLayout root,
        LinearLayout callLanguageContainer, LinearLayout callLanguageRoot,
        GridView languageGridView, ImageView popClose, TextView title) {
        this.root = root;
        this.callLanguageContainer = callLanguageContainer;
        this.callLanguageRoot = callLanguageRoot;
        this.languageGridView = languageGridView;
        this.popClose = popClose;
        this.title = title;
    }

    /**
     * Inflates a new view hierarchy from the layout resource without a parent and binds it.
     */
    public static LayoutCallInPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the layout resource and binds it. The view is
     * added to {@code parent} when {@code attachToParent} is {@code true}.
     */
    public static LayoutCallInPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. Attaching is done
        // only when attachToParent is true, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_call_in_pop, parent, false);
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
    public static LayoutCallInPopBinding bind(View rootView) {
        int id;
        // The id is set before each lookup, so a break leaves id naming the first view not found.
        // Lookups after it are skipped.
        missingId: {
            id = R.id.call_language_container_view;
            LinearLayout callLanguageContainer = ViewBindings.findChildViewById(rootView, R.id.call_language_container_view);
            if (callLanguageContainer == null) {
                break missingId;
            }

            // This cast runs before the grid, close and title lookups. A non-LinearLayout root
            // throws ClassCastException before any of those ids can be reported.
            LinearLayout callLanguageRoot = (LinearLayout) rootView;

            id = R.id.language_grid_view;
            GridView languageGridView = ViewBindings.findChildViewById(rootView, R.id.language_grid_view);
            if (languageGridView == null) {
                break missingId;
            }

            id = R.id.pop_close;
            ImageView popClose = ViewBindings.findChildViewById(rootView, R.id.pop_close);
            if (popClose == null) {
                break missingId;
            }

            // The title id is taken from com.vl.sbc.R rather than the app's R.
            id = com.vl.sbc.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root is passed twice, once as root and once as callLanguageRoot.
            return new LayoutCallInPopBinding((LinearLayout) rootView, callLanguageContainer, callLanguageRoot,
                    languageGridView, popClose, title);
        }
        // Converts the id left by the break into its resource name for the message.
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
