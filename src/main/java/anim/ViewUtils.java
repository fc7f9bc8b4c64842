/*
 * Builds ChangeBounds transitions that animate layout changes, and ends the ones running on a
 * list. The default transition lasts 300 ms and is eased by DEFAULT_INTERPOLATOR. Callers may pass
 * their own duration, easing, and start or end actions.
 */
package anim;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

/**
 * Layout transitions of the translation screens: bounds changes eased by one shared curve.
 */
public final class ViewUtils {

    /**
     * A cubic curve with control points (0, 0.6) and (0.4, 1): it rises steeply at first and
     * settles slowly at the end.
     */
    public static final Interpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0f, 0.6f, 0.4f, 1f);

    private static final long DEFAULT_DURATION = 300L;

    private ViewUtils() {
    }

    /** Ends the list's running bound transitions, so a new item set lays out from rest. */
    public static void resetScroll(RecyclerView recyclerView) {
        TransitionManager.endTransitions(recyclerView);
    }

    /**
     * Keeps the platform's default duration and easing and adds no listener, unlike
     * createDefaultTransition.
     */
    public static Transition createTransition() {
        return new ChangeBounds();
    }

    public static Transition createDefaultTransition() {
        return createTransition(DEFAULT_DURATION, DEFAULT_INTERPOLATOR, null, null);
    }

    public static Transition createTransition(long duration, Interpolator interpolator, Runnable onStart, Runnable onEnd) {
        Transition transition = new ChangeBounds();
        transition.setDuration(duration);
        transition.setInterpolator(interpolator);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(@NonNull Transition t) {
                // Either runnable may be null; a null one is simply skipped.
                if (onStart != null) {
                    onStart.run();
                }
            }

            @Override
            public void onTransitionEnd(@NonNull Transition t) {
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        return transition;
    }
}
