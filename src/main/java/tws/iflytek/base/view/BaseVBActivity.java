/*
 * Base activity that builds its view binding by reflection from the subclass's type argument and
 * shows the binding's root as content. It then runs the view, data and listener hooks in that
 * order. Subclasses override the empty hooks and reach views through getBinding.
 */
package tws.iflytek.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import log.AppLogger;
import tws.iflytek.headset.BaseActivity;

public class BaseVBActivity<VB extends ViewBinding> extends BaseActivity {

    public VB binding;

    // Inflates the binding through the static inflate(LayoutInflater) of the subclass's type argument
    @SuppressWarnings("unchecked")
    public VB inflateBinding() {
        long start = System.currentTimeMillis();
        try {
            // The concrete class must extend BaseVBActivity<X> directly. One more level of
            // subclassing makes the superclass non-parameterized, so the cast fails and the error
            // is rethrown below.
            Type superClass = getClass().getGenericSuperclass();
            Objects.requireNonNull(superClass);
            Class<VB> vbClass = (Class<VB>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
            // Looks up the static inflate(LayoutInflater) on the binding class; it is invoked with
            // a null receiver because it is static.
            Method inflateMethod = vbClass.getDeclaredMethod("inflate", LayoutInflater.class);
            return (VB) inflateMethod.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            // Any reflection failure becomes an unchecked exception, so onCreate fails rather than
            // continuing without a binding.
            throw new RuntimeException(e);
        } finally {
            AppLogger.logDebug("BaseVBActivity", "获取VB耗时: clazz:"+getClass().getSimpleName()+", cost: "+(System.currentTimeMillis()-start) + "ms");
        }
    }

    /**
     * Inflates on the first call and returns the same binding afterwards.
     */
    public VB getBinding() {
        if (binding == null) {
            binding = inflateBinding();
        }
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // The hooks run after setContentView, so they can already use the binding's views.
        initView();
        initData();
        initListener();
    }

    public void initListener() {

    }

    public void initData() {

    }

    public void initView() {

    }
}
