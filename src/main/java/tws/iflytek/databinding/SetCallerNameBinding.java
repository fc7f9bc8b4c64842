/*
 * Holds typed references to the views of the set_caller_name layout, whose root is a LinearLayout.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up ten child
 * views by id in a fixed order and builds the instance only when every one is found. The first id
 * with no view ends the search and is named in a NullPointerException, so a returned binding never
 * has a null field. Ids come from two R classes: the app's own and one referenced by its full
 * name.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.view.FixItemListView;

public final class SetCallerNameBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns; the other fields are views found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText callerName;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView comfirm;

  @NonNull
  public final TextView create;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final FixItemListView listview;

  @NonNull
  public final TextView speakerReg;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views as they are without checking them, so any caller other than bind must
   * pass matching views itself.
   */
  public SetCallerNameBinding(@NonNull LinearLayout rootView, @NonNull EditText callerName,
      @NonNull TextView cancel, @NonNull LinearLayout checkLayout, @NonNull CheckBox checkbox,
      @NonNull TextView comfirm, @NonNull TextView create, @NonNull ImageView delete,
      @NonNull FixItemListView listview, @NonNull TextView speakerReg, @NonNull TextView title) {
    this.rootView = rootView;
    this.callerName = callerName;
    this.cancel = cancel;
    this.checkLayout = checkLayout;
    this.checkbox = checkbox;
    this.comfirm = comfirm;
    this.create = create;
    this.delete = delete;
    this.listview = listview;
    this.speakerReg = speakerReg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container to build its LayoutParams from and stays
   * unattached.
   */
  @NonNull
  public static SetCallerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetCallerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies LayoutParams and the root is
    // added by hand below; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.set_caller_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetCallerNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the id of the view that failed.
      // If cancel were missing, callerName would pass, id would hold R.id.cancel, and the message
      // would name cancel.
      id = R.id.caller_name;
      EditText callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      // This id and title's come from the other R class, not from tws.iflytek.headset.R.
      id = com.vl.sbc.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.comfirm;
      TextView comfirm = ViewBindings.findChildViewById(rootView, id);
      if (comfirm == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.listview;
      FixItemListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.speaker_reg;
      TextView speakerReg = ViewBindings.findChildViewById(rootView, id);
      if (speakerReg == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the passed root is itself a LinearLayout; any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new SetCallerNameBinding((LinearLayout) rootView, callerName, cancel, checkLayout,
          checkbox, comfirm, create, delete, listview, speakerReg, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
