/*
 * Binds the pop_record_type_choose_grid_trans layout, whose FrameLayout root holds a BlurView
 * among its children. inflate builds the layout and passes the root to bind. bind resolves six
 * child views in order and throws if any one is absent. rootContent is never looked up: it is the
 * root itself, so rootView and rootContent refer to the same FrameLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRecordTypeChooseGridTransBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final RelativeLayout faceToFace;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RelativeLayout onSite;

  /**
   * Refers to the same FrameLayout as rootView and is filled from the constructor's rootview
   * parameter.
   */
  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final TextView title;

  /**
   * The lowercase parameters blurview and rootview are stored into blurView and rootContent. bind
   * passes the root view both as rootView and as rootview.
   */
  public PopRecordTypeChooseGridTransBinding(@NonNull FrameLayout rootView,
      @NonNull BlurView blurview, @NonNull LinearLayout closeLayout,
      @NonNull RelativeLayout faceToFace, @NonNull TextView msg, @NonNull RelativeLayout onSite,
      @NonNull FrameLayout rootview, @NonNull TextView title) {
    this.rootView = rootView;
    this.blurView = blurview;
    this.closeLayout = closeLayout;
    this.faceToFace = faceToFace;
    this.msg = msg;
    this.onSite = onSite;
    this.rootContent = rootview;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordTypeChooseGridTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordTypeChooseGridTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_record_type_choose_grid_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordTypeChooseGridTransBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. id keeps that view's id for the
      // exception message.
      id = R.id.blurview;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.face_to_face;
      RelativeLayout faceToFace = ViewBindings.findChildViewById(rootView, id);
      if (faceToFace == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.on_site;
      RelativeLayout onSite = ViewBindings.findChildViewById(rootView, id);
      if (onSite == null) {
        break missingId;
      }

      // This step needs no lookup. It can only fail with ClassCastException when the root is not a
      // FrameLayout, and it runs before the title lookup.
      FrameLayout rootContent = (FrameLayout) rootView;

      // title is resolved with an id from com.vl.sbc.R, not this module's R. If no child carries
      // that id, the same missing-view exception names it.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopRecordTypeChooseGridTransBinding((FrameLayout) rootView, blurView, closeLayout,
          faceToFace, msg, onSite, rootContent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
