/*
 * Wraps the qa_feedback_layout layout, exposing its LinearLayout root and six children, among them
 * a custom XCheckBox. inflate hands the inflated view to bind, which looks up each child by id in
 * order and throws on the first missing one; the rootview field is not looked up but is the root
 * itself.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;

public final class QaFeedbackLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout deleteRecord;

  public final LinearLayout qaRecord;

  public final XCheckBox recordCheck;

  public final TextView recordSize;

  /**
   * Holds the same object as rootView; the two differ only in the case of their names.
   */
  public final LinearLayout rootview;

  public final LinearLayout sendQa;

  public final TextView sendQaTv;

  public QaFeedbackLayoutBinding(LinearLayout rootView, LinearLayout deleteRecord,
      LinearLayout qaRecord, XCheckBox recordCheck, TextView recordSize, LinearLayout rootview,
      LinearLayout sendQa, TextView sendQaTv) {
    this.rootView = rootView;
    this.deleteRecord = deleteRecord;
    this.qaRecord = qaRecord;
    this.recordCheck = recordCheck;
    this.recordSize = recordSize;
    this.rootview = rootview;
    this.sendQa = sendQa;
    this.sendQaTv = sendQaTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static QaFeedbackLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  public static QaFeedbackLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QaFeedbackLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete_record;
      LinearLayout deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.qa_record;
      LinearLayout qaRecord = ViewBindings.findChildViewById(rootView, id);
      if (qaRecord == null) {
        break missingId;
      }

      id = R.id.record_check;
      // The view under record_check must be an XCheckBox or a subclass of it, or this assignment
      // throws ClassCastException.
      XCheckBox recordCheck = ViewBindings.findChildViewById(rootView, id);
      if (recordCheck == null) {
        break missingId;
      }

      id = R.id.record_size;
      TextView recordSize = ViewBindings.findChildViewById(rootView, id);
      if (recordSize == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never trigger the missing-view exception; the
      // cast fails with ClassCastException if the root is not a LinearLayout, before send_qa is
      // checked.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.send_qa;
      LinearLayout sendQa = ViewBindings.findChildViewById(rootView, id);
      if (sendQa == null) {
        break missingId;
      }

      id = R.id.send_qa_tv;
      TextView sendQaTv = ViewBindings.findChildViewById(rootView, id);
      if (sendQaTv == null) {
        break missingId;
      }

      return new QaFeedbackLayoutBinding((LinearLayout) rootView, deleteRecord, qaRecord,
          recordCheck, recordSize, rootview, sendQa, sendQaTv);
    }
    // For example, with every view present except send_qa_tv, id is R.id.send_qa_tv here and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
