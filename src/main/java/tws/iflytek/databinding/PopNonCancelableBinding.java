/*
 * Binds pop_non_cancelable, a FrameLayout-rooted layout holding a mask view, cancel and confirm
 * texts, a tip text and a title. bind is where the children are found: it checks mask_view,
 * pop_cancel, pop_confirm, tip and then title, whose id comes from com.vl.sbc.R. On the first miss
 * it throws with that id's name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopNonCancelableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so the mask_view id may belong to any widget class.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popConfirm;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  public PopNonCancelableBinding(@NonNull FrameLayout rootView, @NonNull View maskView,
      @NonNull TextView popCancel, @NonNull TextView popConfirm, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNonCancelableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNonCancelableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the branch below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_non_cancelable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNonCancelableBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the code after the block, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root has another type.
      return new PopNonCancelableBinding((FrameLayout) rootView, maskView, popCancel, popConfirm,
          tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
