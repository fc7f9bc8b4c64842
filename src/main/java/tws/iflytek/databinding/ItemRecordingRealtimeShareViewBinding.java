/*
 * Exposes the views of item_recording_realtime_share_view: a LinearLayout root with two plain
 * Views, an ImageView and a TextView. bind resolves those four children one at a time and stops at
 * the first absent one. The root is reachable through two fields, rootView and
 * itemRecordingRealtimeRoot. inflate creates the tree unattached and then defers to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemRecordingRealtimeShareViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View itemEmptyLeft;

  @NonNull
  public final View itemEmptyRight;

  @NonNull
  public final ImageView itemHeader;

  @NonNull
  public final TextView itemName;

  /**
   * This is the same object as rootView; it is filled from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout itemRecordingRealtimeRoot;

  public ItemRecordingRealtimeShareViewBinding(@NonNull LinearLayout rootView,
      @NonNull View itemEmptyLeft, @NonNull View itemEmptyRight, @NonNull ImageView itemHeader,
      @NonNull TextView itemName, @NonNull LinearLayout itemRecordingRealtimeRoot) {
    this.rootView = rootView;
    this.itemEmptyLeft = itemEmptyLeft;
    this.itemEmptyRight = itemEmptyRight;
    this.itemHeader = itemHeader;
    this.itemName = itemName;
    this.itemRecordingRealtimeRoot = itemRecordingRealtimeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingRealtimeShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordingRealtimeShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recording_realtime_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordingRealtimeShareViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in the declared order. If item_empty_left is found but item_empty_right is not,
    // control leaves the block with id set to item_empty_right, and the throw below names that
    // resource.
    missingId: {
      id = R.id.item_empty_left;
      View itemEmptyLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyLeft == null) {
        break missingId;
      }

      id = R.id.item_empty_right;
      View itemEmptyRight = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyRight == null) {
        break missingId;
      }

      id = R.id.item_header;
      ImageView itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root itself is reused rather than searched for, so this step can never trigger the
      // missing-view path.
      LinearLayout itemRecordingRealtimeRoot = (LinearLayout) rootView;

      return new ItemRecordingRealtimeShareViewBinding((LinearLayout) rootView, itemEmptyLeft,
          itemEmptyRight, itemHeader, itemName, itemRecordingRealtimeRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. This
    // line is reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
