/*
 * One fixed int constant, set in a static block rather than as a compile-time constant.
 */
package ids;

public final class ColorIds {
    public static final int resourceId;

    static {
        resourceId = 2131100488;
    }
}
