/*
 * Binds a LinearLayout-rooted layout holding one TextView to a typed final field. Both inflate
 * overloads end in bind, which looks up top_loading_tip_text. It builds the binding when the text
 * view is found and otherwise throws with that id's resource name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewTopLoadingTipBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tipText;

  /**
   * The lookup result topLoadingTipText is stored as tipText.
   */
  public ViewTopLoadingTipBinding(LinearLayout rootView,
      TextView topLoadingTipText) {
    this.root = rootView;
    this.tipText = topLoadingTipText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ViewTopLoadingTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTopLoadingTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent shape the layout parameters without attaching; addView
    // below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_top_loading_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTopLoadingTipBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // This is the only required child, so a miss here is the only way the exception below can
      // name an id.
      id = R.id.top_loading_tip_text;
      TextView topLoadingTipText = ViewBindings.findChildViewById(rootView, id);
      if (topLoadingTipText == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ViewTopLoadingTipBinding((LinearLayout) rootView, topLoadingTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
