/*
 * Binds the fragment_summary resource, whose root is a NestedScrollView. bind looks up seven
 * children in a fixed order: a plain footer View, three LinearLayouts, two TextViews and a
 * NestedWebView. It stops at the first one it cannot find and throws NullPointerException with
 * that ID's resource name. Both inflate overloads inflate the layout unattached, attach it only on
 * request, and return bind's result.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garritia.ui.view.NestedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class FragmentSummaryBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final View footer;
    public final LinearLayout llEmpty;
    public final LinearLayout llError;
    public final LinearLayout llLoading;
    public final TextView retry;
    public final TextView tvError;
    public final NestedWebView wvSummary;

    /**
     * The LinearLayout arguments map in order to empty, error and loading, and the TextViews to
     * retry and error text. Swapping same-typed arguments still compiles but misassigns views.
     */
    public FragmentSummaryBinding(NestedScrollView nestedScrollView, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, NestedWebView nestedWebView) {
        this.rootView = nestedScrollView;
        this.footer = view;
        this.llEmpty = linearLayout;
        this.llError = linearLayout2;
        this.llLoading = linearLayout3;
        this.retry = textView;
        this.tvError = textView2;
        this.wvSummary = nestedWebView;
    }

    /**
     * id tracks the lookup in progress. If ll_error is missing, the loading layout, both TextViews
     * and the web view are never searched, and the message names ll_error.
     */
    public static FragmentSummaryBinding bind(View view) {
        int id = R.id.footer;
        // The footer needs no cast because its field is a plain View.
        View footer = ViewBindings.findChildViewById(view, id);
        if (footer != null) {
            id = R.id.ll_empty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.ll_error;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.ll_loading;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout3 != null) {
                        id = R.id.retry;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_error;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.wv_summary;
                                NestedWebView nestedWebView = (NestedWebView) ViewBindings.findChildViewById(view, id);
                                if (nestedWebView != null) {
                                    // The root cast is the last check; a root that is not a
                                    // NestedScrollView fails with ClassCastException.
                                    return new FragmentSummaryBinding((NestedScrollView) view, footer, linearLayout, linearLayout2, linearLayout3, textView, textView2, nestedWebView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentSummaryBinding inflate(LayoutInflater layoutInflater) {
        // Omitting the parent leaves the root without container layout params and unattached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is always false here; attaching, if requested, happens on the next lines.
        View inflate = layoutInflater.inflate(R.layout.fragment_summary, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever the flag is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // l3.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
