/*
 * Binds pop_mind_map_share, a ConstraintLayout-rooted layout with a back icon, two rows with ids
 * ll_jpeg and ll_markdown, a title row and a title TextView. Both inflate overloads end in bind,
 * which resolves the five ids in that order. The first absent id stops construction, so a returned
 * binding holds five non-null children and the root.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class PopMindMapShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llJpeg;

  @NonNull
  public final LinearLayout llMarkdown;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments as given. The order must follow bind's call, since three arguments are
   * LinearLayouts and a mix-up would still compile.
   */
  public PopMindMapShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llJpeg, @NonNull LinearLayout llMarkdown, @NonNull LinearLayout llTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llJpeg = llJpeg;
    this.llMarkdown = llMarkdown;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMindMapShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMindMapShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_mind_map_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMindMapShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error path below can name whichever view was
    // missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_jpeg;
      LinearLayout llJpeg = ViewBindings.findChildViewById(rootView, id);
      if (llJpeg == null) {
        break missingId;
      }

      id = R.id.ll_markdown;
      LinearLayout llMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (llMarkdown == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new PopMindMapShareBinding((ConstraintLayout) rootView, ivBack, llJpeg, llMarkdown,
          llTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
