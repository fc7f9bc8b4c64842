/*
 * Binds the pop_regenerate layout, whose ConstraintLayout root holds an EditText and three
 * TextViews for cancel, submit and title. inflate inflates it detached and passes the root to
 * bind, which looks up the four children by id in order. The first one not found aborts with a
 * NullPointerException naming its id; otherwise the constructor stores them all.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRegenerateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Input field; this class does not read or limit its contents.
   */
  @NonNull
  public final EditText etDes;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  public PopRegenerateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDes,
      @NonNull TextView tvCancel, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDes = etDes;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRegenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRegenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent attaches through addView
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_regenerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRegenerateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after a break names the missing view.
    int id;
    missingId: {
      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All four ids in this binding come from this module's R, unlike the title lookups in the
      // LinearLayout bindings of this package.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PopRegenerateBinding((ConstraintLayout) rootView, etDes, tvCancel, tvSubmit,
          tvTitle);
    }
    // Runs only after a break. getResourceName turns the id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
