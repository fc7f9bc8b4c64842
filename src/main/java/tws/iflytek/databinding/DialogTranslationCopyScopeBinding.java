/*
 * Binds a dialog layout rooted in a ConstraintLayout. It holds three ConstraintLayouts named for
 * the source, translation and bilingual scopes, a title, a summary and a selection ImageView named
 * for each scope, two LinearLayout containers, and cancel and copy text views. bind resolves all
 * sixteen child views one after another in a fixed order and constructs the binding only when
 * every lookup succeeds. The first null stops the chain, and the exception names that id. Both
 * inflate overloads end in bind, so every path enforces the same requirement.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogTranslationCopyScopeBinding implements ViewBinding {
    public final ImageView bilingualSelected;
    public final TextView bilingualSummary;
    public final TextView bilingualTitle;
    public final LinearLayout buttonContainer;
    /**
     * Unlike the other fields, root is not looked up by id. It is the inflated view itself, cast
     * at construction, and it is what getRoot returns.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout scopeBilingual;
    public final LinearLayout scopeContainer;
    public final ConstraintLayout scopeSource;
    public final ConstraintLayout scopeTranslation;
    public final ImageView sourceSelected;
    public final TextView sourceSummary;
    public final TextView sourceTitle;
    public final ImageView translationSelected;
    public final TextView translationSummary;
    public final TextView translationTitle;
    public final TextView tvCancel;
    public final TextView tvCopy;

    /**
     * Eight parameters are TextViews and three are ImageViews, so arguments placed out of order
     * would still compile but wire views to the wrong fields. The call in bind must list them in
     * exactly this order.
     */
    public DialogTranslationCopyScopeBinding(ConstraintLayout root, ImageView bilingualSelected, TextView bilingualSummary, TextView bilingualTitle,
            LinearLayout buttonContainer, ConstraintLayout scopeBilingual, LinearLayout scopeContainer, ConstraintLayout scopeSource,
            ConstraintLayout scopeTranslation, ImageView sourceSelected, TextView sourceSummary, TextView sourceTitle, ImageView translationSelected,
            TextView translationSummary, TextView translationTitle, TextView tvCancel, TextView tvCopy) {
        this.root = root;
        this.bilingualSelected = bilingualSelected;
        this.bilingualSummary = bilingualSummary;
        this.bilingualTitle = bilingualTitle;
        this.buttonContainer = buttonContainer;
        this.scopeBilingual = scopeBilingual;
        this.scopeContainer = scopeContainer;
        this.scopeSource = scopeSource;
        this.scopeTranslation = scopeTranslation;
        this.sourceSelected = sourceSelected;
        this.sourceSummary = sourceSummary;
        this.sourceTitle = sourceTitle;
        this.translationSelected = translationSelected;
        this.translationSummary = translationSummary;
        this.translationTitle = translationTitle;
        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * ViewBindings.findChildViewById searches beneath the given view, so each id here must belong
     * to a descendant of the passed root, not to the root itself.
     */
    public static DialogTranslationCopyScopeBinding bind(View view) {
        // Each step records the id about to be searched before the lookup, so when a lookup
        // returns null, the throw at the end reports exactly that id. For instance, a layout
        // missing only tv_copy passes fifteen checks, and the message names tv_copy.
        int missingId = R.id.bilingual_selected;
        ImageView bilingualSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.bilingual_selected);
        if (bilingualSelected != null) {
            missingId = R.id.bilingual_summary;
            TextView bilingualSummary = (TextView) ViewBindings.findChildViewById(view, R.id.bilingual_summary);
            if (bilingualSummary != null) {
                missingId = R.id.bilingual_title;
                TextView bilingualTitle = (TextView) ViewBindings.findChildViewById(view, R.id.bilingual_title);
                if (bilingualTitle != null) {
                    missingId = R.id.button_container;
                    LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_container);
                    if (buttonContainer != null) {
                        missingId = R.id.scope_bilingual;
                        // If the view with id scope_bilingual is not a ConstraintLayout, this cast
                        // throws ClassCastException instead of the missing-view exception.
                        ConstraintLayout scopeBilingual = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scope_bilingual);
                        if (scopeBilingual != null) {
                            missingId = R.id.scope_container;
                            LinearLayout scopeContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scope_container);
                            if (scopeContainer != null) {
                                missingId = R.id.scope_source;
                                ConstraintLayout scopeSource = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scope_source);
                                if (scopeSource != null) {
                                    missingId = R.id.scope_translation;
                                    ConstraintLayout scopeTranslation = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scope_translation);
                                    if (scopeTranslation != null) {
                                        missingId = R.id.source_selected;
                                        ImageView sourceSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.source_selected);
                                        if (sourceSelected != null) {
                                            missingId = R.id.source_summary;
                                            TextView sourceSummary = (TextView) ViewBindings.findChildViewById(view, R.id.source_summary);
                                            if (sourceSummary != null) {
                                                missingId = R.id.source_title;
                                                TextView sourceTitle = (TextView) ViewBindings.findChildViewById(view, R.id.source_title);
                                                if (sourceTitle != null) {
                                                    missingId = R.id.translation_selected;
                                                    ImageView translationSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.translation_selected);
                                                    if (translationSelected != null) {
                                                        missingId = R.id.translation_summary;
                                                        TextView translationSummary = (TextView) ViewBindings.findChildViewById(view, R.id.translation_summary);
                                                        if (translationSummary != null) {
                                                            missingId = R.id.translation_title;
                                                            TextView translationTitle = (TextView) ViewBindings.findChildViewById(view, R.id.translation_title);
                                                            if (translationTitle != null) {
                                                                missingId = R.id.tv_cancel;
                                                                // The two button views are checked last, so a layout
                                                                // missing both cancel and copy reports only
                                                                // tv_cancel.
                                                                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                                                                if (tvCancel != null) {
                                                                    missingId = R.id.tv_copy;
                                                                    TextView tvCopy = (TextView) ViewBindings.findChildViewById(view, R.id.tv_copy);
                                                                    if (tvCopy != null) {
                                                                        // All sixteen children are non-null here. The cast
                                                                        // of the root is the last check and fails with
                                                                        // ClassCastException if the layout root is not a
                                                                        // ConstraintLayout.
                                                                        return new DialogTranslationCopyScopeBinding((ConstraintLayout) view, bilingualSelected, bilingualSummary, bilingualTitle, buttonContainer, scopeBilingual, scopeContainer, scopeSource, scopeTranslation, sourceSelected, sourceSummary, sourceTitle, translationSelected, translationSummary, translationTitle, tvCancel, tvCopy);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored numeric id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static DialogTranslationCopyScopeBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflater creates no layout parameters for the root, so its
        // layout_width and layout_height attributes take no effect until a container assigns
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    public static DialogTranslationCopyScopeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the result is the dialog's own ConstraintLayout, which bind
        // casts; the parent only contributes layout parameters.
        View view = layoutInflater.inflate(R.layout.dialog_translation_copy_scope, viewGroup, false);
        if (attachToParent) {
            // Attaching happens only after inflation, and it requires a non-null viewGroup when
            // attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
