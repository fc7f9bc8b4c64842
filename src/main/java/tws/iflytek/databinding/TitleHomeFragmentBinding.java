/*
 * Binds the title_home_fragment layout, a LinearLayout root with one child LinearLayout found by
 * the index_title_update_layout id. inflate produces the root and bind returns the binding, or
 * throws a NullPointerException naming that id when the child is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class TitleHomeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout indexTitleUpdateLayout;

  public TitleHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indexTitleUpdateLayout) {
    this.rootView = rootView;
    this.indexTitleUpdateLayout = indexTitleUpdateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true;
    // otherwise parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.title_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.index_title_update_layout;
      LinearLayout indexTitleUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexTitleUpdateLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast throws ClassCastException otherwise.
      return new TitleHomeFragmentBinding((LinearLayout) rootView, indexTitleUpdateLayout);
    }
    // Reachable only through the break, so id always holds R.id.index_title_update_layout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
