/*
 * Binds the device_list_layout view tree to typed fields. An inflate call builds the tree from the
 * layout resource, and bind looks up an indicator and a PushControlViewPage child by id and hands
 * them, with the root, to the constructor. The root FrameLayout is stored twice, as rootView and
 * chooseLayout, so both fields refer to the same view.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.PushControlViewPage;

public final class DeviceListLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout chooseLayout;

  public final ViewPagerIndicator indicatorCircleLine;

  public final PushControlViewPage viewpage;

  public DeviceListLayoutBinding(FrameLayout rootView,
      FrameLayout chooseLayout, ViewPagerIndicator indicatorCircleLine,
      PushControlViewPage viewpage) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.indicatorCircleLine = indicatorCircleLine;
    this.viewpage = viewpage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DeviceListLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static DeviceListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false lets it build layout params for that
    // parent while leaving the attach to the next step. The parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout runs before any lookup, so a root of another type fails with
   * ClassCastException. Lookups then run in field order. The first null breaks out of the labelled
   * block with id still holding that view's id, which is turned into its resource name and thrown
   * in a NullPointerException.
   */
  public static DeviceListLayoutBinding bind(View rootView) {
    // The root view itself serves as the choose layout
    FrameLayout chooseLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.indicator_circle_line;
      ViewPagerIndicator indicatorCircleLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCircleLine == null) {
        break missingId;
      }

      id = R.id.viewpage;
      PushControlViewPage viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      return new DeviceListLayoutBinding((FrameLayout) rootView, chooseLayout, indicatorCircleLine,
          viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
