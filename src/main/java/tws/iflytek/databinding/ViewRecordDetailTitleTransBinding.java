/*
 * Binds a layout with a FrameLayout root to typed, final fields so callers reach its child views
 * without their own lookups. Both inflate overloads end in bind, which checks each required child
 * id in a fixed order and either builds the binding or throws with the name of the first id it
 * could not find. The root view is stored twice, as root and as rootLayout, so both fields refer
 * to the same FrameLayout.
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

public final class ViewRecordDetailTitleTransBinding implements ViewBinding {
  public final FrameLayout root;

  public final View line;

  public final TextView location;

  public final ImageView locationIcon;

  public final LinearLayout locationLayout;

  public final FrameLayout rootLayout;

  public final TextView time;

  public final TextView titleRecord;

  public final ImageView uploadIcon;

  /**
   * The root arrives twice: rootView becomes root and rootview becomes rootLayout, and bind passes
   * the same view for both.
   */
  public ViewRecordDetailTitleTransBinding(FrameLayout rootView, View line,
      TextView location, ImageView locationIcon,
      LinearLayout locationLayout, FrameLayout rootview,
      TextView time, TextView titleRecord, ImageView uploadIcon) {
    this.root = rootView;
    this.line = line;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.rootLayout = rootview;
    this.time = time;
    this.titleRecord = titleRecord;
    this.uploadIcon = uploadIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ViewRecordDetailTitleTransBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRecordDetailTitleTransBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_record_detail_title_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRecordDetailTitleTransBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Lookups run in this order, so when several children are absent the message names the
    // earliest; with location and time both missing it reports location.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // The root itself fills rootLayout; if rootView is not a FrameLayout this cast throws
      // ClassCastException before time is looked up.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The time id comes from the com.vl.sbc R class, while the other ids here come from the
      // tws.iflytek.headset R class.
      id = com.vl.sbc.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_record;
      TextView titleRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleRecord == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      return new ViewRecordDetailTitleTransBinding((FrameLayout) rootView, line, location,
          locationIcon, locationLayout, rootLayout, time, titleRecord, uploadIcon);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns that
    // number into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
