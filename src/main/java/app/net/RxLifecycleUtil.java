/*
 * Binds RxJava Observables to rxlifecycle3 activities so that they stop when the activity reaches
 * DESTROY. Also offers a transformer that runs work on the IO pool and delivers results on the
 * Android main thread.
 */
package app.net;

import android.content.Context;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxLifecycleUtil {

    /**
     * 绑定Activity的doOnDestroy生命周期
     */
    public static <T> ObservableSource<T> bindUntilDestroy(Context context, Observable<T> source) {
        // Only these three activity types are matched. Any other context, including null or an
        // application context, gets the source back unbound.
        if (context instanceof RxActivity) {
            return source.compose(((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxFragmentActivity) {
            return source.compose(((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (context instanceof RxAppCompatActivity) {
            return source.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        return source;
    }

    /**
     * Raw-typed wrapper around bindUntilDestroy, which lets the generic transformer below pass its
     * source through an unchecked call.
     */
    public static ObservableSource bindToLifecycle(Context context, Observable source) {
        return bindUntilDestroy(context, source);
    }

    /**
     * 在Activity中使用的变压器
     */
    public static <T> ObservableTransformer<T, T> lifecycleTransformer(final Context context) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where upstream work starts and observeOn sets where items
                // arrive. The lifecycle binding is applied after both.
                Observable<T> source = upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                return bindToLifecycle(context, source);
            }
        };
    }

}
