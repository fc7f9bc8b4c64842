/*
 * Turns the firmware-update layout into a typed holder of its views. inflate builds the view tree
 * and passes its root to bind. bind looks up the firmware container and the title bar by id, in
 * that order, and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. Otherwise it wraps both views, together with the root, in one object whose getRoot
 * returns that root.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FrameLayout firmwareContainer;

  /**
   * When built by bind, this is the same FrameLayout as rootView_, since both come from casting
   * the root that was passed in.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StatusBarHeightView title;

  public ActivityFirmwareUpdateBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout firmwareContainer, @NonNull FrameLayout rootView,
      @NonNull StatusBarHeightView title) {
    this.rootView_ = rootView_;
    this.firmwareContainer = firmwareContainer;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // without being added to it; attaching is then done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.firmware_container;
      FrameLayout firmwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmwareContainer == null) {
        break missingId;
      }

      FrameLayout rootViewLayout = (FrameLayout) rootView;

      // The title id is taken from com.vl.sbc.R rather than from the app's own R class.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityFirmwareUpdateBinding((FrameLayout) rootView, firmwareContainer,
          rootViewLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
