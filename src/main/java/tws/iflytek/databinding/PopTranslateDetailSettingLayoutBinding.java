/*
 * Binds the pop_translate_detail_setting_layout layout: a ConstraintLayout root holding four
 * ImageViews, three nested ConstraintLayouts and two TextViews. inflate creates the tree, and bind
 * resolves all nine children in the constructor's argument order, one lookup at a time, stopping
 * at the first that is missing. A returned binding therefore has every field non-null; otherwise
 * the exception names the single id that could not be found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTranslateDetailSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView adjustFontIv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ConstraintLayout copyAndAdjustFontLayout;

    @NonNull
    public final ImageView copyIv;

    @NonNull
    public final ConstraintLayout copyLayout;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final ConstraintLayout deleteLayout;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final TextView moreTv;

    public PopTranslateDetailSettingLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView adjustFontIv, @NonNull ImageView closeIv,
            @NonNull ConstraintLayout copyAndAdjustFontLayout, @NonNull ImageView copyIv,
            @NonNull ConstraintLayout copyLayout, @NonNull ImageView deleteIv,
            @NonNull ConstraintLayout deleteLayout, @NonNull TextView deleteTv,
            @NonNull TextView moreTv) {
        this.rootView = rootView;
        this.adjustFontIv = adjustFontIv;
        this.closeIv = closeIv;
        this.copyAndAdjustFontLayout = copyAndAdjustFontLayout;
        this.copyIv = copyIv;
        this.copyLayout = copyLayout;
        this.deleteIv = deleteIv;
        this.deleteLayout = deleteLayout;
        this.deleteTv = deleteTv;
        this.moreTv = moreTv;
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
    public static PopTranslateDetailSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTranslateDetailSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params here. The root is attached by the addView below,
        // only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_translate_detail_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTranslateDetailSettingLayoutBinding bind(@NonNull View rootView) {

        // id starts at R.id.adjust_font_iv and is reassigned before each of the nine lookups. If
        // the first five succeed but delete_iv is absent, the break leaves R.id.delete_iv and the
        // exception names it.
        int id = R.id.adjust_font_iv;

        missingId: {
            ImageView adjustFontIv = ViewBindings.findChildViewById(rootView, R.id.adjust_font_iv);
            if (adjustFontIv == null) { break missingId; }

            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, R.id.close_iv);
            if (closeIv == null) { break missingId; }

            id = R.id.copy_and_adjust_font_layout;
            // findChildViewById searches every descendant of the root, not only its direct
            // children. Views such as copyIv are therefore found whether they sit directly under
            // the root or deeper inside one of the nested layouts.
            ConstraintLayout copyAndAdjustFontLayout = ViewBindings.findChildViewById(rootView, R.id.copy_and_adjust_font_layout);
            if (copyAndAdjustFontLayout == null) { break missingId; }

            id = R.id.copy_iv;
            ImageView copyIv = ViewBindings.findChildViewById(rootView, R.id.copy_iv);
            if (copyIv == null) { break missingId; }

            id = R.id.copy_layout;
            ConstraintLayout copyLayout = ViewBindings.findChildViewById(rootView, R.id.copy_layout);
            if (copyLayout == null) { break missingId; }

            id = R.id.delete_iv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, R.id.delete_iv);
            if (deleteIv == null) { break missingId; }

            id = R.id.delete_layout;
            ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, R.id.delete_layout);
            if (deleteLayout == null) { break missingId; }

            id = R.id.delete_tv;
            TextView deleteTv = ViewBindings.findChildViewById(rootView, R.id.delete_tv);
            if (deleteTv == null) { break missingId; }

            id = R.id.more_tv;
            TextView moreTv = ViewBindings.findChildViewById(rootView, R.id.more_tv);
            if (moreTv == null) { break missingId; }

            // The cast requires the inflated root to be a ConstraintLayout; any other type throws
            // a ClassCastException here.
            return new PopTranslateDetailSettingLayoutBinding((ConstraintLayout) rootView, adjustFontIv,
                closeIv, copyAndAdjustFontLayout, copyIv, copyLayout, deleteIv, deleteLayout, deleteTv,
                moreTv);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
