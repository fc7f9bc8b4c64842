/*
 * Wraps the category_item layout, whose root is a CategoryItemView, without looking up any
 * children, so the binding exposes only that root.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;
import tws.iflytek.ui.view.CategoryItemView;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final CategoryItemView rootView;

  public CategoryItemBinding(@NonNull CategoryItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CategoryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // bind checks for null itself because no child lookup runs here that would otherwise fail. A
    // null root gets a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a CategoryItemView; any other view type raises
    // ClassCastException.
    return new CategoryItemBinding((CategoryItemView) rootView);
  }
}
