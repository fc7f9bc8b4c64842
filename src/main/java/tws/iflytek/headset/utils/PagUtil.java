/*
 * Plays PAG animations from the app's assets on a PAGView: playWithRepeat loads a file and plays
 * it while honouring the system animator duration scale, playWithTransition plays one file once
 * and then loops a second, and release and stopAndFlush stop a view and free its cache. The class
 * holds no state.
 */
package tws.iflytek.headset.utils;

import android.content.res.AssetManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;

public class PagUtil {

    public static void play(PAGView pagView, String originPath) {
       // Plays the file a single time, starting from progress 0.
       playWithRepeat(pagView, originPath, 1, 0);
    }

    public static void playWithRepeat(PAGView pagView, String originPath, int ranTime, int progress) {
        // A null view or empty path returns silently, and any exception while loading or playing
        // is logged and swallowed.
        if (pagView == null){
            return;
        }
        if (TextUtils.isEmpty(originPath)){
            return;
        }
        try {
            AssetManager manager = BaseApp.getAppContext().getAssets();
            PAGFile pagFile = PAGFile.Load(manager, originPath);
            pagView.setComposition(pagFile);
            // When the system animator duration scale is 0, the caller's repeat count and progress
            // are replaced by one repeat at progress 100.
            if (Settings.Global.getFloat(pagView.getContext().getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0.0f) {
                pagView.setRepeatCount(1);
                pagView.setProgress(100);
            }else{
                pagView.setRepeatCount(ranTime);
                pagView.setProgress(progress);
            }
            pagView.play();
        } catch (Exception e) {
            AppLogger.logDebug("PAGViewUtil", "动画播放异常 " + Log.getStackTraceString(e));
        }
    }



    public static void playWithTransition(PAGView pagView, String start, String end) {
        // Unlike playWithRepeat, there are no null checks or catch here, and assets are read
        // through the view's own context.
        final AssetManager manager = pagView.getContext().getAssets();
        PAGFile pagFile = PAGFile.Load(manager, start);
        pagView.setComposition(pagFile);
        pagView.setRepeatCount(1);
        pagView.setProgress(0);
        pagView.play();
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {

            }

            @Override
            public void onAnimationEnd(PAGView view) {
                // Removing this listener first makes the switch happen once; ending or cancelling
                // the first file both load the second and play it with repeat count -1 from
                // progress 0.
                pagView.removeListener(this);
                PAGFile pagFile = PAGFile.Load(manager, end);
                pagView.setComposition(pagFile);
                pagView.setRepeatCount(-1);
                pagView.setProgress(0);
                pagView.play();
            }

            @Override
            public void onAnimationCancel(PAGView view) {
                pagView.removeListener(this);
                PAGFile pagFile = PAGFile.Load(manager, end);
                pagView.setComposition(pagFile);
                pagView.setRepeatCount(-1);
                pagView.setProgress(0);
                pagView.play();
            }

            @Override
            public void onAnimationRepeat(PAGView view) {

            }

            @Override
            public void onAnimationUpdate(PAGView view) {

            }
        });
    }

    /**
     * 释放动画
     *
     * @param pagView 动画View
     */
    public static void release(PAGView pagView) {
        if (pagView == null)
            return;
        // Also calls setPath(null), which stopAndFlush does not.
        pagView.stop();
        pagView.freeCache();
        pagView.setPath(null);
        pagView.setProgress(0);
    }

    /**
     * 停止动画、刷新、释放缓存
     *
     * @param pagView 动画View
     */
    public static void stopAndFlush(PAGView pagView) {
        if (pagView != null) {
            // Flushes before freeing the cache and leaves the path as it is.
            pagView.stop();
            pagView.flush();
            pagView.freeCache();
            pagView.setProgress(0);
        }
    }
}
