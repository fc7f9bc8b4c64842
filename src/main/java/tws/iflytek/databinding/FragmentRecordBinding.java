/*
 * Binds the fragment_record resource, whose root is a ConstraintLayout holding two LinearLayouts,
 * a RecyclerView and a TextView. inflate builds the tree and bind resolves those four children in
 * order. If one is missing, bind throws NullPointerException naming it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class FragmentRecordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llEmpty;
    public final LinearLayout llLoadingFail;
    public final RecyclerView recordRecycleView;
    public final TextView refresh;

    /**
     * The two LinearLayout arguments are positional: the first becomes llEmpty and the second
     * llLoadingFail.
     */
    public FragmentRecordBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.llEmpty = linearLayout;
        this.llLoadingFail = linearLayout2;
        this.recordRecycleView = recyclerView;
        this.refresh = textView;
    }

    /**
     * Order is empty layout, load-fail layout, list, refresh text. If record_recycle_view is
     * absent, refresh is never searched and the message names record_recycle_view.
     */
    public static FragmentRecordBinding bind(View view) {
        int id = R.id.ll_empty;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.ll_loading_fail;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.record_recycle_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.refresh;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // Casting the root to ConstraintLayout throws ClassCastException if the
                        // layout's root is a different type.
                        return new FragmentRecordBinding((ConstraintLayout) view, linearLayout, linearLayout2, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentRecordBinding inflate(LayoutInflater layoutInflater) {
        // The root is inflated without a parent, so it has no container layout params and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes layout params at this step.
        View inflate = layoutInflater.inflate(R.layout.fragment_record, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent with a null viewGroup fails at addView.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
