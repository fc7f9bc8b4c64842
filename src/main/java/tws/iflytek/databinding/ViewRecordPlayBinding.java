/*
 * Binds a layout rooted at a ConstraintLayout, holding a nested ConstraintLayout, five ImageViews
 * and a ProgressView, to typed final fields. The inflate overloads build the view tree and hand it
 * to bind, which checks seven required child ids in order. If every id is found it creates the
 * binding. Otherwise it throws with the resource name of the first id it did not find.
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
import tws.iflytek.ui.view.ProgressView;

public final class ViewRecordPlayBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout clPlayCtrl;

  public final ImageView aiPlay;

  public final ImageView ivFastForward;

  public final ImageView ivPlay;

  public final ImageView ivRewind;

  public final ImageView ivSpeed;

  public final ProgressView progress;

  /**
   * Parameter names differ from the fields: ivAiPlay is stored as aiPlay and progressView as
   * progress.
   */
  public ViewRecordPlayBinding(ConstraintLayout rootView,
      ConstraintLayout clPlayCtrl, ImageView ivAiPlay,
      ImageView ivFastForward, ImageView ivPlay, ImageView ivRewind,
      ImageView ivSpeed, ProgressView progressView) {
    this.root = rootView;
    this.clPlayCtrl = clPlayCtrl;
    this.aiPlay = ivAiPlay;
    this.ivFastForward = ivFastForward;
    this.ivPlay = ivPlay;
    this.ivRewind = ivRewind;
    this.ivSpeed = ivSpeed;
    this.progress = progressView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no parent-derived layout parameters and stays detached.
   */
  public static ViewRecordPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRecordPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; addView below does that only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecordPlayBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Found children sit in locals until every lookup has passed, so a binding is never built with
    // a child left unset.
    missingId: {
      id = R.id.cl_play_ctrl;
      ConstraintLayout clPlayCtrl = ViewBindings.findChildViewById(rootView, id);
      if (clPlayCtrl == null) {
        break missingId;
      }

      id = R.id.iv_ai_play;
      ImageView ivAiPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPlay == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageView ivFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_rewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootView is cast only here; a root that is not a ConstraintLayout but has all seven
      // children throws ClassCastException.
      return new ViewRecordPlayBinding((ConstraintLayout) rootView, clPlayCtrl, ivAiPlay,
          ivFastForward, ivPlay, ivRewind, ivSpeed, progressView);
    }
    // id still holds the lookup that failed; for example, if the first five children are found, it
    // names iv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
