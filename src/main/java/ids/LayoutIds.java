/*
 * Three fixed int constants, assigned in a static block, so they are not compile-time constants.
 */
package ids;

public final class LayoutIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131492893;
        secondId = 2131493283;
        thirdId = 2131493438;
    }
}
