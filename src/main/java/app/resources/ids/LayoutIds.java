/*
 * Declares two consecutive int constants, inlined at compile time wherever they are read.
 */
package app.resources.ids;

public final class LayoutIds {
    public static final int firstLayoutId = 2131493428;

    public static final int secondLayoutId = 2131493429;
}
