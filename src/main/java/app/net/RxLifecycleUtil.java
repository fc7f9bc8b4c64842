package app.net;

import android.content.Context;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import reactive.ApiCall;
import reactive.CallSource;
import reactive.CallTransformer;

import schedulers.IoScheduler;
import mainthread.MainScheduler;

public class RxLifecycleUtil {

    /**
     * 绑定Activity的doOnDestroy生命周期
     */
    public static <T> CallSource<T> bindUntilDestroy(Context context, ApiCall<T> source) {
        if (context instanceof RxActivity) {
            return source.takeUntil(((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxFragmentActivity) {
            return source.takeUntil(((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxAppCompatActivity) {
            return source.takeUntil(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        return source;
    }

    public static CallSource bindToLifecycle(Context context, ApiCall source) {
        return bindUntilDestroy(context, source);
    }

    /**
     * 在Activity中使用的变压器
     */
    public static <T> CallTransformer<T, T> lifecycleTransformer(final Context context) {
        return new CallTransformer<T, T>() {
            @Override
            public CallSource<T> apply(ApiCall<T> upstream) {
                ApiCall<T> source = upstream
                        .subscribeOn(IoScheduler.create())
                        .observeOn(MainScheduler.create());
                return bindToLifecycle(context, source);
            }
        };
    }

}
