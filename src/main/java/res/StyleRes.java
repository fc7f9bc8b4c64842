/*
 * Holds a single style resource id as an integer constant.
 */
package res;

public final class StyleRes
{
    public static final int eqStyleA = 2131951933;
}
