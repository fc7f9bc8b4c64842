/*
 * Binds a layout rooted in a LinearLayout that holds three ConstraintLayouts and three ImageViews
 * named for the source, translation and bilingual scopes. bind resolves the six children in a
 * fixed sequence and returns a fully populated binding, or throws with the first absent id. Both
 * inflate overloads build the layout detached and finish in bind. Unlike the copy-scope binding,
 * it holds no text views, and the root LinearLayout is kept as rootView.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DialogTranslationExportScopeBinding implements ViewBinding {
    public final ImageView bilingualIcon;
    public final ConstraintLayout scopeBilingual;
    public final ConstraintLayout scopeSource;
    public final ConstraintLayout scopeTranslation;
    public final ImageView sourceIcon;
    public final ImageView translationIcon;
    public final LinearLayout rootView;

    /**
     * Three parameters are ImageViews and three are ConstraintLayouts, so arguments of the same
     * type swapped in the call in bind would still compile; their order there must match this
     * signature.
     */
    public DialogTranslationExportScopeBinding(LinearLayout rootView, ImageView bilingualIcon, ConstraintLayout scopeBilingual, ConstraintLayout scopeSource, ConstraintLayout scopeTranslation, ImageView sourceIcon, ImageView translationIcon) {
        this.rootView = rootView;
        this.bilingualIcon = bilingualIcon;
        this.scopeBilingual = scopeBilingual;
        this.scopeSource = scopeSource;
        this.scopeTranslation = scopeTranslation;
        this.sourceIcon = sourceIcon;
        this.translationIcon = translationIcon;
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogTranslationExportScopeBinding bind(View view) {
        // The lookup order is bilingual_icon, scope_bilingual, scope_source, scope_translation,
        // source_icon, translation_icon. A layout lacking both source_icon and translation_icon
        // reports only source_icon, because the chain stops at the first null.
        int missingId = R.id.bilingual_icon;
        ImageView bilingualIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.bilingual_icon);
        if (bilingualIcon != null) {
            missingId = R.id.scope_bilingual;
            ConstraintLayout scopeBilingual = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scope_bilingual);
            if (scopeBilingual != null) {
                missingId = R.id.scope_source;
                ConstraintLayout scopeSource = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scope_source);
                if (scopeSource != null) {
                    missingId = R.id.scope_translation;
                    ConstraintLayout scopeTranslation = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scope_translation);
                    if (scopeTranslation != null) {
                        missingId = R.id.source_icon;
                        ImageView sourceIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.source_icon);
                        if (sourceIcon != null) {
                            missingId = R.id.translation_icon;
                            ImageView translationIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.translation_icon);
                            if (translationIcon != null) {
                                // The root itself is cast, not searched, so a root that is not a
                                // LinearLayout fails here with ClassCastException after all six
                                // children are found.
                                return new DialogTranslationExportScopeBinding((LinearLayout) view, bilingualIcon, scopeBilingual, scopeSource, scopeTranslation, sourceIcon, translationIcon);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static DialogTranslationExportScopeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogTranslationExportScopeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout's own root, which bind requires
        // for its cast.
        View view = layoutInflater.inflate(R.layout.dialog_translation_export_scope, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
