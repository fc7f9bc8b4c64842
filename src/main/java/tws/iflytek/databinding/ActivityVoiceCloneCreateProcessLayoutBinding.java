/*
 * Gives typed, final references to the views of the layout
 * activity_voice_clone_create_process_layout. Either inflate method builds the view tree from that
 * resource and passes its root to bind. bind looks up fourteen children by ID in a fixed order,
 * takes the root itself by cast, and then calls the constructor. Callers reach the top view
 * through getRoot and reach each child through its public field. A binding is returned only when
 * every lookup succeeds; otherwise bind throws, so callers never see a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the tree it
 * was built from. Inflating again means creating a new binding.
 */
public final class ActivityVoiceCloneCreateProcessLayoutBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and the value getRoot returns. It is the same object as
   * the root field below.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitleName;

  @NonNull
  public final ConstraintLayout listenerToOtherSayLayout;

  @NonNull
  public final TextView listenerToOtherSayTitle;

  /**
   * bind does not look this up by ID. It fills it by casting the root view itself, so root and
   * rootView refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout stopListenerLayout;

  @NonNull
  public final TextView tipForCreateVoiceClone;

  @NonNull
  public final LinearLayout tryListenerLayout;

  @NonNull
  public final ConstraintLayout voiceCloneCreateBeginBottomLayout;

  @NonNull
  public final LinearLayout voiceCloneCreateBeginButtonLayout;

  @NonNull
  public final LinearLayout voiceCloneCreateBeginChangeTextLayout;

  @NonNull
  public final StatusBarHeightView voiceCloneCreateStatusBar;

  @NonNull
  public final LinearLayout voiceCloneCreateStopButtonLayout;

  @NonNull
  public final TextView voiceCloneCreateTextTv;

  @NonNull
  public final LinearLayout voiceCloneRecreateButtonLayout;

  public ActivityVoiceCloneCreateProcessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView baseTitleName,
      @NonNull ConstraintLayout listenerToOtherSayLayout,
      @NonNull TextView listenerToOtherSayTitle, @NonNull ConstraintLayout root,
      @NonNull LinearLayout stopListenerLayout, @NonNull TextView tipForCreateVoiceClone,
      @NonNull LinearLayout tryListenerLayout,
      @NonNull ConstraintLayout voiceCloneCreateBeginBottomLayout,
      @NonNull LinearLayout voiceCloneCreateBeginButtonLayout,
      @NonNull LinearLayout voiceCloneCreateBeginChangeTextLayout,
      @NonNull StatusBarHeightView voiceCloneCreateStatusBar,
      @NonNull LinearLayout voiceCloneCreateStopButtonLayout,
      @NonNull TextView voiceCloneCreateTextTv,
      @NonNull LinearLayout voiceCloneRecreateButtonLayout) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitleName = baseTitleName;
    this.listenerToOtherSayLayout = listenerToOtherSayLayout;
    this.listenerToOtherSayTitle = listenerToOtherSayTitle;
    this.root = root;
    this.stopListenerLayout = stopListenerLayout;
    this.tipForCreateVoiceClone = tipForCreateVoiceClone;
    this.tryListenerLayout = tryListenerLayout;
    this.voiceCloneCreateBeginBottomLayout = voiceCloneCreateBeginBottomLayout;
    this.voiceCloneCreateBeginButtonLayout = voiceCloneCreateBeginButtonLayout;
    this.voiceCloneCreateBeginChangeTextLayout = voiceCloneCreateBeginChangeTextLayout;
    this.voiceCloneCreateStatusBar = voiceCloneCreateStatusBar;
    this.voiceCloneCreateStopButtonLayout = voiceCloneCreateStopButtonLayout;
    this.voiceCloneCreateTextTv = voiceCloneCreateTextTv;
    this.voiceCloneRecreateButtonLayout = voiceCloneRecreateButtonLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from. The layout_
   * attributes on the XML root are then ignored.
   */
  @NonNull
  public static ActivityVoiceCloneCreateProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters can be built from
   * it. Attaching is done afterwards with addView, so bind always receives this layout's own root
   * and not the parent. When attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityVoiceCloneCreateProcessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_clone_create_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCloneCreateProcessLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the ID that was not found. The label and the later local variable share a name but
    // live in separate namespaces.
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

      id = R.id.listener_to_other_say_layout;
      ConstraintLayout listenerToOtherSayLayout = ViewBindings.findChildViewById(rootView, id);
      if (listenerToOtherSayLayout == null) {
        break missingId;
      }

      id = R.id.listener_to_other_say_title;
      TextView listenerToOtherSayTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenerToOtherSayTitle == null) {
        break missingId;
      }

      // Taking the root by cast means that a root which is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stop_listener_layout;
      LinearLayout stopListenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopListenerLayout == null) {
        break missingId;
      }

      id = R.id.tip_for_create_voice_clone;
      TextView tipForCreateVoiceClone = ViewBindings.findChildViewById(rootView, id);
      if (tipForCreateVoiceClone == null) {
        break missingId;
      }

      id = R.id.try_listener_layout;
      LinearLayout tryListenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryListenerLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_begin_bottom_layout;
      ConstraintLayout voiceCloneCreateBeginBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneCreateBeginBottomLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_begin_button_layout;
      LinearLayout voiceCloneCreateBeginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneCreateBeginButtonLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_begin_change_text_layout;
      LinearLayout voiceCloneCreateBeginChangeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneCreateBeginChangeTextLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_status_bar;
      StatusBarHeightView voiceCloneCreateStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneCreateStatusBar == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_stop_button_layout;
      LinearLayout voiceCloneCreateStopButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneCreateStopButtonLayout == null) {
        break missingId;
      }

      id = R.id.voice_clone_create_text_tv;
      TextView voiceCloneCreateTextTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneCreateTextTv == null) {
        break missingId;
      }

      id = R.id.voice_clone_recreate_button_layout;
      LinearLayout voiceCloneRecreateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloneRecreateButtonLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the top view and once for the root field.
      return new ActivityVoiceCloneCreateProcessLayoutBinding((ConstraintLayout) rootView, back,
          baseTitleName, listenerToOtherSayLayout, listenerToOtherSayTitle, root,
          stopListenerLayout, tipForCreateVoiceClone, tryListenerLayout,
          voiceCloneCreateBeginBottomLayout, voiceCloneCreateBeginButtonLayout,
          voiceCloneCreateBeginChangeTextLayout, voiceCloneCreateStatusBar,
          voiceCloneCreateStopButtonLayout, voiceCloneCreateTextTv, voiceCloneRecreateButtonLayout);
    }
    // Only the first missing view is reported. For example, if back is found but base_title_name
    // is not, id still holds R.id.base_title_name. getResourceName gives it in
    // package:id/base_title_name form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
