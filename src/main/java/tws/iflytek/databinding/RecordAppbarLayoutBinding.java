/*
 * Wraps the record_appbar_layout layout, giving typed access to its ConstraintLayout root and
 * seven ImageViews: back, more settings and five numbered quick-setting images. inflate passes the
 * inflated root to bind, which looks up all seven by id in order and throws on the first missing
 * one, so no field of a returned binding is null.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class RecordAppbarLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final ImageView moreSettings;

  /**
   * quickSetting1 through quickSetting5 map in order to ids iv_qs_1 through iv_qs_5.
   */
  public final ImageView quickSetting1;

  public final ImageView quickSetting2;

  public final ImageView quickSetting3;

  public final ImageView quickSetting4;

  public final ImageView quickSetting5;

  /**
   * Parameters use the id-based names (ivBack, ivQs1 and so on) and are stored in the matching
   * field, for example ivQs3 in quickSetting3.
   */
  public RecordAppbarLayoutBinding(ConstraintLayout rootView, ImageView ivBack,
      ImageView ivMoreSettings, ImageView ivQs1, ImageView ivQs2,
      ImageView ivQs3, ImageView ivQs4, ImageView ivQs5) {
    this.rootView = rootView;
    this.back = ivBack;
    this.moreSettings = ivMoreSettings;
    this.quickSetting1 = ivQs1;
    this.quickSetting2 = ivQs2;
    this.quickSetting3 = ivQs3;
    this.quickSetting4 = ivQs4;
    this.quickSetting5 = ivQs5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  public static RecordAppbarLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  public static RecordAppbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_appbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordAppbarLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_more_settings;
      ImageView moreSettings = ViewBindings.findChildViewById(rootView, id);
      if (moreSettings == null) {
        break missingId;
      }

      // The five quick-setting lookups run from iv_qs_1 upward; if iv_qs_2 and iv_qs_4 are both
      // missing, the exception names iv_qs_2.
      id = R.id.iv_qs_1;
      ImageView quickSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (quickSetting1 == null) {
        break missingId;
      }

      id = R.id.iv_qs_2;
      ImageView quickSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (quickSetting2 == null) {
        break missingId;
      }

      id = R.id.iv_qs_3;
      ImageView quickSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (quickSetting3 == null) {
        break missingId;
      }

      id = R.id.iv_qs_4;
      ImageView quickSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (quickSetting4 == null) {
        break missingId;
      }

      id = R.id.iv_qs_5;
      ImageView quickSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (quickSetting5 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's top element must be.
      return new RecordAppbarLayoutBinding((ConstraintLayout) rootView, back, moreSettings,
          quickSetting1, quickSetting2, quickSetting3, quickSetting4, quickSetting5);
    }
    // getResourceName turns the numeric id into its readable form, such as package:id/iv_qs_2, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
