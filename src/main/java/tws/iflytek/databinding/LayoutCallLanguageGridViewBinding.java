package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Example:
 * <pre>
 * LayoutCallLanguageGridViewBinding layoutCallLanguageGridViewBinding = LayoutCallLanguageGridViewBinding.inflate(layoutInflater, viewGroup, false);
 * </pre>
 * <p>
 * Or
 * <pre>
 * LayoutCallLanguageGridViewBinding layoutCallLanguageGridViewBinding = LayoutCallLanguageGridViewBinding.bind(viewRoot);
 * </pre>
 */
public final class LayoutCallLanguageGridViewBinding implements ViewBinding {

    public final LinearLayout root;

    /**
     * Each radio button is looked up by id from the root on its own. The binding does not tie the
     * buttons to languageGridTabGroup.
     */
    public final RadioButton languageGridTabCn;

    public final RadioButton languageGridTabDouble;

    public final RadioGroup languageGridTabGroup;

    public final RadioButton languageGridTabOther;

    public final GridView languageGridView;

    /**
     * Three RadioButton parameters share a type. They are positional, and changing their order
     * here without changing the call in bind mixes up the tabs without a compile error.
     */
    public LayoutCallLanguageGridViewBinding(LinearLayout root,
        RadioButton languageGridTabCn, RadioButton languageGridTabDouble,
        RadioGroup languageGridTabGroup, RadioButton languageGridTabOther,
        GridView languageGridView) {
        this.root = root;
        this.languageGridTabCn = languageGridTabCn;
        this.languageGridTabDouble = languageGridTabDouble;
        this.languageGridTabGroup = languageGridTabGroup;
        this.languageGridTabOther = languageGridTabOther;
        this.languageGridView = languageGridView;
    }

    /**
     * Inflates a new view hierarchy from the layout resource without a parent and binds it.
     */
    public static LayoutCallLanguageGridViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the layout resource and binds it. The view is
     * added to {@code parent} when {@code attachToParent} is {@code true}.
     */
    public static LayoutCallLanguageGridViewBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. Attaching happens
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_call_language_grid_view, parent, false);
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
    public static LayoutCallLanguageGridViewBinding bind(View rootView) {
        int id;
        // The lookup order is cn, double, group, other, grid. The id stored before each lookup
        // tells the code after the block which view was missing first, and later ones are not
        // checked.
        missingId: {
            id = R.id.language_grid_tab_cn;
            RadioButton languageGridTabCn = ViewBindings.findChildViewById(rootView, R.id.language_grid_tab_cn);
            if (languageGridTabCn == null) {
                break missingId;
            }

            id = R.id.language_grid_tab_double;
            RadioButton languageGridTabDouble = ViewBindings.findChildViewById(rootView, R.id.language_grid_tab_double);
            if (languageGridTabDouble == null) {
                break missingId;
            }

            id = R.id.language_grid_tab_group;
            RadioGroup languageGridTabGroup = ViewBindings.findChildViewById(rootView, R.id.language_grid_tab_group);
            if (languageGridTabGroup == null) {
                break missingId;
            }

            id = R.id.language_grid_tab_other;
            RadioButton languageGridTabOther = ViewBindings.findChildViewById(rootView, R.id.language_grid_tab_other);
            if (languageGridTabOther == null) {
                break missingId;
            }

            id = R.id.language_grid_view;
            GridView languageGridView = ViewBindings.findChildViewById(rootView, R.id.language_grid_view);
            if (languageGridView == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeded, so a missing child is reported
            // before a wrong root type.
            return new LayoutCallLanguageGridViewBinding((LinearLayout) rootView, languageGridTabCn,
                    languageGridTabDouble, languageGridTabGroup, languageGridTabOther, languageGridView);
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
