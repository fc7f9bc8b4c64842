/*
 * Sends typed feedback text together with log files uploaded by FeedBackService. Pressing send
 * shows a waiting dialog. On the first press it binds the service, passing a fresh id and a mode
 * value of 2 as extras. Once the service is bound, a press calls startUpload directly with the
 * same kind of arguments. When the connection arrives, the service reference is stored and
 * uploadListener is registered. From then on the service reports back through that listener: a
 * granted upload permission leads to submitFeedbackV2 with the input text, and a result code hides
 * the dialog and shows a toast. onDestroy unbinds only if a bind call returned true.
 */
package tws.iflytek.headset.feedback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;

import java.io.File;
import java.util.UUID;

import log.AppLogger;
import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.feedback.FeedBackService;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;

public class SendQaActivity extends BaseActivity {

    private static final String TAG = "SendQaActivity";

    public EditText feedbackInput;
    public FeedBackService feedbackService;
    private boolean serviceBound;

    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                onBackPressed();
            } else if (id == R.id.send) {
                showWaitingDialog("", false);
                // feedbackService stays null until onServiceConnected runs, so a second tap made
                // before the connection arrives also takes this branch and binds again.
                if (feedbackService == null) {
                    AppLogger.logVerbose(TAG, "\u7ed1\u5b9a\u670d\u52a1\u4e0a\u4f20\u65e5\u5fd7");
                    Intent service = new Intent(BaseApp.getAppContext(), FeedBackService.class);
                    // A UUID string has 36 characters including 4 hyphens, and removing them
                    // leaves a 32-character id.
                    service.putExtra("file_log_id", UUID.randomUUID().toString().replace("-", ""));
                    service.putExtra("file_log_todo", 2);
                    // The OR keeps serviceBound true once any bind has returned true, so a later
                    // failed bind cannot stop onDestroy from unbinding.
                    serviceBound = ViaFlyApp.getInstance().bindService(service, serviceConnection, Context.BIND_AUTO_CREATE) || serviceBound;
                } else {
                    AppLogger.logVerbose(TAG, "\u670d\u52a1\u5df2\u5b58\u5728\uff0c \u76f4\u63a5\u5f00\u59cb\u4e0a\u4f20");
                    feedbackService.startUpload(UUID.randomUUID().toString().replace("-", ""), 2);
                }
            }
        }

        @Override
        public void onFastClick(View v) {

        }
    };

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The name check ensures only FeedBackService's connection is handled here. The cast
            // throws if that service returns a binder of another type.
            if (FeedBackService.class.getName().equals(componentName.getClassName())) {
                FeedBackService.LocalBinder localBinder = (FeedBackService.LocalBinder) iBinder;
                AppLogger.logVerbose(TAG, "\u610f\u89c1\u53cd\u9988\u670d\u52a1\u7ed1\u5b9a\u6210\u529f");
                feedbackService = localBinder.getService();
                // The listener is set only here, so upload callbacks can reach this activity only
                // after binding completes.
                feedbackService.setListener(uploadListener);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    public FeedBackService.FeedBackFileUploadListener uploadListener = new FeedBackService.FeedBackFileUploadListener() {
        @Override
        public void onFilePermissionSuccess(UpLoadFilePermissionResponse upLoadFilePermissionResponse) {
            // A null permission response is ignored and nothing is submitted.
            if (upLoadFilePermissionResponse == null) {
                return;
            }
            // The text is read when the permission arrives, not when send was pressed, so edits
            // made in between are included.
            RequestUtils.submitFeedbackV2(SendQaActivity.this, feedbackInput.getText().toString(), upLoadFilePermissionResponse, new ResponseCallback2<NormalResponse>(SendQaActivity.this, false) {
                @Override
                public void onError(Throwable t, String code, String message) {
                    super.onError(t, code, message);
                    dismissWaitingDialog();
                    ToastUtil.showMessage(message);
                }

                @Override
                public void onSuccess(NormalResponse normalResponse) {
                    super.onSuccess(normalResponse);
                    AppLogger.logVerbose(TAG, "\u53cd\u9988\u95ee\u9898\u4e0a\u4f20\u5b8c\u6210");
                    dismissWaitingDialog();
                    // The result code reports success to the activity that started this screen,
                    // before this one closes.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

        @Override
        public void onFileUploadFinish(int result) {
            dismissWaitingDialog();
            // Codes 1 to 5 each map to a fixed toast. Any other value, for example 0, only hides
            // the dialog.
            switch (result) {
                case 1:
                    ToastUtil.showMessage("ERROR_NO_UUID");
                    break;
                case 2:
                    ToastUtil.showMessage("ERROR_GET_PERMISSION_ERROR");
                    break;

                case 3:
                    ToastUtil.showMessage("ERROR_GET_FILE_ERROR");
                    break;
                case 4:
                    ToastUtil.showMessage("ERROR_UPLOAD_ERROR");
                    break;
                case 5:
                    ToastUtil.showMessage("ERROR_TO_SERVICE_ERROR");
                    break;
            }
        }

        @Override
        public void onFileReady(File file) {
            if (file == null) {
                return;
            }
            // The ready file is sent by its path as a file message in the session that
            // getSessionId returns.
            MessageService.sendMessage(UnicornMessageBuilder.buildFileMessage(UnicornMessageBuilder.getSessionId(), file.getPath()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_qa_layout);
        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.send).setOnClickListener(clickListener);

        TextView title = findViewById(R.id.base_title_name);
        title.setText(AndroidUtil.getString(R.string.send_qa_record));

        View rightLay = findViewById(R.id.base_right_lay);
        rightLay.setVisibility(View.GONE);
        feedbackInput = findViewById(R.id.feedback);
        feedbackInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The listener always returns false, so the EditText still handles every touch
                // itself, including cursor placement and its own scrolling.
                if (view.getId() == R.id.feedback) {
                    // Let the input scroll its own text instead of the parent
                    if (canScrollText(feedbackInput)) {
                        // While the text can scroll, the parent is told not to intercept the
                        // gesture. On ACTION_UP that request is cleared so later gestures can
                        // reach the parent again.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * scrollRange is the text layout height minus the visible content height (view height less top
     * and bottom compound padding). Example: layout 600, view 300, paddings 20 and 20 give 600 -
     * 260 = 340, so scrollY 0 returns true because 0 < 339. Short text with layout 200 gives -60,
     * and scrollY 0 then returns false. A range of exactly 0 also returns false.
     */
    public final boolean canScrollText(EditText et) {
        int scrollY = et.getScrollY();
        int scrollRange = et.getLayout().getHeight() - (et.getHeight() - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0 || scrollY < scrollRange - 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service reference is cleared together with the flag, so nothing keeps using it after
        // unbinding.
        if (serviceBound) {
            ViaFlyApp.getInstance().unbindService(serviceConnection);
            serviceBound = false;
            feedbackService = null;
        }
    }
}
