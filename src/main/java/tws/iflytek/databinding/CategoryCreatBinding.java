/*
 * Binds the category_creat layout: a LinearLayout root holding the callerName EditText, the cancel
 * and comfirm TextViews, the delete ImageView and the title TextView. inflate inflates the layout
 * detached, adds it to parent when asked, and passes the root to bind. bind finds each child in
 * order and fails with a NullPointerException naming the first id it cannot find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class CategoryCreatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText callerName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView comfirm;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView title;

  public CategoryCreatBinding(@NonNull LinearLayout rootView, @NonNull EditText callerName,
      @NonNull TextView cancel, @NonNull TextView comfirm, @NonNull ImageView delete,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.callerName = callerName;
    this.cancel = cancel;
    this.comfirm = comfirm;
    this.delete = delete;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because parent.addView is then called
    // directly.
    View root = inflater.inflate(R.layout.category_creat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCreatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caller_name;
      EditText callerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comfirm;
      TextView comfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comfirm == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // title is resolved through com.vl.sbc.R.id, not this module's R, so the layout must use
      // that same id for this lookup to succeed.
      id = com.vl.sbc.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found. A root of another
      // type then raises ClassCastException, not the missing-id exception.
      return new CategoryCreatBinding((LinearLayout) rootView, callerName, cancel, comfirm, delete,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
