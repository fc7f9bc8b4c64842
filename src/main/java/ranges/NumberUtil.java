package ranges;

/**
 * Number helpers for values that must stay inside a range.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * value limited to [min, max]: 3 in [0, 1] gives 1, and -1 gives 0.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
