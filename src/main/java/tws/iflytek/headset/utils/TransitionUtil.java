package tws.iflytek.headset.utils;

import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.transition.f_2;

import anim.TransitionCallback;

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
     * Runs three transitions on container with values of 150, 300 and 150 ms, all reporting to one
     * shared TransitionCallback.
     */
    public static void applyTransition(ViewGroup container) {
        TransitionCallback fadeControllerCallback = new TransitionCallback();
        androidx.transition.y_2 fadeControllerTransitionSet = new androidx.transition.y_2();
        fadeControllerTransitionSet.D0(0);

        // 第一段过渡，150ms
        androidx.transition.o_2 changeMainControllerOut = new f_2(2);
        changeMainControllerOut.j0(150L);
        changeMainControllerOut.l0(fadeControllerCallback);

        // 第二段过渡，300ms
        androidx.transition.o_2 changeMainControllerBounds = new androidx.transition.e_2();
        changeMainControllerBounds.j0(300L);
        changeMainControllerBounds.l0(fadeControllerCallback);

        // 第三段过渡，150ms
        androidx.transition.o_2 changeMainControllerIn = new f_2(1);
        changeMainControllerIn.j0(150L);
        changeMainControllerIn.l0(fadeControllerCallback);

        // The transitions are added in the order out, bounds, then in. Keep this order when adding
        // steps.
        fadeControllerTransitionSet.u0(changeMainControllerOut).u0(changeMainControllerBounds).u0(changeMainControllerIn);
        androidx.transition.w_2.a(container, fadeControllerTransitionSet);
    }
}
