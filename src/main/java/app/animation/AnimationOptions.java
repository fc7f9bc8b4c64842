package app.animation;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

/**
 * Helper class for creating activity animation options.
 */
public class AnimationOptions {

    /**
     * Create a Bundle describing this particular animation, to be used
     * as the options Bundle when starting an activity.
     *
     * @return Returns a new Bundle with the options as set in this object.
     */
    public Bundle toBundle() {
        throw null;
    }

    /**
     * Create options specifying a custom animation to run when
     * the activity is displayed.
     *
     * <p>Note: this wraps
     * {@link ActivityOptions#makeCustomAnimation(Context, int, int)}
     *
     * @param context    Who is defining this.  This is the application that the
     *                   animation resources will be loaded from.
     * @param enterResId A resource ID of the animation resource to use for
     *                   the incoming activity.
     * @param exitResId  A resource ID of the animation resource to use for
     *                   the outgoing activity.
     * @return Returns a new AnimationOptions object wrapping the created ActivityOptions.
     */
    public static AnimationOptions makeCustomAnimation(Context context,
                                                       int enterResId, int exitResId) {
        // Returns the subclass, so toBundle on the result delegates to the platform options rather
        // than the base method.
        return new CustomAnimationOptions(
                ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
    }

    /**
     * The options are kept as given. toBundle returns whatever the wrapped ActivityOptions
     * produces for the enter and exit animations.
     */
    public static class CustomAnimationOptions extends AnimationOptions {
        public final ActivityOptions options;

        public CustomAnimationOptions(ActivityOptions options) {
            this.options = options;
        }

        @Override
        public Bundle toBundle() {
            return options.toBundle();
        }
    }
}
