/*
 * Declares one int constant, inlined at compile time wherever it is read.
 */
package app.resources.ids;

public final class StringIds {
    public static final int firstStringId = 2131951936;
}
