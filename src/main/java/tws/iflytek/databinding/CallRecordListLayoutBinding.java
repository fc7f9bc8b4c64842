/*
 * Binds the views of the call_record_list_layout resource to typed final fields, so callers reach
 * each child without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up thirty-one required children in a fixed order and, at the first one
 * not found, throws with that view's resource name. Only when every lookup succeeds is the root
 * cast to LinearLayout and all references passed to the constructor, so a binding returned by bind
 * holds no null field.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Every field is public and final, set once in the constructor; when built by bind, each refers to
 * a view inside the tree whose root is rootView.
 */
public final class CallRecordListLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind requires it to be a LinearLayout, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView chooseAll;

    @NonNull
    public final TextView chooseCount;

    @NonNull
    public final LinearLayout chooseLayout;

    @NonNull
    public final ImageView cloudIcon;

    @NonNull
    public final LinearLayout cloudLayout;

    @NonNull
    public final View cloudLine;

    @NonNull
    public final View cloudLine2;

    @NonNull
    public final TextView cloudTip;

    @NonNull
    public final TextView cloudUpTip;

    @NonNull
    public final ImageView cloudWarnClose;

    @NonNull
    public final TextView cloudWarnConfirm;

    @NonNull
    public final LinearLayout cloudWarnLayout;

    @NonNull
    public final TextView cloudWarnText;

    /**
     * The only FrameLayout in this binding.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView flashIflybuds;

    @NonNull
    public final TextView flashPhone;

    @NonNull
    public final ImageView imvClose;

    @NonNull
    public final LinearLayout layoutPermission;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final TextView leftTxt;

    @NonNull
    public final LinearLayout lionTitle;

    @NonNull
    public final TextView liteTitle;

    @NonNull
    public final LinearLayout llLine1;

    @NonNull
    public final LinearLayout llLine2;

    @NonNull
    public final LinearLayout llNoteLayout;

    @NonNull
    public final LinearLayout nomalLayout;

    /**
     * Typed only as View, so no widget-specific methods are available on it without a cast.
     */
    @NonNull
    public final View red;

    @NonNull
    public final ImageView rightImg;

    @NonNull
    public final RelativeLayout rlTitleLayout;

    @NonNull
    public final TextView tvOpenSetting;

    @NonNull
    public final TextView tvTitle;

    public CallRecordListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseAll,
            @NonNull TextView chooseCount, @NonNull LinearLayout chooseLayout,
            @NonNull ImageView cloudIcon, @NonNull LinearLayout cloudLayout,
            @NonNull View cloudLine, @NonNull View cloudLine2, @NonNull TextView cloudTip,
            @NonNull TextView cloudUpTip, @NonNull ImageView cloudWarnClose,
            @NonNull TextView cloudWarnConfirm, @NonNull LinearLayout cloudWarnLayout,
            @NonNull TextView cloudWarnText, @NonNull FrameLayout container,
            @NonNull TextView flashIflybuds, @NonNull TextView flashPhone,
            @NonNull ImageView imvClose, @NonNull LinearLayout layoutPermission,
            @NonNull ImageView leftImg, @NonNull TextView leftTxt,
            @NonNull LinearLayout lionTitle, @NonNull TextView liteTitle,
            @NonNull LinearLayout llLine1, @NonNull LinearLayout llLine2,
            @NonNull LinearLayout llNoteLayout, @NonNull LinearLayout nomalLayout, @NonNull View red,
            @NonNull ImageView rightImg, @NonNull RelativeLayout rlTitleLayout,
            @NonNull TextView tvOpenSetting, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.chooseAll = chooseAll;
        this.chooseCount = chooseCount;
        this.chooseLayout = chooseLayout;
        this.cloudIcon = cloudIcon;
        this.cloudLayout = cloudLayout;
        this.cloudLine = cloudLine;
        this.cloudLine2 = cloudLine2;
        this.cloudTip = cloudTip;
        this.cloudUpTip = cloudUpTip;
        this.cloudWarnClose = cloudWarnClose;
        this.cloudWarnConfirm = cloudWarnConfirm;
        this.cloudWarnLayout = cloudWarnLayout;
        this.cloudWarnText = cloudWarnText;
        this.container = container;
        this.flashIflybuds = flashIflybuds;
        this.flashPhone = flashPhone;
        this.imvClose = imvClose;
        this.layoutPermission = layoutPermission;
        this.leftImg = leftImg;
        this.leftTxt = leftTxt;
        this.lionTitle = lionTitle;
        this.liteTitle = liteTitle;
        this.llLine1 = llLine1;
        this.llLine2 = llLine2;
        this.llNoteLayout = llNoteLayout;
        this.nomalLayout = nomalLayout;
        this.red = red;
        this.rightImg = rightImg;
        this.rlTitleLayout = rlTitleLayout;
        this.tvOpenSetting = tvOpenSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Satisfies ViewBinding by returning the stored root, the same instance on every call.
        return rootView;
    }

    @NonNull
    public static CallRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result stays detached and the inflater has no parent to
        // build layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout parameters that suit it, but
        // attach stays false: with true, inflate would return the parent instead of the layout
        // root, and bind would receive the wrong view.
        View root = inflater.inflate(R.layout.call_record_list_layout, parent, false);
        // A true flag needs a non-null parent, since addView is called on it; attaching happens
        // before bind, so the new root is already in the parent if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child surfaces here as an exception rather than as a null field.
        return bind(root);
    }

    /**
     * Used by both inflate overloads and directly for a view tree that already exists.
     */
    @NonNull
    public static CallRecordListLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        // Every failed lookup breaks out of this block to the error path below; a successful run
        // never falls through, because the block ends with a return.
        missingId: {
            // The search stops at the first null, so when several children are absent the first in
            // this sequence is the one reported; for example, if both choose_all and tv_title are
            // missing, only choose_all is named.
            id = R.id.choose_all;
            TextView chooseAll = ViewBindings.findChildViewById(rootView, id);
            if (chooseAll == null) {
                break missingId;
            }

            id = R.id.choose_count;
            TextView chooseCount = ViewBindings.findChildViewById(rootView, id);
            if (chooseCount == null) {
                break missingId;
            }

            id = R.id.choose_layout;
            LinearLayout chooseLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseLayout == null) {
                break missingId;
            }

            id = R.id.cloud_icon;
            ImageView cloudIcon = ViewBindings.findChildViewById(rootView, id);
            if (cloudIcon == null) {
                break missingId;
            }

            id = R.id.cloud_layout;
            LinearLayout cloudLayout = ViewBindings.findChildViewById(rootView, id);
            if (cloudLayout == null) {
                break missingId;
            }

            id = R.id.cloud_line;
            View cloudLine = ViewBindings.findChildViewById(rootView, id);
            if (cloudLine == null) {
                break missingId;
            }

            id = R.id.cloud_line2;
            View cloudLine2 = ViewBindings.findChildViewById(rootView, id);
            if (cloudLine2 == null) {
                break missingId;
            }

            id = R.id.cloud_tip;
            TextView cloudTip = ViewBindings.findChildViewById(rootView, id);
            if (cloudTip == null) {
                break missingId;
            }

            id = R.id.cloud_up_tip;
            TextView cloudUpTip = ViewBindings.findChildViewById(rootView, id);
            if (cloudUpTip == null) {
                break missingId;
            }

            id = R.id.cloud_warn_close;
            ImageView cloudWarnClose = ViewBindings.findChildViewById(rootView, id);
            if (cloudWarnClose == null) {
                break missingId;
            }

            id = R.id.cloud_warn_confirm;
            TextView cloudWarnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cloudWarnConfirm == null) {
                break missingId;
            }

            id = R.id.cloud_warn_layout;
            LinearLayout cloudWarnLayout = ViewBindings.findChildViewById(rootView, id);
            if (cloudWarnLayout == null) {
                break missingId;
            }

            id = R.id.cloud_warn_text;
            TextView cloudWarnText = ViewBindings.findChildViewById(rootView, id);
            if (cloudWarnText == null) {
                break missingId;
            }

            // This id comes from com.vl.sbc.R rather than the module's own R, but the search still
            // runs beneath rootView like every other lookup.
            id = com.vl.sbc.R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.flash_iflybuds;
            TextView flashIflybuds = ViewBindings.findChildViewById(rootView, id);
            if (flashIflybuds == null) {
                break missingId;
            }

            id = R.id.flash_phone;
            TextView flashPhone = ViewBindings.findChildViewById(rootView, id);
            if (flashPhone == null) {
                break missingId;
            }

            id = R.id.imv_close;
            ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.layout_permission;
            LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermission == null) {
                break missingId;
            }

            id = R.id.left_img;
            ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
            if (leftImg == null) {
                break missingId;
            }

            id = R.id.left_txt;
            TextView leftTxt = ViewBindings.findChildViewById(rootView, id);
            if (leftTxt == null) {
                break missingId;
            }

            id = R.id.lion_title;
            LinearLayout lionTitle = ViewBindings.findChildViewById(rootView, id);
            if (lionTitle == null) {
                break missingId;
            }

            id = R.id.lite_title;
            TextView liteTitle = ViewBindings.findChildViewById(rootView, id);
            if (liteTitle == null) {
                break missingId;
            }

            id = R.id.ll_line1;
            LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
            if (llLine1 == null) {
                break missingId;
            }

            id = R.id.ll_line2;
            LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
            if (llLine2 == null) {
                break missingId;
            }

            id = R.id.ll_note_layout;
            LinearLayout llNoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (llNoteLayout == null) {
                break missingId;
            }

            id = R.id.nomal_layout;
            LinearLayout nomalLayout = ViewBindings.findChildViewById(rootView, id);
            if (nomalLayout == null) {
                break missingId;
            }

            id = R.id.red;
            View red = ViewBindings.findChildViewById(rootView, id);
            if (red == null) {
                break missingId;
            }

            id = R.id.right_img;
            ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
            if (rightImg == null) {
                break missingId;
            }

            id = R.id.rl_title_layout;
            RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_open_setting;
            TextView tvOpenSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenSetting == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all thirty-one lookups succeed; the cast throws
            // ClassCastException if the layout root is not a LinearLayout, and the arguments must
            // keep the constructor's parameter order, since many share a type.
            return new CallRecordListLayoutBinding((LinearLayout) rootView, chooseAll, chooseCount,
                chooseLayout, cloudIcon, cloudLayout, cloudLine, cloudLine2, cloudTip, cloudUpTip,
                cloudWarnClose, cloudWarnConfirm, cloudWarnLayout, cloudWarnText, container,
                flashIflybuds, flashPhone, imvClose, layoutPermission, leftImg, leftTxt, lionTitle,
                liteTitle, llLine1, llLine2, llNoteLayout, nomalLayout, red, rightImg,
                rlTitleLayout, tvOpenSetting, tvTitle);
        }
        // Reached only through a break, with id still holding the lookup that failed;
        // getResourceName turns it into a full name of the form package:id/entry, for example one
        // ending in id/choose_all when choose_all is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so a layout that lacks any listed view
        // fails at bind time rather than at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
