/*
 * Binds the item_captions_recording_layout views. The ConstraintLayout root has a top and a bottom
 * row, each holding a SqueezeTextView and a TextView. It also has Lottie views for the sending and
 * empty-translation states and an image for a sending error. inflate creates the hierarchy and
 * passes its root to bind, which resolves all ten child IDs before building the binding, so every
 * field is non-null once construction succeeds.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.ui.view.SqueezeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemCaptionsRecordingLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView itemAnimSending;

  public final SqueezeTextView itemBottomCn;

  public final TextView itemBottomEn;

  public final LinearLayout itemBottomView;

  /**
   * Found among the root's descendants by ID, so it is a separate view from rootView.
   */
  public final LinearLayout itemRootView;

  public final ImageView itemSendingErr;

  public final SqueezeTextView itemTopCn;

  public final TextView itemTopEn;

  public final LinearLayout itemTopView;

  public final LottieAnimationView itemTranslateEmpty;

  public ItemCaptionsRecordingLayoutBinding(ConstraintLayout rootView,
      LottieAnimationView itemAnimSending, SqueezeTextView itemBottomCn,
      TextView itemBottomEn, LinearLayout itemBottomView,
      LinearLayout itemRootView, ImageView itemSendingErr,
      SqueezeTextView itemTopCn, TextView itemTopEn,
      LinearLayout itemTopView, LottieAnimationView itemTranslateEmpty) {
    this.rootView = rootView;
    this.itemAnimSending = itemAnimSending;
    this.itemBottomCn = itemBottomCn;
    this.itemBottomEn = itemBottomEn;
    this.itemBottomView = itemBottomView;
    this.itemRootView = itemRootView;
    this.itemSendingErr = itemSendingErr;
    this.itemTopCn = itemTopCn;
    this.itemTopEn = itemTopEn;
    this.itemTopView = itemTopView;
    this.itemTranslateEmpty = itemTranslateEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no LayoutParams from its
   * layout_ attributes.
   */
  public static ItemCaptionsRecordingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCaptionsRecordingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether addView is called here, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_captions_recording_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCaptionsRecordingLayoutBinding bind(View rootView) {
    // Assigned only on the failure path. Java accepts reading it at the throw because every break
    // is preceded by an assignment.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With both item_anim_sending and
      // item_top_cn absent, only item_anim_sending is reported.
      LottieAnimationView itemAnimSending = ViewBindings.findChildViewById(rootView, R.id.item_anim_sending);
      if (itemAnimSending == null) {
        id = R.id.item_anim_sending;
        break missingId;
      }

      // A view of another type under this ID makes the assignment fail with ClassCastException,
      // not the missing-ID exception.
      SqueezeTextView itemBottomCn = ViewBindings.findChildViewById(rootView, R.id.item_bottom_cn);
      if (itemBottomCn == null) {
        id = R.id.item_bottom_cn;
        break missingId;
      }

      TextView itemBottomEn = ViewBindings.findChildViewById(rootView, R.id.item_bottom_en);
      if (itemBottomEn == null) {
        id = R.id.item_bottom_en;
        break missingId;
      }

      LinearLayout itemBottomView = ViewBindings.findChildViewById(rootView, R.id.item_bottom_view);
      if (itemBottomView == null) {
        id = R.id.item_bottom_view;
        break missingId;
      }

      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, R.id.item_root_view);
      if (itemRootView == null) {
        id = R.id.item_root_view;
        break missingId;
      }

      ImageView itemSendingErr = ViewBindings.findChildViewById(rootView, R.id.item_sending_err);
      if (itemSendingErr == null) {
        id = R.id.item_sending_err;
        break missingId;
      }

      SqueezeTextView itemTopCn = ViewBindings.findChildViewById(rootView, R.id.item_top_cn);
      if (itemTopCn == null) {
        id = R.id.item_top_cn;
        break missingId;
      }

      TextView itemTopEn = ViewBindings.findChildViewById(rootView, R.id.item_top_en);
      if (itemTopEn == null) {
        id = R.id.item_top_en;
        break missingId;
      }

      LinearLayout itemTopView = ViewBindings.findChildViewById(rootView, R.id.item_top_view);
      if (itemTopView == null) {
        id = R.id.item_top_view;
        break missingId;
      }

      LottieAnimationView itemTranslateEmpty = ViewBindings.findChildViewById(rootView, R.id.item_translate_empty);
      if (itemTranslateEmpty == null) {
        id = R.id.item_translate_empty;
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout fails here
      // after every child was found.
      return new ItemCaptionsRecordingLayoutBinding((ConstraintLayout) rootView, itemAnimSending,
          itemBottomCn, itemBottomEn, itemBottomView, itemRootView, itemSendingErr, itemTopCn,
          itemTopEn, itemTopView, itemTranslateEmpty);
    }
    // Reached only by a break. getResourceName converts the stored ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
