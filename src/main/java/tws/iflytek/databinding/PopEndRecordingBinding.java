/*
 * Inflates pop_end_recording and keeps typed references to its LinearLayout root and four
 * TextViews: the affirm and cancel actions, a tip and a title. Callers get an instance from either
 * inflate overload, and both finish in bind. bind resolves the children in field order and throws
 * a NullPointerException naming the first one it cannot find.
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

public final class PopEndRecordingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endRecordingAffirm;

  @NonNull
  public final TextView endRecordingCancel;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches the field order and the lookup order in bind.
   */
  public PopEndRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endRecordingAffirm, @NonNull TextView endRecordingCancel,
      @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.endRecordingAffirm = endRecordingAffirm;
    this.endRecordingCancel = endRecordingCancel;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEndRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEndRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root instead of the parent,
    // which is what bind needs for its cast.
    View root = inflater.inflate(R.layout.pop_end_recording, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEndRecordingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.end_recording_affirm;
      TextView endRecordingAffirm = ViewBindings.findChildViewById(rootView, id);
      if (endRecordingAffirm == null) {
        break missingId;
      }

      id = R.id.end_recording_cancel;
      TextView endRecordingCancel = ViewBindings.findChildViewById(rootView, id);
      if (endRecordingCancel == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // title's id is taken from another package's R class, while the rest come from the app's
      // own.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopEndRecordingBinding((LinearLayout) rootView, endRecordingAffirm,
          endRecordingCancel, tip, title);
    }
    // getResourceName turns the failed id into a package:id/entry string, so the message points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
