/*
 * Binds the item_content_text_layout views into one object. The ConstraintLayout root holds a role
 * row (icon, name, time) and a paragraph time view. It also holds original and translated text
 * blocks, each split into a SqueezeTextView and a TextView, and a sending area with a Lottie
 * animation and an error image. Callers get a binding from inflate, which builds the hierarchy and
 * hands the root to bind, or by calling bind on an existing root. bind resolves all sixteen child
 * IDs in order and aborts on the first missing one with a NullPointerException naming it, so a
 * constructed binding has no null fields.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.ui.view.SqueezeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemContentTextLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView itemAnimSending;

  /**
   * Container for the original text. itemOriginViewCn and itemOriginViewEn are resolved separately
   * by ID, so bind does not check that they sit inside it.
   */
  public final LinearLayout itemOriginView;

  public final SqueezeTextView itemOriginViewCn;

  public final TextView itemOriginViewEn;

  public final TextView itemParagraphTime;

  public final ImageView itemRoleIcon;

  public final TextView itemRoleName;

  public final TextView itemRoleTime;

  public final LinearLayout itemRoleView;

  public final ImageView itemSendingErr;

  /**
   * FrameLayout for the sending area. itemAnimSending and itemSendingErr are separate fields found
   * by their own IDs.
   */
  public final FrameLayout itemSendingView;

  public final LinearLayout itemTimeView;

  public final LinearLayout itemTransView;

  public final SqueezeTextView itemTransViewCn;

  public final TextView itemTransViewEn;

  public final LottieAnimationView itemTranslateEmpty;

  /**
   * Stores the views as given without checks. bind is the path that guarantees none of them is
   * null.
   */
  public ItemContentTextLayoutBinding(ConstraintLayout rootView,
      LottieAnimationView itemAnimSending, LinearLayout itemOriginView,
      SqueezeTextView itemOriginViewCn, TextView itemOriginViewEn,
      TextView itemParagraphTime, ImageView itemRoleIcon,
      TextView itemRoleName, TextView itemRoleTime,
      LinearLayout itemRoleView, ImageView itemSendingErr,
      FrameLayout itemSendingView, LinearLayout itemTimeView,
      LinearLayout itemTransView, SqueezeTextView itemTransViewCn,
      TextView itemTransViewEn, LottieAnimationView itemTranslateEmpty) {
    this.rootView = rootView;
    this.itemAnimSending = itemAnimSending;
    this.itemOriginView = itemOriginView;
    this.itemOriginViewCn = itemOriginViewCn;
    this.itemOriginViewEn = itemOriginViewEn;
    this.itemParagraphTime = itemParagraphTime;
    this.itemRoleIcon = itemRoleIcon;
    this.itemRoleName = itemRoleName;
    this.itemRoleTime = itemRoleTime;
    this.itemRoleView = itemRoleView;
    this.itemSendingErr = itemSendingErr;
    this.itemSendingView = itemSendingView;
    this.itemTimeView = itemTimeView;
    this.itemTransView = itemTransView;
    this.itemTransViewCn = itemTransViewCn;
    this.itemTransViewEn = itemTransViewEn;
    this.itemTranslateEmpty = itemTranslateEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root is not attached and gets no LayoutParams from its layout_
   * attributes.
   */
  public static ItemContentTextLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemContentTextLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The addView below attaches the root only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_content_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContentTextLayoutBinding bind(View rootView) {
    // Set just before each break so the throw below can name the ID that failed. Because every
    // break assigns it, reading it after the block compiles.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null for every ID, so this first
      // lookup fails and item_anim_sending is reported.
      LottieAnimationView itemAnimSending = ViewBindings.findChildViewById(rootView, R.id.item_anim_sending);
      if (itemAnimSending == null) {
        id = R.id.item_anim_sending;
        break missingId;
      }

      LinearLayout itemOriginView = ViewBindings.findChildViewById(rootView, R.id.item_origin_view);
      if (itemOriginView == null) {
        id = R.id.item_origin_view;
        break missingId;
      }

      SqueezeTextView itemOriginViewCn = ViewBindings.findChildViewById(rootView, R.id.item_origin_view_cn);
      if (itemOriginViewCn == null) {
        id = R.id.item_origin_view_cn;
        break missingId;
      }

      TextView itemOriginViewEn = ViewBindings.findChildViewById(rootView, R.id.item_origin_view_en);
      if (itemOriginViewEn == null) {
        id = R.id.item_origin_view_en;
        break missingId;
      }

      TextView itemParagraphTime = ViewBindings.findChildViewById(rootView, R.id.item_paragraph_time);
      if (itemParagraphTime == null) {
        id = R.id.item_paragraph_time;
        break missingId;
      }

      ImageView itemRoleIcon = ViewBindings.findChildViewById(rootView, R.id.item_role_icon);
      if (itemRoleIcon == null) {
        id = R.id.item_role_icon;
        break missingId;
      }

      TextView itemRoleName = ViewBindings.findChildViewById(rootView, R.id.item_role_name);
      if (itemRoleName == null) {
        id = R.id.item_role_name;
        break missingId;
      }

      TextView itemRoleTime = ViewBindings.findChildViewById(rootView, R.id.item_role_time);
      if (itemRoleTime == null) {
        id = R.id.item_role_time;
        break missingId;
      }

      // Lookups stop at the first null. With item_role_name and item_trans_view both absent, only
      // item_role_name is reported and later IDs are never searched.
      LinearLayout itemRoleView = ViewBindings.findChildViewById(rootView, R.id.item_role_view);
      if (itemRoleView == null) {
        id = R.id.item_role_view;
        break missingId;
      }

      ImageView itemSendingErr = ViewBindings.findChildViewById(rootView, R.id.item_sending_err);
      if (itemSendingErr == null) {
        id = R.id.item_sending_err;
        break missingId;
      }

      FrameLayout itemSendingView = ViewBindings.findChildViewById(rootView, R.id.item_sending_view);
      if (itemSendingView == null) {
        id = R.id.item_sending_view;
        break missingId;
      }

      LinearLayout itemTimeView = ViewBindings.findChildViewById(rootView, R.id.item_time_view);
      if (itemTimeView == null) {
        id = R.id.item_time_view;
        break missingId;
      }

      LinearLayout itemTransView = ViewBindings.findChildViewById(rootView, R.id.item_trans_view);
      if (itemTransView == null) {
        id = R.id.item_trans_view;
        break missingId;
      }

      SqueezeTextView itemTransViewCn = ViewBindings.findChildViewById(rootView, R.id.item_trans_view_cn);
      if (itemTransViewCn == null) {
        id = R.id.item_trans_view_cn;
        break missingId;
      }

      TextView itemTransViewEn = ViewBindings.findChildViewById(rootView, R.id.item_trans_view_en);
      if (itemTransViewEn == null) {
        id = R.id.item_trans_view_en;
        break missingId;
      }

      LottieAnimationView itemTranslateEmpty = ViewBindings.findChildViewById(rootView, R.id.item_translate_empty);
      if (itemTranslateEmpty == null) {
        id = R.id.item_translate_empty;
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The root is cast rather than searched
      // for, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemContentTextLayoutBinding((ConstraintLayout) rootView, itemAnimSending,
          itemOriginView, itemOriginViewCn, itemOriginViewEn, itemParagraphTime, itemRoleIcon,
          itemRoleName, itemRoleTime, itemRoleView, itemSendingErr, itemSendingView, itemTimeView,
          itemTransView, itemTransViewCn, itemTransViewEn, itemTranslateEmpty);
    }
    // getResourceName turns the stored numeric ID into its full resource name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
