/*
 * Holds typed references to the sixteen child views of one card layout, among them a Lottie
 * animation view and a SeekBar, each found once and kept in a final field. The inflate overloads
 * create the layout and pass its root to bind; bind can also be called on a root inflated
 * elsewhere. bind searches for the children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. If all are present, it casts the root to LinearLayout and
 * builds the instance. Only the container id is read from com.vl.sbc.R; every other id comes from
 * this package's R.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tws.iflytek.headset.R;

public final class TranslationOfflineCardItemBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; it is the cast form of the root that bind searched
   * under.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LottieAnimationView cellRecording;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView getImageView;

  @NonNull
  public final TextView getTextView;

  @NonNull
  public final TextView headset;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final LinearLayout nomalTipLayout;

  @NonNull
  public final ImageView offIcon;

  @NonNull
  public final LinearLayout offlineGetLayout;

  @NonNull
  public final TextView recoreLength;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final View select;

  @NonNull
  public final TextView tempcontent;

  @NonNull
  public final LinearLayout translationSimultaneousLl;

  /**
   * Stores the views as given, with no checks. bind is the path that ensures none is null, so a
   * direct caller must supply views that belong to one inflated tree itself.
   */
  public TranslationOfflineCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTitle, @NonNull LottieAnimationView cellRecording,
      @NonNull LinearLayout container, @NonNull LinearLayout delete,
      @NonNull ImageView getImageView, @NonNull TextView getTextView, @NonNull TextView headset,
      @NonNull ImageView iconType, @NonNull LinearLayout nomalTipLayout, @NonNull ImageView offIcon,
      @NonNull LinearLayout offlineGetLayout, @NonNull TextView recoreLength,
      @NonNull SeekBar seekbar, @NonNull View select, @NonNull TextView tempcontent,
      @NonNull LinearLayout translationSimultaneousLl) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.cellRecording = cellRecording;
    this.container = container;
    this.delete = delete;
    this.getImageView = getImageView;
    this.getTextView = getTextView;
    this.headset = headset;
    this.iconType = iconType;
    this.nomalTipLayout = nomalTipLayout;
    this.offIcon = offIcon;
    this.offlineGetLayout = offlineGetLayout;
    this.recoreLength = recoreLength;
    this.seekbar = seekbar;
    this.select = select;
    this.tempcontent = tempcontent;
    this.translationSimultaneousLl = translationSimultaneousLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationOfflineCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationOfflineCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters of the parent's type
    // without attaching the root; the attach happens below. attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.translation_offline_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationOfflineCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it still holds the id of the view that
    // was absent. If several views are missing, only the first in this order is named.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cell_recording;
      LottieAnimationView cellRecording = ViewBindings.findChildViewById(rootView, id);
      if (cellRecording == null) {
        break missingId;
      }

      // This is the only lookup here that uses com.vl.sbc.R. It finds the view only if the
      // layout's container carries that class's id value.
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

      // Field names do not always follow the ids: getImageView is found under get_image, and
      // getTextView under get_tv. Searching the layout by field name will not locate them.
      id = R.id.get_image;
      ImageView getImageView = ViewBindings.findChildViewById(rootView, id);
      if (getImageView == null) {
        break missingId;
      }

      id = R.id.get_tv;
      TextView getTextView = ViewBindings.findChildViewById(rootView, id);
      if (getTextView == null) {
        break missingId;
      }

      id = R.id.headset;
      TextView headset = ViewBindings.findChildViewById(rootView, id);
      if (headset == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.nomal_tip_layout;
      LinearLayout nomalTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (nomalTipLayout == null) {
        break missingId;
      }

      id = R.id.off_icon;
      ImageView offIcon = ViewBindings.findChildViewById(rootView, id);
      if (offIcon == null) {
        break missingId;
      }

      id = R.id.offline_get_layout;
      LinearLayout offlineGetLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineGetLayout == null) {
        break missingId;
      }

      id = R.id.recoreLength;
      TextView recoreLength = ViewBindings.findChildViewById(rootView, id);
      if (recoreLength == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The generic result is cast to the declared type at this assignment. A view of another
      // class under this id throws ClassCastException instead of breaking out, and the same holds
      // for every lookup here.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      id = R.id.translation_simultaneous_ll;
      LinearLayout translationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (translationSimultaneousLl == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen children were found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new TranslationOfflineCardItemBinding((LinearLayout) rootView, cardTitle,
          cellRecording, container, delete, getImageView, getTextView, headset, iconType,
          nomalTipLayout, offIcon, offlineGetLayout, recoreLength, seekbar, select, tempcontent,
          translationSimultaneousLl);
    }
    // The resource name gives the message a package:type/entry form instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
