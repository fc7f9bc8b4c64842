/*
 * Gives typed access to a product row whose LinearLayout root contains an ImageView and a
 * TextView. The inflate overloads inflate the layout and pass the result to bind. bind finds both
 * children, first the image and then the name, and either returns a filled instance or throws
 * naming the first child it could not find.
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

/**
 * ViewBinding for item_find_device_all_product_layout.xml
 */
public final class ItemFindDeviceAllProductLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView itemHeader;

  @NonNull
  public final TextView itemName;

  public ItemFindDeviceAllProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHeader, @NonNull TextView itemName) {
    this.root = rootView;
    this.itemHeader = itemHeader;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFindDeviceAllProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindDeviceAllProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToParent true the view is added
    // explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_find_device_all_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindDeviceAllProductLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When both views are missing, the error names item_header, because the lookups stop at the
    // first failure.
    missingId: {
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

      return new ItemFindDeviceAllProductLayoutBinding((LinearLayout) rootView, itemHeader,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
