/*
 * Binds the item_country_region layout, a LinearLayout root with two TextViews for a code and a
 * name. inflate builds the hierarchy and passes its root to bind, which requires both children and
 * throws naming the first one missing.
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

public final class ItemCountryRegionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCode;

  public final TextView tvName;

  public ItemCountryRegionBinding(LinearLayout rootView, TextView tvCode,
      TextView tvName) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCountryRegionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. addView is called here only if attachToParent is true,
   * so that case requires a non-null parent.
   */
  public static ItemCountryRegionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryRegionBinding bind(View rootView) {
    int id;
    missingId: {
      // tv_code is checked before tv_name, so if both are missing only tv_code appears in the
      // message.
      TextView tvCode = ViewBindings.findChildViewById(rootView, R.id.tv_code);
      if (tvCode == null) {
        id = R.id.tv_code;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCountryRegionBinding((LinearLayout) rootView, tvCode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
