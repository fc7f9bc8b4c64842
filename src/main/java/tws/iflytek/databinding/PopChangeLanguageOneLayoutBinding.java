/*
 * Wraps the pop_change_language_one_layout layout. bind looks up four TextViews by id, in the
 * order cancel, confirm, tip, title, beneath a LinearLayout root. It returns them together or
 * throws a NullPointerException naming the first id it could not find. Both inflate methods create
 * the layout and then delegate to bind.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopChangeLanguageOneLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popConfirm;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  public PopChangeLanguageOneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popCancel, @NonNull TextView popConfirm, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeLanguageOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root matching layout params. Attaching happens separately through
   * addView, only when attachToParent is true, and throws if parent is null.
   */
  @NonNull
  public static PopChangeLanguageOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_change_language_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeLanguageOneLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the missing
    // view.
    missingId: {
      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Unlike the other three, this id comes from com.vl.sbc.R, so the layout's title view must
      // use that library's title id to be found.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four TextViews were found. The cast requires the layout's top view
      // to be a LinearLayout.
      return new PopChangeLanguageOneLayoutBinding((LinearLayout) rootView, popCancel, popConfirm,
          tip, title);
    }
    // Turns the recorded id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
