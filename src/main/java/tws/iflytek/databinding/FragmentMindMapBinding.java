/*
 * Binds the fragment_mind_map resource, whose root is a NestedScrollView, to nineteen typed fields
 * that include that root. bind resolves eighteen children in a fixed order: a ConstraintLayout,
 * two CardViews, a plain footer View, a ConstraintLayout Group, four ImageViews, four
 * LinearLayouts, four TextViews and a DWebView. The first child it cannot find stops the chain and
 * is named in the NullPointerException. The two inflate overloads differ only in whether a parent
 * is supplied and the view attached, and both end in bind. getRoot exposes the scroll view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.garritia.dsbridge.DWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class FragmentMindMapBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ConstraintLayout clContent;
    public final CardView cvBg;
    public final CardView cvContent;
    /**
     * Declared as a plain View, so any widget type with the footer ID satisfies bind without a
     * cast.
     */
    public final View footer;
    /**
     * A Group is a View subclass, so it is found by the same ID lookup as the visible widgets.
     */
    public final Group groupContent;
    public final ImageView ivFit;
    public final ImageView ivFullscreen;
    public final ImageView ivZoomIn;
    public final ImageView ivZoomOut;
    public final LinearLayout llEmpty;
    public final LinearLayout llError;
    public final LinearLayout llFullscreen;
    public final LinearLayout llLoading;
    public final TextView retry;
    public final TextView tvError;
    public final TextView tvFullscreen;
    public final TextView tvTip;
    public final DWebView wvMap;

    /**
     * All arguments are positional, with runs of same-typed parameters. The four ImageViews map to
     * fit, fullscreen, zoom in and zoom out. The four LinearLayouts map to empty, error,
     * fullscreen and loading. The four TextViews map to retry, error, fullscreen and tip.
     * Reordering any run compiles but assigns views to the wrong fields.
     */
    public FragmentMindMapBinding(NestedScrollView nestedScrollView, ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, View view, Group group, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView, TextView textView2, TextView textView3, TextView textView4, DWebView dWebView) {
        this.rootView = nestedScrollView;
        this.clContent = constraintLayout;
        this.cvBg = cardView;
        this.cvContent = cardView2;
        this.footer = view;
        this.groupContent = group;
        this.ivFit = imageView;
        this.ivFullscreen = imageView2;
        this.ivZoomIn = imageView3;
        this.ivZoomOut = imageView4;
        this.llEmpty = linearLayout;
        this.llError = linearLayout2;
        this.llFullscreen = linearLayout3;
        this.llLoading = linearLayout4;
        this.retry = textView;
        this.tvError = textView2;
        this.tvFullscreen = textView3;
        this.tvTip = textView4;
        this.wvMap = dWebView;
    }

    /**
     * Each step writes id before searching, so when a search returns null, control skips every
     * later lookup and reaches the throw with id naming that view. For example, if cl_content and
     * cv_bg exist but cv_content does not, the message names cv_content and the remaining fifteen
     * IDs are never tried. The cost therefore grows with how far the chain gets, up to eighteen
     * lookups on success.
     */
    public static FragmentMindMapBinding bind(View view) {
        int id = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.cv_bg;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.cv_content;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView2 != null) {
                    id = R.id.footer;
                    // The footer is the one lookup with no cast, matching its plain View field.
                    View footer = ViewBindings.findChildViewById(view, id);
                    if (footer != null) {
                        id = R.id.group_content;
                        Group group = (Group) ViewBindings.findChildViewById(view, id);
                        if (group != null) {
                            id = R.id.iv_fit;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.iv_fullscreen;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView2 != null) {
                                    id = R.id.iv_zoom_in;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView3 != null) {
                                        id = R.id.iv_zoom_out;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView4 != null) {
                                            id = R.id.ll_empty;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = R.id.ll_error;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout2 != null) {
                                                    id = R.id.ll_fullscreen;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout3 != null) {
                                                        id = R.id.ll_loading;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout4 != null) {
                                                            id = R.id.retry;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView != null) {
                                                                id = R.id.tv_error;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null) {
                                                                    id = R.id.tv_fullscreen;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.tv_tip;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.wv_map;
                                                                            // The web view is looked up last, so its absence is
                                                                            // reported only when every other child is present.
                                                                            DWebView dWebView = (DWebView) ViewBindings.findChildViewById(view, id);
                                                                            if (dWebView != null) {
                                                                                // The root is cast only here. A root that is not a
                                                                                // NestedScrollView throws ClassCastException even
                                                                                // though all eighteen children were found.
                                                                                return new FragmentMindMapBinding((NestedScrollView) view, constraintLayout, cardView, cardView2, footer, group, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4, dWebView);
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
            }
        }
        // Reached only through a null lookup; it names the single view that failed, not every
        // missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentMindMapBinding inflate(LayoutInflater layoutInflater) {
        // A null parent gives the root no container layout params, and the result is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMindMapBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent false keeps the inflater from attaching the view, so the flag below is
        // the only attach point.
        View inflate = layoutInflater.inflate(R.layout.fragment_mind_map, viewGroup, false);
        if (attachToParent) {
            // When the flag is true, viewGroup must be non-null, or addView fails.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // l3.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
