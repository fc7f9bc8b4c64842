/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a new view. inflate attaches the layout to parent and then runs
 * bind on parent. bind finds an ImageView and a TextView by ids from the com.vl.sbc R class, while
 * the layout itself comes from the tws.iflytek.headset R class.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vl.sbc.R;

public final class ViewStateIconBinding implements ViewBinding {
  public final View root;

  public final ImageView icon;

  public final TextView title;

  public ViewStateIconBinding(View rootView, ImageView icon,
      TextView title) {
    this.root = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * There is no overload without a parent; a null parent fails fast with a NullPointerException
   * whose message is "parent".
   */
  public static ViewStateIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent,
    // which is why bind is given parent.
    inflater.inflate(tws.iflytek.headset.R.layout.view_state_icon, parent);
    return bind(parent);
  }

  /**
   * rootView stays a plain View with no cast, so any view type can serve as root as long as both
   * children are found.
   */
  public static ViewStateIconBinding bind(View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewStateIconBinding(rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
