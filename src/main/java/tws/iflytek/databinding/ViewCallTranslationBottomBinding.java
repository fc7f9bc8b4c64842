/*
 * Gives typed access to the call-translation bottom panel, R.layout.view_call_translation_bottom,
 * whose root is a FrameLayout holding an EditText, ConstraintLayout and LinearLayout containers,
 * ImageViews and TextViews. inflate creates the tree, and bind resolves fourteen children by id in
 * a fixed order. It returns a binding only when all of them exist and otherwise throws a
 * NullPointerException with the resource name of the first missing id. Three fields carry names
 * that differ from their ids: the vellaLix fields are filled from the
 * call_trans_bottom_text_input, call_trans_bottom_text_layout and call_trans_language_layout ids.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ViewCallTranslationBottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText vellaLixBottomTextInput;

  @NonNull
  public final LinearLayout vellaLixBottomTextLayout;

  @NonNull
  public final ConstraintLayout vellaLixLanguageLayout;

  @NonNull
  public final ImageView changeToVoice;

  @NonNull
  public final ConstraintLayout clOrigin;

  @NonNull
  public final ConstraintLayout clTranslation;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llTranslation;

  @NonNull
  public final ImageView sendTv;

  @NonNull
  public final TextView tvHeadset;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Fifteen positional arguments of repeated types (several ConstraintLayout, LinearLayout,
   * ImageView and TextView); swapping two of the same type still compiles, so the order must stay
   * aligned with the fields and with the call in bind.
   */
  public ViewCallTranslationBottomBinding(@NonNull FrameLayout rootView,
      @NonNull EditText vellaLixBottomTextInput,
      @NonNull LinearLayout vellaLixBottomTextLayout,
      @NonNull ConstraintLayout vellaLixLanguageLayout, @NonNull ImageView changeToVoice,
      @NonNull ConstraintLayout clOrigin, @NonNull ConstraintLayout clTranslation,
      @NonNull ImageView ivChange, @NonNull LinearLayout llOrigin,
      @NonNull LinearLayout llTranslation, @NonNull ImageView sendTv, @NonNull TextView tvHeadset,
      @NonNull TextView tvOrigin, @NonNull TextView tvPhone, @NonNull TextView tvTranslation) {
    this.root = rootView;
    this.vellaLixBottomTextInput = vellaLixBottomTextInput;
    this.vellaLixBottomTextLayout = vellaLixBottomTextLayout;
    this.vellaLixLanguageLayout = vellaLixLanguageLayout;
    this.changeToVoice = changeToVoice;
    this.clOrigin = clOrigin;
    this.clTranslation = clTranslation;
    this.ivChange = ivChange;
    this.llOrigin = llOrigin;
    this.llTranslation = llTranslation;
    this.sendTv = sendTv;
    this.tvHeadset = tvHeadset;
    this.tvOrigin = tvOrigin;
    this.tvPhone = tvPhone;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCallTranslationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallTranslationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from the
    // parent; addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_call_translation_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallTranslationBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in order from call_trans_bottom_text_input to tv_translation: if cl_origin were
    // absent, the first four would succeed, id would be R.id.cl_origin at the break, and the nine
    // after it would be skipped.
    missingId: {
      id = R.id.call_trans_bottom_text_input;
      // A view with this id that is not an EditText makes the cast throw ClassCastException rather
      // than take the missing-view path.
      EditText vellaLixBottomTextInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (vellaLixBottomTextInput == null) {
        break missingId;
      }

      id = R.id.call_trans_bottom_text_layout;
      LinearLayout vellaLixBottomTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vellaLixBottomTextLayout == null) {
        break missingId;
      }

      id = R.id.call_trans_language_layout;
      ConstraintLayout vellaLixLanguageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vellaLixLanguageLayout == null) {
        break missingId;
      }

      id = R.id.change_to_voice;
      ImageView changeToVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeToVoice == null) {
        break missingId;
      }

      id = R.id.cl_origin;
      ConstraintLayout clOrigin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOrigin == null) {
        break missingId;
      }

      id = R.id.cl_translation;
      ConstraintLayout clTranslation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTranslation == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ll_origin;
      LinearLayout llOrigin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.ll_translation;
      LinearLayout llTranslation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTranslation == null) {
        break missingId;
      }

      id = R.id.send_tv;
      ImageView sendTv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.tv_headset;
      TextView tvHeadset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadset == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fourteen children are found, so a wrong
      // root type surfaces as ClassCastException, not as a missing-view error.
      return new ViewCallTranslationBottomBinding((FrameLayout) rootView, vellaLixBottomTextInput,
          vellaLixBottomTextLayout, vellaLixLanguageLayout, changeToVoice, clOrigin, clTranslation,
          ivChange, llOrigin, llTranslation, sendTv, tvHeadset, tvOrigin, tvPhone, tvTranslation);
    }
    // Only reached via a break, so id names exactly one view: the first one that findChildViewById
    // did not return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
