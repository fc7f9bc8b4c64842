/*
 * Inflates pop_export_choose and binds its LinearLayout root to three CheckBoxes (audio, audioTxt,
 * txt), the LinearLayout wrapping each one, and cancel and confirm TextViews. Either inflate
 * overload hands the new tree to bind. bind looks up the eight children in the order they are
 * declared and throws a NullPointerException naming the first one it cannot find. A binding
 * therefore exists only when every view is present.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopExportChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox audio;

  /**
   * Holds the row around the audio CheckBox; the two are kept as separate references and nothing
   * here ties their states together.
   */
  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final CheckBox audioTxt;

  @NonNull
  public final LinearLayout audioTxtLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CheckBox txt;

  @NonNull
  public final LinearLayout txtLayout;

  /**
   * Arguments pair each CheckBox with its row layout, in the same order bind finds them.
   */
  public PopExportChooseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox audio,
      @NonNull LinearLayout audioLayout, @NonNull CheckBox audioTxt,
      @NonNull LinearLayout audioTxtLayout, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull CheckBox txt, @NonNull LinearLayout txtLayout) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioTxt = audioTxt;
    this.audioTxtLayout = audioTxtLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.txt = txt;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExportChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExportChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind casts;
    // attaching, if wanted, happens next.
    View root = inflater.inflate(R.layout.pop_export_choose, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExportChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.audio;
      // The lookup result is cast to CheckBox on assignment. A different widget under this id
      // throws ClassCastException rather than taking the missing-view path.
      CheckBox audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      // Nested layouts are found the same way as leaf views, since the search runs below rootView.
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_txt;
      CheckBox audioTxt = ViewBindings.findChildViewById(rootView, id);
      if (audioTxt == null) {
        break missingId;
      }

      id = R.id.audio_txt_layout;
      LinearLayout audioTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioTxtLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.txt;
      CheckBox txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      LinearLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // All eight references are non-null here, and rootView must be a LinearLayout for the cast
      // to succeed.
      return new PopExportChooseBinding((LinearLayout) rootView, audio, audioLayout, audioTxt,
          audioTxtLayout, cancel, confirm, txt, txtLayout);
    }
    // id holds whichever lookup failed. For instance, with audio and audio_layout present but
    // audio_txt absent, the message names audio_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
