/*
 * Binds the pop_ai_settings_text_layout layout: a ConstraintLayout root with tip and title texts,
 * an editable text field, a hint text under it, a close image and a recreate text. inflate builds
 * the tree and passes it to bind. bind resolves all six children in a fixed order before
 * constructing the holder, and throws with the first missing id's resource name if any lookup
 * returns null.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopAiSettingsTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id ai_setting_tip_tv. The title field below is bound from ai_setting_title_tv.
   */
  @NonNull
  public final TextView selraTiaTipTv;

  @NonNull
  public final TextView selraTiaTitleTv;

  /**
   * The view behind edit_profession_et must be an EditText. The generic lookup casts on
   * assignment, so a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final EditText editProfessionEt;

  @NonNull
  public final TextView editProfessionTipTv;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final TextView recreateProfessionTv;

  /**
   * The arguments are positional, and several are TextViews, so swapping two of them still
   * compiles but wires the wrong views. Keep the order identical to bind's call.
   */
  public PopAiSettingsTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selraTiaTipTv, @NonNull TextView selraTiaTitleTv,
      @NonNull EditText editProfessionEt, @NonNull TextView editProfessionTipTv,
      @NonNull ImageView popClose, @NonNull TextView recreateProfessionTv) {
    this.rootView = rootView;
    this.selraTiaTipTv = selraTiaTipTv;
    this.selraTiaTitleTv = selraTiaTitleTv;
    this.editProfessionEt = editProfessionEt;
    this.editProfessionTipTv = editProfessionTipTv;
    this.popClose = popClose;
    this.recreateProfessionTv = recreateProfessionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAiSettingsTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAiSettingsTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. It is attached below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_ai_settings_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAiSettingsTextLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each lookup assigns id before searching, so on a break id names the view that was not found.
    missingId: {
      id = R.id.ai_setting_tip_tv;
      TextView selraTiaTipTv = ViewBindings.findChildViewById(rootView, id);
      if (selraTiaTipTv == null) {
        break missingId;
      }

      id = R.id.ai_setting_title_tv;
      TextView selraTiaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selraTiaTitleTv == null) {
        break missingId;
      }

      id = R.id.edit_profession_et;
      EditText editProfessionEt = ViewBindings.findChildViewById(rootView, id);
      if (editProfessionEt == null) {
        break missingId;
      }

      id = R.id.edit_profession_tip_tv;
      TextView editProfessionTipTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfessionTipTv == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      // This is the last lookup. If it alone is missing, five lookups succeed and the message
      // names recreate_profession_tv.
      id = R.id.recreate_profession_tv;
      TextView recreateProfessionTv = ViewBindings.findChildViewById(rootView, id);
      if (recreateProfessionTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise ClassCastException is
      // thrown after all six children were found.
      return new PopAiSettingsTextLayoutBinding((ConstraintLayout) rootView, selraTiaTipTv,
          selraTiaTitleTv, editProfessionEt, editProfessionTipTv, popClose, recreateProfessionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
