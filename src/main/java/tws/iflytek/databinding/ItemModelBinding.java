/*
 * Gives typed access to an engine entry whose LinearLayout root contains an icon ImageView, a
 * nested LinearLayout and a name TextView. The inflate methods inflate the layout and then call
 * bind. bind resolves the children by their resource ids and stores them under field names that
 * differ from those ids.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

/**
 * ViewBinding for item_model.xml
 */
public final class ItemModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView engineIcon;

  @NonNull
  public final LinearLayout engineContent;

  @NonNull
  public final TextView engineName;

  /**
   * ivEngine becomes engineIcon, llEngineContent becomes engineContent and tvEngine becomes
   * engineName; code outside sees only the field names.
   */
  public ItemModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEngine,
      @NonNull LinearLayout llEngineContent, @NonNull TextView tvEngine) {
    this.root = rootView;
    this.engineIcon = ivEngine;
    this.engineContent = llEngineContent;
    this.engineName = tvEngine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false at inflation. The addView below attaches instead and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are iv_engine, ll_engine_content and tv_engine, matching the local names rather
      // than the fields. A missing view is therefore reported under its resource name, such as
      // id/tv_engine.
      id = R.id.iv_engine;
      ImageView ivEngine = ViewBindings.findChildViewById(rootView, id);
      if (ivEngine == null) {
        break missingId;
      }

      id = R.id.ll_engine_content;
      LinearLayout llEngineContent = ViewBindings.findChildViewById(rootView, id);
      if (llEngineContent == null) {
        break missingId;
      }

      id = R.id.tv_engine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      return new ItemModelBinding((LinearLayout) rootView, ivEngine, llEngineContent, tvEngine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
