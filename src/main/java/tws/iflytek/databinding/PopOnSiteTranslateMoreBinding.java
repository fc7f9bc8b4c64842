/*
 * Wraps the pop_on_site_translate_more layout, whose root is a ConstraintLayout. The layout holds
 * three option rows (adjust font, read speed, use guide), each with its own ImageView, plus a
 * title row and a close icon. inflate builds the tree from R.layout.pop_on_site_translate_more and
 * calls bind. bind resolves the nine id'd children in a fixed order and either returns an instance
 * with every field set or throws NullPointerException naming the first absent child.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * Holds direct references to the root view and to the views that have IDs
 * in the pop_on_site_translate_more layout.
 */
public final class PopOnSiteTranslateMoreBinding implements ViewBinding {

  /**
   * Top ConstraintLayout of the layout; getRoot returns it, and bind casts the given view to this
   * type.
   */
  public final ConstraintLayout root;

  /**
   * Icon inside the adjust-font row; adjustFontLayout is the row container looked up separately.
   */
  public final ImageView adjustFontIv;

  /**
   * Container for the adjust-font option, typed as ConstraintLayout, so the layout must declare
   * that view class for the assignment to succeed.
   */
  public final ConstraintLayout adjustFontLayout;

  public final ImageView closeIv;

  public final ImageView readSpeedIv;

  public final ConstraintLayout readSpeedLayout;

  public final TextView title;

  /**
   * Container holding the title row; title itself is looked up with an id from com.vl.sbc.R.
   */
  public final ConstraintLayout titleLayout;

  public final ImageView useGuideIv;

  public final ConstraintLayout useGuideLayout;

  public PopOnSiteTranslateMoreBinding(ConstraintLayout rootView, ImageView adjustFontIv,
      ConstraintLayout adjustFontLayout, ImageView closeIv, ImageView readSpeedIv,
      ConstraintLayout readSpeedLayout, TextView title, ConstraintLayout titleLayout,
      ImageView useGuideIv, ConstraintLayout useGuideLayout) {
    this.root = rootView;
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
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PopOnSiteTranslateMoreBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout_ attributes are then not
    // applied, so the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  public static PopOnSiteTranslateMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the returned view is this layout's root, not parent; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_on_site_translate_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopOnSiteTranslateMoreBinding bind(View rootView) {
    int id;
    // Each step writes id before the lookup so a break leaves the failing id in place. Order
    // matters for reporting: if both read_speed_iv and title are absent, only read_speed_iv is
    // named.
    missingId: {
      id = R.id.adjust_font_iv;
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

      // Unlike the other eight ids, this one is read from com.vl.sbc.R.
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

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new PopOnSiteTranslateMoreBinding((ConstraintLayout) rootView, adjustFontIv,
          adjustFontLayout, closeIv, readSpeedIv, readSpeedLayout, title, titleLayout, useGuideIv,
          useGuideLayout);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
