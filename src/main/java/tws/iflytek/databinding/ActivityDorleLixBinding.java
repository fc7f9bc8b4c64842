/*
 * Binds the layout named activity_ai_ask to the ActivityDorleLixBinding fields. inflate builds the
 * tree, and bind resolves twenty required children under a ConstraintLayout root, then passes them
 * with the root to the constructor. Four fields carry dorleLix names while their IDs begin with
 * ai_ask, so field and resource names do not line up. The root is stored twice, as rootView and
 * rootview. A missing child makes bind throw, naming the first one absent in lookup order.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.AiDialogBottomControlView;
import tws.iflytek.headset.detail.ai.AiDialogTopControlView;

public final class ActivityDorleLixBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout before the final talking_layout
   * lookup, so a root of another type throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field and the next three are filled from IDs starting with ai_ask, not from names
   * matching the fields. When editing the layout, search by the ID shown in bind.
   */
  @NonNull
  public final ConstraintLayout dorleLixHistoryNoDataLayout;

  @NonNull
  public final ConstraintLayout dorleLixLayout;

  @NonNull
  public final LinearLayout dorleLixMoreLayout;

  @NonNull
  public final ConstraintLayout dorleLixMoreLayoutBg;

  @NonNull
  public final CardView aiCardView;

  /**
   * Typed as plain View, so any view class may carry this ID in the layout. Callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View aiCategoryTipBgLayout;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final AiDialogBottomControlView dialogBottomControl;

  @NonNull
  public final AiDialogTopControlView dialogTopControl;

  /**
   * One of two RecyclerViews in this binding. bind tells them apart only by ID, history_list here
   * and message_list for messageList.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout itemCopyLayout;

  @NonNull
  public final LinearLayout itemLikeLayout;

  @NonNull
  public final LinearLayout itemUnlikeLayout;

  @NonNull
  public final ImageView ivLikeImg;

  @NonNull
  public final ImageView ivUnlikeImg;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageView noDataImg;

  /**
   * Also plain View, for the same reason as aiCategoryTipBgLayout: the layout may use any view
   * class under this ID.
   */
  @NonNull
  public final View popWindowBgLayout;

  @NonNull
  public final ImageView pushCancelImg;

  /**
   * Same object as rootView. bind sets it by casting the root, not by a lookup, so it is never the
   * reported missing view.
   */
  @NonNull
  public final ConstraintLayout rootview;

  /**
   * A ConstraintLayout Group is a View in the tree, so the same child lookup finds it like any
   * other widget.
   */
  @NonNull
  public final Group talkingLayout;

  /**
   * Stores each argument as given, with no lookup or null check. bind verifies all twenty children
   * before calling this, and a direct caller must keep the parameter order, since several
   * neighbouring parameters share a type.
   */
  public ActivityDorleLixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dorleLixHistoryNoDataLayout,
      @NonNull ConstraintLayout dorleLixLayout, @NonNull LinearLayout dorleLixMoreLayout,
      @NonNull ConstraintLayout dorleLixMoreLayoutBg, @NonNull CardView aiCardView,
      @NonNull View aiCategoryTipBgLayout, @NonNull ConstraintLayout bgLayout,
      @NonNull AiDialogBottomControlView dialogBottomControl,
      @NonNull AiDialogTopControlView dialogTopControl, @NonNull RecyclerView historyList,
      @NonNull LinearLayout itemCopyLayout, @NonNull LinearLayout itemLikeLayout,
      @NonNull LinearLayout itemUnlikeLayout, @NonNull ImageView ivLikeImg,
      @NonNull ImageView ivUnlikeImg, @NonNull RecyclerView messageList,
      @NonNull ImageView noDataImg, @NonNull View popWindowBgLayout,
      @NonNull ImageView pushCancelImg, @NonNull ConstraintLayout rootview,
      @NonNull Group talkingLayout) {
    this.rootView = rootView;
    this.dorleLixHistoryNoDataLayout = dorleLixHistoryNoDataLayout;
    this.dorleLixLayout = dorleLixLayout;
    this.dorleLixMoreLayout = dorleLixMoreLayout;
    this.dorleLixMoreLayoutBg = dorleLixMoreLayoutBg;
    this.aiCardView = aiCardView;
    this.aiCategoryTipBgLayout = aiCategoryTipBgLayout;
    this.bgLayout = bgLayout;
    this.dialogBottomControl = dialogBottomControl;
    this.dialogTopControl = dialogTopControl;
    this.historyList = historyList;
    this.itemCopyLayout = itemCopyLayout;
    this.itemLikeLayout = itemLikeLayout;
    this.itemUnlikeLayout = itemUnlikeLayout;
    this.ivLikeImg = ivLikeImg;
    this.ivUnlikeImg = ivUnlikeImg;
    this.messageList = messageList;
    this.noDataImg = noDataImg;
    this.popWindowBgLayout = popWindowBgLayout;
    this.pushCancelImg = pushCancelImg;
    this.rootview = rootview;
    this.talkingLayout = talkingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorleLixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorleLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is activity_ai_ask, not one named after this class. parent is passed
    // only so the inflater can build layout params, and false keeps the returned view the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_ai_ask, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorleLixBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the ID that failed. Example:
    // if the four ai_ask views and ai_card_view are found but ai_category_tip_bg_layout is not, id
    // stays R.id.ai_category_tip_bg_layout and the message names that resource.
    missingId: {
      id = R.id.ai_ask_history_no_data_layout;
      ConstraintLayout dorleLixHistoryNoDataLayout = ViewBindings.findChildViewById(rootView, R.id.ai_ask_history_no_data_layout);
      if (dorleLixHistoryNoDataLayout == null) {
        break missingId;
      }

      id = R.id.ai_ask_layout;
      ConstraintLayout dorleLixLayout = ViewBindings.findChildViewById(rootView, R.id.ai_ask_layout);
      if (dorleLixLayout == null) {
        break missingId;
      }

      id = R.id.ai_ask_more_layout;
      LinearLayout dorleLixMoreLayout = ViewBindings.findChildViewById(rootView, R.id.ai_ask_more_layout);
      if (dorleLixMoreLayout == null) {
        break missingId;
      }

      id = R.id.ai_ask_more_layout_bg;
      ConstraintLayout dorleLixMoreLayoutBg = ViewBindings.findChildViewById(rootView, R.id.ai_ask_more_layout_bg);
      if (dorleLixMoreLayoutBg == null) {
        break missingId;
      }

      id = R.id.ai_card_view;
      CardView aiCardView = ViewBindings.findChildViewById(rootView, R.id.ai_card_view);
      if (aiCardView == null) {
        break missingId;
      }

      id = R.id.ai_category_tip_bg_layout;
      // The lookup is generic, so here it returns a plain View. Any widget type with this ID
      // passes.
      View aiCategoryTipBgLayout = ViewBindings.findChildViewById(rootView, R.id.ai_category_tip_bg_layout);
      if (aiCategoryTipBgLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, R.id.bg_layout);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_control;
      AiDialogBottomControlView dialogBottomControl = ViewBindings.findChildViewById(rootView, R.id.dialog_bottom_control);
      if (dialogBottomControl == null) {
        break missingId;
      }

      id = R.id.dialog_top_control;
      AiDialogTopControlView dialogTopControl = ViewBindings.findChildViewById(rootView, R.id.dialog_top_control);
      if (dialogTopControl == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, R.id.history_list);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.item_copy_layout;
      LinearLayout itemCopyLayout = ViewBindings.findChildViewById(rootView, R.id.item_copy_layout);
      if (itemCopyLayout == null) {
        break missingId;
      }

      id = R.id.item_like_layout;
      LinearLayout itemLikeLayout = ViewBindings.findChildViewById(rootView, R.id.item_like_layout);
      if (itemLikeLayout == null) {
        break missingId;
      }

      id = R.id.item_unlike_layout;
      LinearLayout itemUnlikeLayout = ViewBindings.findChildViewById(rootView, R.id.item_unlike_layout);
      if (itemUnlikeLayout == null) {
        break missingId;
      }

      id = R.id.iv_like_img;
      ImageView ivLikeImg = ViewBindings.findChildViewById(rootView, R.id.iv_like_img);
      if (ivLikeImg == null) {
        break missingId;
      }

      id = R.id.iv_unlike_img;
      ImageView ivUnlikeImg = ViewBindings.findChildViewById(rootView, R.id.iv_unlike_img);
      if (ivUnlikeImg == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, R.id.message_list);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.no_data_img;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, R.id.no_data_img);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.pop_window_bg_layout;
      View popWindowBgLayout = ViewBindings.findChildViewById(rootView, R.id.pop_window_bg_layout);
      if (popWindowBgLayout == null) {
        break missingId;
      }

      id = R.id.push_cancel_img;
      ImageView pushCancelImg = ViewBindings.findChildViewById(rootView, R.id.push_cancel_img);
      if (pushCancelImg == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.push_cancel_img. The cast itself fails with
      // ClassCastException, not the missing-view message, when the root is not a ConstraintLayout.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      // Last lookup: reaching the constructor below means all twenty IDs were found and the root
      // cast succeeded.
      id = R.id.talking_layout;
      Group talkingLayout = ViewBindings.findChildViewById(rootView, R.id.talking_layout);
      if (talkingLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Neighbouring views
      // of the same type, such as the three LinearLayouts or the two RecyclerViews, would compile
      // if swapped but land in the wrong fields.
      return new ActivityDorleLixBinding((ConstraintLayout) rootView, dorleLixHistoryNoDataLayout,
          dorleLixLayout, dorleLixMoreLayout, dorleLixMoreLayoutBg, aiCardView, aiCategoryTipBgLayout,
          bgLayout, dialogBottomControl, dialogTopControl, historyList, itemCopyLayout,
          itemLikeLayout, itemUnlikeLayout, ivLikeImg, ivUnlikeImg, messageList, noDataImg,
          popWindowBgLayout, pushCancelImg, rootview, talkingLayout);
    }
    // Turns the numeric ID left by the break into its resource name, so the exception shows the
    // ai_ask or other layout name rather than a raw number. An ID unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
