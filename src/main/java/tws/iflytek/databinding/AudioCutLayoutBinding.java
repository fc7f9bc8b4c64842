/*
 * Inflates and binds the audio_cut_layout layout into eleven fields: the root, the same root again
 * as rootLayout, and nine views resolved by id. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and hand the root to bind. bind looks up the nine
 * ids in a fixed order and reuses the cast root as rootLayout. It then calls the constructor, or
 * throws a NullPointerException naming the first id not found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class AudioCutLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds the view with id back, bound as an ImageView. If the layout puts another view class on
   * that id, bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Filled from id base_title_name.
   */
  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recordRecycleView;

  /**
   * When built by bind, this is the same object as root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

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
   * Stores the views as given without checks. bind is the path that ensures every argument is
   * non-null.
   */
  public AudioCutLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView baseTitleName, @NonNull LinearLayout nameLayout, @NonNull TextView nameTv,
      @NonNull TextView next, @NonNull RecyclerView recordRecycleView,
      @NonNull RelativeLayout rootview, @NonNull StatusBarHeightView title,
      @NonNull LinearLayout titleCenterLayout, @NonNull RelativeLayout titleLayout) {
    this.root = rootView;
    this.backImage = back;
    this.titleName = baseTitleName;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.next = next;
    this.recordRecycleView = recordRecycleView;
    this.rootLayout = rootview;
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
  public static AudioCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioCutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.audio_cut_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioCutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id so that a break leaves the failing id available for the
      // message.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.record_recycle_view;
      RecyclerView recordRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycleView == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up. A non-RelativeLayout root throws
      // ClassCastException here, once the first six lookups have passed.
      RelativeLayout rootview = (RelativeLayout) rootView;

      // Resolved through the com.vl.sbc R class.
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

      // The root is passed both as root and as rootview, so the two fields refer to one view.
      return new AudioCutLayoutBinding((RelativeLayout) rootView, back, baseTitleName, nameLayout,
          nameTv, next, recordRecycleView, rootview, title, titleCenterLayout, titleLayout);
    }
    // The resource name is in package:type/entry form, for example ending in id/name_tv when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
