/*
 * Holds a typed reference to each view of the ai_summary_layot layout, so callers read fields
 * instead of searching the tree by ID. Both inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind looks up fifteen child IDs in a fixed order. It
 * then either builds the instance from the RelativeLayout root and those children, or throws
 * naming the first ID it could not find. Every field is final and set once, so an instance stays
 * tied to the one view tree it was built from.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import tws.iflytek.headset.R;

public final class AiSummaryLayotBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout by bind and returned unchanged by getRoot.
   */
  public final RelativeLayout rootView;

  public final PAGView aiLoading;

  public final LinearLayout aiLoadingLayout;

  public final ImageView aiSummaryLike;

  public final ImageView aiSummaryUnlike;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  public final Button get;

  public final LinearLayout itemEditLayout;

  public final LinearLayout likeAndUnlike;

  public final ScrollView scroll;

  public final TextView summary;

  public final LinearLayout summaryMoreLayout;

  public final ImageView tipImg;

  public final LinearLayout tipLayout;

  public final LinearLayout transNoListLayout;

  /**
   * Only stores the references and checks none of them for null, so a caller that skips bind must
   * supply every view itself.
   */
  public AiSummaryLayotBinding(RelativeLayout rootView, PAGView aiLoading,
      LinearLayout aiLoadingLayout, ImageView aiSummaryLike,
      ImageView aiSummaryUnlike, LinearLayout emptyLayout,
      TextView emptyText, Button get, LinearLayout itemEditLayout,
      LinearLayout likeAndUnlike, ScrollView scroll, TextView summary,
      LinearLayout summaryMoreLayout, ImageView tipImg,
      LinearLayout tipLayout, LinearLayout transNoListLayout) {
    this.rootView = rootView;
    this.aiLoading = aiLoading;
    this.aiLoadingLayout = aiLoadingLayout;
    this.aiSummaryLike = aiSummaryLike;
    this.aiSummaryUnlike = aiSummaryUnlike;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.get = get;
    this.itemEditLayout = itemEditLayout;
    this.likeAndUnlike = likeAndUnlike;
    this.scroll = scroll;
    this.summary = summary;
    this.summaryMoreLayout = summaryMoreLayout;
    this.tipImg = tipImg;
    this.tipLayout = tipLayout;
    this.transNoListLayout = transNoListLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for, so the root's own
   * layout attributes take effect only once a caller adds it somewhere.
   */
  public static AiSummaryLayotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiSummaryLayotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater create layout params that
    // suit parent, and leaves attaching to the flag checked below.
    View root = inflater.inflate(R.layout.ai_summary_layot, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * The root must contain every ID looked up below and must itself be a RelativeLayout; otherwise
   * bind throws NullPointerException or ClassCastException.
   */
  public static AiSummaryLayotBinding bind(View rootView) {
    // Keeps the ID of the lookup in progress, so the error path after a break still knows which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so reaching the
    // return means all fifteen views were found. Lookups run in the order shown: if summary and
    // tip_img are both absent, only summary is reported.
    missingId: {
      id = R.id.ai_loading;
      PAGView aiLoading = ViewBindings.findChildViewById(rootView, id);
      if (aiLoading == null) {
        break missingId;
      }

      id = R.id.ai_loading_layout;
      LinearLayout aiLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingLayout == null) {
        break missingId;
      }

      id = R.id.ai_summary_like;
      ImageView aiSummaryLike = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryLike == null) {
        break missingId;
      }

      id = R.id.ai_summary_unlike;
      ImageView aiSummaryUnlike = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryUnlike == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.get;
      Button get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.item_edit_layout;
      LinearLayout itemEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEditLayout == null) {
        break missingId;
      }

      id = R.id.like_and_unlike;
      LinearLayout likeAndUnlike = ViewBindings.findChildViewById(rootView, id);
      if (likeAndUnlike == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_more_layout;
      LinearLayout summaryMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryMoreLayout == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.trans_no_list_layout;
      LinearLayout transNoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (transNoListLayout == null) {
        break missingId;
      }

      // The cast happens only here, so a root of another type fails after all children have been
      // found.
      return new AiSummaryLayotBinding((RelativeLayout) rootView, aiLoading, aiLoadingLayout,
          aiSummaryLike, aiSummaryUnlike, emptyLayout, emptyText, get, itemEditLayout, likeAndUnlike,
          scroll, summary, summaryMoreLayout, tipImg, tipLayout, transNoListLayout);
    }
    // Converts the numeric ID into its package:type/name form for the message; getResourceName
    // itself throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
