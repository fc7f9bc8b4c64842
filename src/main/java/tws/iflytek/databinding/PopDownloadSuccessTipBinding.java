/*
 * Inflates pop_download_success_tip and binds its two TextViews, confirm and successCount, under a
 * LinearLayout root. Either inflate overload leads to bind, which requires both views and throws
 * naming the first one absent.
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

public final class PopDownloadSuccessTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView successCount;

  /**
   * Fields are final and set once here. The constructor accepts whatever it is given, so only bind
   * checks that both views were found.
   */
  public PopDownloadSuccessTipBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView successCount) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.successCount = successCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDownloadSuccessTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDownloadSuccessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_download_success_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDownloadSuccessTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // confirm is looked up before success_count, so when both are absent the error names
      // confirm.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.success_count;
      TextView successCount = ViewBindings.findChildViewById(rootView, id);
      if (successCount == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a requirement of the layout file.
      return new PopDownloadSuccessTipBinding((LinearLayout) rootView, confirm, successCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
