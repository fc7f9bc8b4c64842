/*
 * Binds the record_tab_layout layout, a ConstraintLayout root with a background view and a
 * Material TabLayout. inflate builds the views and passes the root to bind, which requires both
 * children and throws a NullPointerException naming whichever one is missing first.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tws.iflytek.headset.R;

public final class RecordTabLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TabLayout tabLayout;

  public RecordTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.background = background;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the ConstraintLayout root is returned; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.record_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTabLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so a break carries the missing view's ID to the exception
    // below.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast, which throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new RecordTabLayoutBinding((ConstraintLayout) rootView, background, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
