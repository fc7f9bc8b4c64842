/*
 * Wraps the record_card_item layout, giving typed access to its LinearLayout root and nineteen
 * child views, from text fields and images to two Lottie animation views and a CheckBox. Both
 * inflate overloads end in bind, which resolves the nineteen children by id in declaration order
 * and either returns the binding or throws naming the first id it cannot find. Three ids,
 * checkbox, container and time, come from the com.vl.sbc R class; the rest come from the headset
 * R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class RecordCardItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView cardTitle;

  public final LottieAnimationView cellRecording;

  public final CheckBox checkbox;

  public final LinearLayout container;

  public final LinearLayout delete;

  public final ImageView iconLocation;

  public final ImageView iconType;

  public final TextView location;

  public final LinearLayout locationLayout;

  /**
   * Typed as a plain View, so the layout may use any view class under new_offine without the
   * assignment failing.
   */
  public final View newOffline;

  public final TextView recordLength;

  public final FrameLayout rightFrame;

  public final ImageView rightImg;

  public final LottieAnimationView rightLottie;

  public final TextView roleNum;

  /**
   * A plain View like newOffline, so only View methods are available without a further cast.
   */
  public final View select;

  public final TextView tempContent;

  public final TextView time;

  public final LinearLayout translationSimultaneousLayout;

  /**
   * Some parameters keep the id-based spelling and are stored under other field names: newOffine
   * into newOffline, recoreLength into recordLength, tempcontent into tempContent and
   * translationSimultaneousLl into translationSimultaneousLayout.
   */
  public RecordCardItemBinding(LinearLayout rootView, TextView cardTitle,
      LottieAnimationView cellRecording, CheckBox checkbox, LinearLayout container,
      LinearLayout delete, ImageView iconLocation, ImageView iconType, TextView location,
      LinearLayout locationLayout, View newOffine, TextView recoreLength,
      FrameLayout rightFrame, ImageView rightImg, LottieAnimationView rightLottie,
      TextView roleNum, View select, TextView tempcontent, TextView time,
      LinearLayout translationSimultaneousLl) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.cellRecording = cellRecording;
    this.checkbox = checkbox;
    this.container = container;
    this.delete = delete;
    this.iconLocation = iconLocation;
    this.iconType = iconType;
    this.location = location;
    this.locationLayout = locationLayout;
    this.newOffline = newOffine;
    this.recordLength = recoreLength;
    this.rightFrame = rightFrame;
    this.rightImg = rightImg;
    this.rightLottie = rightLottie;
    this.roleNum = roleNum;
    this.select = select;
    this.tempContent = tempcontent;
    this.time = time;
    this.translationSimultaneousLayout = translationSimultaneousLl;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false lets the root take layout params from parent;
   * with attachToParent true, parent must be non-null for addView.
   */
  public static RecordCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordCardItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cell_recording;
      // A view of another type than LottieAnimationView under cell_recording throws
      // ClassCastException on this assignment.
      LottieAnimationView cellRecording = ViewBindings.findChildViewById(rootView, id);
      if (cellRecording == null) {
        break missingId;
      }

      // This id, like container and time below, is read from the com.vl.sbc R class.
      id = com.vl.sbc.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // The id is new_offine, spelled as in the layout; its view lands in the newOffline field.
      id = R.id.new_offine;
      View newOffine = ViewBindings.findChildViewById(rootView, id);
      if (newOffine == null) {
        break missingId;
      }

      // Looked up under recoreLength, the one id here in camel case, and stored as recordLength.
      id = R.id.recoreLength;
      TextView recoreLength = ViewBindings.findChildViewById(rootView, id);
      if (recoreLength == null) {
        break missingId;
      }

      id = R.id.right_frame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_lottie;
      LottieAnimationView rightLottie = ViewBindings.findChildViewById(rootView, id);
      if (rightLottie == null) {
        break missingId;
      }

      id = R.id.role_num;
      TextView roleNum = ViewBindings.findChildViewById(rootView, id);
      if (roleNum == null) {
        break missingId;
      }

      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tempcontent;
      TextView tempcontent = ViewBindings.findChildViewById(rootView, id);
      if (tempcontent == null) {
        break missingId;
      }

      id = com.vl.sbc.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The last lookup; only once translation_simultaneous_ll is found does construction go
      // ahead.
      id = R.id.translation_simultaneous_ll;
      LinearLayout translationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (translationSimultaneousLl == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since many share a type;
      // swapping two TextViews such as location and time would compile but bind the wrong views.
      return new RecordCardItemBinding((LinearLayout) rootView, cardTitle, cellRecording, checkbox,
          container, delete, iconLocation, iconType, location, locationLayout, newOffine,
          recoreLength, rightFrame, rightImg, rightLottie, roleNum, select, tempcontent, time,
          translationSimultaneousLl);
    }
    // For example, if only right_img is missing, the twelve lookups before it succeed, id stays
    // R.id.right_img, the later lookups never run and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
