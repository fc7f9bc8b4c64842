/*
 * Holds references to the EQ settings screen: two category texts in a frame, basic and master
 * sections each with a RecyclerView, an lhdc row with a value text, a status-bar-height title and
 * the LinearLayout root. inflate builds the layout and passes the root to bind. bind resolves ten
 * children by id in a fixed order and stops at the first one missing. Every field is final and set
 * once in the constructor, so a binding describes exactly one inflated view tree.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityEqSettingBinding implements ViewBinding {

    /**
     * Same object as rootLayout. getRoot returns this reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout basicEqLayout;

    @NonNull
    public final TextView eqCategoryBasic;

    @NonNull
    public final FrameLayout eqCategoryLayout;

    @NonNull
    public final TextView eqCategoryMaster;

    @NonNull
    public final RecyclerView eqList;

    @NonNull
    public final LinearLayout lhdcLayout;

    @NonNull
    public final TextView lhdcValue;

    @NonNull
    public final LinearLayout masterEqLayout;

    @NonNull
    public final RecyclerView masterEqList;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Its id comes from the com.vl.sbc R class, while every other id here comes from this module's
     * R.
     */
    @NonNull
    public final StatusBarHeightView title;

    /**
     * Stores the given views without checking them against the layout. Only bind guarantees that
     * each one was actually found in the tree.
     */
    public ActivityEqSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout basicEqLayout, @NonNull TextView eqCategoryBasic,
            @NonNull FrameLayout eqCategoryLayout, @NonNull TextView eqCategoryMaster,
            @NonNull RecyclerView eqList, @NonNull LinearLayout lhdcLayout,
            @NonNull TextView lhdcValue, @NonNull LinearLayout masterEqLayout,
            @NonNull RecyclerView masterEqList, @NonNull LinearLayout rootLayout,
            @NonNull StatusBarHeightView title) {
        this.rootView = rootView;
        this.basicEqLayout = basicEqLayout;
        this.eqCategoryBasic = eqCategoryBasic;
        this.eqCategoryLayout = eqCategoryLayout;
        this.eqCategoryMaster = eqCategoryMaster;
        this.eqList = eqList;
        this.lhdcLayout = lhdcLayout;
        this.lhdcValue = lhdcValue;
        this.masterEqLayout = masterEqLayout;
        this.masterEqList = masterEqList;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEqSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters are applied and the root is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEqSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attachment is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_eq_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEqSettingBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its id.
        int id;
        // The lookup order decides which id is reported when several are missing. For example,
        // with both eq_list and title absent, the break after eq_list fires first and eq_list is
        // named.
        missingId: {
            id = R.id.basic_eq_layout;
            LinearLayout basicEqLayout = ViewBindings.findChildViewById(rootView, id);
            if (basicEqLayout == null) {
                break missingId;
            }

            id = R.id.eq_category_basic;
            TextView eqCategoryBasic = ViewBindings.findChildViewById(rootView, id);
            if (eqCategoryBasic == null) {
                break missingId;
            }

            id = R.id.eq_category_layout;
            FrameLayout eqCategoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (eqCategoryLayout == null) {
                break missingId;
            }

            id = R.id.eq_category_master;
            TextView eqCategoryMaster = ViewBindings.findChildViewById(rootView, id);
            if (eqCategoryMaster == null) {
                break missingId;
            }

            id = R.id.eq_list;
            RecyclerView eqList = ViewBindings.findChildViewById(rootView, id);
            if (eqList == null) {
                break missingId;
            }

            id = R.id.lhdc_layout;
            LinearLayout lhdcLayout = ViewBindings.findChildViewById(rootView, id);
            if (lhdcLayout == null) {
                break missingId;
            }

            id = R.id.lhdc_value;
            TextView lhdcValue = ViewBindings.findChildViewById(rootView, id);
            if (lhdcValue == null) {
                break missingId;
            }

            id = R.id.master_eq_layout;
            LinearLayout masterEqLayout = ViewBindings.findChildViewById(rootView, id);
            if (masterEqLayout == null) {
                break missingId;
            }

            id = R.id.master_eq_list;
            RecyclerView masterEqList = ViewBindings.findChildViewById(rootView, id);
            if (masterEqList == null) {
                break missingId;
            }

            // The root is taken as-is instead of being searched for. A root that is not a
            // LinearLayout throws ClassCastException here, after the eight earlier lookups have
            // passed.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // This is the last check, so a layout missing only the title still fails after nine
            // successful lookups.
            id = com.vl.sbc.R.id.title;
            StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActivityEqSettingBinding((LinearLayout) rootView, basicEqLayout,
                    eqCategoryBasic, eqCategoryLayout, eqCategoryMaster, eqList, lhdcLayout,
                    lhdcValue, masterEqLayout, masterEqList, rootLayout, title);
        }
        // id still holds the value assigned just before the failed lookup. getResourceName turns
        // it into a package:type/name string so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
