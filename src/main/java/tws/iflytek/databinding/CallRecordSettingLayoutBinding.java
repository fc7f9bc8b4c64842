/*
 * Binds the call_record_setting_layout tree to typed final fields: XCheckBox toggles with tip
 * texts, an open button and a status-bar title view. The inflate overloads produce a detached
 * root, attach it when asked and pass it to bind. bind looks up seventeen required children in
 * order and throws, naming the first one absent. The root is both the binding's rootView and its
 * rootLayout field: one object under two names.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.view.TextViewWithIcon;

public final class CallRecordSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final XCheckBox autoRoleCheck;

    @NonNull
    public final XCheckBox dialogTransCheck;

    @NonNull
    public final TextView dialogTransTip;

    @NonNull
    public final XCheckBox fineCheck;

    @NonNull
    public final LinearLayout fineLayout;

    @NonNull
    public final TextView fineTip;

    @NonNull
    public final XCheckBox floatViewCheck;

    @NonNull
    public final XCheckBox localCheck;

    @NonNull
    public final XCheckBox mscCheck;

    @NonNull
    public final TextView openBtn;

    @NonNull
    public final XCheckBox recordCheck;

    /**
     * The same object as rootView when built by bind, since both are filled from the single cast
     * of the root.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A StatusBarHeightView rather than a text view, located under an id from com.vl.sbc.R.
     */
    @NonNull
    public final StatusBarHeightView title;

    @NonNull
    public final LinearLayout transLayout;

    @NonNull
    public final TextView transNomalTip;

    @NonNull
    public final TextView tvAutoRecord;

    @NonNull
    public final TextViewWithIcon tvAutoRecordTip;

    @NonNull
    public final TextViewWithIcon tvQaTip;

    /**
     * Takes rootView and rootLayout as separate parameters even though bind passes the same view
     * for both; a direct caller could pass different views, and the two fields would then diverge.
     */
    public CallRecordSettingLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull XCheckBox autoRoleCheck, @NonNull XCheckBox dialogTransCheck,
            @NonNull TextView dialogTransTip, @NonNull XCheckBox fineCheck,
            @NonNull LinearLayout fineLayout, @NonNull TextView fineTip,
            @NonNull XCheckBox floatViewCheck, @NonNull XCheckBox localCheck,
            @NonNull XCheckBox mscCheck, @NonNull TextView openBtn,
            @NonNull XCheckBox recordCheck, @NonNull LinearLayout rootLayout,
            @NonNull StatusBarHeightView title, @NonNull LinearLayout transLayout,
            @NonNull TextView transNomalTip, @NonNull TextView tvAutoRecord,
            @NonNull TextViewWithIcon tvAutoRecordTip, @NonNull TextViewWithIcon tvQaTip) {
        this.rootView = rootView;
        this.autoRoleCheck = autoRoleCheck;
        this.dialogTransCheck = dialogTransCheck;
        this.dialogTransTip = dialogTransTip;
        this.fineCheck = fineCheck;
        this.fineLayout = fineLayout;
        this.fineTip = fineTip;
        this.floatViewCheck = floatViewCheck;
        this.localCheck = localCheck;
        this.mscCheck = mscCheck;
        this.openBtn = openBtn;
        this.recordCheck = recordCheck;
        this.rootLayout = rootLayout;
        this.title = title;
        this.transLayout = transLayout;
        this.transNomalTip = transNomalTip;
        this.tvAutoRecord = tvAutoRecord;
        this.tvAutoRecordTip = tvAutoRecordTip;
        this.tvQaTip = tvQaTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallRecordSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallRecordSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root, which bind then casts and
        // searches; the parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.call_record_setting_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallRecordSettingLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The order of lookups decides which absent view is reported, since the search stops
            // at the first null.
            id = R.id.auto_role_check;
            XCheckBox autoRoleCheck = ViewBindings.findChildViewById(rootView, id);
            if (autoRoleCheck == null) {
                break missingId;
            }

            id = R.id.dialog_trans_check;
            XCheckBox dialogTransCheck = ViewBindings.findChildViewById(rootView, id);
            if (dialogTransCheck == null) {
                break missingId;
            }

            id = R.id.dialog_trans_tip;
            TextView dialogTransTip = ViewBindings.findChildViewById(rootView, id);
            if (dialogTransTip == null) {
                break missingId;
            }

            id = R.id.fine_check;
            XCheckBox fineCheck = ViewBindings.findChildViewById(rootView, id);
            if (fineCheck == null) {
                break missingId;
            }

            id = R.id.fine_layout;
            LinearLayout fineLayout = ViewBindings.findChildViewById(rootView, id);
            if (fineLayout == null) {
                break missingId;
            }

            id = R.id.fine_tip;
            TextView fineTip = ViewBindings.findChildViewById(rootView, id);
            if (fineTip == null) {
                break missingId;
            }

            id = R.id.float_view_check;
            XCheckBox floatViewCheck = ViewBindings.findChildViewById(rootView, id);
            if (floatViewCheck == null) {
                break missingId;
            }

            id = R.id.local_check;
            XCheckBox localCheck = ViewBindings.findChildViewById(rootView, id);
            if (localCheck == null) {
                break missingId;
            }

            id = R.id.msc_check;
            XCheckBox mscCheck = ViewBindings.findChildViewById(rootView, id);
            if (mscCheck == null) {
                break missingId;
            }

            id = R.id.open_btn;
            TextView openBtn = ViewBindings.findChildViewById(rootView, id);
            if (openBtn == null) {
                break missingId;
            }

            id = R.id.record_check;
            XCheckBox recordCheck = ViewBindings.findChildViewById(rootView, id);
            if (recordCheck == null) {
                break missingId;
            }

            // The cast sits between the check-box lookups and the title lookup, so a root that is
            // not a LinearLayout raises ClassCastException here even if later children such as
            // tv_qa_tip are also missing; earlier missing children are still reported first.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // The title's id comes from com.vl.sbc.R, not this module's R, yet the search still
            // runs under rootView.
            id = com.vl.sbc.R.id.title;
            StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trans_layout;
            LinearLayout transLayout = ViewBindings.findChildViewById(rootView, id);
            if (transLayout == null) {
                break missingId;
            }

            id = R.id.trans_nomal_tip;
            TextView transNomalTip = ViewBindings.findChildViewById(rootView, id);
            if (transNomalTip == null) {
                break missingId;
            }

            id = R.id.tv_auto_record;
            TextView tvAutoRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRecord == null) {
                break missingId;
            }

            id = R.id.tv_auto_record_tip;
            TextViewWithIcon tvAutoRecordTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRecordTip == null) {
                break missingId;
            }

            id = R.id.tv_qa_tip;
            TextViewWithIcon tvQaTip = ViewBindings.findChildViewById(rootView, id);
            if (tvQaTip == null) {
                break missingId;
            }

            // rootLayout fills both the first and the thirteenth parameters, which gives the two
            // root fields one shared view.
            return new CallRecordSettingLayoutBinding(rootLayout, autoRoleCheck, dialogTransCheck,
                dialogTransTip, fineCheck, fineLayout, fineTip, floatViewCheck, localCheck,
                mscCheck, openBtn, recordCheck, rootLayout, title, transLayout, transNomalTip,
                tvAutoRecord, tvAutoRecordTip, tvQaTip);
        }
        // Reached only by break; getResourceName turns the failed id into its full name, such as
        // one ending in id/fine_tip, and throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries that name, so the exception shows which required view the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
