/*
 * Binds the pop_tip_with_not_show_again layout: a LinearLayout root with cancel, positive, tip,
 * title and detailLink TextViews, a checkLayout LinearLayout and a CheckBox. Both inflate
 * overloads end in bind, which resolves the seven children one after another. It builds the
 * binding only when all seven are found. The first missing child stops the search and is named in
 * the thrown exception.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTipWithNotShowAgainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView detailLink;

    @NonNull
    public final TextView positive;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    public PopTipWithNotShowAgainBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancel, @NonNull LinearLayout checkLayout,
            @NonNull CheckBox checkbox, @NonNull TextView detailLink, @NonNull TextView positive,
            @NonNull TextView tip, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.checkLayout = checkLayout;
        this.checkbox = checkbox;
        this.detailLink = detailLink;
        this.positive = positive;
        this.tip = tip;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTipWithNotShowAgainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTipWithNotShowAgainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_tip_with_not_show_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTipWithNotShowAgainBinding bind(@NonNull View rootView) {

        // The lookup order follows the constructor's argument order. id is reassigned before each
        // lookup, so if the first four views are found and positive is not, the exception reports
        // R.id.positive.
        int id = R.id.cancel;

        missingId: {
            TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) { break missingId; }

            id = R.id.check_layout;
            LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, R.id.check_layout);
            if (checkLayout == null) { break missingId; }

            // checkbox here, and title further down, take their ids from the com.vl.sbc R class;
            // the other five use this module's R.
            id = com.vl.sbc.R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.checkbox);
            if (checkbox == null) { break missingId; }

            id = R.id.detail_link;
            TextView detailLink = ViewBindings.findChildViewById(rootView, R.id.detail_link);
            if (detailLink == null) { break missingId; }

            id = R.id.positive;
            TextView positive = ViewBindings.findChildViewById(rootView, R.id.positive);
            if (positive == null) { break missingId; }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
            if (tip == null) { break missingId; }

            id = com.vl.sbc.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, com.vl.sbc.R.id.title);
            if (title == null) { break missingId; }

            // This line is reached only after all seven lookups return non-null, which matches the
            // constructor's @NonNull parameters. The root is cast to LinearLayout, so a different
            // root type throws a ClassCastException.
            return new PopTipWithNotShowAgainBinding((LinearLayout) rootView, cancel, checkLayout,
                checkbox, detailLink, positive, tip, title);
        }

        // Only a break reaches this line. The message is the fixed prefix plus the resource name
        // of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

}
