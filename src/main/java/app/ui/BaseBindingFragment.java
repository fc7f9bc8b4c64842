/*
 * Base fragment that inflates its view through a ViewBinding supplied by the subclass and keeps it
 * in binding. After the view is created it calls initView, initData and initListener in that
 * order. It also offers toast shortcuts and a way to run code on the UI thread.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.home2.BaseFragment;

import tws.iflytek.headset.utils.ToastUtil;

public abstract class BaseBindingFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment {

    public VB binding;

    public abstract VB createViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public final VB getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding stays null until this runs, and createViewBinding must not return null because
        // getRoot is called on the result.
        binding = createViewBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This order lets initData and initListener rely on views prepared in initView.
        initView();
        initData();
        initListener();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public final void showToast(int resMsgId) {
        ToastUtil.showResMessage(resMsgId);
    }

    public final void showToastMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    public final void runOnUiThread2(Runnable runnable) {
        // When the fragment is detached, getActivity returns null and the runnable is silently
        // dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }
}
