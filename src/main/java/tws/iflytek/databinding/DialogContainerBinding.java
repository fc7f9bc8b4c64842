/*
 * Wraps the dialog_container layout, whose root is itself a DialogContainer, so the binding holds
 * only that root view and bind does no child lookups.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;
import tws.iflytek.ui.view.DialogContainer;

public final class DialogContainerBinding implements ViewBinding {
  public final DialogContainer rootView;

  public DialogContainerBinding(DialogContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  public DialogContainer getRoot() {
    return rootView;
  }

  public static DialogContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogContainerBinding bind(View rootView) {
    // Null is rejected with a NullPointerException named after the parameter. A non-null view that
    // is not a DialogContainer fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogContainerBinding((DialogContainer) rootView);
  }
}
