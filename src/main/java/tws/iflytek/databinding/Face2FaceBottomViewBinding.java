/*
 * Binds the views of the face_2_face_bottom_view layout under a FrameLayout root, giving callers
 * final fields for eight child views, which include a LottieAnimationView and several LinearLayout
 * containers. Callers either inflate the layout through the inflate overloads or wrap an existing
 * tree with bind. Both routes end in the constructor, which only stores references. If any of the
 * eight ids is absent, bind stops at the first missing one and throws instead of returning a
 * partial binding.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;

/**
 * After construction every field is non-null, because bind returns only when all eight lookups
 * succeed.
 */
public final class Face2FaceBottomViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout bottomCenterLayout;

  public final LinearLayout bottomPushToTalk;

  public final TextView bottomPushToTalkTv;

  public final LottieAnimationView bottomRightAnim;

  public final TextView bottomRightTv;

  public final LinearLayout exitBtnLayout;

  public final ImageView languageImg;

  public final LinearLayout languageLayout;

  /**
   * Arguments are stored in the order given; bind passes them in the same order as its lookups.
   */
  public Face2FaceBottomViewBinding(FrameLayout rootView,
      LinearLayout bottomCenterLayout, LinearLayout bottomPushToTalk,
      TextView bottomPushToTalkTv, LottieAnimationView bottomRightAnim,
      TextView bottomRightTv, LinearLayout exitBtnLayout,
      ImageView languageImg, LinearLayout languageLayout) {
    this.rootView = rootView;
    this.bottomCenterLayout = bottomCenterLayout;
    this.bottomPushToTalk = bottomPushToTalk;
    this.bottomPushToTalkTv = bottomPushToTalkTv;
    this.bottomRightAnim = bottomRightAnim;
    this.bottomRightTv = bottomRightTv;
    this.exitBtnLayout = exitBtnLayout;
    this.languageImg = languageImg;
    this.languageLayout = languageLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that attach the root themselves later, for example as a dialog or
   * window content view.
   */
  public static Face2FaceBottomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Face2FaceBottomViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the FrameLayout itself. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.face_2_face_bottom_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static Face2FaceBottomViewBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id it searched for. For example, if bottom_right_anim is missing, the first
    // three views were found and the message names bottom_right_anim.
    missingId: {
      id = R.id.bottom_center_layout;
      LinearLayout bottomCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCenterLayout == null) {
        break missingId;
      }

      id = R.id.bottom_push_to_talk;
      LinearLayout bottomPushToTalk = ViewBindings.findChildViewById(rootView, id);
      if (bottomPushToTalk == null) {
        break missingId;
      }

      id = R.id.bottom_push_to_talk_tv;
      TextView bottomPushToTalkTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPushToTalkTv == null) {
        break missingId;
      }

      id = R.id.bottom_right_anim;
      LottieAnimationView bottomRightAnim = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightAnim == null) {
        break missingId;
      }

      id = R.id.bottom_right_tv;
      TextView bottomRightTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightTv == null) {
        break missingId;
      }

      id = R.id.exit_btn_layout;
      LinearLayout exitBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitBtnLayout == null) {
        break missingId;
      }

      id = R.id.language_img;
      ImageView languageImg = ViewBindings.findChildViewById(rootView, id);
      if (languageImg == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here.
      return new Face2FaceBottomViewBinding((FrameLayout) rootView, bottomCenterLayout,
          bottomPushToTalk, bottomPushToTalkTv, bottomRightAnim, bottomRightTv, exitBtnLayout,
          languageImg, languageLayout);
    }
    // Only reached through a break, so id always holds a real id from this layout, which
    // getResourceName can resolve to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
