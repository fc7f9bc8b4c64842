/*
 * Holds the views of the pop_find_map layout in final fields, so callers reach its three map text
 * views, the close image and the title without repeating lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind finds each required child by id and then either returns a
 * filled binding or throws, naming the first id it could not find. Callers may also call bind
 * directly on a tree inflated elsewhere.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopFindMapBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView bdMap;

  public final TextView gdMap;

  public final ImageView popClose;

  public final TextView title;

  public final TextView txMap;

  public PopFindMapBinding(LinearLayout rootView, TextView bdMap, TextView gdMap,
      ImageView popClose, TextView title, TextView txMap) {
    this.rootView = rootView;
    this.bdMap = bdMap;
    this.gdMap = gdMap;
    this.popClose = popClose;
    this.title = title;
    this.txMap = txMap;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopFindMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopFindMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without attaching the view. Attaching happens on the next lines, so when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pop_find_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopFindMapBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id holding the view
    // that was missing. For example, if bd_map is found but gd_map is not, the message names
    // gd_map and pop_close, title and tx_map are never searched.
    missingId: {
      id = R.id.bd_map;
      TextView bdMap = ViewBindings.findChildViewById(rootView, id);
      if (bdMap == null) {
        break missingId;
      }

      id = R.id.gd_map;
      TextView gdMap = ViewBindings.findChildViewById(rootView, id);
      if (gdMap == null) {
        break missingId;
      }

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from the com.vl.sbc R class, so the layout's title
      // view must use that id.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_map;
      TextView txMap = ViewBindings.findChildViewById(rootView, id);
      if (txMap == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast even after all
      // five children were found.
      return new PopFindMapBinding((LinearLayout) rootView, bdMap, gdMap, popClose, title, txMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
