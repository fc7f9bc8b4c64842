/*
 * Gives typed references to the views of activity_x5_web_view, whose root is a RelativeLayout.
 * inflate builds the tree, and bind finds three children by ID in order before creating the
 * binding. bind throws as soon as one of them is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.browser.BrowserView;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityX5WebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final StatusBarHeightView title;

  @NonNull
  public final BrowserView webView;

  public ActivityX5WebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull StatusBarHeightView title,
      @NonNull BrowserView webView) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done outside the inflater so bind gets this layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_x5_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      // This ID is read from com.vl.sbc.R, unlike the other two IDs in this method.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      BrowserView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is of
      // another type.
      return new ActivityX5WebViewBinding((RelativeLayout) rootView, flVideoContainer, title,
          webView);
    }
    // Names only the first absent ID. For example, if web_view is missing, the message ends with
    // its package:id/web_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
