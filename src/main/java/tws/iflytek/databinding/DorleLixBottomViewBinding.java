/*
 * Binds the ai_ask_bottom_view layout, a ConstraintLayout root with nineteen required children.
 * Among them are input and button views, constraint helpers (a Barrier and two Groups), four
 * PAGView instances, a MessageBubbleView and a TwoLineLeadingEllipsisTextView. inflate builds the
 * tree and passes the root to bind. bind resolves each child by id in the order the fields are
 * declared and throws an exception naming the first missing id instead of returning a partial
 * binding. All fields are final and set once, so a binding never switches to another view tree.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritia.ui.view.MessageBubbleView;

import org.libpag.PAGView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.TwoLineLeadingEllipsisTextView;

public final class DorleLixBottomViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id ai_ask_normal_mode_layout, so searching the layout file for the field
   * name will not find it.
   */
  @NonNull
  public final ConstraintLayout dorleLixNormalModeLayout;

  /**
   * A Barrier only positions the views that constrain to it; holding it here gives access to its
   * referenced ids, not to drawing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout categoryNameLayout;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final MessageBubbleView categoryTipMbv;

  @NonNull
  public final ImageView changeToTextIv;

  @NonNull
  public final ImageView changeToVoiceIv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView ivExitAiAssistant;

  @NonNull
  public final ConstraintLayout maskLayout;

  @NonNull
  public final TextView pushToTalkTv;

  @NonNull
  public final ImageView sendIv;

  /**
   * Visibility set on a Group is applied to each view it references, so changing this one field
   * shows or hides several children at once; voiceInputGroup behaves the same way.
   */
  @NonNull
  public final Group textInputGroup;

  @NonNull
  public final TwoLineLeadingEllipsisTextView tvVoiceAssistant;

  /**
   * The four PAGView fields are bound separately, and bind fails if any one of them is absent from
   * the layout, even when a caller uses only some.
   */
  @NonNull
  public final PAGView voiceAssistantMaskA;

  @NonNull
  public final PAGView voiceAssistantMaskB;

  @NonNull
  public final PAGView voiceAssistantMaskCForElse;

  @NonNull
  public final PAGView voiceAssistantMaskCForListening;

  @NonNull
  public final Group voiceInputGroup;

  public DorleLixBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dorleLixNormalModeLayout, @NonNull Barrier barrier,
      @NonNull ConstraintLayout categoryNameLayout, @NonNull TextView categoryNameTv,
      @NonNull MessageBubbleView categoryTipMbv, @NonNull ImageView changeToTextIv,
      @NonNull ImageView changeToVoiceIv, @NonNull EditText inputEt,
      @NonNull ImageView ivExitAiAssistant, @NonNull ConstraintLayout maskLayout,
      @NonNull TextView pushToTalkTv, @NonNull ImageView sendIv, @NonNull Group textInputGroup,
      @NonNull TwoLineLeadingEllipsisTextView tvVoiceAssistant, @NonNull PAGView voiceAssistantMaskA,
      @NonNull PAGView voiceAssistantMaskB, @NonNull PAGView voiceAssistantMaskCForElse,
      @NonNull PAGView voiceAssistantMaskCForListening, @NonNull Group voiceInputGroup) {
    this.rootView = rootView;
    this.dorleLixNormalModeLayout = dorleLixNormalModeLayout;
    this.barrier = barrier;
    this.categoryNameLayout = categoryNameLayout;
    this.categoryNameTv = categoryNameTv;
    this.categoryTipMbv = categoryTipMbv;
    this.changeToTextIv = changeToTextIv;
    this.changeToVoiceIv = changeToVoiceIv;
    this.inputEt = inputEt;
    this.ivExitAiAssistant = ivExitAiAssistant;
    this.maskLayout = maskLayout;
    this.pushToTalkTv = pushToTalkTv;
    this.sendIv = sendIv;
    this.textInputGroup = textInputGroup;
    this.tvVoiceAssistant = tvVoiceAssistant;
    this.voiceAssistantMaskA = voiceAssistantMaskA;
    this.voiceAssistantMaskB = voiceAssistantMaskB;
    this.voiceAssistantMaskCForElse = voiceAssistantMaskCForElse;
    this.voiceAssistantMaskCForListening = voiceAssistantMaskCForListening;
    this.voiceInputGroup = voiceInputGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorleLixBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleLixBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates ai_ask_bottom_view, whose name differs from this class, so renaming that XML file
    // breaks this reference at compile time.
    View root = inflater.inflate(R.layout.ai_ask_bottom_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleLixBottomViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break here reports ai_ask_normal_mode_layout
      // and no later view is checked.
      id = R.id.ai_ask_normal_mode_layout;
      ConstraintLayout dorleLixNormalModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dorleLixNormalModeLayout == null) {
        break missingId;
      }

      // Taken from com.vl.sbc.R rather than the imported headset R class; the id must still match
      // the barrier inside this layout, or bind stops here.
      id = com.vl.sbc.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.category_name_layout;
      ConstraintLayout categoryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameLayout == null) {
        break missingId;
      }

      id = R.id.category_name_tv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.category_tip_mbv;
      MessageBubbleView categoryTipMbv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTipMbv == null) {
        break missingId;
      }

      id = R.id.change_to_text_iv;
      ImageView changeToTextIv = ViewBindings.findChildViewById(rootView, id);
      if (changeToTextIv == null) {
        break missingId;
      }

      id = R.id.change_to_voice_iv;
      ImageView changeToVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (changeToVoiceIv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.iv_exit_ai_assistant;
      ImageView ivExitAiAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivExitAiAssistant == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      ConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.push_to_talk_tv;
      TextView pushToTalkTv = ViewBindings.findChildViewById(rootView, id);
      if (pushToTalkTv == null) {
        break missingId;
      }

      id = R.id.send_iv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.text_input_group;
      Group textInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (textInputGroup == null) {
        break missingId;
      }

      id = R.id.tv_voice_assistant;
      // findChildViewById returns a generic type that is cast on assignment, so a plain TextView
      // under this id would fail with ClassCastException rather than the missing-view error.
      TwoLineLeadingEllipsisTextView tvVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.voice_assistant_mask_a;
      PAGView voiceAssistantMaskA = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantMaskA == null) {
        break missingId;
      }

      id = R.id.voice_assistant_mask_b;
      PAGView voiceAssistantMaskB = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantMaskB == null) {
        break missingId;
      }

      id = R.id.voice_assistant_mask_c_for_else;
      PAGView voiceAssistantMaskCForElse = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantMaskCForElse == null) {
        break missingId;
      }

      id = R.id.voice_assistant_mask_c_for_listening;
      PAGView voiceAssistantMaskCForListening = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantMaskCForListening == null) {
        break missingId;
      }

      id = R.id.voice_input_group;
      Group voiceInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputGroup == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast to ConstraintLayout,
      // which throws ClassCastException if the layout's top view has another type.
      return new DorleLixBottomViewBinding((ConstraintLayout) rootView, dorleLixNormalModeLayout, barrier,
          categoryNameLayout, categoryNameTv, categoryTipMbv, changeToTextIv, changeToVoiceIv,
          inputEt, ivExitAiAssistant, maskLayout, pushToTalkTv, sendIv, textInputGroup,
          tvVoiceAssistant, voiceAssistantMaskA, voiceAssistantMaskB, voiceAssistantMaskCForElse,
          voiceAssistantMaskCForListening, voiceInputGroup);
    }
    // Only the last assigned id survives the break: a layout missing both send_iv and
    // voice_input_group reports send_iv, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
