/*
 * Binds the pop_item_device layout, which has only a selection image and a text view under a
 * LinearLayout root. inflate builds the tree, adds it to a parent only on request, and passes it
 * to bind. bind checks the two children and either returns the binding or throws, naming the
 * missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vl.sbc.R;

public final class PopItemDeviceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView selected;

  public final TextView text;

  public PopItemDeviceBinding(LinearLayout rootView, ImageView selected, TextView text) {
    this.rootView = rootView;
    this.selected = selected;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopItemDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // R in this file means com.vl.sbc.R, so the layout is named through the headset R class. With
    // attach false the parent only provides layout params, and attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.pop_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopItemDeviceBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a missing selected view fails with that id's name and text
    // is never looked up.
    missingId: {
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new PopItemDeviceBinding((LinearLayout) rootView, selected, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
