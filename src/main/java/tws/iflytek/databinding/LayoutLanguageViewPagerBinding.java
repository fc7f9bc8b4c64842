/*
 * Binds the language pager layout: a FrameLayout root holding a ViewPagerIndicator and a
 * PushControlViewPage. inflate creates the view tree and hands it to bind, which finds both
 * children by ID and throws NullPointerException naming the first one it cannot find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.PushControlViewPage;

public final class LayoutLanguageViewPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final PushControlViewPage viewPage;

  public LayoutLanguageViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPagerIndicator indicator, @NonNull PushControlViewPage viewPage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards still lets this method bind the layout
    // root itself, not the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_language_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the exception names
      // indicator_circle_line, not viewpage.
      id = R.id.indicator_circle_line;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpage;
      PushControlViewPage viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new LayoutLanguageViewPagerBinding((FrameLayout) rootView, indicator, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
