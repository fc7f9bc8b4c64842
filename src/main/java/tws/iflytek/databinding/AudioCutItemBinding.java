/*
 * Inflates and binds the audio_cut_item layout. inflate inflates it without attaching, optionally
 * adds it to a parent, and then calls bind. bind resolves two child views by id and wraps them
 * together with the root LinearLayout. If either child is missing, bind throws a
 * NullPointerException naming the first absent id.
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
import tws.iflytek.headset.voiceprint.AudioCutView;

public final class AudioCutItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the AudioCutView found under id audio_concat_view. The constructor parameter is named
   * after that id.
   */
  @NonNull
  public final AudioCutView audioCutView;

  /**
   * Resolved by looking up id rootview rather than by casting the root, unlike the RelativeLayout
   * bindings in this package.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Assigns the fields without checks. Only bind guarantees that none of them is null.
   */
  public AudioCutItemBinding(@NonNull LinearLayout rootView, @NonNull AudioCutView audioConcatView,
      @NonNull LinearLayout rootview) {
    this.root = rootView;
    this.audioCutView = audioConcatView;
    this.rootLayout = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioCutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioCutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root, which bind needs; attaching
    // happens below.
    View root = inflater.inflate(R.layout.audio_cut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioCutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.audio_concat_view;
      AudioCutView audioConcatView = ViewBindings.findChildViewById(rootView, id);
      if (audioConcatView == null) {
        break missingId;
      }

      // Looked up second, so if both ids are absent the error names audio_concat_view.
      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new AudioCutItemBinding((LinearLayout) rootView, audioConcatView, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
