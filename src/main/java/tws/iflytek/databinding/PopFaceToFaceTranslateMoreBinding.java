/*
 * Inflates pop_face_to_face_translate_more, whose root is a ConstraintLayout, and holds nine of
 * its children. These are an ImageView and ConstraintLayout pair for each of three rows (adjust
 * font, read speed, use guide), a close ImageView, and a title TextView with its own
 * ConstraintLayout. inflate creates the unattached tree, optionally adds it to the parent, then
 * passes it to bind. bind looks up each child in field order and builds the binding from all nine.
 * On the first one missing, it instead throws a NullPointerException carrying that id's resource
 * name.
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

public final class PopFaceToFaceTranslateMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjustFontIv;

  /**
   * One of three ConstraintLayout rows; each is paired with the ImageView declared just before it.
   */
  @NonNull
  public final ConstraintLayout adjustFontLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView readSpeedIv;

  @NonNull
  public final ConstraintLayout readSpeedLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView useGuideIv;

  @NonNull
  public final ConstraintLayout useGuideLayout;

  /**
   * Takes the root and nine children in the order bind resolves them.
   */
  public PopFaceToFaceTranslateMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustFontIv, @NonNull ConstraintLayout adjustFontLayout,
      @NonNull ImageView closeIv, @NonNull ImageView readSpeedIv,
      @NonNull ConstraintLayout readSpeedLayout, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView useGuideIv,
      @NonNull ConstraintLayout useGuideLayout) {
    this.rootView = rootView;
    this.adjustFontIv = adjustFontIv;
    this.adjustFontLayout = adjustFontLayout;
    this.closeIv = closeIv;
    this.readSpeedIv = readSpeedIv;
    this.readSpeedLayout = readSpeedLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.useGuideIv = useGuideIv;
    this.useGuideLayout = useGuideLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is a ConstraintLayout rather than a LinearLayout, so getRoot returns that type.
    return rootView;
  }

  @NonNull
  public static PopFaceToFaceTranslateMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and its root layout_ attributes are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFaceToFaceTranslateMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the ConstraintLayout root
    // that bind casts.
    View root = inflater.inflate(R.layout.pop_face_to_face_translate_more, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFaceToFaceTranslateMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.adjust_font_iv;
      // The assignment casts the found view to ImageView. Another widget type under this id throws
      // ClassCastException instead of being reported as missing.
      ImageView adjustFontIv = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontIv == null) {
        break missingId;
      }

      id = R.id.adjust_font_layout;
      ConstraintLayout adjustFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontLayout == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.read_speed_iv;
      ImageView readSpeedIv = ViewBindings.findChildViewById(rootView, id);
      if (readSpeedIv == null) {
        break missingId;
      }

      id = R.id.read_speed_layout;
      ConstraintLayout readSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (readSpeedLayout == null) {
        break missingId;
      }

      // title's id is drawn from another package's R class rather than the app's own R.
      id = com.vl.sbc.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.use_guide_iv;
      ImageView useGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (useGuideIv == null) {
        break missingId;
      }

      id = R.id.use_guide_layout;
      ConstraintLayout useGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (useGuideLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new PopFaceToFaceTranslateMoreBinding((ConstraintLayout) rootView, adjustFontIv,
          adjustFontLayout, closeIv, readSpeedIv, readSpeedLayout, title, titleLayout, useGuideIv,
          useGuideLayout);
    }
    // id still holds the failed lookup. For example, if the first five views are found but title
    // is absent, the reported name is the title resource's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
