/*
 * Wraps item_face_2_face_view, a LinearLayout whose children include two LottieAnimationViews, a
 * SqueezeTextView, several text views and nested layouts. Both inflate overloads end in bind. bind
 * resolves ten ids one after another and stops at the first it cannot find. In that case no holder
 * is made, and a NullPointerException names the missing id. When all ten are found, the
 * constructor stores them with the root as eleven final fields.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.ui.view.SqueezeTextView;

import tws.iflytek.headset.R;

public final class ItemFace2FaceViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Lottie view: the animation it plays is set in the layout or by the caller, not here.
   */
  public final LottieAnimationView itemF2fAnimSending;

  public final LottieAnimationView itemF2fAnimTransEmpty;

  /**
   * Typed as SqueezeTextView, while the matching English text field below is a plain TextView, so
   * the two accept different types.
   */
  public final SqueezeTextView itemF2fOriginTextCn;

  public final TextView itemF2fOriginTextEn;

  public final LinearLayout itemF2fRecordingIngEmptyLayout;

  public final TextView itemF2fRecordingIngEmptyName;

  /**
   * One of three LinearLayout children found by id, besides the root itself.
   */
  public final LinearLayout itemF2fRecordingLayout;

  /**
   * A child found by item_f2f_root_view, not the same object as rootView, the inflated root.
   */
  public final LinearLayout itemF2fRootView;

  /**
   * The one RelativeLayout in this holder.
   */
  public final RelativeLayout itemF2fTransLayout;

  public final TextView itemF2fTransText;

  public ItemFace2FaceViewBinding(LinearLayout rootView,
      LottieAnimationView itemF2fAnimSending,
      LottieAnimationView itemF2fAnimTransEmpty,
      SqueezeTextView itemF2fOriginTextCn, TextView itemF2fOriginTextEn,
      LinearLayout itemF2fRecordingIngEmptyLayout,
      TextView itemF2fRecordingIngEmptyName,
      LinearLayout itemF2fRecordingLayout, LinearLayout itemF2fRootView,
      RelativeLayout itemF2fTransLayout, TextView itemF2fTransText) {
    this.rootView = rootView;
    this.itemF2fAnimSending = itemF2fAnimSending;
    this.itemF2fAnimTransEmpty = itemF2fAnimTransEmpty;
    this.itemF2fOriginTextCn = itemF2fOriginTextCn;
    this.itemF2fOriginTextEn = itemF2fOriginTextEn;
    this.itemF2fRecordingIngEmptyLayout = itemF2fRecordingIngEmptyLayout;
    this.itemF2fRecordingIngEmptyName = itemF2fRecordingIngEmptyName;
    this.itemF2fRecordingLayout = itemF2fRecordingLayout;
    this.itemF2fRootView = itemF2fRootView;
    this.itemF2fTransLayout = itemF2fTransLayout;
    this.itemF2fTransText = itemF2fTransText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFace2FaceViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFace2FaceViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's own root; attaching, if asked, is done next.
    View root = inflater.inflate(R.layout.item_face_2_face_view, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFace2FaceViewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_f2f_anim_sending;
      // A view under this id of another type throws ClassCastException here instead of counting as
      // missing.
      LottieAnimationView itemF2fAnimSending = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fAnimSending == null) {
        break missingId;
      }

      id = R.id.item_f2f_anim_trans_empty;
      // Lookups follow field order. If the first two animations exist but item_f2f_origin_text_cn
      // does not, the block is left with that id.
      LottieAnimationView itemF2fAnimTransEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fAnimTransEmpty == null) {
        break missingId;
      }

      id = R.id.item_f2f_origin_text_cn;
      SqueezeTextView itemF2fOriginTextCn = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fOriginTextCn == null) {
        break missingId;
      }

      id = R.id.item_f2f_origin_text_en;
      TextView itemF2fOriginTextEn = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fOriginTextEn == null) {
        break missingId;
      }

      id = R.id.item_f2f_recording_ing_empty_layout;
      // Each later lookup runs only if every earlier one succeeded, so at most one missing id is
      // ever reported.
      LinearLayout itemF2fRecordingIngEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fRecordingIngEmptyLayout == null) {
        break missingId;
      }

      id = R.id.item_f2f_recording_ing_empty_name;
      TextView itemF2fRecordingIngEmptyName = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fRecordingIngEmptyName == null) {
        break missingId;
      }

      id = R.id.item_f2f_recording_layout;
      LinearLayout itemF2fRecordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fRecordingLayout == null) {
        break missingId;
      }

      id = R.id.item_f2f_root_view;
      // Searched among the children of rootView. Because it sits under the root, this id cannot
      // refer to the root itself.
      LinearLayout itemF2fRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fRootView == null) {
        break missingId;
      }

      id = R.id.item_f2f_trans_layout;
      RelativeLayout itemF2fTransLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fTransLayout == null) {
        break missingId;
      }

      id = R.id.item_f2f_trans_text;
      TextView itemF2fTransText = ViewBindings.findChildViewById(rootView, id);
      if (itemF2fTransText == null) {
        // The tenth and last check. Past it, all ten views are known to be non-null.
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two views of the same
      // type here would compile but store them in the wrong fields.
      return new ItemFace2FaceViewBinding((LinearLayout) rootView, itemF2fAnimSending,
          itemF2fAnimTransEmpty, itemF2fOriginTextCn, itemF2fOriginTextEn,
          itemF2fRecordingIngEmptyLayout, itemF2fRecordingIngEmptyName, itemF2fRecordingLayout,
          itemF2fRootView, itemF2fTransLayout, itemF2fTransText);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
