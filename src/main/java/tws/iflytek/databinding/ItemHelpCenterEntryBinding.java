/*
 * Gives typed access to a help-center entry whose LinearLayout root contains a description
 * TextView, an icon ImageView and a title TextView. Callers inflate through either inflate method
 * or pass an existing view to bind. All paths converge in bind, which resolves the three children
 * and constructs the instance only when none is missing.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_help_center_entry.xml
 */
public final class ItemHelpCenterEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView helpCenterEntryDescription;

  @NonNull
  public final ImageView helpCenterEntryIcon;

  @NonNull
  public final TextView helpCenterEntryTitle;

  public ItemHelpCenterEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpCenterEntryDescription, @NonNull ImageView helpCenterEntryIcon,
      @NonNull TextView helpCenterEntryTitle) {
    this.root = rootView;
    this.helpCenterEntryDescription = helpCenterEntryDescription;
    this.helpCenterEntryIcon = helpCenterEntryIcon;
    this.helpCenterEntryTitle = helpCenterEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHelpCenterEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCenterEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the new view is attached only
    // through the addView call below. A null parent with attachToParent true therefore throws
    // there.
    View root = inflater.inflate(R.layout.item_help_center_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCenterEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, icon, then title, and stop at the first miss. A layout lacking both
    // icon and title therefore reports only the icon.
    missingId: {
      id = R.id.help_center_entry_description;
      TextView helpCenterEntryDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterEntryDescription == null) {
        break missingId;
      }

      id = R.id.help_center_entry_icon;
      ImageView helpCenterEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterEntryIcon == null) {
        break missingId;
      }

      id = R.id.help_center_entry_title;
      TextView helpCenterEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterEntryTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ItemHelpCenterEntryBinding((LinearLayout) rootView, helpCenterEntryDescription,
          helpCenterEntryIcon, helpCenterEntryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
