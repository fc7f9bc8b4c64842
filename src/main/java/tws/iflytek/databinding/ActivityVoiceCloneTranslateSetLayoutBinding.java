/*
 * Gives typed references to the views of activity_voice_clone_translate_set_layout. The inflate
 * methods produce the tree, and bind finds five children by ID, takes the root by cast, and builds
 * the binding. Lookup stops at the first absent child, and bind then throws instead of returning.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityVoiceCloneTranslateSetLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout translateVoiceCloneLayout;

  @NonNull
  public final XCheckBox voiceCloneInTranslateCheckBox;

  @NonNull
  public final StatusBarHeightView voiceCloneTranslateSetStatusBar;

  /**
   * Assigns each argument to its final field without checking it. Only bind ensures that the
   * values are present.
   */
  public ActivityVoiceCloneTranslateSetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout translateVoiceCloneLayout,
      @NonNull XCheckBox voiceCloneInTranslateCheckBox,
      @NonNull StatusBarHeightView voiceCloneTranslateSetStatusBar) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.root = root;
    this.translateVoiceCloneLayout = translateVoiceCloneLayout;
    this.voiceCloneInTranslateCheckBox = voiceCloneInTranslateCheckBox;
    this.voiceCloneTranslateSetStatusBar = voiceCloneTranslateSetStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCloneTranslateSetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCloneTranslateSetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind. addView
    // attaches the root afterwards when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_voice_clone_translate_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCloneTranslateSetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block through the break, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title_name;
      TextView baseTitleName = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleName == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.translate_voice_clone_layout;
      ConstraintLayout translateVoiceCloneLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateVoiceCloneLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_in_translate_check_box;
      XCheckBox voiceCloneInTranslateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneInTranslateCheckBox == null) {
        break missingId;
      }

      id = R.id.voice_clone_translate_set_status_bar;
      StatusBarHeightView voiceCloneTranslateSetStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneTranslateSetStatusBar == null) {
        break missingId;
      }

      // rootView fills both the top-view slot and the root field.
      return new ActivityVoiceCloneTranslateSetLayoutBinding((ConstraintLayout) rootView, back,
          baseTitleName, root, translateVoiceCloneLayout, voiceCloneInTranslateCheckBox,
          voiceCloneTranslateSetStatusBar);
    }
    // Reports only the first absent ID in lookup order. For example, if
    // translate_voice_clone_layout is absent, the message ends with its
    // package:id/translate_voice_clone_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
