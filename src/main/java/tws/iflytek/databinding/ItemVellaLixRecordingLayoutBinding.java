/*
 * Binds the views of item_call_trans_recording_layout, the layout this class inflates, into one
 * object. The LinearLayout root holds top and bottom text rows, each a SqueezeTextView paired with
 * a TextView. It also holds an empty-state layout with a name TextView and a Lottie view for an
 * empty translation. inflate builds that layout and hands the root to bind. bind resolves ten
 * child IDs in order and throws on the first one missing, naming it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.ui.view.SqueezeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemVellaLixRecordingLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SqueezeTextView itemBottomCn;

  public final TextView itemBottomEn;

  /**
   * A RelativeLayout, so the layout must use that type under item_bottom_view or bind fails with
   * ClassCastException.
   */
  public final RelativeLayout itemBottomView;

  public final LinearLayout itemF2fRecordingIngEmptyLayout;

  public final TextView itemF2fRecordingIngEmptyName;

  /**
   * Found among the root's descendants, so it is a separate view from rootView.
   */
  public final LinearLayout itemRootView;

  public final SqueezeTextView itemTopCn;

  public final TextView itemTopEn;

  public final LinearLayout itemTopView;

  public final LottieAnimationView itemTranslateEmpty;

  public ItemVellaLixRecordingLayoutBinding(LinearLayout rootView,
      SqueezeTextView itemBottomCn, TextView itemBottomEn,
      RelativeLayout itemBottomView,
      LinearLayout itemF2fRecordingIngEmptyLayout,
      TextView itemF2fRecordingIngEmptyName, LinearLayout itemRootView,
      SqueezeTextView itemTopCn, TextView itemTopEn,
      LinearLayout itemTopView, LottieAnimationView itemTranslateEmpty) {
    this.rootView = rootView;
    this.itemBottomCn = itemBottomCn;
    this.itemBottomEn = itemBottomEn;
    this.itemBottomView = itemBottomView;
    this.itemF2fRecordingIngEmptyLayout = itemF2fRecordingIngEmptyLayout;
    this.itemF2fRecordingIngEmptyName = itemF2fRecordingIngEmptyName;
    this.itemRootView = itemRootView;
    this.itemTopCn = itemTopCn;
    this.itemTopEn = itemTopEn;
    this.itemTopView = itemTopView;
    this.itemTranslateEmpty = itemTranslateEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and gets no LayoutParams from its layout_ attributes.
   */
  public static ItemVellaLixRecordingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVellaLixRecordingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does so only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_trans_recording_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVellaLixRecordingLayoutBinding bind(View rootView) {
    // Holds the ID of the lookup that failed. Each break sets it first, so it is always assigned
    // when the throw reads it.
    int id;
    missingId: {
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

      RelativeLayout itemBottomView = ViewBindings.findChildViewById(rootView, R.id.item_bottom_view);
      if (itemBottomView == null) {
        id = R.id.item_bottom_view;
        break missingId;
      }

      // If the empty-state layout is absent but its name view is present, bind stops here and
      // reports item_f2f_recording_ing_empty_layout, never reaching later IDs.
      LinearLayout itemF2fRecordingIngEmptyLayout = ViewBindings.findChildViewById(rootView, R.id.item_f2f_recording_ing_empty_layout);
      if (itemF2fRecordingIngEmptyLayout == null) {
        id = R.id.item_f2f_recording_ing_empty_layout;
        break missingId;
      }

      TextView itemF2fRecordingIngEmptyName = ViewBindings.findChildViewById(rootView, R.id.item_f2f_recording_ing_empty_name);
      if (itemF2fRecordingIngEmptyName == null) {
        id = R.id.item_f2f_recording_ing_empty_name;
        break missingId;
      }

      LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, R.id.item_root_view);
      if (itemRootView == null) {
        id = R.id.item_root_view;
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

      // Reached only after all ten lookups succeeded. The root is cast, not searched for, so a
      // root that is not a LinearLayout throws ClassCastException here.
      return new ItemVellaLixRecordingLayoutBinding((LinearLayout) rootView, itemBottomCn,
          itemBottomEn, itemBottomView, itemF2fRecordingIngEmptyLayout,
          itemF2fRecordingIngEmptyName, itemRootView, itemTopCn, itemTopEn, itemTopView,
          itemTranslateEmpty);
    }
    // getResourceName converts the stored numeric ID into the full resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
