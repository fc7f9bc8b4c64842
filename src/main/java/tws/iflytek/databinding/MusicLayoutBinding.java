/*
 * Holds typed references to the music_layout views: a back ImageView, a ViewPagerIndicator and two
 * LinkageViewPager instances. The inflate overloads inflate the layout and pass its root to bind.
 * bind fetches each required child and throws, naming the first one it cannot find, so a binding
 * it returns has no null fields.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.releax.LinkageViewPager;

public final class MusicLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView back;

  /**
   * This is not a separate child, because bind assigns the cast root view here. contentLayout and
   * rootView are therefore the same FrameLayout.
   */
  public final FrameLayout contentLayout;

  public final ViewPagerIndicator indicatorCircleLine;

  public final LinkageViewPager musicViewpager;

  public final LinkageViewPager titleViewpage;

  public MusicLayoutBinding(FrameLayout rootView, ImageView back,
      FrameLayout framelayout, ViewPagerIndicator indicatorCircleLine,
      LinkageViewPager musicViewpager, LinkageViewPager titleViewpage) {
    this.rootView = rootView;
    this.back = back;
    this.contentLayout = framelayout;
    this.indicatorCircleLine = indicatorCircleLine;
    this.musicViewpager = musicViewpager;
    this.titleViewpage = titleViewpage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MusicLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MusicLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters, and attaching is done below with addView. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicLayoutBinding bind(View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A failed lookup leaves its ID in id and breaks to the throw below. The cast of rootView to
    // FrameLayout sits after the back lookup, so a root of another type throws ClassCastException
    // before indicator_circle_line is checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.indicator_circle_line;
      ViewPagerIndicator indicatorCircleLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCircleLine == null) {
        break missingId;
      }

      id = R.id.music_viewpager;
      LinkageViewPager musicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (musicViewpager == null) {
        break missingId;
      }

      id = R.id.title_viewpage;
      LinkageViewPager titleViewpage = ViewBindings.findChildViewById(rootView, id);
      if (titleViewpage == null) {
        break missingId;
      }

      return new MusicLayoutBinding((FrameLayout) rootView, back, contentLayout,
          indicatorCircleLine, musicViewpager, titleViewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
