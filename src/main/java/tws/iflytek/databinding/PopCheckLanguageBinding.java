/*
 * Wraps the pop_check_language layout. bind finds eight child views by id under a LinearLayout
 * root. Three RelativeLayout rows (china_language, english_language, follow_the_transcript) each
 * have a matching check_* ImageView, and there is also a close ImageView and a TextView. The
 * inflate methods create the layout and pass it to bind. bind returns every view together or
 * throws a NullPointerException for the first id it cannot find.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Each row layout and its check image are separate fields, so callers reach the image directly
 * rather than searching inside the row.
 */
public final class PopCheckLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkChinaLanguage;

  @NonNull
  public final ImageView checkEnglishLanguage;

  @NonNull
  public final ImageView checkFollowTheTranscript;

  @NonNull
  public final RelativeLayout chinaLanguage;

  @NonNull
  public final RelativeLayout englishLanguage;

  @NonNull
  public final RelativeLayout followTheTranscript;

  @NonNull
  public final ImageView languageClose;

  @NonNull
  public final TextView tvPopCheckLanguage;

  /**
   * Takes the views as given, without null checks; only bind guarantees that they are non-null.
   */
  public PopCheckLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkChinaLanguage, @NonNull ImageView checkEnglishLanguage,
      @NonNull ImageView checkFollowTheTranscript, @NonNull RelativeLayout chinaLanguage,
      @NonNull RelativeLayout englishLanguage, @NonNull RelativeLayout followTheTranscript,
      @NonNull ImageView languageClose, @NonNull TextView tvPopCheckLanguage) {
    this.rootView = rootView;
    this.checkChinaLanguage = checkChinaLanguage;
    this.checkEnglishLanguage = checkEnglishLanguage;
    this.checkFollowTheTranscript = checkFollowTheTranscript;
    this.chinaLanguage = chinaLanguage;
    this.englishLanguage = englishLanguage;
    this.followTheTranscript = followTheTranscript;
    this.languageClose = languageClose;
    this.tvPopCheckLanguage = tvPopCheckLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCheckLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and addView attaches the root only when
   * attachToParent is true. A null parent then causes a NullPointerException.
   */
  @NonNull
  public static PopCheckLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_check_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCheckLanguageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The three check_* images are looked up before their row layouts. If an image and its row are
    // both missing, the error names the image.
    missingId: {
      id = R.id.check_china_language;
      // findChildViewById returns a generic type, so this assignment casts to ImageView. A view of
      // another class under this id throws ClassCastException instead of falling through to the
      // null check.
      ImageView checkChinaLanguage = ViewBindings.findChildViewById(rootView, id);
      if (checkChinaLanguage == null) {
        break missingId;
      }

      id = R.id.check_english_language;
      ImageView checkEnglishLanguage = ViewBindings.findChildViewById(rootView, id);
      if (checkEnglishLanguage == null) {
        break missingId;
      }

      id = R.id.check_follow_the_transcript;
      ImageView checkFollowTheTranscript = ViewBindings.findChildViewById(rootView, id);
      if (checkFollowTheTranscript == null) {
        break missingId;
      }

      id = R.id.china_language;
      // The rows must be RelativeLayout or a subclass. A row built as another ViewGroup fails this
      // implicit cast.
      RelativeLayout chinaLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chinaLanguage == null) {
        break missingId;
      }

      id = R.id.english_language;
      RelativeLayout englishLanguage = ViewBindings.findChildViewById(rootView, id);
      if (englishLanguage == null) {
        break missingId;
      }

      id = R.id.follow_the_transcript;
      RelativeLayout followTheTranscript = ViewBindings.findChildViewById(rootView, id);
      if (followTheTranscript == null) {
        break missingId;
      }

      id = R.id.language_close;
      ImageView languageClose = ViewBindings.findChildViewById(rootView, id);
      if (languageClose == null) {
        break missingId;
      }

      id = R.id.tv_pop_check_language;
      TextView tvPopCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCheckLanguage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws if the top view is not
      // a LinearLayout.
      return new PopCheckLanguageBinding((LinearLayout) rootView, checkChinaLanguage,
          checkEnglishLanguage, checkFollowTheTranscript, chinaLanguage, englishLanguage,
          followTheTranscript, languageClose, tvPopCheckLanguage);
    }
    // id holds the id of the lookup that returned null, converted here to a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
