/*
 * Binding for R.layout.view_ai_ask_empty that exposes only the root LinearLayout; no children are
 * bound, so bind performs no id lookups and cannot fail for a missing view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ViewDorleLixEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ViewDorleLixEmptyBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDorleLixEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDorleLixEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_ai_ask_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDorleLixEmptyBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException with the message rootView; a root that
    // is not a LinearLayout instead fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDorleLixEmptyBinding((LinearLayout) rootView);
  }
}
