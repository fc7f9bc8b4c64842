/*
 * Binds the layout activity_ai_ask_record_range_guide_layout, whose root is a ConstraintLayout. It
 * holds a back ImageView, a title TextView, three tip ImageViews, three groups of title, tip and
 * description TextViews, and a StatusBarHeightView. inflate builds the tree and hands it to bind.
 * bind checks fifteen child ids in alphabetical order and throws a NullPointerException naming the
 * first missing one. Otherwise it returns an instance with final fields, where root and rootAlias
 * are the same ConstraintLayout.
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
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

@SuppressWarnings("all")
public final class ActivityDorleLixRecordRangeGuideLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting rootView, so the layout's outer element must
     * be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView baseTitleName;

    /**
     * The current, my and recent groups each bind a title, tip and description TextView. The
     * current group's title field is currentRecordTitleTv, without "Range", matching its id
     * current_record_title_tv.
     */
    @NonNull
    public final TextView currentRecordRangeDescriptionTv;

    @NonNull
    public final TextView currentRecordRangeTipTv;

    @NonNull
    public final TextView currentRecordTitleTv;

    /**
     * firstTipIv, secondTipIv and thirdTipIv are ImageViews found by first_tip_iv, second_tip_iv
     * and third_tip_iv.
     */
    @NonNull
    public final ImageView firstTipIv;

    @NonNull
    public final TextView myRecordRangeDescriptionTv;

    @NonNull
    public final TextView myRecordRangeTipTv;

    @NonNull
    public final TextView myRecordRangeTitleTv;

    @NonNull
    public final TextView recentRecordRangeDescriptionTv;

    @NonNull
    public final TextView recentRecordRangeTipTv;

    @NonNull
    public final TextView recentRecordRangeTitleTv;

    /**
     * Receives the same cast rootView as root.
     */
    @NonNull
    public final ConstraintLayout rootAlias;

    @NonNull
    public final ImageView secondTipIv;

    @NonNull
    public final ImageView thirdTipIv;

    /**
     * Found by com.vl.sbc.R.id.title rather than an id from tws.iflytek.headset.R.
     */
    @NonNull
    public final StatusBarHeightView title;

    /**
     * Seventeen parameters matched by position, eleven of them TextView. Swapping two still
     * compiles but binds the wrong views, so the order must follow the field order.
     */
    public ActivityDorleLixRecordRangeGuideLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView back, @NonNull TextView baseTitleName,
            @NonNull TextView currentRecordRangeDescriptionTv,
            @NonNull TextView currentRecordRangeTipTv, @NonNull TextView currentRecordTitleTv,
            @NonNull ImageView firstTipIv, @NonNull TextView myRecordRangeDescriptionTv,
            @NonNull TextView myRecordRangeTipTv, @NonNull TextView myRecordRangeTitleTv,
            @NonNull TextView recentRecordRangeDescriptionTv,
            @NonNull TextView recentRecordRangeTipTv, @NonNull TextView recentRecordRangeTitleTv,
            @NonNull ConstraintLayout rootAlias, @NonNull ImageView secondTipIv,
            @NonNull ImageView thirdTipIv, @NonNull StatusBarHeightView title) {
        this.root = root;
        this.back = back;
        this.baseTitleName = baseTitleName;
        this.currentRecordRangeDescriptionTv = currentRecordRangeDescriptionTv;
        this.currentRecordRangeTipTv = currentRecordRangeTipTv;
        this.currentRecordTitleTv = currentRecordTitleTv;
        this.firstTipIv = firstTipIv;
        this.myRecordRangeDescriptionTv = myRecordRangeDescriptionTv;
        this.myRecordRangeTipTv = myRecordRangeTipTv;
        this.myRecordRangeTitleTv = myRecordRangeTitleTv;
        this.recentRecordRangeDescriptionTv = recentRecordRangeDescriptionTv;
        this.recentRecordRangeTipTv = recentRecordRangeTipTv;
        this.recentRecordRangeTitleTv = recentRecordRangeTitleTv;
        this.rootAlias = rootAlias;
        this.secondTipIv = secondTipIv;
        this.thirdTipIv = thirdTipIv;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDorleLixRecordRangeGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree stays detached and its root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDorleLixRecordRangeGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource name, activity_ai_ask_record_range_guide_layout, does not follow the
        // class name, so look for that file when changing the XML. attachToRoot false makes parent
        // supply only layout params.
        View root = inflater.inflate(R.layout.activity_ai_ask_record_range_guide_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDorleLixRecordRangeGuideLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id names, and the first id found missing is the
            // one reported.
            id = R.id.back;
            // findChildViewById searches the subtree under each direct child of rootView, never
            // the root itself. A view under this id that is not an ImageView throws
            // ClassCastException instead of giving null.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.base_title_name;
            TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleName == null) {
                break missingId;
            }

            id = R.id.current_record_range_description_tv;
            // The result type is inferred from the variable, so each of the TextView ids below
            // must name a TextView or a subclass in the XML.
            TextView currentRecordRangeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (currentRecordRangeDescriptionTv == null) {
                break missingId;
            }

            id = R.id.current_record_range_tip_tv;
            TextView currentRecordRangeTipTv = ViewBindings.findChildViewById(rootView, id);
            if (currentRecordRangeTipTv == null) {
                break missingId;
            }

            id = R.id.current_record_title_tv;
            TextView currentRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (currentRecordTitleTv == null) {
                break missingId;
            }

            // The first of the three tip ImageViews. second_tip_iv and third_tip_iv are looked up
            // only after the rootAlias cast.
            id = R.id.first_tip_iv;
            ImageView firstTipIv = ViewBindings.findChildViewById(rootView, id);
            if (firstTipIv == null) {
                break missingId;
            }

            id = R.id.my_record_range_description_tv;
            TextView myRecordRangeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (myRecordRangeDescriptionTv == null) {
                break missingId;
            }

            id = R.id.my_record_range_tip_tv;
            TextView myRecordRangeTipTv = ViewBindings.findChildViewById(rootView, id);
            if (myRecordRangeTipTv == null) {
                break missingId;
            }

            id = R.id.my_record_range_title_tv;
            TextView myRecordRangeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (myRecordRangeTitleTv == null) {
                break missingId;
            }

            id = R.id.recent_record_range_description_tv;
            TextView recentRecordRangeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (recentRecordRangeDescriptionTv == null) {
                break missingId;
            }

            id = R.id.recent_record_range_tip_tv;
            TextView recentRecordRangeTipTv = ViewBindings.findChildViewById(rootView, id);
            if (recentRecordRangeTipTv == null) {
                break missingId;
            }

            id = R.id.recent_record_range_title_tv;
            TextView recentRecordRangeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (recentRecordRangeTitleTv == null) {
                break missingId;
            }

            // Sits alphabetically between recent_record_range_title_tv and second_tip_iv. It
            // cannot be null, but it throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            id = R.id.second_tip_iv;
            ImageView secondTipIv = ViewBindings.findChildViewById(rootView, id);
            if (secondTipIv == null) {
                break missingId;
            }

            id = R.id.third_tip_iv;
            ImageView thirdTipIv = ViewBindings.findChildViewById(rootView, id);
            if (thirdTipIv == null) {
                break missingId;
            }

            id = com.vl.sbc.R.id.title;
            // The last lookup. After this check all fifteen child views are known to exist.
            StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // root and rootAlias both receive rootView. The remaining arguments follow the field
            // order.
            return new ActivityDorleLixRecordRangeGuideLayoutBinding((ConstraintLayout) rootView, back,
                    baseTitleName, currentRecordRangeDescriptionTv, currentRecordRangeTipTv,
                    currentRecordTitleTv, firstTipIv, myRecordRangeDescriptionTv, myRecordRangeTipTv,
                    myRecordRangeTitleTv, recentRecordRangeDescriptionTv, recentRecordRangeTipTv,
                    recentRecordRangeTitleTv, rootAlias, secondTipIv, thirdTipIv, title);
        }
        // Example: if back through first_tip_iv are found but my_record_range_description_tv is
        // not, id holds that id. The message names it, and the nine ids after it are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
