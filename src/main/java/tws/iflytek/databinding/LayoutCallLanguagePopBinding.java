package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.view.LanguageGridView;

/**
 * Example:
 * <pre>
 * LayoutCallLanguagePopBinding layoutCallLanguagePopBinding = LayoutCallLanguagePopBinding.inflate(layoutInflater, viewGroup, false);
 * </pre>
 * <p>
 * Or
 * <pre>
 * LayoutCallLanguagePopBinding layoutCallLanguagePopBinding = LayoutCallLanguagePopBinding.bind(viewRoot);
 * </pre>
 */
public final class LayoutCallLanguagePopBinding implements ViewBinding {

    public final LinearLayout root;

    public final LinearLayout callLanguageContainer;

    public final LanguageGridView callLanguageGridView;

    /**
     * The same object as root, taken from the cast in bind rather than from an id lookup.
     */
    public final LinearLayout callLanguageRoot;

    public final ImageView popClose;

    public final TextView title;

    /**
     * callLanguageContainer and callLanguageRoot are both LinearLayout and sit apart only by
     * position. The call in bind must keep this order.
     */
    public LayoutCallLanguagePopBinding(LinearLayout root,
        LinearLayout callLanguageContainer, LanguageGridView callLanguageGridView,
        LinearLayout callLanguageRoot, ImageView popClose, TextView title) {
        this.root = root;
        this.callLanguageContainer = callLanguageContainer;
        this.callLanguageGridView = callLanguageGridView;
        this.callLanguageRoot = callLanguageRoot;
        this.popClose = popClose;
        this.title = title;
    }

    /**
     * Inflates a new view hierarchy from the layout resource without a parent and binds it.
     */
    public static LayoutCallLanguagePopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the layout resource and binds it. The view is
     * added to {@code parent} when {@code attachToParent} is {@code true}.
     */
    public static LayoutCallLanguagePopBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. Attaching is left
        // to addView below.
        View root = inflater.inflate(R.layout.layout_call_language_pop, parent, false);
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
    public static LayoutCallLanguagePopBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup. A break leaves it naming the first view not found,
        // and lookups after that one are skipped.
        missingId: {
            id = R.id.call_language_container_view;
            LinearLayout callLanguageContainer = ViewBindings.findChildViewById(rootView, R.id.call_language_container_view);
            if (callLanguageContainer == null) {
                break missingId;
            }

            id = R.id.call_language_grid_view;
            LanguageGridView callLanguageGridView = ViewBindings.findChildViewById(rootView, R.id.call_language_grid_view);
            if (callLanguageGridView == null) {
                break missingId;
            }

            // This cast runs before the close and title lookups. A root that is not a LinearLayout
            // throws ClassCastException before either of those ids can be reported.
            LinearLayout callLanguageRoot = (LinearLayout) rootView;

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

            // The root is passed twice, as root and as callLanguageRoot.
            return new LayoutCallLanguagePopBinding((LinearLayout) rootView, callLanguageContainer,
                    callLanguageGridView, callLanguageRoot, popClose, title);
        }
        // Converts the id left by the break into its resource name for the exception message.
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
