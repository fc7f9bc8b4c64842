/*
 * Binds the view_guide_translate_help_hint layout, whose root FrameLayout is also the hint frame.
 * inflate creates the layout and passes it to bind, which checks for null and stores the root in
 * both fields.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tws.iflytek.headset.R;

public final class ViewGuideTranslateHelpHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * When built by bind this is the same object as rootFrame, since no child is looked up.
   */
  @NonNull
  public final FrameLayout hintFrame;

  public ViewGuideTranslateHelpHintBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guideTranslateHelpHint) {
    this.rootFrame = rootView;
    this.hintFrame = guideTranslateHelpHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ViewGuideTranslateHelpHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideTranslateHelpHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_translate_help_hint, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideTranslateHelpHintBinding bind(@NonNull View rootView) {
    // No lookup would dereference the root, so without this check a null root would reach the
    // constructor and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the hint view, so it is cast rather than searched for; a
    // non-FrameLayout root throws ClassCastException.
    FrameLayout guideTranslateHelpHint = (FrameLayout) rootView;

    return new ViewGuideTranslateHelpHintBinding((FrameLayout) rootView, guideTranslateHelpHint);
  }
}
