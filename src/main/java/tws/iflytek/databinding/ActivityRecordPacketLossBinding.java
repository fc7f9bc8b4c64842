/*
 * Binds a layout whose root is a LinearLayout holding one required TextView named back. inflate
 * builds the tree and calls bind. bind either returns the holder or, if back is absent, throws a
 * NullPointerException naming back's resource id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityRecordPacketLossBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView back;

  public ActivityRecordPacketLossBinding(LinearLayout rootView, TextView back) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecordPacketLossBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecordPacketLossBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params during inflation. addView runs only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_packet_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecordPacketLossBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ActivityRecordPacketLossBinding((LinearLayout) rootView, back);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
