/*
 * Wraps one inflated card layout so callers reach its ten child views through typed final fields
 * instead of repeated lookups. Callers either use an inflate overload, which hands the new root to
 * bind, or pass an existing root straight to bind. bind looks each child up in a fixed order and
 * stops at the first one that is absent, throwing with that view's resource name. Otherwise it
 * builds the instance, whose fields never change afterwards. Ids come from two R classes, so a
 * child matches only if the layout gives it that exact id value.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vl.sbc.R;

public final class TranslationCardItemBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind casts the passed root to LinearLayout, so this
   * is the same object every child below was searched under.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final View selectView;

  @NonNull
  public final LinearLayout translationSimultaneousLl;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTempContent;

  @NonNull
  public final TextView tvTime;

  public TranslationCardItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout container, @NonNull LinearLayout delete, @NonNull ImageView iconType,
      @NonNull View selectView, @NonNull LinearLayout translationSimultaneousLl,
      @NonNull TextView tvCardTitle, @NonNull TextView tvDate, @NonNull TextView tvTempContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.delete = delete;
    this.iconType = iconType;
    this.selectView = selectView;
    this.translationSimultaneousLl = translationSimultaneousLl;
    this.tvCardTitle = tvCardTitle;
    this.tvDate = tvDate;
    this.tvTempContent = tvTempContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type. Passing
    // false keeps the inflater from attaching the root, and the attach is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(tws.iflytek.headset.R.layout.translation_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so on a break id still names the view that was not
    // found, and only the first absent view in this order is reported. findChildViewById searches
    // below rootView only, never rootView itself.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.translation_simultaneous_ll;
      LinearLayout translationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (translationSimultaneousLl == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.tv_temp_content;
      TextView tvTempContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTempContent == null) {
        break missingId;
      }

      id = tws.iflytek.headset.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after every child was found. It throws ClassCastException if the root
      // is not a LinearLayout.
      return new TranslationCardItemBinding((LinearLayout) rootView, checkbox, container, delete,
          iconType, selectView, translationSimultaneousLl, tvCardTitle, tvDate, tvTempContent,
          tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
