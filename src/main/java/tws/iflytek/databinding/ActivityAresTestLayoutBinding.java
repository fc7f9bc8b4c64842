/*
 * Holds typed references to every view in the activity_ares_test_layout layout, whose root is a
 * ScrollView, so screen code can reach its buttons, text views, spinners, edit fields and toggle
 * without doing its own id lookups. Either inflate overload builds the view tree and passes it to
 * bind, which finds each child by id in a fixed order and hands all of them to the constructor.
 * bind builds a binding only once all 39 children are found; the first absent one ends it with a
 * NullPointerException that names that resource. All fields are final, so a binding never changes
 * after construction.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;

public final class ActivityAresTestLayoutBinding implements ViewBinding {
  /**
   * The root itself, cast to ScrollView in bind; getRoot returns this same object, so it is the
   * view to set as content or add to a parent.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final Button denoisedFileExportBtn;

  @NonNull
  public final TextView hangup;

  @NonNull
  public final TextView helloWan;

  @NonNull
  public final TextView next;

  @NonNull
  public final Button offlineLogClose;

  @NonNull
  public final Button offlineLogDownload;

  @NonNull
  public final Button offlineLogDownloadCancel;

  @NonNull
  public final Button offlineLogOpenApp;

  @NonNull
  public final Button offlineLogOpenAppBes;

  @NonNull
  public final Button offlineLogOpenBes;

  @NonNull
  public final Button offlineLogQuery;

  @NonNull
  public final TextView offlineLogStatusLeft;

  @NonNull
  public final TextView offlineLogStatusRight;

  @NonNull
  public final TextView pause;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView prev;

  @NonNull
  public final TextView recordStart;

  @NonNull
  public final TextView recordStop;

  @NonNull
  public final Button sendWakeup;

  @NonNull
  public final Button sendWorkmode;

  /**
   * The three Spinner fields come from the spinner, spinner_anc and spinner_vpu_db ids, and bind
   * demands that each of those ids sits on a Spinner.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerAnc;

  @NonNull
  public final Spinner spinnerVpuDb;

  @NonNull
  public final TextView stop;

  @NonNull
  public final Button testCallDialogBtn;

  /**
   * Both EditText fields expose the widgets only; nothing in the binding reads or checks the text
   * they hold.
   */
  @NonNull
  public final EditText testCallDialogPhoneNum;

  @NonNull
  public final EditText testCallDialogPhoneNumSingle;

  @NonNull
  public final Button testCallDialogSingleBtn;

  @NonNull
  public final Button testRejectDialogBtn;

  @NonNull
  public final Button testSendStart;

  @NonNull
  public final Button testSendStop;

  @NonNull
  public final TextView voluDown;

  @NonNull
  public final TextView voluUp;

  /**
   * The one ToggleButton in the binding, found under vpu_switch; a plain Button with that id would
   * not satisfy bind.
   */
  @NonNull
  public final ToggleButton vpuSwitch;

  @NonNull
  public final Button vpuTest;

  @NonNull
  public final Button vpuTestStart;

  @NonNull
  public final Button wakeBtn;

  /**
   * wakeState is looked up last in bind, so when several views are missing the exception names the
   * earliest one in lookup order, not this one.
   */
  @NonNull
  public final TextView wakeState;

  /**
   * Stores each argument unchanged in the field of the same name. The argument order must match
   * the call at the end of bind exactly, and many neighbouring parameters share a type, such as
   * TextView or Button, so a swapped pair would still compile and bind the wrong view.
   */
  public ActivityAresTestLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView accept,
                                        @NonNull Button denoisedFileExportBtn, @NonNull TextView hangup,
      @NonNull TextView helloWan, @NonNull TextView next, @NonNull Button offlineLogClose,
      @NonNull Button offlineLogDownload, @NonNull Button offlineLogDownloadCancel,
      @NonNull Button offlineLogOpenApp, @NonNull Button offlineLogOpenAppBes,
      @NonNull Button offlineLogOpenBes, @NonNull Button offlineLogQuery,
      @NonNull TextView offlineLogStatusLeft, @NonNull TextView offlineLogStatusRight,
      @NonNull TextView pause, @NonNull TextView play, @NonNull TextView prev,
      @NonNull TextView recordStart, @NonNull TextView recordStop, @NonNull Button sendWakeup,
      @NonNull Button sendWorkmode, @NonNull Spinner spinner, @NonNull Spinner spinnerAnc,
      @NonNull Spinner spinnerVpuDb, @NonNull TextView stop, @NonNull Button testCallDialogBtn,
      @NonNull EditText testCallDialogPhoneNum, @NonNull EditText testCallDialogPhoneNumSingle,
      @NonNull Button testCallDialogSingleBtn, @NonNull Button testRejectDialogBtn,
      @NonNull Button testSendStart, @NonNull Button testSendStop, @NonNull TextView voluDown,
      @NonNull TextView voluUp, @NonNull ToggleButton vpuSwitch, @NonNull Button vpuTest,
      @NonNull Button vpuTestStart, @NonNull Button wakeBtn, @NonNull TextView wakeState) {
    this.rootView = rootView;
    this.accept = accept;
    this.denoisedFileExportBtn = denoisedFileExportBtn;
    this.hangup = hangup;
    this.helloWan = helloWan;
    this.next = next;
    this.offlineLogClose = offlineLogClose;
    this.offlineLogDownload = offlineLogDownload;
    this.offlineLogDownloadCancel = offlineLogDownloadCancel;
    this.offlineLogOpenApp = offlineLogOpenApp;
    this.offlineLogOpenAppBes = offlineLogOpenAppBes;
    this.offlineLogOpenBes = offlineLogOpenBes;
    this.offlineLogQuery = offlineLogQuery;
    this.offlineLogStatusLeft = offlineLogStatusLeft;
    this.offlineLogStatusRight = offlineLogStatusRight;
    this.pause = pause;
    this.play = play;
    this.prev = prev;
    this.recordStart = recordStart;
    this.recordStop = recordStop;
    this.sendWakeup = sendWakeup;
    this.sendWorkmode = sendWorkmode;
    this.spinner = spinner;
    this.spinnerAnc = spinnerAnc;
    this.spinnerVpuDb = spinnerVpuDb;
    this.stop = stop;
    this.testCallDialogBtn = testCallDialogBtn;
    this.testCallDialogPhoneNum = testCallDialogPhoneNum;
    this.testCallDialogPhoneNumSingle = testCallDialogPhoneNumSingle;
    this.testCallDialogSingleBtn = testCallDialogSingleBtn;
    this.testRejectDialogBtn = testRejectDialogBtn;
    this.testSendStart = testSendStart;
    this.testSendStop = testSendStop;
    this.voluDown = voluDown;
    this.voluUp = voluUp;
    this.vpuSwitch = vpuSwitch;
    this.vpuTest = vpuTest;
    this.vpuTestStart = vpuTestStart;
    this.wakeBtn = wakeBtn;
    this.wakeState = wakeState;
  }

  /**
   * Returns the ScrollView root, narrowing the return type of ViewBinding.getRoot so callers get a
   * ScrollView without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root then gets no layout params from a container, and
   * attachToParent false keeps the null parent from being used.
   */
  @NonNull
  public static ActivityAresTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree from the layout and binds it; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityAresTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns parent rather
    // than the new root; here root is always the layout's own ScrollView, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_ares_test_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any view is bound.
      parent.addView(root);
    }
    // bind works the same on a detached or a freshly attached root, since it searches only beneath
    // root.
    return bind(root);
  }

  /**
   * Resolves all 39 child views beneath rootView; each step records the id first, then looks it
   * up, and stops at the first miss. rootView must be the ScrollView root of this layout.
   */
  @NonNull
  public static ActivityAresTestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id that failed. For example, if the layout lacks hello_wan, then accept,
    // denoised_file_export_btn and hangup are found, id becomes R.id.hello_wan, the lookup returns
    // null, and the exception names hello_wan.
    missingId: {
      id = R.id.accept;
      // The found view is cast to the declared type on assignment, so a view that carries this id
      // but has another class raises ClassCastException here instead of the missing-view
      // exception.
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.denoised_file_export_btn;
      Button denoisedFileExportBtn = ViewBindings.findChildViewById(rootView, id);
      if (denoisedFileExportBtn == null) {
        break missingId;
      }

      id = R.id.hangup;
      TextView hangup = ViewBindings.findChildViewById(rootView, id);
      if (hangup == null) {
        break missingId;
      }

      id = R.id.hello_wan;
      TextView helloWan = ViewBindings.findChildViewById(rootView, id);
      if (helloWan == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.offline_log_close;
      Button offlineLogClose = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogClose == null) {
        break missingId;
      }

      id = R.id.offline_log_download;
      Button offlineLogDownload = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogDownload == null) {
        break missingId;
      }

      id = R.id.offline_log_download_cancel;
      Button offlineLogDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogDownloadCancel == null) {
        break missingId;
      }

      id = R.id.offline_log_open_app;
      Button offlineLogOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogOpenApp == null) {
        break missingId;
      }

      id = R.id.offline_log_open_app_bes;
      Button offlineLogOpenAppBes = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogOpenAppBes == null) {
        break missingId;
      }

      id = R.id.offline_log_open_bes;
      Button offlineLogOpenBes = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogOpenBes == null) {
        break missingId;
      }

      id = R.id.offline_log_query;
      Button offlineLogQuery = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogQuery == null) {
        break missingId;
      }

      id = R.id.offline_log_status_left;
      TextView offlineLogStatusLeft = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogStatusLeft == null) {
        break missingId;
      }

      id = R.id.offline_log_status_right;
      TextView offlineLogStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (offlineLogStatusRight == null) {
        break missingId;
      }

      id = R.id.pause;
      TextView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prev;
      TextView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.record_start;
      TextView recordStart = ViewBindings.findChildViewById(rootView, id);
      if (recordStart == null) {
        break missingId;
      }

      id = R.id.record_stop;
      TextView recordStop = ViewBindings.findChildViewById(rootView, id);
      if (recordStop == null) {
        break missingId;
      }

      id = R.id.send_wakeup;
      Button sendWakeup = ViewBindings.findChildViewById(rootView, id);
      if (sendWakeup == null) {
        break missingId;
      }

      id = R.id.send_workmode;
      Button sendWorkmode = ViewBindings.findChildViewById(rootView, id);
      if (sendWorkmode == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_anc;
      Spinner spinnerAnc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnc == null) {
        break missingId;
      }

      id = R.id.spinner_vpu_db;
      Spinner spinnerVpuDb = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVpuDb == null) {
        break missingId;
      }

      // Only this id is taken from a different R class than the others, so the search uses the
      // value that class gives stop, and the layout's stop view must carry that same id.
      id = com.vl.sbc.R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.test_call_dialog_btn;
      Button testCallDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (testCallDialogBtn == null) {
        break missingId;
      }

      id = R.id.test_call_dialog_phone_num;
      EditText testCallDialogPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (testCallDialogPhoneNum == null) {
        break missingId;
      }

      id = R.id.test_call_dialog_phone_num_single;
      EditText testCallDialogPhoneNumSingle = ViewBindings.findChildViewById(rootView, id);
      if (testCallDialogPhoneNumSingle == null) {
        break missingId;
      }

      id = R.id.test_call_dialog_single_btn;
      Button testCallDialogSingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (testCallDialogSingleBtn == null) {
        break missingId;
      }

      id = R.id.test_reject_dialog_btn;
      Button testRejectDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (testRejectDialogBtn == null) {
        break missingId;
      }

      id = R.id.test_send_start;
      Button testSendStart = ViewBindings.findChildViewById(rootView, id);
      if (testSendStart == null) {
        break missingId;
      }

      id = R.id.test_send_stop;
      Button testSendStop = ViewBindings.findChildViewById(rootView, id);
      if (testSendStop == null) {
        break missingId;
      }

      id = R.id.volu_down;
      TextView voluDown = ViewBindings.findChildViewById(rootView, id);
      if (voluDown == null) {
        break missingId;
      }

      id = R.id.volu_up;
      TextView voluUp = ViewBindings.findChildViewById(rootView, id);
      if (voluUp == null) {
        break missingId;
      }

      id = R.id.vpu_switch;
      ToggleButton vpuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vpuSwitch == null) {
        break missingId;
      }

      id = R.id.vpu_test;
      Button vpuTest = ViewBindings.findChildViewById(rootView, id);
      if (vpuTest == null) {
        break missingId;
      }

      id = R.id.vpu_test_start;
      Button vpuTestStart = ViewBindings.findChildViewById(rootView, id);
      if (vpuTestStart == null) {
        break missingId;
      }

      id = R.id.wake_btn;
      Button wakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wakeBtn == null) {
        break missingId;
      }

      id = R.id.wake_state;
      TextView wakeState = ViewBindings.findChildViewById(rootView, id);
      if (wakeState == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The ScrollView cast is done last, so a
      // root of another type passes all child lookups and then fails with ClassCastException.
      return new ActivityAresTestLayoutBinding((ScrollView) rootView, accept, denoisedFileExportBtn,
          hangup, helloWan, next, offlineLogClose, offlineLogDownload, offlineLogDownloadCancel,
          offlineLogOpenApp, offlineLogOpenAppBes, offlineLogOpenBes, offlineLogQuery,
          offlineLogStatusLeft, offlineLogStatusRight, pause, play, prev, recordStart, recordStop,
          sendWakeup, sendWorkmode, spinner, spinnerAnc, spinnerVpuDb, stop, testCallDialogBtn,
          testCallDialogPhoneNum, testCallDialogPhoneNumSingle, testCallDialogSingleBtn,
          testRejectDialogBtn, testSendStart, testSendStop, voluDown, voluUp, vpuSwitch, vpuTest,
          vpuTestStart, wakeBtn, wakeState);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // names exactly the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers of bind and inflate are not forced to catch it,
    // and a layout mismatch fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
