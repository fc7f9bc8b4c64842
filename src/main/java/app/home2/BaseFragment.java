/*
 * Base fragment that logs every lifecycle step and wires each instance to EventBus and to headset
 * events. onCreate registers with EventBus and adds connect and SN listeners to HeadsetManager
 * under the per-instance tag. Those listeners post to the main handler and call the empty hooks
 * onHeadsetDisconnected, onNoDeviceConnected and onSnRefresh, which subclasses override. onDestroy
 * dismisses any showing loading dialog and removes the same registrations. showLoading and
 * dismissLoading share one loading dialog that ensureDialog builds on first use.
 */
package app.home2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garritia.bluetooth.listener.OnConnectListener;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.EventBusException;

import app.ui2.LoadingDialog;
import app.util.HandlerProxy;
import log.AppLogger;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.support.ktx.ToastKt;

/**
 * fragment基类
 */
public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    /**
     * Null until the first showLoading or dismissLoading call, and reused after that; onDestroy
     * dismisses it only if it exists and is showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * The subclass's simple name plus an instance id, used as the key for HeadsetManager listeners.
     * Each instance has its own key.
     */
    protected String tag = this.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    private int currentType;

    /**
     * Brightness has only two levels: exactly 1.0f restores full brightness, and any other value,
     * such as 0.5f or 0.99f, dims the window to 0.8. Does nothing when the fragment has no
     * activity.
     */
    protected void setBackgroundAlpha(float bgAlpha) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ToastKt.setWindowBrightness(activity, bgAlpha != 1.0f ? 0.8f : 1f);
    }

    /**
     * Read once, when ensureDialog first builds the dialog, so an override that changes its answer
     * later has no effect on the existing dialog.
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    protected void dismissLoading() {
        // Creates the dialog if it does not exist yet, so loadingDialog is non-null on the next
        // line.
        ensureDialog();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Passes getActivity() to the dialog, so it should only be reached while the fragment is
     * attached. The cancel and dismiss listeners have empty bodies.
     */
    private void ensureDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    protected void showLoading() {
        ensureDialog();
        // The check means repeated calls do not show the dialog a second time.
        if (!loadingDialog.isShowing()) {
            loadingDialog.showWithMessage("");
        }
    }

    /**
     * Becomes true in onViewCreated; nothing in this class sets it back to false.
     */
    private boolean viewCreated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.logVerbose(TAG, "onActivityCreated:" + this.getClass().getSimpleName());
    }

    /**
     * The body is empty and super is not called, so results delivered here go nowhere unless a
     * subclass overrides this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppLogger.logVerbose(TAG, "onAttach:" + this.getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppLogger.logVerbose(TAG, "onCreate:" + this.getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        // EventBus throws EventBusException when a class has no @Subscribe methods, so catching it
        // lets subclasses without subscribers still be created.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            AppLogger.logVerbose(TAG, "未注册任何EventBus事件");
        }

        // Keyed by this instance's tag, so removeConnectListener(tag) in onDestroy removes only
        // this fragment's listener and not those of other fragments.
        HeadsetManager.getInstance().addConnectListener(tag, new OnConnectListener() {
            @Override
            public void onConnected(String mac) {

            }

            @Override
            public void onDisconnected(String mac) {
                // The hooks are posted to the main handler, so subclasses run them on the main
                // thread whatever thread delivers the callback.
                HandlerProxy.getInstance().getMainHandler().post(() -> {
                    onHeadsetDisconnected(mac);
                });
                // The headset check happens when the callback arrives, not when the posted task
                // runs. It is posted after the disconnect task, so on the main queue
                // onNoDeviceConnected runs after onHeadsetDisconnected.
                if (HeadsetManager.getInstance().getHeadset() == null) {
                    HandlerProxy.getInstance().getMainHandler().post(() -> {
                        onNoDeviceConnected();
                    });
                }
            }

            @Override
            public void onError(String mac, String error) {

            }
        });
        // The SN entity is dropped; subclasses only learn that a refresh happened, on the main
        // thread.
        HeadsetManager.getInstance().addSnListener(tag, entity -> {
            HandlerProxy.getInstance().getMainHandler().post(() -> {
                onSnRefresh();
            });

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.logVerbose(TAG, "onCreateView:" + this.getClass().getSimpleName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The default answer is true; subclasses override this to return something else to whoever
     * calls it.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logVerbose(TAG, "onDestroy:" + this.getClass().getSimpleName());
        // The dialog is dismissed here so it does not stay on screen after the fragment is
        // destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The headset listener removals share this try block with the EventBus unregister.
        try {
            EventBus.getDefault().unregister(this);
            HeadsetManager.getInstance().removeConnectListener(tag);
            HeadsetManager.getInstance().removeSnListener(tag);
        } catch (EventBusException e) {
            AppLogger.logVerbose(TAG, "未注册任何EventBus事件");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.logVerbose(TAG, "onDestroyView:" + this.getClass().getSimpleName());
    }


    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.logVerbose(TAG, "onDetach:" + this.getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.logVerbose(TAG, "onHiddenChanged:" + hidden + "  :" + this.getClass().getSimpleName());
    }


    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logVerbose(TAG, "onPause:" + this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logVerbose(TAG, "onResume:" + this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logVerbose(TAG, "onStart:" + this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logVerbose(TAG, "onStop:" + this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logVerbose(TAG, "onViewCreated:" + this.getClass().getSimpleName());
        viewCreated = true;
    }

    /**
     * Called on the main thread after each SN event from the listener added in onCreate.
     */
    protected void onSnRefresh() {

    }

    /**
     * Posted only when HeadsetManager reports no headset at the moment a disconnect arrives.
     */
    protected void onNoDeviceConnected() {

    }

    /**
     * A public entry point for the hosting screen. By default it only logs.
     */
    public void onTabChanged() {
        AppLogger.logVerbose(TAG, "onTabChanged:" + this.getClass().getSimpleName());
    }

    public void onPageHidden() {
        AppLogger.logVerbose(TAG, "onPageHidden:" + this.getClass().getSimpleName());
    }

    /**
     * Receives the MAC address from the disconnect callback, on the main thread.
     */
    protected void onHeadsetDisconnected(String mac) {

    }


    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int mCurrentType) {
        this.currentType = mCurrentType;
    }
}
