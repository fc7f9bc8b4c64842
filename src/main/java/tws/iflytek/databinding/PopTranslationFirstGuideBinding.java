/*
 * Binds the pop_translation_first_guide layout, rooted at a ConstraintLayout, to six typed view
 * fields. inflate creates the tree and hands the root to bind. bind resolves the children by id in
 * order and throws a NullPointerException naming the first one that is absent. The constructor
 * only stores what bind found.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopTranslationFirstGuideBinding implements ViewBinding {
  /**
   * The same object as the root given to bind; getRoot returns it typed as ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout translationFirstGuideButtons;

  public final ConstraintLayout translationFirstGuideContent;

  public final TextView translationFirstGuideDesc;

  public final TextView translationFirstGuideStart;

  public final TextView translationFirstGuideTitle;

  public final TextView translationFirstGuideView;

  public PopTranslationFirstGuideBinding(ConstraintLayout rootView,
      LinearLayout translationFirstGuideButtons,
      ConstraintLayout translationFirstGuideContent,
      TextView translationFirstGuideDesc, TextView translationFirstGuideStart,
      TextView translationFirstGuideTitle, TextView translationFirstGuideView) {
    this.rootView = rootView;
    this.translationFirstGuideButtons = translationFirstGuideButtons;
    this.translationFirstGuideContent = translationFirstGuideContent;
    this.translationFirstGuideDesc = translationFirstGuideDesc;
    this.translationFirstGuideStart = translationFirstGuideStart;
    this.translationFirstGuideTitle = translationFirstGuideTitle;
    this.translationFirstGuideView = translationFirstGuideView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopTranslationFirstGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopTranslationFirstGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView on request keeps the layout params from a non-null
    // parent; a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.pop_translation_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopTranslationFirstGuideBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.translation_first_guide_buttons;
      LinearLayout translationFirstGuideButtons = ViewBindings.findChildViewById(rootView, id);
      if (translationFirstGuideButtons == null) {
        break missingId;
      }

      // translation_first_guide_content is a ConstraintLayout found beneath the root, so it is a
      // separate object from rootView even though both share the type.
      id = R.id.translation_first_guide_content;
      ConstraintLayout translationFirstGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (translationFirstGuideContent == null) {
        break missingId;
      }

      id = R.id.translation_first_guide_desc;
      TextView translationFirstGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (translationFirstGuideDesc == null) {
        break missingId;
      }

      id = R.id.translation_first_guide_start;
      TextView translationFirstGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (translationFirstGuideStart == null) {
        break missingId;
      }

      id = R.id.translation_first_guide_title;
      TextView translationFirstGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (translationFirstGuideTitle == null) {
        break missingId;
      }

      id = R.id.translation_first_guide_view;
      TextView translationFirstGuideView = ViewBindings.findChildViewById(rootView, id);
      if (translationFirstGuideView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the search only covers descendants; a root
      // of another class throws ClassCastException.
      return new PopTranslationFirstGuideBinding((ConstraintLayout) rootView,
          translationFirstGuideButtons, translationFirstGuideContent, translationFirstGuideDesc,
          translationFirstGuideStart, translationFirstGuideTitle, translationFirstGuideView);
    }
    // If translation_first_guide_start is missing, the message ends with
    // package:id/translation_first_guide_start, and the title and view lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
