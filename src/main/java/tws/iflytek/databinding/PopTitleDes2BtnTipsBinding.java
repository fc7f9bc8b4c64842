/*
 * Binds the pop_title_des_2_btn_tips layout, whose root is a ConstraintLayout holding tvCancel,
 * tvDesc, tvSubmit and tvTitle TextViews. inflate produces the view tree, and bind resolves the
 * four children in field order, returning a binding only when all four exist. Unlike the
 * LinearLayout-rooted bindings here, the root field, the constructor and getRoot all use
 * ConstraintLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTitleDes2BtnTipsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    public PopTitleDes2BtnTipsBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView tvCancel, @NonNull TextView tvDesc,
                                       @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's getRoot return type to ConstraintLayout so callers can use the root
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTitleDes2BtnTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTitleDes2BtnTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only shapes the root's layout params. Attaching is done below, only
        // when requested, and a request with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pop_title_des_2_btn_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTitleDes2BtnTipsBinding bind(@NonNull View rootView) {

        // id starts at R.id.tv_cancel and is reassigned before each lookup, so it always equals
        // the view being sought. If tvCancel and tvDesc are found but tvSubmit is not, the break
        // leaves R.id.tv_submit for the message.
        int id = R.id.tv_cancel;

        missingId: {
            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws a ClassCastException here.
            return new PopTitleDes2BtnTipsBinding((ConstraintLayout) rootView, tvCancel, tvDesc,
                    tvSubmit, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));

    }

}
