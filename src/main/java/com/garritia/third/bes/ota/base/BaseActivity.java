/*
 * Abstract base activity that pairs each screen with a presenter. onCreate creates and attaches
 * the presenter before any subclass setup, then runs the subclass hooks in a fixed order: bundle,
 * window, layout, listeners, views. onDestroy frees resources and then detaches the presenter.
 */
package com.garritia.third.bes.ota.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import presenter.BasePresenter;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {
    public final String tagName = getClass().getSimpleName();

    public T presenter;

    /**
     * 初始化任何决定Window样式的代码
     */
    public abstract void initWindow();

    /**
     * 初始化界面上所有view
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initBundle();

    /**
     * 初始化一些监听者
     */
    public abstract void initListeners();

    /**
     * 释放一些占用资源的数据
     */
    public abstract void releaseResources();

    /**
     * 创建一个presenter
     *
     * @return BasePresenter
     */
    public abstract T createPresenter();

    /**
     * 加载layoutid
     *
     * @return 当前界面layout
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = createPresenter();
        // Unchecked cast: nothing here checks that the subclass actually implements V.
        presenter.attachView((V) this);
        initBundle();
        // Window setup must run before setContentView, because some window features cannot be
        // changed once content is set.
        initWindow();
        setContentView(getLayoutId());
        initListeners();
        initView();

        getSupportActionBar().hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        // The presenter is still null if onCreate threw before assigning it.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
