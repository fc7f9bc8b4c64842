/*
 * Binds device_fragment_empty_layout, a RelativeLayout holding a Bluetooth rescan button and a
 * head image. inflate builds the tree and passes it to bind. bind finds the button first and then
 * the image, and throws with the resource name of whichever is absent first.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class DeviceFragmentEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under btn_bluetooth_rescan. A child with that id that is not a Button fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final Button bluetoothRescanButton;

  @NonNull
  public final ImageView headImage;

  public DeviceFragmentEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bluetoothRescanButton, @NonNull ImageView headImage) {
    this.rootView = rootView;
    this.bluetoothRescanButton = bluetoothRescanButton;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching happens only below. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.device_fragment_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentEmptyLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.btn_bluetooth_rescan;
      Button bluetoothRescanButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothRescanButton == null) {
        break missingId;
      }

      id = R.id.iflybuds_head_img;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // Cast to RelativeLayout, the type getRoot returns. A root of another type is rejected here,
      // but only after both children were found.
      return new DeviceFragmentEmptyLayoutBinding((RelativeLayout) rootView,
          bluetoothRescanButton, headImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
