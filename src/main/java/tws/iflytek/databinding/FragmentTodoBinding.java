/*
 * Binds the fragment_todo resource, whose root is a NestedScrollView. bind resolves nine children
 * in a fixed order: two plain Views, a SlideRecyclerView, a ConstraintLayout, three LinearLayouts
 * and two TextViews. A failed lookup ends the chain, and the NullPointerException names the view
 * that was not found. Both inflate overloads inflate without attaching, attach only when asked,
 * then call bind. getRoot returns the scroll view that callers install as the screen's root.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

public final class FragmentTodoBinding implements ViewBinding {
    public final NestedScrollView rootView;
    /**
     * Typed as plain View, like footer, so either widget type under these IDs passes bind without
     * a cast.
     */
    public final View baseLine;
    public final SlideRecyclerView cardList;
    public final ConstraintLayout clContent;
    public final View footer;
    public final LinearLayout llEmpty;
    public final LinearLayout llError;
    public final LinearLayout llLoading;
    public final TextView retry;
    public final TextView tvError;

    /**
     * Parameters are positional, with two plain Views that map first to baseLine and fifth to
     * footer. The three LinearLayouts map to empty, error and loading, and the two TextViews to
     * retry and error text. A reorder compiles but binds the wrong views.
     */
    public FragmentTodoBinding(NestedScrollView nestedScrollView, View view, SlideRecyclerView slideRecyclerView, ConstraintLayout constraintLayout, View view2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2) {
        this.rootView = nestedScrollView;
        this.baseLine = view;
        this.cardList = slideRecyclerView;
        this.clContent = constraintLayout;
        this.footer = view2;
        this.llEmpty = linearLayout;
        this.llError = linearLayout2;
        this.llLoading = linearLayout3;
        this.retry = textView;
        this.tvError = textView2;
    }

    /**
     * Lookups run base line, list, content, footer, empty, error, loading, retry, error text.
     * Because id is set before each search, the throw reports the first absent view. For example,
     * if card_list is missing, only base_line was found and the message names card_list.
     */
    public static FragmentTodoBinding bind(View view) {
        int id = R.id.base_line;
        // One of the two lookups here without a cast.
        View baseLine = ViewBindings.findChildViewById(view, id);
        if (baseLine != null) {
            id = R.id.card_list;
            SlideRecyclerView slideRecyclerView = (SlideRecyclerView) ViewBindings.findChildViewById(view, id);
            if (slideRecyclerView != null) {
                id = R.id.cl_content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R.id.footer;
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
                                            // The root is cast to NestedScrollView only after all
                                            // nine children are found; a different root type fails
                                            // with ClassCastException.
                                            return new FragmentTodoBinding((NestedScrollView) view, baseLine, slideRecyclerView, constraintLayout, footer, linearLayout, linearLayout2, linearLayout3, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts the numeric id for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentTodoBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTodoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is left to the block below, so inflate never attaches the view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_todo, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // l3.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
