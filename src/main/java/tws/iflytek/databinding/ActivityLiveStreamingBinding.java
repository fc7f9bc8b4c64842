/*
 * Wraps the views of the live streaming screen: the title bar parts plus a live link text, a
 * copy-link control, a codes image and a share control. inflate produces the layout and calls
 * bind. bind looks up each child in a fixed order and throws with the resource name of the first
 * absent id. Otherwise it fills the final fields through the constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityLiveStreamingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView back;

  public final LinearLayout baseRightLay;

  public final TextView baseTitleName;

  public final TextView baseTitleRightDone;

  /**
   * Holds the root LinearLayout again, the same object as rootView.
   */
  public final LinearLayout rootLayout;

  public final TextView streamingCopyLink;

  public final ImageView streamingLiveCodes;

  public final TextView streamingLiveLink;

  public final TextView streamingShareLiveCodes;

  public ActivityLiveStreamingBinding(LinearLayout rootView, ImageView back,
      LinearLayout baseRightLay, TextView baseTitleName,
      TextView baseTitleRightDone, LinearLayout rootview,
      TextView streamingCopyLink, ImageView streamingLiveCodes,
      TextView streamingLiveLink, TextView streamingShareLiveCodes) {
    this.rootView = rootView;
    this.back = back;
    this.baseRightLay = baseRightLay;
    this.baseTitleName = baseTitleName;
    this.baseTitleRightDone = baseTitleRightDone;
    this.rootLayout = rootview;
    this.streamingCopyLink = streamingCopyLink;
    this.streamingLiveCodes = streamingLiveCodes;
    this.streamingLiveLink = streamingLiveLink;
    this.streamingShareLiveCodes = streamingShareLiveCodes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLiveStreamingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLiveStreamingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from that container
    // while staying detached until the addView below.
    View root = inflater.inflate(R.layout.activity_live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLiveStreamingBinding bind(View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A break out of this block skips the constructor call and reaches the throw, carrying
    // whichever id was assigned last.
    missingId: {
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

      id = R.id.base_title_right_done;
      TextView baseTitleRightDone = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleRightDone == null) {
        break missingId;
      }

      // The root is cast before the streaming_* lookups, so a root that is not a LinearLayout
      // raises ClassCastException before those views are searched.
      LinearLayout rootview = (LinearLayout) rootView;

      // If streaming_copy_link is the first absent view, id is left at R.id.streaming_copy_link
      // and the message names it.
      id = R.id.streaming_copy_link;
      TextView streamingCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (streamingCopyLink == null) {
        break missingId;
      }

      id = R.id.streaming_live_codes;
      ImageView streamingLiveCodes = ViewBindings.findChildViewById(rootView, id);
      if (streamingLiveCodes == null) {
        break missingId;
      }

      id = R.id.streaming_live_link;
      TextView streamingLiveLink = ViewBindings.findChildViewById(rootView, id);
      if (streamingLiveLink == null) {
        break missingId;
      }

      id = R.id.streaming_share_live_codes;
      TextView streamingShareLiveCodes = ViewBindings.findChildViewById(rootView, id);
      if (streamingShareLiveCodes == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as rootview, so the rootView and
      // rootLayout fields end up equal.
      return new ActivityLiveStreamingBinding((LinearLayout) rootView, back, baseRightLay,
          baseTitleName, baseTitleRightDone, rootview, streamingCopyLink, streamingLiveCodes,
          streamingLiveLink, streamingShareLiveCodes);
    }
    // Only a break reaches this point, and id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
