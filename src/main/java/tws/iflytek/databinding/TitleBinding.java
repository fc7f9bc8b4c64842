/*
 * Binds the title layout: a LinearLayout root with a back image, a right-side LinearLayout, a
 * title text, a right text and a right image. inflate produces the root and hands it to bind,
 * which resolves the five ids in order. bind returns a binding only when all five exist; the first
 * missing one is named by resource name in a NullPointerException.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class TitleBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and set by bind through a cast rather than an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout baseRightLay;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final TextView baseTitleRightTv;

  @NonNull
  public final ImageView rightImage;

  public TitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout baseRightLay, @NonNull TextView baseTitleName,
      @NonNull TextView baseTitleRightTv, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.back = back;
    this.baseRightLay = baseRightLay;
    this.baseTitleName = baseTitleName;
    this.baseTitleRightTv = baseTitleRightTv;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so adding the returned root to a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied by addView below, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; a missing base_title_name, for example,
      // leaves id set to R.id.base_title_name when the block is exited.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_right_lay;
      LinearLayout baseRightLay = ViewBindings.findChildViewById(rootView, id);
      if (baseRightLay == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.base_title_right_tv;
      TextView baseTitleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightTv == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not itself a LinearLayout.
      return new TitleBinding((LinearLayout) rootView, back, baseRightLay, baseTitleName,
          baseTitleRightTv, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
