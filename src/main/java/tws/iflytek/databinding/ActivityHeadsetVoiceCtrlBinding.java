/*
 * Holds direct references to the views of the headset voice control screen, so callers skip
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id, stops at the first one not found and throws an exception
 * naming it. Otherwise it passes the views to the constructor. The fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;

public final class ActivityHeadsetVoiceCtrlBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final XCheckBox hVoiceCtrlCheck;

  public final FrameLayout hVoiceCtrlContainer;

  public final TextView hVoiceCtrlLang;

  public final LinearLayout hVoiceCtrlLangLayout;

  /**
   * Same object as rootView, because bind casts the root view a second time and passes it in here.
   */
  public final LinearLayout root;

  public final StatusBarHeightView title;

  public final TextView tvEarbudsAiTip;

  public ActivityHeadsetVoiceCtrlBinding(LinearLayout rootView,
      XCheckBox hVoiceCtrlCheck, FrameLayout hVoiceCtrlContainer,
      TextView hVoiceCtrlLang, LinearLayout hVoiceCtrlLangLayout,
      LinearLayout root, StatusBarHeightView title,
      TextView tvEarbudsAiTip) {
    this.rootView = rootView;
    this.hVoiceCtrlCheck = hVoiceCtrlCheck;
    this.hVoiceCtrlContainer = hVoiceCtrlContainer;
    this.hVoiceCtrlLang = hVoiceCtrlLang;
    this.hVoiceCtrlLangLayout = hVoiceCtrlLangLayout;
    this.root = root;
    this.title = title;
    this.tvEarbudsAiTip = tvEarbudsAiTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHeadsetVoiceCtrlBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the returned root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityHeadsetVoiceCtrlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only reads layout params from parent, and addView below does
    // the attaching; a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_headset_voice_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHeadsetVoiceCtrlBinding bind(View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.h_voice_ctrl_check;
      // Lookups run in this fixed order, and the first view not found decides which id the
      // exception names; for example, a missing h_voice_ctrl_lang leaves id at
      // R.id.h_voice_ctrl_lang when the block is left.
      XCheckBox hVoiceCtrlCheck = ViewBindings.findChildViewById(rootView, id);
      if (hVoiceCtrlCheck == null) {
        break missingId;
      }

      id = R.id.h_voice_ctrl_container;
      FrameLayout hVoiceCtrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (hVoiceCtrlContainer == null) {
        break missingId;
      }

      id = R.id.h_voice_ctrl_lang;
      TextView hVoiceCtrlLang = ViewBindings.findChildViewById(rootView, id);
      if (hVoiceCtrlLang == null) {
        break missingId;
      }

      id = R.id.h_voice_ctrl_lang_layout;
      LinearLayout hVoiceCtrlLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (hVoiceCtrlLangLayout == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast fails with ClassCastException instead
      // of the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      // This id comes from the R class of com.vl.sbc rather than the app's own R.
      id = com.vl.sbc.R.id.title;
      StatusBarHeightView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_earbuds_ai_tip;
      TextView tvEarbudsAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEarbudsAiTip == null) {
        break missingId;
      }

      return new ActivityHeadsetVoiceCtrlBinding((LinearLayout) rootView, hVoiceCtrlCheck,
          hVoiceCtrlContainer, hVoiceCtrlLang, hVoiceCtrlLangLayout, root, title, tvEarbudsAiTip);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
