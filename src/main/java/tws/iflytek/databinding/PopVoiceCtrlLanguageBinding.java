/*
 * Wraps the pop_voice_ctrl_language layout, exposing its LinearLayout root, two RelativeLayouts,
 * two check ImageViews and a close ImageView as typed fields. Callers inflate or bind once; bind
 * resolves all five children by id in order and throws if any is absent, so a binding it returns
 * never holds a null field.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopVoiceCtrlLanguageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView checkChinaLanguage;

  public final ImageView checkEnglishLanguage;

  public final RelativeLayout chinaLanguage;

  public final RelativeLayout englishLanguage;

  public final ImageView languageClose;

  /**
   * Each argument is stored as is, with no check, so a caller other than bind must supply non-null
   * views itself.
   */
  public PopVoiceCtrlLanguageBinding(LinearLayout rootView, ImageView checkChinaLanguage,
      ImageView checkEnglishLanguage, RelativeLayout chinaLanguage, RelativeLayout englishLanguage,
      ImageView languageClose) {
    this.rootView = rootView;
    this.checkChinaLanguage = checkChinaLanguage;
    this.checkEnglishLanguage = checkEnglishLanguage;
    this.chinaLanguage = chinaLanguage;
    this.englishLanguage = englishLanguage;
    this.languageClose = languageClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's layout_ attributes, since there is no container to
   * build layout params from.
   */
  public static PopVoiceCtrlLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopVoiceCtrlLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_voice_ctrl_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopVoiceCtrlLanguageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_china_language;
      // findChildViewById is generic, so a view under this id that is not an ImageView fails with
      // ClassCastException on this assignment rather than returning null.
      ImageView checkChinaLanguage = ViewBindings.findChildViewById(rootView, id);
      if (checkChinaLanguage == null) {
        break missingId;
      }

      id = R.id.check_english_language;
      ImageView checkEnglishLanguage = ViewBindings.findChildViewById(rootView, id);
      if (checkEnglishLanguage == null) {
        break missingId;
      }

      id = R.id.china_language;
      RelativeLayout chinaLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chinaLanguage == null) {
        break missingId;
      }

      id = R.id.english_language;
      RelativeLayout englishLanguage = ViewBindings.findChildViewById(rootView, id);
      if (englishLanguage == null) {
        break missingId;
      }

      id = R.id.language_close;
      ImageView languageClose = ViewBindings.findChildViewById(rootView, id);
      if (languageClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopVoiceCtrlLanguageBinding((LinearLayout) rootView, checkChinaLanguage,
          checkEnglishLanguage, chinaLanguage, englishLanguage, languageClose);
    }
    // Only one id is reported: if both english_language and language_close are missing, the break
    // happens at english_language and the message names it alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
