/*
 * Binds the category_control_item layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds the count, drop and name children and stores them,
 * with the root, in one set of final fields. bind is the one place that checks the layout: the
 * first required child it cannot find stops it with a NullPointerException naming that id, so a
 * caller gets either a filled binding or an exception.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class CategoryControlItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout drop;

  @NonNull
  public final TextView name;

  /**
   * When built by bind, rootview and rootView are the same RelativeLayout, cast from the view
   * passed in.
   */
  @NonNull
  public final RelativeLayout rootview;

  public CategoryControlItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull LinearLayout drop, @NonNull TextView name, @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.count = count;
    this.drop = drop;
    this.name = name;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params, and the returned
    // view is the layout's own root. With true, inflate would return the parent, and bind would
    // then search the wrong view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.category_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryControlItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup and read after the block, so after a break it holds
    // the id of the child that was missing.
    missingId: {
      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.drop;
      LinearLayout drop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      RelativeLayout rootview = (RelativeLayout) rootView;

      return new CategoryControlItemBinding((RelativeLayout) rootView, count, drop, name, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
