/*
 * Wraps the pop_translate_language_choose_layout layout so its views are looked up once and kept
 * as typed fields. Each inflate call builds the view tree and hands its root to bind. bind finds
 * each required child by id and checks that it exists, then passes them all to the constructor. A
 * missing child stops bind with a NullPointerException naming that resource, so no partly filled
 * binding is ever returned.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTranslateLanguageChooseLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout callLanguageContainerView;

  public final LinearLayout callLanguageRootView;

  public final ImageView popClose;

  public final View popEmpty;

  public final RecyclerView recordLanguageListView;

  public final TextView title;

  public PopTranslateLanguageChooseLayoutBinding(LinearLayout rootView,
      LinearLayout callLanguageContainerView, LinearLayout callLanguageRootView,
      ImageView popClose, View popEmpty,
      RecyclerView recordLanguageListView, TextView title) {
    this.rootView = rootView;
    this.callLanguageContainerView = callLanguageContainerView;
    this.callLanguageRootView = callLanguageRootView;
    this.popClose = popClose;
    this.popEmpty = popEmpty;
    this.recordLanguageListView = recordLanguageListView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopTranslateLanguageChooseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopTranslateLanguageChooseLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false and adding the view afterwards still lets a non-null
    // parent supply layout params; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.pop_translate_language_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopTranslateLanguageChooseLayoutBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found and skips all later lookups.
    missingId: {
      id = R.id.call_language_container_view;
      LinearLayout callLanguageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (callLanguageContainerView == null) {
        break missingId;
      }

      // The child search never matches rootView itself, so the root is reused here and
      // callLanguageRootView is the same object as rootView; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout callLanguageRootView = (LinearLayout) rootView;

      id = R.id.pop_close;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.pop_empty;
      View popEmpty = ViewBindings.findChildViewById(rootView, id);
      if (popEmpty == null) {
        break missingId;
      }

      id = R.id.record_language_list_view;
      RecyclerView recordLanguageListView = ViewBindings.findChildViewById(rootView, id);
      if (recordLanguageListView == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopTranslateLanguageChooseLayoutBinding((LinearLayout) rootView,
          callLanguageContainerView, callLanguageRootView, popClose, popEmpty,
          recordLanguageListView, title);
    }
    // Reached only through a break; for a missing pop_close the message ends with the name in
    // package:id/pop_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
