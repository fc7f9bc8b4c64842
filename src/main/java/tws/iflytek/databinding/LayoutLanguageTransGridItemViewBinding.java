/*
 * Holds typed references to the views of the language grid item layout: two language name text
 * views, an image view and an inner LinearLayout under a LinearLayout root. Callers either inflate
 * the layout through one of the two inflate methods, which end in bind, or pass an already
 * inflated view straight to bind. bind looks up each child by ID and throws if any is absent, so a
 * returned binding has every field set.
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

public final class LayoutLanguageTransGridItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView languageNameFrom;

  @NonNull
  public final TextView languageNameTo;

  @NonNull
  public final ImageView mid;

  @NonNull
  public final LinearLayout root;

  public LayoutLanguageTransGridItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView languageNameFrom, @NonNull TextView languageNameTo,
      @NonNull ImageView mid, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.languageNameFrom = languageNameFrom;
    this.languageNameTo = languageNameTo;
    this.mid = mid;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageTransGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageTransGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent, when given, only supplies layout params,
    // and the view is then attached by hand. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_language_trans_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageTransGridItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_language_name_from;
      TextView languageNameFrom = ViewBindings.findChildViewById(rootView, id);
      if (languageNameFrom == null) {
        break missingId;
      }

      id = R.id.item_language_name_to;
      TextView languageNameTo = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTo == null) {
        break missingId;
      }

      id = R.id.item_mid;
      ImageView mid = ViewBindings.findChildViewById(rootView, id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is unchecked. A layout whose outer view is another
      // type throws ClassCastException here rather than the missing-ID exception.
      return new LayoutLanguageTransGridItemViewBinding((LinearLayout) rootView, languageNameFrom,
          languageNameTo, mid, root);
    }
    // Reached only through a break, with id still holding the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
