/*
 * Plays slide animations on Android views and builds horizontal property animators. The slide
 * methods use view animations (TranslateAnimation), which move only the drawn image, so they set
 * visibility themselves and report start and end through AnimationCallback. The two static methods
 * instead animate the real translationX property and hand back the animator. A lazily created
 * shared instance holds the isAnimating flag, which only slideUpAndHide updates.
 */
package tws.iflytek.headset.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * 动画工具类
 * 提供常用的UI动画效果
 */
public class AnimationUtil {

    public static AnimationUtil instance;

    //动画是否已经在运行
    public boolean isAnimating = false;

    // 标准缓动插值器，提供更丝滑的动画过渡效果
    public static final PathInterpolator standardInterpolator = new PathInterpolator(
            0.0f, 0.6f, 0.4f, 1.0f);

    /**
     * 获取单例实例
     */
    public static AnimationUtil getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test inside the lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (AnimationUtil.class) {
                if (instance == null) {
                    instance = new AnimationUtil();
                }
            }
        }
        return instance;
    }


    /**
     * 动画回调接口
     */
    public interface AnimationCallback {
        /**
         * Both callbacks get the view animation that fired; for animateSlideFromOffset that is the
         * AnimationSet, not the inner translation.
         */
        void onAnimationStart(android.view.animation.Animation animation);

        void onAnimationEnd(android.view.animation.Animation animation);
    }


    /**
     * 向上滑动并隐藏View
     *
     * @param view     要隐藏的View
     * @param duration 动画持续时间
     * @param callback 动画回调
     */
    public void slideUpAndHide(View view, long duration, AnimationCallback callback) {
        // RELATIVE_TO_SELF with a Y end of -1.0 moves the view up by its own height, so a 120 px
        // tall view ends 120 px above its layout position.
        android.view.animation.Animation animation = new android.view.animation.TranslateAnimation(
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(duration);
        view.clearAnimation();
        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                // Stays true from the first frame until onAnimationEnd; the other slide methods
                // never touch it.
                isAnimating = true;
                if (callback != null)
                    callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // A view animation does not move the view itself, so without GONE it would snap
                // back into place at the end; hiding happens before the callback so the callback
                // sees the final state.
                view.setVisibility(View.GONE);
                isAnimating = false;
                if (callback != null)
                    callback.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public void animateSlideFromOffset(View view, long duration, int startOffset, int endY, AnimationCallback callback) {
        // Made visible first so the motion is seen even if the view was GONE; visibility is not
        // changed at the end.
        view.setVisibility(View.VISIBLE);
        // ABSOLUTE values are pixels from the layout position: startOffset=200, endY=0 starts 200
        // px below and ends in place.
        android.view.animation.Animation animation = new android.view.animation.TranslateAnimation(
                android.view.animation.Animation.ABSOLUTE, 0.0f,
                android.view.animation.Animation.ABSOLUTE, 0.0f,
                android.view.animation.Animation.ABSOLUTE, startOffset,
                android.view.animation.Animation.ABSOLUTE, endY);
        animation.setDuration(duration);
        view.clearAnimation();

        // The listener goes on the set, so callbacks receive the set; true makes the set's
        // interpolator govern the child.
        android.view.animation.AnimationSet animationSet = new android.view.animation.AnimationSet(true);
        animationSet.addAnimation(animation);

        animationSet.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                if (callback != null)
                    callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                if (callback != null)
                    callback.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });

        view.startAnimation(animationSet);
    }

    public void slideInFromTop(View view, long duration, AnimationCallback callback) {
        // 首先设置View为可见
        view.setVisibility(View.VISIBLE);

        // Starts one view height above its layout position and ends in place, the reverse of
        // slideUpAndHide.
        android.view.animation.Animation animation = new android.view.animation.TranslateAnimation(
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f, // fromXDelta
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f, // toXDelta
                android.view.animation.Animation.RELATIVE_TO_SELF, -1.0f, // fromYDelta (从上方滑入)
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f); // toYDelta

        animation.setDuration(duration);
        view.clearAnimation();

        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                if (callback != null) {
                    callback.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // 动画结束后保持View可见
                if (callback != null) {
                    callback.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Because the animator changes the real translationX through its setter, the view keeps the
     * end offset after finishing. A null interpolator keeps the default and a null listener adds
     * none. The animator is returned unstarted, so the caller must call start().
     */
    public static ObjectAnimator createTranslationAnimator(View view, float from, float to, int duration, Interpolator interpolator, AnimatorListenerAdapter listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * Runs for 300 ms with standardInterpolator. The action runs from onAnimationEnd, which an
     * Animator also calls after cancel(), so once started it runs whether the move finishes or is
     * cancelled.
     */
    public static ObjectAnimator translateXWithAction(View view, float startX, float endX, Runnable action) {
        return createTranslationAnimator(view, startX, endX, 300, standardInterpolator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (action != null)
                    action.run();
            }
        });
    }
}
