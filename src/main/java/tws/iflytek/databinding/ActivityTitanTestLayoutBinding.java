/*
 * Binds a layout whose ScrollView root holds one required Spinner: inflate builds the tree, and
 * bind finds the spinner, returning a binding or throwing a NullPointerException that names the
 * id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityTitanTestLayoutBinding implements ViewBinding {
  public final ScrollView rootView;

  public final Spinner spinnerAnc;

  public ActivityTitanTestLayoutBinding(ScrollView rootView,
      Spinner spinnerAnc) {
    this.rootView = rootView;
    this.spinnerAnc = spinnerAnc;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityTitanTestLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTitanTestLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it instead and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_titan_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTitanTestLayoutBinding bind(View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.spinner_anc;
      Spinner spinnerAnc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnc == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityTitanTestLayoutBinding((ScrollView) rootView, spinnerAnc);
    }
    // Only a break reaches here, so id is the spinner's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
