/*
 * Declares one int constant, inlined at compile time wherever it is read.
 */
package app.resources.ids;

public final class DimenIds {
    public static final int firstDimenId = 2131690519;
}
