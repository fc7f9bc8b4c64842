/*
 * Wraps a layout whose root is itself a single TextView used as a spinner item, so bind only
 * checks and casts the root and looks up no children.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_for_custom_spinner.xml
 */
public final class ItemForCustomSpinnerBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemForCustomSpinnerBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemForCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. addView attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_for_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForCustomSpinnerBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard in bind. A non-null view that is not a TextView fails
    // instead with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemForCustomSpinnerBinding((TextView) rootView);
  }
}
