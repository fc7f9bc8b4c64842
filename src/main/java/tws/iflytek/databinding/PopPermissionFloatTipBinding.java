/*
 * Wraps the pop_permission_float_tip layout: an i_know TextView and a PAGView under a LinearLayout
 * root. inflate builds the tree and hands it to bind. bind looks up i_know, then pag_view, and
 * returns a binding only when both exist; otherwise it throws NullPointerException naming the
 * first one that is absent.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import tws.iflytek.headset.R;

/**
 * Holds direct references to the root view and to the views that have IDs
 * in the pop_permission_float_tip layout.
 */
public final class PopPermissionFloatTipBinding implements ViewBinding {

  public final LinearLayout root;

  public final TextView iKnow;

  /**
   * Typed as org.libpag.PAGView, so the layout must declare that class for pag_view; bind assigns
   * the lookup result to this type.
   */
  public final PAGView pagView;

  public PopPermissionFloatTipBinding(LinearLayout rootView, TextView iKnow, PAGView pagView) {
    this.root = rootView;
    this.iKnow = iKnow;
    this.pagView = pagView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PopPermissionFloatTipBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are ignored and the caller must give
    // the view params when placing it.
    return inflate(inflater, null, false);
  }

  public static PopPermissionFloatTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false to get the layout's own root back; the optional addView
    // below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_permission_float_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopPermissionFloatTipBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it holds the failing id; i_know is
    // checked before pag_view, so if both are absent i_know is reported.
    missingId: {
      id = R.id.i_know;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // Runs only when both views were found; rootView must be a LinearLayout for the cast.
      return new PopPermissionFloatTipBinding((LinearLayout) rootView, iKnow, pagView);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
