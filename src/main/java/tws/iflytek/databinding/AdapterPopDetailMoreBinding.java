/*
 * Binds the adapter_pop_detail_more layout, a FrameLayout root holding an ImageView, a TextView
 * and a plain View, into final typed fields. inflate creates the view tree and hands it to bind,
 * which looks up the three children in turn and throws an exception naming the first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vl.sbc.R;

public final class AdapterPopDetailMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View itemCover;

  @NonNull
  public final TextView text;

  public AdapterPopDetailMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull View itemCover, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.itemCover = itemCover;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the tws.iflytek.headset R class, while two of the ids in bind come
    // from com.vl.sbc.R; bind succeeds only if each resolves to a view inside this layout.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.adapter_pop_detail_more, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopDetailMoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.item_cover;
      View itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type fails with ClassCastException.
      return new AdapterPopDetailMoreBinding((FrameLayout) rootView, image, itemCover, text);
    }
    // id still holds the first id that failed, so the message names exactly one missing view even
    // if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
