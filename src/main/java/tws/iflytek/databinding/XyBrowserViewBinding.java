/*
 * Binds the xy_browser_view layout, a FrameLayout holding an error panel with a refresh label, an
 * ObservableX5WebView and a NumberProgressBar, to typed fields. inflate inflates the layout
 * unattached, optionally adds it to a parent, then calls bind. bind resolves every child or throws
 * naming the first absent id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.browser.ObservableX5WebView;
import tws.iflytek.browser.progress.NumberProgressBar;
import tws.iflytek.headset.R;

public final class XyBrowserViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final ObservableX5WebView webView;

  @NonNull
  public final NumberProgressBar webViewNumberProgress;

  public XyBrowserViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull TextView refresh, @NonNull ObservableX5WebView webView,
      @NonNull NumberProgressBar webViewNumberProgress) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.refresh = refresh;
    this.webView = webView;
    this.webViewNumberProgress = webViewNumberProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XyBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyBrowserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachment happens only through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.xy_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XyBrowserViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order error_layout, refresh, web_view, web_view_number_progress. The
    // first one that returns null exits the block with id pointing at it.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findChildViewById is generic, so the found view is cast to ObservableX5WebView here. A
      // view of another class under this id throws ClassCastException rather than returning null.
      ObservableX5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_number_progress;
      NumberProgressBar webViewNumberProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewNumberProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new XyBrowserViewBinding((FrameLayout) rootView, errorLayout, refresh, webView,
          webViewNumberProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
