/*
 * Inflates and binds the audio_concat_detai_layout layout and holds typed references to twelve of
 * its views. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * a parent, and then pass the root to bind. bind looks up each child id in a fixed order and
 * builds the binding through the constructor. When an id is not found, bind throws a
 * NullPointerException naming the first missing one, so a binding returned by bind always has
 * every view present. The root RelativeLayout is stored twice, as root and as rootLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.headset.voiceprint.AudioConcatView;

public final class AudioConcatDetaiLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout's top
   * element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AudioConcatView audioConcatView;

  /**
   * Holds the view with id back, bound here as a TextView. AudioCutLayoutBinding binds the same id
   * as an ImageView, so the type depends on which layout declares it.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final LinearLayout baseRightLayout;

  /**
   * Filled from id base_title_name, not from an id called titleName.
   */
  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final RecyclerView recordRecycleView;

  /**
   * When built by bind, this is the same object as root, because bind casts the root view and
   * passes it for both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView timeTip;

  /**
   * Its id comes from the com.vl.sbc R class rather than this module's R.
   */
  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final LinearLayout titleCenterLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Stores the views exactly as given and checks none of them. Only bind guarantees that every
   * view is non-null, so direct callers must supply all twelve themselves.
   */
  public AudioConcatDetaiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioConcatView audioConcatView, @NonNull TextView back,
      @NonNull LinearLayout baseRightLay, @NonNull TextView baseTitleName,
      @NonNull TextView baseTitleRightTv, @NonNull RecyclerView recordRecycleView,
      @NonNull RelativeLayout rootview, @NonNull TextView timeTip,
      @NonNull StatusBarHeightView title, @NonNull LinearLayout titleCenterLayout,
      @NonNull RelativeLayout titleLayout) {
    this.root = rootView;
    this.audioConcatView = audioConcatView;
    this.backButton = back;
    this.baseRightLayout = baseRightLay;
    this.titleName = baseTitleName;
    this.titleRightTv = baseTitleRightTv;
    this.recordRecycleView = recordRecycleView;
    this.rootLayout = rootview;
    this.timeTip = timeTip;
    this.title = title;
    this.titleCenterLayout = titleCenterLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioConcatDetaiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioConcatDetaiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. That is the view bind needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.audio_concat_detai_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioConcatDetaiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed,
      // and the message below reports it.
      id = R.id.audio_concat_view;
      AudioConcatView audioConcatView = ViewBindings.findChildViewById(rootView, id);
      if (audioConcatView == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.record_recycle_view;
      RecyclerView recordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycleView == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is reused by casting. A root that is not a
      // RelativeLayout throws ClassCastException here, after the six lookups above have succeeded.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.time_tip;
      TextView timeTip = ViewBindings.findChildViewById(rootView, id);
      if (timeTip == null) {
        break missingId;
      }

      // Resolved through the com.vl.sbc R class. If that id is absent, the thrown message carries
      // that package's resource name.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_center_layout;
      LinearLayout titleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast again and passed as the first argument, so root and rootLayout end up as
      // the same view.
      return new AudioConcatDetaiLayoutBinding((RelativeLayout) rootView, audioConcatView, back,
          baseRightLay, baseTitleName, baseTitleRightTv, recordRecycleView, rootview, timeTip,
          title, titleCenterLayout, titleLayout);
    }
    // getResourceName returns the full package:type/entry form, so a missing back view gives a
    // name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
