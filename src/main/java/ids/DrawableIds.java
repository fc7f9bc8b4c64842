/*
 * Three fixed int constants, set in a static block rather than as compile-time constants.
 */
package ids;

public final class DrawableIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131231443;
        secondId = 2131231445;
        thirdId = 2131231446;
    }
}
