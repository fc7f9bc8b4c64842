/*
 * Holds shared interpolators and a three-stage layout transition for swapping views inside a
 * container.
 */
package tws.iflytek.headset.utils;

import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

/**
 * 场景切换辅助工具
 */
public class TransitionUtil {
    /**
     * 平滑加减速的插值器
     */
    public static final Interpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * 平滑改变的插值器
     */
    public static final Interpolator pathInterpolator = new PathInterpolator(0f, 0.4f, 0.4f, 1f);

    /**
     * Call this just before changing the container's children. beginDelayedTransition captures the
     * current state and animates to the state after the next layout. Fade(2) is fade-out and
     * Fade(1) is fade-in, so old views fade out for 150 ms, bounds move for 300 ms, and new views
     * fade in for 150 ms, 600 ms in total.
     */
    public static void applyTransition(ViewGroup container) {
        TransitionListenerAdapter fadeControllerCallback = new TransitionListenerAdapter();
        TransitionSet fadeControllerTransitionSet = new TransitionSet();
        // Sequential ordering makes each stage start only after the previous one ends.
        fadeControllerTransitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL);

        // 第一段过渡，150ms
        Transition changeMainControllerOut = new Fade(2);
        changeMainControllerOut.setDuration(150L);
        changeMainControllerOut.addListener(fadeControllerCallback);

        // 第二段过渡，300ms
        Transition changeMainControllerBounds = new ChangeBounds();
        changeMainControllerBounds.setDuration(300L);
        changeMainControllerBounds.addListener(fadeControllerCallback);

        // 第三段过渡，150ms
        Transition changeMainControllerIn = new Fade(1);
        changeMainControllerIn.setDuration(150L);
        changeMainControllerIn.addListener(fadeControllerCallback);

        // The order of the addTransition calls sets the order in which the stages play.
        fadeControllerTransitionSet.addTransition(changeMainControllerOut).addTransition(changeMainControllerBounds).addTransition(changeMainControllerIn);
        TransitionManager.beginDelayedTransition(container, fadeControllerTransitionSet);
    }
}
