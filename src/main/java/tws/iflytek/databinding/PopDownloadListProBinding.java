/*
 * Inflates pop_download_list_pro and holds its LinearLayout root plus a cancel TextView, a SeekBar
 * under the id firmware_update_progress_bar, and msg and title TextViews. inflate creates the view
 * tree and hands it to bind. bind resolves the four children by id one after another and either
 * returns the binding or throws a NullPointerException naming the first id not found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopDownloadListProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as SeekBar, so the view with this id must be a SeekBar or a subclass of it, or bind
   * fails.
   */
  @NonNull
  public final SeekBar firmwareUpdateProgressBar;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  public PopDownloadListProBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull SeekBar firmwareUpdateProgressBar, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firmwareUpdateProgressBar = firmwareUpdateProgressBar;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDownloadListProBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root's layout_ attributes have nothing to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDownloadListProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the view is returned unattached; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.pop_download_list_pro, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDownloadListProBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firmware_update_progress_bar;
      // The generic lookup is cast to SeekBar on assignment. A view of another type under this id
      // throws ClassCastException rather than taking the missing-view path.
      SeekBar firmwareUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // title comes from a different package's R class than the other ids.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopDownloadListProBinding((LinearLayout) rootView, cancel,
          firmwareUpdateProgressBar, msg, title);
    }
    // id was overwritten before each lookup, so it names the view that failed. If cancel and the
    // SeekBar were found but msg was not, the message ends with the resource name of msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
