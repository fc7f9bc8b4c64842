/*
 * Wraps the pop_category_list_layout layout. bind finds five child views by id under a
 * LinearLayout root: two CategoryItemView entries, a TextView, a ListView and a plain View. It
 * returns them together or throws a NullPointerException for the first one missing. The two
 * inflate methods create the layout and then go through bind, so they fail in the same way.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.view.CategoryItemView;

public final class PopCategoryListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CategoryItemView allRecord;

  @NonNull
  public final TextView categoryControl;

  /**
   * Typed as plain View, so any view carrying R.id.line is accepted without a cast failure,
   * whatever its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ListView listview;

  @NonNull
  public final CategoryItemView recycleBinRecord;

  public PopCategoryListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryItemView allRecord, @NonNull TextView categoryControl, @NonNull View line,
      @NonNull ListView listview, @NonNull CategoryItemView recycleBinRecord) {
    this.rootView = rootView;
    this.allRecord = allRecord;
    this.categoryControl = categoryControl;
    this.line = line;
    this.listview = listview;
    this.recycleBinRecord = recycleBinRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCategoryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself only if attachToParent is
   * true. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static PopCategoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_category_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCategoryListLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id for the error message.
    missingId: {
      id = R.id.all_record;
      // The result is implicitly cast to CategoryItemView. A view with this id of any other class
      // throws ClassCastException here instead of being reported as missing.
      CategoryItemView allRecord = ViewBindings.findChildViewById(rootView, id);
      if (allRecord == null) {
        break missingId;
      }

      id = R.id.category_control;
      TextView categoryControl = ViewBindings.findChildViewById(rootView, id);
      if (categoryControl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      // The same implicit cast applies: the view with R.id.listview must be a ListView or a
      // subclass of it.
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.recycle_bin_record;
      CategoryItemView recycleBinRecord = ViewBindings.findChildViewById(rootView, id);
      if (recycleBinRecord == null) {
        break missingId;
      }

      // Built only when all five lookups succeeded. The root cast throws if the top view is not a
      // LinearLayout.
      return new PopCategoryListLayoutBinding((LinearLayout) rootView, allRecord, categoryControl,
          line, listview, recycleBinRecord);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
