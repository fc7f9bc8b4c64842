/*
 * Binds the views of the activity_find_headphones layout to typed final fields, with parallel sets
 * of views for the left and right sides. inflate builds the layout and passes its root to bind.
 * bind looks up thirteen required children in a fixed order, stops at the first one missing and
 * throws a NullPointerException naming it. The root FrameLayout is stored twice, as root and as
 * rootFrame, since bind takes rootFrame from the root itself rather than from a child lookup.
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

import tws.iflytek.headset.R;

public final class ActivityFindHeadphonesBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView back;

  public final ImageView leftEarPlay;

  public final LinearLayout leftEarPlayback;

  public final TextView leftEarText;

  public final LinearLayout leftHeadphoneBackground;

  public final ImageView leftHeadphoneImg;

  public final TextView leftPlay;

  public final ImageView rightEarPlay;

  public final LinearLayout rightEarPlayback;

  public final TextView rightEarText;

  public final LinearLayout rightHeadphoneBackground;

  public final ImageView rightHeadphoneImg;

  public final TextView rightPlay;

  /**
   * When built by bind, the same object as root; it is not found by id, because the child lookup
   * searches only below the root view.
   */
  public final FrameLayout rootFrame;

  /**
   * Takes root and rootFrame as separate arguments with no check that they match; only bind
   * guarantees they are the same view.
   */
  public ActivityFindHeadphonesBinding(FrameLayout rootView,
      ImageView back, ImageView leftEarPlay,
      LinearLayout leftEarPlayback, TextView leftEarText,
      LinearLayout leftHeadphoneBackground, ImageView leftHeadphoneImg,
      TextView leftPlay, ImageView rightEarPlay,
      LinearLayout rightEarPlayback, TextView rightEarText,
      LinearLayout rightHeadphoneBackground, ImageView rightHeadphoneImg,
      TextView rightPlay, FrameLayout rootFrame) {
    this.root = rootView;
    this.back = back;
    this.leftEarPlay = leftEarPlay;
    this.leftEarPlayback = leftEarPlayback;
    this.leftEarText = leftEarText;
    this.leftHeadphoneBackground = leftHeadphoneBackground;
    this.leftHeadphoneImg = leftHeadphoneImg;
    this.leftPlay = leftPlay;
    this.rightEarPlay = rightEarPlay;
    this.rightEarPlayback = rightEarPlayback;
    this.rightEarText = rightEarText;
    this.rightHeadphoneBackground = rightHeadphoneBackground;
    this.rightHeadphoneImg = rightHeadphoneImg;
    this.rightPlay = rightPlay;
    this.rootFrame = rootFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no parent-derived
   * LayoutParams.
   */
  public static ActivityFindHeadphonesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFindHeadphonesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_find_headphones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the casts after the lookups throw ClassCastException.
   */
  public static ActivityFindHeadphonesBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so on an early exit it names the first missing view,
      // e.g. left_ear_text when back, left_ear_play and left_ear_playback were all found.
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.left_ear_play;
      ImageView leftEarPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftEarPlay == null) {
        break missingId;
      }

      id = R.id.left_ear_playback;
      LinearLayout leftEarPlayback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftEarPlayback == null) {
        break missingId;
      }

      id = R.id.left_ear_text;
      TextView leftEarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftEarText == null) {
        break missingId;
      }

      id = R.id.left_headphone_background;
      LinearLayout leftHeadphoneBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftHeadphoneBackground == null) {
        break missingId;
      }

      id = R.id.left_headphone_img;
      ImageView leftHeadphoneImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftHeadphoneImg == null) {
        break missingId;
      }

      id = R.id.left_play;
      TextView leftPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftPlay == null) {
        break missingId;
      }

      id = R.id.right_ear_play;
      ImageView rightEarPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightEarPlay == null) {
        break missingId;
      }

      id = R.id.right_ear_playback;
      LinearLayout rightEarPlayback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightEarPlayback == null) {
        break missingId;
      }

      id = R.id.right_ear_text;
      TextView rightEarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightEarText == null) {
        break missingId;
      }

      id = R.id.right_headphone_background;
      LinearLayout rightHeadphoneBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightHeadphoneBackground == null) {
        break missingId;
      }

      id = R.id.right_headphone_img;
      ImageView rightHeadphoneImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightHeadphoneImg == null) {
        break missingId;
      }

      // right_play is the last required lookup; the root is cast only after it succeeds.
      id = R.id.right_play;
      TextView rightPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightPlay == null) {
        break missingId;
      }

      // Taken from rootView directly rather than by id, so no missing-view check applies to it.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // rootView reaches the constructor twice, once cast for root and once as rootFrame, so both
      // fields refer to one view.
      return new ActivityFindHeadphonesBinding((FrameLayout) rootView, back, leftEarPlay,
          leftEarPlayback, leftEarText, leftHeadphoneBackground, leftHeadphoneImg, leftPlay,
          rightEarPlay, rightEarPlayback, rightEarText, rightHeadphoneBackground, rightHeadphoneImg,
          rightPlay, rootFrame);
    }
    // Reached only through the early exits above; converts the failing id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
