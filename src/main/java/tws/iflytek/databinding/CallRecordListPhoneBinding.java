/*
 * Binds the call_record_list_phone layout to typed fields: a slide list, a pull-to-refresh
 * container, error and empty-state views and a top tip view. The inflate overloads build the tree
 * and pass its root to bind. bind looks up seven required children in order and throws, naming the
 * first absent one. The root is cast to ConstraintLayout only after every child is found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.view.TopStateTipView;
import tws.iflytek.ui.fragment.widget.SlideRecyclerView;

public final class CallRecordListPhoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SlideRecyclerView cardList;

    @NonNull
    public final ImageView errorImg;

    @NonNull
    public final TextView errorTip;

    @NonNull
    public final ImageView listDorleLix;

    /**
     * Typed as SmartRefreshLayout from the com.scwang.smartrefresh library, so the layout must
     * declare that class or a subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * TopStateTipView is a custom view of this app; bind only finds it and does not configure it.
     */
    @NonNull
    public final TopStateTipView topStateLayout;

    @NonNull
    public final LinearLayout transNoListLayout;

    public CallRecordListPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull SlideRecyclerView cardList, @NonNull ImageView errorImg,
            @NonNull TextView errorTip, @NonNull ImageView listDorleLix,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TopStateTipView topStateLayout,
            @NonNull LinearLayout transNoListLayout) {
        this.rootView = rootView;
        this.cardList = cardList;
        this.errorImg = errorImg;
        this.errorTip = errorTip;
        this.listDorleLix = listDorleLix;
        this.refreshLayout = refreshLayout;
        this.topStateLayout = topStateLayout;
        this.transNoListLayout = transNoListLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallRecordListPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallRecordListPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given, then added by hand, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.call_record_list_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallRecordListPhoneBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.card_list;
            SlideRecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
            if (cardList == null) {
                break missingId;
            }

            id = R.id.error_img;
            ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
            if (errorImg == null) {
                break missingId;
            }

            id = R.id.error_tip;
            TextView errorTip = ViewBindings.findChildViewById(rootView, id);
            if (errorTip == null) {
                break missingId;
            }

            // The id searched here is list_ai_ask, not a name matching the field, so a missing
            // view is reported under list_ai_ask.
            id = R.id.list_ai_ask;
            ImageView listDorleLix = ViewBindings.findChildViewById(rootView, id);
            if (listDorleLix == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.top_state_layout;
            TopStateTipView topStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (topStateLayout == null) {
                break missingId;
            }

            id = R.id.trans_no_list_layout;
            LinearLayout transNoListLayout = ViewBindings.findChildViewById(rootView, id);
            if (transNoListLayout == null) {
                break missingId;
            }

            // Cast last, once all seven children exist; a root of another type ends in
            // ClassCastException instead of the missing-view exception.
            return new CallRecordListPhoneBinding((ConstraintLayout) rootView, cardList, errorImg,
                errorTip, listDorleLix, refreshLayout, topStateLayout, transNoListLayout);
        }
        // Only a break lands here; id still holds the failed lookup, for example the card_list id
        // if the SlideRecyclerView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
