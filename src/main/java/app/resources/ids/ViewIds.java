/*
 * Declares four consecutive int constants, each inlined at compile time wherever it is read.
 */
package app.resources.ids;

public final class ViewIds {
    public static final int firstViewId = 2131299006;

    public static final int secondViewId = 2131299007;

    public static final int thirdViewId = 2131299008;

    public static final int fourthViewId = 2131299009;
}
