/*
 * Holds direct references to the views of the pop_record_transfer_confirm layout, so callers can
 * reach them without searching the view tree again. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves eighteen child views by id in a fixed order and only then
 * calls the constructor, which just stores the references. A binding exists only when every child
 * is found and the root is a LinearLayout; in any other case bind throws.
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
import tws.iflytek.headset.ui.XCheckBox;

public final class PopRecordTransferConfirmBinding implements ViewBinding {
  /**
   * The layout's root view. getRoot returns this object, and it is the same view that bind
   * received.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Nine role TextViews are bound: role0 and role2 through role9, matching ids role_0 and role_2
   * to role_9. No role1 field is declared.
   */
  @NonNull
  public final TextView role0;

  @NonNull
  public final TextView role2;

  @NonNull
  public final TextView role3;

  @NonNull
  public final TextView role4;

  @NonNull
  public final TextView role5;

  @NonNull
  public final TextView role6;

  @NonNull
  public final TextView role7;

  @NonNull
  public final TextView role8;

  @NonNull
  public final TextView role9;

  @NonNull
  public final LinearLayout transferFirstLayout;

  @NonNull
  public final TextView transferLanguage;

  @NonNull
  public final LinearLayout transferLanguageLayout;

  @NonNull
  public final TextView transferRole;

  /**
   * This field uses the custom XCheckBox type. The view carrying transfer_role_check must be of
   * that type, or bind throws ClassCastException when it assigns the view.
   */
  @NonNull
  public final XCheckBox transferRoleCheck;

  @NonNull
  public final LinearLayout transferRoleLayout;

  @NonNull
  public final LinearLayout transferRolePopLayout;

  /**
   * Stores each argument as given, with no checks. bind is the path that guarantees every argument
   * is non-null before this runs.
   */
  public PopRecordTransferConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView role0, @NonNull TextView role2,
      @NonNull TextView role3, @NonNull TextView role4, @NonNull TextView role5,
      @NonNull TextView role6, @NonNull TextView role7, @NonNull TextView role8,
      @NonNull TextView role9, @NonNull LinearLayout transferFirstLayout,
      @NonNull TextView transferLanguage, @NonNull LinearLayout transferLanguageLayout,
      @NonNull TextView transferRole, @NonNull XCheckBox transferRoleCheck,
      @NonNull LinearLayout transferRoleLayout, @NonNull LinearLayout transferRolePopLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.role0 = role0;
    this.role2 = role2;
    this.role3 = role3;
    this.role4 = role4;
    this.role5 = role5;
    this.role6 = role6;
    this.role7 = role7;
    this.role8 = role8;
    this.role9 = role9;
    this.transferFirstLayout = transferFirstLayout;
    this.transferLanguage = transferLanguage;
    this.transferLanguageLayout = transferLanguageLayout;
    this.transferRole = transferRole;
    this.transferRoleCheck = transferRoleCheck;
    this.transferRoleLayout = transferRoleLayout;
    this.transferRolePopLayout = transferRolePopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params in the XML are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens separately through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_record_transfer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordTransferConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id that was
    // not found. The exception message then names that id.
    int id;
    // Each step sets id, looks up the view and breaks out on null. Only the first missing view in
    // this order is reported; later lookups are skipped.
    missingId: {
      id = R.id.cancel;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when no child carries the id.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.role_0;
      TextView role0 = ViewBindings.findChildViewById(rootView, id);
      if (role0 == null) {
        break missingId;
      }

      id = R.id.role_2;
      TextView role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.role_3;
      TextView role3 = ViewBindings.findChildViewById(rootView, id);
      if (role3 == null) {
        break missingId;
      }

      id = R.id.role_4;
      TextView role4 = ViewBindings.findChildViewById(rootView, id);
      if (role4 == null) {
        break missingId;
      }

      id = R.id.role_5;
      TextView role5 = ViewBindings.findChildViewById(rootView, id);
      if (role5 == null) {
        break missingId;
      }

      id = R.id.role_6;
      TextView role6 = ViewBindings.findChildViewById(rootView, id);
      if (role6 == null) {
        break missingId;
      }

      id = R.id.role_7;
      TextView role7 = ViewBindings.findChildViewById(rootView, id);
      if (role7 == null) {
        break missingId;
      }

      id = R.id.role_8;
      TextView role8 = ViewBindings.findChildViewById(rootView, id);
      if (role8 == null) {
        break missingId;
      }

      id = R.id.role_9;
      TextView role9 = ViewBindings.findChildViewById(rootView, id);
      if (role9 == null) {
        break missingId;
      }

      id = R.id.transfer_first_layout;
      LinearLayout transferFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferFirstLayout == null) {
        break missingId;
      }

      id = R.id.transfer_language;
      TextView transferLanguage = ViewBindings.findChildViewById(rootView, id);
      if (transferLanguage == null) {
        break missingId;
      }

      id = R.id.transfer_language_layout;
      LinearLayout transferLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLanguageLayout == null) {
        break missingId;
      }

      id = R.id.transfer_role;
      TextView transferRole = ViewBindings.findChildViewById(rootView, id);
      if (transferRole == null) {
        break missingId;
      }

      id = R.id.transfer_role_check;
      XCheckBox transferRoleCheck = ViewBindings.findChildViewById(rootView, id);
      if (transferRoleCheck == null) {
        break missingId;
      }

      id = R.id.transfer_role_layout;
      LinearLayout transferRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferRoleLayout == null) {
        break missingId;
      }

      id = R.id.transfer_role_pop_layout;
      LinearLayout transferRolePopLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferRolePopLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast still throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new PopRecordTransferConfirmBinding((LinearLayout) rootView, cancel, confirm, role0,
          role2, role3, role4, role5, role6, role7, role8, role9, transferFirstLayout,
          transferLanguage, transferLanguageLayout, transferRole, transferRoleCheck,
          transferRoleLayout, transferRolePopLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name; for example, a missing cancel view gives a message ending in the name of R.id.cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
