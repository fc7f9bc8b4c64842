/*
 * Gives typed access to the two children of the fast guide pager layout, a ViewPager and its
 * ViewPagerIndicator, under a FrameLayout root. inflate builds the tree and passes the root to
 * bind, which looks up both ids and throws if either is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LayoutFastGuideViewPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPagerIndicator indicatorCircleLine;

  @NonNull
  public final ViewPager viewPage;

  public LayoutFastGuideViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPagerIndicator indicatorCircleLine, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.indicatorCircleLine = indicatorCircleLine;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastGuideViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastGuideViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters. Attaching happens
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fast_guide_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastGuideViewPagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it holds the missing one. The indicator is
    // checked first, so if both views are absent the message names indicator_circle_line.
    missingId: {
      id = R.id.indicator_circle_line;
      ViewPagerIndicator indicatorCircleLine = (ViewPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicatorCircleLine == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewPage = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new LayoutFastGuideViewPagerBinding((FrameLayout) rootView, indicatorCircleLine,
          viewPage);
    }
    // Turns the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
