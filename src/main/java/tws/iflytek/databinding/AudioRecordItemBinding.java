/*
 * Inflates and binds the audio_record_item layout. inflate inflates it without attaching,
 * optionally adds it to a parent, and calls bind. bind resolves the name and rootview views and
 * wraps them with the root LinearLayout, or throws a NullPointerException naming the first id it
 * cannot find.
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

public final class AudioRecordItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The TextView found under id name.
   */
  @NonNull
  public final TextView name;

  /**
   * Found by looking up id rootview, not by casting the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Assigns the views without checks; only bind ensures they are non-null.
   */
  public AudioRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout rootview) {
    this.root = rootView;
    this.name = name;
    this.rootLayout = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root that bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.audio_record_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is stored before the lookup so that, after a break, the message names the missing view.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new AudioRecordItemBinding((LinearLayout) rootView, name, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
