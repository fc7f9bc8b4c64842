/*
 * Binds the dialog_merge_record_confirm layout, a LinearLayout root with eleven required children:
 * an InputView, two ImageViews, two nested LinearLayouts, a MergeRecordRecyclerView, four
 * TextViews and a GradientTextView. inflate builds the tree from the layout and hands it to bind,
 * which finds each child by id in a fixed order and passes them to the constructor. A returned
 * binding therefore has every field set to a view from that tree. Any absent child stops binding
 * with an exception that names it.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.ui.dialog.MergeRecordRecyclerView;
import tws.iflytek.ui.view.GradientTextView;
import tws.iflytek.ui.view.InputView;

public final class DialogMergeRecordConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView cancel;

  public final TextView done;

  public final InputView input;

  public final ImageView notAskAgainIcon;

  public final LinearLayout notAskAgainLayout;

  public final TextView notAskAgain;

  public final MergeRecordRecyclerView recordList;

  public final ImageView smartTitleIcon;

  public final LinearLayout smartTitleLayout;

  public final GradientTextView smartTitle;

  public final TextView tips;

  /**
   * Parameters follow the alphabetical view-id order used by bind, not the field declaration
   * order, and are matched only by position. For example, ivNotAskAgain becomes notAskAgainIcon,
   * llSmartTitle becomes smartTitleLayout, rvList becomes recordList and tvSmartTitle becomes
   * smartTitle. ImageView, LinearLayout and TextView each appear more than once, so swapped
   * arguments compile without error.
   */
  public DialogMergeRecordConfirmBinding(LinearLayout rootView,
      InputView input, ImageView ivNotAskAgain, ImageView ivSmartTitle,
      LinearLayout llNotAskAgain, LinearLayout llSmartTitle,
      MergeRecordRecyclerView rvList, TextView tips, TextView tvCancel,
      TextView tvDone, TextView tvNotAskAgain,
      GradientTextView tvSmartTitle) {
    this.rootView = rootView;
    this.input = input;
    this.notAskAgainIcon = ivNotAskAgain;
    this.smartTitleIcon = ivSmartTitle;
    this.notAskAgainLayout = llNotAskAgain;
    this.smartTitleLayout = llSmartTitle;
    this.recordList = rvList;
    this.tips = tips;
    this.cancel = tvCancel;
    this.done = tvDone;
    this.notAskAgain = tvNotAskAgain;
    this.smartTitle = tvSmartTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMergeRecordConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMergeRecordConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only if attachToParent is set. The parent
    // supplies layout params either way and must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_merge_record_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs eleven lookups in the same order as the constructor parameters. id is overwritten
   * before each search, so a break leaves it at the failing one. If iv_smart_title is absent, the
   * message names it and the eight later ids are never searched.
   */
  public static DialogMergeRecordConfirmBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      InputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_not_ask_again;
      ImageView ivNotAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAskAgain == null) {
        break missingId;
      }

      id = R.id.iv_smart_title;
      ImageView ivSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTitle == null) {
        break missingId;
      }

      id = R.id.ll_not_ask_again;
      LinearLayout llNotAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (llNotAskAgain == null) {
        break missingId;
      }

      id = R.id.ll_smart_title;
      LinearLayout llSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSmartTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MergeRecordRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_not_ask_again;
      TextView tvNotAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAskAgain == null) {
        break missingId;
      }

      id = R.id.tv_smart_title;
      // The result is typed by the target variable, so a view of another class at tv_smart_title
      // fails here with ClassCastException rather than with the missing-view exception.
      GradientTextView tvSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTitle == null) {
        break missingId;
      }

      return new DialogMergeRecordConfirmBinding((LinearLayout) rootView, input, ivNotAskAgain,
          ivSmartTitle, llNotAskAgain, llSmartTitle, rvList, tips, tvCancel, tvDone, tvNotAskAgain,
          tvSmartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
