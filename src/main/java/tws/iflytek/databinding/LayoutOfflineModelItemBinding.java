/*
 * Binds the offline model row layout: a ConstraintLayout root with a model name, a download state
 * text and four text views named as cancel, delete, download and update buttons. A caller inflates
 * it through inflate, which calls bind, or binds an existing view directly. bind finds all six
 * children by ID and throws a NullPointerException naming the first absent one, so every field of
 * a returned binding is non-null. The fields are final and assigned once in the constructor.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class LayoutOfflineModelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final TextView downloadState;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView updateBtn;

  public LayoutOfflineModelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView deleteBtn, @NonNull TextView downloadBtn,
      @NonNull TextView downloadState, @NonNull TextView modelName, @NonNull TextView updateBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.downloadBtn = downloadBtn;
    this.downloadState = downloadState;
    this.modelName = modelName;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true the view is then added to parent explicitly,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_offline_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineModelItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // IDs are checked in declaration order, cancel first and update last. A layout missing both
      // delete_btn_id and update_btn_id fails on delete_btn_id.
      id = R.id.cancel_btn_id;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn_id;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.download_btn_id;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_state_id;
      TextView downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.model_name_id;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.update_btn_id;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast assumes the outermost view is a ConstraintLayout. Any other type throws
      // ClassCastException here, after all six lookups have passed.
      return new LayoutOfflineModelItemBinding((ConstraintLayout) rootView, cancelBtn, deleteBtn,
          downloadBtn, downloadState, modelName, updateBtn);
    }
    // id holds the ID of the lookup that broke out, because each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
