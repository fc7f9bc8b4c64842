/*
 * Binds the client_list_item layout. inflate takes the layout from the headset module's R,
 * inflates it detached, attaches it to parent when asked, and passes the root to bind. bind finds
 * icon, logout and text_name, and returns a binding whose root is the LinearLayout it was given.
 * The first missing child stops bind with a NullPointerException naming that id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vl.sbc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClientListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView textName;

  public ClientListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView logout, @NonNull TextView textName) {
    this.rootView = rootView;
    this.icon = icon;
    this.logout = logout;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The headset R is written out here because the unqualified R in this file is the imported
    // com.vl.sbc.R. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.client_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is looked up by the com.vl.sbc id. logout and text_name use the headset module's
      // R.id.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.logout;
      TextView logout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A root that is not a LinearLayout
      // raises ClassCastException.
      return new ClientListItemBinding((LinearLayout) rootView, icon, logout, textName);
    }
    // id still holds the value assigned before the lookup that failed. getResourceName turns it
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
