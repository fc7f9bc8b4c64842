/*
 * Holds typed references into the item_audio_act_view layout: a LinearLayout root and one TextView
 * child. Both inflate overloads build the hierarchy and pass its root to bind. bind looks the
 * child up by ID and throws if it is absent, so a returned binding never has a null field.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ItemAudioActViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Set to the same object as rootView, because bind passes the root view for both fields.
   */
  public final LinearLayout itemNavFilePicker;

  public final TextView tvBtnNavFilePicker;

  public ItemAudioActViewBinding(LinearLayout rootView,
      LinearLayout itemNavFilePicker, TextView tvBtnNavFilePicker) {
    this.rootView = rootView;
    this.itemNavFilePicker = itemNavFilePicker;
    this.tvBtnNavFilePicker = tvBtnNavFilePicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAudioActViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAudioActViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView runs only when requested, so passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_audio_act_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAudioActViewBinding bind(View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-ID message.
    LinearLayout itemNavFilePicker = (LinearLayout) rootView;

    TextView tvBtnNavFilePicker = ViewBindings.findChildViewById(rootView, R.id.tv_btn_nav_file_picker);
    if (tvBtnNavFilePicker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_btn_nav_file_picker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAudioActViewBinding((LinearLayout) rootView, itemNavFilePicker,
        tvBtnNavFilePicker);
  }
}
