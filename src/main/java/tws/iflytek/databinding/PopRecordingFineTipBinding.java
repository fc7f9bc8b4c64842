/*
 * Binds the pop_recording_fine_tip layout: a LinearLayout root holding four TextViews for confirm,
 * cancel, tip and title. bind resolves the four by id in order and throws a NullPointerException
 * naming the first one not found. inflate feeds bind a freshly inflated root.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopRecordingFineTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Only stores references. bind supplies views that it has already checked are non-null.
   */
  public PopRecordingFineTipBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView popCancel, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.popCancel = popCancel;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordingFineTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordingFineTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, addView attaches the view, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_recording_fine_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordingFineTipBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The title id comes from com.vl.sbc.R rather than this module's R, as in several other
      // bindings in this package.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopRecordingFineTipBinding((LinearLayout) rootView, confirm, popCancel, tip,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
