/*
 * Debounces contacts-provider change notifications. Each onChange cancels the refresh still
 * pending on the main handler and schedules a new one 2000 ms later. A burst of changes therefore
 * leads to a single ContactManager reload, requested 2 seconds after the last change.
 */
package contact.cache;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import log.AppLogger;
import app.util.HandlerProxy;

public class ContactObserver extends ContentObserver {

    public Context context;

    /**
     * Runs on the main handler but only queues a reload, which then runs on ContactManager's own
     * thread.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            ContactManager.getInstance(context).requestReload();
        }
    };

    public ContactObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // removeCallbacks needs this same runnable instance to cancel the pending post.
        AppLogger.logDebug("ContactObserver", "ContactObserver onChange is call:" + selfChange);
        //删除之前的刷新请求
        HandlerProxy.getInstance().getMainHandler().removeCallbacks(this.refreshRunnable);
        //提交新的刷新请求
        HandlerProxy.getInstance().getMainHandler().postDelayed(refreshRunnable, 2000L);
    }
}
