/*
 * Binds the more_device_item layout's views to typed final fields. inflate passes the new root to
 * bind, which looks up seven required children by id in order and throws a NullPointerException
 * naming the first one missing. The root must be a LinearLayout and is stored twice, as rootView
 * and rootViewLayout.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class MoreDeviceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Typed as plain View, like lineView, so item_header may be any view class without a cast
   * failure.
   */
  @NonNull
  public final View itemHeader;

  @NonNull
  public final TextView itemStateText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootViewLayout;

  @NonNull
  public final LinearLayout secDeviceLayout;

  /**
   * Arguments are stored by position; several share the type View, TextView or LinearLayout, so
   * swapping two of them compiles silently. bind passes them in this order.
   */
  public MoreDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull View itemHeader, @NonNull TextView itemState, @NonNull View line,
      @NonNull TextView name, @NonNull ProgressBar progress,
      @NonNull LinearLayout rootview, @NonNull LinearLayout secDeviceLay) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.itemHeader = itemHeader;
    this.itemStateText = itemState;
    this.lineView = line;
    this.nameText = name;
    this.progressBar = progress;
    this.rootViewLayout = rootview;
    this.secDeviceLayout = secDeviceLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent only when attachToParent is true;
   * parent still supplies the layout params.
   */
  @NonNull
  public static MoreDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id is reported when more than one view is missing.
   */
  @NonNull
  public static MoreDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.item_header;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemStateText = ViewBindings.findChildViewById(rootView, id);
      if (itemStateText == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the child lookup never matches the root
      // itself. A non-LinearLayout root throws ClassCastException here.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.sec_device_lay;
      LinearLayout secDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (secDeviceLayout == null) {
        break missingId;
      }

      return new MoreDeviceItemBinding((LinearLayout) rootView, deleteIcon, itemHeader, itemStateText,
          lineView, nameText, progressBar, rootViewLayout, secDeviceLayout);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
